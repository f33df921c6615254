/*
 * Restarts the foreground service after a device boot, but only when the SDK's foreground service
 * option is enabled. The SDK is initialised from the application context for any broadcast that
 * has a non-null context, before the action is checked.
 */
package com.dranenor.speedtest.sdk.other

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat

import com.dranenor.speedtest.sdk.SpeedtestSDK

/**
 * a receiver to be called during reboot of the device.
 */
class RebootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context != null) {
            val application: Application = context.applicationContext as Application
            var sdk = SpeedtestSDK.initSDKInternal(application)
            if (sdk.speedtestOptions.foregroundServiceOption.enabled) {
                if (Intent.ACTION_BOOT_COMPLETED == intent?.action) {
                    ContextCompat.startForegroundService(context, Intent(context, SDKForegroundService::class.java))
                }
            }
        }
    }
}
