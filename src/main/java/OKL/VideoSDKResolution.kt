/*
 * Holds a mutable pixel width and height, serializable through kotlinx.serialization.
 */
package OKL

import kotlinx.serialization.Serializable

@Serializable
data class VideoSDKResolution(
    var widthPx: Int,
    var heightPx: Int
)
