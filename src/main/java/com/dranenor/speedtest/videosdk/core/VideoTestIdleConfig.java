/*
 * Defines one shared StageSession instance, built by passing VideoFirstFrameEvent.INSTANCE and
 * null to the superclass constructor.
 */
package com.dranenor.speedtest.videosdk.core;

import OKL.StageSession;
import OKL.VideoFirstFrameEvent;

public final class VideoTestIdleConfig extends StageSession {

    public static final VideoTestIdleConfig INSTANCE = new VideoTestIdleConfig();

    private VideoTestIdleConfig() {
        super(VideoFirstFrameEvent.INSTANCE, null);
    }
}
