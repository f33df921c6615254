/*
 * Builds one JSON report for a measurement session by merging many small sections into an
 * InProgressReport. Each add method puts values at key paths with JsonReportBuilder and
 * buildReport, then passes the fragment to mergeIntoReport. Values that arrive later as RxJava
 * Singles (location, ISP details, VPN status) go through mergeSingleIntoReport instead, and a
 * shared observer logs failures on both paths. The calls are meant to run in order:
 * startReportWithInitiation initializes the recorder state and adds filtered device, app, user and
 * start data, then guid, revision and platform. Next, addEndData or endReport adds sorted events,
 * logs and, unless end data is disabled, an end snapshot. Finally, completeReport processes the
 * report and checks the recorder shutdown. One method builds the core environment block
 * (timestamp, time zone, Wi-Fi, location, telephony, signal), and both the start and end sections
 * reuse it.
 */
package com.dranenor.speedtestengine.reporting;

import OKL.AndroidVersion;
import OKL.AppReportFactory;
import OKL.TimestampedItem;
import OKL.ConsumerReportBuilderDelegate;
import OKL.DevMetrics;
import OKL.DeviceIdManager;
import OKL.DeviceIdSource;
import OKL.EnvironmentReport;
import OKL.ReportOptions;
import OKL.LocationProvider;
import OKL.LocationSnapshot;
import OKL.LogUtils;
import OKL.ManufacturerReport;
import OKL.NetworkTypeResolver2;
import OKL.SimOperator;
import OKL.PermissionsChecker;
import OKL.PermissionsManager;
import OKL.PermissionsMonitor;
import OKL.PowerReport;
import OKL.SubReportLogger;
import OKL.ReportFactory;
import OKL.ReportInitiation;
import OKL.ReportLogger;
import OKL.ReportVpnInfo;
import OKL.LocationResult;
import OKL.SettingsStore;
import OKL.SharedPrefsSettings;
import OKL.SignalSnapshot;
import OKL.SignalStrengthMonitor;
import OKL.SpeedTestSimListener;
import OKL.TelephonyCompat;
import OKL.ReportCache;
import OKL.WifiConnectionInfo;

import android.content.Context;
import android.location.Location;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.dranenor.speedtestengine.reporting.models.ActivityManagerReport;
import com.dranenor.speedtestengine.reporting.models.DeviceInfo;
import com.dranenor.speedtestengine.reporting.models.KeyguardReport;
import com.dranenor.speedtestengine.reporting.models.KeyguardReportFactory;
import com.dranenor.speedtestengine.reporting.models.ReportJson;
import com.dranenor.speedtestengine.reporting.models.TraceTags;
import com.dranenor.speedtestengine.reporting.models.TrafficStatsReport;
import com.dranenor.speedtestengine.reporting.models.UsageStatsReport;
import com.dranenor.speedtestengine.reporting.models.telephony.DefaultSubscriptionRecord;
import com.dranenor.speedtestengine.reporting.models.telephony.GlobalTelephonyManagerReport2;
import com.dranenor.speedtestengine.reporting.models.telephony.TelephonyCollector;
import com.dranenor.speedtestengine.reporting.models.telephony.TelephonyReporter;
import com.dranenor.speedtestengine.reporting.subreports.LocationReporter;

import io.reactivex.CompletableObserver;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

import static com.dranenor.speedtestengine.reporting.JsonReportBuilder.buildReport;

/**
 * A builder class to hold and mutate a report.  A report is typically built up over some period
 * of time by merging sections into an in-progress report.
 */
public class ReportBuilder
{
    private static final String logTag = "ReportBuilder";
    /**
     * Written under the top-level schemaRevision key by addGuidAndRevision each time a report is
     * started.
     */
    private static final int schemaRevision = 2;

    public static final int statusPending = 0;

    public static final int statusRunning = 1;

    public static final int statusComplete = 2;

    private final Context context;

    /**
     * Every read casts this to SharedPrefsSettings, so the injected store must be of that type or
     * a ClassCastException is thrown at the first read.
     */
    private final SettingsStore settings;

    private final NetworkTypeResolver2 connectionInfo;

    private final SpeedTestSimListener dualSimInfo;

    private final PowerReport powerInfo;

    private final SignalStrengthMonitor signalInfo;

    private final ReportFactory<TrafficStatsReport> trafficStatsProvider;

    private final ReportFactory<TraceTags> timeProvider;

    private final LocationProvider locationProvider;

    /**
     * When true, addEndData still adds events and logs but returns before building any of the end
     * snapshot.
     */
    private final boolean endDataDisabled;

    private final DeviceIdManager recordings;

    private final DeviceInfo.Factory2 deviceReportFactory;

    /**
     * addPhoneIdentifiers and addCellLocation cast this to PermissionsMonitor, so the injected
     * checker must be of that type.
     */
    private final PermissionsChecker permissionChecker;

    /**
     * Required to be non-null by the constructor; written at the top level of the report under
     * guid.
     */
    private final String guid;

    /**
     * startReportWithInitiation casts this to PermissionsMonitor to refresh permissions before any
     * data is gathered.
     */
    private final PermissionsManager permissionsManager;

    private final ReportVpnInfo vpnStatus;

    private final ReportCache userPermissions;

    private final ReportFactory<UsageStatsReport> usageStatsProvider;

    private final ManufacturerReport connectivityEvents;

    private final LocationReporter locationSource;

    private final TelephonyReporter telephonyManagerInfo;

    private final TelephonyCollector subscriptionInfo;

    private final EnvironmentReport deviceDetails;

    private final ReportOptions extendedData;

    private final AppReportFactory.Provider appConfig;

    /**
     * Its entries reach the report only through addLogs during addEndData, and only when it has at
     * least one entry.
     */
    private final ReportLogger logsRecorder;

    /**
     * Destination of every merge: fragments are submitted to it as Singles, and deleteReport and
     * completeReport delete or process it.
     */
    private final InProgressReport report;

    private final IspInfo.RxIspInfoProvider ispInfoProvider;

    /**
     * Lifecycle: initialize() at the start of startReportWithInitiation, shutdown() in addEvents,
     * and shutdown() again as a check when completeReport begins processing.
     */
    private final SubReportLogger recorderState;

    /**
     * Receives the in-progress report and the caller's full filter, and writes its own start data
     * into the report directly instead of through mergeIntoReport.
     */
    private final ConsumerReportBuilderDelegate startDataRecorder;

    private final KeyguardReportFactory keyguardProvider;

