package com.dranenor.speedtest.sdk.video

import OKL.TestPhase

/**
 * The phase a video test ended in.
 */
enum class VideoTestEndState {
    configuring,
    stages,
    complete;

    companion object {
        /**
         * A when with no else: a new TestPhase constant stops the build until it is mapped here.
         */
        fun from(phase: TestPhase): VideoTestEndState = when (phase) {
            TestPhase.CONFIGURING -> configuring
            TestPhase.STAGES -> stages
            TestPhase.COMPLETE -> complete
        }
    }
}
