package OKL

/**
 * Options every stage of a suite shares: where it gets its URL from, and whether the adaptive
 * stage limits its resolution to the size of the view (passed down as the test's flag).
 */
class StageOptions(
    val playerSettings: PlayerSettings,
    val loggingEnabled: Boolean
) {
    /**
     * Another name for playerSettings.
     */
    val urlSelector: PlayerSettings
        get() = playerSettings

    /**
     * Reads loggingEnabled; both names read one flag.
     */
    val isPreloadEnabled: Boolean
        get() = loggingEnabled
}
