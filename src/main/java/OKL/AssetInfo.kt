package OKL

/**
 * One rendition a fixed stage plays: its name, size, bitrate and rank (its place among the
 * video's renditions by bitrate, 0 the lowest).
 */
data class AssetInfo(
    val name: String,
    val width: Int,
    val height: Int,
    val bitrate: Int,
    val rank: Int
) {
    /**
     * Built anew on every read from width and height.
     */
    val resolution: Resolution
        get() = Resolution(width = width, height = height)
}
