package com.dranenor.speedtestengine.reporting.models

import OKL.ServiceStateEventData
import OKL.TimestampedItem
import com.dranenor.speedtestengine.reporting.models.telephony.NetworkRecord
import kotlinx.serialization.json.Json
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One service state change of one subscription, as ServiceStateRecorder records it for the
 * report's "events": the wall-clock time (timestamp), the elapsed realtime the monitor stamped it
 * with, the subscription id and the service state record.
 */
class ServiceStateEntry private constructor(
    override val timestamp: Date,
    val elapsedRealtime: Long,
    val subscription: Subscription,
    val record: NetworkRecord
) : TimestampedItem {

    /**
     * {"type", "timestamp", "elapsedRealtime", "data": {"sim", "serviceState"}}; the data part is
     * ServiceStateEventData's JSON.
     */
    override fun toJson(): String {
        // The data is encoded with kotlinx.serialization and then parsed back into a JSONObject,
        // so "data" nests as an object instead of a quoted string.
        val data = Json.encodeToString(
            ServiceStateEventData.serializer(),
            ServiceStateEventData(subscription.id, record)
        )
        return JSONObject()
            .put("type", TYPE)
            .put("timestamp", SimpleDateFormat(DATE_FORMAT, Locale.US).format(timestamp))
            .put("elapsedRealtime", elapsedRealtime)
            .put("data", JSONObject(data))
            .toString()
    }

    /**
     * The subscription an event belongs to, by its id.
     */
    class Subscription(val id: Int)

    companion object {
        private const val TYPE = "serviceState"

        // The reporting Gson's date format (ReportingJson), so all report dates read alike.
        private const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"

        @JvmStatic
        fun create(date: Date, elapsedRealtime: Long, subscriptionId: Int, record: NetworkRecord): ServiceStateEntry {
            return ServiceStateEntry(date, elapsedRealtime, Subscription(subscriptionId), record)
        }
    }
}
