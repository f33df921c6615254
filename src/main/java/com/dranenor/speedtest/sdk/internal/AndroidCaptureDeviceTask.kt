/*
 * Runs one signal-scan capture at a time through BGReportManager and hands the finished report to
 * a NativeCaptureDeviceCallback as UTF-8 JSON bytes. captureState stores the callback and config
 * name, records the run time, registers two listener monitors and asks the manager to build a
 * report. When building stops, ReportBuildingStatusChangedMonitor starts a timeout.
 * ReportBuildingDoneMonitor takes the matching report, cancels that timeout and passes the JSON to
 * onReportBuildingDone. The shared didReportFinish flag stops the timeout from failing a capture
 * whose report has already arrived. onConfigUpdate replaces the manager's report config, and
 * setApiKey must run before any report completes.
 */
package com.dranenor.speedtest.sdk.internal

import android.content.Context
import android.util.Log
import OKL.AppVersionManager
import OKL.ByteBufferUtils
import OKL.Report
import OKL.SharedPrefsSettings
import OKL.SignificantMotionMonitor
import com.dranenor.speedtest.sdk.config.CoverageTriggerConfig
import com.dranenor.speedtest.sdk.result.AppData
import com.dranenor.speedtest.sdk.result.ErrorType
import com.dranenor.speedtest.sdk.result.DranenorError
import com.dranenor.speedtest.sdk.result.SDKInfo
import com.dranenor.speedtestengine.reporting.FieldFilter
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManager
import com.dranenor.speedtestengine.reporting.bgreports.BgReportConfig
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

class AndroidCaptureDeviceTask(private val bgrManager: BGReportManager, private val settingsDb: SharedPrefsSettings, private val significantMotionMonitor: SignificantMotionMonitor, private val reportManager: ReportManagerImpl, private val nativeReportQueueManager: NativeReportQueueManagerImpl, private val failedPartialConfigProviderImpl: FailedPartialConfigProviderImpl, private val context: Context, private val appVersionManager: AppVersionManager, private val sdkVersionDataSource: SdkVersionDataSource, private val reportDenyList: FieldFilter): NativeCaptureDeviceTask {

    /**
     * Holds the timeout started when building leaves the in-progress state. The done path and
     * cancel dispose it, so a late timer cannot fail a capture that has already ended.
     */
    private var reportFinishDisposable: Disposable? = null
    val TAG = "AndroidCaptureDevice"
    /**
     * Read in onReportBuildingDone; if setApiKey was never called, that read throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var apiKey: String

    /**
     * Seconds to wait after building stops before the capture is reported as failed.
     */
    val kMaxTimeoutSeconds = 40L

    /**
     * Written into config.name of the outgoing report; each captureState replaces it.
     */
    private var mConfigName: String? = null
    /**
     * Both listener fields also act as identity tokens: each monitor compares itself with its
     * field and ignores events once it has been unregistered or replaced.
     */
    private var mCurrentReportBuildingDoneStatusListener: ReportManagerImpl.ReportAddedListener? = null
    private var mCurrentReportBuildingStatusChangedListener: BGReportManager.BuildingStatusListener? = null
    private var mCallback: NativeCaptureDeviceCallback? = null
    /**
     * Reset to false at the start of each capture. The timeout fails the capture only if it flips
     * this from false, and the done path sets it to true first.
     */
    private var didReportFinish: AtomicBoolean = AtomicBoolean(false)
    /**
     * Chooses the report type id both when creating a report and when filtering added reports, so
     * both sides always agree for the current capture.
     */
    private var isBackground: Boolean = true

    /**
     * Background reporting is switched on at construction, before any capture can run.
     */
    init {
        enableBackgroundReports()
    }

    /**
     * The when expression must cover every TriggerCause, so adding a cause forces a new tag here.
     */
    private fun createReport(cause: TriggerCause, isBackground: Boolean) {
        val tag: String = when (cause) {
            TriggerCause.DISTANCE -> "location"
            TriggerCause.NETWORK -> "network"
            TriggerCause.PERIODIC -> "timer"
        }

        Timber.d("SlowReports AndroidCaptureDeviceTask.createReport, cause: $tag")
        bgrManager.createReport(tag, getReportType(isBackground), reportDenyList)
        Timber.d("SlowReports AndroidCaptureDeviceTask.createReport done, cause: $tag")
    }

    /**
     * Takes the manager's current config, commits it, enables it and writes it back, turning on
     * signal testing along the way.
     */
    private fun enableBackgroundReports() {
        val config = bgrManager.report
        config.commit()
        config.isEnabled = true
        bgrManager.setSignalTestingEnabled(true)
        bgrManager.updateReport(config)
    }

    // Report type ids: 10 for background scans, 9 for foreground scans
    private fun getReportType(isBackground: Boolean): Int {
        return if (isBackground) 10 else 9
    }

    private fun logD(msg: String) {
        Timber.d("$TAG %s", msg)
    }

