/*
 * Supplies Dagger bindings for the SDK's device info, capture task, video test and persistence
 * objects. Most providers only forward their injected dependencies into a constructor, often in a
 * different order from their own parameter list. A single empty FieldFilter binding feeds the
 * reportDenyList of both AndroidDeviceInfo and AndroidCaptureDeviceTask. None of these methods
 * carries a scope annotation, so Dagger calls the method again for every request of its type.
 */
package com.dranenor.speedtest.sdk.other.dagger

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.work.WorkManager
import OKL.AppVersionManager
import OKL.ConnectivityMonitor
import OKL.CurrentLocationManager
import OKL.GMSFusedClientProvider as FusedClient
import OKL.Marker
import OKL.MainThreadRunner2
import OKL.PermissionsChecker
import OKL.ReportStore
import OKL.SharedPrefsSettings
import OKL.SignificantMotionMonitor
import OKL.VideoTestHarness
import OKL.VideoTestHarnessControl
import com.dranenor.speedtest.sdk.internal.AndroidCaptureDeviceTask
import com.dranenor.speedtest.sdk.internal.AndroidDeviceInfo
import com.dranenor.speedtest.sdk.internal.AndroidPersistenceManager
import com.dranenor.speedtest.sdk.internal.ConnectionTracker
import com.dranenor.speedtest.sdk.internal.FailedPartialConfigProviderImpl
import com.dranenor.speedtest.sdk.internal.LocationIntentBasedSDKInitializer
import com.dranenor.speedtest.sdk.internal.NativeReportQueueManagerImpl
import com.dranenor.speedtest.sdk.internal.ReportManagerImpl
import com.dranenor.speedtest.sdk.internal.SDKSQLiteDatabase
import com.dranenor.speedtest.sdk.internal.SdkVersionDataSource
import com.dranenor.speedtest.sdk.internal.VideoTestController
import com.dranenor.speedtest.sdk.video.VideoTestComponentHolder
import com.dranenor.speedtest.sdk.video.VideoTestComponentHolderImpl
import com.dranenor.speedtest.sdk.video.VideoTestControllerImpl
import com.dranenor.speedtestengine.reporting.FieldFilter
import com.dranenor.speedtestengine.reporting.InProgressReportFactory
import com.dranenor.speedtestengine.reporting.LocationMonitor
import com.dranenor.speedtestengine.reporting.LocationReportSaver
import com.dranenor.speedtestengine.reporting.ReportFactory
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManager
import com.dranenor.speedtestengine.reporting.bgreports.policy.LocationProvider
import dagger.Module
import dagger.Provides
import java.util.concurrent.Executor
import javax.inject.Named

/**
 * The module is constructed by hand with the Application, so the component builder must be given
 * an instance.
 */
@Module
class SDKModule(val application: Application) {

    /**
     * Both AndroidDeviceInfo and AndroidCaptureDeviceTask receive this filter, so changing it
     * affects each of them.
     */
    @Provides
    fun providesReportDenyList(): FieldFilter {
        return FieldFilter.empty()
    }

    // The JVM name is the one the hand-copied factory calls, whatever the Kotlin module is named.
    @Provides
    @JvmName("provideVideoTestViewSourceHolder\$sdk_release")
    internal fun provideVideoTestViewSourceHolder(): VideoTestComponentHolder {
        // A new holder is built on every request, because the method is unscoped.
        return VideoTestComponentHolderImpl()
    }

    /**
     * Both ConnectionTracker parameters are unqualified and therefore resolve to the same binding,
     * whose unscoped provider gives each parameter its own instance.
     */
    @Provides
    fun providesDeviceInfo(
        context: Context,
        reportBuilderFactory: ReportFactory,
        reportManager: ReportManagerImpl,
        locationMonitor: LocationMonitor,
        appVersionManager: AppVersionManager,
        permissionsChecker: PermissionsChecker,
        connectionTrackerDownload: ConnectionTracker,
        connectionTrackerUpload: ConnectionTracker,
        connectivityMonitor: ConnectivityMonitor,
        fusedLocationProvider: LocationProvider,
        currentLocationManager: CurrentLocationManager,
        androidPersistenceManager: AndroidPersistenceManager,
        sdkVersion: SdkVersionDataSource,
        locationIntentBasedSDKInitializer: LocationIntentBasedSDKInitializer,
        reportDenyList: FieldFilter,
    ): AndroidDeviceInfo {
        // The arguments follow the constructor's order, not the parameter list; for example,
        // fusedLocationProvider goes third here. Swapping the two ConnectionTracker arguments
        // would still compile, because they share a type.
        return AndroidDeviceInfo(
            context,
            reportBuilderFactory,
            fusedLocationProvider,
            currentLocationManager,
            locationMonitor,
            permissionsChecker,
            appVersionManager,
            sdkVersion,
            connectionTrackerDownload,
            connectionTrackerUpload,
            connectivityMonitor,
            androidPersistenceManager,
            reportManager,
            locationIntentBasedSDKInitializer,
            reportDenyList
        )
    }

