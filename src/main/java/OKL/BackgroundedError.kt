package OKL

/**
 * The app went to the background while the test ran.
 */
object BackgroundedError : ValidationError("App was backgrounded during the video test") {
    /**
     * An object has no generated toString; this names it in logs.
     */
    override fun toString(): String = "BackgroundedError"
}
