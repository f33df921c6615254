package OKL

/**
 * End of a test whose stages all ran (or were skipped): the suite result and its report.
 */
class ProgressUpdate(combinedResult: CombinedResult) : EndOfTest(combinedResult) {
    /**
     * Logs show the name EndOfTest.VideoTestComplete, not this class's name.
     */
    override fun toString(): String =
        "VideoTestEngineListenerEvent.EndOfTest.VideoTestComplete(combinedResult=$combinedResult)"
}
