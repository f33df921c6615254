package OKL

/**
 * A suite outcome that only forwards one test event to the record listeners. The second value is
 * passed as null by every caller.
 */
open class StageSession(val event: VideoTestEvent, val extra: Any?) : SuiteOutcome() {
    /**
     * Leaves the extra value out of the text; only the event is shown.
     */
    override fun toString(): String = "StageSession(event=$event)"
}
