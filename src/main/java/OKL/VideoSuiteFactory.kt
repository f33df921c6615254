package OKL

/**
 * Makes the suite of one run, playing through [resourceManager].
 */
class VideoSuiteFactory(
    private val resourceManager: ResourceManager,
    private val stageBuilder: VideoStageBuilder = VideoStageBuilder()
) {
    /**
     * Every suite gets a fresh ConfigValidator; the stage builder is shared across suites.
     */
    fun create(collector: StageCollector, options: VideoSuiteOptions): VideoSuite =
        VideoSuite(resourceManager, stageBuilder, collector, options, ConfigValidator())
}
