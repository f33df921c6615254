/*
 * Uplink variant of BwFtpTaskResult that only sets task code 36 at construction.
 */
package com.jalririx.ftp_test.bw;

import com.jalririx.umx.task.DataTaskConfig;

public class BwFtpUplinkTaskResult extends BwFtpTaskResult {

	public BwFtpUplinkTaskResult(DataTaskConfig taskConfig, String LOGTAG) {
		super(taskConfig, LOGTAG);
		super.setTaskCode(36);	
	}	
	
}
