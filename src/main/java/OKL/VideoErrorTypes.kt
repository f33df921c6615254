/*
 * Holds a video error kind paired with the stage end reason, compared by value: two instances are
 * equal only when both fields are equal, and hashCode mixes both fields so equal instances hash
 * alike.
 */
package OKL

class VideoErrorTypes(
    val videoErrorType: ErrorKind,
    val videoStageErrorType: EndReason
) {
    override fun toString(): kotlin.String {
        return "ErrorTypes(videoErrorType=${videoErrorType}, videoStageErrorType=${videoStageErrorType})"
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is VideoErrorTypes) return false

        if (videoErrorType != other.videoErrorType) return false
        if (videoStageErrorType != other.videoStageErrorType) return false

        return true
    }

    override fun hashCode(): kotlin.Int {
        var result = videoErrorType.hashCode()
        // Multiplying by 31 before adding keeps the field order significant in the hash.
        result = 31 * result + videoStageErrorType.hashCode()

        return result
    }
}
