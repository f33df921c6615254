package OKL

/**
 * A stage of the config names a video or rendition the config does not hold.
 */
object StageMissingError : ValidationError("Video test stage is missing its video or rendition") {
    /**
     * Fixed text, so logs show the error's name instead of an object hash.
     */
    override fun toString(): String = "StageMissingError"
}
