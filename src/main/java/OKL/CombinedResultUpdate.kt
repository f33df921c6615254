package OKL

/**
 * End of a test that was cancelled: the result of the stages run so far and its report.
 */
class CombinedResultUpdate(combinedResult: CombinedResult) : EndOfTest(combinedResult) {
    /**
     * The text names the cancelled event, not this class.
     */
    override fun toString(): String =
        "VideoTestEngineListenerEvent.EndOfTest.VideoTestCancelled(combinedResult=$combinedResult)"
}
