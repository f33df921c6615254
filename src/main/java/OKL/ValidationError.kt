/*
 * Base for validation errors that carry a message.
 */
package OKL

sealed class ValidationError(private val message: String, private val attachments: Map<String, Any?>? = null)
{
    fun getMessage(): String
    {
        return message
    }

    /**
     * Only DetailedPlaybackError maps its details, and it yields null when they are absent. Every
     * other subtype returns null.
     */
    fun <T> map(to: (String) -> T): List<T>?
    {
        return when(this)
        {
            is DetailedPlaybackError -> details?.map(to)
            else -> null
        }
    }
}
