package com.dranenor.speedtest.sdk

import android.app.Application

import com.dranenor.speedtest.engine.SpeedtestEngine
import com.dranenor.speedtest.sdk.config.ValidatedConfig
import com.dranenor.speedtest.sdk.handler.LogHandler
import com.dranenor.speedtest.sdk.handler.TestHandler

import java.util.concurrent.Executors

/**
 * Entry point of the SDK: initSDK once with the application, then getInstance. Task managers run
 * validated configs on the engine; cancels go through one background executor.
 */
class SpeedtestSDK private constructor(
    val application: Application,
    val apiKey: String,
    val options: SpeedtestOptions
) {
    private val executor = Executors.newSingleThreadExecutor()
    private val taskManagers = ArrayList<TaskManager>()

    fun setLogHandler(logHandler: LogHandler) {
        SpeedtestEngine.logHandler = logHandler
    }

    fun newTaskManager(handler: TestHandler, config: ValidatedConfig): TaskManager {
        val taskManager = AndroidTaskManager(executor, SpeedtestEngine.newTaskManager(handler, config))
        synchronized(taskManagers) { taskManagers.add(taskManager) }
        return taskManager
    }

    fun stopAllTaskManagers() {
        synchronized(taskManagers) {
            taskManagers.forEach { it.cancel() }
            taskManagers.clear()
        }
    }

    companion object {
        @Volatile
        private var instance: SpeedtestSDK? = null

        @JvmStatic
        fun initSDK(application: Application, apiKey: String, options: SpeedtestOptions): SpeedtestSDK {
            SpeedtestEngine.init(application, apiKey)
            return SpeedtestSDK(application, apiKey, options).also { instance = it }
        }

        @JvmStatic
        fun getInstance(): SpeedtestSDK =
            instance ?: throw IllegalStateException("SpeedtestSDK.initSDK has not been called")
    }
}
