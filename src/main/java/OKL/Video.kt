package OKL

import kotlinx.serialization.Serializable

/**
 * A video of the test config: its id (the stages name it as their videoName), the URLs of its
 * adaptive playlist, and its renditions, each with the URLs that play only that rendition.
 */
@Serializable
data class Video(
    val id: String,
    val urls: List<AssetUrl>,
    val renditions: List<Rendition2>
)
