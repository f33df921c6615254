package com.dranenor.speedtest.sdk

import android.app.Application
import android.content.Context

import com.dranenor.speedtest.engine.ReportUploader
import com.dranenor.speedtest.engine.SpeedtestBackground
import com.dranenor.speedtest.engine.SpeedtestEngine
import com.dranenor.speedtest.sdk.config.ValidatedConfig
import com.dranenor.speedtest.sdk.handler.LogHandler
import com.dranenor.speedtest.sdk.handler.TaskManagerController
import com.dranenor.speedtest.sdk.handler.TestHandler
import com.dranenor.speedtest.sdk.internal.AndroidDeviceInfo
import com.dranenor.speedtest.sdk.internal.AndroidPersistenceManager
import com.dranenor.speedtest.sdk.internal.NativeThreadFactoryPooled
import com.dranenor.speedtest.sdk.internal.OkHttpRequestFactory
import com.dranenor.speedtest.sdk.internal.PeriodicNotifierService
import com.dranenor.speedtest.sdk.internal.SpeedtestSdkCallback
import com.dranenor.speedtest.safetimer.SafeTimerManager
import com.dranenor.speedtest.sdk.other.dagger.DaggerSDKComponent
import com.dranenor.speedtest.sdk.other.dagger.SDKComponent
import com.dranenor.speedtest.sdk.other.dagger.SDKModule
import com.dranenor.speedtest.sdk.other.dagger.SDKModuleCommon
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManager

import java.nio.ByteBuffer
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

/**
 * Entry point of the SDK: initSDK once with the application, then getInstance. It takes the
 * engine-facing objects (persistence, threads, HTTP, device info, the video test controller, the periodic notifier)
 * from its Dagger graph and hands them to the engine; task managers run validated configs on the engine; cancels go
 * through one background executor. The SDK's own services and jobs start it with initSDKInternal and the cached API key.
 */
class SpeedtestSDK private constructor(val application: Application) {
    /**
     * One thread, so the task managers' cancels run one at a time, in the order they were sent.
     */
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Guarded by synchronized on itself, since newTaskManager and stopAllTaskManagers may run on
     * different threads.
     */
    private val taskManagers = ArrayList<TaskManager>()
    /**
     * A callback may be added or removed while a notification loop runs; that loop keeps iterating
     * its own snapshot.
     */
    private val lifecycleCallbacks = CopyOnWriteArrayList<SpeedtestSdkCallback>()

    /** The SDK's Dagger graph (sdk/other/dagger); initSDK injects the SDK with it. */
    val sdkComponent: SDKComponent = DaggerSDKComponent.builder()
        .sDKModuleCommon(SDKModuleCommon(application))
        .sDKModule(SDKModule(application))
        .build()

    // The engine-facing objects, one of each, as the graph hands them out.
    private val persistenceManager: AndroidPersistenceManager = sdkComponent.nativePersistenceManager().get()
    private val threadFactory: NativeThreadFactoryPooled = sdkComponent.nativeThreadFactoryPooled().get()
    private val okHttpRequestFactory: OkHttpRequestFactory = sdkComponent.okHttpRequestFactory().get()
    private val periodicNotifier: PeriodicNotifierService = sdkComponent.periodicNotifier().get()
    private val deviceInfo: AndroidDeviceInfo = sdkComponent.deviceInfo().get()

    init {
        // Keyed weakly by the application, so the entry can go once the application is collected.
        NOTIFIER_SERVICE_REGISTRY[application] = periodicNotifier
    }

    /**
     * Starts as the options last stored. initSDK overwrites them after storing new ones.
     */
    var speedtestOptions: SpeedtestOptions = persistenceManager.getSpeedtestOptions()
        private set

    /** Fills the SafeTimerManager of an alarm receiver the system made. */
    fun injectAlarmReceiver(alarmReceiver: SafeTimerManager.AlarmReceiver) {
        // The system creates alarm receivers, so their fields are filled here rather than by the
        // graph.
        sdkComponent.inject(alarmReceiver)
    }

    fun bgReportManager(): BGReportManager = sdkComponent.bgReportManager().get()

    fun setLogHandler(logHandler: LogHandler) {
        SpeedtestEngine.logHandler = logHandler
    }

    /**
     * Starts the engine with the API key the app last initialised the SDK with; false if none was
     * stored. The SDK's services and jobs call it with background true: the engine then captures a
     * background report, queues it and uploads the queued reports.
     */
    fun initWithCachedApiKey(background: Boolean): Boolean {
        // With no stored key, the engine is not started and nothing is captured.
        val apiKey = persistenceManager.getApiKey() ?: return false
        startEngine(apiKey)
        if (background) {
            val reportQueue = sdkComponent.nativeReportQueueManager().get()
            // The upload runs in the capture's completion callback, so it sends the report just
            // queued along with earlier ones.
            SpeedtestBackground.capture(sdkComponent.nativeCaptureDeviceTask().get(), reportQueue) {
                ReportUploader.upload(reportQueue, threadFactory, okHttpRequestFactory)
            }
        }
        return true
    }

