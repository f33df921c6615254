package OKL

/**
 * The player stopped with an error; [details] holds the error serialized as JSON, once as thrown
 * and once as mapped.
 */
class DetailedPlaybackError(
    exceptionDetails: List<String>?,
    message: String
) : ValidationError(message) {
    /**
     * When null, toString prints details=null.
     */
    val details: List<String>? = exceptionDetails

    override fun toString(): String = "DetailedPlaybackError(message=${getMessage()}, details=$details)"
}
