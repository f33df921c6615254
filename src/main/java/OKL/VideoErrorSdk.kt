/*
 * Serializable error report with an optional kind, message and sub-errors; the kind uses a custom
 * serializer.
 */
package OKL

import kotlinx.serialization.Serializable

@Serializable
data class VideoErrorSdk(
    @Serializable(with = VideoErrorSdkTypeSerializer::class)
    var type: ErrorKind? = null,
    var message: String? = null,
    var suberrors: Array<VideoErrorSdkSuberrors>? = null,
)
