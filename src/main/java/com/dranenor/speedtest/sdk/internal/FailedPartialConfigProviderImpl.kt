/*
 * Holds one DefaultPartialFailedConfig and exposes it, and callers can change its sensor watch
 * time through updateSensorWatchMs.
 */
package com.dranenor.speedtest.sdk.internal

import OKL.DefaultPartialFailedConfig
import OKL.FailedPartialConfigProvider

class FailedPartialConfigProviderImpl : FailedPartialConfigProvider {
    private var partialFailedConfig = DefaultPartialFailedConfig()

    override val currentFailedPartialConfig: DefaultPartialFailedConfig
        get() = partialFailedConfig

    init {
        // The value stays -1 until updateSensorWatchMs is called.
        partialFailedConfig.setSensorWatchMs(-1)
    }

    fun updateSensorWatchMs(sensorWatchMs: Long) {
        partialFailedConfig.setSensorWatchMs(sensorWatchMs)
    }
}
