/*
 * Declares a Dagger component whose object graph is built from SDKModule. Dagger generates the
 * implementation. Callers either fetch ready-made SDK objects through its provision methods or
 * pass a SafeTimerManager.AlarmReceiver to inject so that its injectable members are filled from
 * the same graph. Every type returned here must be bindable from SDKModule or an injectable
 * constructor, or the graph fails to compile.
 */
package com.dranenor.speedtest.sdk.internal.dagger

import android.content.Context
import com.dranenor.speedtest.safetimer.SafeTimerManager
import com.dranenor.speedtest.sdk.internal.AndroidCaptureDeviceTask
import com.dranenor.speedtest.sdk.internal.AndroidDeviceInfo
import com.dranenor.speedtest.sdk.internal.AndroidPersistenceManager
import com.dranenor.speedtest.sdk.internal.ConfigParameterCollector
import com.dranenor.speedtest.sdk.internal.NativeBackgroundService
import com.dranenor.speedtest.sdk.internal.NativeCaptureDeviceTask
import com.dranenor.speedtest.sdk.internal.NativeReportQueueManagerImpl
import com.dranenor.speedtest.sdk.internal.NativeThreadFactoryPooled
import com.dranenor.speedtest.sdk.internal.OkHttpRequestFactory
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManager
import dagger.Component
import motion.SignificantMotionMonitor

@Component(modules = [SDKModule::class])
interface SDKComponent {
    fun nativeCaptureDeviceTask(): NativeCaptureDeviceTask?
    fun nativeBackgroundService(): NativeBackgroundService?
    fun nativeReportQueueManager(): NativeReportQueueManagerImpl?
    fun androidCaptureDeviceTask(): AndroidCaptureDeviceTask?
    fun okHttpRequestFactory(): OkHttpRequestFactory?
    fun configParameterCollector(): ConfigParameterCollector?
    fun significationMotionMonitor(): SignificantMotionMonitor?
    fun nativeThreadFactoryPooled(): NativeThreadFactoryPooled?
    fun nativePersistenceManager(): AndroidPersistenceManager?
    fun deviceInfo(): AndroidDeviceInfo?
    fun bgReportManager(): BGReportManager?
    fun inject(alarmReceiver: SafeTimerManager.AlarmReceiver?)
    /**
     * With no builder or factory declared, this Context can only come from a binding in SDKModule.
     */
    fun context(): Context?
}
