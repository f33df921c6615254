package com.dranenor.speedtest.sdk.result

import kotlinx.serialization.Serializable

/**
 * Represents the possible states from a traceroute.
 *
 * @property value String value used for serialization
 */
@Serializable(with = TracerouteStateSerializer::class)
enum class TracerouteState(val value: String) {
    /**
     * Trace completed successfully.
     */
    SUCCESS("Success"),

    /**
     * A router along the path has forwarded the request, but the time to live has been exceeded.
     */
    TIME_TO_LIVE_EXCEEDED("TTLExceeded"),

    /**
     * There was an error the device was unable to recognize.
     */
    ERROR("Error"),

    /**
     * There was an error reaching the device across the path.
     */
    ERROR_TIMEOUT("ErrorTimeout"),

    /**
     * The packet for a device along the path has exceeded the maximum transmission unit for the network.
     */
    MAXIMUM_TRANSMISSION_UNIT_EXCEEDED("MTUExceeded"),

    /**
     * The traceroute was denied access to connect to or along the host path for the target device. This can also occur intentionally to deny ICMP packets.
     */
    ERROR_HOST_UNREACHABLE("ErrorHostUnreachable"),

    /**
     * A device along the path returned the message network unreachable.
     */
    ERROR_NETWORK_UNREACHABLE("ErrorNetworkUnreachable"),

    /**
     * The traceroute was hindered because it is not able to access a certain port on a device.
     */
    ERROR_PORT_UNREACHABLE("ErrorPortUnreachable"),

    /**
     * A general unreachable error has occured. Possible causes include ICMP being disabled, packet loss.
     */
    ERROR_UNREACHABLE("ErrorUnreachable");

    /**
     * Maps each state's serialized string back to its constant, for example "TTLExceeded" to
     * TIME_TO_LIVE_EXCEEDED. The keys are the value strings, not the enum names, so each value
     * must stay unique or a later entry replaces an earlier one.
     */
    companion object {
        /**
         * Built once when the companion is first used; lookups afterward are a single map read.
         */
        private val reverseValues = values()
            .associateBy { it.value }

        /**
         * Reverse [TracerouteState.value] lookup
         */
        internal fun enumValueOf(s: String): TracerouteState = reverseValues[s]!!
    }
}
