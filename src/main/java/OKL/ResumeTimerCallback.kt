/*
 * Callback that reports a total-timeout to its stage with the current elapsed time and the
 * timestamp captured at construction.
 */
package OKL

internal class ResumeTimerCallback(private val stage: VideoStage2,
                                   private val timestamp: Long) : Function0<Unit> {
    override fun invoke() {
        stage.handleTimeout(ElapsedClock.getElapsedRealtime(),
            TimeoutReason.TOTAL_TIMEOUT_EXCEEDED, timestamp)
    }
}
