package OKL

/**
 * The first frame did not show within the stage's start timeout.
 */
class FirstFrameTimeoutError(message: String, attachments: Map<String, Any?>?) : ValidationError(message, attachments) {
    /**
     * Only the message is printed; the attachments are kept but not shown.
     */
    override fun toString(): String = "FirstFrameTimeoutError(message=${getMessage()})"
}
