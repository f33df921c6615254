/*
 * Runs a timed web-page load test. A worker thread first sends a preflight GET with a bounded
 * wait. On success, the page loads either in the supplied WebView, with work posted to mHandler,
 * or in a separate companion app launched by intent, whose results come back through a broadcast
 * receiver. WebView callbacks record navigation times, count resources by file extension and arm a
 * grace timer after each page finish so that redirects can restart it, while a repeating
 * force-timeout timer aborts slow loads. The ending paths lead to wrapUpTesting, which runs once,
 * checks the timestamps, computes load time, pass/fail and received bytes, then signals the
 * simultaneous-task helper or broadcasts the results bundle; setHandler must be called before
 * startTesting because a passed preflight posts to mHandler.
 */
package com.elvevia.datumandroid.tasks.tasklogic;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.TrafficStats;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elvevia.datumandroid.DatumAndroidApplication;
import com.elvevia.datumandroid.tasks.config.WebTaskConfig;
import com.elvevia.datumandroid.tasks.result.WebBrowserTaskResult;
import com.elvevia.datumandroid.tasks.services.FragmentCompatibleTaskRunnerService;
import com.elvevia.datumandroid.tasks.tasklogic.androiddialerutils.NtpUtils;
import com.elvevia.datumandroid.utils.MetricUtils;
import com.elvevia.datumandroid.utils.MiscUtils;
import com.elvevia.datumandroid.utils.StringUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

public class FragmentCompatibleWebBrowserTask extends Task
{
	private static final String LOGTAG = "WebBrowserTask";

	/**
	 * Supplies the package manager, registers and unregisters the companion receiver, and starts
	 * the companion activity.
	 */
	private Activity parentActivity;

	private WebTaskConfig taskConfig;

	/**
	 * All WebView work, including the page load and the stop/clear steps, is posted here rather
	 * than run on the timer or preflight threads.
	 */
	private Handler	mHandler;

	WebView					webView;
	/**
	 * Filled by onPageStarted and loadPage and copied into the display bundle; startTesting
	 * recreates it and loadPage clears it.
	 */
	Vector<String>			browserStatusMessages;
	/**
	 * True selects the in-process WebView, false selects the companion app; it also decides
	 * whether wrap-up unregisters the receiver.
	 */
	boolean					showWebView	= false;
	/**
	 * Parsed from the "timeout" string; it bounds the preflight wait and is the threshold
	 * hasTimedout compares against.
	 */
	private long			timeoutMillis = 0l;

	/**
	 * Sync-based wall-clock millis of the first page finish; if no finish happens, wrap-up sets it
	 * to the task end time.
	 */
	private long    webPageLoadTime;
	private long	webTaskEndTime;

	private long totalBytesDownloaded;
	/**
	 * System.nanoTime at startTesting, the baseline that wrap-up uses to reject missing or earlier
	 * load timestamps.
	 */
	long			startBrowserTestTimestampNanos	= 0;
	boolean			wrappedUp			= false;
	/**
	 * Both are System.nanoTime values in the WebView path; in the companion path they are copied
	 * from the broadcast extras.
	 */
	long			taskStartTime		= 0L;
	long			webFinishTime		= 0L;
	/**
	 * Seconds from taskStartTime to the first page start (navigating) and to the latest page start
	 * (navigated).
	 */
	double			webNavigating		= 0.0;
	double			webNavigated		= 0.0;
	/**
	 * Target in seconds, derived at wrap-up from the "target" parameter in milliseconds, e.g.
	 * "5000" gives 5.0.
	 */
	double			targetSeconds;

	/**
	 * -1 means no preflight response was obtained, including the bounded wait running out.
	 */
	int returnCode = -1;
	boolean			passedPreflight	= true;
	double			totalWebPageLoadTime = 0.0;
	boolean			firstResourceLoaded	= false;
	/**
	 * Counts page starts including redirects; the first start is treated differently from the
	 * later ones.
	 */
	int				onPageStartedCount	= 0;
	int				onLoadResourceCount	= 0;
	Timer				forceTimeoutTimer	= null;
	Timer				pageFinishedGracePeriodTimer	= null;
	int oldStatusSize = 0;
	String userAgentString = "";
	String taskParameterUrl = "";
	/**
	 * Percent shown to the user; the chrome client, taskDidFinish and getDisplayableMetrics each
	 * raise or set it.
	 */
	int taskProgress = 0;
	private String websiteUrl;
	private String browserVer;
	private String preflightStatusMessage;
	/**
	 * Matched with endsWith against the lower-cased resource URL, so a URL ending in a query
	 * string matches none of them.
	 */
	private String[]	soundFileFormats	= { ".wav", ".aiff", ".au", ".mp3" };
	private String[]	imageFileFormats	= { ".gif", ".png", ".jpg", ".jpeg", ".webp" };
	private String[]	styleFileFormats	= { ".css" };
	private String[]	jsFileFormats		= { ".js" };

	/**
	 * Per-category resource counts incremented by onLoadResource and reported in the results
	 * bundle.
	 */
	private int				soundObjects;
	private int				imageObjects;
	private int				styleObjects;
	private int				jsObjects;

	/**
	 * Set while taskDidFinish sleeps out the remaining delay after an abort; getElapsedSeconds and
	 * the status message depend on it.
	 */
	private boolean terminatingOnAbort;
	/**
	 * Browser progress is copied only when no delay-after-task is set; otherwise the delay-based
	 * progress in getDisplayableMetrics and taskDidFinish drives it.
	 */
	private WebChromeClient myWebChromeClient = new WebChromeClient() {
		public void onProgressChanged(WebView view, int progress)
		{
			if (taskConfig.getDelayAfterTask() <= 0l)
				taskProgress = progress;
		}
	};

