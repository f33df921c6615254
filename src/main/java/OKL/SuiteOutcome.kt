package OKL

/**
 * What a suite posts to its collector: a session step carrying a test event ([StageSession]), the
 * end of all stages ([SuiteComplete]) or a failure ([SuiteFailure]).
 */
abstract class SuiteOutcome
