package OKL

import kotlinx.serialization.Serializable

/**
 * One ReportLogger entry: the message, its optional payload and the wall-clock time it was made.
 */
@Serializable
data class LogEntry(
    val msg: String,
    @Serializable(with = LogPayloadSerializer::class)
    val payload: LogPayload? = null,
    val timestamp: Long = System.currentTimeMillis()
)
