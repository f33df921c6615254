package com.jalririx.umx.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jalririx.ts.core.logging.MLog;
import com.jalririx.ts.core.test.TestExecutor;
import com.jalririx.umx.models.DMSServerVersionInfo;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.InetAddress;

/**
 * Base class of the task executors. Tasks' executors are different for different tests
 * and are provided by the subclasses.
 */
public abstract class MtaTestExecutor extends TestExecutor {

	/**
	 * Logs that the execution of the test started.
	 */
	protected void testDidStart() {
		MLog.i(LOGTAG, "Test started");
	}

	/**
	 * Logs that the execution of the test finished.
	 */
	protected void testDidFinish() {
		MLog.i(LOGTAG, "Test finished");
	}

	/**
	 * Logs that the user cancelled the test.
	 */
	protected void testDidCancel() {
		MLog.i(LOGTAG, "User cancelled the test");
	}

	/**
	 * Fetches the wrapper of the task metrics as read-only
	 * 
	 * @return Bundle
	 */
	public abstract Bundle getDisplayableMetrics();

	public abstract String getRemotePath();

	/**
	 * Returns task result object.
	 */
	public abstract TaskResult getTaskResult();

	/**
	 * Sets configurations for this task before it starts.
	 * 
	 * @param taskParams the task parameters
	 */
	public abstract void setupConfigurations(Bundle taskParams);

	/**
	 * Starts task execution.
	 */
	public abstract void startTesting();

	/**
	 * Runs doTest on an io thread. An error fails the task at the given location and still wraps
	 * it up, so the runner hears that it ended.
	 */
	protected Disposable runTestFailingOnError(String location, Runnable wrapUpTesting) {
		return doTest(null).subscribeOn(Schedulers.io()).subscribe(b -> { }, e -> {
			MLog.e(LOGTAG, "Test failed: " + e);
			getTaskResult().failedWithLocationReasonResult(location, TaskError.ABORTED_REA_CATCH_ALL, String.valueOf(e.getMessage()));
			wrapUpTesting.run();
		});
	}

	/**
	 * Wrapper for user cancel task
	 */
	public abstract void userCancelTask();

	/**
	 * Initializes media server related info from task level
	 * 
	 * @param ipAddress the server's address
	 * @param url the server's hostname
	 * @param serverInetAddress the resolved server address
	 * @param dmsServerInfo the server's version info
	 * @param dmsVerSupportedByUds whether the server version is supported
	 */
	public abstract void setMediaServer(String ipAddress, String url, InetAddress serverInetAddress, DMSServerVersionInfo dmsServerInfo, boolean dmsVerSupportedByUds);
	
	/**
	 * Called before the task is started. Override this function if you need the startup context.
	 *
	 * @param startupCtx the startup context of the task
	 */
	public void onUmxTaskStarting(StartupCtx startupCtx) {
	}

	/**
	 * Enables or disables the one-second bin statistics.
	 * 
	 * @param enabled whether one-second bins are enabled
	 */
	public abstract void setOneSecondBinEnabled(boolean enabled);

	/**
	 * Lets the Task Daemon know that the test has finished by sending a local broadcast.
	 */
	protected void onUmxTaskFinished() {
		// The action string must match exactly the one the receiving daemon registers for, or the
		// completion notice is lost.
		Intent intent = new Intent("!3_action_notify_task_complete");
		LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
	}

	/**
	 * When true, the task was started through the Umx or VTA interface; when false, through the TS
	 * interface. setUmxTest logs which one.
	 */
	private boolean umxTest;

	/**
	 * @return the umxTest
	 */
	public boolean isUmxTest() {
		return umxTest;
	}

	/**
	 * @param umxTest the umxTest to set
	 */
	public void setUmxTest(boolean umxTest) {
		this.umxTest = umxTest;
		MLog.i(LOGTAG, this.umxTest ? "Umx or VTA interface" : "TS interface");
	}

	/**
	 * Holds an exception for subclasses to report; this class never reads or writes it.
	 */
	protected Exception exceptionToReport;

	public MtaTestExecutor(Context context, int categoryId) {
		super(context, categoryId);
	}

	public float getElapsedSeconds() {
		// Returns 0 before a result object exists.
		if (getTaskResult() != null) {
			return getTaskResult().getElapsedSeconds();
		}
		else
			return (float) 0;
	}

	/**
	 * Does nothing here; subclasses override this if they hold resources.
	 */
	public void destroy() {

	}
}
