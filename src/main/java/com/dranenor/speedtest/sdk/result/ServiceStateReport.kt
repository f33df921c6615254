/*
 * Holds network service-state and registration fields as a kotlinx-serializable data class and
 * converts them to and from UTF-8 JSON. Input can be a String or a ByteBuffer. Parsing skips
 * unknown keys. Output is built as a JSON string, then copied into a direct ByteBuffer.
 */
package com.dranenor.speedtest.sdk.result

import OKL.BufferCopier
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * Non-null fields without defaults (isManualSelection, cellBandwidths, state, roaming) must appear
 * in the JSON, or decoding throws.
 */
@Serializable
data class ServiceStateReport(
        var voiceRoamingType: Int? = null,
        var dataRoamingType: Int? = null,
        var operatorAlphaLong: String? = null,
        var operatorAlphaShort: String? = null,
        var operatorNumeric: String? = null,
        var operatorAlphaLongRaw: String? = null,
        var operatorAlphaShortRaw: String? = null,
        var isIwlanPreferred: Boolean? = null,

        var isManualSelection: Boolean,
        var isEmergencyOnly: Boolean? = null,
        var rilVoiceRadioTechnology: Int? = null,
        var rilDataRadioTechnology: Int? = null,
        var cellBandwidths: Array<Int>,

        var cdmaNetworkId: Int? = null,
        var cdmaSystemId: Int? = null,
        var channelNumber: Int? = null,
        var duplexMode: Int? = null,
        var lteEarfcnRsrpBoost: Int? = null,
        var nrFrequencyRange: Int? = null,
        var isDataRoamingFromRegistration: Boolean? = null,
        var isUsingCarrierAggregation: Boolean? = null,
        var state: Int,
        var dataRegState: Int? = null,
        var roaming: Boolean,
        var nrState: Int? = null,
        var nrStatus: Int? = null,

        var networkRegistrationInfos: Array<NetworkRegistrationInfoReport>? = null,

        )  {


    companion object {

        fun parse(json: ByteBuffer): ServiceStateReport {
            (json as Buffer).rewind()
            // Decoding reads up to the limit and leaves the position there.
            val text = StandardCharsets.UTF_8.decode(json).toString()
            return parse(text)
        }

        /**
         * A new Json configuration is built on every call.
         */
        fun parse(json: String): ServiceStateReport = Json {
            ignoreUnknownKeys = true
        }.decodeFromString(serializer(), json)
    }

    fun toJson(): ByteBuffer {
        val buffer = StandardCharsets.UTF_8.encode(toJsonString())
        // The direct buffer's capacity equals the encoded byte count, so a 120-byte JSON gets
        // exactly 120 bytes.
        val direct = ByteBuffer.allocateDirect(buffer.limit())
        BufferCopier.copyTo(buffer, direct, buffer.array(), 0)
        return direct
    }

    fun toJsonString(): String = Json {
        ignoreUnknownKeys = true
    }.encodeToString(serializer(), this)
}
