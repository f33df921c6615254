/*
 * Keeps the most recent log messages and payloads in a fixed-size ring buffer whose capacity comes
 * from the config, and hands them out in timestamp order. Writes go to writeIndex and wrap to slot
 * zero, overwriting the oldest entry. Readers drop empty slots and sort by timestamp, so the ring
 * position is never visible to callers. Logging, reading, clearing and reconfigure synchronize on
 * the instance; setConfig is also called directly from the constructor.
 */
package OKL

import com.dranenor.speedtestengine.reporting.models.ReportJson
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.json.JSONObject

open class ReportLogger(config: DefaultReportConfig = DefaultReportConfig.create()) {
    /**
     * Ring storage in which null marks an unused or cleared slot; a zero-length array means
     * logging is off.
     */
    private var logEntries: Array<LogEntry?> = arrayOfNulls(0)
    /**
     * Slot the next addEntry writes; it returns to 0 whenever it reaches the array length.
     */
    private var writeIndex = 0

    init {
        setConfig(config)
    }

    /**
     * Returns a new list of the filled slots sorted by timestamp, so entries come out oldest first
     * whatever slot they sit in.
     */
    private fun getSortedEntries(): MutableList<LogEntry> {
        val entryArray = logEntries.filterNotNull().toMutableList()

        if (entryArray.size > 1) {
            val entryOrderComparator = EntryOrderComparator()
            entryArray.sortWith(entryOrderComparator)
        }

        return entryArray
    }

    fun setConfig(config: DefaultReportConfig) {
        // A disabled config or a non-positive capacity discards every entry and leaves a
        // zero-length buffer, which turns addEntry into a no-op.
        if (!config.enabled || config.maxEntries <= 0) {
            logEntries = emptyArray()
            writeIndex = 0
            return
        }

        val entries = getSortedEntries()

        entries.sortWith(EntryComparator())

        logEntries = arrayOfNulls(config.maxEntries)
        writeIndex = 0

        // Only the newest entries survive a shrink: with 5 entries and maxEntries 3, entryIndex
        // starts at 2 and entries 2, 3 and 4 fill slots 0 to 2, then writeIndex reaches 3 and
        // wraps to 0 so the next log replaces the oldest; with 2 entries it starts at 0 and
        // writeIndex stays at 2.
        var entryIndex = entries.size - logEntries.size
        if (entryIndex < 0) {
            entryIndex = 0
        }

        // copy entries
        while (writeIndex < minOf(entries.size, logEntries.size)) {
            logEntries[writeIndex++] = entries[entryIndex++]
        }

        // if buffer is full loop to beginning
        if (writeIndex == logEntries.size) {
            writeIndex = 0
        }
    }

    open fun reconfigure(source: DefaultReportConfig) {
        synchronized(this) {
            setConfig(source)
        }
    }

    open fun toJson(): JSONObject {
        synchronized(this) {
            // Takes a sorted snapshot and converts it with ReportJson while the lock is held.
            val report = ReportLogs(logs = getSortedEntries())
            return ReportJson.toJsonObject(report)
        }
    }

    open fun hasEntries(): Boolean {
        synchronized(this) {
            return logEntries.isNotEmpty()
        }
    }

    open fun getEntries(): MutableList<LogEntry> {
        synchronized(this) {
            return getSortedEntries()
        }
    }

    open fun log(message: String) {
        addEntry(message, null)
    }

    open fun logPayload(payload: LogPayload) {
        addEntry("Payload", payload)
    }

    /**
     * Stores one entry at writeIndex and advances it, wrapping at the end; ignored while the
     * buffer has zero length.
     */
    open fun addEntry(message: String, payload: LogPayload?) {
        synchronized(this) {
            if (logEntries.isEmpty()) {
                return
            }
            logEntries[writeIndex++] = (LogEntry(msg = message, payload = payload))
            if (writeIndex == logEntries.size) {
                writeIndex = 0
            }
        }
    }

    open fun clear() {
        synchronized(this) {
            // Empties every slot but keeps the capacity and writeIndex, so later writes continue
            // from the same position.
            logEntries.fill(null)
        }
    }

    /**
     * Serializable wrapper that puts the entries under the key log; its toJson encodes it with the
     * default kotlinx Json instance.
     */
    @Serializable
    @SerialName("com.dranenor.speedtestengine.reporting.ReportLogger.ReportLogs")
    data class ReportLogs(
        @SerialName("log")
        val logs: List<LogEntry>
    ) : JsonConvertible {
        override fun toJson(): String {
            return Json.encodeToString(this)
        }
    }
}
