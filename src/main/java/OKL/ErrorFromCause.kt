package OKL

/**
 * Creates a [CauseException] from the provided cause string.
 */
object ErrorFromCause : kotlin.Function1<String, CauseException> {
    /**
     * Wraps the cause text as the exception message source.
     */
    override fun invoke(cause: String) = CauseException(cause)
}
