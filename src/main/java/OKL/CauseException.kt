package OKL

/**
 * An exception made from the text of an error's cause.
 */
class CauseException(cause: String) : Exception(cause)
