package OKL

/**
 * What one stage plays and how it is judged, from its [StageConfig] and the [Video] it names. A
 * fixed stage plays the rendition its config names ([assetInfo]); the adaptive one plays the
 * video's playlist and lets the player pick.
 */
class StageParams(
    val config: StageConfig,
    val video: Video,
    val assetInfo: AssetInfo?,
    val urls: List<AssetUrl>
) {
    /** The renditions of the video, with the bitrates the played sizes are matched against. */
    val configSection: RenditionSection = RenditionSection(video.renditions.map {
        // Each rendition keeps its width, height and bitrate; results are matched on the bitrate.
        Rendition(it.name, it.commonName, VideoSDKResolution(it.resolution.widthPx, it.resolution.heightPx), it.bitrate)
    })

    /** How long the stage plays once the first frame shows. */
    val durationMs: Long
        get() = config.durationMs

    /** The first-frame timer of the stage runs for the stage's play time. */
    val firstFrameTimeoutMs: Long
        get() = config.durationMs

    /** How long the first frame may take to show. */
    val startTimeoutMs: Long
        get() = config.startTimeoutMs

    /** Play time and stalls together may last this long. */
    val totalTimeoutMs: Long
        get() = config.timeoutMs

    /** Adaptive: share of play time at the top rendition needed; fixed: stall share allowed. */
    val requiredPercentage: Int
        get() = config.advancePercentage

    /** The adaptive stage tracks the time spent at its top rendition. */
    val trackMaxRendition: Boolean
        get() = config.isAdaptive()

    fun isFixed(): Boolean = config.isFixed()

    /** The kind of stage, as the test events report it. */
    val state: StageState
        get() = assetInfo?.let { AssetStatus(it) } ?: AdaptiveStageConfig

    override fun toString(): String = "StageParams(stage=${config.name}, video=${video.id}, asset=$assetInfo)"

    /**
     * The renditions of a video and a lookup of a rendition's name by its bitrate.
     */
    class RenditionSection(val renditions: List<Rendition>) {
        fun lookup(bitrate: Int?): String =
            renditions.firstOrNull { it.bitrate == bitrate }?.name ?: "Unknown"
    }
}
