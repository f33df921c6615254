/*
 * Runs an upload and a download at the same time against a media server and records bytes, timing,
 * throughput and pass/fail in an FTPSimTaskResult. Configuration comes from a Bundle for UMX runs
 * or from an FTPSimConfig passed to doTest. runTestNow starts two worker threads, each opening a
 * control connection and then a data connection before transferring. A Timer raises forcedTimeout
 * after the configured timeout. A watcher thread waits for both completion flags, and then
 * wrapUpTesting closes connections, derives the metrics and publishes the result; later calls to
 * it return at once.
 */
package com.jalririx.ftp_test.sim;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import com.jalririx.ftp_test.FTPResult;
import com.jalririx.ftp_test.FTPUtil;
import com.jalririx.ftp_test.FtpClient;
import com.jalririx.ftp_test.FtpConnection;
import com.jalririx.ts.core.logging.MLog;
import com.jalririx.ts.core.test.Config;
import com.jalririx.umx.models.Constants;
import com.jalririx.umx.models.DMSServerVersionInfo;
import com.jalririx.umx.task.MediaServerDisabledException;
import com.jalririx.umx.task.MtaDataTestExecutor;
import com.jalririx.umx.task.StartupCtx;
import com.jalririx.umx.task.TaskError;
import com.jalririx.umx.task.TaskResult;
import com.jalririx.umx.task.UmxConfig;
import com.jalririx.umx.ui.UmxStatus;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.EOFException;
import java.util.Timer;
import java.util.TimerTask;

public class FTPSimTestExecutor extends MtaDataTestExecutor {
    /**
     * Set by the download thread once connected; closeConnections closes it asynchronously and
     * sets it back to null.
     */
    FtpConnection downloadControlConnection;

    FtpConnection downloadDataConnection;

    Thread downloadThread;

    /**
     * Set to true by the timer task; both transfer loops check it on each pass and stop, and
     * transfer errors raised after it is set are not recorded as failures.
     */
    private boolean forcedTimeout;

    /**
     * One-shot timer that fires after taskConfig.getTimeout() milliseconds; wrapUpTesting cancels
     * it.
     */
    Timer timeoutTimer;

    FtpConnection uploadControlConnection;

    FtpConnection uploadDataConnection;

    Thread uploadThread;

    /**
     * Latch so closeConnections does its work only on the first call.
     */
    private boolean closedConnections = false;

    protected FTPSimTaskConfig taskConfig;

    /**
     * When true, a timeout is recorded as failure "019"/"01", either by the timer task or during
     * wrap-up.
     */
    protected boolean markAbortedOnTimeout = false;

    /**
     * Set by the first wrapUpTesting call; from then on, both loops stop adding throughput samples
     * to the task statistics.
     */
    private boolean wrappedUp = false;

    /**
     * Latch for isTaskTimedOut: once true, it stays true without looking at elapsed time again.
     */
    private boolean timedOut = false;

    /**
     * Lock held around addInstaneousValue so the upload and download threads do not add samples at
     * the same moment.
     */
    private final Object synchObject = new Object();

    /**
     * Set in each worker thread's finally block, so it also becomes true on failure; the watcher
     * thread in runTestNow polls both flags.
     */
    boolean downloadComplete = false;

    boolean uploadComplete = false;

    /**
     * Used as the remote path when this executor is not the TS initiator and the matching modified
     * path is null or empty.
     */
    public String defaultRemotePath_ftpSimUL = "";

    public String defaultRemotePath_ftpSimDL = "";

    /**
     * allows the control connection to use a path different than what is in the config object.
     */
    public String modifiedRemotePath_ftpSimUL = "";

    /**
     * Download counterpart of modifiedRemotePath_ftpSimUL, chosen by selectRemotePath when it is
     * not empty.
     */
    public String modifiedRemotePath_ftpSimDL = "";

    /**
     * Copied into the result at the end of wrapUpTesting, together with the other three server
     * address fields.
     */
    public String mediaserverIpAddress_ftpSimDL = "";

    public String mediaserverIpAddress_ftpSimUL = "";

    /**
     * Used as the host argument for the upload control connection; the download side uses
     * mediaserverDns_ftpSimDL in the same way.
     */
    public String mediaserverDns_ftpSimUL = "";

    public String mediaserverDns_ftpSimDL = "";

    /**
     * Divisor that turns a millisecond span into seconds for the data transfer elapsed time.
     */
    public static final long MILLIS_IN_SECOND = 1000L;

    /**
     * Targets for the two loops, and the denominators for the progress percentages in
     * getDisplayableMetrics.
     */
    private long expectedTotalBytesSent = 0, expectedTotalBytesReceived = 0;

    /**
     * endMillis is set when the timer fires; if it is still earlier than the transfer start at
     * wrap-up, it is replaced by the current time.
     */
    private long startMillis = 0, endMillis = 0;

    public FTPSimTestExecutor(Context context, int portToListen) {
        super(context, portToListen);
    }

