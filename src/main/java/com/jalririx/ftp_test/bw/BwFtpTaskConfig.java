/*
 * Adds an FTP file transfer mode to the bandwidth task config; it defaults to binary and is
 * replaced by what FTPUtil reads from the Bundle after the base import.
 */
package com.jalririx.ftp_test.bw;

import android.os.Bundle;

import com.jalririx.ftp_test.FTPUtil;
import com.jalririx.ftp_test.FtpClient;
import com.jalririx.umx.task.BwTaskConfig;

public class BwFtpTaskConfig extends BwTaskConfig {

	private FtpClient.FileTransferMode transferMode;

	public FtpClient.FileTransferMode getTransferMode() {
		return transferMode;
	}

	public BwFtpTaskConfig() {
		super();
		transferMode = FtpClient.FileTransferMode.BINARY;
	}

	@Override
	public void importFrom(Bundle extras) {
		super.importFrom(extras);
		transferMode = FTPUtil.getFileTransferMode(extras);
	}

}
