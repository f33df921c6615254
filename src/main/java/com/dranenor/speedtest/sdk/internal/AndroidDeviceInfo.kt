/*
 * Collects device data around a speed test and streams network and location changes to registered
 * listeners. requestDeviceInfo routes each collection state. START builds a report on one shared
 * single-thread scheduler. UPLOADSTART/DOWNLOADSTART and their END states run a connection tracker
 * and return its snapshot. END closes the report. When the report manager later announces a report
 * whose key matches the builder's guid, onReportAdded turns it into a DeviceQueryResult for the
 * handler. The report builder, the handler and the cancellation flag are shared state, kept under
 * one lock; clear() cancels and reset() resumes. Location monitoring starts once location
 * permission is present.
 */
package com.dranenor.speedtest.sdk.internal

import android.content.Context
import android.location.Location as AndroidLocation
import android.location.LocationManager as AndroidLocationManager
import android.os.Build
import android.util.Log
import OKL.AppVersionManager
import OKL.CompletableObservers
import OKL.ConnectivityMonitor
import OKL.CurrentLocationManager
import OKL.LocationProvider2
import OKL.PermissionsChecker
import OKL.PermissionsMonitor
import OKL.Report
import OKL.ReportOptions
import OKL.RxUtils
import OKL.TransportType
import OKL.toByteBuffer
import com.dranenor.speedtest.sdk.SpeedtestOptions
import com.dranenor.speedtest.sdk.internal.DeviceInfoCollectionState.DOWNLOADEND
import com.dranenor.speedtest.sdk.internal.DeviceInfoCollectionState.DOWNLOADSTART
import com.dranenor.speedtest.sdk.internal.DeviceInfoCollectionState.END
import com.dranenor.speedtest.sdk.internal.DeviceInfoCollectionState.START
import com.dranenor.speedtest.sdk.internal.DeviceInfoCollectionState.UPLOADEND
import com.dranenor.speedtest.sdk.internal.DeviceInfoCollectionState.UPLOADSTART
import com.dranenor.speedtest.sdk.result.ConnectionType
import com.dranenor.speedtest.sdk.result.AppData
import com.dranenor.speedtest.sdk.result.CoordinateSource
import com.dranenor.speedtest.sdk.result.DeviceQueryResult
import com.dranenor.speedtest.sdk.result.Location
import com.dranenor.speedtest.sdk.result.LocationStatus
import com.dranenor.speedtest.sdk.result.SDKInfo
import com.dranenor.speedtestengine.reporting.FieldFilter
import com.dranenor.speedtestengine.reporting.JsonReportBuilder
import com.dranenor.speedtestengine.reporting.LocationMonitor
import com.dranenor.speedtestengine.reporting.ReportBuilder
import com.dranenor.speedtestengine.reporting.ReportFactory
import com.dranenor.speedtestengine.reporting.bgreports.policy.LocationProvider
import com.dranenor.speedtestengine.reporting.models.ReportJson
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import org.json.JSONArray
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import timber.log.Timber
import java.nio.ByteBuffer
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Implements DeviceInfo and listens to the report manager, so finished reports come back through
 * onReportAdded.
 */
