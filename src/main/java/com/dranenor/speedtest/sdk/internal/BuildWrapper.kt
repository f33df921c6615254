/*
 * Exposes a few android.os.Build fields as nullable strings. Each is guarded by an SDK-level check
 * against FROYO (API 8), so older releases get null.
 */
package com.dranenor.speedtest.sdk.internal

import android.os.Build

object BuildWrapper {
    fun BOOTLOADER(): String? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) Build.BOOTLOADER else null

    fun CPU_ABI2(): String? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) Build.CPU_ABI2 else null

    fun HARDWARE(): String? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) Build.HARDWARE else null

    fun RADIO(): String? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) Build.RADIO else null

    /**
     * Build.UNKNOWN is the framework's placeholder constant for Build values that the device does
     * not report.
     */
    fun UNKNOWN(): String? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) Build.UNKNOWN else null
}
