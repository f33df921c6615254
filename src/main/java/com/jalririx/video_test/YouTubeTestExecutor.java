/*
 * Runs a YouTube playback test and records timing, resolution, errors and player statistics into a
 * YouTubeTaskResult. doTest or startTesting prepares the result, then runTestNow starts the player
 * and blocks its thread until the result reports the video ended or aborted, and wrapUpTesting
 * finalizes and publishes the result. In UMX mode the view given to setYoutubePlayerView is set up
 * directly; otherwise YouTubeTestActivity is launched and its view is picked up through
 * YouTubeTestExecutorHolder. Player callbacks in youTubeListener feed the result, and the stopped
 * flag silences them once measuring has ended.
 */
package com.jalririx.video_test;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;

import com.jaedongchicken.ytplayer.YoutubePlayerView;
import com.jaedongchicken.ytplayer.model.PlaybackQuality;
import com.jaedongchicken.ytplayer.model.YTParams;
import com.jalririx.ts.core.logging.MLog;
import com.jalririx.umx.models.Constants;
import com.jalririx.umx.models.DMSServerVersionInfo;
import com.jalririx.umx.task.MtaTestExecutor;
import com.jalririx.umx.task.StartupCtx;
import com.jalririx.umx.task.TaskResult;
import com.jalririx.umx.ui.UmxStatus;
import com.elvevia.datumandroid.utils.MathUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.InetAddress;

public class YouTubeTestExecutor extends MtaTestExecutor {

    private YouTubeTaskConfig taskConfig;
    private YouTubeTaskResult taskResult;
    private YoutubePlayerView youtubePlayerView;
    /**
     * Set once the wait loop ends, so that later player callbacks no longer change the measured
     * result.
     */
    private boolean stopped;
    /**
     * Marks that the next onCurrentSecond tick should add a Played debug message.
     */
    private boolean stateChanged;
    /**
     * Ensures quality selection and nerds stats are requested only on the first PLAYING state; it
     * is never reset.
     */
    private boolean trackingNerdsStats;
    /**
     * Subscription from startTesting, disposed in wrapUpTesting after the result is published.
     */
    private Disposable disposable;

    public YouTubeTestExecutor(Context context, int testExecutorId) {
        super(context, testExecutorId);
    }

    public void setYoutubePlayerView(YoutubePlayerView playerView) {
        this.youtubePlayerView = playerView;
    }

    @Override
    public void setupConfigurations(Bundle bundle) {
        // A Bundle configuration marks the run as a UMX test, so runTestNow uses the view given to
        // setYoutubePlayerView and wrapUpTesting reports through onUmxTaskFinished.
        super.setUmxTest(true);
        this.taskConfig = new YouTubeTaskConfig();
        this.taskConfig.importFrom(bundle);
        this.taskResult = new YouTubeTaskResult(this.taskConfig, LOGTAG);
    }

    private void setupConfigurations(YouTubeConfig config) {
        // A YouTubeConfig run is not a UMX test: runTestNow launches YouTubeTestActivity and
        // wrapUpTesting stores a YouTubeResult on the test.
        super.setUmxTest(false);
        this.taskConfig = new YouTubeTaskConfig();
        this.taskConfig.importFrom(config);
        this.taskResult = new YouTubeTaskResult(this.taskConfig, LOGTAG);
    }

    @Override
        public boolean checkTimeout() {
        return false;
        }

    @Override
    public TaskResult getTaskResult() {
        return this.taskResult;
    }

    @Override
    public Bundle getDisplayableMetrics() {
        Bundle metrics = new Bundle();
        metrics.putBoolean(UmxStatus.DISPLAYABLE_YOUTUBEVIEW, true);
        metrics.putString(UmxStatus.DISPLAYABLE_TASK_NAME, this.taskConfig.getTaskName());
        metrics.putString(UmxStatus.DISPLAYABLE_TASK_TYPE, this.taskConfig.getTaskType());
        metrics.putString(UmxStatus.DISPLAYABLE_TASK_STATUS_MESSAGE, this.taskResult.getTaskStatus());
        metrics.putSerializable(Constants.KEY_TASK_RESULT, this.taskResult);
        return metrics;
    }

    @Override
    public float getElapsedSeconds() {
        return this.taskResult.getElapsedSeconds();
    }

