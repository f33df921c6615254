package OKL

import kotlinx.serialization.Serializable

/**
 * A player error as it goes into the error details: class, ExoPlayer error type, renderer,
 * stack trace and text.
 */
@Serializable
data class ErrorDetails(
    val className: String,
    val type: Int?,
    val rendererName: String?,
    val stackTrace: String,
    val description: String
)
