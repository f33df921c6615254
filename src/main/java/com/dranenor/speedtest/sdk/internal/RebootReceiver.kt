/*
 * After a boot-completed broadcast, restarts the SDK's foreground service, but only when the SDK's
 * foreground service option is enabled.
 */
package com.dranenor.speedtest.sdk.internal

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat

import com.dranenor.speedtest.sdk.SpeedtestSDK

class RebootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if(context != null) {
            // The SDK is initialized for any broadcast that has a context, before the action is
            // checked, because the option can only be read from the initialized instance.
            if(SpeedtestSDK.initSDKInternal(context.applicationContext as Application)
                    .speedtestOptions.foregroundServiceOption.enabled) {
                val action = intent?.action
                if("android.intent.action.BOOT_COMPLETED" == action) {
                    val startIntent = Intent(context, SDKForegroundService::class.java)
                    ContextCompat.startForegroundService(context, startIntent)
                }
            }
        }
    }
}