    private final ActivityManagerReport.ActivityManagerReportFactory activityManagerProvider;


    /**
     * Source-only retention means this marker annotation is not present at runtime and cannot be
     * read by reflection.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ReportMarker
    {
    }

    /**
     * Stores every collaborator as given. Only guid is checked, so a null guid fails immediately
     * with NullPointerException, while the other arguments are used without checks.
     */
    public ReportBuilder(Context context, SettingsStore settings, ReportVpnInfo vpnStatus,
                        NetworkTypeResolver2 connectionInfo, LocationProvider locationProvider,
                        SpeedTestSimListener dualSimInfo, SignalStrengthMonitor signalInfo,
                        EnvironmentReport deviceDetails,
                        ReportOptions extendedData, AppReportFactory.Provider appConfig,
                        PowerReport powerReport,
                        LocationReporter locationSource,
                        ManufacturerReport connectivityEvents, InProgressReport report,
                        String guid, PermissionsManager permissionsManager,
                        PermissionsChecker permissionChecker, ReportCache userPermissions,
                        TelephonyReporter telephonyManagerInfo,
                        TelephonyCollector subscriptionInfo,
                        DeviceInfo.Factory2 deviceReportFactory,
                        ReportFactory<UsageStatsReport> usageStatsProvider,
                        ReportFactory<TrafficStatsReport> trafficStatsProvider,
                        ReportFactory<TraceTags> timeProvider,
                        KeyguardReportFactory keyguardProvider,
                        ActivityManagerReport.ActivityManagerReportFactory activityManagerProvider,
                        ReportLogger logsRecorder,
                        DeviceIdManager recordings, SubReportLogger recorderState,
                        boolean endDataDisabled, IspInfo.RxIspInfoProvider ispInfoProvider,
                         ConsumerReportBuilderDelegate startDataRecorder)
    {

        if (guid == null) {
            throw new NullPointerException("Null guid given");
        }

        this.context = context;
        this.settings = settings;
        this.vpnStatus = vpnStatus;
        this.connectionInfo = connectionInfo;
        this.locationProvider = locationProvider;
        this.dualSimInfo = dualSimInfo;
        this.signalInfo = signalInfo;
        this.deviceDetails = deviceDetails;
        this.extendedData = extendedData;
        this.appConfig = appConfig;
        this.powerInfo = powerReport;
        this.locationSource = locationSource;
        this.connectivityEvents = connectivityEvents;

        this.guid = guid;
        this.report = report;
        this.permissionsManager = permissionsManager;
        this.permissionChecker = permissionChecker;
        this.userPermissions = userPermissions;
        this.telephonyManagerInfo = telephonyManagerInfo;
        this.subscriptionInfo = subscriptionInfo;
        this.deviceReportFactory = deviceReportFactory;
        this.usageStatsProvider = usageStatsProvider;
        this.trafficStatsProvider = trafficStatsProvider;
        this.timeProvider = timeProvider;
        this.keyguardProvider = keyguardProvider;
        this.activityManagerProvider = activityManagerProvider;
        this.logsRecorder = logsRecorder;
        this.recordings = recordings;
        this.recorderState = recorderState;
        this.endDataDisabled = endDataDisabled;
        this.ispInfoProvider = ispInfoProvider;
        this.startDataRecorder = startDataRecorder;
    }

    private void addGuidAndRevision()
    {
        // Both top-level keys go into one fragment, so guid and schemaRevision reach the report in
        // a single merge.
        JsonReportBuilder reportBuilder = new JsonReportBuilder();
        reportBuilder.merge(buildReport(getGuid(), "guid"));
        reportBuilder.merge(buildReport(schemaRevision, "schemaRevision"));
        mergeIntoReport(reportBuilder.getJson());
    }

    private void addUserPermissions()
    {
        // The cached permissions are converted to JSON and then nested under user.permissions by
        // the prefix form of mergeIntoReport.
        final JSONObject userPermissionsJson = ReportJson.toJsonObject(userPermissions.getPermissions());
        mergeIntoReport(userPermissionsJson, "user", "permissions");
    }

    private void addPlatform()
    {
        JsonReportBuilder reportBuilder = new JsonReportBuilder();
        // The platform value is fixed; it lands at device.platform, next to the device data from
        // addDeviceData.
        reportBuilder.merge(buildReport("android", "device", "platform"));
        mergeIntoReport(reportBuilder.getJson());
    }

    private void addLogs()
    {
        // With no recorded log entries, nothing is submitted, so the report gains no log keys.
        if (!logsRecorder.hasEntries()) {
            return;
        }

        JsonReportBuilder reportBuilder = new JsonReportBuilder();
        // The recorder's JSON is merged without a prefix, so its own top-level keys decide where
        // the logs land in the report.
        reportBuilder.merge(logsRecorder.toJson());
        mergeIntoReport(reportBuilder.getJson());
    }

