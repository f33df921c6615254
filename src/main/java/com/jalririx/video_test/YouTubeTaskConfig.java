package com.jalririx.video_test;

import android.os.Bundle;

import com.jalririx.umx.task.TaskConfig;

public class YouTubeTaskConfig extends TaskConfig {

    private String videoUrl;
    private int videoTimeout;

    @Override
    public void importFrom(Bundle bundle) {
        super.importFrom(bundle);
        // The lower-case "url" key is tried first. "URL" is read only when "url" is absent.
        videoUrl = bundle.getString("url");
        if (videoUrl == null) {
            videoUrl = bundle.getString("URL");
        }
        // The "duration" parameter becomes the play time, while the "timeout" parameter becomes
        // the task duration.
        videoTimeout = getIntTaskParameter(bundle, "duration", 0);
        setTaskDuration(getLongTaskParameter(bundle, "timeout", 0));
    }


    /**
     * Imports a YouTubeConfig into this TaskConfig.
     * The videoTimeout is how long the video is to be played; it is capped at the task timeout.
     * A bare video id is turned into a watch URL.
     *
     * @param config YouTube video test configuration
     */
    public void importFrom(YouTubeConfig config) {
        setTaskName("YouTube Video");
        setTaskType("YOUTUBE_TEST");
        setTaskId(0);
        setTarget(0);
        videoUrl = config.getUrl();
        videoTimeout = config.getVideoTimeout();
        setTaskDuration(config.getTimeout());

        // A missing or too-long play time falls back to the task timeout. For example, with
        // videoTimeout 90 and timeout 60, play time becomes 60.
        if (videoTimeout <= 0 || videoTimeout > config.getTimeout()) {
            videoTimeout = (int)config.getTimeout();
        }
        // Any value without "=" is treated as a bare id. For example, "abc" becomes a watch URL,
        // but a full URL that has no query is also prefixed.
        if (videoUrl != null && videoUrl.indexOf("=") < 0) {
            videoUrl = "https://www.youtube.com/watch?v=" + videoUrl;
        }
    }


    public String getVideoUrl() {
        return videoUrl;
    }

    public int getVideoTimeout() {
        return videoTimeout;
    }
}
