package OKL

/**
 * An event of the video test, as the harness hands it to its record listeners. The value is what
 * the Java singletons of the SDK pass up (always null there); Kotlin events carry their data in
 * their own fields.
 */
abstract class VideoTestEvent(val value: Any? = null) : VideoTestEvent2