    /**
     * Gathers the core data synchronously and returns it without merging it. The callers nest the
     * result under start or end, so every key below ends up inside that section.
     */
    private JSONObject buildCoreEnvironment()
    {
        JsonReportBuilder reportBuilder = new JsonReportBuilder();

        // The same Date feeds both the timestamp and the time zone offset, so the offset matches
        // the exact instant recorded in the timestamp.
        final Date startDate = new Date();
        reportBuilder.merge(buildReport(startDate, "timestamp"));

        addTimeZone(reportBuilder, startDate, TimeZone.getDefault());

        addWifiData(reportBuilder);

        // Location keys are written only when the provider has a fix; without one the location
        // object is left out entirely.
        LocationSnapshot locationInfo = locationProvider.resolve();
        Location location = locationInfo.getLocation();
        if (location != null) {
            reportBuilder.merge(buildReport(location.getLatitude(), "location", "latitude"));
            reportBuilder.merge(buildReport(location.getLongitude(), "location", "longitude"));
            reportBuilder.merge(buildReport(location.getAccuracy(), "location", "accuracy"));
            reportBuilder.merge(buildReport(location.getAltitude(), "location", "altitude"));
            reportBuilder.merge(buildReport(locationInfo.getProvider(), "location", "coordSrc"));
        }

        reportBuilder.merge(buildReport(connectionInfo.getConnectionTypeId(), "network", "dct"));

        // Any exception in this block, such as one from a missing telephony service, is logged and
        // skips the remaining telephony keys. Keys already merged into reportBuilder stay, and the
        // signal and connType steps below still run.
        try {
            Context telephonyContext = context;
            TelephonyManager tm = TelephonyCompat.getTelephonyManager(telephonyContext);

            String simOperatorName = tm.getSimOperatorName();
            String simOperator = tm.getSimOperator();

            final String unknownValue = "";
            // The first constructor argument is always unknownValue here; the alternate operator
            // lookup takes this primary operator as input.
            SimOperator opInfo = new SimOperator(unknownValue, simOperatorName, simOperator);
            // The alternate operator is looked up only on a dual-SIM device. Otherwise, and when
            // the lookup returns null, an operator built entirely from unknownValue is used, so
            // the two alt name keys are always written.
            final SimOperator altOpInfo = dualSimInfo.isDualSimDetected()
                    ? dualSimInfo.getAlternateOperator(opInfo)
                    : null;

            SimOperator finalAltOpInfo =
                    (altOpInfo == null) ? new SimOperator(unknownValue, unknownValue, unknownValue) : altOpInfo;

            reportBuilder.merge(buildReport(tm.getNetworkOperator(), "network", "networkOperator"));
            reportBuilder.merge(buildReport(tm.getNetworkOperatorName(), "network", "networkOperatorName"));
            reportBuilder.merge(buildReport(tm.getNetworkCountryIso(), "network", "networkOperatorCountry"));

            reportBuilder.merge(buildReport(tm.getSimOperator(), "network", "simOperator"));
            reportBuilder.merge(buildReport(tm.getSimOperatorName(), "network", "simOperatorName"));

            // altSimOperator holds the dual-SIM detection flag as a boolean, not an operator code.
            reportBuilder.merge(buildReport(dualSimInfo.isDualSimDetected(), "network", "altSimOperator"));
            reportBuilder.merge(buildReport(finalAltOpInfo.getShortName(), "network", "altSimOperatorAlphaShort"));
            reportBuilder.merge(buildReport(finalAltOpInfo.getLongName(), "network", "altSimOperatorAlphaLong"));

            reportBuilder.merge(buildReport(tm.getPhoneType(), "network", "phoneType"));

            // Both helpers check their own permission first and add nothing when it is missing, so
            // the telephony keys above are written regardless.
            addPhoneIdentifiers(reportBuilder, tm);
            addCellLocation(reportBuilder, tm);

        } catch (Exception ex) {
            Log.d(logTag, "Error getting TelephonyManager instance", ex);
        }

        // When available, the seven readings are joined in a fixed order with commas, using
        // Locale.US so the digits are always ASCII. For example, readings 1 to 7 give
        // "1,2,3,4,5,6,7". When unavailable, no signal key is written.
        final SignalSnapshot signalSnapshot = SignalSnapshot.forDefaultSubscription(signalInfo);
        if (signalSnapshot.isAvailable()) {
            String signal = String.format(
                    Locale.US,
                    "%d,%d,%d,%d,%d,%d,%d",
                    signalSnapshot.getGsmDbm(),
                    signalSnapshot.getGsmBitError(),
                    signalSnapshot.getCdmaDbm(),
                    signalSnapshot.getCdmaEcio(),
                    signalSnapshot.getEvdoDbm(),
                    signalSnapshot.getEvdoEcio(),
                    signalSnapshot.getEvdoSnr()
            );

            reportBuilder.merge(buildReport(signal, "network", "signal"));
        }

        reportBuilder.merge(buildReport(connectionInfo.getDranenorNetworkType(), "network", "connType"));

        return reportBuilder.getJson();
    }

    /**
     * Convenience entry point that starts a report with the caller's filter and no initiation
     * details.
     */
    public void startReportWithFilter(String reason, FieldFilter filter)
    {
        startReportWithInitiation(null, reason, filter);
    }

    /**
     * Goes through startReport, so the filter used is FieldFilter.empty() and not one chosen by
     * the caller.
     */
    public void startReportForReason(String reason)
    {
        startReport((ReportInitiation) null, reason);
    }

    /**
     * Adds the stored device IP address to the "end" section of the report.
     */
    @Deprecated
    public void addEndDeviceIpAddress()
    {
        // Uses FieldFilter.empty(), so whether anything is written depends on that filter's
        // containsPath result for end.network.deviceIpAddress.
        addDeviceIpAddressFromMeta("end", FieldFilter.empty());
    }

    protected WifiConnectionInfo createWifiInfo()
    {
        // Protected factory so that a subclass can supply its own Wi-Fi source. addWifiData calls
        // it once per core environment build.
        return new WifiConnectionInfo(context, permissionChecker);
    }

    public void deleteReport()
    {
        // Fire-and-forget: no Disposable is kept, completion is ignored and errors are only
        // logged.
        report.delete().subscribe(new io.reactivex.CompletableObserver() {

            @Override
            public void onSubscribe(Disposable d)
            {

            }

            @Override
            public void onComplete()
            {

            }

            @Override
            public void onError(Throwable e)
            {
                DevMetrics.logError(e);
            }
        });
    }

    public String getGuid()
    {
        return guid;
    }

    public void completeReport()
    {
        // The check runs in onSubscribe, that is, as soon as processing is subscribed. If
        // shutdown() returns false, a RuntimeException is logged through DevMetrics, but
        // processing continues either way.
        report.process().subscribe(new io.reactivex.CompletableObserver() {

            @Override
            public void onSubscribe(Disposable d)
            {
                if (!recorderState.shutdown()) {
                    RuntimeException exception = new RuntimeException("You " +
                            "need to shutdown all recorders before report is completed");
                    DevMetrics.logError(exception);
                }
            }

            @Override
            public void onComplete()
            {
            }

            @Override
            public void onError(Throwable e)
            {
                DevMetrics.logError(e);
            }
        });
    }

    /**
     * Starts this report by adding environmental information to the current instance.
     *
     * @param initiation Details of how the report was initiated
     * @param reason     An identifier as to the reason the report was made
     */
    public void startReport(ReportInitiation initiation, String reason)
    {
        // This always passes the filter that allows every field, so callers cannot narrow the
        // start data through this method.
        startReportWithInitiation(null, reason, FieldFilter.empty());
    }

