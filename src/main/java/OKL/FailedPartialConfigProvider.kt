package OKL

/**
 * The partial-failed report config currently in force, as the engine last set it; null when it set
 * none, and ConfigResolver then falls back to the saved settings.
 */
interface FailedPartialConfigProvider {
    /**
     * Null is a normal answer here, not an error.
     */
    val currentFailedPartialConfig: DefaultPartialFailedConfig?
}
