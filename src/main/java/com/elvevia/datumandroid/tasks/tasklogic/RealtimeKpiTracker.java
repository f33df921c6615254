/*
 * Samples network, Wi-Fi, battery, location and motion readings once per second into UmxRttmRow
 * objects held in an in-memory list, and exports a marked range of them as text lines.
 * startTracking registers the battery and Wi-Fi scan receivers and schedules run on a
 * single-thread executor every 1000 ms. Each tick calls buildRttmRow, which appends a row under
 * lockObject and may start a throttled Wi-Fi scan. The first row after the reference is cleared is
 * cloned as the reference, and later rows are pruned against it. Callers fix an upload range with
 * markRowsToUpload before reading it with getCsvFormattedResults, which can also remove the
 * exported rows.
 */
package com.elvevia.datumandroid.tasks.tasklogic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.TrafficStats;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.telephony.ServiceState;
import android.util.Log;

import com.elvevia.datumandroid.DatumAndroidApplication;
import com.elvevia.datumandroid.global.DataModel;
import com.elvevia.datumandroid.global.UserSettings;
import com.elvevia.datumandroid.rttm.BatteryChangedBroadcastReceiver;
import com.elvevia.datumandroid.tasks.tasklogic.androiddialerutils.NtpUtils;
import com.elvevia.datumandroid.utils.LocationUtils;
import com.elvevia.datumandroid.utils.PermissionUtil;
import com.elvevia.datumandroid.utils.SensorProvider;
import com.jalririx.ts.core.utils.wifiUtils.VendorService;
import com.jalririx.ts.core.utils.wifiUtils.VendorServiceFactory;
import com.jalririx.umx.metrics.UmxRttmColumns;
import com.jalririx.umx.metrics.UmxRttmRow;
import com.jalririx.umx.metrics.UmxTestMetrics;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class RealtimeKpiTracker implements Runnable {
    /**
     * True only while buildRttmRow holds lockObject and builds a row.
     */
    boolean isLogging;

    public boolean enabled = false;
    private boolean eventTrackerEnabled;
    private boolean enhancedRttm;
    /**
     * When true, setTaskId keeps the reference row, so rows of a new task keep being pruned
     * against the earlier one.
     */
    private boolean pruneAll;

    int taskId;

    private final int SW_DISABLED = 0;
    private final int SW_SCANNING = 1;
    private final int SW_IDLE = 2;
    /**
     * Number of sampling ticks, about 30 s at the 1000 ms period, that must pass after a started
     * scan before another may start.
     */
    private final int WIFI_SCAN_INTERVAL = 30;

    String LOGTAG = "RealtimeKpiTracker";

    /**
     * Rows in sampling order, read and written under lockObject; startTracking replaces it with a
     * new empty list.
     */
    private LinkedList<UmxRttmRow> sampledData;
    /**
     * Bounds of the range fixed by markRowsToUpload; both are null when the list was empty at that
     * moment.
     */
    private UmxRttmRow firstRowToUpload;
    private UmxRttmRow lastRowToUpload;
    /**
     * Clone of the first row sampled after this field was cleared; later rows are pruned against
     * it, and getDisplayableRow returns copies of it.
     */
    private UmxRttmRow referenceData;

    private ScheduledThreadPoolExecutor executor;
    private Object lockObject;

    /**
     * Single shared instance, created by the first getInstance call; isReady reports whether it
     * exists without creating it.
     */
    static RealtimeKpiTracker mInstance;

    private boolean isTracking = false;

    /**
     * Holds SW_DISABLED, SW_SCANNING or SW_IDLE; only SW_IDLE lets scanWiFiNow start a scan.
     */
    private int mStateWifiScanning;
    /**
     * Ticks left before the next scan may start; -1 until the first successful scan.
     */
    private int mCountDownWifiScanning;

    private EventTracker eventTracker;

    private VendorService wifiVendorService;

    private RealtimeKpiTracker() {
        super();
        lockObject = new Object();
        mStateWifiScanning = SW_DISABLED;
        mCountDownWifiScanning = -1;
        eventTracker = new EventTracker();
    }

    public static RealtimeKpiTracker getInstance() {
        if (mInstance == null) {
            mInstance = new RealtimeKpiTracker();
        }
        return mInstance;
    }

    public static boolean isReady() {
        return mInstance != null;
    }

    public void setEnabled(boolean enable) {
        enabled = enable;
    }

    public void setPruneAll(boolean prune) {
        pruneAll = prune;
    }

    public void setIncludeEnhancedRttmColumns(boolean includeEnhancedRttm) {
        enhancedRttm = includeEnhancedRttm;
    }

    /**
     * Creates the list if it was never made, so this works before startTracking; dropping the
     * reference makes the next sampled row the new reference.
     */
    public void clearData() {
        synchronized (lockObject) {
            if (sampledData == null) {
                sampledData = new LinkedList<>();
            }
            sampledData.clear();
            referenceData = null;
            System.gc();
        }
    }

    public void setTaskId(int id) {
        taskId = id;
        // Without pruneAll, the first row sampled for the new task becomes a fresh reference.
        if (!pruneAll) {
            synchronized (lockObject) {
                referenceData = null;
            }
        }
    }

    @Override
    public void run() {
        buildRttmRow();
    }

    /**
     * Location updates start whenever GPS is enabled in the settings, even when tracking itself is
     * disabled; isTracking then stays false, so a later call repeats this step.
     */
    public void startTracking() {
        if (isTracking) {
            return;
        }
        Log.w(LOGTAG, enabled ? "enabled - start tracking" : "not enabled - skip tracking");

        if (UserSettings.getInstance().getBooleanProperty("enableGps", false)) {
            if (LocationUtils.checkSystemLocationProviderEnabled()) {
                LocationUtils.initializeLocationTracker(false);
                LocationUtils.startLocationUpdates();
            }
        }

        if (!enabled) {
            return;
        }

        if (executor != null) {
            return;
        }

        SensorProvider.getInstance().startTracking();

        // Zero totals make the first sample take the current counters as its baseline, so its byte
        // deltas are 0.
        totalTxBytes = 0;
        totalRxBytes = 0;
        sampledData = new LinkedList<>();

        executor = new ScheduledThreadPoolExecutor(1);
        // A radio preference of 1 disables Wi-Fi scanning for the session; any other value starts
        // it idle so the scan below can run.
        mStateWifiScanning = (DataModel.radioPreference != 1 ? SW_IDLE : SW_DISABLED);
        if (!receiversRegistered) {
            // battery
            final Intent batteryInitialState = DatumAndroidApplication.getInstance().registerReceiver(
                    BatteryChangedBroadcastReceiver.getInstance(),
                    BatteryChangedBroadcastReceiver.getInstance().getIntentFilter());
            // registerReceiver returns the current sticky intent matching the filter, if any;
            // parsing it here gives the first row battery values before any new broadcast arrives.
            BatteryChangedBroadcastReceiver.getInstance().parse(batteryInitialState);

            // Each scan-results broadcast sets the scan state back to SW_IDLE.
            DatumAndroidApplication.getInstance().registerReceiver(mWifiScanReceiver,
                    new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
            receiversRegistered = true;
        }

        if (wifiVendorService == null) {
            wifiVendorService = VendorServiceFactory.makeVendorService(
                    DatumAndroidApplication.getInstance().getApplicationContext().getResources());
        }

        // Does nothing unless the state was set to SW_IDLE above.
        scanWiFiNow();

        eventTracker.reset(0);

        isTracking = true;

        // Zero initial delay, so the first row is sampled at once; isTracking is already set, so a
        // second call returns early.
        executor.scheduleAtFixedRate(this, 0, 1000, TimeUnit.MILLISECONDS);
    }

    public void stopTracking() {
        if (!isTracking) {
            return;
        }
        Log.w(LOGTAG, "stop tracking");

        LocationUtils.stopLocationUpdates();
        SensorProvider.getInstance().stopTracking();

        // unregisterReceiver throws for a receiver that is not registered, so the flag keeps it
        // from running twice.
        if (receiversRegistered) {
            DatumAndroidApplication.getInstance().unregisterReceiver(BatteryChangedBroadcastReceiver.getInstance());
            DatumAndroidApplication.getInstance().unregisterReceiver(mWifiScanReceiver);
            receiversRegistered = false;
        }
        // Sampled rows stay in the list after stopping; shutdown cancels the periodic run, while a
        // row already being built is finished.
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }

        isTracking = false;
    }

    /**
     * Returns the live list, not a copy, which the sampling thread changes under lockObject.
     */
    public LinkedList<UmxRttmRow> getSampledData() {
        return sampledData;
    }

    /**
     * On a successful start the state becomes SW_SCANNING until scan results arrive, and the
     * countdown restarts at 30. If startScan returns false nothing changes, so the next tick with
     * an expired countdown tries again. An exception turns scanning off until startTracking runs
     * again.
     */
    private void scanWiFiNow() {
        if (mStateWifiScanning != SW_IDLE) {
            return; // Wifi already scanning or disabled
        }
        try {
            if (UmxTestMetrics.getUmxWifiManager().startScan()) {
                mCountDownWifiScanning = WIFI_SCAN_INTERVAL;
                mStateWifiScanning = SW_SCANNING;
            }
        } catch (Throwable t) {
            mStateWifiScanning = SW_DISABLED;
        }
    }

    public void markRowsToUpload() {
        if (!enabled) {
            return;
        }
        // The caller blocks for 1100 ms, one sampling period plus 100 ms, by joining a thread that
        // only sleeps, so with tracking running at least one more row can be added before the
        // range is fixed.
        Thread tTmp = new Thread(new Runnable(){
            @Override
            public void run() {
                android.os.SystemClock.sleep(1100);
            }
        });
        tTmp.start();
        try {
            tTmp.join();
        } catch (Throwable t) {
            // ignore
        }
        // The current first and last rows bound the export; dropping the reference makes the next
        // row a whole new reference.
        synchronized (lockObject) {
            if (sampledData.isEmpty()) {
                lastRowToUpload = firstRowToUpload = null;
            } else {
                firstRowToUpload = sampledData.getFirst();
                lastRowToUpload = sampledData.getLast();
            }
            referenceData = null;
        }
    }

    long totalTxBytes;
    long totalRxBytes;

    /**
     * Setting the state to idle does not start a scan by itself; the next one still waits for the
     * countdown in buildRttmRow.
     */
    private final BroadcastReceiver mWifiScanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            String action = intent.getAction();
            if (action.equals(android.net.wifi.WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
                mStateWifiScanning = SW_IDLE;
            }
        }
    };

    /*
     * Samples the current metrics into a new row; rows after the first are pruned against the reference row.
     */
    public void buildRttmRow() {
        synchronized (lockObject) {
            final long currentTime = System.currentTimeMillis();
            isLogging = true;

            final UmxRttmRow newRow = new UmxRttmRow(taskId, UmxTestMetrics.firstSubscriptionRole(), "RTTM", enhancedRttm);

            long totalTxBytesNow = 0, totalRxBytesNow = 0;
            try {
                // Probes for TrafficStats.getTotalRxBytes by reflection; if that fails, both
                // readings stay 0.
                Class.forName("android.net.TrafficStats").getMethod("getTotalRxBytes", (Class[]) null);
                totalRxBytesNow = TrafficStats.getTotalRxBytes();
                totalTxBytesNow = TrafficStats.getTotalTxBytes();
            } catch (Exception e) {	}

            // A zero total means there is no baseline yet, so this sample takes the current value
            // as its baseline and reports a delta of 0.
            if(totalTxBytes==0) {
                totalTxBytes = totalTxBytesNow;
            }
            if(totalRxBytes==0) {
                totalRxBytes = totalRxBytesNow;
            }

            // Example: a baseline of 5000 and a reading of 7500 give a delta of 2500 bytes; a
            // reading below the baseline, such as after a counter reset, gives 0 rather than a
            // negative value.
            final long totalTxBytesSinceLastSample = Math.max(0, totalTxBytesNow -totalTxBytes);
            final long totalRxBytesSinceLastSample = Math.max(0, totalRxBytesNow -totalRxBytes);
            totalTxBytes = totalTxBytesNow;
            totalRxBytes = totalRxBytesNow;

            // TrafficStats returns -1 when counters are unsupported; storing 0 instead makes the
            // next sample re-base rather than compute a delta from -1.
            totalTxBytes = Math.max(0, totalTxBytes);
            totalRxBytes = Math.max(0, totalRxBytes);

            boolean isGpsEnabled = false;
            if (UserSettings.getInstance().getBooleanProperty("enableGps", false)) {
                if (LocationUtils.checkSystemLocationProviderEnabled()) {
                    isGpsEnabled = true;
                }
            }

            newRow.setRttmTime(currentTime);
            newRow.setGps(isGpsEnabled ? "1" : "0", LocationUtils.getLocationLongitude(), LocationUtils.getLocationLatitude());
            newRow.setValue(UmxRttmColumns.RAT, UmxTestMetrics.getInstance().getDataRAT());
            newRow.setValue(UmxRttmColumns.RSSI, UmxTestMetrics.getInstance().getDataNetworkRssi());
            newRow.setValue(UmxRttmColumns.totalTxBytesSinceLastSample, totalTxBytesSinceLastSample);
            newRow.setValue(UmxRttmColumns.totalRxBytesSinceLastSample, totalRxBytesSinceLastSample);
            newRow.setValue(UmxRttmColumns.BatteryHealth, BatteryChangedBroadcastReceiver.getInstance().getBatteryHealth());
            newRow.setValue(UmxRttmColumns.BatteryLevel, BatteryChangedBroadcastReceiver.getInstance().getBatteryLevel());
            newRow.setValue(UmxRttmColumns.BatteryTemp, BatteryChangedBroadcastReceiver.getInstance().getBatteryTemperature());

            // Index 0 holds the connection type and index 1 the subtype; null entries become empty
            // strings.
            String[] connectionTypes = UmxTestMetrics.getInstance().getDataConnectionTypes();
            newRow.setValue(UmxRttmColumns.Connection_Type, returnEmptyIfNull(connectionTypes[0]));
            newRow.setValue(UmxRttmColumns.Connection_Subtype, returnEmptyIfNull(connectionTypes[1]));

            String wifiBssid = UmxTestMetrics.getUmxWifiManager().getWifiBSSID();

            newRow.setValue(UmxRttmColumns.DataBearer, UmxTestMetrics.getInstance().getDataRAT());
            newRow.setValue(UmxRttmColumns.WiFiSSID, UmxTestMetrics.getUmxWifiManager().getWifiSSID());
            newRow.setValue(UmxRttmColumns.WiFiBSSID, wifiBssid);
            newRow.setValue(UmxRttmColumns.WiFiRSSI, UmxTestMetrics.getUmxWifiManager().getWifiRSSI());
            newRow.setValue(UmxRttmColumns.GpsSatellitePRN, LocationUtils.getGpsSatellitePRN());
            newRow.setValue(UmxRttmColumns.GpsSatelliteSNR, LocationUtils.getGpsSatelliteSNR());
            newRow.setValue(UmxRttmColumns.WiFiFreq, UmxTestMetrics.getUmxWifiManager().getWifiFrequency());

            int wifiAvailableNetworks = -1; // stays -1 without fine location permission or location provider
            if (PermissionUtil.hasAccessFineLocationPermission() && LocationUtils.checkSystemLocationProviderEnabled()) {
                try {
                    wifiAvailableNetworks = UmxTestMetrics.getUmxWifiManager().getScanResultsSize();
                } catch (Throwable tW) {
                    // ignore
                }
            }
            newRow.setValue(UmxRttmColumns.WiFiAvailableNetworks, wifiAvailableNetworks);

            newRow.setValue(UmxRttmColumns.Speed, Float.valueOf(LocationUtils.getSpeed()).floatValue());

            newRow.setValues(UmxRttmColumns.xLinearAcceleration, SensorProvider.getInstance().getLinearAccelerometerReading());
            newRow.setValues(UmxRttmColumns.xAccelerometer, SensorProvider.getInstance().getAccelerometerReading());
            newRow.setValues(UmxRttmColumns.xGravity, SensorProvider.getInstance().getGravityReading());
            newRow.setValues(UmxRttmColumns.Azimuth, SensorProvider.getInstance().getOrientationAngles());

            final String[] wifiAdditionalInfo = UmxTestMetrics.getUmxWifiManager().getAdditionalWifiInfo();
            newRow.setValue(UmxRttmColumns.WiFiLinkSpeed, wifiAdditionalInfo[0]);
            newRow.setValue(UmxRttmColumns.WiFiGateway, wifiAdditionalInfo[1]);
            newRow.setValue(UmxRttmColumns.WiFiChannelWidth, wifiAdditionalInfo[2]);
            newRow.setValue(UmxRttmColumns.WiFiChannel, wifiAdditionalInfo[3]);
            newRow.setValue(UmxRttmColumns.WiFiDistance, wifiAdditionalInfo[4]);
            newRow.setValue(UmxRttmColumns.WiFiCapabilities, wifiAdditionalInfo[5]);

            // Vendor lookup by BSSID; null, empty and "-" results all end up as "-".
            String wifiOUI = wifiVendorService.findVendorName(wifiBssid);
            if (null == wifiOUI || wifiOUI.isEmpty() || "-".equals(wifiOUI)) {
                wifiOUI = "-";
            }
            newRow.setValue(UmxRttmColumns.WiFiVendor, wifiOUI);
            // Build the row of the 1st Sim
            newRow.build(UmxTestMetrics.firstTelephonyManager());

            // Build the row of 2nd Sim in case of Dual Sim else do nothing.
            if (UmxTestMetrics.isDualSim()) {
                // The second SIM row gets the same timestamp and position as the first and is
                // attached to it instead of being added to the list.
                UmxRttmRow sim2DataRow = new UmxRttmRow(taskId, UmxTestMetrics.secondSubscriptionRole(), "RTTM2", enhancedRttm);
                sim2DataRow.setRttmTime(currentTime);
                sim2DataRow.setGps(isGpsEnabled ? "1" : "0", LocationUtils.getLocationLongitude(), LocationUtils.getLocationLatitude());
                sim2DataRow.build(UmxTestMetrics.secondTelephonyManager());
                newRow.setSim2RTTM(sim2DataRow);
            }

            // The first row of the list, or the first after the reference was dropped, is cloned
            // as the reference and kept whole; every other row is pruned against that reference
            // before it is added.
            if (sampledData.size() == 0) {
                referenceData = newRow.clone();
            } else {
                if (referenceData == null) {
                    referenceData = newRow.clone();
                } else {
                    newRow.prune(referenceData);
                }
            }

            sampledData.add(newRow);

            if (eventTrackerEnabled) {
                ServiceState ss = UmxTestMetrics.voiceTelephonyManager().getServiceState();
                // without a service state the phone counts as out of service
                int serviceState = (ss == null ? ServiceState.STATE_OUT_OF_SERVICE : ss.getState());
                // Dividing by 125.0 turns bytes into kilobits (8 bits per byte, 1000 bits per
                // kilobit): 2500 bytes in one tick gives 20.0. Position is passed as 0, 0 when GPS
                // is off.
                eventTracker.addReadings(currentTime,
                        totalTxBytesSinceLastSample / 125.0,
                        totalRxBytesSinceLastSample / 125.0,
                        UmxTestMetrics.voiceTelephonyManager().getCallState(),
                        serviceState,
                        isGpsEnabled ? LocationUtils.getLocationLatitude() : 0,
                        isGpsEnabled ? LocationUtils.getLocationLongitude() : 0);
            }

            // The countdown drops by one per tick, and a scan starts only when the state is idle
            // and the countdown has reached 0. Example: a scan starts with the countdown at 30,
            // and its results arrive at tick 5 and set the state to idle. The next scan still
            // waits until tick 30.
            if (mCountDownWifiScanning > 0) {
                --mCountDownWifiScanning;
            }
            if (mStateWifiScanning == SW_IDLE && mCountDownWifiScanning <= 0) {
                scanWiFiNow();
            }
            isLogging = false;
        }
    }

    private boolean isNaOrRemainSame(String sFromToParse) {
        return null == sFromToParse || sFromToParse.isEmpty() || "-".equals(sFromToParse);
    }

    private String getNrGNodeBId(String s) {
        if (isNaOrRemainSame(s)) {
            return s;
        }
        return "" + (Long.parseLong(s) >> 4);
    }

    private String getNrLocalCellId(String s) {
        if (isNaOrRemainSame(s)) {
            return s;
        }
        return "" + (Long.parseLong(s) & 0xf);
    }

    private String getLteENodeBId(String s) {
        if (isNaOrRemainSame(s)) {
            return s;
        }
        return "" + (Long.parseLong(s) >> 8);
    }

    private String getLteLocalCellId(String s) {
        if (isNaOrRemainSame(s)) {
            return s;
        }
        return "" + (Long.parseLong(s) & 0xff);
    }

    boolean receiversRegistered;

    /**
     * Returns a copy, so callers cannot change the row used for pruning; null when tracking is
     * disabled or no reference exists.
     */
    public synchronized UmxRttmRow getDisplayableRow() {
        if (!enabled) {
            return null;
        }
        if (referenceData == null) {
            return null;
        }
        return referenceData.clone();
    }

    public String getCsvFormattedResults(boolean willClearData) {
        if (!enabled) {
            return "";
        }
        // Nothing is exported until markRowsToUpload has found at least one row.
        if (lastRowToUpload == null) {
            return "";
        }
        final boolean isTimeSynchronized = NtpUtils.getInstance().isTimeSynchronized();

        synchronized(lockObject) {
            StringBuilder result = new StringBuilder(200000);
            Iterator<UmxRttmRow> i = sampledData.iterator();
            boolean lastLineReached = false;
            // Rows are written from the head of the list up to and including the row equal to
            // lastRowToUpload, or the whole list if that row is absent. With willClearData each
            // written row is removed, so the next export starts after it.
            while (i.hasNext() && !lastLineReached) {
                UmxRttmRow row = i.next();
                final long rowTime = row.getRttmTime();
                // The second SIM row's own time is saved for restoring later; while it is written
                // it carries the synced time of the first row.
                final long sim2RowTime = row.getSim2RTTM() != null ? row.getSim2RTTM().getRttmTime() : 0;
                if (isTimeSynchronized) {
                    // The NTP offset is applied only while the row is written out; the stored times
                    // are restored afterwards, so a row exported again is shifted only once.
                    final long syncedTimestamp = rowTime + NtpUtils.getInstance().getTimeOffset();
                    row.setRttmTime(syncedTimestamp);
                    if (row.getSim2RTTM()!=null) {
                        row.getSim2RTTM().setRttmTime(syncedTimestamp);
                    }

                }
                result.append(row.toString());
                result.append("\n");
                if (isTimeSynchronized) {
                    row.setRttmTime(rowTime);
                    if (row.getSim2RTTM()!=null) {
                        row.getSim2RTTM().setRttmTime(sim2RowTime);
                    }
                }
                lastLineReached = row.equals(lastRowToUpload);
                if (willClearData) {
                    i.remove();
                }
            }
            return result.toString();
        }
    }

    public void addEventListener(EventTracker.EventListener listener) {
        eventTracker.addEventListener(listener);
    }

    public void removeEventListener(EventTracker.EventListener listener) {
        eventTracker.removeEventListener(listener);
    }

    /**
     * The flag only decides whether buildRttmRow feeds readings to the event tracker;
     * minThroughput is handed to its reset.
     */
    public void resetEventTracker(final boolean enableIt, final long minThroughput) {
        eventTracker.reset(minThroughput);
        eventTrackerEnabled = enableIt;
    }

    public EventTracker.CoverageEvent[] getCoverageEvents() {
        // The base time is the first sampled row's time, shifted by the NTP offset when time is
        // synchronized, matching the times written by getCsvFormattedResults; with no rows it is 0
        // plus any offset.
        long time = sampledData.isEmpty() ? 0 : sampledData.getFirst().getRttmTime();
        time += NtpUtils.getInstance().isTimeSynchronized() ? NtpUtils.getInstance().getTimeOffset() : 0;
        return eventTracker.getCoverageEvents(time);
    }

    private String returnEmptyIfNull(String sConnection) {
        String sRet = sConnection;
        if (null == sConnection) {
            sRet = "";
        }
        return sRet;
    }
}
