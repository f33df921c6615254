package OKL

/**
 * Playback stalled for longer than the stage allows in total.
 */
class ResumeTimeoutError(message: String, attachments: Map<String, Any?>?) : ValidationError(message, attachments) {
    /**
     * attachments go to ValidationError but are left out of toString.
     */
    override fun toString(): String = "ResumeTimeoutError(message=${getMessage()})"
}
