/*
 * Uploads totalBytes of generated data over the FTP data connection in buffer-sized chunks,
 * counting bytesSent, which the base class uses for throughput, timeout and progress. runTestNow
 * runs the common setup, then writes until every byte is sent, the result is aborted or time runs
 * out. Every failure is recorded in the result at location "004" rather than thrown, so the
 * pipeline always goes on to wrap-up.
 */
package com.jalririx.ftp_test;

import android.content.Context;
import android.os.Bundle;

import com.jalririx.ts.core.logging.MLog;
import com.jalririx.umx.task.TaskError;
import com.jalririx.umx.task.UmxConfig;
import com.jalririx.umx.ui.UmxStatus;

public class FTPUploadTestExecutor extends FTPTestExecutor {
	private long bytesSent;
	
	public FTPUploadTestExecutor(Context context, int serialId) {
		super(context, serialId);
	}
	
	@Override
	protected long getBytesTransferred() {
		return bytesSent;
	}

	@Override
	public Bundle getDisplayableMetrics() {
		Bundle bundle = super.getDisplayableMetrics();
		// Until the first chunk is counted, the setup status is shown instead of a byte count.
		if (bytesSent <= 0) {
			bundle.putString(UmxStatus.DISPLAYABLE_TASK_STATUS_MESSAGE, mDataTaskResult.getTaskStatus());
		} else {
			bundle.putString(UmxStatus.DISPLAYABLE_TASK_STATUS_MESSAGE, "Uploaded "+bytesSent+" bytes");
		}
		return bundle;
	}
	
	@Override
	public void userCancelTask() {
		// Marks the result failed at "004", reason "02"; the upload loop sees isAborted and stops
		// before its next write.
		mDataTaskResult.failedWithLocationReasonResult("004", "02", "Canceled");
	}

	@Override
	protected boolean runTestNow() {
		MLog.d(LOGTAG, "runTestNow:started");
		mDataTaskResult.setTaskCode(14);

		try {
			commonTestSetup(FtpClient.Type.FTP_UPLOAD);
			
			setCheckpoint(3);
			int chunkSize;
			// One shared buffer is reused for every chunk; its contents depend on the transfer
			// mode and the server's system.
			byte buffer[] = getSharedSendBuffer(getFtpClient().isAsciiFileTransferMode(), getFtpClient().isRemoteServerWindows(), UmxConfig.TCP_SEND_BUFFER_SIZE);
			MLog.d(LOGTAG, "writing bytes");
	
			while (bytesSent < totalBytes) {
				if (mDataTaskResult.isAborted()) {
					break;
				}
				// The last chunk is trimmed to what remains; with an 8192-byte buffer and 20000
				// bytes the chunks are 8192, 8192 and 3616.
				chunkSize = (int)Math.min(buffer.length, (totalBytes - bytesSent));
				try {
					dataConnection.oStream.write(buffer, 0, chunkSize);
					dataConnection.oStream.flush();
				} catch (Exception e) {
					// A write error after the timeout is not recorded here, leaving the timeout
					// outcome to wrapUpTesting.
					if (!isTaskTimedOut()) {
						mDataTaskResult.failedWithLocationReasonResult("004",
								TaskError.convertExceptionToAbortedReasonCode(e),
								normalizeExceptionMsg(e, "An exception occurred while uploading data", null, getCheckpoint()));
					}
					// -1 keeps the failed chunk out of bytesSent; the loop then ends through
					// isAborted or the timeout check.
					chunkSize = -1;
				}
				
				if (chunkSize > 0) {
					bytesSent += chunkSize;
					// Statistics stop once wrap-up has begun, so no samples are added after
					// results are final.
					if (!isWrappedUp()) {
						long taskStartTime = mDataTaskResult.getTaskStartTimeMillis();
						mDataTaskResult.getTaskStatistics().addInstaneousValue(bytesSent,
								taskStartTime + mDataTaskResult.getElapsedMillis(),
								taskStartTime,
								null);
					}
				}
				
				if (isTaskTimedOut()) {
					break;
				}
			}
			dataConnection.oStream.flush();
		
			setCheckpoint(4);

		} catch (Exception e) {
			e.printStackTrace();
			// Keeps an earlier recorded failure instead of overwriting it.
			if (!mDataTaskResult.isAborted()) {
				mDataTaskResult.failedWithLocationReasonResult("004",
						TaskError.convertExceptionToAbortedReasonCode(e),
						normalizeExceptionMsg(e, null, null, getCheckpoint()));
			}
		} finally {
			MLog.d(LOGTAG, "runTestNow:ended");
		}
		
		return true;
	}
}
