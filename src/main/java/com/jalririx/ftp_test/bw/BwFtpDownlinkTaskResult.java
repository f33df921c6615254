/*
 * Downlink variant of BwFtpTaskResult that only sets task code 35 at construction.
 */
package com.jalririx.ftp_test.bw;

import com.jalririx.umx.task.DataTaskConfig;

public class BwFtpDownlinkTaskResult extends BwFtpTaskResult {

	public BwFtpDownlinkTaskResult(DataTaskConfig taskConfig, String LOGTAG) {
		super(taskConfig, LOGTAG);
		super.setTaskCode(35);	
	}

}
