/*
 * Runs an FTP upload bandwidth test. One of the two setupConfigurations overloads builds the
 * upload config and result, and the Config overload also attaches a BwFtpResult to the test.
 * performTest then opens one control connection and loops while shouldKeepRunning holds. Each pass
 * opens a data connection, writes the shared buffer until totalBytes are sent, closes the
 * connection and briefly waits for the server reply. Attempt, success and byte counters are
 * updated along the way, and the first failure goes to abnormallyFinished with a location code.
 * Both connections are closed in the finally block.
 */
package com.jalririx.ftp_test.bw;

import android.content.Context;
import android.os.Bundle;

import com.jalririx.ftp_test.FtpClient;
import com.jalririx.ftp_test.FtpConnection;
import com.jalririx.ts.core.logging.MLog;
import com.jalririx.ts.core.test.Config;
import com.jalririx.umx.task.MediaServerDisabledException;
import com.jalririx.umx.task.MtaBwTestExecutor;
import com.jalririx.umx.task.UmxConfig;

public class BwFtpUplinkTestExecutor extends BwFtpTestExecutor {

	public BwFtpUplinkTestExecutor(Context context, int taskId) {
		super(context, taskId);
		super.setBandwidthTaskType(MtaBwTestExecutor.BandwidthTaskType.DETERMINATE_DURATION_SAMPLING);
	}

	@Override
	public void setupConfigurations(Bundle bundle) {
		// The Bundle path marks the run as a UMX test, while the Config path below clears that
		// flag.
		super.setUmxTest(true);
		mDataTaskConfig = new BwFtpUplinkTaskConfig();
		mDataTaskConfig.importFrom(bundle);
		mDataTaskResult = new BwFtpUplinkTaskResult(mDataTaskConfig, LOGTAG);
	}

	@Override
	public void setupConfigurations(Config config) {
		super.setUmxTest(false);
		mDataTaskConfig = new BwFtpUplinkTaskConfig();
		((BwFtpUplinkTaskConfig) (mDataTaskConfig)).importFrom(config);
		mDataTaskResult = new BwFtpUplinkTaskResult(mDataTaskConfig, LOGTAG);

		BwFtpResult testResult = new BwFtpResult();
		test.setTestResult(testResult);
	}

