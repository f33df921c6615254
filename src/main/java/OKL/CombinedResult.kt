package OKL

/**
 * A suite result together with the report built from it for the same moment of the test.
 */
data class CombinedResult(
    val result: SuiteResult,
    val report: VideoReport?
)
