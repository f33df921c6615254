package OKL

/**
 * Sent when the current stage shows its first frame.
 */
object VideoFirstFrameEvent : VideoTestEvent() {
    /**
     * A single object, so every first-frame event is the same instance.
     */
    override fun toString(): String = "VideoFirstFrameEvent"
}
