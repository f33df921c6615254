package com.dranenor.speedtest.sdk.result

import kotlinx.serialization.Serializable

/**
 * Error types, serialized by their [value].
 *
 *
 * @property value The serialized name of the error type
 */
@Serializable(with = ErrorTypeSerializer::class)

enum class ErrorType(val value: String) {

    /**
     * Unknown error
     */
    UNKNOWN("unknown"),

    /**
     * Latency test failed.
     */
    LATENCY_FAILED("latencyFailed"),

    /**
     * TCP latency test failed.
     */
    LATENCY_TCP_FAILED("latencyTcpFailed"),

    /**
     * HTTP latency test failed.
     */
    LATENCY_HTTP_FAILED("latencyHttpFailed"),

    /**
     * Download test failed.
     */
    DOWNLOAD_FAILED("downloadFailed"),

    /**
     * Upload test failed.
     */
    UPLOAD_FAILED("uploadFailed"),

    /**
     * Packet loss test failed.
     */
    PACKET_LOSS_FAILED("packetLossFailed"),

    /**
     * Traceroute test failed.
     */
    TRACEROUTE_FAILED("tracerouteFailed"),

    /**
     * Traceroute test canceled.
     */
    TRACEROUTE_CANCELED("tracerouteCanceled"),

    /**
     * Traceroute requested without hostname or IP.
     */
    TRACEROUTE_MISSING_HOST("tracerouteMissingHost"),

    /**
     * Metadata error
     */
    METADATA_FAILED("metadataFailed"),

    /**
     * In state not valid for this operation
     */
    SERVER_INVALID_STATE("serverInvalidState"),

    /**
     * Server protocol error
     */
    SERVER_PROTOCOL_ERROR("serverProtocolError"),

    /**
     * Server download failed.
     */
    SERVER_DOWNLOAD_FAILED("serverDownloadFailed"),

    /**
     *  Not enough servers
     */
    NOT_ENOUGH_SERVERS("notEnoughServers"),

    /**
     * Address lookup failed.
     */
    ADDRESS_LOOKUP_FAILED("addressLookupFailed"),

    /**
     * Invalid config.
     */
    INVALID_CONFIG("invalidConfig"),

    /**
     * Connection failed.
     */
    CONNECTION_FAILED("connectionFailed"),

    /**
     * Failed to bind to interface.
     */
    BIND_TO_INTERFACE_FAILED("bindToInterfaceFailed"),

    /**
     * Invalid address.
     */
    INVALID_ADDRESS("invalidAddress"),

    /**
     * Invalid socket.
     */
    INVALID_SOCKET("invalidSocket"),

    /**
     * Socket read failed.
     */
    SOCKET_READ_FAILED("socketReadFailed"),

    /**
     * Socket write failed.
     */
    SOCKET_WRITE_FAILED("socketWriteFailed"),

    /**
     * Protocol error.
     */
    PROTOCOL_ERROR("protocolError"),

    /**
     * Implementation not found
     */
    IMPLEMENTATION_MISSING("implementationMissing"),

    /**
     * System error.
     */
    SYSTEM_ERROR("systemError"),

    /**
     * Get address info error.
     */
    GET_ADDR_INFO_ERROR("getAddrInfoError"),

    /**
     * Windows sockets error.
     */
    WINDOWS_SOCKETS_ERROR("windowsSocketsError"),

    /**
     * Cocoa error.
     */
    COCOA_ERROR("cocoaError"),

    /**
     * Native JSON parse failed.
     */
    NATIVE_JSON_PARSE_FAILED("nativeJsonParseFailed"),

    /**
     * SDK has not been initialized.
     */
    SDK_NOT_INITIALIZED("sdkNotInitialized"),

    /**
     * GUID not found.
     */
    GUID_NOT_FOUND("guidNotFound"),

    /**
     * App not found.
     */
    APP_NOT_FOUND("appNotFound"),

