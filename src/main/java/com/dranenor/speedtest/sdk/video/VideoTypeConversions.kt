/*
 * Converts between harness types and SDK-facing types, and supplies the immutable state updates
 * that the controller's stageState applies per event. Each function builds a new object and leaves
 * its receiver unchanged.
 */
package com.dranenor.speedtest.sdk.video

import OKL.AdaptiveStageConfig
import OKL.AssetInfo
import OKL.AssetStatus
import OKL.BackgroundedError
import OKL.DetailedPlaybackError
import OKL.FirstFrameTimeoutError
import OKL.InvalidConfigError
import OKL.PlayerCreationError
import OKL.Resolution
import OKL.ResumeTimeoutError
import OKL.StageMissingError
import OKL.StageState
import OKL.ValidationError
import OKL.VideoAssetUrl
import OKL.VideoException

/** Update the state with the first frame having been shown. */
internal fun VideoTestStageState.showFirstFrame(): VideoTestStageState =
    VideoTestStageState(stage, url, true, false)

/** Update the state to reflect that the video has stalled. */
internal fun VideoTestStageState.stall(): VideoTestStageState =
    VideoTestStageState(stage, url, firstFrameShown, true)

/** Update the state to reflect that the video has resumed playback. */
internal fun VideoTestStageState.resume(): VideoTestStageState =
    VideoTestStageState(stage, url, firstFrameShown, false)

internal fun VideoAssetUrl.toSdkAssetUrl(): AssetUrl =
    AssetUrl(name, displayName, url)

internal fun AssetInfo.toSdkRendition(): VideoTestStageRendition =
    VideoTestStageRendition(width, height, bitrate, resolution.toSdkResolution())

internal fun Resolution.toSdkResolution(): VideoTestResolution =
    VideoTestResolution(width, height)

/**
 * Picks the same type for each subclass as toSdkStageState does, so the two must change together.
 */
internal fun StageState.toSdkStageType(): VideoTestStageType =
    when (this) {
        is AdaptiveStageConfig -> VideoTestStageType.adaptive
        is AssetStatus -> VideoTestStageType.fixed
    }

/**
 * A new stage always starts with firstFrameShown false and stalled true, so playback counts as
 * stalled until VideoFirstFrameEvent. Only fixed stages carry a rendition, converted from
 * assetInfo; adaptive stages pass null.
 */
internal fun StageState.toSdkStageState(url: AssetUrl): VideoTestStageState =
    when (this) {
        is AdaptiveStageConfig -> VideoTestStageState(
            VideoTestStage(VideoTestStageType.adaptive, null),
            url,
            false,
            true,
        )
        is AssetStatus -> VideoTestStageState(
            VideoTestStage(VideoTestStageType.fixed, this.assetInfo.toSdkRendition()),
            url,
            false,
            true,
        )
    }

/**
 * Each harness error kind maps to exactly one VideoTestErrorType; for example, a
 * ResumeTimeoutError reports videoPlayerStallTimeout.
 */
internal fun ValidationError.toSdkErrorType(): VideoTestErrorType
    = when (this) {
        is InvalidConfigError -> VideoTestErrorType.invalidConfig
        is PlayerCreationError -> VideoTestErrorType.videoPlayerCreationFailed
        is DetailedPlaybackError -> VideoTestErrorType.videoPlayerPlayback
        is FirstFrameTimeoutError -> VideoTestErrorType.videoPlayerLoadTimeout
        is ResumeTimeoutError -> VideoTestErrorType.videoPlayerStallTimeout
        is VideoException -> VideoTestErrorType.videoMediaCodecException
        // These two are matched by equality, as single objects, while the branches above are
        // matched by type.
        StageMissingError -> VideoTestErrorType.videoTestStageMissing
        BackgroundedError -> VideoTestErrorType.userBackgrounded
    }

internal fun ValidationError.toSdkError(): VideoTestError =
    VideoTestError(getMessage(), toSdkErrorType())

/**
 * Inverse of toSdkAssetUrl, used when a selector's choice goes back to the harness.
 */
internal fun AssetUrl.toVideoAssetUrl(): VideoAssetUrl =
    VideoAssetUrl(name = name, displayName = displayName, url = url)
