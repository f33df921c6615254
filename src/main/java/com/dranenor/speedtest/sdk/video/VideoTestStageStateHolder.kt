/*
 * Wraps a possibly null stage state so the controller's scan can use it as a non-null accumulator.
 */
package com.dranenor.speedtest.sdk.video

internal data class VideoTestStageStateHolder(
    val stageState: VideoTestStageState?
)
