/*
 * Declares the Dagger component that builds the SDK's object graph from SDKModuleCommon and
 * SDKModule. Most accessors return a javax.inject Provider, so construction is deferred until the
 * caller invokes get(), and unscoped bindings yield a new instance on each call. The two inject
 * methods fill the injectable members of an AlarmReceiver or a SpeedtestSDK instance that Dagger
 * did not create itself. Every type exposed here must be bindable from the two listed modules, or
 * Dagger fails at compile time.
 */
package com.dranenor.speedtest.sdk.other.dagger

import android.content.Context
import androidx.work.WorkManager
import OKL.SignificantMotionMonitor
import com.dranenor.speedtest.safetimer.SafeTimerManager.AlarmReceiver
import com.dranenor.speedtest.sdk.SpeedtestSDK
import com.dranenor.speedtest.sdk.internal.AndroidCaptureDeviceTask
import com.dranenor.speedtest.sdk.internal.AndroidDeviceInfo
import com.dranenor.speedtest.sdk.internal.AndroidPersistenceManager
import com.dranenor.speedtest.sdk.internal.ConfigParameterCollector
import com.dranenor.speedtest.sdk.internal.NativeBackgroundService
import com.dranenor.speedtest.sdk.internal.NativeCaptureDeviceTask
import com.dranenor.speedtest.sdk.internal.NativeReportQueueManagerImpl
import com.dranenor.speedtest.sdk.internal.NativeThreadFactoryPooled
import com.dranenor.speedtest.sdk.internal.OkHttpRequestFactory
import com.dranenor.speedtest.sdk.internal.PeriodicNotifierService
import com.dranenor.speedtest.sdk.internal.VideoTestController
import com.dranenor.speedtest.sdk.video.VideoTestComponentHolder
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManager
import dagger.Component
import javax.inject.Provider

/**
 * Both modules are merged into one graph, so a type bound in both would be a duplicate-binding
 * compile error.
 */
@Component(modules = [(SDKModuleCommon::class), (SDKModule::class)])
interface SDKComponent {
    /**
     * Returned directly rather than through a Provider, since the graph holds a single Context
     * binding.
     */
    fun context(): Context

    fun deviceInfo(): Provider<AndroidDeviceInfo>
    fun nativePersistenceManager(): Provider<AndroidPersistenceManager>

    fun workManager(): Provider<WorkManager>

    /**
     * Member injection for a broadcast receiver that the platform instantiates, so it cannot use
     * constructor injection.
     */
    fun inject(alarmReceiver: AlarmReceiver)

    fun nativeReportQueueManager(): Provider<NativeReportQueueManagerImpl>
    fun nativeThreadFactoryPooled(): Provider<NativeThreadFactoryPooled>
    fun bgReportManager(): Provider<BGReportManager>
    fun okHttpRequestFactory(): Provider<OkHttpRequestFactory>
    fun periodicNotifier(): Provider<PeriodicNotifierService>
    fun videoTestController(): Provider<VideoTestController>
    fun androidCaptureDeviceTask(): Provider<AndroidCaptureDeviceTask>
    fun nativeCaptureDeviceTask(): Provider<NativeCaptureDeviceTask>
    /**
     * The accessor name stays as written because callers invoke it by this exact name.
     */
    fun significationMotionMonitor(): Provider<SignificantMotionMonitor>
    fun nativeBackgroundService(): Provider<NativeBackgroundService>
    fun configParameterCollector(): Provider<ConfigParameterCollector>

    fun videoTestComponentHolder(): VideoTestComponentHolder

    /**
     * Must be called on an already constructed SpeedtestSDK before its injected members are read.
     */
    fun inject(speedtestSDK: SpeedtestSDK)


}
