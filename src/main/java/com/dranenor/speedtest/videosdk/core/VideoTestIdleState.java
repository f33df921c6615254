/*
 * Defines one shared ProgressEvent instance that is built around VideoTestIdleConfig.INSTANCE and
 * a null second argument.
 */
package com.dranenor.speedtest.videosdk.core;

import OKL.ProgressEvent;

public final class VideoTestIdleState extends ProgressEvent {

    public static final VideoTestIdleState INSTANCE = new VideoTestIdleState();

    private VideoTestIdleState() {
        super(VideoTestIdleConfig.INSTANCE, null);
    }
}
