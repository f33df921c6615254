/*
 * Reads a download-direction FTP bandwidth task, taking its byte count from "downloadBytes" after
 * the shared fields.
 */
package com.elvevia.datumandroid.tasks.config;

import android.os.Bundle;

public class BandwidthFtpDownlinkTaskConfig extends BandwidthFtpTaskConfig {
	
	@Override
	public void importFrom(Bundle data) {
		super.importFrom(data);
		
		super.determineTotalBytes(super.getLongTaskParameter(data, "downloadBytes"));
	}
	
}
