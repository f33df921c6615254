package OKL

/**
 * [ValidationError] carrying a message and an optional map of attachments.
 */
public class VideoException(message: kotlin.String, attachments: kotlin.collections.Map<kotlin.String, kotlin.Any?>? = null) : ValidationError(message, attachments) {
}