	private WebViewClient myWebViewClient = new WebViewClient() {
		public void onReceivedError( WebView webview, int errorCode, String description, String failingUrl )
		{
			Log.d(LOGTAG, "onReceivedError: " + description + " [errorCode]" + errorCode);

			// Only an error for the first URL seen by onPageStarted aborts the task, with location
			// "009" and reason "62"; errors for other URLs are only logged.
			if (failingUrl != null && failingUrl.equals(websiteUrl))
			{
				failedWithLocationReasonResult("009", "62", normalizeMsg(description));
			}

			super.onReceivedError(webview, errorCode, description, failingUrl);
		};

		public void onPageFinished(WebView view, String url)
		{
			Log.d(LOGTAG, "onPageFinished url: " + url);
			super.onPageFinished(view, url);
			// Callbacks arriving after wrap-up are ignored so they cannot move the recorded times.
			if (!wrappedUp)
			{
				// Suspends the force timeout while the grace period waits for a possible redirect;
				// the next onPageStarted resumes it.
				hinderTimeoutCheck();

				// Overwritten on every finish, so after a redirect chain the last finish defines
				// the load end.
				webFinishTime = System.nanoTime();

				// Only the first finish stamps webPageLoadTime and, in bidirectional mode, signals
				// the helper as ready.
				if (webPageLoadTime <= 0L)
				{
					webPageLoadTime = NtpUtils.getInstance().getSyncBasedCurrentTimeMillis();

					if (isBidirectional())
						SimultaneousTaskHelper.getInstance().ready();
				}

				// just in case; stop the timer here because if
				// page finish is called ,
				// we don't need to time out since we are
				// finished.
				stopForceTimeoutTimer();

				// One grace timer at a time; onPageStarted cancels it, so each redirect restarts
				// the wait. With delayAfterTask 0 the wait is 600 ms; with 3000 wrap-up runs 3 s
				// after the last finish.
				if (pageFinishedGracePeriodTimer == null)
				{
					long delayAfterTask = taskConfig.getDelayAfterTask();
					if (delayAfterTask <= 0l)
						delayAfterTask = 600;

					pageFinishedGracePeriodTimer = new Timer();

					TimerTask task = new TimerTask() {
						@Override
						public void run()
						{
							wrapUpTesting();
						}
					};

					pageFinishedGracePeriodTimer.schedule(task, delayAfterTask);
				}
			}
		};

		public void onPageStarted(WebView view, String url, Bitmap favicon)
		{
			Log.d(LOGTAG, "onPageStarted " + url);
			super.onPageStarted(view, url, favicon);

			// The first URL seen becomes the main document that onReceivedError checks against.
			if (websiteUrl == null)
				websiteUrl = url;

			if (!wrappedUp)
			{
				resumeTimeoutCheck();

				// Normally already set by loadPage; this only fills it if the page start comes
				// first.
				if (taskStartTime == 0L)
					taskStartTime = System.nanoTime();

				if (pageFinishedGracePeriodTimer != null)
				{
					pageFinishedGracePeriodTimer.cancel();
					pageFinishedGracePeriodTimer = null;
				}

				taskInitiated = true;

				// Nanoseconds to seconds, e.g. a start 1,500,000,000 ns after taskStartTime gives
				// 1.5.
				webNavigated = (double) (System.nanoTime() - taskStartTime) / 1000000000.0;

				// The first start moves the abort location to "009" and fixes webNavigating; later
				// redirects update only webNavigated.
				if (onPageStartedCount == 0)
				{
					setAbortedLocation("009");
					webNavigating = webNavigated;
				}

				// The count is read before the increment, so the second start reads
				// "Redirected(1)".
				String msg = "[loading page] " + (onPageStartedCount == 0 ? "Directed" : "Redirected(" + onPageStartedCount + ")") + " to " + url;

				onPageStartedCount++;

				browserStatusMessages.addElement(msg);
			}
		}

		public void onLoadResource(WebView view, String url)
		{
			Log.d(LOGTAG, "onLoadResource: " + url);

			if (url != null)
			{
				// Each loop leaves isOther true only when no extension in it matched, so the next
				// category is tried; a URL matching no category is counted only in
				// onLoadResourceCount.
				boolean isOther = false;
				String urlStr = url.toLowerCase();

				for (int i = 0; i < imageFileFormats.length; i++)
				{
					if (urlStr.endsWith(imageFileFormats[i]))
					{
						imageObjects++;
						isOther = false;
						break;
					}
					isOther = true;
				}

				if (isOther)
					for (int i = 0; i < styleFileFormats.length; i++)
					{
						if (urlStr.endsWith(styleFileFormats[i]))
						{
							styleObjects++;
							isOther = false;
							break;
						}
						isOther = true;
					}

				if (isOther)
					for (int i = 0; i < jsFileFormats.length; i++)
					{
						if (urlStr.endsWith(jsFileFormats[i]))
						{
							jsObjects++;
							isOther = false;
							break;
						}
						isOther = true;
					}

				if (isOther)
					for (int i = 0; i < soundFileFormats.length; i++)
					{
						if (urlStr.endsWith(soundFileFormats[i]))
						{
							soundObjects++;
							isOther = false;
							break;
						}
						isOther = true;
					}

			}

			try
			{
				// Counts every callback, including those with a null URL.
				onLoadResourceCount++;
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	};

	boolean isTimeoutHindered = false;
	HttpURLConnection preflightCheckConnection = null;

	public FragmentCompatibleWebBrowserTask(Activity _mAct, Bundle _taskParamsBundle)
	{
		super(_taskParamsBundle);

		parentActivity = _mAct;

		// A missing or non-numeric "timeout" string makes Long.parseLong throw, so construction
		// fails.
		timeoutMillis = Long.parseLong(_taskParamsBundle.getString("timeout"));

		taskConfig = new WebTaskConfig();
		taskConfig.importFrom(_taskParamsBundle);
	}

	public int getRequestedOrientation()
	{
		return taskConfig.getOrientation();
	}

	@Override
	public void startTesting()
	{
		// The companion app is used only when "useInprocessBrowser" is "true" and its launch
		// intent resolves; otherwise the in-process WebView is shown.
		boolean desiredWebViewEnabled = "true".equalsIgnoreCase(taskParameters.getString("useInprocessBrowser"));
		boolean datumhttptestInstalled = false;
		try
		{
			datumhttptestInstalled = desiredWebViewEnabled && parentActivity.getPackageManager().getLaunchIntentForPackage("com.selvara.datumwebview") != null;
		} catch (Exception e)
		{
			e.printStackTrace();
		}

		showWebView = !desiredWebViewEnabled || !datumhttptestInstalled;

		// Resets per-run state before the preflight. totalBytesDownloaded = -1 marks "no
		// baseline", so wrap-up reports 0 bytes if loading never began.
		startBrowserTestTimestampNanos = System.nanoTime();
		wrappedUp = false;
		webFinishTime = 0;
		taskStartTime = 0;
		webNavigating = 0.0d;
		webNavigated = 0.0d;
		aborted = false;
		returnCode = -1;
		passedPreflight = true;
		totalWebPageLoadTime = 0.0;
		firstResourceLoaded = false;
		onPageStartedCount = 0;
		onLoadResourceCount = 0;
		totalBytesDownloaded = -1;
		forceTimeoutTimer = null;
		pageFinishedGracePeriodTimer = null;

		// A missing "url" parameter makes trim throw here.
		taskParameterUrl = taskParameters.getString("url").trim();

		// A fresh message list; then the runnables are built and the preflight runs on a new
		// thread, so this method returns at once.
		browserStatusMessages = new Vector<String>();

		// we will create necessary runnable objects.
		configureRunnables();

		// run preflight check and initiate web page load
		new Thread(preflightCheckRunnable).start();
	}

	public void setWebView(WebView wv)
	{
		webView = wv;
	}

	public void setHandler(Handler handler)
	{
		mHandler = handler;
	}

	@Override
	public void userCancelTask()
	{
		// Reason "02" plus canceledByUser, which makes taskDidFinish skip its post-abort wait.
		this.setAbortedReason("02");
		this.setTaskResultMessage("Canceled");

		this.canceledByUser = true;
		this.aborted = true;

		Log.d(LOGTAG, "abortTask");

		performAbort();
	}

	@Override
	public void performAbort()
	{
		// When a grace timer is already armed and no delay-after-task is set, the page has
		// finished and wrap-up is pending, so the abort is ignored.
		if (pageFinishedGracePeriodTimer != null && taskConfig.getDelayAfterTask() <= 0l) {
			return;
		}

		// just in case; stop the timer here because if abort is called we don't need to time out any more.
		stopForceTimeoutTimer();

		aborted = true;

		// Fills missing timestamps; a start copied from the finish yields a zero-length load.
		if (webFinishTime <= 0)
			webFinishTime = System.nanoTime();

		if (taskStartTime == 0)
			taskStartTime = webFinishTime;

		try
		{
			// Exceptions from posting, such as a null handler, are printed and wrap-up still runs.
			mHandler.post(new Runnable() {
				@Override
				public void run()
				{
					if (webView != null)
					{
						// stop loading page
						webView.stopLoading();

						// clear cache
						webView.clearCache(true);
						webView.clearHistory();
					}
				}
			});
		} catch (Exception e)
		{
			e.printStackTrace();
		}

		// Runs immediately on the caller's thread, without waiting for the posted stop to execute.
		wrapUpTesting();
	}

	/**
	 * Called when testing is about to end.
	 */
	@Override
	public void wrapUpTesting()
	{
		// Guards against the several paths (grace timer, force timeout, receiver, preflight
		// failure) running wrap-up twice.
		if (wrappedUp)
			return;

		wrappedUp = true;

		stopTrackingElapsedTime();

		super.wrapUpTesting();

		// The receiver is registered only in the companion path; unregistering an unregistered
		// receiver throws, which is swallowed.
		if (!showWebView)
		{
			try
			{
				parentActivity.unregisterReceiver(webViewAssistantBroadcastReceiver);
			} catch (Exception ignored)
			{
			}
		}

		stopForceTimeoutTimer();

		if (pageFinishedGracePeriodTimer != null)
			pageFinishedGracePeriodTimer.cancel();

		if (webView != null)
		{
			mHandler.post(new Runnable() {
				@Override
				public void run()
				{
					// stop loading webpage
					webView.stopLoading();
					webView.clearHistory();
					webView.clearCache(true);
					// freeMemory is called by reflection, and any failure to find or invoke it is
					// printed and ignored.
					try {
						Class.forName("android.webkit.WebView")
								.getMethod("freeMemory", (Class<?>[]) null)
								.invoke(webView, (Object[]) null);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}

		// mark the test aborted when the timestamps are missing or inconsistent.
		if (startBrowserTestTimestampNanos == 0)
			aborted = true;

		// The finish must be after the test baseline; otherwise it is replaced with now and the
		// run counts as aborted.
		if (webFinishTime <= startBrowserTestTimestampNanos || webFinishTime == 0)
		{
			aborted = true;
			webFinishTime = System.nanoTime();
		}

		// A missing or early start is replaced by the finish time, giving zero load time.
		if (taskStartTime <= startBrowserTestTimestampNanos || taskStartTime == 0)
		{
			taskStartTime = webFinishTime;
			aborted = true;
		}

		// Equivalent to requiring taskStartTime to be strictly after the baseline, e.g. baseline
		// 100, start 150, finish 400: 250 < 300 passes.
		if ((webFinishTime - taskStartTime) >= (webFinishTime - startBrowserTestTimestampNanos))
		{
			aborted = true;
		}

		// For example, 2,350,000,000 ns gives 2.35 s.
		totalWebPageLoadTime = (double) (webFinishTime - taskStartTime) / 1000000000.0;
		targetSeconds = Double.parseDouble(taskParameters.getString("target")) / 1000d;

		// A non-aborted run with zero or negative load time becomes an abort with reason "62".
		if (!this.aborted && (this.totalWebPageLoadTime <= 0.0))
		{
			this.totalWebPageLoadTime = 0.0;
			setTaskResultMessage("Error loading web page");
			setAbortedReason("62");
			this.aborted = true;

		}

		// Passes only when not aborted and strictly under target, e.g. 2.35 < 5.0 passes and 5.0
		// fails.
		pass = aborted ? false : (totalWebPageLoadTime < targetSeconds);

		long totalRxBytesTmp = getTotalBytesDownloaded();
		// The field holds the receive-byte baseline taken before loading; the result is the
		// increase, e.g. 1,000,000 to 1,250,000 gives 250,000, and 0 when the baseline is -1 or
		// the counter did not grow.
		this.totalBytesDownloaded = (totalRxBytesTmp > this.totalBytesDownloaded && this.totalBytesDownloaded >= 0) ? (totalRxBytesTmp - this.totalBytesDownloaded) : 0;

		// Uses the first package's version, then the second's, each prefixed with its label, and
		// otherwise a generic label chosen by SDK level; commas become underscores.
		if ((this.browserVer = getPackageVer("com.google.android.webview")) == null)
		{
			if ((this.browserVer = getPackageVer("com.android.chrome")) == null)
				this.browserVer = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? "Chrome" : "WebView";
			else
				this.browserVer = "Chrome=" + this.browserVer;
		}
		else
		{
			this.browserVer = "WebView=" + this.browserVer;
		}
		if (this.browserVer != null)
			this.browserVer = this.browserVer.replaceAll(",", "_");

		webTaskEndTime = NtpUtils.getInstance().getSyncBasedCurrentTimeMillis();

		if (webPageLoadTime <= 0L) // we may reach here when aborted. so adjust this timestamp to be same as task end
		                           // time !
			webPageLoadTime = webTaskEndTime;

		// The server notification runs on its own thread, and join makes wrap-up wait until it
		// ends.
		if (isMobileGamingSubtask())
		{
			Thread thread = new Thread(new Runnable() {
				public void run()
				{
					notifyDmsTestCompleted();
				}
			});

			thread.start();

			try
			{
				thread.join();
			} catch (Throwable ignored)
			{
			}
		}

		// In bidirectional mode an aborted run signals ready, since no page finish did, and then
		// done; a failed preflight in a mobile-gaming subtask signals done two more times.
		if (super.isBidirectional())
		{
			if (super.isAborted())
				SimultaneousTaskHelper.getInstance().ready();

			SimultaneousTaskHelper.getInstance().done();

			if (!passedPreflight && isMobileGamingSubtask())
			{
				SimultaneousTaskHelper.getInstance().done();
				SimultaneousTaskHelper.getInstance().done();
			}
		}
		else
		{
			// Off the calling thread because taskDidFinish may sleep for the rest of the delay
			// before the results broadcast goes out.
			new Thread(new Runnable() {
				public void run()
				{
					taskDidFinish();

					Intent intent = new Intent("!3_action_notify_task_complete");
					intent.putExtras(FragmentCompatibleWebBrowserTask.this.generateResultsBundle());

					FragmentCompatibleTaskRunnerService.getInstance().broadcast(intent);
				}
			}).start();
		}
	}

	/**
	 * After an abort without terminate-on-abort, sleeps out what remains of delayAfterTask
	 * measured from the test start, in steps of at most 1000 ms, stopping early on user cancel.
	 */
	private void taskDidFinish() {
		if (canceledByUser)
			return;

		if (aborted && !taskConfig.isTerminateOnAbort()) {
			// For example, a 10000 ms delay with 4000 ms already elapsed leaves 6000 ms to sleep.
			long delayAfterTask = taskConfig.getDelayAfterTask() - (System.nanoTime() - startBrowserTestTimestampNanos) / 1000000l;

			if (delayAfterTask > 0) {
				long elapsedMillis;
				long sleepMillis;

				terminatingOnAbort = true;

				elapsedMillis = 0;

				while (delayAfterTask > 0 && !canceledByUser) {
					sleepMillis = (delayAfterTask < 1000 ? delayAfterTask : 1000);
					SystemClock.sleep(sleepMillis);

					delayAfterTask -= sleepMillis;
					elapsedMillis += sleepMillis;

					// Progress is relative to the remaining wait: after the first 1000 of 6000 ms,
					// 1000*100/6000 = 16.
					int taskProgressZO = (int) (elapsedMillis * 100l / (elapsedMillis + delayAfterTask));
					if (taskProgressZO > taskProgress)
						taskProgress = taskProgressZO;

				}
			}
		}
	}

	Runnable preflightCheckRunnable;
	Runnable loadWebpageRunnable;

	private void configureRunnables() {
		preflightCheckRunnable = new Runnable() {
            public void run() {
                // The HTTP request runs on an inner worker so the outer thread can bound the wait
                // by timeoutMillis.
                Thread workerThread = new Thread(new Runnable() {
                    public void run() {
                        // mark the preflight stage as the current abort location
                        setAbortedLocation("000");

                        // The shared field is cleared so the outer thread disconnects only this
                        // run's connection.
                        HttpURLConnection connection = preflightCheckConnection = null;
                        returnCode = -1;
                        passedPreflight = false;

                        try {
                            String testUrl = assembleUrl(taskParameterUrl, "preflight");
                            URL url = new URL(testUrl);
                            connection = preflightCheckConnection = (HttpURLConnection) url.openConnection();
                            // Redirects are not followed, so a 3xx code itself is judged.
                            connection.setInstanceFollowRedirects(false);
                            connection.setRequestMethod("GET");
                            connection.connect();
                            returnCode = connection.getResponseCode();

                            // A 429 in a mobile-gaming subtask produces a specific status message
                            // for the failure report.
                            if ((returnCode) == 429 && isMobileGamingSubtask())
                                preflightStatusMessage = "No video streams available. Server reached its max capacity";
                        } catch (Exception e) {
                            e.printStackTrace();
                            String exceptionMessage = e.getMessage();
                            if (exceptionMessage == null)
                                exceptionMessage = "";
                            Log.w(LOGTAG, "Couldn't test URL", e);
                            setTaskResultMessage("Couldn't test URL " + exceptionMessage);
                            aborted = true;

                            returnCode = -1;
                            passedPreflight = false;
                        }
                    }
                });

                long timeNow = SystemClock.elapsedRealtime();

                workerThread.start();

                // Polls every 100 ms until the worker ends or timeoutMillis passes, e.g. about 100
                // polls for 10000 ms.
                while (workerThread.isAlive() && (SystemClock.elapsedRealtime() - timeNow) < timeoutMillis) {
                    try {
                        Thread.sleep(100);
                    } catch (Exception error) {
                    }
                }
                // A worker still running is interrupted and returnCode -1 is forced, which
                // onPreflightCheckComplete reports as a timeout.
                if (workerThread.isAlive()) {
                    workerThread.interrupt();
                    passedPreflight = false;
                    returnCode = -1;
                } else {
                    // "skipPreflight" true passes outright; otherwise the code must be below 400,
                    // 600 or above, 403 or 405, and neither -1 nor 0: 200, 302 and 403 pass, while
                    // 404, 500 and -1 fail.
                    passedPreflight = "true".equalsIgnoreCase(taskParameters.getString("skipPreflight"))
                            || (400 > returnCode || returnCode >= 600 || returnCode == 405 || returnCode == 403)
                            && returnCode != -1 && returnCode != 0;
                }

                // Disconnects from the outer thread, which also covers a connection left open by
                // an interrupted worker.
                if (preflightCheckConnection != null) {
                    try {
                        preflightCheckConnection.disconnect();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    preflightCheckConnection = null;
                }

                System.out.println("passed???  " + passedPreflight + " returnCode??? " + returnCode);

                // Called on the preflight thread, not the handler's thread.
                onPreflightCheckComplete(passedPreflight, returnCode, preflightStatusMessage);
            }
        };

		loadWebpageRunnable = new Runnable() {
			@Override
			public void run() {
				selectWhichLoadPage();
			}
		};
	}

	/**
	 * On success the page load is posted to mHandler; on failure the abort reason, message and
	 * abort are set here on the calling thread.
	 */
	public void onPreflightCheckComplete(boolean passed, int responseCode, String statusMessage)
	{
		System.out.println("@onPreflightCheckComplete  passed??? " + passed + "  code??? " + responseCode);

		if (passed)
		{
			mHandler.post(loadWebpageRunnable);
		}
		else
		{
			// sleep a bit to make sure the last status message will be read with delay
			try
			{
				Thread.sleep(500);
			} catch (Exception error)
			{
			}

			// Clears the grace timer reference so performAbort's early return cannot skip this
			// abort.
			pageFinishedGracePeriodTimer = null;

			aborted = true;

			// -1 gives reason "61" and a timeout message; any other code gives "60", e.g. 404
			// gives "Failed preflight check. Result code: 404" unless a status message was set.
			if (responseCode == -1) {
				setAbortedReason("61");
				setTaskResultMessage("Preflight check timed out");
			} else {
				setAbortedReason("60");
				setTaskResultMessage(statusMessage == null || statusMessage.isEmpty() ? "Failed preflight check. Result code: " + responseCode : statusMessage);
			}

			performAbort();
		}

	}

	private void selectWhichLoadPage()
	{
		// Records the receive-byte baseline that wrap-up subtracts from.
		totalBytesDownloaded = getTotalBytesDownloaded();

		if (showWebView)
			loadPage();
		else
			startDatumCompanionWebView();
	}

	/**
	 * loadPage
	 */
	@SuppressWarnings("deprecation")
	private void loadPage()
	{
		// Set again just before loadUrl, so setup time is excluded from load time.
		taskStartTime = System.nanoTime();

		browserStatusMessages.clear();
		oldStatusSize = 0;
		taskProgress = 0;
		// Abort location "008" covers setup; the first page start moves it to "009".
		setAbortedLocation("008");

		try
		{
			String startingLoadMsg = "Testing " + taskParameters.getString("name");
			browserStatusMessages.add(startingLoadMsg);

			pageFinishedGracePeriodTimer = null;
			firstResourceLoaded = false;
			aborted = false;

			// The exception is caught below and turned into an abort with this message.
			if (webView == null)
				throw new Exception("Web task is not supported on this device");

			// reset the timer so it start counting seconds from zero;
			startTrackingElapsedTime();

			webView.clearSslPreferences();
			webView.setWebViewClient(myWebViewClient);
			webView.setWebChromeClient(myWebChromeClient);

			// The cache is cleared and caching disabled so each run fetches from the network.
			webView.clearCache(true);

			webView.getSettings().setCacheMode(android.webkit.WebSettings.LOAD_NO_CACHE);

			if (taskParameters.containsKey("userAgent"))
			{
				webView.getSettings().setUserAgentString(taskParameters.getString("userAgent"));
			}

			// JavaScript stays on unless "useJavascript" is present and not "true".
			webView.getSettings().setJavaScriptEnabled(
					taskParameters.containsKey("useJavascript") ? taskParameters.getString("useJavascript").equalsIgnoreCase("true") : true);

			Log.d(LOGTAG, "useJavascript: " + webView.getSettings().getJavaScriptEnabled());

			userAgentString = webView.getSettings().getUserAgentString();

			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.FROYO)
			{
				webView.getSettings().setPluginState(WebSettings.PluginState.OFF);
			}

			// Cookies are cleared unless "clearCookies" is present and not "true", and removal
			// happens only when a cookie exists for the task URL.
			if (!taskParameters.containsKey("clearCookies")
					|| taskParameters.containsKey("clearCookies") && taskParameters.getString("clearCookies").equalsIgnoreCase("true"))
			{
				CookieSyncManager cookieSyncMgr = CookieSyncManager.createInstance(webView.getContext());
				String cookie = CookieManager.getInstance().getCookie(taskParameterUrl);

				Log.d(LOGTAG, "Before Cookies: " + cookie);
				if (cookie != null)
				{
					CookieManager.getInstance().removeAllCookie();
					cookieSyncMgr.sync();
					Log.d(LOGTAG, "After Cookies: " + CookieManager.getInstance().getCookie(taskParameterUrl));
				}
			}

			// Cookies are accepted only when "useCookies" is exactly "true", ignoring case.
			if (taskParameters.containsKey("useCookies") && taskParameters.getString("useCookies").equalsIgnoreCase("true"))
			{
				CookieManager.getInstance().setAcceptCookie(true);
			}
			else
			{
				CookieManager.getInstance().setAcceptCookie(false);
			}

			taskStartTime = System.nanoTime();

			// start the force time out timer here.
			startForceTimeoutTimer(timeoutMillis);

			// Passing null as act adds no act parameter, unlike the preflight URL.
			String urlToLoad = assembleUrl(taskParameterUrl, null);
			webView.loadUrl(urlToLoad);
		}
		catch (Exception e)
		{
			// Any setup failure maps to a base-class reason code and aborts, which leads to
			// wrap-up.
			setAbortedReason(convertExceptionToAbortedReasonCode(e));
			setTaskResultMessage("Exception occurred while preparing to load page: " + e.getClass().getName() + " " + e.getMessage());

			performAbort();
		}
	}

	/**
	 * Adds the web metrics to the base bundle; any exception is printed and the bundle built so
	 * far is returned.
	 */
	@Override
	public Bundle generateResultsBundle()
	{
		Bundle b = super.generateResultsBundle();

		try
		{
			b.putString(Task.BookKeepingDataElement.Target.name(), formatDouble(targetSeconds));
			b.putString(Task.SummaryDataElement.ElapsedTime.name(), formatDouble(totalWebPageLoadTime));
			// Total time is the base elapsed time for the in-process WebView with a delay
			// configured, otherwise the load time.
			b.putString(Task.SummaryDataElement.TotalTime.name(), formatDouble((showWebView && taskConfig.getDelayAfterTask() > 0l) ? super.getElapsedSeconds() : totalWebPageLoadTime));
			b.putString(Task.SummaryDataElement.TimeToNavigating.name(), formatDouble(Math.max(0, webNavigating)));
			b.putString(Task.SummaryDataElement.TimeToNavigated.name(), formatDouble(webNavigated));
			b.putString(Task.SummaryDataElement.TimeToDocumentComplete.name(), formatTimeDiff(totalWebPageLoadTime, webNavigated));
			b.putString(Task.SummaryDataElement.URL.name(), taskParameterUrl);
			b.putString(Task.SummaryDataElement.SoundObjects.name(), soundObjects + "");
			b.putString(Task.SummaryDataElement.ImageObjects.name(), imageObjects + "");
			b.putString(Task.SummaryDataElement.StyleObjects.name(), styleObjects + "");
			b.putString(Task.SummaryDataElement.XMLObjects.name(), jsObjects + "");
			b.putString(Task.SummaryDataElement.JavaScriptObjects.name(), jsObjects + "");
			b.putString(Task.SummaryDataElement.DownstreamTransferredBytes.name(), totalBytesDownloaded + "");
			b.putString(Task.SummaryDataElement.PreflightResponseCode.name(), returnCode + "");
			b.putString(Task.SummaryDataElement.BrowserVersion.name(), browserVer);
			b.putString(Task.SummaryDataElement.PageLoadTime.name(), StringUtils.timestampToReadableString(webPageLoadTime));

			// Aborted runs show "--", "aborted" and a blank advanced result instead of the time.
			b.putString("Simple_Result", isAborted() ? "--" : formatDouble(totalWebPageLoadTime));
			b.putString("Result_Type", isAborted() ? "aborted" : "seconds");
			b.putString("Advanced_Result", isAborted() ? " " : MetricUtils.formatTime(totalWebPageLoadTime, TimeUnit.SECONDS));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return b;
	}

	public WebBrowserTaskResult getResult()
	{
		WebBrowserTaskResult result = new WebBrowserTaskResult();

		if (super.isAborted())
			result.failedWithLocationReasonResult(rcErrorLocation, rcErrorReason, taskResultMessage);

		// Uses the inherited elapsedSeconds field, e.g. 3.2 gives 3200 ms, not the overridden
		// getElapsedSeconds.
		result.setElapsedMilliseconds((long) (this.elapsedSeconds * 1000.0f));
		result.setUrl(taskParameterUrl);
		result.setBrowserVersion(browserVer);
		result.setWebPageLoadTime(webPageLoadTime);
		result.setWebTaskEndTime(webTaskEndTime);
		result.setTotalBytesDownloaded(totalBytesDownloaded);
		result.setPreFlightResultCode(returnCode);

		return result;
	}

	// Replaces all commas with periods so the message can be used as an aborted reason string
	private String normalizeMsg(String message)
	{
		// Null or empty input is returned unchanged.
		return (message != null && !message.isEmpty()) ? message.replaceAll(",", ".") : message;
	}

	private String formatDouble(double d)
	{
		// Negative values are clamped, so -0.5 is formatted as 0.
		return StringUtils.formatDouble(d < 0 ? 0 : d);
	}

	private String formatTimeDiff(double total, double navigated)
	{
		// For example, total 2.35 and navigated 0.40 give 1.95; a non-positive value or navigated
		// above total gives "-1".
		if ((total <= 0.0) || (navigated <= 0.0) || (total < navigated))
			return "-1";

		return formatDouble(total - navigated);
	}

	@Override
	public float getElapsedSeconds() {
		float elapsedSeconds = super.getElapsedSeconds();

		if (terminatingOnAbort) {
			// While the post-abort wait runs, time since the test start wins if it is larger;
			// truncating to millis first, 12,345,678,901 ns gives 12.345 s.
			float abortedElapsedSeconds = (System.nanoTime() - startBrowserTestTimestampNanos) / 1000000l / 1000f;
			if (abortedElapsedSeconds > elapsedSeconds)
				elapsedSeconds = abortedElapsedSeconds;
		}

		return elapsedSeconds;
	}

	@Override
	public Bundle getDisplayableMetrics()
	{
		Bundle b = new Bundle();

		b.putString("task_name", taskParameters.getString("name"));
		b.putString("task_type", taskParameters.getString("type"));

		// After a finish, progress is time since the finish as a percent of the delay, e.g. 1500
		// ms into a 3000 ms delay gives 50; it only ever raises taskProgress.
		if (!aborted && webFinishTime > 0L && taskConfig.getDelayAfterTask() > 0) {
			int taskProgressZO = (int) ((System.nanoTime() - webFinishTime) * 100l / 1000000l / taskConfig.getDelayAfterTask());
			if (taskProgressZO > taskProgress)
				taskProgress = taskProgressZO;
		}

		b.putInt("task_progress", taskProgress);

		b.putBoolean("webview", showWebView);

		String[] msgs;

		try
		{
			// If the vector grows between size and copyInto, or is still null, the exception leads
			// to an empty array.
			msgs = new String[browserStatusMessages.size()];
			browserStatusMessages.copyInto(msgs);
		}
		catch (Exception e)
		{
			msgs = new String[0];
		}

		b.putStringArray("browser_messages", msgs);

		// The first matching state sets the message, in this order: loaded, waiting after a
		// finish, post-abort wait, failed preflight; otherwise no status message is added.
		if (!aborted && webFinishTime > 0) {
			b.putString("task_status_message", "Page loaded");
		} else if (isTimeoutHindered)
        {
            b.putString("task_status_message", "Checking for redirects...");
        } else if (terminatingOnAbort) {
			b.putString("task_status_message", "Task aborted...");
		} else if (!passedPreflight) {
			b.putString("task_status_message", getTaskResultMessage());
		}

		// While loading, the time is measured up to now; after a finish, it is measured up to the
		// finish.
		if (taskStartTime > 0)
			b.putDouble("web_elapsed_time", ((webFinishTime <= 0L ? System.nanoTime() : webFinishTime) - taskStartTime) / 1000000000.0);

		return b;
	}

	/**
	 * has the timeout been reached
	 * 
	 * @return true if the elapsed time exceeds the timeout and the check is not suspended
	 */
	private boolean hasTimedout() {
		return getElapsedMillis() > timeoutMillis && !isTimeoutHindered;
	}

	/**
	 * Suspends the timeout check until the next page start.
	 */
	private void hinderTimeoutCheck()
	{
		isTimeoutHindered = true;
	}

	/**
	 * Called from onPageStarted so a redirect after a finish can time out again.
	 */
	private void resumeTimeoutCheck()
	{
		isTimeoutHindered = false;
	}

	/**
	 * Starts tracking elapsed time and arms a longer force timeout, e.g. timeoutMillis 10000 gives
	 * a first check at 18000 ms; the receiver is registered before the launch so the result
	 * broadcast is caught.
	 */
	private void startDatumCompanionWebView()
	{
		startTrackingElapsedTime();

		startForceTimeoutTimer(Math.max(2000l, timeoutMillis + 8000l));

		String url = taskParameterUrl;

		String prefix = "streamID=";

		// streamID is appended with "?" or "&" depending on whether the URL already has a query.
		if ((url.indexOf(("?"))) > -1)
			url = url + "&" + prefix + getStreamID();
		else
			url = url + "?" + prefix + getStreamID();

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.selvara.datumwebview.SEND_WEBVIEW_RESULTS");
		parentActivity.registerReceiver(webViewAssistantBroadcastReceiver, intentFilter);

		Intent assistantIntent = parentActivity.getPackageManager().getLaunchIntentForPackage("com.selvara.datumwebview");

		assistantIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
		// The timeout travels as a string, and the optional parameters are forwarded only when
		// present.
		assistantIntent.putExtra("com.spirentcommnications.datumwebview.EXTRA_TIMEOUT", timeoutMillis + "");
		assistantIntent.putExtra("com.selvara.datumwebview.EXTRA_URL", url);

		if (taskParameters.containsKey("userAgent"))
			assistantIntent.putExtra("com.spirentcommnications.datumwebview.USER_AGENT", taskParameters.getString("userAgent"));

		if (taskParameters.containsKey("useJavascript"))
			assistantIntent.putExtra("com.spirentcommnications.datumwebview.USE_JAVASCRIPT", taskParameters.getString("useJavascript"));

		if (taskParameters.containsKey("clearCookies"))
			assistantIntent.putExtra("com.spirentcommnications.datumwebview.CLEAR_COOKIES", taskParameters.getString("clearCookies"));

		if (taskParameters.containsKey("useCookies"))
			assistantIntent.putExtra("com.spirentcommnications.datumwebview.USE_COOKIES", taskParameters.getString("useCookies"));

		parentActivity.startActivity(assistantIntent);
	}

	BroadcastReceiver webViewAssistantBroadcastReceiver = new BroadcastReceiver()
	{

		@Override
		public void onReceive(Context context, Intent intent)
		{
			String extraLocationValue = "";
			String extraReasonValue = "";
			String extraMessageValue = "";

			stopForceTimeoutTimer();

			// A missing start or finish extra becomes 0, which wrap-up treats as inconsistent and
			// marks aborted.
			taskStartTime = intent.getExtras().containsKey("com.selvara.datumwebview.EXTRA_WEB_START_TIME") ? Long
					.parseLong(intent.getExtras().get("com.selvara.datumwebview.EXTRA_WEB_START_TIME").toString()) : 0;
			webFinishTime = intent.getExtras().containsKey("com.selvara.datumwebview.EXTRA_WEB_FINISH_TIME") ? Long
					.parseLong(intent.getExtras().get("com.selvara.datumwebview.EXTRA_WEB_FINISH_TIME").toString()) : 0;
			webNavigated = intent.getExtras().containsKey("com.selvara.datumwebview.EXTRA_TIME_TO_NAVIGATED") ? Double
					.parseDouble(intent.getExtras().get("com.selvara.datumwebview.EXTRA_TIME_TO_NAVIGATED").toString()) : 0d;
			webNavigating = intent.getExtras().containsKey("com.selvara.datumwebview.EXTRA_TIME_TO_NAVIGATING") ? Double
					.parseDouble(intent.getExtras().get("com.selvara.datumwebview.EXTRA_TIME_TO_NAVIGATING").toString()) : 0d;
			extraLocationValue = intent.getExtras().containsKey("com.selvara.datumwebview.EXTRA_ABORTED_LOCATION") ? intent.getExtras()
					.get("com.selvara.datumwebview.EXTRA_ABORTED_LOCATION").toString() : "";
			extraReasonValue = intent.getExtras().containsKey("com.selvara.datumwebview.EXTRA_ABORTED_REASON") ? intent.getExtras()
					.get("com.selvara.datumwebview.EXTRA_ABORTED_REASON").toString() : "";
			extraMessageValue = intent.getExtras().containsKey("com.selvara.datumwebview.EXTRA_RESULT_MESSAGE") ? intent.getExtras()
					.get("com.selvara.datumwebview.EXTRA_RESULT_MESSAGE").toString() : "";

			if (extraLocationValue.length() > 0)
				setAbortedLocation(extraLocationValue);

			if (extraReasonValue.length() > 0)
				setAbortedReason(extraReasonValue);

			if (extraMessageValue.length() > 0)
				setTaskResultMessage(extraMessageValue);

			// The run is aborted only when both location and reason arrive; a message alone is
			// just recorded.
			if (extraLocationValue.length() > 0 && extraReasonValue.length() > 0)
				aborted = true;

            wrapUpTesting();
        }
    };

	/**
	 * The first check runs after the given delay, then every 200 ms; while the timeout is
	 * suspended after a finish, it keeps polling without aborting.
	 */
	private void startForceTimeoutTimer(long timeout)
	{
		TimerTask timerTask = new TimerTask()
		{
			@Override
			public void run()
			{
				if (hasTimedout())
				{
					// notify user that we timed out.
					setTaskResultMessage("Timed Out");
					// Reason "01" with a "Timed Out" message, then abort; the timer stops itself
					// so no further checks run.
					setAbortedReason("01");
					aborted = true;

					performAbort();
					stopForceTimeoutTimer();
				}

			}
		};

		forceTimeoutTimer = new Timer();
		forceTimeoutTimer.schedule(timerTask, timeout, 200);
	}

	/**
	 * Stop the checkForceTimeout timer if timer is not null
	 */
	private void stopForceTimeoutTimer()
	{
		// Nulling the field makes repeat calls no-ops, and calling it from the timer's own task
		// cancels its future runs.
		if (forceTimeoutTimer != null)
		{
			forceTimeoutTimer.cancel();
			forceTimeoutTimer.purge();
			forceTimeoutTimer = null;
		}
	}

	private long getTotalBytesDownloaded() {
		// Device-wide bytes received since boot, so other traffic during the test is included; an
		// unsupported counter returns -1.
		return TrafficStats.getTotalRxBytes();
	}

	/**
	 * Returns null when the package is not installed or any lookup fails.
	 */
	private String getPackageVer(String packageName)
	{
		String ver = null;

		try
		{
			ver = DatumAndroidApplication.getInstance().getPackageManager().getPackageInfo(packageName, PackageManager.GET_META_DATA).versionName;
		}
		catch (Throwable t)
		{
		}

		return ver;
	}

	@Override
	public String getType() {
		return "WEBBROWSER_TASK";
	}

	private boolean isMobileGamingSubtask()
	{
		return "MOBILE_GAMING".equals(taskParameters.getString(Task.KEY_PARENT_TASK));
	}

	private String assembleUrl(String url, String act)
	{
		String urlToUse = url + (url.indexOf("?") > -1 ? "&" : "?") + "streamID=" + getStreamID();

		if (isMobileGamingSubtask())
		{
			urlToUse += "&durationMs=" + taskParameters.getString("taskDuration");

			if (act != null)
				urlToUse += "&act=" + act;
		}

		return urlToUse;
	}

	/**
	 * Builds scheme, host and any explicit port from the task URL plus a fixed removal path and
	 * streamID, then POSTs it; a malformed task URL leaves testUrl null and nothing is sent.
	 */
	private void notifyDmsTestCompleted()
	{
		String testUrl = null;

		try
		{
			URL url = new URL(taskParameterUrl);
			testUrl = url.getProtocol() + "://" + url.getHost();

			// getPort is -1 when the URL has no explicit port, so the port is added only when one
			// was given.
			if (url.getPort() > 0)
				testUrl += ":" + url.getPort();

			testUrl += "/datumhttptest/wowzaconnection/remove?streamID=" + getStreamID();
		}
		catch (Throwable ignored)
		{
		}

		if (testUrl != null)
		{
			// ask the test server to remove this stream's connection
			int responseCode = 0;
			HttpURLConnection connection = null;

			try
			{
				Log.i(LOGTAG, testUrl);
				connection = (HttpURLConnection) new URL(testUrl).openConnection();
				connection.setInstanceFollowRedirects(false);
				connection.setRequestMethod("POST");
				connection.connect();
				responseCode = connection.getResponseCode();

				// The response body is read and logged only on 200.
				if (responseCode == 200)
				{
					InputStream is = null;
					is = connection.getInputStream();
					String resultJson = new String(MiscUtils.streamToBytes(is));
					is.close();

					Log.i(LOGTAG, "Connection removed: " + resultJson);
				}
			}
			catch (Throwable t)
			{
				Log.e(LOGTAG, Log.getStackTraceString(t));
			}
			finally
			{
				if (connection != null)
					connection.disconnect();
			}

			// A 0 here means the request threw before a response code was read.
			if (responseCode != HttpURLConnection.HTTP_OK)
				Log.e(LOGTAG, "Failed to remove connection: " + responseCode + ", URL: " + testUrl);
		}
	}
}
