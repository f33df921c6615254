package OKL

import com.dranenor.speedtest.sdk.result.video.StageErrorType
import com.dranenor.speedtest.sdk.result.video.StageEventType
import com.dranenor.speedtest.sdk.result.video.StageType
import com.dranenor.speedtest.sdk.result.video.SubError
import com.dranenor.speedtest.sdk.result.video.VideoError
import com.dranenor.speedtest.sdk.result.video.VideoErrorType
import com.dranenor.speedtest.videosdk.core.VideoTestFinishedState
import com.dranenor.speedtest.videosdk.core.VideoTestIdleState
import com.dranenor.speedtest.videosdk.core.VideoTestRunningState
import com.dranenor.speedtest.sdk.result.video.Resolution as ReportResolution
import com.dranenor.speedtest.sdk.result.video.StageError as ReportStageError
import com.dranenor.speedtest.sdk.result.video.StageEvent as ReportStageEvent
import com.dranenor.speedtest.sdk.result.video.StageResult as ReportStageResult
import com.dranenor.speedtest.sdk.result.video.Video as ReportVideo

/**
 * Builds the report of one test run from the suite's results: one report stage per stage run,
 * the config's videos, and the error the run ended with.
 */
class VideoReportBuilder(private val config: VideoTestConfig) {
    /** Report of a run whose stages have all run. */
    fun buildUpdateReport(result: SuiteResult): VideoReport = build(result, null)

    /** Report of a run that failed. */
    fun buildFailureReport(error: ValidationError, result: SuiteResult): VideoReport =
        build(result, VideoError(error.toReportErrorType(), error.getMessage(), null))

    /** Report of a run that was cancelled. */
    fun buildFinalReport(result: SuiteResult): VideoReport =
        build(result, VideoError(VideoErrorType.USER_CANCEL, "Video test cancelled", null))

    /**
     * Picks the largest start resolution across the stages, by pixel area. For example, 1280x720
     * (921,600 pixels) loses to 1920x1080 (2,073,600 pixels). Stages without a start resolution
     * are ignored, and if no stage has one the report says 0x0.
     */
    private fun build(result: SuiteResult, error: VideoError?): VideoReport {
        val largest = result.results.mapNotNull { it.startResolution?.normalized() }.maxByOrNull { it.width * it.height }
        return VideoReport(
            userResult = null,
            resolution = ReportResolution(largest?.width ?: 0, largest?.height ?: 0),
            stages = result.results.map { it.toReportStage() }.toTypedArray(),
            videos = config.videos.map { video ->
                ReportVideo(video.id, video.renditions.map {
                    Rendition(it.name, it.commonName, VideoSDKResolution(it.resolution.widthPx, it.resolution.heightPx), it.bitrate)
                }.toTypedArray())
            }.toTypedArray(),
            error = error,
        )
    }

    /**
     * This `when` has no else branch, so it must cover every ValidationError subtype. A new
     * subtype will not compile until it gets a branch here.
     */
    private fun ValidationError.toReportErrorType(): VideoErrorType = when (this) {
        is FirstFrameTimeoutError -> VideoErrorType.START_TIMEOUT
        is ResumeTimeoutError -> VideoErrorType.TIMEOUT
        is InvalidConfigError, StageMissingError -> VideoErrorType.NO_CONFIG
        // BackgroundedError and StageMissingError are matched as objects, by equality, not by
        // type.
        BackgroundedError -> VideoErrorType.USER_BACKGROUND
        is DetailedPlaybackError, is VideoException, is PlayerCreationError -> VideoErrorType.PLAYER_ERROR
    }
}

/**
 * The stage result as the report and the SDK's stage filter read it.
 */