	@Override
	protected void performTest(String ID) {
		logWithSignature('d', ID, "performTest (signature:" + ID + ")");

		FtpClient ftpClient = new FtpClient();
		FtpClient.FileTransferMode ftm =
			((BwFtpUplinkTaskConfig) (mDataTaskConfig)).getTransferMode();
		ftpClient.setFileTransferMode(ftm);
		logWithSignature('i', ID, "setting file transfer mode: " + ftm.name());
		// The first attempt is counted before the media-server check, so a disabled media server
		// still records one connection attempt.
		super.incNumberOfConnectionAttempts();

		if (!mDataTaskResult.isMediaServerEnabled()) {
			// Location code 1 is reported when the media server is disabled, before any connection
			// is opened.
			super.abnormallyFinished(ID,
				new MediaServerDisabledException(mDataTaskResult.getMediaServerDisabledReason()), 1);
			return;
		}

		FtpConnection ctrConnection = null;
		try {
			ctrConnection =
				ftpClient.getControlConnection(mDataTaskConfig.selectRemotePath(),
					mDataTaskConfig.getRemotePath(), mDataTaskConfig.getUserName(),
					mDataTaskConfig.getPassword(), mDataTaskResult.getStreamId(),
					mDataTaskConfig.getCtrConnectTimeout(true),
					mDataTaskConfig.getCtrSoTimeout(true));
			logWithSignature('i', ID, "established control connection");
		} catch (Exception e) {
			logWithSignature('e', ID, "Exception getting control connection:" + e.getMessage());
			// The location code comes from the client, which records where the control connection
			// failed.
			super.abnormallyFinished(ID, e, ftpClient.getLocationFailed());
			return;
		}

		totalBytes = mDataTaskConfig.getTotalBytes();
		// A non-positive configured size falls back to 100L * 1048576 * 1024 = 107,374,182,400
		// bytes, so in practice only shouldKeepRunning ends each upload. The long literal keeps
		// the product from overflowing int.
		if (totalBytes <= 0) {
			totalBytes = 100L * (1024 * 1024) * 1024;
		}

		// The buffer content depends on ASCII mode and on whether the remote server is Windows.
		// The same array is written on every pass.
		byte[] myBuffer = getSharedSendBuffer(ftpClient.isAsciiFileTransferMode(),
			ftpClient.isRemoteServerWindows(), UmxConfig.TCP_SEND_BUFFER_SIZE);

		FtpConnection dataConnection = null;
		int ix = 0;
		// This holds the location code handed to abnormallyFinished: the client's value for a
		// data-connection failure, 3 for a send failure and 4 for a close failure.
		int locationFailed = 0;

		try {
			while (super.shouldKeepRunning(ID)) {
				ix++;
				// Attempts after the first are counted here, because the first was already counted
				// before the control connection.
				if (ix > 1) {
					super.incNumberOfConnectionAttempts();
				}

				try {
					dataConnection = ftpClient.getDataConnection(ctrConnection,
						mDataTaskConfig.getTaskType(), mDataTaskConfig.getMobileId(),
						mDataTaskConfig.getTcpConnectTimeout(), mDataTaskConfig.getTcpSoTimeout());
					logWithSignature('i', ID, "established data connection (upload " + ix + ")");
				} catch (Exception e) {
					logWithSignature('e', ID,
						"Exception establishing data connection (upload " + ix + "):"
							+ e.getMessage());

					// The client's failure location is saved before rethrowing, since the outer
					// catch only sees locationFailed.
					locationFailed = ftpClient.getLocationFailed();
					throw e;
				}

				super.incNumberOfConnectionSuccesses();

				long totalRead = 0;
				try {
					logWithSignature('d', ID, "starting to read bytes (upload " + ix + ")");
					while ((totalRead < totalBytes) && super.shouldKeepRunning(ID)) {
						// Each write is capped by the bytes still owed. For example, with
						// totalBytes 100000 and a 65536-byte buffer, the second write is 34464
						// bytes.
						int len = (int) Math.min(myBuffer.length, (totalBytes - totalRead));
						dataConnection.oStream.write(myBuffer, 0, len);
						dataConnection.oStream.flush();
						totalRead += len;

						super.incTotalBytesTransferred(len);
					}
					// The code is reset after a full pass, so a stale value cannot carry into the
					// next pass.
					locationFailed = 0;
					logWithSignature('d', ID, "finished reading bytes (upload " + ix
						+ "). Total bytes read:" + totalRead);
				} catch (Exception e) {
					locationFailed = 3;
					// failed while sending data
					throw e;
				}

				try {
					dataConnection.oStream.flush();
					dataConnection.close();

					// try to read the reply we get from the server but catch an exeption if we do not get it
					try {
						// The server reply is read with a 5000 bound. A missing or failed reply is
						// ignored, so the loop goes on to the next upload.
						ctrConnection.timeBoundReadLine(5000);
					} catch (Exception ignore) {
					}

				} catch (Exception e) {
					locationFailed = 4;
					// failed when closing data connection
					throw e;
				}
			}

		} catch (Exception e) {
			logWithSignature('e', ID, "Exception: " + MLog.stackTraceToString(e));
			// Every failure in the loop ends here. A normal exit, when shouldKeepRunning turns
			// false, does not call abnormallyFinished.
			super.abnormallyFinished(ID, e, locationFailed);

		} finally {
			if (ctrConnection != null) {
				try {
					ctrConnection.close();
					logWithSignature('i', ID, "Closed control connection");
				} catch (Exception e) {
					logWithSignature('e', ID, "Exception closing control connection:"
						+ MLog.stackTraceToString(e));
				}
			}

			// The last data connection is closed again here; on a normal exit it was already
			// closed inside the loop.
			if (dataConnection != null) {
				try {
					dataConnection.close();
					logWithSignature('i', ID, "Closed data connection");
				} catch (Exception e) {
					logWithSignature('e', ID, "Exception closing data connection:"
						+ MLog.stackTraceToString(e));
				}
			}
		}
	}
}
