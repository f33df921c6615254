package OKL

import com.dranenor.speedtest.sdk.result.video.Resolution

import kotlinx.serialization.Serializable

/**
 * commonName falls back to "Unknown" when the key is absent from input.
 */
@Serializable
data class Rendition2(
    val name: String,
    val displayName: String,
    val commonName: String = "Unknown",
    val resolution: Resolution,
    val bitrate: Int,
    val urls: List<AssetUrl>
)
