/*
 * Sealed end-of-test event; every subclass carries the test's combined result.
 */
package OKL

sealed class EndOfTest(val combinedResult: CombinedResult) : VideoTestEvent()
