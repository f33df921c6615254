package OKL

/**
 * Sent once the suite has begun validating its config: the test has started, at progress 0.
 */
object VideoStartingEvent : VideoTestEvent() {
    /**
     * A fixed name, since an object's default toString appends an identity hash.
     */
    override fun toString(): String = "VideoStartingEvent"
}