    /**
     * Starts this report by adding either the initial environmental data or a subset of that
     * data.
     *
     * @param initiation Details of how the report was initiated
     * @param reason     An identifier as to the reason the report was made
     * @param filter     A source filter used to limit the amount of start data added to the report
     */
    public void startReportWithInitiation(ReportInitiation initiation, String reason, FieldFilter filter)
    {
        // Order matters: permissions are refreshed and the recorder is initialized before any data
        // is gathered, and guid, revision and platform are merged last. The refreshPermissions
        // Single is subscribed without an observer, so its result and errors are not handled here.
        Timber.d("SlowReports ReportBuilder#startReportWithInitiation");
        ((PermissionsMonitor) permissionsManager).refreshPermissions().subscribe();

        Timber.d("SlowReports ReportBuilder#startReportWithInitiation initializing recorder");
        recorderState.initialize();

        Timber.d("SlowReports ReportBuilder#startReportWithInitiation add reason");
        // The reason is always written to config.initiation, whatever the filter contains.
        addInitiationReason(reason);

        Timber.d("SlowReports ReportBuilder#startReportWithInitiation add device data");
        addDeviceData(filter);

        Timber.d("SlowReports ReportBuilder#startReportWithInitiation add app data");
        // App data is added regardless of the filter.
        addAppData();

        Timber.d("SlowReports ReportBuilder#startReportWithInitiation add user data");
        addUserData(filter);

        // Receives the full filter, not a subtree, so this delegate reads its own keys from the
        // root.
        startDataRecorder.addReportData(report, filter);

        Timber.d("SlowReports ReportBuilder#startReportWithInitiation add start data");
        // Start data is gathered only when the filter has a top-level start key; the subtree below
        // it is passed on.
        addStartDataIfPresent(initiation, filter);

        Timber.d("SlowReports ReportBuilder#startReportWithInitiation add permission data");
        // Permissions are merged after the start data, from the cached userPermissions, whatever
        // the filter holds.
        addUserPermissions();

        Timber.d("SlowReports ReportBuilder#startReportWithInitiation add guid and revision");
        addGuidAndRevision();

        Timber.d("SlowReports ReportBuilder#startReportWithInitiation add platform");
        addPlatform();
    }

    /**
     * Add information about the user to the report
     */
    protected void addUserData(FieldFilter filter)
    {
        // Without a top-level user key, neither advertising ID data nor customer data is added.
        if (!filter.containsKey("user")) {
            return;
        }

        final FieldFilter userFilter = filter.getSubtree("user");

        JsonReportBuilder userData = new JsonReportBuilder();
        // Only the advertising ID keys are limited by the user subtree; customer type and ID are
        // added whenever the user key is present.
        addGaidData(userData, userFilter);
        addCustomerData(userData);

        mergeIntoReport(userData.getJson());
    }

    /**
     * @param key   Setting the key
     * @param value Setting the value
     */
    public void addConfig(String key, String value)
    {
        JsonReportBuilder configBuilder = new JsonReportBuilder();
        // The key is used as a single path segment, so addConfig("mode", "x") writes config.mode =
        // "x".
        configBuilder.merge(buildReport(value, "config", key));
        mergeIntoReport(configBuilder.getJson());
    }

    /**
     * @param reason An identifier as to the reason the current report was made
     */
    private void addInitiationReason(String reason)
    {
        JsonReportBuilder reportBuilder = new JsonReportBuilder();
        // The reason is stored at config.initiation, the same config object that addConfig writes
        // into.
        reportBuilder.merge(buildReport(reason, "config", "initiation"));
        mergeIntoReport(reportBuilder.getJson());
    }

    /**
     * Adds device information when the filter asks for it.
     */
    private void addDeviceData(FieldFilter filter)
    {
        if (!filter.containsKey("device")) {
            return;
        }

        JsonReportBuilder reportBuilder = new JsonReportBuilder();
        // The factory receives only the device subtree, so it sees keys relative to device, not to
        // the report root.
        DeviceInfo deviceInfo = deviceReportFactory.create(filter.getSubtree("device"));
        final JSONObject json = ReportJson.toJsonObject(deviceInfo);

        reportBuilder.merge(buildReport(json, "device"));
        mergeIntoReport(reportBuilder.getJson());
    }

    /**
     * Adds telephonyManager data to the provided config report builder
     *
     * @param reportBuilder The config report builder to add telephonyManager data.
     * @param reportKey     The report configuration key. The top level of the report object.
     */
    private void addTelephonyManagerData(JsonReportBuilder reportBuilder, String... reportKey)
    {
        // When the reporter returns null, the builder is left untouched and no key is created at
        // reportKey.
        GlobalTelephonyManagerReport2 telephonyManagerReport = telephonyManagerInfo.getTelephonyReport();
        if (telephonyManagerReport == null) {
            return;
        }

        JSONObject json = ReportJson.toJsonObject(telephonyManagerReport);

        // reportKey is the full nested path, for example
        // start.extended.telephony.telephonyManager.
        reportBuilder.merge(buildReport(json, reportKey));
    }

    /**
     * Adds app configuration data to the report.
     */
    private void addAppData()
    {

        JsonReportBuilder reportBuilder = new JsonReportBuilder();
        try {

            // The app configuration is serialized to a string and parsed back into a JSONObject. A
            // parse failure is logged, and the empty builder below is still merged, which adds no
            // app key.
            reportBuilder.merge(buildReport(
                    new JSONObject(appConfig.getConfig().toJsonString()),
                    "app"));

        } catch (JSONException ex) {
            DevMetrics.logError(ex);
        }
        mergeIntoReport(reportBuilder.getJson());
    }

    /**
     * Adds stored events, if any are present.
     */
    void addEvents() throws JSONException
    {

        // Ascending by timestamp: events stamped 5 and 3 come out as 3 then 5, so the report lists
        // them oldest first.
        Comparator<TimestampedItem> byTimestamp = (lhs, rhs) -> lhs.getTimestamp().compareTo(rhs.getTimestamp());

        final List<TimestampedItem> events = recorderState.sortedEvents(byTimestamp);

        // With no events, no events key is written at all, rather than an empty array.
        if (!events.isEmpty()) {
            JsonReportBuilder eventBuilder = new JsonReportBuilder();
            eventBuilder.merge(buildReport(ReportJson.toJsonArray(events), "events"));
            mergeIntoReport(eventBuilder.getJson());
        }
        // The recorder is shut down even when there were no events, which completeReport later
        // checks.
        recorderState.shutdown();
    }

