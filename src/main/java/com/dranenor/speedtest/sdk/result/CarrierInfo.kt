package com.dranenor.speedtest.sdk.result

/**
 * The carrier a result was measured on, read from the network section of the result.
 */
data class CarrierInfo(
    val carrierName: String,
    val simOperatorMobileCountryCode: String,
    val simOperatorMobileNetworkCode: String,
    val carrierCountry: String
)