    /**
     * UMX entry point: marks the run as a UMX test, builds the task config and result from the
     * bundle, and exposes the config through mDataTaskConfig.
     */
    @Override
    public void setupConfigurations(Bundle configBundle) {
        super.setUmxTest(true);
        taskConfig = new FTPSimTaskConfig();
        taskConfig.importFrom(configBundle);
        mDataTaskResult = new FTPSimTaskResult(taskConfig, LOGTAG);

        this.mDataTaskConfig = taskConfig;

        this.markAbortedOnTimeout = taskConfig.isMarkAbortedOnTimeout();
        MLog.i(LOGTAG, "markAbortedOnTimeout:" + this.markAbortedOnTimeout);
    }

    /**
     * Non-UMX variant used by doTest: clears the UMX flag and builds config and result from an
     * FTPSimConfig.
     */
    private void setupConfigurations(FTPSimConfig config) {
        super.setUmxTest(false);
        taskConfig = new FTPSimTaskConfig();
        taskConfig.importFrom(config);
        mDataTaskResult = new FTPSimTaskResult(taskConfig, LOGTAG);

        this.markAbortedOnTimeout = taskConfig.isMarkAbortedOnTimeout();
    }

    /**
     * Subscription returned by startTesting; it is disposed at the end of wrapUpTesting.
     */
    private Disposable disposable;

    @Override
    public String getRemotePath() {
        // Returns the upload path only, even though upload and download each have their own path
        // in the config.
        return this.taskConfig.getUploadConfig().getRemotePath();
    }

    @Override
    public void setOneSecondBinEnabled(boolean enabled) {
        mDataTaskResult.getTaskStatistics().setEnabled(enabled);
    }

    @Override
    public TaskResult getTaskResult() {
        return this.mDataTaskResult;
    }

    @Override
    public float getElapsedSeconds() {
        return mDataTaskResult.getElapsedSeconds();
    }

    /**
     * Applies the config only when it is an FTPSimConfig. The created Observable emits once on the
     * io scheduler, then maps to runTestNow and then to wrapUpTesting. runTestNow already calls
     * wrapUpTesting, so the second call hits the wrappedUp guard and returns true straight away.
     */
    @Override
    public Observable<Boolean> doTest(Config config) {
        if (config instanceof FTPSimConfig) {
            setupConfigurations((FTPSimConfig) config);
        }
        return Observable.create(emitter -> {

            // Prepares the result first, so that the media server name and IP it provides can be
            // handed to the task config before any thread starts.
            mDataTaskResult.prepare2startTest(false);
            this.taskConfig.prepare2startTest(mDataTaskResult.getMediaServerName(), mDataTaskResult.getMediaServerIp());
            emitter.onNext(true);
            emitter.onComplete();

        })
                .subscribeOn(Schedulers.io())
                .map(b -> runTestNow())
                .map(b -> wrapUpTesting())
                .doOnDispose(() -> {
                    log.d5("onCancelled");
                });
    }

    @Override
    public void startTesting() {
        MLog.i(LOGTAG, "startTesting");

        // Keeps the returned Disposable so that wrapUpTesting can dispose it once results are
        // published.
        disposable = runTestFailingOnError("019", this::wrapUpTesting);
    }

    @Override
    public void userCancelTask() {
        if (mDataTaskResult != null) {
            mDataTaskResult.userCancelTask();
        }
    }

    @Override
    public void onUmxTaskStarting(StartupCtx startupCtx) {
        super.onUmxTaskStarting(startupCtx);
        // Hands the startup context to the result and tags the debugger output with the
        // implementation in use.
        mDataTaskResult.setStartupCtx(startupCtx);

        mDataTaskResult.getTaskDebugger().addMessage("impl", "RxJava");
    }