class AndroidDeviceInfo(
    val context: Context,
    val reportBuilderFactory: ReportFactory,
    val fusedLocationProvider: LocationProvider,
    val currentLocationManager: CurrentLocationManager,
    val locationMonitor: LocationMonitor,
    val permissionsChecker: PermissionsChecker,
    val appVersionManager: AppVersionManager,
    val sdkVersion: SdkVersionDataSource,
    val connectionTrackerDownload: ConnectionTracker,
    val connectionTrackerUpload: ConnectionTracker,
    val connectivityMonitor: ConnectivityMonitor,
    val persistenceManager: AndroidPersistenceManager,
    val reportManager: ReportManagerImpl,
    val sdkLocationInitializer: LocationIntentBasedSDKInitializer,
    val reportDenyList: FieldFilter,
) :
    DeviceInfo,
    ReportManagerImpl.ReportAddedListener {

    /**
     * Set through setApiKey. Reading a lateinit property before it is assigned throws, so
     * setApiKey must run before any report reaches onReportAdded.
     */
    private lateinit var apiKey: String

    /**
     * Update interval in milliseconds for the legacy providers when active location is off.
     */
    private val passiveMidTestCollectionRate = 1000L

    /**
     * The report being built between START and END. It is created on singleThreadedScheduler and
     * reset to null on cancellation or once its report arrives in onReportAdded.
     */
    private var currentReportBuilder: ReportBuilder? = null
    /**
     * Receiver for START/END results. It is replaced on each start or end request and cleared
     * after delivery or clear().
     */
    internal var deviceInfoHandler: DeviceInfoHandler? = null
    /**
     * The fused-provider location stream, disposed before every re-subscription and in clear().
     */
    private var fusedLocationSubscription: Disposable? = null

    /**
     * Written under the lock in clear/reset; volatile so reads from other threads see the latest
     * value.
     */
    @Volatile
    private var isCancelled = false

    /**
     * Legacy callback-based location stream, replaced on each initLocationUpdates.
     */
    private var passiveLocationByCallbackSubscription: Disposable? = null
    /**
     * Legacy intent-based location stream, replaced on each initLocationUpdates.
     */
    private var passiveLocationByIntentSubscription: Disposable? = null
    /**
     * Guards currentReportBuilder, deviceInfoHandler and the cancellation checks across the caller
     * threads and the scheduler thread.
     */
    private val deviceInfoHandlerAccessLock = ReentrantLock()

    // Single threaded scheduler reused for all report work
    internal var singleThreadedScheduler: Scheduler =
        Schedulers.from(Executors.newSingleThreadExecutor())
    /**
     * Limit for starting or ending a report; past it the Single fails and the failure action runs.
     */
    private val deviceInfoTimeoutSeconds = 10L

    /**
     * Concurrent queue, so handlers can be added or removed while network or location events
     * iterate over it.
     */
    private val deviceStateChangeHandlers: ConcurrentLinkedQueue<DeviceStateChangeHandler> =
        ConcurrentLinkedQueue()
    /**
     * Starts as UNKNOWN until the first network event, and is replayed to each newly added
     * handler.
     */
    private var lastConnectionType: ConnectionType = ConnectionType.UNKNOWN
    /**
     * Holds the network-change subscription; clear() empties it.
     */
    private val disposable = CompositeDisposable()

    /**
     * Read when a START report is built, so a change takes effect at the next START.
     */
    private var shouldIncludeScanResults: Boolean = true

    /**
     * Polling subscription used only when permission is missing at construction.
     */
    private var locationPermissionChecker: Disposable? = null

    init {
        // Registers for report-added events, which is how the finished report comes back after
        // END.
        reportManager.addListener(this)
        // permissionsChecker must be a PermissionsMonitor; any other implementation makes this
        // cast throw at construction.
        if ((permissionsChecker as PermissionsMonitor).hasLocationPermission()) {
            initLocationUpdates(persistenceManager.getSpeedtestOptions())
        } else {
            // Without permission, re-emits the check every 5 seconds. repeatUntil re-tests
            // permission after each pass and completes once it is granted, which triggers location
            // setup.
            locationPermissionChecker = Observable.just((permissionsChecker as PermissionsMonitor).hasLocationPermission())
                .delay(5, TimeUnit.SECONDS)
                .repeatUntil { (permissionsChecker as PermissionsMonitor).hasLocationPermission() }
                .doOnComplete {
                    initLocationUpdates(persistenceManager.getSpeedtestOptions())
                }
                .subscribe()
        }

        // Subscribes to connectivity changes for the lifetime of this object, mapping each
        // transport to a ConnectionType and pushing it to every handler.
        disposable.add(connectivityMonitor.networkChanges()
            .subscribeOn(Schedulers.newThread())
            .doOnError {
                // errors are ignored
            }
            .subscribe({ connectionState ->
                Log.d("SDK", "State Changed $connectionState")
                // A null connected network and any transport not listed both map to UNKNOWN.
                val networkType = when (connectionState.connectedNetwork()?.transport()) {
                    TransportType.TRANSPORT_CELLULAR -> ConnectionType.CELLULAR
                    TransportType.TRANSPORT_WIFI -> ConnectionType.WIFI
                    TransportType.TRANSPORT_ETHERNET -> ConnectionType.ETHERNET
                    TransportType.TRANSPORT_BLUETOOTH -> ConnectionType.BLUETOOTH
                    else -> ConnectionType.UNKNOWN
                }

                // Stored first so that handlers added later receive the current type.
                lastConnectionType = networkType
                deviceStateChangeHandlers.forEach { handler ->
                    invokeNetworkCallback(handler, networkType)
                }
            }, {
                // errors are ignored
            }))
    }

    /**
     * Only the four mid-test states have a tracker; START or END throws. requestDeviceInfo never
     * routes those two states here.
     */
    private fun getCurrentConnectionTracker(state: DeviceInfoCollectionState): ConnectionTracker {
        return when (state) {
            DeviceInfoCollectionState.UPLOADSTART -> connectionTrackerUpload
            DeviceInfoCollectionState.UPLOADEND -> connectionTrackerUpload
            DeviceInfoCollectionState.DOWNLOADSTART -> connectionTrackerDownload
            DeviceInfoCollectionState.DOWNLOADEND -> connectionTrackerDownload
            else -> {
                throw RuntimeException("Unexpected state")
            }
        }
    }

    /**
     * Missing sections become an empty object, so DeviceQueryResult always gets objects for start,
     * end, device and user.
     */
    private fun getJsonObjectOrEmpty(jsonElem: JsonElement?): JsonObject {
        return jsonElem?.jsonObject ?: JsonObject(mapOf())
    }

    /**
     * Converts a platform location into the SDK Location. Time-zone data comes from the device
     * default zone in both branches.
     */
    internal fun getSDKLocation(location: AndroidLocation?): Location {
        val timeZone = TimeZone.getDefault()
        val timeZoneId = timeZone.id
        // getOffset returns milliseconds, so this is seconds; for example UTC+2 gives 7200000 /
        // 1000 = 7200.
        val timeZoneOffset = timeZone.getOffset(Date().time) / 1000
        // With no fix, returns a placeholder with zero coordinates and UNKNOWN source. Its status
        // is DENIED when permission is missing and UNKNOWN otherwise.
        if (location == null) {
            return Location(
                ZonedDateTime.now(),
                0L,
                0.0,
                0.0,
                coordinateSource = CoordinateSource.UNKNOWN,
                0.0,
                0.0,
                0.0,
                0.0,
                0.0,
                timeZoneId,
                timeZoneOffset,
                null,
                if ((permissionsChecker as PermissionsMonitor).hasLocationPermission()) LocationStatus.UNKNOWN else LocationStatus.DENIED
            )
        }

        // Vertical and bearing accuracy exist on the platform Location only from API 26 (O); older
        // devices report 0.0.
        val verticalAccuracyMeters =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) location.verticalAccuracyMeters.toDouble() else 0.0
        // Same API 26 check as above, applied to bearing accuracy.
        val bearingAccuracyDegrees = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) location.bearingAccuracyDegrees.toDouble() else 0.0

        // The fix time is epoch milliseconds, converted to a UTC timestamp; status is AVAILABLE
        // and source GPS.
        return Location(
            ZonedDateTime.ofInstant(
                Instant.ofEpochMilli(location.time),
                ZoneId.of("UTC")
            ),
            0L,
            location.altitude,
            verticalAccuracyMeters,
            coordinateSource = CoordinateSource.GPS,
            location.latitude,
            location.longitude,
            location.accuracy.toDouble(),
            location.bearing.toDouble(),
            bearingAccuracyDegrees,
            timeZoneId,
            timeZoneOffset,
            null,
            LocationStatus.AVAILABLE
        )
    }


    /**
     * Ends the report started by handleDeviceStartReport. The lock covers only the cancellation
     * check and the scheduling; endReport runs later on the scheduler thread.
     */
    private fun handleDeviceEndReport(
        handler: DeviceInfoHandler?,
        state: DeviceInfoCollectionState,
        @Suppress("UNUSED_PARAMETER") isBackground: Boolean
    ) {
        deviceInfoHandlerAccessLock.withLock {
            // After clear(), any builder still in progress is deleted instead of finished.
            if (isCancelled()) {
                currentReportBuilder?.deleteReport()
                currentReportBuilder = null
                return
            }
            // Stored so onReportAdded can deliver the final result to this handler.
            deviceInfoHandler = handler
            // Runs on the same single-thread scheduler as the start callable. A START queued
            // earlier therefore finishes before this check of currentReportBuilder.
            Single.fromCallable {
                // An END with no START leads here and fails, so the error goes to
                // DeviceEndFailureAction.
                if (currentReportBuilder == null) {
                    throw RuntimeException("No existing report builder in progress")
                }
                Timber.d("SlowReports AndroidDeviceInfo#handleDeviceEndReport success")

                currentReportBuilder?.endReport()

                currentReportBuilder!!
            }
                .timeout(deviceInfoTimeoutSeconds, TimeUnit.SECONDS)
                .subscribeOn(singleThreadedScheduler)
                .subscribeWith(
                    selfDisposingSingleObserverOf(
                        SlowReportEndAction,
                        DeviceEndFailureAction(this, state)
                    )
                )
        }
    }

    /**
     * Creates a new report builder on the scheduler thread, with scan results included according
     * to the current setting.
     */
    private fun handleDeviceStartReport(
        handler: DeviceInfoHandler?,
        state: DeviceInfoCollectionState,
        isBackground: Boolean
    ) {
        Timber.d("SlowReports AndroidDeviceInfo#handleDeviceStartReport")
        deviceInfoHandlerAccessLock.withLock {
            Timber.d("SlowReports AndroidDeviceInfo#handleDeviceStartReport inside lock")
            // A request arriving after clear() discards any existing builder and starts nothing.
            if (isCancelled()) {
                currentReportBuilder?.deleteReport()
                currentReportBuilder = null
                return
            }
            deviceInfoHandler = handler

            Single.fromCallable {
                ReportOptions().apply {
                    includeScanResults(shouldIncludeScanResults)
                }
                    .let { reportOptions ->
                        // report type: 10 for background reports, 9 otherwise
                        val type = if (isBackground) 10
                        else 9

                        // Replaces any previous builder; the report type depends on isBackground
                        // as the comment above describes.
                        currentReportBuilder =
                            reportBuilderFactory.createReport(type, reportOptions)

                        Timber.d("SlowReports AndroidDeviceInfo#handleDeviceStartReport success")
                        // Starts the report under the name "SDKReport", filtered through
                        // reportDenyList.
                        currentReportBuilder?.startReportWithFilter(
                            "SDKReport",
                            reportDenyList
                        )

                        currentReportBuilder!!
                    }
            }
                .timeout(deviceInfoTimeoutSeconds, TimeUnit.SECONDS)
                .subscribeOn(singleThreadedScheduler)
                .subscribeWith(
                    selfDisposingSingleObserverOf(
                        DeviceStartSuccessAction(this, state),
                        DeviceStartFailureAction(this, state)
                    )
                )
        }
    }

    /**
     * Builds the mid-test payload from the tracker for this phase. The tracker is stopped and
     * cleared afterwards, so the next start collects fresh snapshots.
     */
    private fun handleMidStateEnd(handler: DeviceInfoHandler?, state: DeviceInfoCollectionState) {
        synchronized(this) {
            val connectionTracker = getCurrentConnectionTracker(state)

            // Snapshots collected since handleMidStateStart for the same direction.
            val connectionSnapshots = connectionTracker.getConnectionSnapshots()
            val fullReportBuilder = JsonReportBuilder()

            fullReportBuilder.merge(
                JsonReportBuilder.buildReport(
                    toJSONArray(connectionSnapshots),
                    "connectionTicks"
                )
            )

            // Service-state data is added only when the tracker has some. An empty cellBandwidths
            // array is then merged under midTestServiceState.
            connectionTracker.getServiceStateReport()?.let {
                fullReportBuilder.merge(
                    JsonReportBuilder.buildReport(
                        ReportJson.toJsonObject(it),
                        "midTestServiceState"
                    )
                )

                // Also add an empty array for cellBandwidths
                fullReportBuilder.merge(
                    JsonReportBuilder.buildReport(
                        JSONArray(),
                        "midTestServiceState",
                        "cellBandwidths"
                    )
                )
            }

            // The merged JSON is sent as UTF-8 bytes in a ByteBuffer.
            val jsonString = fullReportBuilder.json.toString()

            val outputBuffer: ByteBuffer =
                (jsonString.encodeToByteArray()
                    .toByteBuffer())
            // If the handler is null the payload is dropped, but the tracker is still stopped and
            // cleared.
            handler?.onDeviceMidStateReceived(outputBuffer, state)
            connectionTracker.stop()
            connectionTracker.clear()
        }
    }

    /**
     * Begins snapshot collection for the upload or download phase; handleMidStateEnd reads and
     * resets it.
     */
    private fun handleMidStateStart(state: DeviceInfoCollectionState) {
        getCurrentConnectionTracker(state).start()
    }

    /**
     * Uses passive priority unless active location is enabled, which switches to high accuracy.
     * The same priority is given to the intent-based initializer.
     */
    private fun setupFusedLocationMonitoring(options: SpeedtestOptions) {
        var priority = LocationProvider.PRIORITIES.getPassivePriority()

        if (options.locationUpdateOption.enableActiveLocation) {
            priority = LocationProvider.PRIORITIES.getHighAccuracyPriority()
        }

        // The rate is configured in seconds and converted, e.g. 5 s becomes 5000 ms. Fixes are
        // handled on the main thread and forwarded as GPS-sourced updates.
        fusedLocationSubscription = fusedLocationProvider
            .observeLocation(
                priority,
                TimeUnit.SECONDS.toMillis(options.locationUpdateOption.updateRateSeconds)
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<AndroidLocation>() {
                override fun onNext(location: AndroidLocation) {
                    onCurrentLocationChange(
                        location,
                        LocationProvider2.Gps
                    )
                }

                // Stream errors are swallowed, so a failing provider just stops delivering fixes.
                override fun onError(e: Throwable) {
                    // errors are ignored
                }

                override fun onComplete() {
                    // ignore
                }
            })
        // Starts the intent-based receiver alongside the fused stream; clear() stops it.
        sdkLocationInitializer.startReceivingUpdates(priority)
    }

    /**
     * Monitor changes of location and report to current location manager
     */
    private fun updateLocationMonitoringByCallback(
        @Suppress("UNUSED_PARAMETER") enabled: Boolean,
        minUpdateInterval: Long,
        minUpdateDistance: Float,
        locProvider: String
    ) {
        // Reassigned without disposing here; initLocationUpdates disposes the previous stream
        // before calling in.
        passiveLocationByCallbackSubscription =
            locationMonitor.observeLocationUpdates(minUpdateInterval, minUpdateDistance, locProvider)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<AndroidLocation>() {
                    override fun onNext(location: AndroidLocation) {
                        onCurrentLocationChange(
                            location,
                            LocationProvider2.Gps
                        )
                    }

                    override fun onError(e: Throwable) {
                        // errors are ignored
                    }

                    override fun onComplete() {
                        // ignored
                    }
                })
    }

    /**
     * Monitor changes of location and report to current location manager
     */
    private fun updateLocationMonitoringByIntent(
        @Suppress("UNUSED_PARAMETER") enabled: Boolean,
        minUpdateInterval: Long,
        minUpdateDistance: Float,
        locProvider: String
    ) {
        // Same as the callback variant, but fixes arrive through intents; disposal is handled by
        // initLocationUpdates and clear().
        passiveLocationByIntentSubscription =
            locationMonitor.observeLocationIntents(minUpdateInterval, minUpdateDistance, locProvider)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<AndroidLocation>() {
                    override fun onNext(location: AndroidLocation) {
                        onCurrentLocationChange(
                            location,
                            LocationProvider2.Gps
                        )
                    }

                    override fun onError(e: Throwable) {
                        // errors are ignored
                    }

                    override fun onComplete() {
                        // ignored
                    }
                })
    }

    /**
     * IP addresses are written to the report only at START, if a builder exists; every other state
     * does nothing.
     */
    override fun addDeviceIpInfo(
        ip: String,
        externalIp: String,
        collectionState: DeviceInfoCollectionState
    ) {
        deviceInfoHandlerAccessLock.withLock {
            // After cancellation, the pending report is deleted instead of updated.
            if (isCancelled()) {
                currentReportBuilder?.deleteReport()
                currentReportBuilder = null
                return
            }
            when (collectionState) {
                START -> {
                    currentReportBuilder?.addIpAddresses(
                        ip,
                        externalIp,
                        reportDenyList
                    )
                }
                UPLOADSTART,
                DOWNLOADSTART -> {
                }
                UPLOADEND,
                DOWNLOADEND,
                END -> {
                }
            }
        }
    }

    /**
     * Ignores duplicates and null. A new handler immediately gets the last connection type and the
     * last known location.
     */
    override fun addDeviceStateHandler(handler: DeviceStateChangeHandler?) {
        if (deviceStateChangeHandlers.contains(handler)) {
            return
        }
        handler?.also {
            deviceStateChangeHandlers.add(it)
            invokeNetworkCallback(handler, lastConnectionType)

            // Waits up to 2 seconds for the last known fix; failure or timeout goes to
            // LocationFailureAction.
            fusedLocationProvider.getLastLocation()
                .timeout(2, TimeUnit.SECONDS)
                .observeOn(Schedulers.io())
                .subscribeWith(
                    selfDisposingSingleObserverOf(
                        LocationReportAction(handler, this),
                        LocationFailureAction(handler, this)
                    )
                )
        }
    }

    /**
     * Cancels report work, drops the handler and stops network and location subscriptions. Later
     * report calls then delete any builder they find.
     */
    override fun clear() {
        deviceInfoHandlerAccessLock.withLock {
            disposable.clear()

            deviceInfoHandler = null
            setCancelled(true)
        }
        // Location streams are disposed outside the lock; only report state needs it.
        passiveLocationByCallbackSubscription?.let { RxUtils.dispose(it) }
        passiveLocationByIntentSubscription?.let { RxUtils.dispose(it) }
        fusedLocationSubscription?.let { RxUtils.dispose(it) }

        sdkLocationInitializer.stopReceivingUpdates()
    }

    /**
     * Disposes existing location streams before creating new ones, so repeated calls from reset()
     * or the permission poll do not stack duplicate subscriptions.
     */
    internal fun initLocationUpdates(options: SpeedtestOptions) {
        passiveLocationByCallbackSubscription?.let { RxUtils.dispose(it) }
        passiveLocationByIntentSubscription?.let { RxUtils.dispose(it) }
        fusedLocationSubscription?.let { RxUtils.dispose(it) }

        setupFusedLocationMonitoring(options)
        // Both legacy paths are enabled, with a minimum distance of 1000 meters between updates.
        setupLegacyLocationMonitoring(true, true, 1000f, options)
    }

    /**
     * Builds and serializes the SDK Location on an IO thread. A null location still produces a
     * callback, with placeholder data.
     */
    fun invokeLocationCallback(handler: DeviceStateChangeHandler, location: AndroidLocation?) {
        Completable.fromCallable {
            handler.onLocationChangedBinary(getSDKLocation(location).toJson())
        }
            .subscribeOn(Schedulers.io())
            .subscribeWith(CompletableObservers.create(false))
    }

    /**
     * Delivers off the caller's thread, on the IO scheduler.
     */
    fun invokeNetworkCallback(
        handler: DeviceStateChangeHandler,
        lastConnectionType: ConnectionType
    ) {
        Completable.fromCallable {
            handler.onNetworkStateChanged(lastConnectionType)
        }
            .subscribeOn(Schedulers.io())
            .subscribeWith(CompletableObservers.create(false))
    }

    fun isCancelled(): Boolean {
        return isCancelled
    }

    /**
     * A non-null fix updates the current-location manager on an IO thread. Every handler is
     * notified even for null.
     */
    fun onCurrentLocationChange(location: AndroidLocation?, locationSource: LocationProvider2) {
        location?.also {
            Completable.fromCallable {
                currentLocationManager.updateLocation(it, locationSource)
            }.subscribeOn(Schedulers.io())
                .subscribeWith(CompletableObservers.create(false))
        }
        deviceStateChangeHandlers.forEach { handler ->
            invokeLocationCallback(handler, location)
        }
    }

    /**
     * Reacts only to the report whose key equals the current builder's guid; other reports are
     * ignored.
     */
    override fun onReportAdded(report: Report) {
        currentReportBuilder?.also {
            it.run {
                if (guid == report.key) {
                    deviceInfoHandlerAccessLock.withLock {
                        // If cancelled meanwhile, both the builder and the stored report are
                        // discarded without notifying anyone.
                        if (isCancelled()) {
                            currentReportBuilder?.deleteReport()
                            currentReportBuilder = null
                            report.clearReport()
                            return
                        }
                        // Re-parses the report JSON to pick out its start, end, device, user and
                        // events sections and the app commit.
                        val json =
                            Json.Default.parseToJsonElement(report.reportJson.toString()).jsonObject
                        val reportSubmissionData = AppData(
                            appVersionManager.appVersionExtended.version,
                            context.packageName,
                            apiKey,
                            null,
                            SDKInfo(
                                sdkVersion.get(),
                                json["app"]?.jsonObject?.get("commit")?.toString() ?: ""
                            )
                        )
                        // The events section may be missing and is then passed as null; the result
                        // is sent with state END.
                        deviceInfoHandler?.onDeviceStartEndReceived(
                            DeviceQueryResult(
                                getJsonObjectOrEmpty(json["start"]),
                                getJsonObjectOrEmpty(json["end"]),
                                getJsonObjectOrEmpty(json["device"]),
                                getJsonObjectOrEmpty(json["user"]),
                                json["events"]?.jsonArray,
                                reportSubmissionData
                            ).toJson(),
                            DeviceInfoCollectionState.END
                        )
                        // Clears the stored report and resets builder and handler, so the next
                        // START begins from scratch.
                        report.clearReport()
                        currentReportBuilder = null
                        deviceInfoHandler = null
                    }
                }
            }
        }
    }

    /**
     * A handler that is not registered is ignored by the queue.
     */
    override fun removeDeviceStateHandler(handler: DeviceStateChangeHandler?) {
        deviceStateChangeHandlers.remove(handler)
    }

    /**
     * Single entry point for all collection states; see the overview for the order of calls.
     */
    override fun requestDeviceInfo(
        handler: DeviceInfoHandler?,
        state: DeviceInfoCollectionState,
        isBackground: Boolean
    ) {
        when (state) {
            START -> handleDeviceStartReport(handler, state, isBackground)
            UPLOADSTART,
            DOWNLOADSTART -> handleMidStateStart(state)
            UPLOADEND,
            DOWNLOADEND -> handleMidStateEnd(handler, state)
            END -> handleDeviceEndReport(handler, state, isBackground)
        }
    }

    /**
     * Lifts cancellation and restarts location updates with the persisted options; the network
     * subscription is not recreated here.
     */
    fun reset() {
        deviceInfoHandlerAccessLock.withLock {
            setCancelled(false)
        }
        initLocationUpdates(persistenceManager.getSpeedtestOptions())
    }

    /**
     * Wraps the success and error callbacks in a SelfDisposingSingleObserverOfFunction.
     */
    internal fun <T> selfDisposingSingleObserverOf(
        fnOnSuccess: (t: T) -> Unit,
        fnOnError: (t: Throwable) -> Unit,
    ): SelfDisposingSingleObserverOfFunction<T> {
        return SelfDisposingSingleObserverOfFunction<T>(
            fnOnSuccess,
            fnOnError
        )
    }

    /**
     * Must be called before a report completes, because onReportAdded reads apiKey.
     */
    fun setApiKey(key: String) {
        apiKey = key
    }

    /**
     * Callers use it under deviceInfoHandlerAccessLock, in clear() and reset().
     */
    fun setCancelled(isCancelled: Boolean) {
        this.isCancelled = isCancelled
    }

    /**
     * Applies to the next report built by handleDeviceStartReport.
     */
    fun setIncludeScanResults(shouldInclude: Boolean) {
        shouldIncludeScanResults = shouldInclude
    }

    /**
     * Sets up legacy monitoring of the device's location via intents and callbacks.
     */
    private fun setupLegacyLocationMonitoring(
        receiverUpdatesEnabled: Boolean,
        callbackUpdatesEnabled: Boolean,
        minDistanceMeters: Float,
        options: SpeedtestOptions
    ) {
        val locationProvider: String
        val locationRate: Long
        if (options.locationUpdateOption.enableActiveLocation) {
            locationProvider = AndroidLocationManager.GPS_PROVIDER
            // For example, updateRateSeconds = 2 gives a 2000 ms interval.
            locationRate = TimeUnit.SECONDS.toMillis(options.locationUpdateOption.updateRateSeconds)
        } else {
            locationProvider = AndroidLocationManager.PASSIVE_PROVIDER
            locationRate = passiveMidTestCollectionRate
        }

        updateLocationMonitoringByIntent(
            receiverUpdatesEnabled,
            locationRate,
            minDistanceMeters,
            locationProvider
        )
        updateLocationMonitoringByCallback(
            callbackUpdatesEnabled,
            locationRate,
            minDistanceMeters,
            locationProvider
        )
    }

    companion object {
        private
        /**
         * Same transport-to-ConnectionType pairs as the when in the constructor.
         */
        val TRANSPORT_TO_CONNECTION_TYPE = mapOf(
            TransportType.TRANSPORT_CELLULAR to ConnectionType.CELLULAR,
            TransportType.TRANSPORT_WIFI to ConnectionType.WIFI,
            TransportType.TRANSPORT_ETHERNET to ConnectionType.ETHERNET,
            TransportType.TRANSPORT_BLUETOOTH to ConnectionType.BLUETOOTH,
        )
    }
}
