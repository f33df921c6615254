package OKL

/**
 * A value that writes itself as a JSON object string.
 */
interface JsonConvertible {
    /**
     * Returns text, not a JSONObject, so a caller that needs fields must parse it.
     */
    fun toJson(): String
}
