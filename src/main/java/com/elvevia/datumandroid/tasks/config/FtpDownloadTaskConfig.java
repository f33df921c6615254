/*
 * Reads an FTP download task, setting its total byte count from "downloadBytes" after the shared
 * FTP fields.
 */
package com.elvevia.datumandroid.tasks.config;

import android.os.Bundle;

public class FtpDownloadTaskConfig extends FtpTaskConfig {
	
	
	@Override
	public void importFrom(Bundle data) {
		super.importFrom(data);
		super.setTotalBytes(super.getLongTaskParameter(data, "downloadBytes"));
	}
	
}
