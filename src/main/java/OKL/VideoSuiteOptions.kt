package OKL

/**
 * What one suite run is given: the config, the stage run policy, the URL selector, and the flag
 * that limits the adaptive stage's resolution to the size of the view.
 */
class VideoSuiteOptions(
    private val config: VideoTestConfig,
    private val stageRunPolicy: StageListener,
    private val playerSettings: PlayerSettings,
    private val limitToViewSize: Boolean
) {
    /**
     * Hands back the config object itself, as the suite was given it.
     */
    fun getJson(): VideoTestConfig = config

    fun stageRunPolicy(): StageListener = stageRunPolicy

    fun playerSettings(): PlayerSettings = playerSettings

    /**
     * Returns the limitToViewSize flag given at construction.
     */
    fun isLoggingEnabled(): Boolean = limitToViewSize
}
