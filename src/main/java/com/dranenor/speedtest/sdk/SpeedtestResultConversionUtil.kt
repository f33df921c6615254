/*
 * Turns one section of a speedtest result JSON into SDK types: a ConnectionType from the section's
 * network "dct" code, or a Location built from its timestamp and location object. Both helpers are
 * stateless companion functions, and SpeedtestResult calls them with its start or end section. A
 * null section gives UNKNOWN or null. getLocation throws ParseException when the timestamp does
 * not match its pattern.
 */
package com.dranenor.speedtest.sdk

import com.dranenor.speedtest.sdk.result.ConnectionType
import com.dranenor.speedtest.sdk.result.CoordinateSource
import com.dranenor.speedtest.sdk.result.Location
import com.dranenor.speedtest.sdk.result.LocationStatus
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

internal class SpeedtestResultConversionUtil {
    companion object {

        fun getConnectionType(section: JsonObject?): ConnectionType {
            var connectionType = ConnectionType.UNKNOWN
            if (section != null) {
                val network = section["network"]?.jsonObject
                network?.let {
                    // A missing network object, a missing dct, or a code outside 0, 1, 7 and 9
                    // leaves the result as UNKNOWN.
                    val dct = it["dct"]?.jsonPrimitive?.int
                    when (dct) {
                        0 -> connectionType = ConnectionType.CELLULAR
                        1 -> connectionType = ConnectionType.WIFI
                        9 -> connectionType = ConnectionType.ETHERNET
                        7 -> connectionType = ConnectionType.BLUETOOTH
                    }
                }
            }
            return connectionType
        }

        @Throws(ParseException::class)
        fun getLocation(section: JsonObject?): Location? {
            var location: Location? = null
            if (section != null) {
                // If the timestamp or the location object is absent, the result is null rather
                // than a Location filled with defaults.
                val timeStamp = section["timestamp"]?.jsonPrimitive?.content ?: return null
                val locationObj = section["location"]?.jsonObject ?: return null
                // The pattern expects a numeric zone offset such as +0000. A new formatter is
                // built on each call, so calls never share one instance.
                val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
                val parsedTime = format.parse(timeStamp) ?: return null
                val parsedCalendar = Calendar.getInstance()
                parsedCalendar.time = parsedTime

                val year = parsedCalendar[Calendar.YEAR]
                // Calendar months count from zero and ZonedDateTime months from one, so January
                // goes from 0 to 1.
                val month = parsedCalendar[Calendar.MONTH] + 1
                val day = parsedCalendar[Calendar.DAY_OF_MONTH]
                val hour = parsedCalendar[Calendar.HOUR_OF_DAY]
                val min = parsedCalendar[Calendar.MINUTE]
                val sec = parsedCalendar[Calendar.SECOND]
                val milli = 0
                // The fields are read in the default time zone and rebuilt in the same zone, so
                // the instant is kept but its milliseconds are dropped:
                // "2021-03-04T10:20:30.456+0000" on a UTC device becomes 10:20:30Z.
                val zdt = ZonedDateTime.of(year, month, day, hour, min, sec, milli, ZoneId.systemDefault())

                // A missing key gives 0.0, while text that is not a number throws
                // NumberFormatException.
                val altitude = locationObj["altitude"]?.jsonPrimitive?.content?.toDouble() ?: 0.0
                val verticalAccuracy = locationObj["verticalAccuracy"]?.jsonPrimitive?.content?.toDouble() ?: 0.0
                val coordinateSourceValue = locationObj["coordSrc"]?.jsonPrimitive?.int ?: 0
                val coordinateSource = CoordinateSource.enumValueOf(coordinateSourceValue)
                val latitude = locationObj["latitude"]?.jsonPrimitive?.content?.toDouble() ?: 0.0
                val longitude = locationObj["longitude"]?.jsonPrimitive?.content?.toDouble() ?: 0.0
                val accuracy = locationObj["accuracy"]?.jsonPrimitive?.content?.toDouble() ?: 0.0
                val course = locationObj["course"]?.jsonPrimitive?.content?.toDouble() ?: 0.0
                val courseAccuracy = locationObj["courseAccuracy"]?.jsonPrimitive?.content?.toDouble() ?: 0.0
                // Every Location built here is marked AVAILABLE.
                val locationStatus = LocationStatus.AVAILABLE

                location = Location(
                    zdt,
                    null,
                    altitude,
                    verticalAccuracy,
                    coordinateSource,
                    latitude,
                    longitude,
                    accuracy,
                    course,
                    courseAccuracy,
                    null,
                    null,
                    null,
                    locationStatus
                )
            }

            return location
        }
    }
}
