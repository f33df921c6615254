package OKL

/**
 * Receives the events of the video test from the harness.
 */
interface StageRecord {
    /**
     * Every event type arrives through this one method.
     */
    fun onVideoUpdate(event: VideoTestEvent)
}