    @Override
    public io.reactivex.Observable<Boolean> doTest(com.jalririx.ts.core.test.Config config) {

        if (config instanceof YouTubeConfig) {
            this.setupConfigurations((YouTubeConfig) config);
        }

        return io.reactivex.Observable.create((io.reactivex.ObservableEmitter<Boolean> emitter) -> {
            this.taskResult.prepare2startTest(false);
            emitter.onNext(true);
            emitter.onComplete();
            })
            .map((dummy) -> this.runTestNow())
            .map((dummy) -> this.wrapUpTesting())
            .doOnDispose(() -> {
                MLog.d(LOGTAG, "doOnDispose");
            });
    }

    @Override
    public boolean validateConfig(com.jalririx.ts.core.test.Config config) {
        return true;
    }

    @Override
    public void startTesting() {
        MLog.d(LOGTAG, "startTesting");
        // Keeps the returned disposable so wrapUpTesting can dispose it once the result is
        // published.
        this.disposable = runTestFailingOnError("023", this::wrapUpTesting);
    }

    @Override
    public void userCancelTask() {
        // Also called from runTestNow's wait loop when YouTubeTestActivity is gone; taskResult is
        // null-checked because cancellation can come before any configuration.
        super.testDidCancel();
        if (this.taskResult != null) {
            this.taskResult.userCancelTask();
        }
    }

    @Override
    public void onUmxTaskStarting(StartupCtx startupCtx) {
        super.onUmxTaskStarting(startupCtx);
        // The result must already exist, so the Bundle configuration has to be set up before this
        // call.
        this.taskResult.setStartupCtx(startupCtx);
    }

    @Override
    public String getRemotePath() {
        return null;
    }

    @Override
    public void setMediaServer(String serverName, String serverHost, InetAddress inetAddress, DMSServerVersionInfo versionInfo, boolean b) {
    }

    @Override
    public void setOneSecondBinEnabled(boolean b) {
    }

    private boolean wrapUpTesting() {
        // Finalizes the result, then reports it either to the UMX framework or as a YouTubeResult
        // on the test; returning true lets it serve as the last map step of doTest.
        MLog.d(LOGTAG, "wrapUpTesting");
        super.testDidFinish();
        this.taskResult.finalizeResults();
        if (super.isUmxTest()) {
            super.onUmxTaskFinished();
        } else {
            YouTubeResult result = new YouTubeResult();
            this.taskResult.export2(result);
            this.test.setTestResult(result);
        }
        if (this.disposable != null) {
            this.disposable.dispose();
        }
        return true;
    }

