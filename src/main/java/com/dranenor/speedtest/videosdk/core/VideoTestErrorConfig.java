/*
 * Defines one shared StageSession instance, built by passing VideoStartingEvent.INSTANCE and null
 * to the superclass constructor.
 */
package com.dranenor.speedtest.videosdk.core;

import OKL.StageSession;
import OKL.VideoStartingEvent;

public final class VideoTestErrorConfig extends StageSession {

    public static final VideoTestErrorConfig INSTANCE = new VideoTestErrorConfig();

    private VideoTestErrorConfig() {
        super(VideoStartingEvent.INSTANCE, null);
    }
}
