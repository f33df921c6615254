/*
 * Starts or stops the SDK's background work by one of two routes, chosen from the SDK instance's
 * foreground service option each time a call is made: a foreground service, or two scheduled jobs.
 * Both start and stop return without doing anything when no SDK instance exists. Because each call
 * reads the option afresh, a change between start and stop makes stop take the other route.
 */
package com.dranenor.speedtest.sdk.other

import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat

import com.dranenor.speedtest.sdk.SpeedtestSDK
import com.dranenor.speedtest.sdk.config.ValidatedConfig
import com.dranenor.speedtest.sdk.internal.NativeBackgroundService
import com.dranenor.speedtestengine.reporting.bgreports.BgReportConfig
import com.dranenor.speedtestengine.reporting.bgreports.BGReportJobScheduler

/**
 * Starts and stops the SDK's background work, either as a foreground service or as scheduled jobs.
 */
class AndroidServiceManager(val jobScheduler: BGReportJobScheduler, val context: Context) : NativeBackgroundService {
    /**
     * Both ids are computed once per instance and shared by start and stop, so the job types that
     * are cancelled are the ones that were scheduled.
     */
    private val NETWORK_JOB_TYPE = BGReportJobScheduler.JobType.SDK_CONNECT.id()
    private val BACKGROUND_JOB_TYPE = BGReportJobScheduler.JobType.SDK_BGREPORT.id()

    override fun setConfig(config: ValidatedConfig?) {
        validatedConfig = config
    }

    override fun start() {
        val instance = SpeedtestSDK.getInstance()
        if (instance == null) {
            return
        }
        if (instance.speedtestOptions.foregroundServiceOption.enabled) {
            ContextCompat.startForegroundService(context, Intent(context, SDKForegroundService::class.java))
        } else {
            // One enabled config serves both schedule calls; only the job type id differs between
            // them.
            val config = BgReportConfig.create()
            config.setEnabled(true)
            jobScheduler.schedule(config, BACKGROUND_JOB_TYPE)
            jobScheduler.schedule(config, NETWORK_JOB_TYPE)
        }
    }

    override fun stop() {
        val instance = SpeedtestSDK.getInstance()
        if (instance == null) {
            return
        }
        if (instance.speedtestOptions.foregroundServiceOption.enabled) {
            context.stopService(Intent(context, SDKForegroundService::class.java))
        } else {
            jobScheduler.cancel(BACKGROUND_JOB_TYPE)
            jobScheduler.cancel(NETWORK_JOB_TYPE)
        }
    }

    var validatedConfig: ValidatedConfig? = null
}