    @Provides
    fun providesVideoTestController(
        @Named("mainThreadHandler") mainThreadHandler: Marker,
        videoTestHarness: VideoTestHarness,
        videoTestComponentHolder: VideoTestComponentHolder
    ): VideoTestController {
        return VideoTestControllerImpl(
            mainThreadHandler,
            videoTestHarness,
            videoTestComponentHolder
        )
    }

    /**
     * This is a pure pass-through, and the argument order below matches the parameter order one
     * for one.
     */
    @Provides
    fun providesAndroidNativeCaptureDeviceTask(
        bgrManager: BGReportManager,
        settingsDb: SharedPrefsSettings,
        significantMotionMonitor: SignificantMotionMonitor,
        reportManager: ReportManagerImpl,
        nativeReportQueueManager: NativeReportQueueManagerImpl,
        failedPartialConfigProviderImpl: FailedPartialConfigProviderImpl,
        context: Context,
        appVersionManager: AppVersionManager,
        sdkVersion: SdkVersionDataSource,
        reportDenyList: FieldFilter,
    ): AndroidCaptureDeviceTask {
        return AndroidCaptureDeviceTask(
            bgrManager,
            settingsDb,
            significantMotionMonitor,
            reportManager,
            nativeReportQueueManager,
            failedPartialConfigProviderImpl,
            context,
            appVersionManager,
            sdkVersion,
            reportDenyList
        )
    }

    /**
     * Requesting this binding still makes Dagger resolve a FusedClient and a PermissionsChecker,
     * even though the returned object ignores them.
     */
    @Provides
    fun providesLocationIntentBasedSDKInitializer(
        context: Context,
        fusedClientProvider: FusedClient,
        permissionsChecker: PermissionsChecker,
    ): LocationIntentBasedSDKInitializer {
        // The injected parameters are not used by the returned initializer.
        return object : LocationIntentBasedSDKInitializer {
        }
    }

    /**
     * The Executor is unqualified, so whatever single Executor binding the graph holds becomes
     * this serial worker.
     */
    @Provides
    fun providesInProgressReportFactory(
        serialBackgroundWorker: Executor,
        activeReportFactory: ReportStore,
        reportPipeline: LocationReportSaver,
    ): InProgressReportFactory {
        return InProgressReportFactory(
            serialBackgroundWorker,
            activeReportFactory,
            reportPipeline
        )
    }


    /**
     * The qualifier keeps this Marker apart from any other Marker binding in the graph.
     */
    @Named("mainThreadHandler")
    @Provides
    fun providesMainThreadHandler(): Marker {
        // The Handler is bound to the main Looper, so the runner targets the main thread whichever
        // thread builds it.
        return MainThreadRunner2(Handler(Looper.getMainLooper()))
    }


    @Provides
    fun providesSQLiteDatabase(
        context: Context
    ): SDKSQLiteDatabase {
        // Each request creates a new SDKSQLiteDatabase object, all opened under the same name
        // "SpeedtestSDK".
        return SDKSQLiteDatabase(context, "SpeedtestSDK")
    }

    @Provides
    fun providesWorkManager(context: Context): WorkManager {
        // WorkManager.getInstance returns the process-wide instance and throws
        // IllegalStateException when WorkManager has not been initialized.
        return WorkManager.getInstance(context)
    }

    @Provides
    fun providesVideoTestHarness(): VideoTestHarness {
        // Unscoped, so every VideoTestController built from this module gets its own
        // VideoTestHarnessControl.
        return VideoTestHarnessControl()
    }

    @Provides
    fun providesSdkVersion(): SdkVersionDataSource {
        return object : SdkVersionDataSource {
            override fun get(): String {
                // The SDK version string is fixed here, so a release must update this literal
                // itself.
                return "2.4.6.2"
            }

        }
    }


}
