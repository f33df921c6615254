package OKL


/**
 * Runs a list of video stages one at a time, skipping stages the run policy rejects, and reports
 * progress, completion or failure to the listener.
 */
class VideoSuite(
    private val resourceManager: ResourceManager,
    private val stageBuilder: VideoStageBuilder,
    private val suiteListener: StageCollector,
    private val suiteOptions: VideoSuiteOptions,
    private var configValidator: ConfigValidator
) {
    /**
     * Set by configure; touching the suite before configure throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var stages: MutableList<VideoStage2>
    private var results = mutableListOf<StageResult>()
    private var currentStage: VideoStage2? = null

    private var totalSeconds = 0L
    private var elapsedSeconds = 0f

    private val logger = VideoTestLogger("VideoSuite.kt")

    private var state = TestPhase.CONFIGURING
    private val events: MutableList<Pair<Long, StageEvent2>> = mutableListOf()

    fun configure(config: VideoTestConfig) {
        val stageOptions = StageOptions(
            playerSettings = suiteOptions.playerSettings(),
            loggingEnabled = suiteOptions.isLoggingEnabled()
        )

        stages = stageBuilder.buildStages(resourceManager, stageOptions, this, config)
        results = mutableListOf()

        // An empty stage list sums to zero, so advanceStage can still report NO_STAGES.
        // Durations sum before dividing: 1500 ms plus 1500 ms gives 3 seconds, not 2.
        totalSeconds = stages.map { it.params().durationMs }.fold(0L) { acc, i -> acc + i } / 1000
        elapsedSeconds = 0f

        state = TestPhase.STAGES
        advanceStage()
    }

    @Suppress("LoopWithTooManyJumpStatements")
    private fun advanceStage() {
        // Loops past skipped stages and stops once one stage starts or the suite ends.
        while (true) {
            // If no stage was ever started, fail the suite; once the list is exhausted, notify suite is complete
            if (stages.isEmpty() && currentStage == null) {
                notifyFailure(ErrorCodes.NO_STAGES)
                break
            } else if (stages.isEmpty()) {
                state = TestPhase.COMPLETE
                if (logger.isEnabled) logger.log("Suite complete, result: $results")
                val suiteResult = buildResult()
                notifyCompleted(suiteResult)
                break
            }

            // Reset events for subsequent stages, if any
            events.clear()

            // Otherwise, set currentStage and start it, if we should run, otherwise remove the stage
            // and keep walking down the line until we have one that should run
            currentStage = stages.removeFirst()

            // The policy sees only the most recent result, which is null before any stage has
            // finished.
            val lastResult = if (results.isNotEmpty()) results.last() else null

            val stageData = currentStage!!.params()
            val shouldRun = suiteOptions.stageRunPolicy().shouldRunStage(stageData, lastResult)

            if (!shouldRun) {
                // Skipped non-fixed stages still count their duration, so the progress bar jumps
                // past them instead of stalling.
                if (!stageData.isFixed()) {
                    elapsedSeconds += (stageData.durationMs / 1000f)
                }
                continue
            }

            // Playback outcomes come back through handleEvent, which calls advanceStage again.
            currentStage?.startPlayback()
            break
        }
    }

    fun cancel(): SuiteResult {
        logger.log("VideoSuite canceled!")
        // With no stage running there is nothing to record, and the result is built from the
        // earlier stages alone.
        val finalResult = currentStage?.cancel(
            elapsedRealtime = ElapsedRealtime.get(),
            byUser = true
        )
        if (finalResult != null) {
            // Copied so that the next stage's events.clear() cannot empty this result's event
            // list.
            finalResult.events = events.toMutableList()
            results.add(finalResult)
        }

        return buildResult()
    }

    private fun buildResult(): SuiteResult {
        val message = if (results.isEmpty()) {
            "Unknown"
        } else {
            // If we found a completed result, use that to build the SuiteResult
            // Otherwise, we have a failure to use for the SuiteResult
            try {
                // maxBy throws NoSuchElementException when no result is complete, which drops to
                // the failed-result branch.
                results.filter { it.isComplete() }.maxBy { it.rank() }.message ?: "Unknown"
            } catch (exception: NoSuchElementException) {
                results.filter { it.isFailed() }.maxByOrNull { it.secondaryRank() }?.secondaryMessage ?: "Unknown"
            }

        }

        return SuiteResult(
            results = results,
            message = message,
            percentages = results.filter { it.isFailed() }.map { it.progressPercent() ?: 100f },
            phase = state
        )
    }

    fun handleEvent(event: StageEvent2) {
        events.add(Pair(ElapsedRealtime.get(), event))

        when (event) {
            is ProgressEvent -> suiteListener.onEvent(event.update())
            is StageError -> {
                // If we have a result, add to results in order to create the correct SuiteResult
                // Then, if we have a recoverable error, just advance to the next stage and do not fail the suite
                // Otherwise, fail the suite.
                event.result?.let { result ->
                    result.events = events.toMutableList()
                    results.add(result)

                    // A result that did not fail but carries a VideoException is treated as
                    // recoverable: the error is attached and the suite moves on.
                    if (!result.isFailed() && event.error is VideoException) {
                        result.errorReport = ErrorReport (
                            type = EndReason.playerError,
                            appMessage = "NON-FATAL : message = ${event.error.getMessage()}",
                            causes = event.error.map(CauseToExceptionMapper)?.toTypedArray()
                        )
                        advanceStage()
                        return
                    }
                }

                // Reached for every error with no result, a failed result, or a non-VideoException
                // error.
                notifyFailure(event.error)
            }
            is StageStatusEvent -> {
                notifyStage(event.state, event.asset)
                // Progress for a new stage starts from the elapsed time of the stages before it.
                notifyProgress(0f)
            }
            is StageOnProgress -> notifyProgress(event.progress)
            is StageComplete -> {
                // Integer division drops sub-second parts, so 2500 ms adds 2 seconds, unlike the
                // fractional add for skipped stages.
                elapsedSeconds += (currentStage?.params()?.durationMs ?: 0L) / 1000
                event.result.events = events.toMutableList()
                results.add(event.result)

                advanceStage()
            }
            else -> return
        }
    }

    private fun notifyProgress(stageProgress: Float) {
        // stageProgress is added to elapsed seconds, so 10 elapsed plus 5 over 60 total gives 0.25. A zero
        // total divides to NaN or infinity, and NaN is not clamped by coerceIn.
        val progress = ((elapsedSeconds + stageProgress) / totalSeconds).coerceIn(0f, 1f)
        suiteListener.onEvent(ProgressUpdate2(progress))
    }

    private fun notifyStage(state: StageState, asset: AssetUrl) {
        suiteListener.onEvent(StageSessionFactory(state, asset))
    }

    private fun notifyCompleted(result: SuiteResult) {
        suiteListener.onEvent(SuiteComplete(result))
    }

    private fun notifyFailure(error: ValidationError) {
        suiteListener.onEvent(SuiteFailure(error, buildResult()))
    }

    /** The collector this suite reports to. */
    internal fun getSuiteListener(): StageCollector = suiteListener

    internal fun getConfigValidator(): ConfigValidator = configValidator

    internal fun getSuiteOptions(): VideoSuiteOptions = suiteOptions

    /** Fails the suite with a config error. */
    internal fun reportError(error: ValidationError) = notifyFailure(error)
}
