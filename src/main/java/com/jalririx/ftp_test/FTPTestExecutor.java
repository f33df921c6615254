/*
 * Runs an FTP throughput test as an abstract base whose subclass supplies the transfer in
 * runTestNow and the byte count in getBytesTransferred. One of the setupConfigurations overloads
 * must run first, because it creates mDataTaskConfig and mDataTaskResult, which every other method
 * reads. doTest builds an Observable that prepares the result, calls runTestNow, then
 * wrapUpTesting. Subclasses call commonTestSetup, which checks the media server, opens the control
 * connection, optionally asks the server for the file size and opens the data connection,
 * recording a failure location before rethrowing any error. The lazily created FtpClient, both
 * connections and the wrappedUp and closedConnection flags are shared, so wrap-up and connection
 * closing happen at most once.
 */
package com.jalririx.ftp_test;

import android.content.Context;
import android.os.Bundle;

import com.jalririx.ts.core.logging.MLog;
import com.jalririx.ts.core.test.Config;
import com.jalririx.umx.models.Constants;
import com.jalririx.umx.task.MediaServerDisabledException;
import com.jalririx.umx.task.MtaDataTestExecutor;
import com.jalririx.umx.task.StartupCtx;
import com.jalririx.umx.task.TaskError;
import com.jalririx.umx.task.TaskResult;
import com.jalririx.umx.ui.UmxStatus;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public abstract class FTPTestExecutor extends MtaDataTestExecutor {
	
	/**
	 * Set by startTesting and disposed in the finally block of wrapUpTesting.
	 */
	private Disposable disposable;
	private FtpClient ftpClient;
	protected FtpConnection controlConnection;
	protected FtpConnection dataConnection;
	/**
	 * Set before any close is attempted, so a close that throws is not retried by a later call.
	 */
	private boolean closedConnection = false;
	/**
	 * Copied from the task config; when true, wrapUpTesting marks a timed-out transfer that fell
	 * short of totalBytes as failed.
	 */
	protected boolean markAbortedOnTimeout = false;
	private boolean wrappedUp = false;
	/**
	 * Latched to true by isTaskTimedOut and never reset here, so once a timeout is seen every
	 * later check reports it.
	 */
	private boolean timedOut = false;
	
	public FTPTestExecutor(Context context, int serialId) {
		super(context, serialId);
	}

	@Override
	public void setupConfigurations(Bundle bundle) {
		super.setUmxTest(true);
		mDataTaskConfig = new FTPTaskConfig();
		mDataTaskConfig.importFrom(bundle);
		mDataTaskResult = new FTPTaskResult((FTPTaskConfig)mDataTaskConfig, LOGTAG);
		markAbortedOnTimeout = mDataTaskConfig.isMarkAbortedOnTimeout();
		MLog.i(LOGTAG, "markAbortedOnTimeout:"+markAbortedOnTimeout);
	}
	
	/**
	 * FTPConfig path, used by doTest: flags the run as not a UMX test, so wrapUpTesting exports an
	 * FTPResult to the test instead.
	 */
	private void setupConfigurations(FTPConfig config) {
		super.setUmxTest(false);
		mDataTaskConfig = new FTPTaskConfig();
		((FTPTaskConfig)mDataTaskConfig).importFrom(config);
		logObjectAsJson('i', "taskConfig", mDataTaskConfig);
		mDataTaskResult = new FTPTaskResult((FTPTaskConfig)mDataTaskConfig, LOGTAG);
		markAbortedOnTimeout = mDataTaskConfig.isMarkAbortedOnTimeout();
		MLog.i(LOGTAG, "markAbortedOnTimeout:"+markAbortedOnTimeout);
	}
	
	@Override
	public String getRemotePath() {
		return mDataTaskConfig.getRemotePath();
	}
	
	@Override
	public void setOneSecondBinEnabled(boolean enabled) {
		mDataTaskResult.getTaskStatistics().setEnabled(enabled);
		MLog.i(LOGTAG, "setOneSecondBinEnabled:"+enabled);
	}
	
	/**
	 * Synchronized lazy creation gives every caller the same client; wrapUpTesting reads the field
	 * directly and skips the response code if no client was ever made.
	 */
	protected synchronized FtpClient getFtpClient() {
		if (ftpClient == null) {
			ftpClient = new FtpClient();
		}
		return ftpClient;
	}

	@Override
	public TaskResult getTaskResult() {
		return mDataTaskResult;
	}

	@Override
	public float getElapsedSeconds() {
		return mDataTaskResult.getElapsedSeconds();
	}
	
	protected abstract long getBytesTransferred();
	protected abstract boolean runTestNow();

	@Override
	public boolean validateConfig(Config config) {
		return true;
	}

	@Override
	public Observable<Boolean> doTest(Config config) {
		if (config instanceof FTPConfig) {
			setupConfigurations((FTPConfig)config);
		}
		// The emitted and mapped values are ignored: the chain only orders prepare, runTestNow and
		// wrapUpTesting, and always ends with true.
		return Observable.create((emitter) -> {
			mDataTaskResult.prepare2startTest(false);
			mDataTaskConfig.prepare2startTest(mDataTaskResult.getMediaServerName(), mDataTaskResult.getMediaServerIp());
			emitter.onNext(true);
			emitter.onComplete();
		})
		.map((started) -> {
			return runTestNow();
		})
		.map((ran) -> {
			return wrapUpTesting();
		})
		.doOnDispose(() -> {
			log.d5("onCancelled");
		});
	}
	
	@Override
	public void startTesting() {
		MLog.d(LOGTAG, "startTesting");
		// Location "004" for an FTP_UPLOAD task type, "003" for any other, the same mapping
		// wrapUpTesting uses for timeouts.
		disposable = runTestFailingOnError("FTP_UPLOAD".equalsIgnoreCase(mDataTaskResult.getTaskType()) ? "004" : "003", this::wrapUpTesting);
	}
	
	@Override
	public void userCancelTask() {
		MLog.i(LOGTAG, "userCancelTask");
		if (mDataTaskResult != null) {
			mDataTaskResult.userCancelTask();
		}
	}
	
	@Override
	public void onUmxTaskStarting(StartupCtx startupCtx) {
		super.onUmxTaskStarting(startupCtx);
		mDataTaskResult.getTaskDebugger().addMessage("impl", "RxJava");
	}
	
	protected final boolean isWrappedUp() {
		return wrappedUp;
	}
	/**
	 * The result is marked failed at location "000", reason "03", before the exception is thrown,
	 * so callers see an already aborted result.
	 */
	protected final void checkMediaServerEnabled() throws Exception {
		mDataTaskResult.setTaskStatus("Checking media server enabled status");
		if (!mDataTaskResult.isMediaServerEnabled()) {
			mDataTaskResult.failedWithLocationReasonResult("000",
					"03",
					normalizeExceptionMsg(null, mDataTaskResult.getMediaServerDisabledReason(), null, getCheckpoint()));
			throw new MediaServerDisabledException(mDataTaskResult.getMediaServerDisabledReason());
		}
		MLog.d(LOGTAG, "Media server enabled");
	}
	/**
	 * On failure, the checkpoint is taken from the client's failed location and the result is
	 * failed at "001" before rethrowing, which stops commonTestSetup.
	 */
	protected final void establishControlConnection(String remotePath) throws Exception {
		FtpClient ftpClient = getFtpClient();
		try {
			controlConnection = ftpClient.getControlConnection(remotePath,
					mDataTaskResult.getMediaServerName(),
					((FTPTaskConfig)mDataTaskConfig).getUser(),
					((FTPTaskConfig)mDataTaskConfig).getPassword(),
					mDataTaskResult.getStreamId(),
					((FTPTaskConfig)mDataTaskConfig).getCtrConnectTimeout(true),
					((FTPTaskConfig)mDataTaskConfig).getCtrSoTimeout(true));
			MLog.d(LOGTAG, "established control connection");
		} catch (Exception e) {
			setCheckpoint(ftpClient.getLocationFailed());
			mDataTaskResult.failedWithLocationReasonResult("001",
					TaskError.convertExceptionToAbortedReasonCode(e),
					normalizeExceptionMsg(e, "Failed establishing control connection", null, getCheckpoint()));
			throw e;
		}
	}
	/**
	 * Elapsed time starts before the control connection is opened, so connection setup counts
	 * toward both the timeout and the throughput.
	 */
	protected final void commonTestSetup(FtpClient.Type type) throws Exception {
		FtpClient ftpClient = getFtpClient();
		ftpClient.setFileTransferMode(((FTPTaskConfig)mDataTaskConfig).getTransferMode());
		MLog.d(LOGTAG, "fileTransferMode:"+((FTPTaskConfig)mDataTaskConfig).getTransferMode().name());
		
		setCheckpoint(10);
		
		totalBytes = ((FTPTaskConfig)mDataTaskConfig).getBytesToTransfer();
		
		String remotePath = getRemotePathWithIpIfPossible();
		MLog.d(LOGTAG, "Resolved remote path "+getRemotePath()+" to "+remotePath);
		
		checkMediaServerEnabled();

		mDataTaskResult.startTrackingElapsedTime();
		
		mDataTaskResult.setTaskStatus("Establishing control connection");
		establishControlConnection(remotePath);
		
		// A configured size of zero or less means the size is asked from the server; for example,
		// config 0 and a reply "213 1000" give totalBytes 1000.
		if (totalBytes <= 0) {
			mDataTaskResult.setTaskStatus("Getting file size from server");
			try {
				// Passes the configured path, not the IP-resolved one; getFileSize drops the first
				// path segment either way.
				totalBytes = FTPUtil.getFileSize(controlConnection, mDataTaskConfig.getRemotePath());
			} catch (Exception e) {
				setCheckpoint(ftpClient.getLocationFailed());
				mDataTaskResult.failedWithLocationReasonResult("001",
						TaskError.convertExceptionToAbortedReasonCode(e),
						normalizeExceptionMsg(e, "Failed to get file size from server", null, getCheckpoint()));
				throw e;
			}
			MLog.d(LOGTAG, "Successfully retrieved file size from server");
		}
		MLog.d(LOGTAG, "totalBytes to transfer:"+totalBytes);
		
		mDataTaskResult.setTaskInitialized(true);

		mDataTaskResult.setTaskStatus("Establishing data connection");
		establishDataConnection(type);
	}
	protected final void establishDataConnection(FtpClient.Type type) throws Exception {
		FtpClient ftpClient = getFtpClient();
		try {
			// Uses the base TCP timeouts, whereas the control connection uses the FTP-specific
			// control timeouts.
			dataConnection = ftpClient.getDataConnection(controlConnection,
					type, null,
					mDataTaskConfig.getTcpConnectTimeout(),
					mDataTaskConfig.getTcpSoTimeout());
			MLog.d(LOGTAG, "established data connection");
		} catch (Exception e) {
			setCheckpoint(ftpClient.getLocationFailed());
			mDataTaskResult.failedWithLocationReasonResult("002",
					TaskError.convertExceptionToAbortedReasonCode(e),
					normalizeExceptionMsg(e, "Failed establishing data connection", null, getCheckpoint()));
			throw e;
		}
	}
	
	/**
	 * Synchronized and run once: the first call does the work, and any later call returns true at
	 * once.
	 */
	protected final synchronized boolean wrapUpTesting() {
		MLog.d(LOGTAG, "wrapping up");
		if (wrappedUp) {
			return true;
		}
		wrappedUp = true;
		clearSharedSendBuffer();
		if (ftpClient != null) {
			((FTPTaskResult)mDataTaskResult).setLastFTPResponseCode(ftpClient.getLastFTPResponseCode());
		}
		
		try {
			// Connections are closed before the timer stops, so closing time is included in
			// elapsed seconds.
			closeConnection();
			mDataTaskResult.stopTrackingElapsedTime();
			mDataTaskResult.setBytesTransferred(getBytesTransferred());
			// Fails the result only if a timeout was seen, marking is enabled, no failure is
			// recorded yet and bytes are short; for example, 500 of 1000 bytes after a timeout
			// gives reason "01".
			if (timedOut && markAbortedOnTimeout && !mDataTaskResult.isAborted() && (getBytesTransferred() < totalBytes)) {
				final String location = "FTP_UPLOAD".equalsIgnoreCase(mDataTaskResult.getTaskType()) ? "004" : "003";
				mDataTaskResult.failedWithLocationReasonResult(location, "01", "Timed Out");
			}
			// Bits over seconds times 1000, i.e. kilobits per second: 1,000,000 bytes in 2 s gives
			// 8,000,000 / 2000 = 4000; zero elapsed yields infinity or NaN, reset to 0 below.
			double throughput = getBytesTransferred() * 8.0f / (getElapsedSeconds() * 1000.0f);
			if (Double.isInfinite(throughput) || Double.isNaN(throughput)) {
		 		throughput = 0.0f;
		 	}
			mDataTaskResult.setMeasured(throughput);
			// Zero throughput with no recorded failure is reported as reason "98" at whatever
			// location the result already holds.
			if (throughput == 0.0f && !mDataTaskResult.isAborted()) {
				mDataTaskResult.failedWithLocationReasonResult(mDataTaskResult.getAbortedLocation(),
						"98",
						"Connection hung. No exception occurred.");
			}
			// Passing needs no failure and throughput strictly above the target; equal to the
			// target fails.
			boolean pass = !mDataTaskResult.isAborted() && throughput > mDataTaskConfig.getTarget();
			mDataTaskResult.setPass(pass);
			mDataTaskResult.finalizeResults();
			
	 		if (super.isUmxTest()) {
	 			super.onUmxTaskFinished();
	 		} else {
	 			FTPResult result = new FTPResult();
	 			((FTPTaskResult)mDataTaskResult).export(result);
	 			test.setTestResult(result);
	 		}
		} finally {
			// In finally, so the subscription is disposed even if finalizing or exporting the
			// result throws.
			if (disposable != null) {
				disposable.dispose();
			}
		}
 		return true;
	}
	
	protected boolean isTaskTimedOut() {
		// Compares elapsed milliseconds with the configured timeout; for example, timeout 10000
		// and elapsed 10000 already count as timed out.
		if ((timedOut == true) || (mDataTaskResult.getElapsedMillis() >= ((FTPTaskConfig)mDataTaskConfig).getTimeout())) {
			timedOut = true;
			return true;
		} else {
			return false;
		}
	}
	
	protected int getUpdatedSoTimeout() {
		// With timeout 10000 and TCP socket timeout 5000: elapsed 8000 gives 2000, elapsed 3000
		// gives 7000 and so 0, elapsed 12000 gives -2000 and so 1.
		int updatedSoTimeout = (int)(((FTPTaskConfig)mDataTaskConfig).getTimeout() - mDataTaskResult.getElapsedMillis());
		if (updatedSoTimeout >= mDataTaskConfig.getTcpSoTimeout()) { // The remaining FTP timeout is not shorter than the TCP socket timeout, so no change to the socket timeout
			updatedSoTimeout = 0; // 0 means the socket timeout is left unchanged
		} else if (updatedSoTimeout <= 0) {
			updatedSoTimeout = 1; // If the remaining FTP timeout is less than or equal to zero, set it to 1ms
		} // else the remaining FTP timeout is shorter than the socket timeout and is used as is
		
		return updatedSoTimeout;
	}
	
	/**
	 * Data is closed before control, each in its own try, so a failure closing data still lets
	 * control close.
	 */
	protected synchronized void closeConnection() {
		if (closedConnection) {
			return;
		}
		closedConnection = true;
		try {
			if (dataConnection != null) {
				dataConnection.close();
				dataConnection = null;
				MLog.d(LOGTAG, "closed data connection");
			}
		} catch (Exception e) {
			e.printStackTrace();
			MLog.d(LOGTAG, "Error closing data connection:"+e.getMessage());
		}
		try {
			if (controlConnection != null) {
				controlConnection.close();
				controlConnection = null;
				MLog.d(LOGTAG, "closed control connection");
			}
		} catch (Exception e) {
			e.printStackTrace();
			MLog.d(LOGTAG, "Error closing control connection:"+e.getMessage());
		}
	}

	@Override
	public Bundle getDisplayableMetrics() {
		Bundle bundle = new Bundle();
		long elapsedMillis = mDataTaskResult.getElapsedMillis();
		long bytesTransferred = getBytesTransferred();
		// Progress is the larger of byte and time percentages; 250 of 1000 bytes at 6000 of a
		// 10000 ms timeout shows 60.
		int testProgress = (int)(totalBytes > 0 ? (100 * bytesTransferred / totalBytes) : 0);
		int timeProgress = (int)(100 * (double)elapsedMillis / (double)((FTPTaskConfig)mDataTaskConfig).getTimeout());
		// Bits per millisecond, numerically kilobits per second; the same mean value is reported
		// as instantaneous throughput too.
		double meanThroughput = (elapsedMillis == 0) ? 0.0f : (bytesTransferred * 8.0) / (double)elapsedMillis;
		bundle.putString(UmxStatus.DISPLAYABLE_TASK_NAME, mDataTaskConfig.getTaskName());
		bundle.putString(UmxStatus.DISPLAYABLE_TASK_TYPE, mDataTaskConfig.getTaskType());
		bundle.putInt(UmxStatus.DISPLAYABLE_TASK_PROGRESS, Math.max(testProgress, timeProgress));
		bundle.putLong(UmxStatus.DISPLAYABLE_BYTES_TRANSFERRED, bytesTransferred);
		bundle.putDouble(UmxStatus.DISPLAYABLE_INSTANTANEOUS_THROUGHPUT, meanThroughput);
		bundle.putDouble(UmxStatus.DISPLAYABLE_MEAN_THROUGHPUT, meanThroughput);
    	bundle.putSerializable(Constants.KEY_TASK_RESULT, mDataTaskResult);
		return bundle;
	}
	
	@Override
	public boolean checkTimeout() {
		return false;
	}
}
