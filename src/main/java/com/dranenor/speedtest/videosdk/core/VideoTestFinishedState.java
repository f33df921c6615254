/*
 * Defines one shared ProgressEvent instance that is built around VideoTestFinishedConfig.INSTANCE
 * and a null second argument.
 */
package com.dranenor.speedtest.videosdk.core;

import OKL.ProgressEvent;

public final class VideoTestFinishedState extends ProgressEvent {

    public static final VideoTestFinishedState INSTANCE = new VideoTestFinishedState();

    private VideoTestFinishedState() {
        super(VideoTestFinishedConfig.INSTANCE, null);
    }
}