    /**
     * Runs the upload and the download in parallel threads and waits until both have finished.
     */
    protected boolean runTestNow() {
        // Set before either thread starts, so any failure a thread records belongs to this task
        // code.
        mDataTaskResult.setTaskCode(19);

        // checkpoint tracks the stage reached, for failure messages: 10 before connecting, the
        // client's failure location if connecting fails, and 3 while writing.
        uploadThread = new Thread(() -> {
            MLog.i(LOGTAG, "starting upload thread");
            int checkpoint = 10;
            FtpClient ftp = null;

            try {

                // Throws MediaServerDisabledException when the server is disabled; that exception
                // lands in the generic catch below.
                checkMediaServerEnabled();

                ftp = new FtpClient();
                FtpClient.FileTransferMode ftm = ((FTPSimTaskConfig) mDataTaskConfig).getTransferMode();
                ftp.setFileTransferMode(ftm);
                MLog.i(LOGTAG, "setting file transfer mode (upload): " + ftm.name());

                // A TS initiator always uses the configured upload path; otherwise
                // selectRemotePath prefers the modified path over the default one.
                String uploadPathToUse = (isTSInitiator() ? taskConfig.getUploadConfig().getRemotePath()
                        : selectRemotePath(defaultRemotePath_ftpSimUL, modifiedRemotePath_ftpSimUL));
                MLog.i(LOGTAG, "UL pathToUse: " + uploadPathToUse);

                try {
                    // Control connection on port 21 to the DNS host, using the upload user,
                    // password, stream id and control-channel timeouts.
                    uploadControlConnection = ftp.getControlConnection(uploadPathToUse, this.mediaserverDns_ftpSimUL, taskConfig.getUploadConfig().getUser(), taskConfig.getUploadConfig().getPassword(), 21,
                            this.mDataTaskResult.getStreamId(), taskConfig.getUploadConfig().getCtrConnectTimeout(true), taskConfig.getUploadConfig().getCtrSoTimeout(true));
                    MLog.i(LOGTAG, "established control connection (UL)");
                } catch (Exception ex) {
                    MLog.e(LOGTAG, "Exception establishing control connection (UL):" + MLog.stackTraceToString(ex));
                    checkpoint = ftp.getLocationFailed();
                    throw ex;
                }

                // The task counts as initialized once either control connection succeeds; the
                // download thread sets the same flag.
                mDataTaskResult.setTaskInitialized(true);

                try {
                    uploadDataConnection = ftp.getDataConnection(uploadControlConnection, FtpClient.Type.FTP_UPLOAD, null, taskConfig.getUploadConfig().getTcpConnectTimeout(),
                            taskConfig.getUploadConfig().getTcpSoTimeout());
                    MLog.i(LOGTAG, "established data connection (UL)");
                } catch (Exception ex) {
                    MLog.e(LOGTAG, "Exception establishing data connection: " + MLog.stackTraceToString(ex));
                    checkpoint = ftp.getLocationFailed();
                    throw ex;
                }

                // both connections are up; no checkpoint until the transfer starts
                checkpoint = 0;

                // Unlike the download side, there is no fallback here. If this is 0 or negative
                // the write loop never runs, and wrap-up later records "020" because no bytes were
                // sent.
                expectedTotalBytesSent = taskConfig.getUploadConfig().getBytesToTransfer();
                MLog.i(LOGTAG, "total bytes to send (UL):" + expectedTotalBytesSent);

                // The content of the buffer depends on ASCII mode and on whether the server is
                // Windows; wrapUpTesting clears the shared buffer.
                final byte[] buffer = getSharedSendBuffer(ftp.isAsciiFileTransferMode(), ftp.isRemoteServerWindows(), UmxConfig.TCP_SEND_BUFFER_SIZE);

                checkpoint = 3;

                MLog.d(LOGTAG, "starting to write bytes");
                // Runs until the target is reached, the result is aborted by either thread, or the
                // timer fires.
                while (((FTPSimTaskResult) mDataTaskResult).getBytesSent() < expectedTotalBytesSent && !mDataTaskResult.isAborted() && !forcedTimeout) {
                    startMillis = System.currentTimeMillis();
                    int bytesWrote = 0;
                    // Caps each write at the bytes still owed. For example, with a 8192-byte
                    // buffer and 10000 bytes to send, the writes are 8192 and then 1808.
                    final int size = (int) Math.min(buffer.length, expectedTotalBytesSent - ((FTPSimTaskResult) mDataTaskResult).getBytesSent());
                    try {
                        uploadDataConnection.oStream.write(buffer, 0, size);
                        uploadDataConnection.oStream.flush();
                        bytesWrote = size;
                    } catch (Exception e) {
                        // After a timeout, write errors are not recorded; the loop then ends on
                        // its forcedTimeout check.
                        if (!forcedTimeout) {

                            // A NullPointerException here is reported as a timeout with reason
                            // "01"; other errors are mapped to a reason code, with checkpoint 3 in
                            // the message.
                            if (e instanceof NullPointerException) {
                                mDataTaskResult.failedWithLocationReasonResult("004", "01", "Timed Out");
                            } else {
                                mDataTaskResult.failedWithLocationReasonResult("004",
                                        TaskError.convertExceptionToAbortedReasonCode(e),
                                        normalizeExceptionMsg(e, "An exception occurred while uploading data", null, 3));
                            }

                            mDataTaskResult.setAborted(true);
                        }
                        // -1 marks the write as failed, so neither the byte counter nor the
                        // statistics are updated for this pass.
                        bytesWrote = -1;
                    }
                    //accumulate the bytes that were sent
                    if (bytesWrote > 0) {
                        ((FTPSimTaskResult) mDataTaskResult).setBytesSent(((FTPSimTaskResult) mDataTaskResult).getBytesSent() + bytesWrote);
                    }

                    //add instantaneous sample
                    if (bytesWrote > 0) {
                        // Each sample is stamped at transfer start plus elapsed milliseconds; no
                        // samples are added once wrap-up has begun.
                        if (!wrappedUp) {

                            synchronized (synchObject) {
                                mDataTaskResult.getTaskStatistics().addInstaneousValue(bytesWrote, (((FTPSimTaskResult) mDataTaskResult).getDataTransferStartTime() + mDataTaskResult.getElapsedMillis()), ((FTPSimTaskResult) mDataTaskResult).getDataTransferStartTime(), null);
                            }
                        }
                    }

                }

            } catch (NullPointerException ex) {
                ex.printStackTrace();
                MLog.e(LOGTAG, "Exception (NPE) UL: " + MLog.stackTraceToString(ex));
                mDataTaskResult.stopTrackingElapsedTime();
                // Records a failure only if nothing has marked the result aborted yet, and stops
                // the elapsed-time tracking either way.
                if (!mDataTaskResult.isAborted()) {
                    mDataTaskResult.failedWithLocationReasonResult("004", "01", "Timed Out");
                    mDataTaskResult.setAborted(true);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                MLog.e(LOGTAG, "Exception UL: " + MLog.stackTraceToString(ex));
                mDataTaskResult.stopTrackingElapsedTime();
                if (!mDataTaskResult.isAborted()) {
                    // The checkpoint still holds the stage reached, so the message shows where the
                    // upload failed.
                    mDataTaskResult.failedWithLocationReasonResult("004",
                            TaskError.convertExceptionToAbortedReasonCode(ex),
                            normalizeExceptionMsg(ex, null, null, checkpoint));
                    mDataTaskResult.setAborted(true);
                }

            } finally {
                // The upload duration is measured from the thread's own start time to now, and it
                // is the throughput denominator in wrap-up.
                long recordEndTime = System.currentTimeMillis();
                ((FTPSimTaskResult) mDataTaskResult).setUploadThreadDuration((recordEndTime - ((FTPSimTaskResult) mDataTaskResult).getUploadThreadStartTime()));
                uploadComplete = true;
                MLog.i(LOGTAG, "upload thread finished");
            }
        });

        // Mirrors the upload thread, but checks the media server inline (failure "000"/"03") and
        // can ask the server for the file size.
        downloadThread = new Thread(() -> {
            MLog.i(LOGTAG, "starting download thread");
            // Clears the timeout flag again as this thread begins; runTestNow also clears it
            // before scheduling the timer.
            forcedTimeout = false;

            int checkpoint = 10;

            FtpClient ftp = null;

            try {
                if (!mDataTaskResult.isMediaServerEnabled()) {
                    String disabledReason = this.mDataTaskResult.getMediaServerVersionInfo().getDisabledReason();
                    this.mDataTaskResult.failedWithLocationReasonResult("000",
                            "03", disabledReason);
                    throw new MediaServerDisabledException(this.mDataTaskResult.getMediaServerVersionInfo().getDisabledReason());
                }

                ftp = new FtpClient();
                FtpClient.FileTransferMode ftm = ((FTPSimTaskConfig) mDataTaskConfig).getTransferMode();
                ftp.setFileTransferMode(ftm);
                MLog.i(LOGTAG, "setting file transfer mode (download): " + ftm.name());

                String downloadPathToUse = (isTSInitiator() ? taskConfig.getDownloadConfig().getRemotePath()
                        : selectRemotePath(defaultRemotePath_ftpSimDL, modifiedRemotePath_ftpSimDL));
                MLog.i(LOGTAG, "DL pathToUse: " + downloadPathToUse);

                try {
                    downloadControlConnection = ftp.getControlConnection(downloadPathToUse, this.mediaserverDns_ftpSimDL, taskConfig.getDownloadConfig().getUser(), taskConfig.getDownloadConfig().getPassword(), 21,
                            this.mDataTaskResult.getStreamId(), taskConfig.getDownloadConfig().getCtrConnectTimeout(true), taskConfig.getDownloadConfig().getCtrSoTimeout(true));
                    MLog.i(LOGTAG, "established control connection (DL)");
                } catch (Exception ex) {
                    checkpoint = ftp.getLocationFailed();
                    MLog.e(LOGTAG, "Exception establishing control connection: " + MLog.stackTraceToString(ex));
                    throw ex;
                }

                mDataTaskResult.setTaskInitialized(true);

                expectedTotalBytesReceived = taskConfig.getDownloadConfig().getBytesToTransfer();
                MLog.i(LOGTAG, "DL bytes to received: " + expectedTotalBytesReceived);

                // A target of 0 or less means the size must be read from the server over the
                // control connection. The query uses the configured download path, not
                // downloadPathToUse.
                if (expectedTotalBytesReceived <= 0) {
                    mDataTaskResult.setTaskStatus("Getting file size from server");

                    try {
                        expectedTotalBytesReceived = FTPUtil.getFileSize(downloadControlConnection, taskConfig.getDownloadConfig().getRemotePath());
                    } catch (Exception e) {
                        // Records the failure location through setCheckpoint, reports failure
                        // "001" and rethrows to the outer handler.
                        setCheckpoint(ftp.getLocationFailed());

                        mDataTaskResult.failedWithLocationReasonResult("001",
                                TaskError.convertExceptionToAbortedReasonCode(e),
                                normalizeExceptionMsg(e, "Failed to get file size from server", null, getCheckpoint()));
                        throw e;
                    }

                }
                System.out.println("expectedTotalBytesReceived ====== " + expectedTotalBytesReceived);

                try {
                    downloadDataConnection = ftp.getDataConnection(downloadControlConnection, FtpClient.Type.FTP_DOWNLOAD, null, taskConfig.getDownloadConfig().getTcpConnectTimeout(),
                            taskConfig.getDownloadConfig().getTcpSoTimeout());
                    MLog.i(LOGTAG, "established data connection (DL)");
                } catch (Exception ex) {
                    checkpoint = ftp.getLocationFailed();
                    MLog.e(LOGTAG, "Exception establishing data connection: " + MLog.stackTraceToString(ex));
                    throw ex;
                }

                // both connections are up; no checkpoint until the transfer starts
                checkpoint = 0;

                // Fresh receive buffer for this thread; only the upload side uses the shared send
                // buffer.
                byte[] buffer = new byte[UmxConfig.TCP_RECV_BUFFER_SIZE];

                checkpoint = 2;

                MLog.d(LOGTAG, "starting to receive bytes");

                while (((FTPSimTaskResult) mDataTaskResult).getBytesReceived() < expectedTotalBytesReceived
                        && !mDataTaskResult.isAborted() && !forcedTimeout) {
                    // Shrinks the socket read timeout as the task deadline nears, so a blocked
                    // read cannot outlast the overall timeout; 0 keeps the current timeout.
                    int t = getUpdatedSoTimeout();
                    if (t > 0) {
                        downloadDataConnection.socketRef.setSoTimeout(t);
                    }

                    int bytesRead = 0;
                    // Never reads past the expected total. For example, with 100 bytes still due,
                    // at most 100 bytes are read even if the buffer is larger.
                    final int size = (int) Math.min(buffer.length, expectedTotalBytesReceived - ((FTPSimTaskResult) mDataTaskResult).getBytesReceived());
                    try {
                        bytesRead = downloadDataConnection.iStream.read(buffer, 0, size);
                        // A negative read means the stream ended early; turning it into an
                        // EOFException lets it be recorded like any other read failure.
                        if (bytesRead < 0) {
                            throw new EOFException("Data stream ended before all bytes were received");
                        }
                    } catch (Exception e) {
                        // Same rules as the upload side, but under location "003" and with
                        // checkpoint 2 in the message.
                        if (!forcedTimeout) {
                            if (e instanceof NullPointerException) {
                                mDataTaskResult.failedWithLocationReasonResult("003", "01", "Timed Out");
                            } else {
                                mDataTaskResult.failedWithLocationReasonResult("003",
                                        TaskError.convertExceptionToAbortedReasonCode(e),
                                        normalizeExceptionMsg(e, "Failed to read buffer", null, 2));
                            }
                            mDataTaskResult.setAborted(true);

                        }
                        bytesRead = -1;
                    }
                    // The sample is added before the received counter is increased; -1 and 0 reads
                    // change neither.
                    if (bytesRead > 0) {

                        if (!wrappedUp) {
                            synchronized (synchObject) {
                                mDataTaskResult.getTaskStatistics().addInstaneousValue(bytesRead, (((FTPSimTaskResult) mDataTaskResult).getDataTransferStartTime() + mDataTaskResult.getElapsedMillis()), ((FTPSimTaskResult) mDataTaskResult).getDataTransferStartTime(), null);
                            }
                        }

                        ((FTPSimTaskResult) mDataTaskResult).setBytesReceived(((FTPSimTaskResult) mDataTaskResult).getBytesReceived() + bytesRead);
                    }
                }

            } catch (NullPointerException ex) {
                MLog.e(LOGTAG, "NPE (DL):" + MLog.stackTraceToString(ex));
                ex.printStackTrace();
                mDataTaskResult.stopTrackingElapsedTime();
                // As on the upload side, a failure is recorded only if the result is not already
                // aborted.
                if (!mDataTaskResult.isAborted()) {
                    mDataTaskResult.failedWithLocationReasonResult("003", "01", "Timed Out");
                    mDataTaskResult.setAborted(true);
                }
            } catch (Exception ex) {
                MLog.e(LOGTAG, "Exception (DL):" + MLog.stackTraceToString(ex));
                ex.printStackTrace();
                mDataTaskResult.stopTrackingElapsedTime();
                if (!mDataTaskResult.isAborted()) {
                    mDataTaskResult.failedWithLocationReasonResult("003",
                            TaskError.convertExceptionToAbortedReasonCode(ex),
                            normalizeExceptionMsg(ex, null, null, checkpoint));
                    mDataTaskResult.setAborted(true);
                }
            } finally {
                // The download duration, measured from the download thread's start time, becomes
                // the throughput denominator; downloadComplete is set even after a failure.
                long recordEndTime = System.currentTimeMillis();
                ((FTPSimTaskResult) mDataTaskResult).setDownloadThreadDuration((recordEndTime - ((FTPSimTaskResult) mDataTaskResult).getDownloadThreadStartTime()));
                downloadComplete = true;
                MLog.i(LOGTAG, "download thread finished");
            }

        });

        // Cleared before the timer is scheduled, so a flag left over from an earlier run cannot
        // stop the new loops.
        forcedTimeout = false;

        TimerTask timeoutTimerTask = new TimerTask() {

            @Override
            public void run() {
                // Runs on the Timer thread. It only sets flags and endMillis; the loops see the
                // flag on their next pass, and a blocked read ends through its socket timeout.
                MLog.d(LOGTAG, "@ forceTimeout triggered");
                forcedTimeout = true;
                endMillis = System.currentTimeMillis();
                if (markAbortedOnTimeout) {
                    mDataTaskResult.failedWithLocationReasonResult("019", "01", "Timed Out");
                }
            }

        };

        timeoutTimer = new java.util.Timer();

        // Fires once after the configured timeout in milliseconds.
        timeoutTimer.schedule(timeoutTimerTask, taskConfig.getTimeout());

        // One transfer start time is shared by both threads; each thread also gets its own start
        // time, taken just before it starts.
        mDataTaskResult.startTrackingElapsedTime();

        ((FTPSimTaskResult) mDataTaskResult).setDataTransferStartTime(System.currentTimeMillis());
        ((FTPSimTaskResult) mDataTaskResult).setUploadThreadStartTime(System.currentTimeMillis());
        uploadThread.start();

        ((FTPSimTaskResult) mDataTaskResult).setDownloadThreadStartTime(System.currentTimeMillis());
        downloadThread.start();


        // Polls the two completion flags every 100 ms, so wrap-up waits for the slower thread even
        // when the other one failed at once.
        Thread waitForThreadsThatStartsExecutionOfCallbacks = new Thread(() -> {
            while (true) {
                if (!downloadComplete || !uploadComplete) {
                    SystemClock.sleep(100);
                } else {
                    break;
                }
            }
        });
        waitForThreadsThatStartsExecutionOfCallbacks.start();

        try {
            // The join blocks runTestNow until both workers are done; an interrupt is ignored and
            // wrap-up goes ahead anyway.
            waitForThreadsThatStartsExecutionOfCallbacks.join();
        } catch (Exception e) {
            //ignore
        }

        MLog.d(LOGTAG, "finished waiting for threads");
        wrapUpTesting();
        return true;
    }

    /**
     * Records "000"/"03" with the server's disabled reason and then throws, so the caller's catch
     * handles the abort.
     */
    protected final void checkMediaServerEnabled() throws Exception {
        mDataTaskResult.setTaskStatus("Checking media server enabled status");

        if (!(mDataTaskResult.isMediaServerEnabled())) {
            mDataTaskResult.failedWithLocationReasonResult("000", "03", this.normalizeExceptionMsg(null, this.mDataTaskResult.getMediaServerDisabledReason(), null, getCheckpoint()));
            throw new MediaServerDisabledException(mDataTaskResult.getMediaServerDisabledReason());
        }
        MLog.d(LOGTAG, "Media server is enabled");
    }

    /**
     * The synchronized method plus the wrappedUp latch make sure only the first caller computes
     * and publishes results; any later call returns true at once.
     */
    protected synchronized final boolean wrapUpTesting() {
        MLog.d(LOGTAG, "wrapping up");

        if (this.wrappedUp) {
            return true;
        }

        this.wrappedUp = true;

        // Closes are only scheduled on the io scheduler, and this thread then pauses 1.5 seconds
        // before reading the results.
        this.clearSharedSendBuffer();

        this.closeConnections();
        MLog.d(LOGTAG, "sleeping: start");
        try {
            Thread.sleep(1500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        MLog.d(LOGTAG, "sleeping: end");
        Log.d(LOGTAG, "@ wrapUpTesting()");
        Log.i(LOGTAG, "downloadThreadDuration: " + ((FTPSimTaskResult) mDataTaskResult).getDownloadThreadDuration() + "  uploadThreadDuration: " + ((FTPSimTaskResult) mDataTaskResult).getUploadThreadDuration());

        // If the timer never fired, endMillis is still 0, which is below the start time, so the
        // current time becomes the end. For example, start 1000 and endMillis 0 gives end = now.
        if (endMillis < (((FTPSimTaskResult) mDataTaskResult).getDataTransferStartTime())) {
            endMillis = System.currentTimeMillis();
        }

        // A timeout is written here only if the result is not already aborted; the timer task may
        // already have recorded the same failure.
        if (!mDataTaskResult.isAborted()) {
            if (this.forcedTimeout && this.markAbortedOnTimeout) {
                mDataTaskResult.failedWithLocationReasonResult("019", "01", "Timed Out");
            }
        }
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }

        ((FTPSimTaskResult) mDataTaskResult).setDataTransferEndTime(this.endMillis);//time of thread finished, in millis

        // Elapsed seconds come from (end − start) / 1000. For example, start 1000 and end 31500
        // gives 30.5 s.
        if (forcedTimeout) {
            ((FTPSimTaskResult) mDataTaskResult).setDataTransferEndTime(this.endMillis);//time of thread finished, in millis
        }

        ((FTPSimTaskResult) mDataTaskResult).setDataTransferElapsedTime((((FTPSimTaskResult) mDataTaskResult).getDataTransferEndTime() - ((FTPSimTaskResult) mDataTaskResult).getDataTransferStartTime()) / (double) MILLIS_IN_SECOND);
        if (forcedTimeout) {

            MLog.d(LOGTAG, "**************\n" + "************** Timed out in " + ((FTPSimTaskResult) mDataTaskResult).getDataTransferElapsedTime() + " secs\n" + "**************");
        }
        ((FTPSimTaskResult) mDataTaskResult).setDownloadThroughput((((FTPSimTaskResult) mDataTaskResult).getDownloadThreadDuration() > 0L) ? ((((FTPSimTaskResult) mDataTaskResult).getBytesReceived() * 8L) / (double) ((FTPSimTaskResult) mDataTaskResult).getDownloadThreadDuration())
                : 0.0);
        ((FTPSimTaskResult) mDataTaskResult).setUploadThroughput((((FTPSimTaskResult) mDataTaskResult).getUploadThreadDuration() > 0L) ? (((((FTPSimTaskResult) mDataTaskResult).getBytesSent() * 8L) / (double) ((FTPSimTaskResult) mDataTaskResult).getUploadThreadDuration()))
                : 0.0);

        // Each throughput above is bytes × 8 / thread duration in ms, which is kilobits per
        // second; a duration of 0 gives 0.0. For example, 5,000,000 bytes in 10,000 ms gives
        // 4000.0. The check below fails the run with "020"/"80" if either direction lacks a
        // positive duration, byte count or throughput.
        if (!mDataTaskResult.isAborted()) {
            boolean zeroByteTransferred = (!(((FTPSimTaskResult) mDataTaskResult).getDownloadThreadDuration() > 0L && ((FTPSimTaskResult) mDataTaskResult).getBytesReceived() > 0L && !(((FTPSimTaskResult) mDataTaskResult).getDownloadThroughput() <= 0D)) || !(((FTPSimTaskResult) mDataTaskResult).getUploadThreadDuration() > 0L && ((FTPSimTaskResult) mDataTaskResult).getBytesSent() > 0L && !(((FTPSimTaskResult) mDataTaskResult).getUploadThroughput() <= 0D)));
            if (zeroByteTransferred) {
                mDataTaskResult.failedWithLocationReasonResult("020", "80", "No measured throughput");
            }
        }

        // VTA and TS initiators pass on not being aborted alone; other runs must also reach both
        // the upload and download throughput targets.
        if (isVTAInitiator() || isTSInitiator()) {
            mDataTaskResult.setPass(!mDataTaskResult.isAborted());
        } else {
            mDataTaskResult.setPass(
                    !mDataTaskResult.isAborted() && ((FTPSimTaskResult) mDataTaskResult).getUploadThroughput() >= ((FTPSimTaskResult) mDataTaskResult).getUploadTarget() && ((FTPSimTaskResult) mDataTaskResult).getDownloadThroughput() >= ((FTPSimTaskResult) mDataTaskResult).getDownloadTarget());
        }

        mDataTaskResult.finalizeResults();
        ((FTPSimTaskResult) mDataTaskResult).setMediaserverDns_ftpSimDL(mediaserverDns_ftpSimDL);
        ((FTPSimTaskResult) mDataTaskResult).setMediaserverDns_ftpSimUL(mediaserverDns_ftpSimUL);
        ((FTPSimTaskResult) mDataTaskResult).setMediaserverIpAddress_ftpSimDL(mediaserverIpAddress_ftpSimDL);
        ((FTPSimTaskResult) mDataTaskResult).setMediaserverIpAddress_ftpSimUL(mediaserverIpAddress_ftpSimUL);

        // UMX runs notify the parent class; otherwise the result is exported into an FTPResult and
        // stored on the test.
        if (super.isUmxTest()) {
            super.onUmxTaskFinished();
        } else {
            FTPResult result = new FTPResult();
            ((FTPSimTaskResult) mDataTaskResult).export(result);
            test.setTestResult(result);
            Log.e(LOGTAG, test.getTestResult().toString());
        }


        // Ends the subscription made by startTesting; on the doTest path this field is null, so
        // nothing is disposed.
        if (disposable != null) {
            disposable.dispose();
        }
        return true;
    }

    protected boolean isTaskTimedOut() {
        // Once elapsed milliseconds exceed the configured timeout, the latch keeps this true on
        // every later call.
        if (this.timedOut) {
            return true;
        } else {
            boolean timedOutNow = mDataTaskResult.getElapsedMillis() > taskConfig.getTimeout();
            this.timedOut = timedOutNow;
            return timedOutNow;
        }
    }

    /**
     * @return zero if the remaining time is at least the default socket timeout, otherwise the remaining time (at least 1)
     */
    protected int getUpdatedSoTimeout() {
        // Example with a 30000 ms timeout and a 10000 ms default: at 25000 ms elapsed it returns
        // 5000; at 10000 ms elapsed, 20000 ≥ 10000, so it returns 0; at 31000 ms it returns 1,
        // because setSoTimeout treats 0 as infinite.
        int timeleft = (int) (this.taskConfig.getTimeout() - mDataTaskResult.getElapsedMillis());
        if (timeleft >= taskConfig.getTcpSoTimeout()) {
            //the default timeout is not more than our timeleft, so return 0
            return 0;
        } else if (timeleft <= 0) {
            return 1; // zero is infinite
        } else {
            return timeleft;
        }

    }

    protected synchronized void closeConnections() {
        // Only the first call closes anything; later calls return at once.
        if (this.closedConnections) {
            return; // already closed
        }

        this.closedConnections = true;
        int count = 0;
        // Takes a snapshot of the four references with matching names, so each asynchronous close
        // works on the object as it was before the fields are set to null below.
        final FtpConnection[] conns = new FtpConnection[4];
        conns[count++] = this.downloadDataConnection;
        conns[count++] = this.downloadControlConnection;
        conns[count++] = this.uploadDataConnection;
        conns[count++] = this.uploadControlConnection;

        String[] names = new String[4];
        count = 0;
        names[count++] = "downloadDataConnection";
        names[count++] = "downloadControlConnection";
        names[count++] = "uploadDataConnection";
        names[count++] = "uploadControlConnection";

        for (count = 0; count < conns.length; count++) {
            final FtpConnection conn = conns[count];
            final String name = names[count];

            // Each close runs on the io scheduler, so a slow close cannot block wrap-up. Null
            // connections, such as a data connection that was never opened, are skipped.
            Schedulers.io().scheduleDirect(() -> {
                if (conn != null) {
                    try {
                        conn.close();
                        MLog.i(LOGTAG, "closed " + name);
                    } catch (Exception e) {
                        e.printStackTrace();
                        MLog.e(LOGTAG, "Exception closing "
                                + name + ":" + MLog.stackTraceToString(e));
                    }
                }
            });
        }

        // The fields are set to null at once, while the scheduled closes still hold their own
        // references.
        this.downloadDataConnection = null;
        this.downloadControlConnection = null;
        this.uploadDataConnection = null;
        this.uploadControlConnection = null;
    }

    @Override
    public Bundle getDisplayableMetrics() {
        // Percent done is bytes × 100 / expected. For example, 2,500,000 of 10,000,000 bytes sent
        // gives 25; no bytes sent gives 0.
        int pctSend = (int) (((FTPSimTaskResult) mDataTaskResult).getBytesSent() > 0 ? (100 * ((FTPSimTaskResult) mDataTaskResult).getBytesSent()) / this.expectedTotalBytesSent : 0);

        int pctRecv = (int) (((FTPSimTaskResult) mDataTaskResult).getBytesReceived() > 0 ? (100 * ((FTPSimTaskResult) mDataTaskResult).getBytesReceived()) / this.expectedTotalBytesReceived : 0);

        // Shows the slower direction or the share of the timeout used, whichever is larger. For
        // example, 25% sent, 40% received and 12 s of a 30 s timeout gives max(25, 40) = 40.
        int progress = Math.min(pctRecv, pctSend);
        int c = (int) (100 * (mDataTaskResult.getElapsedMillis() * 1.0) / Double.parseDouble(String.valueOf(taskConfig.getTimeout())));
        int maxProgress = Math.max(progress, c);

        String status = "Sent " + pctSend + "%; Received " + pctRecv + "%";

        Bundle metrics = new Bundle();
        metrics.putString(UmxStatus.DISPLAYABLE_TASK_NAME, this.taskConfig.getTaskName());
        metrics.putString(UmxStatus.DISPLAYABLE_TASK_TYPE, this.taskConfig.getTaskType());
        metrics.putInt(UmxStatus.DISPLAYABLE_TASK_PROGRESS, maxProgress);
        metrics.putString(UmxStatus.DISPLAYABLE_TASK_STATUS_MESSAGE, status);

        metrics.putLong(UmxStatus.DISPLAYABLE_BYTES_TRANSFERRED_UL, ((FTPSimTaskResult) mDataTaskResult).getBytesSent());
        metrics.putLong(UmxStatus.DISPLAYABLE_BYTES_TRANSFERRED_DL, ((FTPSimTaskResult) mDataTaskResult).getBytesReceived());

        // Throughput is recomputed from the current counters on every call, with the same formula
        // as wrap-up, so the live display stays current.
        metrics.putLong(UmxStatus.DISPLAYABLE_BYTES_TRANSFERRED_UL, ((FTPSimTaskResult) mDataTaskResult).getBytesSent());
        metrics.putLong(UmxStatus.DISPLAYABLE_BYTES_TRANSFERRED_DL, ((FTPSimTaskResult) mDataTaskResult).getBytesReceived());
        ((FTPSimTaskResult) mDataTaskResult).setDownloadThroughput((((FTPSimTaskResult) mDataTaskResult).getDownloadThreadDuration() > 0L) ? ((((FTPSimTaskResult) mDataTaskResult).getBytesReceived() * 8L) / (double) ((FTPSimTaskResult) mDataTaskResult).getDownloadThreadDuration())
                : 0.0);

        ((FTPSimTaskResult) mDataTaskResult).setUploadThroughput((((FTPSimTaskResult) mDataTaskResult).getUploadThreadDuration() > 0L) ? (((((FTPSimTaskResult) mDataTaskResult).getBytesSent() * 8L) / (double) ((FTPSimTaskResult) mDataTaskResult).getUploadThreadDuration()))
                : 0.0);


        metrics.putString(UmxStatus.DISPLAYABLE_INSTANTANEOUS_THROUGHPUT_EX, "UL: " + ((FTPSimTaskResult) mDataTaskResult).getUploadThroughput() + "  DL: " + (float) ((FTPSimTaskResult) mDataTaskResult).getDownloadThroughput());
        // The whole result object is put into the bundle, so callers can read every field, not
        // just the display values.
        metrics.putSerializable(Constants.KEY_TASK_RESULT, (FTPSimTaskResult) mDataTaskResult);
        return metrics;
    }

    protected String selectRemotePath(String defaultRemotepath, String modifiedRemotepath) {
        String remotePathToUse = defaultRemotepath;

        // A non-empty modified path wins; a null or empty one falls back to the default.
        if (modifiedRemotepath != null && !modifiedRemotepath.isEmpty()) {
            remotePathToUse = modifiedRemotepath;
        }
        return remotePathToUse;
    }

    public void setMediaserverVersionInfo(DMSServerVersionInfo info) {
        // Only logs the info as JSON at info level; nothing is stored on this executor.
        logObjectAsJson('i', "media server info", info);

    }

    @Override
    public boolean validateConfig(Config c) {
        // Accepts any config without checking it.
        return true;
    }

    @Override
    public boolean checkTimeout() {
        // Always returns false; this executor's timeout comes from the Timer set up in runTestNow.
        return false;
    }
}
