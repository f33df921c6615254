/*
 * Starts and stops the SDK's background work in one of two modes, chosen by the SDK instance's
 * foreground service option. In foreground mode it starts or stops a foreground service by intent;
 * otherwise it hands a pair of repeating jobs to the job scheduler. Both start and stop do nothing
 * when no SDK instance exists.
 */
package com.dranenor.speedtest.sdk.internal

import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat

import com.dranenor.speedtest.sdk.SpeedtestSDK
import com.dranenor.speedtest.sdk.config.ValidatedConfig
import com.dranenor.speedtestengine.reporting.bgreports.BGReportJobScheduler
import com.dranenor.speedtestengine.reporting.bgreports.BGReportRequest

class AndroidServiceManager(
    val jobScheduler: BGReportJobScheduler,
    val context: Context
) : NativeBackgroundService {

    private val BACKGROUND_JOB_TYPE: Int = BGReportJobScheduler.JobInfo.SDK_BGREPORT.id
    private val NETWORK_JOB_TYPE: Int = BGReportJobScheduler.JobInfo.SDK_CONNECT.id
    var validatedConfig: ValidatedConfig? = null

    override fun setConfig(config: ValidatedConfig?) {
        validatedConfig = config
    }

    override fun stop() {
        val sdk = SpeedtestSDK.instance
        sdk?.let {
            if(it.speedtestOptions.foregroundServiceOption.enabled) {
                val stopIntent = Intent(context, SDKForegroundService::class.java)
                context.stopService(stopIntent)
            } else {
                // Both job ids must be cancelled here, because start schedules work under the same
                // two ids.
                jobScheduler.cancel(BACKGROUND_JOB_TYPE)
                jobScheduler.cancel(NETWORK_JOB_TYPE)
            }
        }
    }

    override fun start() {
        val sdk = SpeedtestSDK.instance
        sdk?.let {
            if(it.speedtestOptions.foregroundServiceOption.enabled) {
                val startIntent = Intent(context, SDKForegroundService::class.java)
                ContextCompat.startForegroundService(context, startIntent)
            } else {
                // One repeating request object is scheduled under both job ids, so the background
                // report job and the connect job get the same request settings.
                val start = BGReportRequest.create()
                start.repeating = true
                jobScheduler.schedule(start, BACKGROUND_JOB_TYPE);
                jobScheduler.schedule(start, NETWORK_JOB_TYPE);
            }
        }
    }

}
