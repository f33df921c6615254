/*
 * Runs a repeated FTP download bandwidth test. setupConfigurations builds the downlink config and
 * result, either from a Bundle or from a Config; the Config path also attaches an empty
 * BwFtpResult for later export. performTest opens one control connection and decides how many
 * bytes each download takes. It then keeps opening a data connection and reading that many bytes
 * while shouldKeepRunning allows. The location variable tracks the stage reached and is passed to
 * abnormallyFinished on failure.
 */
package com.jalririx.ftp_test.bw;

import android.content.Context;
import android.os.Bundle;

import com.jalririx.ftp_test.FTPUtil;
import com.jalririx.ftp_test.FtpClient;
import com.jalririx.ftp_test.FtpConnection;
import com.jalririx.ts.core.logging.MLog;
import com.jalririx.ts.core.test.Config;
import com.jalririx.umx.task.MediaServerDisabledException;
import com.jalririx.umx.task.MtaBwTestExecutor;
import com.jalririx.umx.task.UmxConfig;

public class BwFtpDownlinkTestExecutor extends BwFtpTestExecutor {

	public BwFtpDownlinkTestExecutor(Context context, int testId) {
		super(context, testId);
		super.setBandwidthTaskType(MtaBwTestExecutor.BandwidthTaskType.DETERMINATE_DURATION_SAMPLING);
	}



	/**
	 * Imports configuration parameters contained in <code>extras</code>
	 * 
	 * @param extras the task configuration
	 */
	@Override
	public void setupConfigurations(Bundle extras) {

		// setUmxTest(true) makes wrapUpTesting skip the BwFtpResult export, so no result object is
		// attached on this path.
		setUmxTest(true);
		mDataTaskConfig = new BwFtpDownlinkTaskConfig();
		mDataTaskConfig.importFrom(extras);
		// The result is built after the import because its constructor receives the filled config.
		mDataTaskResult = new BwFtpDownlinkTaskResult(mDataTaskConfig, LOGTAG);
	}

	@Override
	public void setupConfigurations(Config config) {
		setUmxTest(false);
		mDataTaskConfig = new BwFtpDownlinkTaskConfig();
		((BwFtpDownlinkTaskConfig)mDataTaskConfig).importFrom(config);
		mDataTaskResult = new BwFtpDownlinkTaskResult(mDataTaskConfig, LOGTAG);

		// wrapUpTesting later casts test.getTestResult() to this object and fills it through
		// export2.
		BwFtpResult bwFtpResult = new BwFtpResult();
		test.setTestResult(bwFtpResult);

	}



