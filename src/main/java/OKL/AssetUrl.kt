package OKL

import kotlinx.serialization.Serializable

/**
 * A video asset: its name, the name shown for it, and where it is fetched from.
 */
@Serializable
data class AssetUrl(
    val name: String,
    val displayName: String,
    val url: String
)
