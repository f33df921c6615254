package OKL

/**
 * An event that a stage hands to its suite.
 */
abstract class StageEvent2
