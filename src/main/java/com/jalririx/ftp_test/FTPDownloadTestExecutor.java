/*
 * Runs an FTP download measurement by setting up the transfer through commonTestSetup, then
 * reading the incoming data stream in buffer-sized chunks that are counted and discarded. The
 * shared counter bytesReceived grows as chunks arrive, and each chunk is also fed to the task
 * statistics as an instantaneous throughput sample. Checkpoints 2 and 4 bracket the read phase,
 * and every failure message carries the current checkpoint. getBytesTransferred and
 * getDisplayableMetrics report that same counter, while userCancelTask marks the result failed
 * with reason "Canceled".
 */
package com.jalririx.ftp_test;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.jalririx.ts.core.logging.MLog;
import com.jalririx.umx.task.TaskError;
import com.jalririx.umx.task.UmxConfig;
import com.jalririx.umx.ui.UmxStatus;

import java.io.EOFException;

/**
 * Downloads a file over FTP.
 */
public class FTPDownloadTestExecutor extends FTPTestExecutor {

    /**
     * Initializes the base class.
     *
     * @param context Android context
     * @param id      task id
     */
    public FTPDownloadTestExecutor(Context context, int id) {
        super(context, id);
    }

    @Override
    public void userCancelTask() {
        mDataTaskResult.failedWithLocationReasonResult("003", "02", "Canceled");
    }

    @Override
    protected boolean runTestNow() {
        MLog.d(LOGTAG, "runTestNow:started");
        // Code 13 is the same task code FTPTaskResult assigns to FTP_DOWNLOAD.
        mDataTaskResult.setTaskCode(13);
        try {
            commonTestSetup(FtpClient.Type.FTP_DOWNLOAD);

            setCheckpoint(2);

            // Read and discard the downloaded bytes from the stream.
            final int bufferSize = UmxConfig.TCP_RECV_BUFFER_SIZE;
            final byte[] buffer = new byte[bufferSize];
            int len;
            MLog.d(LOGTAG, "reading bytes");
            try {
                // Ends when totalBytes have arrived, on abort, or on task timeout. A stream that
                // hits end of file early (read returns -1) fails the task as a read failure.
                while (bytesReceived < totalBytes) {
                    if (mDataTaskResult.isAborted()) break;
                    // The socket timeout is refreshed before every read; a value of zero or less
                    // leaves the previously set timeout in place.
                    final int t = getUpdatedSoTimeout();
                    if (t > 0) dataConnection.socketRef.setSoTimeout(t);
                    // The read size is capped at the bytes still expected, so the loop never asks
                    // for more than totalBytes; e.g. totalBytes 10000, received 9000, buffer 4096
                    // requests 1000. The int cast cannot overflow because this branch runs only
                    // when the remainder is below bufferSize.
                    len = (totalBytes - bytesReceived < bufferSize) ? (int) (totalBytes - bytesReceived) : bufferSize;
                    try  {
                        len = dataConnection.iStream.read(buffer, 0, len);
                        if (len < 0) {
                            throw new EOFException("Data stream ended before all bytes were received");
                        }
                    } catch (Exception e) {
                        // Setting len to -1 keeps a failed read out of bytesReceived and the
                        // statistics. A timeout is not recorded as a read failure because the
                        // timeout check below ends the loop.
                        len = -1;
                        if (!isTaskTimedOut())
                            mDataTaskResult.failedWithLocationReasonResult("003",
                                    TaskError.convertExceptionToAbortedReasonCode(e),
                                    normalizeExceptionMsg(e, "Failed to read buffer", null, getCheckpoint()));
                    }

                    if (len > 0) {
                        // Once wrapped up, bytes are still counted but no further throughput
                        // samples are recorded.
                        if (!isWrappedUp()) {
                            // Record the instantaneous throughput sample at the current elapsed time.
                            final long now = mDataTaskResult.getTaskStartTimeMillis() + mDataTaskResult.getElapsedMillis();
                            mDataTaskResult.getTaskStatistics().addInstaneousValue(len, now,
                                    mDataTaskResult.getTaskStartTimeMillis(), null);
                        }
                        bytesReceived += len;
                    }

                    if (isTaskTimedOut()) {
                        break;
                    }
                }

                // Reaching here does not mean all bytes arrived; an abort or timeout also exits
                // the loop, and the outcome lives in mDataTaskResult.
                setCheckpoint(4);

                return true;

            } catch (Exception e) {
                mDataTaskResult.failedWithLocationReasonResult("003",
                        TaskError.convertExceptionToAbortedReasonCode(e),
                        normalizeExceptionMsg(e, null, null, getCheckpoint()));
                // Rethrown so the outer handler logs it; that handler records a failure again only
                // when the result is not already aborted.
                throw e;
            }
        } catch (Exception e) {
            Log.d(LOGTAG, mDataTaskConfig.getTaskName() + ":" + e.getMessage());
            e.printStackTrace();
            if (!mDataTaskResult.isAborted())
                mDataTaskResult.failedWithLocationReasonResult("003",
                        TaskError.convertExceptionToAbortedReasonCode(e),
                        normalizeExceptionMsg(e, null, null, getCheckpoint()));
        } finally {
            MLog.d(LOGTAG, "runTestNow:ended");
        }

        // The method returns true even after an exception; success or failure is read from
        // mDataTaskResult, not from this value.
        return true;
    }

    @Override
    protected long getBytesTransferred() {
        return bytesReceived;
    }

    @Override
    public Bundle getDisplayableMetrics() {
        Bundle b = super.getDisplayableMetrics();
        // Until the first bytes arrive, the generic task status is shown; afterwards the message
        // becomes e.g. "Downloaded 4096 bytes".
        if (bytesReceived <= 0)
            b.putString(UmxStatus.DISPLAYABLE_TASK_STATUS_MESSAGE, mDataTaskResult.getTaskStatus());
        else
            b.putString(UmxStatus.DISPLAYABLE_TASK_STATUS_MESSAGE, "Downloaded " + bytesReceived + " bytes");
        return b;
    }
}
