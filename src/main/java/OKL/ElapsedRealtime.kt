package OKL

/**
 * The clock the suite stamps its events with.
 */
object ElapsedRealtime {
    /**
     * These stamps compare only with other values from this clock, not with wall-clock dates.
     */
    fun get(): Long = ElapsedClock.getElapsedRealtime()
}