fun StageResult.toReportStage(): ReportStageResult {
    val section = params.configSection
    // A stage's error report takes precedence over its timeout reason. A stage with neither gets
    // no error.
    val error = errorReport?.let { report ->
        ReportStageError(
            report.type.toStageErrorType(),
            report.appMessage,
            report.causes?.map { SubError(it.message ?: "") }?.toTypedArray()
        )
    } ?: timeoutReason?.let {
        // Only FIRST_FRAME_TIMEOUT counts as a start timeout; every other reason is reported as a
        // plain timeout.
        val type = if (it == TimeoutReason.FIRST_FRAME_TIMEOUT) StageErrorType.START_TIMEOUT else StageErrorType.TIMEOUT
        ReportStageError(type, "Stage timed out: $it", null)
    }
    // A rendition of 0 means none was recorded, so it is left null rather than looked up.
    return ReportStageResult(
        type = if (params.isFixed()) StageType.FIXED else StageType.ADAPTIVE,
        url = url,
        elapsedMs = elapsedTime?.toInt(),
        timeToFirstFrameMs = timeToFirstFrame?.toInt(),
        stallMs = stalledMs.toInt(),
        stallRatio = stallRatio,
        stallPercentage = bufferPercentage,
        advanceCriteriaMet = advancementCriteriaMet,
        events = events.mapNotNull { (time, event) -> event.toReportEvent(time, stageStartTime) }.toTypedArray(),
        error = error,
        video = params.video.id,
        rendition = params.assetInfo?.name,
        meanIndicatedBitrate = meanIndicatedBitrate,
        renditionShifts = renditionShifts,
        startRendition = if (startRendition != 0) section.lookup(startRendition) else null,
        endRendition = if (finalRendition != 0) section.lookup(finalRendition) else null,
        majorityRendition = targetBitrate,
    )
}

/**
 * Exhaustive over EndReason, so a new reason will not compile until it is mapped here.
 */
private fun EndReason.toStageErrorType(): StageErrorType = when (this) {
    EndReason.playerError -> StageErrorType.PLAYER_ERROR
    EndReason.userCancel -> StageErrorType.USER_CANCEL
    EndReason.userBackground -> StageErrorType.USER_BACKGROUND
    EndReason.unknown -> StageErrorType.UNKNOWN
    EndReason.startTimeout -> StageErrorType.START_TIMEOUT
    EndReason.timeout -> StageErrorType.TIMEOUT
}

/** One event of the stage or its suite as a report event; events the report does not list give null. */
private fun Any.toReportEvent(time: Long, stageStartTime: Long): ReportStageEvent? {
    // Time since the stage started, e.g. 10,500 - 10,000 = 500 ms. The Long is narrowed to Int, so
    // it wraps past Int.MAX_VALUE.
    val elapsedMs = (time - stageStartTime).toInt()
    val type = when (this) {
        is StageStatusEvent -> StageEventType.START
        is FirstFrameRendered -> StageEventType.FIRST_FRAME
        is LoadingStalled -> StageEventType.PREPLAY_BUFFER
        is BufferingEvent -> StageEventType.STALLING
        is PauseEvent -> StageEventType.RESUME
        is PlaytimeEvent -> StageEventType.RENDITION_SHIFT
        is IdleWithoutError, is StageComplete -> StageEventType.COMPLETE
        is ErrorEvent, is StageError -> StageEventType.FAILURE
        is EmptyEvent -> StageEventType.CANCEL
        is ProgressEvent -> when (this) {
            // Progress events are matched by identity against the SDK's state singletons. Any
            // other progress event is dropped from the report.
            VideoTestIdleState.INSTANCE -> StageEventType.FIRST_FRAME
            VideoTestFinishedState.INSTANCE -> StageEventType.STALLING
            VideoTestRunningState.INSTANCE -> StageEventType.RESUME
            else -> return null
        }
        else -> return null
    }
    // Only a rendition shift carries a rendition. The absolute time is kept alongside the offset.
    return ReportStageEvent(type, elapsedMs, (this as? PlaytimeEvent)?.rendition, null, time)
}
