package OKL

/**
 * Stage event that the suite passes on to its collector unchanged, as the session it wraps.
 */
open class ProgressEvent(private val session: StageSession, val extra: Any?) : StageEvent2() {
    /**
     * Returns the wrapped session as given; extra is carried separately.
     */
    fun update(): StageSession = session
}
