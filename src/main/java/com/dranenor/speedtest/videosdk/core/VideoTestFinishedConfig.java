/*
 * Defines one shared StageSession instance, built by passing EmptyState.INSTANCE and null to the
 * superclass constructor.
 */
package com.dranenor.speedtest.videosdk.core;

import OKL.EmptyState;
import OKL.StageSession;

public final class VideoTestFinishedConfig extends StageSession {

    public static final VideoTestFinishedConfig INSTANCE = new VideoTestFinishedConfig();

    private VideoTestFinishedConfig() {
        super(EmptyState.INSTANCE, null);
    }
}
