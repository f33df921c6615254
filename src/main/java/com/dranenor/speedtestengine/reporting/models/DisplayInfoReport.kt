package com.dranenor.speedtestengine.reporting.models

import OKL.TelephonyDisplayInfoEventData
import OKL.TimestampedItem
import android.telephony.TelephonyDisplayInfo
import com.dranenor.speedtestengine.reporting.models.telephony.SimSlotRecord
import kotlinx.serialization.json.Json
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One display-info change of one SIM, as ReportCollector records it for the report's "events":
 * the wall-clock time (timestamp), the elapsed realtime the monitor stamped it with (eventTime),
 * the SIM index and the display info (network type, override network type).
 */
class DisplayInfoReport private constructor(
    override val timestamp: Date,
    private val eventTime: Long,
    private val subscription: Subscription,
    private val displayInfo: SimSlotRecord
) : TimestampedItem {

    /**
     * Elapsed realtime as passed to create; toJson writes it as elapsedRealtime.
     */
    fun eventTime(): Long = eventTime

    fun subscription(): Subscription = subscription

    /**
     * {"type", "timestamp", "elapsedRealtime", "data": {"sim", "telephonyDisplayInfo"}}; the data
     * part is TelephonyDisplayInfoEventData's JSON.
     */
    override fun toJson(): String {
        // The data is encoded with kotlinx serialization and parsed back into a JSONObject so it
        // nests as an object. Putting the string directly would embed it as a quoted string.
        val data = Json.encodeToString(
            TelephonyDisplayInfoEventData.serializer(),
            TelephonyDisplayInfoEventData(subscription.index(), displayInfo)
        )
        // A new SimpleDateFormat per call, since instances are not thread-safe. Locale.US keeps
        // digits ASCII, and the JVM default zone is written as an offset such as +0000.
        return JSONObject()
            .put("type", TYPE)
            .put("timestamp", SimpleDateFormat(DATE_FORMAT, Locale.US).format(timestamp))
            .put("elapsedRealtime", eventTime)
            .put("data", JSONObject(data))
            .toString()
    }

    /**
     * The SIM an event belongs to, by its index.
     */
    class Subscription(private val index: Int) {
        fun index(): Int = index
    }

    companion object {
        private const val TYPE = "telephonyDisplayInfo"

        // The reporting Gson's date format (ReportingJson), so all report dates read alike.
        private const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"

        /**
         * details becomes the report's wall-clock timestamp, and index is kept as its
         * Subscription.
         */
        fun create(
            displayInfo: TelephonyDisplayInfo,
            eventTime: Long,
            index: Int,
            details: Date
        ): DisplayInfoReport {
            // The record keeps the network type in its slot-index field and the override network
            // type in its slot-count field (see TelephonyDisplayInfoReportData).
            val record = SimSlotRecord.builder()
                .setSourceClass(TelephonyDisplayInfo::class.java)
                .setSlotIndex(displayInfo.networkType)
                .setSlotCount(displayInfo.overrideNetworkType)
                .build()
            return DisplayInfoReport(details, eventTime, Subscription(index), record)
        }
    }
}