    /**
     * Rebuilds the "app" object from the app version, package name, apiKey and an SDKInfo. It then
     * ensures "events" exists, tags the config, and hands the bytes to the callback.
     */
    private fun onReportBuildingDone(json: JSONObject) {
        logD("Report building done")

        // A kotlinx copy of the tree is parsed only to read app.commit before "app" is overwritten
        // below; a missing "app" or "commit" falls back to an empty string.
        val jsonRoot = Json.parseToJsonElement(json.toString()).jsonObject
        val sdkInfo =
            SDKInfo(sdkVersionDataSource.get(), jsonRoot["app"]?.jsonObject?.get("commit")?.toString() ?: "");
        val appData = AppData(
            appVersionManager.appVersionExtended.version,
            context.packageName,
            apiKey,
            null,
            sdkInfo).toJsonString()

        json.put("app", JSONObject(appData))

        // isNull is true both for a missing key and for JSON null, so "events" ends up as an array
        // either way.
        if (json.isNull("events")) {
            json.put("events", JSONArray())
        }
        val jsonConfig = json.getJSONObject("config")
        if (jsonConfig != null) {
            jsonConfig.put("type", "signal-scan")
            jsonConfig.put("name", mConfigName)

        }

        val string = json.toString()
        val bytes: ByteArray = string.toByteArray(Charsets.UTF_8);
        val byteBuffer = ByteBufferUtils.wrap(bytes)
        // After delivery, both listeners are removed and the callback is dropped, so a later
        // report or timer cannot call it again.
        mCallback?.onCaptureComplete(byteBuffer)
        unregisterReportBuildingDoneListener()
        unregisterReportBuildingInProgressEndListener()
        mCallback = null
    }

    private fun onStopping() {
        logD("onStopping")
        unregisterReportBuildingDoneListener()
        unregisterReportBuildingInProgressEndListener()
    }

    /**
     * Returns early if a monitor is already registered, so repeated captures never add a second
     * listener.
     */
    private fun registerReportBuildingDoneListener() {
        if (mCurrentReportBuildingDoneStatusListener != null) return
        mCurrentReportBuildingDoneStatusListener = ReportBuildingDoneMonitor()
        reportManager.addListener(mCurrentReportBuildingDoneStatusListener!!)
    }

    private fun registerReportBuildingInProgressEndListener() {
        if (mCurrentReportBuildingStatusChangedListener != null) return
        mCurrentReportBuildingStatusChangedListener = ReportBuildingStatusChangedMonitor()
        bgrManager.addBuildingStatusListener(mCurrentReportBuildingStatusChangedListener!!)
    }

    private fun startedBeforeAllowableWindow(currentTimeMillis: Long): Boolean {
        val lastSampleTimeMillis = settingsDb.getLong2("bgReportLastRunMillis:Long", 0)
        if (lastSampleTimeMillis == 0L) return false
        val windowMs = bgrManager.report.intervalMillis
        return currentTimeMillis - lastSampleTimeMillis < windowMs - windowMs / 2
    }

    /**
     * The field is cleared before removal, so the monitor's identity check fails for any event
     * that is delivered during or after removal.
     */
    private fun unregisterReportBuildingDoneListener() {
        if (mCurrentReportBuildingDoneStatusListener == null) return
        val listener = mCurrentReportBuildingDoneStatusListener
        mCurrentReportBuildingDoneStatusListener = null
        reportManager.removeListener(listener as ReportManagerImpl.ReportAddedListener)
    }

    private fun unregisterReportBuildingInProgressEndListener() {
        if (mCurrentReportBuildingStatusChangedListener == null) return
        val listener = mCurrentReportBuildingStatusChangedListener
        mCurrentReportBuildingStatusChangedListener = null
        bgrManager
                .removeBuildingStatusListener(listener)
    }

    /**
     * Removes both listeners, disposes any pending timeout and drops the callback. It does not
     * stop a build that the manager already has under way.
     */
    override fun cancel() {
        logD("onStopJob()")
        onStopping()
        reportFinishDisposable?.dispose()
        mCallback = null
    }

    override fun captureState(callback: NativeCaptureDeviceCallback?, triggerType: TriggerCause, configName: String, isBackground: Boolean) {
        // Rejected before any state changes, so a capture that is already in flight keeps its
        // callback and config name.
        if (bgrManager.isBuilding) {
            logD("Job already running, exiting")
            val dranenorError = DranenorError(-1, ErrorType.BACKGROUND_SCAN_FAILED, "Job already running")
            callback?.onCaptureFailed(dranenorError.toJson())
            return
        }
        mCallback = callback
        mConfigName = configName
        didReportFinish.set(false)
        this.isBackground = isBackground
        val currentTimeMillis = System.currentTimeMillis()
        // The run time is stored before the enabled check, so an attempt made while reporting is
        // disabled still counts as a run.
        settingsDb.putLong("bgReportLastRunMillis:Long", currentTimeMillis)
        if (!bgrManager.isReportingEnabled) {
            logD("BG reports disabled, exiting")
            val dranenorError = DranenorError(-1, ErrorType.BACKGROUND_SCAN_FAILED, "BG reports disabled, exiting")
            callback?.onCaptureFailed(dranenorError.toJson())
            return
        }
        // Listeners are registered before createReport, so status and report events raised while
        // the build starts reach them.
        registerReportBuildingInProgressEndListener()
        registerReportBuildingDoneListener()
        createReport(triggerType, isBackground)

        // If createReport did not start a build, the listeners are removed and the caller gets a
        // failure instead of waiting.
        if (!bgrManager.isBuilding) {
            logD("Reporting building not in progress, exiting")
            onStopping()

            val dranenorError = DranenorError(-1, ErrorType.BACKGROUND_SCAN_FAILED, "Reporting building not in progress, exiting")
            callback?.onCaptureFailed(dranenorError.toJson())
        }
    }

