/*
 * Defines one shared StageSession instance, built by passing NullState.INSTANCE and null to the
 * superclass constructor.
 */
package com.dranenor.speedtest.videosdk.core;

import OKL.NullState;
import OKL.StageSession;

public final class VideoTestRunningConfig extends StageSession {

    public static final VideoTestRunningConfig INSTANCE = new VideoTestRunningConfig();

    private VideoTestRunningConfig() {
        super(NullState.INSTANCE, null);
    }
}
