/*
 * Wraps setup of the Speedtest SDK: init builds options with foreground service and location
 * updates passed false, initializes the SDK with the application and key, and attaches a simple
 * log handler; getSDKInstance then returns the SDK's shared instance.
 */
package com.jalririx.ts.speed_test

import android.app.Application

import com.dranenor.speedtest.sdk.ForegroundServiceOption
import com.dranenor.speedtest.sdk.LocationUpdateOption
import com.dranenor.speedtest.sdk.SimpleLogHandler
import com.dranenor.speedtest.sdk.SpeedtestOptions
import com.dranenor.speedtest.sdk.SpeedtestSDK

import kotlin.jvm.JvmStatic

object SpeedTestUtils {

    private const val SPEED_TEST_KEY = "YOUR_SPEEDTEST_SDK_KEY"

    /**
     * init : init the Speedtest SDK
     *
     * @param application: Application
     */
    @JvmStatic
    fun init(application: Application) {
        val foregroundOptions = ForegroundServiceOption(false)
        val locationOptions = LocationUpdateOption(false)
        val options = SpeedtestOptions(
            foregroundOptions, locationOptions
        )
        SpeedtestSDK.initSDK(application, SPEED_TEST_KEY, options)
            .setLogHandler(SimpleLogHandler())
    }

    /**
     * Returns the SDK-wide instance rather than keeping one here, so callers should run init
     * first.
     */
    @JvmStatic
    fun getSDKInstance () : SpeedtestSDK {
        return  SpeedtestSDK.getInstance()
    }

}
