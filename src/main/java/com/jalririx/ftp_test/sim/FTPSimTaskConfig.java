/*
 * Holds the settings for a combined FTP download-and-upload simulation task as two FTPTaskConfig
 * objects, plus a timeout, a server and a transfer mode. One importFrom overload splits a single
 * Bundle into a download bundle and an upload bundle by key prefix, then feeds each to its own
 * FTPTaskConfig. The other builds both sub-configs field by field from an FTPSimConfig. Callers
 * read the sub-configs through getDownloadConfig and getUploadConfig after one of the imports has
 * run.
 */
package com.jalririx.ftp_test.sim;

import android.os.Bundle;

import com.jalririx.ftp_test.FTPTaskConfig;
import com.jalririx.ftp_test.FTPUtil;
import com.jalririx.ftp_test.FtpClient;
import com.jalririx.umx.task.DataTaskConfig;

public class FTPSimTaskConfig extends DataTaskConfig {
	/**
	 * Only the FTPSimConfig import sets this; the Bundle import leaves it empty.
	 */
	private String ftpServer = "";
	private long timeout;
	private FTPTaskConfig downloadConfig;
	private FTPTaskConfig uploadConfig;
	private FtpClient.FileTransferMode transferMode;

	public FTPSimTaskConfig() {
		// The mode defaults to binary until an import replaces it.
		this.transferMode = FtpClient.FileTransferMode.BINARY;
		this.downloadConfig = new FTPTaskConfig();
		this.uploadConfig = new FTPTaskConfig();
	}

	public FTPTaskConfig getDownloadConfig() {
		return downloadConfig;
	}

	public FTPTaskConfig getUploadConfig() {
		return uploadConfig;
	}

	@Override
	public void importFrom(Bundle bundle) {
		super.importFrom(bundle);

		timeout = super.getLongTaskParameter(bundle, "timeout");

		Bundle dlBundle = new Bundle();
		// Keys starting with "upload" are skipped, and unprefixed keys are copied unchanged, so
		// shared settings reach both sub-configs. For example, "downloadRemotePath" becomes
		// "remotePath".
		for (String key : bundle.keySet()) {
			// upload parameters begin with 'upload'
			if (key.startsWith("upload")) {
				continue;
			}

			String strval = bundle.getString(key);

			// download parameters begin with 'download'
			if (key.startsWith("download")) {
				// get rid of the "download" prefix
				key = key.substring("download".length());
				// want the first letter to be lowercase now
				key = key.substring(0, 1).toLowerCase() + key.substring(1);
			}

			dlBundle.putString(key, strval);
		}

		// These values are put after the loop, so they override any "type" or "bidirectional"
		// copied from the source bundle.
		dlBundle.putString("type", "FTP_DOWNLOAD");
		dlBundle.putString("bidirectional", "true");
		downloadConfig.importFrom(dlBundle);

		Bundle ulBundle = new Bundle();
		for (String key : bundle.keySet()) {
			// download parameters begin with 'download'
			if (key.startsWith("download")) {
				continue;
			}

			String strval = bundle.getString(key);

			// upload parameters begin with 'upload'
			if (key.startsWith("upload")) {
				// get rid of the "upload" prefix
				key = key.substring("upload".length());
				// want the first letter to be lowercase now
				key = key.substring(0, 1).toLowerCase() + key.substring(1);
			}

			ulBundle.putString(key, strval);
		}

		ulBundle.putString("type", "FTP_UPLOAD");
		ulBundle.putString("bidirectional", "true");
		uploadConfig.importFrom(ulBundle);

		// The transfer mode is taken from the full bundle, not from either split bundle.
		transferMode = FTPUtil.getFileTransferMode(bundle);
	}

	public void importFrom(FTPSimConfig simConfig) {
		// The task type, id and target are fixed here; only the name can come from the sim config.
		super.setTaskType("FTP_SIM_DU");
		super.setTaskId(0);
		super.setTarget(0);

		this.timeout = (int) simConfig.getTimeout();
		this.ftpServer = simConfig.getServer();

		// Fresh sub-configs replace the ones made by the constructor or by an earlier import, so
		// no old field values survive.
		this.downloadConfig = new FTPTaskConfig();
		this.uploadConfig = new FTPTaskConfig();

		this.downloadConfig.setRemotePath(simConfig.getDownloadRemotepath());
		this.downloadConfig.setIpVersion(simConfig.getIpVersion());
		this.downloadConfig.setUser(simConfig.getUser());
		this.downloadConfig.setPassword(simConfig.getPassword());
		this.downloadConfig.setBytesToTransfer(simConfig.getDownloadBytes());
		this.downloadConfig.setTimeout(simConfig.getTimeout());
		this.downloadConfig.setTarget(simConfig.getTarget());
		this.downloadConfig.setIpVersion(simConfig.getIpVersion());

		this.downloadConfig.setTcpConnectTimeout(simConfig.getTcpConnectionTimeout());
		this.downloadConfig.setTcpReadTimeout(simConfig.getTcpReadTimeout());
		this.downloadConfig.setTcpWriteTimeout(simConfig.getTcpWriteTimeout());
		this.downloadConfig.setTaskType("FTP_DOWNLOAD");

		simConfig.getName();
		// An empty sim name gives a task name of the task type plus the last path segment of the
		// download remote path.
		if (simConfig.getName().equals("")) {
			// For example, a download path "/pub/data/file.bin" splits into segments ending in
			// "file.bin", giving the name "FTP_SIM_DU file.bin".
			String[] comps = simConfig.getDownloadRemotepath().split("/");
			super.setTaskName(getTaskType() + " " + comps[comps.length - 1]);
		}

		this.downloadConfig.setTaskId(0);

		this.uploadConfig.setRemotePath(simConfig.getUploadRemotepath());
		this.uploadConfig.setIpVersion(simConfig.getIpVersion());
		this.uploadConfig.setUser(simConfig.getUser());
		this.uploadConfig.setPassword(simConfig.getPassword());
		this.uploadConfig.setBytesToTransfer(simConfig.getUploadBytes());
		this.uploadConfig.setTimeout(simConfig.getTimeout());
		this.uploadConfig.setTarget(simConfig.getTarget());
		this.uploadConfig.setIpVersion(simConfig.getIpVersion());

		this.uploadConfig.setTcpConnectTimeout(simConfig.getTcpConnectionTimeout());
		this.uploadConfig.setTcpReadTimeout(simConfig.getTcpReadTimeout());
		this.uploadConfig.setTcpWriteTimeout(simConfig.getTcpWriteTimeout());

		if (simConfig.getName().equals("")) {
			String[] comps = simConfig.getDownloadRemotepath().split("/");
			super.setTaskName(getTaskType() + " " + comps[comps.length - 1]);
		}

		// The transfer mode comes from the sim config itself and applies to the whole task, not to
		// either sub-config.
		this.transferMode = FTPUtil.getFileTransferMode(simConfig);
		super.setMarkAbortedOnTimeout(simConfig.getMarkAbortedOnTimeout());
	}

	public long getTimeout() {
		return timeout;
	}

	public String getFtpServer() {
		return ftpServer;
	}

	public FtpClient.FileTransferMode getTransferMode() {
		return transferMode;
	}
}
