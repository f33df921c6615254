package OKL

import com.dranenor.speedtest.videosdk.core.VideoTestView

/**
 * The video test engine as the SDK's controller drives it: it plays in the attached view, runs
 * one test at a time, and sends the test's events to its record listeners.
 */
interface VideoTestHarness {
    /** The view the stages play in. */
    fun attachView(view: VideoTestView)

    /** Makes [listener] the only record listener. */
    fun setRecordListener(listener: StageRecord)

    /** Adds a record listener. */
    fun addRecordListener(listener: StageRecord)

    /**
     * Replaces the policy that decides which stages run.
     */
    fun setStageFilter(filter: StageListener)

    /** Back to the default stage run policy. */
    fun clearStageFilter()

    /**
     * Replaces the default of playing each stage's first URL.
     */
    fun setStageUrlSelector(selector: PlayerSettings)

    /** Back to playing each stage's first URL. */
    fun clearStageUrlSelector()

    /** Starts a test; false if one is running. */
    fun start(options: StageHolder): Boolean

    /** Cancels the running test, if any. */
    fun cancel()

    /** Drops the record listeners after a test has ended. */
    fun reset()
}
