package OKL

/**
 * Result of a suite: the stage results in run order, the message of the best stage, the progress
 * (in percent) reached by each failed stage, and the phase the suite was in.
 */
data class SuiteResult(
    val results: List<StageResult>,
    val message: String,
    val percentages: List<Float>,
    val phase: TestPhase
)
