package OKL

/**
 * A stage error as the stage hands it to its suite.
 */
internal typealias VideoStageError = StageError
