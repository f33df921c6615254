/*
 * Reads an upload-direction FTP bandwidth task, taking its byte count from "uploadBytes" after the
 * shared fields.
 */
package com.elvevia.datumandroid.tasks.config;

import android.os.Bundle;

public class BandwidthFtpUplinkTaskConfig extends BandwidthFtpTaskConfig {
	
	@Override
	public void importFrom(Bundle data) {
		super.importFrom(data);
		
		super.determineTotalBytes(super.getLongTaskParameter(data, "uploadBytes"));
	}
	
}