    /**
     * Builds a fresh BgReportConfig from the trigger config rather than editing the current one.
     * It also passes maxSampleAgeMs to the failed-partial provider as its sensor watch window.
     */
    override fun onConfigUpdate(coverageTriggerConfig: CoverageTriggerConfig) {
        failedPartialConfigProviderImpl.updateSensorWatchMs(coverageTriggerConfig.maxSampleAgeMs)
        val bgrConfig = BgReportConfig.create()
        bgrConfig.isEnabled = true
        bgrConfig.isBackgroundEnabled = true
        bgrManager.setSignalTestingEnabled(true)
        bgrConfig.reportCollectionServiceIntervalMs = coverageTriggerConfig.reportCollectionServiceIntervalMs
        bgrConfig.reportSubmitServiceIntervalMs = coverageTriggerConfig.reportSubmitServiceIntervalMs
        bgrConfig.reportSubmitServiceKeepAliveMs = coverageTriggerConfig.reportSubmitServiceKeepAliveMs
        bgrConfig.reportCollectionServiceKeepAliveMs = coverageTriggerConfig.reportCollectionServiceKeepAliveMs
        bgrConfig.maxSampleFrequencyMs = coverageTriggerConfig.maxSampleFrequencyMs
        bgrConfig.maxLocationAgeMs = coverageTriggerConfig.maxLocationAgeMs
        // The trigger config values are narrowed here to the Float and Int types that
        // BgReportConfig expects.
        bgrConfig.minSampleDistance = coverageTriggerConfig.minSampleDistance.toFloat()
        bgrConfig.locationRequestTimeoutMs = coverageTriggerConfig.locationRequestTimeoutMs
        bgrConfig.locationRequestPriority = coverageTriggerConfig.locationRequestPriority.toInt()
        bgrConfig.maxSampleAgeMs = coverageTriggerConfig.maxSampleAgeMs
        bgrConfig.maxLocationAgeMs = coverageTriggerConfig.maxLocationAgeTimerMs
        // Triggers are enabled after commit() and before updateReport, so the manager receives them
        // together with the new intervals.
        bgrConfig.commit()
        for (trigger: String in coverageTriggerConfig.enabledTriggers) {
            bgrConfig.enableTrigger(trigger, true)
        }
        bgrManager.updateReport(bgrConfig)
    }

    fun setApiKey(key: String) {
        apiKey = key
    }

    /**
     * Only acts on a transition to not-in-progress from the currently registered monitor; that
     * transition arms the timeout.
     */
    internal inner class ReportBuildingStatusChangedMonitor : BGReportManager.BuildingStatusListener {
        override fun onReportBuildingStatusChanged(isInProgress: Boolean) {
            if (this !== mCurrentReportBuildingStatusChangedListener) return
            if (isInProgress) return

            // Completable.timer emits on RxJava's computation scheduler by default, so this block
            // runs off the caller's thread.
            reportFinishDisposable = Completable.timer(kMaxTimeoutSeconds, TimeUnit.SECONDS).subscribe() {
                // getAndSet makes the timeout a no-op when the done path has already marked the
                // report as finished.
                val didReportFinishAndSet = didReportFinish.getAndSet(true)
                if (!didReportFinishAndSet) {
                    Log.d("SDK", "Report scan taking too long. Canceling capture")
                    val dranenorError = DranenorError(-1, ErrorType.BACKGROUND_SCAN_FAILED, "Report could not be captured within a reasonable time. Canceling.")
                    mCallback?.onCaptureFailed(dranenorError.toJson())
                    unregisterReportBuildingDoneListener()
                    unregisterReportBuildingInProgressEndListener()
                    mCallback = null
                }
            }
        }
    }

    internal inner class ReportBuildingDoneMonitor : ReportManagerImpl.ReportAddedListener {
        override fun onReportAdded(report: Report) {
            // Only reports whose status equals the current type id (10 for background, 9 for
            // foreground) are handled; all others are left untouched.
            if (report.status != getReportType(isBackground)) {
                return
            }
            val data = report.reportJson
            // The report is cleared and the timeout disposed even when this monitor is stale; the
            // identity check only gates delivery.
            report.clearReport()
            reportFinishDisposable?.dispose()
            if (this !== mCurrentReportBuildingDoneStatusListener) return
            didReportFinish.set(true)
            onReportBuildingDone(data)
        }
    }
}