    private boolean runTestNow() {
        super.testDidStart();
        MLog.i(LOGTAG, "URL: "+ this.taskConfig.getVideoUrl() + ", duration: " + this.taskConfig.getVideoTimeout());

        int retry = 0;
        this.taskResult.startTrackingElapsedTime();
        this.taskResult.setTaskStatus("Playing video...");
        this.stopped = false;
        // Starting true makes the first onCurrentSecond tick add a Played debug message.
        this.stateChanged = true;

        // Without a URL the task fails at once and no player is created; elapsed tracking is still
        // stopped at the end.
        if (this.taskConfig.getVideoUrl() == null) {
            this.taskResult.failedWithLocationReasonResult(
                    "000",
                    "83",
                    "Video url not found");

        } else {
            if (super.isUmxTest()) {
                MLog.d(LOGTAG, "Setting up YouTube player");
                // In UMX mode the view already exists, so the player is configured now and the
                // activity flag stays cleared.
                YouTubeTestExecutorHolder.actRunning = false;
                this.setupYouTubePlayer();
            } else {
                MLog.d(LOGTAG, "Launching YouTube player");
                // The flag is set before launching, so the wait loop does not read the
                // not-yet-created activity as destroyed.
                YouTubeTestExecutorHolder.actRunning = true;
                Intent refreshIntent = new Intent(this.context, YouTubeTestActivity.class);
                // NEW_TASK is required to start an activity from a context that need not be an
                // Activity.
                refreshIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.context.startActivity(refreshIntent);
            }

            // Polls once a second with no timeout of its own; only the result reporting the video
            // ended or the task aborted ends the loop.
            while (!this.taskResult.isVideoEnded() && !this.taskResult.isAborted()) {
                MLog.d(LOGTAG, "Waiting for the video to be finished");
                SystemClock.sleep(1000);
                if (!super.isUmxTest()) {   // the player is shown inside YouTubeTestActivity
                    if (YouTubeTestExecutorHolder.actRunning) {
                        // The activity publishes its view in onCreate; the first poll that sees it
                        // adopts it and starts playback, and the null check keeps this to one
                        // setup.
                        if (this.youtubePlayerView == null && YouTubeTestExecutorHolder.youtubePlayerView != null) {
                            this.youtubePlayerView = YouTubeTestExecutorHolder.youtubePlayerView;
                            this.setupYouTubePlayer();
                        }
                    } else {
                        this.userCancelTask();  // YouTubeTestActivity was destroyed, cancel the task
                    }
                }
            }

            // Set before reading the played time so listener callbacks can no longer overwrite
            // duration, errors or resolution.
            this.stopped = true;
            this.taskResult.stopTrackingElapsedTime();

            // Reads the played duration from the view after tracking stops; the view is still null
            // when the activity closed or the task was cancelled before the view appeared.
            String playedSecond = this.youtubePlayerView != null ? this.youtubePlayerView.getDurationPlayed() : null;

            retry = 0;
            // Retries up to 10 times, 200 ms apart (about 2 seconds), while the view has no played
            // duration yet.
            while (playedSecond == null && this.youtubePlayerView != null && ++retry <= 10) {
                SystemClock.sleep(200);
                playedSecond = this.youtubePlayerView.getDurationPlayed();
            }

            MLog.i(LOGTAG, "Duration played: " + playedSecond + "s, notified: " + this.taskResult.getVideoDurationPlayed());

            // The view's value replaces the one from onCurrentSecond only when it parses to a
            // positive number; for example "12.5" becomes 12500 ms, otherwise the notified value
            // stays.
            double playedInSecond = MathUtil.parseDoubleValue(playedSecond, 0.0);
            if (playedInSecond > 0)
                this.taskResult.setVideoDurationPlayed((long)(playedInSecond * 1000));

            // Skipped after a user cancel. Statistics are requested on the main thread, then
            // polled up to 20 times, 200 ms apart (about 4 seconds), stopping at the first
            // non-null metrics.
            if (this.youtubePlayerView != null && !this.taskResult.isCancelledByUser()) {
                MLog.i(LOGTAG, "Getting nerds statistics");
                AndroidSchedulers.mainThread().scheduleDirect(() -> youtubePlayerView.returnMetrics());
                retry = 0;
                MLog.i(LOGTAG, "Waiting for nerds statistics to be available");
                while (this.taskResult.getMetrics() == null && ++retry <= 20) {
                    SystemClock.sleep(200);
                    this.taskResult.setMetrics(youtubePlayerView.getMetrics());
                }
                MLog.i(LOGTAG, "Nerds Stats: " + this.taskResult.getMetrics());
            }

            // The lambda checks the view again because this thread sets the field to null after
            // the 3 second sleep.
            AndroidSchedulers.mainThread().scheduleDirect(() -> {
                MLog.d(LOGTAG, "stopVideo:BEFORE");
                if (this.youtubePlayerView != null) {
                    this.youtubePlayerView.stopVideo();
                }
                MLog.d(LOGTAG, "stopVideo:AFTER");
            });

            // wait for 3 seconds before finishing YouTubeTestActivity and release objects
            SystemClock.sleep(3000);

            // Holder fields are cleared here as well as in onDestroy, so the next run does not
            // adopt a stale view, including on the UMX path where no activity exists.
            if (YouTubeTestExecutorHolder.youTubeActivity != null) {
                YouTubeTestExecutorHolder.youTubeActivity.finish();
            }
            YouTubeTestExecutorHolder.youTubeActivity = null;
            YouTubeTestExecutorHolder.youtubePlayerView = null;
            this.youtubePlayerView = null;
        }

        // Runs on both paths, so the missing-URL case also stops elapsed tracking.
        this.taskResult.stopTrackingElapsedTime();
        return true;
    }