	/**
	 * Performs the FTP downlink test
	 * 
	 * @param signature the signature
	 */
	@Override
	protected void performTest(String signature) {
		int location = 0;

		logWithSignature('d', signature, "performTest");

		FtpClient ftpClient = new FtpClient();

		FtpClient.FileTransferMode ftm = ((BwFtpDownlinkTaskConfig)mDataTaskConfig).getTransferMode();
		ftpClient.setFileTransferMode(ftm);
		logWithSignature('i', signature, "setting file transfer mode: " + ftm.name());

		//increase number of connection attempts
		incNumberOfConnectionAttempts();

		//check if media server is enabled
		if (!mDataTaskResult.isMediaServerEnabled()){
			// A disabled media server ends the test before any connection opens, with the server's
			// reason wrapped in the exception and location 1.
			Exception e = new MediaServerDisabledException(mDataTaskResult.getMediaServerDisabledReason());
			abnormallyFinished(signature, e, 1);
			return;
		}

		//thread specific variables
		FtpConnection ctr = null;
		FtpConnection dat = null;


		//establish control connection
		try {
			ctr = ftpClient.getControlConnection(
					mDataTaskConfig.selectRemotePath(), 
					mDataTaskConfig.getRemotePath(), 
					mDataTaskConfig.getUserName(), 
					mDataTaskConfig.getPassword(), 
					mDataTaskResult.getStreamId(), 
					mDataTaskConfig.getCtrConnectTimeout(true),
					mDataTaskConfig.getCtrSoTimeout(true));
			logWithSignature('i', signature, "established control connection");

		} catch (Exception e) {
			// The client reports which stage of connecting failed, and that stage becomes the
			// failure location.
			location = ftpClient.getLocationFailed();
			logWithSignature('e', signature, "Exception establishing control connection:" + MLog.stackTraceToString(e));
			abnormallyFinished(signature, e, location);
			return;
		}

		//find total number of bytes to download
		totalBytes = mDataTaskConfig.getTotalBytes();
		try {
			// A configured size of zero or less makes every download read the whole remote file,
			// whose size is asked of the server.
			if (totalBytes <= 0) {
				totalBytes = FTPUtil.getFileSize(ctr, mDataTaskConfig.selectRemotePath());
				logWithSignature('i', signature, "retrieved file size from server:" + totalBytes);
			}
		} catch (Exception e) {
			logWithSignature('e', signature, "Exception getting file size: " + e.getMessage());
			location = 5;
			abnormallyFinished(signature, e, location);
			// This path returns before the try/finally below, so the control connection must be
			// closed here.
			try {
				ctr.close();
				logWithSignature('i', signature, "Closed control connection");
			} catch (Exception ce) {
				logWithSignature('e', signature, "Exception closing control connection:" + MLog.stackTraceToString(ce));
			}
			return;
		}


		try {

			//download loop
			int downloadCount = 0;
			// One buffer is reused for every read of every download.
			int buffer_size = UmxConfig.TCP_RECV_BUFFER_SIZE;
			byte[] buffer = new byte[buffer_size];

			while (shouldKeepRunning(signature)) {

				//initialize for each download iteration
				bytesReceived = 0;
				downloadCount += 1;
				// The first attempt was counted before the control connection, so only later
				// downloads add to the count.
				if (downloadCount > 1) {
					incNumberOfConnectionAttempts();
				}

				//establish data connection
				try {
					dat = ftpClient.getDataConnection(
							ctr, 
							mDataTaskConfig.getTaskType(),
							mDataTaskConfig.getMobileId(),
							mDataTaskConfig.getTcpConnectTimeout(),
							mDataTaskConfig.getTcpSoTimeout());
					logWithSignature('i', signature, "established data connection (download " + downloadCount + ")");
				} catch (Exception e) {
					logWithSignature('e', signature, "Exception establishing data connection (download " + downloadCount + "):" + e.getMessage());
					location = ftpClient.getLocationFailed();
					throw e;
				}

				incNumberOfConnectionSuccesses();

				//data connection established
				location = 2;

				logWithSignature('d', signature, "starting to read bytes (download " + downloadCount + ")");
				// A download stops at totalBytes, at end of stream, or when shouldKeepRunning
				// turns false; bytesReceived restarts at zero each time.
				while (bytesReceived < totalBytes && shouldKeepRunning(signature)) {

					//read bytes (returns number of bytes read or -1 if reached end of stream)
					int bytesRead = -1;
					long remainingBytes = totalBytes - bytesReceived;
					// Capping the last read keeps bytesReceived from passing totalBytes: with 1000
					// bytes left and a larger buffer, at most 1000 are requested.
					if (remainingBytes < buffer_size) {
						//  last iteration (without this the last read may wait for more bytes than expected)
						bytesRead = dat.iStream.read(buffer, 0, (int) remainingBytes);
					} else {
						bytesRead = dat.iStream.read(buffer, 0, buffer_size);
					}
					// A zero-byte read neither counts nor stops the loop; only -1 ends the
					// download early.
					if (bytesRead > 0) {
						bytesReceived += bytesRead;
						incTotalBytesTransferred(bytesRead);
					} else if (bytesRead == -1) {
						break;	
					}
				}

				//reading finished
				location = 4;
				logWithSignature('d', signature, "stopped reading bytes (download " + downloadCount + "). bytesReceived:" + bytesReceived);

				//perform clean up operations	
				dat.close();

				//reads the server reply for the finished transfer
				try {
					// Reads the server reply for the finished transfer, bounded by 5000, before
					// the next data connection; any failure is ignored.
					ctr.timeBoundReadLine(5000);
				} catch (Exception e) {
					//ignore
				}

			} 

		} catch (Exception e) {
			// Any exception, including a rethrown data-connection failure, ends the test with the
			// last stage reached as location.
			logWithSignature('e', signature, "Exception: " + MLog.stackTraceToString(e));
			abnormallyFinished(signature, e, location);
		} finally {
			//clean up
			if (ctr != null) {
				try {
					ctr.close();
					logWithSignature('i', signature, "Closed control connection");
				} catch (Exception e) {
					logWithSignature('e', signature, "Exception closing control connection:" + MLog.stackTraceToString(e));
				}
			}

			// dat still holds the last download's connection, so it is closed again here even
			// after a normal loop end.
			if (dat != null) {
				try {
					dat.close();
					logWithSignature('i', signature, "Closed data connection");
				} catch (Exception e) {
					logWithSignature('e', signature, "Exception closing data connection:" + MLog.stackTraceToString(e));
				}
			}

		}		
	}


}
