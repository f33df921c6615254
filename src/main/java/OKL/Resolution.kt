package OKL

/**
 * A video size in pixels as the player reports it.
 */
data class Resolution(val width: Int, val height: Int) {
    /**
     * The same size in landscape order (the longer side as width), so a portrait frame matches a
     * rendition given as landscape and the other way round.
     */
    fun normalized(): Resolution =
        if (height > width) Resolution(width = height, height = width) else this
}
