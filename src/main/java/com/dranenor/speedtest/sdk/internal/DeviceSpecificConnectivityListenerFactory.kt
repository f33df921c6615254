/*
 * Picks a connectivity listener policy once per call from Build.MANUFACTURER. Only a
 * case-insensitive match with SAMSUNG_MANUFACTURER selects SamsungConnectivityListenerPolicy.
 * Every other manufacturer gets DisabledDeviceSpecificConnectivityListenerPolicy.
 */
package com.dranenor.speedtest.sdk.internal

import OKL.DeviceSpecificConnectivityListenerPolicy
import OKL.SamsungConnectivityListenerPolicy
import android.os.Build

/**
 * Factory to create a [DeviceSpecificConnectivityListenerPolicy] implementation.
 */
internal object DeviceSpecificConnectivityListenerFactory {
    val SAMSUNG_MANUFACTURER = "samsung"

    fun createConnectivityListenerPolicy(): DeviceSpecificConnectivityListenerPolicy {
        return if (Build.MANUFACTURER.equals(SAMSUNG_MANUFACTURER, ignoreCase = true)) {
            SamsungConnectivityListenerPolicy()
        } else {
            DisabledDeviceSpecificConnectivityListenerPolicy()
        }
    }
}