    /**
     * Add Gaid data (Google Ad id)
     */
    private void addGaidData(JsonReportBuilder reportBuilder, FieldFilter filter)
    {
        AdvertisingIdClient.Info adInfo;
        try {
            // Catches every exception, not just the declared ones. This includes the
            // IllegalStateException that the advertising ID call throws on the main thread.
            // Failures are logged and no advertising keys are added.
            adInfo = fetchAdvertisingInfo(context);
        } catch (Exception e) {
            Log.d(logTag, new StringBuilder().append("Failed to get gaid: ").append(LogUtils.describe(e)).toString());
            return;
        }

        // A null result or an empty ID skips both keys, so the opt-out flag is never written
        // without an ID.
        if (adInfo == null || TextUtils.isEmpty(adInfo.getId())) {
            return;
        }

        // The filter here is the user subtree, so the keys are checked as gaid and gaidOptOut, not
        // user.gaid.
        if (filter.containsKey("gaid")) {
            reportBuilder.merge(buildReport(adInfo.getId(), "user", "gaid"));
        }

        if (filter.containsKey("gaidOptOut")) {
            reportBuilder.merge(buildReport(adInfo.isLimitAdTrackingEnabled(), "user", "gaidOptOut"));
        }
    }

    /**
     * Add info about the customer to the report
     */
    private void addCustomerData(JsonReportBuilder builder)
    {
        // With no stored user type, the report records "consumer".
        String userType = ((SharedPrefsSettings) settings).getStringSafe("user_type:String", "consumer");
        builder.merge(buildReport(userType, "user", "type"));

        String custId = ((SharedPrefsSettings) settings).getStringSafe("customer_id:String", null);
        // Without a stored customer ID the customerId key is omitted, while the type key above is
        // still written.
        if (custId == null) {
            return;
        }

        builder.merge(buildReport(custId, "user", "customerId"));
    }

    /**
     * Add the device IP address to the report
     *
     * @param address device IP address
     */
    public void addDeviceIpAddress(String address)
    {
        JsonReportBuilder builder = new JsonReportBuilder();
        // Always written to end.network.deviceIpAddress, with no filter check.
        builder.merge(buildReport(address, "end", "network", "deviceIpAddress"));
        mergeIntoReport(builder.getJson());
    }

    /**
     * Adds the stored device IP address to the "start" section of the report.
     *
     * @param filter A source filter used to limit the data added to the report
     */
    @Deprecated
    public void addStartDeviceIpAddress(FieldFilter filter)
    {
        // Unlike the end variant, this passes the caller's filter, which must contain
        // start.network.deviceIpAddress for anything to be written.
        addDeviceIpAddressFromMeta("start", filter);
    }

    /**
     * Collects the data for the "start" sub-tree allowed by the filter and merges it into the
     * report.
     */
    protected void addStartDataToReport(ReportInitiation initiation, FieldFilter filter)
    {
        // The filter is the start subtree, so every check below is relative to start. Synchronous
        // values collect in startReportBuilder and are merged once at the end. Location, ISP
        // details and VPN status are submitted separately as their own merges.
        JsonReportBuilder startReportBuilder = new JsonReportBuilder();
        Timber.d("SlowReports ReportBuilder#addStartDataToReport");

        if (filter.containsKey("location")) {
            // The location report arrives later as a Single and is mapped into a fragment nested
            // under start.location.
            mergeSingleIntoReport(
                    locationSource
                            .getMergedReport()
                            .map(ReportMergeFunctions.createMergeFunction("start", "location"))
            );
        }

        Timber.d("SlowReports ReportBuilder#addStartDataToReport power");

        if (filter.containsKey("power")) {
            // The power data is read at this moment, so it reflects the device state when the
            // report starts.
            startReportBuilder.merge(buildReport(powerInfo.toJson(context), "start", "power"));
        }

        Timber.d("SlowReports ReportBuilder#addStartDataToReport provider");

        if (filter.containsKey("provider")) {
            // ISP details arrive asynchronously; each result is converted to JSON and placed under
            // start.provider.
            mergeSingleIntoReport(
                    ispInfoProvider
                            .rxSingleIspInfo()
                            .map(ispInfo -> buildReport(ReportJson.toJsonObject(ispInfo), "start", "provider"))
            );
        }

        Timber.d("SlowReports ReportBuilder#addStartDataToReport vpn status");
        // addVpnStatus receives this start subtree, so its own isSpeedtestVpn check also reads
        // extended.connectivity relative to start.
        if (filter.containsPath("extended", "connectivity", "isVpn")) {
            addVpnStatus(null, "start", filter);
        }

        Timber.d("SlowReports ReportBuilder#addStartDataToReport keyguard manager");
        if (filter.containsKey("keyguardManager")) {
            KeyguardReport keyguardReport = keyguardProvider.create();
            // A null keyguard report adds no keyguardManager key.
            if (keyguardReport != null) {
                startReportBuilder.merge(
                        buildReport(
                                ReportJson.toJsonObject(keyguardReport),
                                "start",
                                "keyguardManager"
                        )
                );
            }
        }

        Timber.d("SlowReports ReportBuilder#addStartDataToReport activity manager");
        // The activity manager report is converted without a null check, unlike the keyguard,
        // usage, traffic and time reports.
        if (filter.containsKey("activityManager")) {
            startReportBuilder.merge(
                    buildReport(
                            ReportJson.toJsonObject(activityManagerProvider.create()),
                            "start",
                            "activityManager"
                    )
            );
        }

        Timber.d("SlowReports ReportBuilder#addStartDataToReport core env");
        // The whole core block is nested under start, so its network.* and location.* keys become
        // start.network.* and start.location.*.
        if (filter.containsKey("core")) {
            startReportBuilder.merge(buildReport(buildCoreEnvironment(), "start"));
        }

        Timber.d("SlowReports ReportBuilder#addStartDataToReport external ip");
        if (filter.containsKey("externalIp")) {
            // This value goes to config.externalIp at the report root, not under start, even
            // though it is collected in the start builder. It is read from the MyIp setting, with
            // null as the default.
            startReportBuilder.merge(buildReport(((SharedPrefsSettings) settings).getString2("MyIp", null), "config", "externalIp"));
        }

        Timber.d("SlowReports ReportBuilder#addStartDataToReport pre extended");

        if (filter.containsKey("extended")) {
            // The extended subtree is passed on so that the environment report can limit its own
            // fields.
            startReportBuilder.merge(buildReport(deviceDetails.toJson(extendedData, filter.getSubtree("extended")), "start", "extended"));
        }

        Timber.d("SlowReports ReportBuilder#addStartDataToReport data enabled");

        // Added only for the exact path extended.telephony.isDataEnabled; a bare extended key is
        // not enough here.
        if (filter.containsPath("extended", "telephony", "isDataEnabled")) {
            addDataEnabledStatus(startReportBuilder, "start");
        }

        Timber.d("SlowReports ReportBuilder#addStartDataToReport events");

        if (filter.containsPath("extended", "connectivity", "events")) {
            startReportBuilder.merge(buildReport(connectivityEvents.getEvents(), "start", "extended", "connectivity", "events"));
        }

        Timber.d("SlowReports ReportBuilder#addStartDataToReport, telephony manager");

        if (filter.containsPath("extended", "telephony", "telephonyManager")) {
            addTelephonyManagerData(startReportBuilder, "start", "extended", "telephony", "telephonyManager");
        }

        Timber.d("SlowReports ReportBuilder#addStartDataToReport sub manager");

        if (filter.containsPath("extended", "telephony", "subscriptionManager")) {
            addSubscriptionData(startReportBuilder, "start", "extended", "telephony", "subscriptionManager");
        }

        Timber.d("SlowReports ReportBuilder#addStartDataToReport, timezone");

        // Either key starts this step, but addTimeZoneIfRequested checks each one separately. A
        // separate builder is used because that method writes under location. Wrapping its output
        // under start gives start.location.timezoneId and start.location.timezoneOffset.
        if (filter.containsKey("timezoneId") || filter.containsKey("timezoneOffset")) {
            JsonReportBuilder timezoneStartReportBuilder = new JsonReportBuilder();
            addTimeZoneIfRequested(timezoneStartReportBuilder, new Date(), TimeZone.getDefault(), filter);
            startReportBuilder.merge(buildReport(timezoneStartReportBuilder.getJson(), "start"));
        }

        Timber.d("SlowReports ReportBuilder#addStartDataToReport usage");
        if (filter.containsKey("usageStatsManager")) {
            // The provider receives the usageStatsManager subtree; a null report is skipped.
            UsageStatsReport usageStatsReport = usageStatsProvider.create(filter.getSubtree("usageStatsManager"));
            if (usageStatsReport != null) {
                startReportBuilder.merge(buildReport(ReportJson.toJsonObject(usageStatsReport), "start", "usageStatsManager"));
            }
        }

        Timber.d("SlowReports ReportBuilder#addStartDataToReport traffic");
        if (filter.containsPath("network", "trafficStats")) {
            // The traffic provider receives the nested network.trafficStats subtree, and the
            // result lands at start.network.trafficStats.
            TrafficStatsReport trafficStatsReport = trafficStatsProvider.create(filter.getSubtree("network").getSubtree("trafficStats"));
            if (trafficStatsReport != null) {
                startReportBuilder.merge(buildReport(ReportJson.toJsonObject(trafficStatsReport), "start", "network", "trafficStats"));
            }
        }

        Timber.d("SlowReports ReportBuilder#addStartDataToReport time");
        if (filter.containsKey("time")) {
            // A null result from the time provider adds no time key.
            TraceTags tags = timeProvider.create(filter.getSubtree("time"));
            if (tags != null) {
                startReportBuilder.merge(buildReport(ReportJson.toJsonObject(tags), "start", "time"));
            }
        }

        Timber.d("SlowReports ReportBuilder#addStartDataToReport merging");

        // Every synchronous start value is submitted in this one merge.
        mergeIntoReport(startReportBuilder.getJson());
    }

