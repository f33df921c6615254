/*
 * Defines one shared ProgressEvent instance that is built around VideoTestRunningConfig.INSTANCE
 * and a null second argument.
 */
package com.dranenor.speedtest.videosdk.core;

import OKL.ProgressEvent;

public final class VideoTestRunningState extends ProgressEvent {

    public static final VideoTestRunningState INSTANCE = new VideoTestRunningState();

    private VideoTestRunningState() {
        super(VideoTestRunningConfig.INSTANCE, null);
    }
}
