package OKL

/**
 * The test config could not be used (it failed to parse, or names no stage that can run).
 */
class InvalidConfigError(message: String) : ValidationError(message) {
    /**
     * Written by hand so the text has the data-class form with the message.
     */
    override fun toString(): String = "InvalidConfigError(message=${getMessage()})"
}
