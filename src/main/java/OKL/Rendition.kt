package OKL

import kotlinx.serialization.Serializable

@Serializable
data class Rendition(
    val name: String,
    val commonName: String,
    val resolution: VideoSDKResolution,
    val bitrate: Int
) {
    /**
     * The text says VideoSDKRenditions, not Rendition. Code that reads this string depends on that
     * name.
     */
    override fun toString(): String =
        "VideoSDKRenditions(name=$name, commonName=$commonName, resolution=$resolution, bitrate=$bitrate)"
}
