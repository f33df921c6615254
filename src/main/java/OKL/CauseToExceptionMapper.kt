/*
 * Turns a cause string into a CauseException that wraps that string.
 */
package OKL

internal object CauseToExceptionMapper : (String) -> CauseException {
    override fun invoke(cause: String): CauseException = CauseException(cause)
}