    private fun startEngine(apiKey: String) {
        // Device info and the capture task get the key before the engine is started with them.
        deviceInfo.setApiKey(apiKey)
        sdkComponent.androidCaptureDeviceTask().get().setApiKey(apiKey)
        SpeedtestEngine.init(
            application, apiKey, persistenceManager, threadFactory, okHttpRequestFactory, deviceInfo,
            sdkComponent.videoTestController().get()
        )
    }

    /** The callback is told of each task the SDK runs from now on; adding it twice tells it once. */
    fun addLifecycleCallback(callback: SpeedtestSdkCallback) {
        // addIfAbsent ensures a callback added twice is notified only once per event.
        lifecycleCallbacks.addIfAbsent(callback)
    }

    fun removeLifecycleCallback(callback: SpeedtestSdkCallback) {
        lifecycleCallbacks.remove(callback)
    }

    fun newTaskManager(handler: TestHandler, config: ValidatedConfig): TaskManager {
        val lifecycleHandler = LifecycleTestHandler(handler, config.configuration.name)
        // The engine reports to the wrapping handler, so lifecycle callbacks hear of this task
        // too.
        val taskManager = AndroidTaskManager(executor, SpeedtestEngine.newTaskManager(lifecycleHandler, config))
        synchronized(taskManagers) { taskManagers.add(taskManager) }
        return taskManager
    }

    fun stopAllTaskManagers() {
        // Cancelling and clearing happen under one lock, so a manager made meanwhile waits and
        // survives the clear.
        synchronized(taskManagers) {
            taskManagers.forEach { it.cancel() }
            taskManagers.clear()
        }
    }

    /**
     * Hands every event to the app's handler, and tells the lifecycle callbacks when the task of
     * the named config starts, ends (finished or failed) and is cancelled.
     */
    private inner class LifecycleTestHandler(
        private val handler: TestHandler,
        private val name: String
    ) : TestHandler by handler {
        /**
         * The app's handler hears each event first, then the callbacks. Events not overridden go
         * straight to the handler by delegation.
         */
        override fun onTestStarted(controller: TaskManagerController?) {
            handler.onTestStarted(controller)
            lifecycleCallbacks.forEach { it.onTaskStarted(name) }
        }

        override fun onTestFinishedBinary(data: ByteBuffer?) {
            handler.onTestFinishedBinary(data)
            lifecycleCallbacks.forEach { it.onTaskFinished(name) }
        }

        /**
         * Lifecycle callbacks are told a failed task has finished, just as for one that completed.
         */
        override fun onTestFailedBinary(failureDetails: ByteBuffer?, deviceJson: ByteBuffer?) {
            handler.onTestFailedBinary(failureDetails, deviceJson)
            lifecycleCallbacks.forEach { it.onTaskFinished(name) }
        }

        override fun onTestCanceled() {
            handler.onTestCanceled()
            lifecycleCallbacks.forEach { it.onTaskCancelled(name) }
        }
    }

    companion object {
        /** The periodic notifier of each application's SDK, for HeartbeatWorker, which WorkManager makes. */
        @JvmField
        val NOTIFIER_SERVICE_REGISTRY = WeakHashMap<Context, PeriodicNotifierService>()

        /**
         * Volatile, so getInstance, which takes no lock, sees an instance written under the lock.
         */
        @Volatile
        private var instance: SpeedtestSDK? = null

        @JvmStatic
        fun initSDK(application: Application, apiKey: String, options: SpeedtestOptions): SpeedtestSDK {
            // The key and options are stored before the engine starts, so later cached-key starts
            // find them.
            val sdk = initSDKInternal(application)
            sdk.sdkComponent.inject(sdk)
            sdk.persistenceManager.storeApiKey(apiKey)
            sdk.persistenceManager.storeSpeedtestOptions(options)
            sdk.speedtestOptions = options
            sdk.startEngine(apiKey)
            SpeedtestBackground.start(sdk.sdkComponent.nativeBackgroundService().get())
            return sdk
        }

        /** The SDK of this application, made on first use, with the options the app last stored. */
        @JvmStatic
        @Synchronized
        fun initSDKInternal(application: Application): SpeedtestSDK =
            instance?.takeIf { it.application === application } ?: SpeedtestSDK(application).also { instance = it }

        /**
         * Throws until some init path has made an instance.
         */
        @JvmStatic
        fun getInstance(): SpeedtestSDK =
            instance ?: throw IllegalStateException("SpeedtestSDK.initSDK has not been called")
    }
}