    /**
     * Adds subscription manager data to the provided config report builder
     *
     * @param reportBuilder The config report builder to add subscription manager data.
     * @param reportKey     The report configuration key. The top level of the report object.
     */
    private void addSubscriptionData(JsonReportBuilder reportBuilder, String... reportKey)
    {
        // A null record leaves the builder untouched, so no subscriptionManager key appears.
        DefaultSubscriptionRecord subscriptionRecord = subscriptionInfo.collect();
        if (subscriptionRecord == null) {
            return;
        }

        JSONObject json = ReportJson.toJsonObject(subscriptionRecord);

        reportBuilder.merge(buildReport(json, reportKey));
    }

    private void addPhoneIdentifiers(JsonReportBuilder reportBuilder, TelephonyManager tm)
    {
        // Without READ_PHONE_STATE, neither the software version nor the IMSI is written.
        if (!((PermissionsMonitor) permissionChecker).isGranted(android.Manifest.permission.READ_PHONE_STATE)) {
            return;
        }

        reportBuilder.merge(buildReport(tm.getDeviceSoftwareVersion(), "network", "version"));

        // The IMSI is only read below API 29
        if (AndroidVersion.getSdkInt() < 29) {
            reportBuilder.merge(buildReport(tm.getSubscriberId(), "network", "imsi"));
        }
    }

    /**
     * Adds the end data to the report.
     */
    public void endReport() throws JSONException
    {
        // Passes a null initiation. The JSONException declared here comes through addEndData from
        // addEvents.
        addEndData(null);
    }

    /**
     * Attempts to add start data to the report if it is available.
     */
    protected void addStartDataIfPresent(ReportInitiation initiation, FieldFilter filter)
    {
        // The start subtree is passed on, so all checks in addStartDataToReport read keys relative
        // to start.
        if (filter.containsKey("start")) {
            addStartDataToReport(null, filter.getSubtree("start"));
        }
    }

    /**
     * If both addresses are null, nothing is added, though an empty fragment is still merged. Only
     * the device address is checked against the filter path start.network.deviceIpAddress. The
     * external address is added whenever either value is non-null, so a device address with a null
     * signableIp passes null to buildReport for externalIpAddress.
     */
    public void addIpAddresses(String deviceIpAddress, String signableIp, FieldFilter filter)
    {
        JsonReportBuilder builder = new JsonReportBuilder();

        if (deviceIpAddress != null || signableIp != null) {
            if (filter.containsPath("start", "network", "deviceIpAddress")) {
                builder.merge(buildReport(deviceIpAddress, "start", "network", "deviceIpAddress"));
            }

            builder.merge(buildReport(signableIp, "start", "network", "externalIpAddress"));
        }

        mergeIntoReport(builder.getJson());
    }

    /**
     * @param cacheSection "start" or "end"
     */
    @Deprecated
    private void addDeviceIpAddressFromMeta(String cacheSection, FieldFilter filter)
    {
        JsonReportBuilder reportBuilder = new JsonReportBuilder();

        // The path is checked from the filter root with the section first, for example
        // end.network.deviceIpAddress.
        if (filter.containsPath(cacheSection, "network", "deviceIpAddress")) {
            addConfigFromSettings(reportBuilder, cacheSection, "network", "deviceIpAddress");
        }

        mergeIntoReport(reportBuilder.getJson());
    }

