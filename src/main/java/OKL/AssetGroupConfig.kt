package OKL

/**
 * One video given as its adaptive assets and its renditions with their own assets; [id] is the
 * video name the stages use (the one StageConfig takes when it is given none).
 */
data class AssetGroupConfig(
    val assets: AdaptiveAssets,
    val renditions: List<RenditionInfo>,
    val id: String = "speedtest-video"
) {
    /**
     * The id is kept as the video name the stages refer to.
     */
    fun toVideo(): Video =
        Video(
            id = id,
            urls = assets.assets,
            renditions = renditions.map {
                // Each rendition keeps its own assets, apart from the adaptive ones.
                Rendition2(it.name, it.displayName, it.commonName, it.resolution, it.bitrate, it.assets)
            }
        )
}
