/*
 * Holds the settings for one stage as a serializable data class. The type string picks fixed or
 * adaptive behaviour through exact comparison. The secondary constructor fills videoName with a
 * fixed value, so callers leave it out.
 */
package OKL

import kotlinx.serialization.Serializable

/**
 * The generated serializer treats every property without a default as required, so renditionName
 * is the only one that may be absent from input.
 */
@Serializable
data class StageConfig(
    val type: String,
    val name: String,
    val displayName: String,
    val videoName: String,
    val renditionName: String? = null,
    val advancePercentage: Int,
    val durationMs: Long,
    val startTimeoutMs: Long,
    val timeoutMs: Long
) {
    /**
     * Type comparison is exact and case-sensitive.
     */
    fun isAdaptive(): Boolean = type == "adaptive"

    /**
     * For any type other than "adaptive" or "fixed", both isAdaptive and isFixed return false.
     */
    fun isFixed(): Boolean = type == "fixed"

    /**
     * Secondary constructor that always uses "speedtest-video" as videoName.
     */
    constructor(
        type: String,
        name: String,
        displayName: String,
        renditionName: String?,
        advancePercentage: Int,
        durationMs: Long,
        startTimeoutMs: Long,
        timeoutMs: Long
    ): this(
        type = type,
        name = name,
        displayName = displayName,
        videoName = "speedtest-video",
        renditionName = renditionName,
        advancePercentage = advancePercentage,
        durationMs = durationMs,
        startTimeoutMs = startTimeoutMs,
        timeoutMs = timeoutMs
    )
}
