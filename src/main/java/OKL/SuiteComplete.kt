/*
 * Carries a SuiteResult as a SuiteOutcome case that VideoSuite emits on completion.
 */
package OKL

data class SuiteComplete(
    val result: SuiteResult
) : SuiteOutcome()
