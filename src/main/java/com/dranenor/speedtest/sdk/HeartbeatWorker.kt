/*
 * WorkManager job that looks up the notifier service registered for the application context and
 * tells it to notify its handlers, reporting success whether or not a service was found.
 */
package com.dranenor.speedtest.sdk

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

class HeartbeatWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {
    override fun doWork(): Result {
        val notifierService =
            SpeedtestSDK.NOTIFIER_SERVICE_REGISTRY.get(applicationContext)
        if (notifierService != null) {
            notifierService.notifyHandlers()
        }

        return Result.success()
    }
}