    /**
     * Requires youtubePlayerView to be non-null. Muted autoplay with the JS API enabled starts the
     * video without user input and routes its events to youTubeListener; initialization is posted
     * to the main thread, while taskInitialized is set at once.
     */
    private void setupYouTubePlayer() {
        MLog.d(LOGTAG, "setupYouTubePlayer");
        this.youtubePlayerView.setBackgroundColor(Color.BLACK);
        this.youtubePlayerView.setAutoPlayerHeight(this.getContext());

        YTParams ytParams = new YTParams();
        ytParams.setAutoplay(1);
        ytParams.setEnablejsapi(1);
        ytParams.setMute(1);
        AndroidSchedulers.mainThread().scheduleDirect(() -> youtubePlayerView.initializeWithUrl(this.taskConfig.getVideoUrl(), ytParams, this.youTubeListener));
        this.taskResult.setTaskInitialized(true);
    }

    /**
     * Callbacks that change the result check stopped first, so nothing after the wait loop alters
     * it; logging happens either way.
     */
    private YoutubePlayerView.YouTubeListener youTubeListener = new YoutubePlayerView.YouTubeListener() {
        @Override
        public void onLoading() {
            if (!stopped) {
                taskResult.onVideoLoading();
            }
            MLog.i(LOGTAG, "youTubeListener:onLoading");
        }

        @Override
        public void onLoaded() {
            if (!stopped) {
                taskResult.onVideoLoaded();
            }
            MLog.i(LOGTAG, "youTubeListener:onLoaded");
        }

        @Override
        public void onSeekTo(int p) {
            MLog.i(LOGTAG, "youTubeListener:onSeekTo");
        }

        @Override
        public void onStateChange(YoutubePlayerView.STATE st) {
            stateChanged = true;
            if (!stopped) {
                taskResult.onPlayerStateChange(st);
                // On the first PLAYING state, a separate thread posts highest-quality selection,
                // waits 2 seconds, then posts enabling nerds stats, so the listener itself does
                // not sleep.
                if (!trackingNerdsStats && (st == YoutubePlayerView.STATE.PLAYING)) {
                    trackingNerdsStats = true;
                    new Thread(() -> {
                        AndroidSchedulers.mainThread().scheduleDirect(() -> youtubePlayerView.selectHighestQuality());
                        SystemClock.sleep(2000);
                        AndroidSchedulers.mainThread().scheduleDirect(() -> youtubePlayerView.enableNerdsStats());
                    }).start();
                }
            }
            MLog.i(LOGTAG, "youTubeListener:onStateChange: " + st);
        }


        @Override
        public void onPlaybackQualityChange(PlaybackQuality quality) {
            if (!stopped)
                taskResult.videoResolutionChanged(quality.getResolution());

            MLog.i(LOGTAG, "onPlaybackQualityChange: " + quality.getResolution());
        }

        @Override
        public void onPlaybackRateChange(String s) {
            MLog.i(LOGTAG, "onPlaybackRateChange: " + s);
        }

        @Override
        public void onError(String s) {
            if (!stopped)
                taskResult.failedWithLocationReasonResult(
                        "023",
                        "99",
                        s);
            MLog.i(LOGTAG, "onError: " + s);
        }

        @Override
        public void onApiChange(String s) {
            MLog.i(LOGTAG, "onApiChange: " + s);
        }

        @Override
        public void onCurrentSecond(double second) {
            MLog.v(LOGTAG, "onCurrentSecond: " + second);
            if (!stopped) {
                // Converts seconds to milliseconds, e.g. 12.5 s gives 12500 ms; each tick
                // overwrites the played time.
                taskResult.setVideoDurationPlayed((long) (1000.0f * second));
                // Only the first tick after a state change adds a debug message, so the log
                // records the position at each transition rather than on every tick.
                if (stateChanged) {
                    stateChanged = false;
                    taskResult.getTaskDebugger().addMessage("Played", String.valueOf(second));
                }
            }
        }

        @Override
        public void onDuration(double seconds) {
            if (!stopped)
                taskResult.setVideoDuration((long)(1000.0 * seconds));
            MLog.i(LOGTAG, "onDuration: " + seconds);
        }

        @Override
        public void onViewError(Throwable t) {
            if (!stopped)
                taskResult.failedWithLocationReasonResult(
                        "023",
                        "99",
                        t.getLocalizedMessage());
            MLog.i(LOGTAG, "onViewError: " + t.getLocalizedMessage());
        }

        @Override
        public void logs(String s) {
            MLog.v(LOGTAG, "YoutubePlayerView: " + s);
        }
    };
}