    @Deprecated
    private void addConfigFromSettings(JsonReportBuilder reportBuilder, String... reportKey)
    {
        // The stored local address is read from settings whatever reportKey is; reportKey only
        // decides where the value lands.
        String value = ((SharedPrefsSettings) settings).findLocalInetAddress();
        reportBuilder.merge(buildReport(value, reportKey));
    }

    private void addDataEnabledStatus(JsonReportBuilder reportBuilder, String rootPath)
    {
        DeviceIdSource dataEnabledObj;
        // A null context counts as unknown and adds no key.
        if (context == null) {
            dataEnabledObj = DeviceIdSource.empty();
        } else {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(
                    Context.TELEPHONY_SERVICE
            );
            dataEnabledObj = TelephonyCompat.getDataEnabled(telephonyManager);
        }

        // When the data-enabled state cannot be determined, the isDataEnabled key is left out
        // instead of being written as false.
        if (!dataEnabledObj.isPresent()) {
            return;
        }

        reportBuilder.merge(buildReport(dataEnabledObj.getValue(), rootPath, "extended", "telephony", "isDataEnabled"));
    }

    /**
     * Adds cell location information to report builder
     */
    private void addCellLocation(JsonReportBuilder reportBuilder, TelephonyManager tm)
    {
        // We must check this PRIOR to calling tm.getCellLocation()
        if (!((PermissionsMonitor) permissionChecker).isGranted(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
            return;
        }

        // A null cell location adds nothing.
        CellLocation cellLocation = tm.getCellLocation();
        if (cellLocation != null) {
            // CDMA uses the base station ID and GSM uses the cell ID; either way the ID is written
            // twice, under its own key and under startCellId. GSM also adds the area code. Other
            // CellLocation types add nothing. Because the core block is reused, startCellId also
            // appears inside the end section.
            if (cellLocation instanceof CdmaCellLocation) {
                CdmaCellLocation cdma = (CdmaCellLocation) cellLocation;

                reportBuilder.merge(buildReport(cdma.getBaseStationId(), "network", "cdmaCellId"));
                reportBuilder.merge(buildReport(cdma.getBaseStationId(), "network", "startCellId"));
            } else if (cellLocation instanceof GsmCellLocation) {
                GsmCellLocation gsm = (GsmCellLocation) cellLocation;
                reportBuilder.merge(buildReport(gsm.getCid(), "network", "gsmCellId"));
                reportBuilder.merge(buildReport(gsm.getCid(), "network", "startCellId"));
                reportBuilder.merge(buildReport(gsm.getLac(), "network", "gsmLac"));
            }
        }
    }

    /**
     * Adds data to the report that is specific to the end of a given measurement or a report that
     * is intended to capture the state at the end of a collection interval.
     *
     * @throws JSONException
     */
    public void addEndData(ReportInitiation initiation) throws JSONException
    {

        // Events and logs are added before the endDataDisabled check, so they reach the report and
        // the recorder is shut down even when the end snapshot is disabled.
        Timber.d("SlowReports ReportBuilder#addEndData ");

        Timber.d("SlowReports ReportBuilder#addEndData add events");
        addEvents();
        Timber.d("SlowReports ReportBuilder#addEndData add logs");
        addLogs();

        if (endDataDisabled) {
            return;
        }

        Timber.d("SlowReports ReportBuilder#addEndData lcoation");
        // The location report is submitted asynchronously under end.location, as a merge separate
        // from the builder below.
        mergeSingleIntoReport(
                locationSource
                        .getMergedReport()
                        .map(ReportMergeFunctions.createMergeFunction("end", "location"))
        );

        JsonReportBuilder reportBuilder = new JsonReportBuilder();

        Timber.d("SlowReports ReportBuilder#addEndData vpn data");
        // Passes FieldFilter.empty(). isSpeedtestVpn is written only if that filter reports the
        // path, while isVpn is always submitted.
        addVpnStatus(null, "end", FieldFilter.empty());

        Timber.d("SlowReports ReportBuilder#addEndData core env");
        // A fresh core block is built here, with a new timestamp and fresh network readings, and
        // nested under end.
        reportBuilder.merge(buildReport(buildCoreEnvironment(), "end"));

        Timber.d("SlowReports ReportBuilder#addEndData environment");
        // Unlike the start path, every end section below is added without a filter check, and the
        // providers are handed FieldFilter.empty().
        reportBuilder.merge(buildReport(deviceDetails.toJson(extendedData, FieldFilter.empty()), "end", "extended"));

        Timber.d("SlowReports ReportBuilder#addEndData power");
        reportBuilder.merge(buildReport(powerInfo.toJson(context), "end", "power"));

        addDataEnabledStatus(reportBuilder, "end");

        Timber.d("SlowReports ReportBuilder#addEndData provider");
        mergeSingleIntoReport(
                ispInfoProvider
                        .rxSingleIspInfo()
                        .map(ispInfo -> buildReport(ReportJson.toJsonObject(ispInfo), "end", "provider"))
        );

        Timber.d("SlowReports ReportBuilder#addEndData keyguard");
        // Nullable reports (keyguard, usage, traffic, time) are skipped when null; the telephony
        // and subscription helpers skip null internally.
        KeyguardReport keyguardReport = keyguardProvider.create();
        if (keyguardReport != null) {
            reportBuilder.merge(buildReport(ReportJson.toJsonObject(keyguardReport), "end", "keyguardManager"));
        }

        Timber.d("SlowReports ReportBuilder#addEndData events");
        reportBuilder.merge(buildReport(connectivityEvents.getEvents(), "end", "extended", "connectivity", "events"));

        Timber.d("SlowReports ReportBuilder#addEndData usage");
        UsageStatsReport usageStatsReport = usageStatsProvider.create(FieldFilter.empty());
        if (usageStatsReport != null) {
            reportBuilder.merge(buildReport(ReportJson.toJsonObject(usageStatsReport), "end", "usageStatsManager"));
        }

        Timber.d("SlowReports ReportBuilder#addEndData traffic");
        TrafficStatsReport trafficStatsReport = trafficStatsProvider.create(FieldFilter.empty());
        if (trafficStatsReport != null) {
            reportBuilder.merge(buildReport(ReportJson.toJsonObject(trafficStatsReport), "end", "network", "trafficStats"));
        }

        Timber.d("SlowReports ReportBuilder#addEndData time");
        TraceTags tags = timeProvider.create(FieldFilter.empty());
        if (tags != null) {
            reportBuilder.merge(buildReport(ReportJson.toJsonObject(tags), "end", "time"));
        }

        Timber.d("SlowReports ReportBuilder#addEndData telephony");
        addTelephonyManagerData(reportBuilder, "end", "extended", "telephony", "telephonyManager");

        Timber.d("SlowReports ReportBuilder#addEndData subscription");
        addSubscriptionData(reportBuilder, "end", "extended", "telephony", "subscriptionManager");

        Timber.d("SlowReports ReportBuilder#addEndData activity");
        reportBuilder.merge(
                buildReport(
                        ReportJson.toJsonObject(activityManagerProvider.create()),
                        "end",
                        "activityManager"
                )
        );

        Timber.d("SlowReports ReportBuilder#addEndData merging");
        // All synchronous end data reaches the report in this single merge. The location, ISP and
        // VPN results submitted above are merged separately.
        mergeIntoReport(reportBuilder.getJson());
        Timber.d("SlowReports ReportBuilder#addEndData merged");


    }

    /**
     * Generates time zone report and adds to provided builder
     *
     * @param reportBuilder The partially-constructed/provided report builder
     * @param date          The timestamp for which to base time zone configuration
     */
    void addTimeZone(JsonReportBuilder reportBuilder, Date date, TimeZone timeZone)
    {
        // Passes FieldFilter.empty(), so whether the time zone ID and offset are written depends
        // on that filter's containsKey results.
        addTimeZoneIfRequested(reportBuilder, date, timeZone, FieldFilter.empty());
    }

    void addTimeZoneIfRequested(JsonReportBuilder reportBuilder, Date date, TimeZone timeZone, FieldFilter filter)
    {
        // A null date or time zone adds nothing.
        if (date == null || timeZone == null) {
            return;
        }

        if (filter.containsKey("timezoneId")) {
            reportBuilder.merge(buildReport(timeZone.getID(), "location", "timezoneId"));
        }

        if (filter.containsKey("timezoneOffset")) {
            // getOffset includes daylight saving at that instant and returns milliseconds, divided
            // here into whole seconds. For example, UTC+5:30 gives 19800000 / 1000 = 19800, and
            // UTC-8 gives -28800.
            reportBuilder.merge(
                    buildReport(
                            timeZone.getOffset(date.getTime()) / 1000L,  // Millis to seconds
                            "location",
                            "timezoneOffset"
                    ));
        }
    }

    private AdvertisingIdClient.Info fetchAdvertisingInfo(Context context) throws GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException, IOException
    {
        // This blocking Play services call throws IllegalStateException on the main thread;
        // addGaidData catches that along with the declared exceptions.
        return AdvertisingIdClient.getAdvertisingIdInfo(context);
    }

    private void addWifiData(JsonReportBuilder reportBuilder)
    {
        WifiConnectionInfo wifiInfo = createWifiInfo();
        // When Wi-Fi is not connected, no Wi-Fi keys are written, not even wifiSecure.
        if (!wifiInfo.isConnected()) {
            return;
        }

        reportBuilder.merge(buildReport(wifiInfo.getSsid(), "network", "wifiSsid"));
        reportBuilder.merge(buildReport(wifiInfo.getBssid(), "network", "wifiBssid"));
        reportBuilder.merge(buildReport(wifiInfo.getRssi(), "network", "wifiRssi"));

        LocationResult securityResult = wifiInfo.getSecurityResult();
        // When the security result is present, its value (whether the network is secured) is
        // used. Without a saved configuration for the network it is unknown and left null.
        Object securityName = securityResult.isPresent() ? securityResult.getValue() : null;
        reportBuilder.merge(buildReport(securityName, "network", "wifiSecure"));
    }

    /**
     * Will merge a new field into the current report
     *
     * @param newFields    A map of key/value pairs to be added to the current report
     * @param reportPrefix Nested key path in which to merge the newFields
     */
    public void mergeIntoReport(JSONObject newFields, String... reportPrefix)
    {
        // With no prefix, the fragment is submitted as it is. With a prefix, it is nested first,
        // so mergeIntoReport(p, "user", "permissions") submits {"user":{"permissions":p}}.
        JSONObject report = newFields;
        if (reportPrefix.length >= 1) {
            JsonReportBuilder reportBuilder = new JsonReportBuilder();
            reportBuilder.merge(buildReport(newFields, reportPrefix));
            report = reportBuilder.getJson();
        }

        // The prefix is passed to the observer only so that a failed merge can be logged with the
        // path it targeted.
        this.report
                .submit(Single.just(report))
                .subscribe(createMergeObserver(reportPrefix));
    }

    /**
     * Submits a fragment that will be produced later. The observer gets no prefix, so a failure
     * log shows an empty path.
     */
    public void mergeSingleIntoReport(Single<JSONObject> single)
    {
        report
                .submit(single)
                .subscribe(createMergeObserver());
    }

    /**
     * Shared by both merge paths; success and subscription are ignored.
     */
    private io.reactivex.CompletableObserver createMergeObserver(String... reportPrefix)
    {
        return new io.reactivex.CompletableObserver()
        {

            public void onSubscribe(Disposable d)
            {

            }

            public void onComplete()
            {
            }

            public void onError(Throwable e)
            {
                // A DeletePreemptedException skips the exception log, but every error, including
                // that one, still reaches the message log below with the described prefix.
                if (!(e instanceof InProgressReport.DeletePreemptedException)) {
                    DevMetrics.logError(e);
                }

                DevMetrics.logError("mergeIntoReport failed: " + LogUtils.describe(e), LogUtils.describe(reportPrefix), 8);
            }
        };
    }

    /**
     * Paths are built from rootField, but the filter check uses the path without it, because the
     * start caller passes its start subtree. isSpeedtestVpn is written at once when the filter
     * allows it. isVpn is always submitted as an asynchronous merge; the start caller gates this
     * whole method on its own isVpn check.
     */
    private void addVpnStatus(ReportInitiation reportInitiation, String rootField, FieldFilter fieldFilter)
    {

        String[] VPN_PATH = {rootField, "extended", "connectivity", "isVpn"};
        String[] SPEEDTEST_VPN_PATH = {rootField, "extended", "connectivity", "isSpeedtestVpn"};

        if (fieldFilter.containsPath("extended", "connectivity", "isSpeedtestVpn")) {
            mergeIntoReport(buildReport(vpnStatus.isSpeedtestVpn(), SPEEDTEST_VPN_PATH));
        }

        mergeSingleIntoReport(
                vpnStatus
                        .observeVpnStatus()
                        .map(status -> buildReport(status, VPN_PATH))
        );

    }
}
