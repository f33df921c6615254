package com.dranenor.speedtest.sdk

import android.text.TextUtils
import OKL.LogUtils
import com.dranenor.speedtest.sdk.result.CarrierInfo
import com.dranenor.speedtest.sdk.result.ConnectionType
import com.dranenor.speedtest.sdk.result.Location
import com.dranenor.speedtest.sdk.result.Result
import java.text.ParseException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Convenience class for a Speedtest result. Extracts values from the result JSON object
 * into primitive Kotlin values.
 *
 * @property resultObj The result object to wrap
 */
class SpeedtestResult(val resultObj: Result) {

    /**
     * Returns the same object as resultObj under a second name.
     */
    val result: Result
        get() = resultObj

    /**
     * Convert Data Connection Type for Speedtest result to ConnectionType.
     *
     * @param section The section of the results to check, start, end, or active
     * @return one of the ConnectionType types: UNKNOWN, CELLULAR, WIFI, ETHERNET, or BLUETOOTH
     */
    private fun getConnectionType(section: JsonObject?): ConnectionType {
        var connectionType = ConnectionType.UNKNOWN
        if (section != null) {
            val network = section["network"]?.jsonObject
            network?.let {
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

    /**
     * start connection type field
     */
    val startConnectionType: ConnectionType
        get() = SpeedtestResultConversionUtil.getConnectionType(resultObj.start)

    /**
     * end connection type property
     */
    val endConnectionType: ConnectionType
        get() {
            // A missing end section yields UNKNOWN, the same value the shared helper gives for
            // null.
            val connectionType = ConnectionType.UNKNOWN
            val section = resultObj.end
            if (section != null) {
                return SpeedtestResultConversionUtil.getConnectionType(section)
            }
            return connectionType
        }

    /**
     * property for the start location of the Speedtest
     */
    val startLocation: Location?
        @Throws(ParseException::class)
        get() = SpeedtestResultConversionUtil.getLocation(resultObj.start)

    /**
     * property for the end location of the Speedtest
     */
    val endLocation: Location?
        @Throws(ParseException::class)
        get() = SpeedtestResultConversionUtil.getLocation(resultObj.end)

    /**
     * property for the ISP name
     */
    val ISPName: String?
        get() = resultObj.config.isp

    /**
     * property for the carrier info
     */
    val carrierInfo: CarrierInfo?
        get() {
            // These defaults stay in place unless the network section supplies values.
            var simOperator: String = ""
            var networkOperator: String = ""
            var carrierNameValue: String? = null
            var carrierCountryValue = ""
            val start = resultObj.start

            start["network"]?.jsonObject?.let {
                var networkOperatorTemp = it["networkOperator"]?.jsonPrimitive?.content
                // The first three characters become the country code and the rest the network
                // code, so "310260" gives "310" and "260". A value of exactly three characters
                // leaves the network code empty, and a shorter one leaves both codes empty.
                if (!TextUtils.isEmpty(networkOperatorTemp) && networkOperatorTemp!!.length >= 3) {
                    simOperator = networkOperatorTemp!!.substring(0, 3)
                    networkOperator = networkOperatorTemp.substring(3)
                }
                carrierNameValue = it["networkOperatorName"]?.jsonPrimitive?.content
                carrierNameValue = carrierNameValue?.let { carrierName -> LogUtils.strOrEmpty(carrierName) }

                carrierCountryValue = it["networkOperatorCountry"]?.jsonPrimitive?.content
                    ?.let { country -> LogUtils.strOrEmpty(country) } ?: ""
            }
            // Only the carrier name decides whether a result exists. A missing name or a missing
            // network section returns null, while the other fields fall back to empty strings.
            val carrierName = carrierNameValue ?: return null
            return CarrierInfo(
                carrierName = carrierName,
                simOperatorMobileCountryCode = simOperator,
                simOperatorMobileNetworkCode = networkOperator,
                carrierCountry = carrierCountryValue
            )
        }
}
