package OKL

/**
 * Runs at most one VideoSuite at a time and relays its updates to registered listeners.
 */
class StageCollector(private val videoSuiteFactory: VideoSuiteFactory, internal val applicationStateProvider: ApplicationStateProvider) {

    /**
     * Non-null while a suite runs; start refuses to begin another until clearSession resets it.
     */
    private var currentSession: VideoSuite? = null

    /**
     * Listeners currently observing video.
     * Not private as accessed from [ListenerRemover]
     */
    internal val listeners = mutableListOf<StageRecord>()

    /**
     * Builds the reports attached to suite results.
     * Created when a session is started.
     */
    private lateinit var reportBuilder: VideoReportBuilder

    /**
     * Filter passed to new suites when the options give none.
     */
    private var filter: StageListener = StageRunPolicyImpl()

    /**
     * Settings passed to new suites when the options give none.
     */
    private var selector: PlayerSettings = DefaultPlayerSettings()


    /**
     * Builds the update sent for a [SuiteFailure].
     */
    internal fun buildSession(failure: SuiteFailure): VideoTestFailed = VideoTestFailed(failure.error(),
        CombinedResult(failure.result(),
            reportBuilder.buildFailureReport(failure.error(), failure.result())))


    /**
     * Builds an intermediate report used by the [onEvent] function.
     */
    internal fun buildUpdate(result: SuiteResult): VideoTestEvent2 = ProgressUpdate(CombinedResult(result,
        reportBuilder.buildUpdateReport(result)))

    /**
     * Resets any references to processes previously run.
     */
    internal fun clearSession() {
        currentSession = null
    }

    /**
     * Resets the collector's filter to the default one.
     */
    fun  resetFilter() {
        ThreadChecks.assertMainThread()
        filter = StageRunPolicyImpl()
    }

    /**
     * Resets the collector's selector to the default one.
     */
    fun resetSelector() {
        ThreadChecks.assertMainThread()
        selector = DefaultPlayerSettings()
    }

    /**
     * Sets the collector's filter. Must be called from the main thread.
     *
     * @param filter The [StageListener] used for new suites.
     */
    fun setFilter(filter: StageListener) {
        ThreadChecks.assertMainThread()
        this.filter = filter
    }

    /**
     * Sets the collector's selector. Must be called from the main thread.
     *
     * @param selector The [PlayerSettings] used for new suites.
     */
    fun setSelector(selector: PlayerSettings) {
        ThreadChecks.assertMainThread()
        this.selector = selector
    }

    /**
     * Starts a [VideoSuite] test. Must be called from the main thread.
     *
     * @param options Options for the test.
     * @return `true` if a [VideoSuite] was started, `false` if one is already in progress.
     */
    fun start(options: StageHolder): Boolean {
        ThreadChecks.assertMainThread()
        if (currentSession != null) {
            return false
        }
        // Recreated for each session from the options' config. The build methods need it, so they
        // throw UninitializedPropertyAccessException before the first start.
        reportBuilder = VideoReportBuilder(options.config)
        // Filter and selector from the options apply to this run only; the collector-wide values
        // stay unchanged.
        val listener: StageListener = options.listener ?: filter
        val selectorArg: PlayerSettings = options.state ?: selector
        val suite: VideoSuite = videoSuiteFactory.create(
            this,
            VideoSuiteOptions(options.config, listener, selectorArg, options.isEnabled))
        // Set before validation is handed off, so any later start call returns false.
        currentSession = suite
        MainThreadRunner.runOnMainThread(ConfigValidationAction(suite))
        applicationStateProvider.addListener(this)
        return true
    }

    /**
     * Cancels the current run, if present.
     */
    fun stop() {
        ThreadChecks.assertMainThread()
        // Does nothing when no suite is running.
        val suite: VideoSuite = currentSession ?: return
        applicationStateProvider.validate()
        val result: SuiteResult = suite.cancel()
        // The final report is built from the cancelled result while the report builder still
        // belongs to this session.
        val combinedResult: CombinedResult = CombinedResult(result, reportBuilder.buildFinalReport(result))
        clearSession()
        // Listeners get the final result only after the session is cleared, so they may start a
        // new one.
        MainThreadRunner.runOnMainThread(DispatchLambda(this, combinedResult))
    }

    /**
     * Posts the event for handling on the main thread.
     */
    fun onEvent(event: SuiteOutcome) {
        // Unlike the setters, this does not assert the main thread; handling is moved there.
        MainThreadRunner.runOnMainThread(StateUpdateLambda(event, this))
    }

    /**
     * Notifies listeners of [StageCollector].
     * @param event Update to deliver.
     */
    internal fun notifyListeners(event: VideoTestEvent2?) {
        // The list is iterated directly, so listeners must not be added or removed during
        // delivery.
        for (listener in listeners) {
            listener.onVideoUpdate(event as VideoTestEvent)
        }
    }
}
