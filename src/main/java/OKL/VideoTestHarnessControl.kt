package OKL

import com.dranenor.speedtest.videosdk.core.VideoTestView

/**
 * The video test harness the SDK's controller drives: a stage collector that runs one suite at a
 * time, playing through a player controller on the attached view. Setters and start must be
 * called on the main thread, as the collector requires.
 */
class VideoTestHarnessControl : VideoTestHarness {

    /**
     * One player controller serves every run, so a view attached once stays in use for later
     * tests.
     */
    private val playerController = VideoPlayerController(VideoPlayerFactory())
    /**
     * The suites the collector makes play through that same controller.
     */
    private val collector = StageCollector(VideoSuiteFactory(playerController), ApplicationStateProvider())

    override fun attachView(view: VideoTestView) {
        playerController.attach(view)
    }

    override fun setRecordListener(listener: StageRecord) {
        // Clearing first leaves the given listener as the only one.
        collector.listeners.clear()
        collector.listeners.add(listener)
    }

    override fun addRecordListener(listener: StageRecord) {
        collector.listeners.add(listener)
    }

    override fun setStageFilter(filter: StageListener) {
        collector.setFilter(filter)
    }

    override fun clearStageFilter() {
        collector.resetFilter()
    }

    override fun setStageUrlSelector(selector: PlayerSettings) {
        collector.setSelector(selector)
    }

    override fun clearStageUrlSelector() {
        collector.resetSelector()
    }

    /**
     * Returns false, starting nothing, while a test is running.
     */
    override fun start(options: StageHolder): Boolean = collector.start(options)

    override fun cancel() {
        collector.stop()
    }

    override fun reset() {
        // Only the listeners are dropped; the filter and selector stay set.
        collector.listeners.clear()
    }
}
