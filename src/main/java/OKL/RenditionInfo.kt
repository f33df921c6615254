package OKL

import com.dranenor.speedtest.sdk.result.video.Resolution

/**
 * A rendition of the default test video: its name (as in its asset file name), the name shown,
 * its common name, size, bitrate, and the assets that play it.
 */
data class RenditionInfo(
    val name: String,
    val displayName: String,
    val commonName: String,
    val resolution: Resolution,
    val bitrate: Int,
    val assets: List<AssetUrl> = emptyList()
)
