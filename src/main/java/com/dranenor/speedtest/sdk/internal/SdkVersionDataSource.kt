package com.dranenor.speedtest.sdk.internal

/**
 * The SDK's version name, written into device info and capture results. SDKModule provides it.
 */
interface SdkVersionDataSource {
    /**
     * Returns the version name as text, not a numeric version code.
     */
    fun get(): String
}
