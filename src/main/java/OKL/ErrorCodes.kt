package OKL

/**
 * Errors the suite itself raises.
 */
object ErrorCodes {
    /** No stage of the config could be started. */
    val NO_STAGES: ValidationError = StageMissingError
}
