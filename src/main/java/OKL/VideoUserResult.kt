/*
 * Mutable, serializable summary of a video test; all four fields start as null.
 */
package OKL

import kotlinx.serialization.Serializable

@Serializable
data class VideoUserResult(
    var testQuality: Quality? = null,
    var maxResolution: String? = null,
    var stallPercentage: Float? = null,
    var loadTimeMs: Int? = null,
)
