/*
 * Builds the uplink FTP bandwidth task config: a Bundle adds the "uploadBytes" total to the shared
 * FTP settings, and a Config imports its bundle and then fixes name, type, id and target.
 */
package com.jalririx.ftp_test.bw;

import android.os.Bundle;

import com.jalririx.ts.core.test.Config;

public class BwFtpUplinkTaskConfig extends BwFtpTaskConfig {

	@Override
	public void importFrom(Bundle extras) {
		super.importFrom(extras);
		
		setTotalBytes(getLongTaskParameter(extras, "uploadBytes"));
	}

	public void importFrom(Config config) {
		Bundle extras = new Bundle();
		
		if (config instanceof BwFtpConfig)
			extras = ((BwFtpConfig) config).getTaskConfig();
		
		importFrom(extras);
		
		setTaskName("Bandwidth Uplink FTP Test");
		setTaskType("BANDWIDTH_UPLINK_FTP");
		setTaskId(0);
		setTarget(0L);		
	}
	
}
