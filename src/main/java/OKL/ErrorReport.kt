package OKL

/**
 * The error attached to a stage result: why the stage ended, the app's message and the causes.
 */
data class ErrorReport(
    val type: EndReason,
    val appMessage: String,
    val causes: Array<CauseException>?
)