    /**
     * Mandatory field missing.
     */
    MISSING_MANDATORY_FIELD("missingMandatoryField"),

    /**
     * Supplemental data exceeds max length.
     */
    SUPPLEMENTAL_DATA_EXCEEDS_MAX_LENGTH("supplementalDataExceedsMaxLength"),

    /**
     * Background scan failed.
     */
    BACKGROUND_SCAN_FAILED("backgroundScanFailed"),

    /**
     * Result fetch failed due to invalid response.
     */
    RESULT_FETCH_INVALID_RESPONSE("resultFetchInvalidResponse"),

    /**
     * Result fetch failed due to protocol error.
     */
    RESULT_FETCH_PROTOCOL_ERROR("resultFetchProtocolError"),

    /**
     * Result fetch request failed.
     */
    RESULT_FETCH_REQUEST_FAILED("resultFetchRequestFailed"),

    /**
     * Result fetch failed due to unexpected result value.
     */
    RESULT_FETCH_UNEXPECTED_RESULT("resultFetchUnexpectedResult"),

    /**
     * Result fetch failed due to internal error.
     */
    RESULT_FETCH_INTERNAL_ERROR("resultFetchInternalError"),

    /**
     * Result fetch failed due to request error.
     */
    RESULT_FETCH_REQUEST_ERROR("resultFetchRequestError"),

    /**
     * Result not found
     */
    RESULT_FETCH_RESULT_NOT_FOUND("resultFetchResultNotFound"),

    /**
     * Invalid api key
     */
    RESULT_FETCH_INVALID_API_KEY("resultFetchInvalidApiKey"),

    /**
     * Invalid Credentials
     */
    CONFIG_INVALID_CREDENTIALS("configInvalidCredentials"),

    /**
     * Invalid parameters
     */
    CONFIG_INVALID_PARAM("configInvalidParam"),

    /**
     * Permission Denied
     */
    CONFIG_PERMISSION_DENIED("configPermissionDenied"),

    /**
     * Unknown Error
     */
    CONFIG_UNKNOWN_ERROR("configUnknownError"),

    /**
     * Internal Error
     */
    CONFIG_INTERNAL_ERROR("configInternalError"),

    /**
     * Not Found
     */
    CONFIG_NOT_FOUND("configNotFound"),

    /**
     * Other
     */
    CONFIG_OTHER_ERROR("configOtherError"),

    /**
     * Server Selection Failed
     */
    CONFIG_SERVER_SELECTION_FAILED("configServerSelectionFailed"),

    /**
     * HTTP client error.
     */
    HTTP_CLIENT("httpClient"),

    /**
     * HTTP connect failed.
     */
    HTTP_CONNECT_FAILED("httpConnectFailed"),

    /**
     * HTTP request failed.
     */
    HTTP_REQUEST_FAILED("httpRequestFailed"),

    /**
     * HTTP response failed.
     */
    HTTP_RESPONSE_FAILED("httpResponseFailed"),

    /**
     * HTTP call failed.
     */
    HTTP_CALL_FAILED("httpCallFailed"),

    /**
     * No error.
     */
    NONE("none");

    /**
     * The lookup is keyed by the serialized value string, such as "downloadFailed", not by the
     * constant name. It is built once, when the companion is first used. If two constants ever
     * shared a value, associateBy would keep only the last one. Each value must therefore stay
     * unique for a round trip to return the same constant.
     */
    companion object {
        private val reverseValues = values().associateBy(ErrorType::value)
        /**
         * Only exact, case-sensitive value strings resolve. Any other string, including the empty
         * string or a constant name like "DOWNLOAD_FAILED", makes the !! throw a
         * NullPointerException. It does not fall back to UNKNOWN. A newly added constant becomes
         * readable here only through its value, with no further registration.
         */
        internal fun enumValueOf(s: String): ErrorType {
            return reverseValues[s]!!
        }
    }

}
