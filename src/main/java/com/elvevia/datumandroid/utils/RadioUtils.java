/*
 * Collects Android radio and network state as static helpers: the active connection type, Wi-Fi
 * details, the serving cell id, cellular signal strengths, the NR (5G) mode, and SIM and phone
 * identifiers. initializePhoneStateTracker caches the connectivity, Wi-Fi and telephony managers
 * and registers one PhoneStateListener. That listener writes the latest signal readings, NR state
 * and display override type into static fields. The getters combine those cached readings with
 * live queries to getAllCellInfo, ServiceState, NetworkCapabilities and WifiInfo. Until
 * initialization runs the managers are null, and most getters then return empty strings, zero or
 * their default value instead of throwing.
 */
package com.elvevia.datumandroid.utils;

import android.content.Context;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.CellIdentity;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityNr;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoWcdma;
import android.telephony.CellLocation;
import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.util.Log;

import com.elvevia.datumandroid.DatumAndroidApplication;
import com.elvevia.datumandroid.global.UserSettings;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Deprecation warnings are suppressed because the class deliberately uses the legacy telephony
 * APIs as fallbacks: CellLocation, PhoneStateListener, NetworkInfo and the old SignalStrength
 * getters. Every member is static, so all callers share one set of managers and one set of cached
 * readings.
 */
@SuppressWarnings( "deprecation" )
public class RadioUtils
{
    /**
     * These labels replace the raw "LTE", "LTE_CA" or "NR" names in getPhoneNetworkType once the
     * NR mode has been worked out.
     */
    public static final String NT_NR_SA     = "NR SA";
    public static final String NT_NR_NSA     = "NR NSA";
    public static final String NT_NR_NSA_LTE = "NR NSA(LTE)";
    public static final String NT_LTE = "LTE";

    /**
     * Holds a connection type and subtype pair; set() guarantees the type is never null or empty
     * and the subtype is never null.
     */
    public static class UmxNetworkInfo
    {
        private String type;
        private String subtype;

        public UmxNetworkInfo()
        {
            set("UNKNOWN", "");
        }
        /**
         * A null or empty type becomes "UNKNOWN" and a null subtype becomes an empty string, so
         * callers can compare and concatenate without null checks. For example, set(null, null)
         * stores "UNKNOWN" and "".
         */
        public void set(String type, String subtype)
        {
            this.type = type;
            this.subtype = subtype;

            if (this.type == null || this.type.isEmpty())
                this.type = "UNKNOWN";

            if (this.subtype == null)
                this.subtype = "";
        }

        public String getTypeName()
        {
            return this.type;
        }
        public String getSubtypeName()
        {
            return this.subtype;
        }

        /**
         * The comparison ignores case, so both the "WIFI" set by getActiveNetworkInfo and a legacy
         * NetworkInfo type name "WiFi" match.
         */
        public boolean isWiFi()
        {
            return "WIFI".equalsIgnoreCase(this.type);
        }
        public boolean isMobile()
        {
            return "MOBILE".equalsIgnoreCase(this.type);
        }
        /**
         * Because set() normalizes the type, in practice this returns true only when the type is
         * "UNKNOWN", in any letter case.
         */
        public boolean isNoNetwork() { return (this.type == null || this.type.isEmpty() || "UNKNOWN".equalsIgnoreCase(this.type)); }
    }

    // populated once via initialization
    private static ConnectivityManager mConnectivityManager;
    private static WifiManager mWifiManager;
    private static TelephonyManager mTelephonyManager;

    // populated via telephony manager event listener
    private static final String LOGTAG = "RadioUtils";

    /**
     * The default result of the identifier and network getters when nothing can be read;
     * getDataNetworkType tests for it by checking for a zero-length string.
     */
    private final static String USELESS_DATA = "";
    /**
     * Written by onDisplayInfoChanged and read by getOverrideNetworkType. It holds Java's default
     * 0 until initializePhoneStateTracker sets OVERRIDE_NETWORK_TYPE_NONE on Android 11 or newer.
     */
    private static int mOverrideNetworkType;
    /**
     * The LTE readings start at Integer.MIN_VALUE, which isUnavailable treats as "no data".
     * normalize then renders such a value as an empty string until populateLteSignalStrength fills
     * it in.
     */
    private static int mLteRssi = Integer.MIN_VALUE;
    private static int mLteSignalStrength = Integer.MIN_VALUE;
    private static int mLteCqi = Integer.MIN_VALUE;
    private static int mLteRsrp = Integer.MIN_VALUE;
    private static int mLteRssnr = Integer.MIN_VALUE;
    private static int mLteRsrq = Integer.MIN_VALUE;
    private static int mLteTimeAdvancing = Integer.MIN_VALUE;
    /**
     * The NR readings use the same MIN_VALUE sentinel and are filled by populateNrSignalStrength,
     * either from the listener or lazily from getAdditionalSignalInfo.
     */
    private static int mNrDbm = Integer.MIN_VALUE;
    private static int mNrAsu = Integer.MIN_VALUE;
    private static int mNrCsiRsrp = Integer.MIN_VALUE;
    private static int mNrCsiRsrq = Integer.MIN_VALUE;
    private static int mNrCsiSinr = Integer.MIN_VALUE;
    private static int mNrLevel = Integer.MIN_VALUE;
    private static int mNrSsRsrp = Integer.MIN_VALUE;
    private static int mNrSsRsrq = Integer.MIN_VALUE;
    private static int mNrSsSinr = Integer.MIN_VALUE;
    /**
     * Set to true the first time the listener sees an LTE or NR strength, and never reset. Once
     * true, getAdditionalSignalInfo stops overwriting the readings the listener supplies.
     */
    private static boolean mLteSignalStrengthAvailable = false;
    private static boolean mNrSignalStrengthAvailable = false;
    /**
     * Internal NR modes that getNrStatus returns and lastKnownNrState stores; only
     * getPhoneNetworkType interprets them.
     */
    private final static int NR_NA = 0;
    private final static int NR_CONNECTED = 1;
    private final static int  NR_AVAILABLE = 2;

    /**
     * Overwritten on every signal-strength callback. It is NR_CONNECTED only if the most recent
     * callback contained an NR strength, so a later callback without NR resets it to NR_NA.
     */
    private static int lastKnownNrState = NR_NA;
    /**
     * These come from the legacy SignalStrength getters in the listener. getCellSignalStrength
     * uses them as its last fallbacks, and getGsmBitErrorRate reports the bit error rate.
     */
    private static int cdmaDbm = Integer.MIN_VALUE;
    private static int gsmSignalStrength = Integer.MIN_VALUE;
    private static int gsmBitErrorRate = Integer.MIN_VALUE;

    /**
     * These are package-visible raw readings that default to 0 until the listener runs.
     * signalStrengthLte holds the LTE RSRP, and getDataNetworkRssi reads signalStrengthLte and
     * signalStrengthNr; a value of 0 there sends it on to getCellSignalStrength.
     */
    static int signalStrengthGsm;
    static int signalStrengthCdma;
    static int signalStrengthLte;
    static int signalStrengthNr;
    /**
     * Guards against registering myPSL more than once, because initializePhoneStateTracker may be
     * called repeatedly.
     */
    private static boolean listenerRegistered = false;

    /**
     * Listen calls for all necessary phone states beside GPS location fix.
     * No location will be registered or fetched if requestLastLocation param is "false".
     */
    public static void initializePhoneStateTracker(boolean requestLastLocation)
    {
        // Each manager is fetched from the application context only while it is still null, so
        // repeated calls reuse the cached instances.
        if (mConnectivityManager == null)
            mConnectivityManager = (ConnectivityManager) DatumAndroidApplication.getInstance().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (mWifiManager == null)
            mWifiManager = (WifiManager) DatumAndroidApplication.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (mTelephonyManager == null)
            mTelephonyManager = (TelephonyManager) DatumAndroidApplication.getInstance().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);

        // register with the telephony manager for state change notifications
        if (mTelephonyManager != null && !listenerRegistered) {
            // Signal strengths feed the cached readings, and data connection and service state
            // changes trigger SIM-state broadcasts. Display info, added only on Android 11 or
            // newer, feeds the 5G override type.
            int flags = PhoneStateListener.LISTEN_SIGNAL_STRENGTHS | PhoneStateListener.LISTEN_DATA_CONNECTION_STATE | PhoneStateListener.LISTEN_SERVICE_STATE;
            if (SysUtil.isAndroid11OrNewer()) {
                // Starting from NONE makes getOverrideNetworkType fall back to getPhoneNetworkType
                // until the first display-info callback arrives.
                mOverrideNetworkType = TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NONE;
                flags = PhoneStateListener.LISTEN_SIGNAL_STRENGTHS |
                        PhoneStateListener.LISTEN_DATA_CONNECTION_STATE |
                        PhoneStateListener.LISTEN_SERVICE_STATE |
                        PhoneStateListener.LISTEN_DISPLAY_INFO_CHANGED;
            }
            // If listen() throws, for example when a permission is missing, listenerRegistered
            // stays false and the next call to this method tries again.
            try {
                mTelephonyManager.listen(myPSL, flags);
                listenerRegistered = true;
            } catch (Throwable ignored) {
                Log.e(LOGTAG, Log.getStackTraceString(ignored));
            }
        }

        // it will get cell locataion updated
        if (requestLastLocation)
        {
            try {
                // Requests a fresh cell location so that the legacy getCellLocation fallback in
                // getCellId has current data; any failure is ignored.
                CellLocation.requestLocationUpdate();
            } catch (Throwable ignored) { }
        }        
    }

    /**
     * getSubscriberId is called twice: once to test for null and once to take the value. Any
     * exception, including a null manager before initialization or a permission denial, leaves
     * USELESS_DATA as the result.
     */
    public static String getIMSI() {
        String imsi_ret = USELESS_DATA;
        try {
            if (mTelephonyManager.getSubscriberId() != null) {
                imsi_ret = mTelephonyManager.getSubscriberId();
            }
        } catch (Exception ex) {
        }
        return imsi_ret;
    }

    /**
     * Works like getIMSI but reads getSimSerialNumber, with the same null and exception handling.
     */
    public static String getICCID() {
        String iccid_ret = USELESS_DATA;
        try {
            if (mTelephonyManager.getSimSerialNumber() != null) {
                iccid_ret = mTelephonyManager.getSimSerialNumber();
            }
        } catch (Exception ex) {
        }
        return iccid_ret;
    }

    /**
     * Looks for the registered serving cell in getAllCellInfo and returns its technology-specific
     * id as a decimal string. If no usable id is found, or the platform is older than Jelly Bean
     * MR1, it falls back to the legacy CellLocation. A null manager or any exception returns
     * USELESS_DATA.
     */
    public static String getCellId() {
        String cellid_ret = USELESS_DATA;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (mTelephonyManager != null) {
                    List<CellInfo> cellsInfo = mTelephonyManager.getAllCellInfo();
                    // With exactly one cell reported, the cell must be registered. Its id is used
                    // directly unless it equals MAX_VALUE, the platform's "unavailable" marker, in
                    // which case control drops to the legacy fallback.
                    if (cellsInfo != null && cellsInfo.size() >= 1) {
                        if (cellsInfo.size() == 1) {
                            CellInfo cellInfo = cellsInfo.get(0);
                            if (cellInfo != null && cellInfo.isRegistered()) {
                                if (cellInfo instanceof CellInfoLte) {
                                    CellIdentityLte cellIdentity = ((CellInfoLte) cellInfo).getCellIdentity();
                                    int cellid = cellIdentity.getCi();
                                    if (cellid != Integer.MAX_VALUE)
                                        return Integer.toString(cellid);
                                } else if (cellInfo instanceof CellInfoCdma) {
                                    CellIdentityCdma cellIdentity = ((CellInfoCdma) cellInfo).getCellIdentity();
                                    int cellid = cellIdentity.getBasestationId();
                                    if (cellid != Integer.MAX_VALUE)
                                        return Integer.toString(cellid);
                                } else if (cellInfo instanceof CellInfoWcdma) {
                                    CellIdentityWcdma cellIdentity = ((CellInfoWcdma) cellInfo).getCellIdentity();
                                    int cellid = cellIdentity.getCid();
                                    if (cellid != Integer.MAX_VALUE)
                                        return Integer.toString(cellid);
                                } else if (cellInfo instanceof CellInfoGsm) {
                                    CellIdentityGsm cellIdentity = ((CellInfoGsm) cellInfo).getCellIdentity();
                                    int cellid = cellIdentity.getCid();
                                    if (cellid != Integer.MAX_VALUE)
                                        return Integer.toString(cellid);
                                } else if (SysUtil.isAndroid10OrNewer() && cellInfo instanceof CellInfoNr) {
                                    CellIdentity cellIdentity = ((CellInfoNr) cellInfo).getCellIdentity();
                                    if (cellIdentity instanceof CellIdentityNr) {
                                        long cellid = ((CellIdentityNr) cellIdentity).getNci();
                                        if (cellid != Long.MAX_VALUE)
                                            return Long.toString(cellid);
                                    }
                                }
                            }
                        } else {
                            // With several cells, this loop keeps the id of the last registered
                            // cell of each technology. The MAX_VALUE starting values mark
                            // technologies that were not seen.
                            long cellidNr = Long.MAX_VALUE;
                            int cellidLte = Integer.MAX_VALUE;
                            int cellidWcdma = Integer.MAX_VALUE;
                            int cellidGsm = Integer.MAX_VALUE;
                            int cellidCdma = Integer.MAX_VALUE;
                            for (CellInfo cellInfo : cellsInfo) {
                                if (cellInfo != null && cellInfo.isRegistered()) {
                                    if (cellInfo instanceof CellInfoCdma) {
                                        CellIdentityCdma cellIdentity = ((CellInfoCdma) cellInfo).getCellIdentity();
                                        cellidCdma = cellIdentity.getBasestationId();
                                    } else if (cellInfo instanceof CellInfoWcdma) {
                                        CellIdentityWcdma cellIdentity = ((CellInfoWcdma) cellInfo).getCellIdentity();
                                        cellidWcdma = cellIdentity.getCid();
                                    } else if (cellInfo instanceof CellInfoLte) {
                                        CellIdentityLte cellIdentity = ((CellInfoLte) cellInfo).getCellIdentity();
                                        cellidLte = cellIdentity.getCi();
                                    } else if (cellInfo instanceof CellInfoGsm) {
                                        CellIdentityGsm cellIdentity = ((CellInfoGsm) cellInfo).getCellIdentity();
                                        cellidGsm = cellIdentity.getCid();
                                    } else if (SysUtil.isAndroid10OrNewer() && cellInfo instanceof CellInfoNr) {
                                        CellIdentity cellIdentity = ((CellInfoNr) cellInfo).getCellIdentity();
                                        if (cellIdentity instanceof CellIdentityNr) {
                                            cellidNr = ((CellIdentityNr) cellIdentity).getNci();
                                        }
                                    }
                                }
                            } // end for:

                            int telecomNwTypeNR = TelephonyManager.NETWORK_TYPE_NR;

                            int phoneType = mTelephonyManager.getPhoneType();
                            // The phone type fixes the order in which ids are preferred. GSM
                            // phones take LTE, then NR (each only when the current network type
                            // matches), then GSM, then WCDMA. CDMA phones take LTE, NR, CDMA, then
                            // WCDMA. SIP phones take only LTE. For example, a GSM phone on LTE
                            // with registered LTE and WCDMA cells returns the LTE Ci.
                            switch (phoneType) {
                                case TelephonyManager.PHONE_TYPE_GSM:
                                    if (mTelephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_LTE && cellidLte != Integer.MAX_VALUE)
                                        return Integer.toString(cellidLte);
                                    if (SysUtil.isAndroid10OrNewer() && mTelephonyManager.getNetworkType() == telecomNwTypeNR && cellidNr != Long.MAX_VALUE)
                                        return Long.toString(cellidNr);
                                    if (cellidGsm != Integer.MAX_VALUE)
                                        return Integer.toString(cellidGsm);
                                    if (cellidWcdma != Integer.MAX_VALUE)
                                        return Integer.toString(cellidWcdma);
                                    break;

                                case TelephonyManager.PHONE_TYPE_CDMA:
                                    if (mTelephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_LTE && cellidLte != Integer.MAX_VALUE)
                                        return Integer.toString(cellidLte);
                                    if (SysUtil.isAndroid10OrNewer() && mTelephonyManager.getNetworkType() == telecomNwTypeNR && cellidNr != Long.MAX_VALUE)
                                        return Long.toString(cellidNr);
                                    if (cellidCdma != Integer.MAX_VALUE)
                                        return Integer.toString(cellidCdma);
                                    if (cellidWcdma != Integer.MAX_VALUE)
                                        return Integer.toString(cellidWcdma);
                                    break;

                                case TelephonyManager.PHONE_TYPE_SIP:
                                    if (mTelephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_LTE && cellidLte != Integer.MAX_VALUE)
                                        return Integer.toString(cellidLte);
                                    break;

                                // A phone with no radio, or any case above that found nothing,
                                // leaves the switch and continues to the CellLocation fallback
                                // below.
                                case TelephonyManager.PHONE_TYPE_NONE:
                                    break;
                            }
                        }
                    }
                }
            }

            // fall back to the old way of using cell location
            CellLocation cellLocation = mTelephonyManager.getCellLocation();
            // Only CDMA and GSM legacy locations are understood. Any other or null location keeps
            // USELESS_DATA. A null manager throws here and the catch returns USELESS_DATA.
            if (cellLocation instanceof CdmaCellLocation) {
                cellid_ret = ((CdmaCellLocation) cellLocation).getBaseStationId() + "";
            } else if (cellLocation instanceof GsmCellLocation) {
                cellid_ret = ((GsmCellLocation) cellLocation).getCid() + "";
            }
        } catch (Exception e) {
        }
        return cellid_ret;
    }

    /**
     * The single listener registered by initializePhoneStateTracker. Its callbacks only update the
     * static fields above and send SIM-state broadcasts; the getters read the results later.
     */
    private static PhoneStateListener myPSL = new PhoneStateListener()
    {
        @Override
        public void onDataConnectionStateChanged(int state)
        {
            // Only the transition to DATA_DISCONNECTED triggers a SIM-state broadcast; other data
            // states are ignored.
            if (state == TelephonyManager.DATA_DISCONNECTED)
            {
                InternalCommunication.broadcastSimStateChanged(DatumAndroidApplication.getInstance().getApplicationContext());
            }
        }

        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength)
        {
            // This local variable shadows the static field of the same name, which is why the
            // static field is written through the RadioUtils prefix two lines below.
            int gsmSignalStrength = signalStrength.getGsmSignalStrength();
            RadioUtils.signalStrengthGsm = gsmSignalStrength;
            RadioUtils.signalStrengthCdma = signalStrength.getCdmaDbm();
            gsmBitErrorRate = signalStrength.getGsmBitErrorRate();
            RadioUtils.gsmSignalStrength = signalStrength.getGsmSignalStrength();
            cdmaDbm = signalStrength.getCdmaDbm();

            // The NR state is rebuilt from scratch on each callback. Before Android 10 no
            // per-technology list exists, so lastKnownNrState is always stored as NR_NA.
            int nrState = NR_NA;
            if (SysUtil.isAndroid10OrNewer()) {
                List<CellSignalStrength> signalStrengths = signalStrength.getCellSignalStrengths();
                for (CellSignalStrength strength : signalStrengths) {
                    if (strength instanceof CellSignalStrengthLte) {
                        CellSignalStrengthLte signalStrengthLte = (CellSignalStrengthLte) strength;
                        // RSRP is stored here as the LTE signal value that getDataNetworkRssi
                        // reports. populateLteSignalStrength also copies the full set of LTE
                        // readings.
                        RadioUtils.signalStrengthLte = signalStrengthLte.getRsrp();
                        mLteSignalStrengthAvailable = true;
                        populateLteSignalStrength(signalStrengthLte);
                    } else if (SysUtil.isAndroid10OrNewer() && strength instanceof CellSignalStrengthNr) {
                        CellSignalStrengthNr signalStrengthNr = (CellSignalStrengthNr) strength;
                        RadioUtils.signalStrengthNr = signalStrengthNr.getDbm();
                        nrState = NR_CONNECTED;
                        mNrSignalStrengthAvailable = true;
                        populateNrSignalStrength(signalStrengthNr);
                    }
                }
            }
            lastKnownNrState = nrState;
        }

        // The last phone number this listener saw. Because it starts as null, the first
        // service-state callback always broadcasts.
        private String lastPhoneNumber = null;
        @Override
        public void onServiceStateChanged(ServiceState serviceState) {
            String phoneNumber = getPhoneNumberEx();
            // A broadcast is sent only when the resolved phone number differs from the previous
            // one, ignoring case, so repeated service-state callbacks with an unchanged number
            // stay quiet.
            if ( lastPhoneNumber == null || ! lastPhoneNumber.equalsIgnoreCase(phoneNumber) ) {
                lastPhoneNumber = phoneNumber;
                InternalCommunication.broadcastSimStateChanged(DatumAndroidApplication.getInstance().getApplicationContext());
            }
        }

        @Override
        public void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
            // Plain NR NSA is promoted to the mmWave variant when the ServiceState frequency range
            // parses as 4. getOverrideNetworkType then reports "5G UWB" instead of "5G".
            mOverrideNetworkType = telephonyDisplayInfo.getOverrideNetworkType();
            // 4: mmWave frequency range
            if (mOverrideNetworkType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA && getNrFrequenceRange() == 4) {
                mOverrideNetworkType = TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE;
            }
        }
    };

    /**
     * Maps the radio type constant to a short label. It returns USELESS_DATA before
     * initialization, and "NONE" for both PHONE_TYPE_NONE and any unrecognised value.
     */
    public static String getPhoneType()
    {
        String phoneNetworkType = USELESS_DATA;                
        if (mTelephonyManager == null)
            return phoneNetworkType;

        switch (mTelephonyManager.getPhoneType()) 
        {
            case TelephonyManager.PHONE_TYPE_GSM:    
                phoneNetworkType = "GSM";    
                break;

            case TelephonyManager.PHONE_TYPE_CDMA:
                phoneNetworkType = "CDMA";
                break;

            case TelephonyManager.PHONE_TYPE_SIP:   
                phoneNetworkType = "SIP";                
                break;

            case TelephonyManager.PHONE_TYPE_NONE:
            default:
                phoneNetworkType = "NONE";
                break;            
        }
        
        return phoneNetworkType;
    }
    
    /**
     * Uses the cached manager, or fetches one without caching it if initialization has not run.
     * Any exception, or a null line number, yields an empty string. Otherwise the number is
     * trimmed and passed through MiscUtils.sanitizePhoneNumber.
     */
    public static String getSimPhoneNumber()
    {
        String phoneNumber = "";
        try 
        {
            TelephonyManager telephonyManager = mTelephonyManager;
            if (telephonyManager == null)
                telephonyManager = (TelephonyManager)DatumAndroidApplication.getInstance().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            phoneNumber = telephonyManager.getLine1Number();
        }
        catch (Throwable ignored)
        {
        }
        
        if (phoneNumber == null)
            return "";

        phoneNumber = phoneNumber.trim();
        return MiscUtils.sanitizePhoneNumber(phoneNumber);
    }
    
    /**
     * This function returns phone number carried by SIM card. In case SIM card is unable to report phone # to us,
     * a number entered by user in settings dialog is returned.
     */
    public static String getPhoneNumberEx()
    {
        // The SIM number has already been sanitized, so on this path sanitizePhoneNumber runs
        // twice. The value typed into UserSettings is used only when the SIM gives nothing.
        String phoneNumber = getSimPhoneNumber();

        // if SIM card is unable to provide phone number via regular api, lets use what was manually provided by user
        if (phoneNumber == null || phoneNumber.isEmpty())
        {
            phoneNumber = UserSettings.getInstance().getManuallyEnteredPhoneNumber();
        }

        return MiscUtils.sanitizePhoneNumber(phoneNumber);
    }
    
    /**
     * Returns RAT
     */
    public static String getPhoneRAT()
    {
        // Kept as a separate name for the radio access technology; it returns exactly what
        // getPhoneNetworkType returns.
        return getPhoneNetworkType();
    }

    /**
     * Prefers the subtype and falls back to the type. For example, MOBILE with subtype "LTE" gives
     * "LTE", while WIFI with an empty subtype gives "WIFI". getActiveNetworkInfo always supplies a
     * type, so with no network this returns "UNKNOWN".
     */
    public static String getDataRAT()
    {
        String netType = USELESS_DATA;

        UmxNetworkInfo info = getActiveNetworkInfo();
        String type = info.getTypeName();
        String subtype = info.getSubtypeName();

        if (subtype != null && subtype.length() > 0)
        {
            netType = subtype;
        }
        else if (type != null && type.length() > 0)
        {
            netType = type;
        }

        return netType;
    }
    
    /**
     * Returns {type, subtype}. The single-space placeholders survive only if an exception is
     * thrown before they are overwritten, because getActiveNetworkInfo never returns null.
     */
    public static String[] getConnectionTypes() {
        String[] result = {" ", " "};

        try {
            UmxNetworkInfo info = getActiveNetworkInfo();
            if (info != null) {

                result[0] = info.getTypeName();
                result[1] = info.getSubtypeName();
                // get Wifi speed
                if (info.isWiFi() && mWifiManager != null) {
                    WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
                    if (wifiInfo != null) {
                        // getLinkSpeed reports Mbps, or -1 when unknown. When it is -1 the subtype
                        // from getActiveNetworkInfo is kept.
                        int speed = wifiInfo.getLinkSpeed(); //units Mbps or -1 if unknown
                        if (wifiInfo.getLinkSpeed() != -1) {
                            String connSpeedExt = speed + " Mbps";
                            // The standard label is a guess from link speed alone. Each check
                            // overwrites the previous one, working from fastest to slowest. For
                            // example, 433 Mbps gives "802.11ac", 150 gives "802.11n", 54 on 2437
                            // MHz gives "802.11g", 54 on 5180 MHz gives "802.11a", and 6 gives
                            // "802.11b".
                            result[1] = "802.11ax";
                            if (speed <= 866.5)
                                result[1] = "802.11ac";
                            if (speed <= 300)
                                result[1] = "802.11n";
                            // At 54 Mbps or below the frequency decides between the 2.4 GHz and 5
                            // GHz standards, with 5000 MHz as the split.
                            if (speed <= 54)
                                if (wifiInfo.getFrequency() < 5000)
                                    result[1] = "802.11g";
                                else
                                    result[1] = "802.11a";
                            if (speed <= 11)
                                result[1] = "802.11b";
                        }
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        
        return result;
    }
    
    /**
     * Returns an empty string when no Wi-Fi manager or connection info exists, and "Unknown" for
     * null or placeholder SSIDs.
     */
    public static String getWifiSSID()
    {
        String wifiName = "";
        if (mWifiManager != null && mWifiManager.getConnectionInfo() != null)
        {
            wifiName = mWifiManager.getConnectionInfo().getSSID();

            // These are the placeholder SSIDs the platform reports when the real name is hidden or
            // unavailable; all of them map to "Unknown".
            if (wifiName == null || wifiName.equalsIgnoreCase("0x")
                                 || wifiName.equalsIgnoreCase("0x0")
                                 || wifiName.equalsIgnoreCase("<unknown ssid>")
            )
                wifiName = "Unknown";
            else
            {
                // The surrounding quotes the platform adds to UTF-8 SSIDs are stripped, and commas
                // are replaced, so the result contains no commas. For example, "\"Home,Net\""
                // becomes "Home_Net".
                if (wifiName.startsWith("\""))
                    wifiName = wifiName.substring(1);
                if (wifiName.endsWith("\""))
                    wifiName = wifiName.substring(0, wifiName.length() - 1);
                
                wifiName = wifiName.replaceAll(",", "_");
            }
        }        
        
        return wifiName;
    }
    
    /**
     * A BSSID is accepted only if it splits into six colon-separated groups and at least one group
     * is not "00". For example, "00:00:00:00:00:00", null or a malformed string gives "Unknown".
     * It returns an empty string when there is no Wi-Fi manager or connection info.
     */
    public static String getWifiBSSID()
    {
        String wifiId = "";
        if (mWifiManager != null && mWifiManager.getConnectionInfo() != null)
        {
            wifiId = mWifiManager.getConnectionInfo().getBSSID();
            
            boolean validMac = false;
            if (wifiId != null)
            {
                String[] macList = wifiId.split(":");
                if (macList.length == 6)
                {
                    for (int i = 0; i < macList.length; ++i)
                    {
                        if (!macList[i].equals("00"))
                        {
                            validMac = true;
                            break;
                        }
                    }
                }
            }

            if (!validMac)
                wifiId = "Unknown";
        }
        
        return wifiId;        
    }
    
    /**
     * Returns 0 when no Wi-Fi manager or connection info exists, so callers cannot tell that case
     * apart from a real reading of 0 dBm.
     */
    public static int getWifiRSSI()
    {
        if (mWifiManager != null && mWifiManager.getConnectionInfo() != null)
            return mWifiManager.getConnectionInfo().getRssi();
        
        return 0;
    }

    /**
     * Frequency in MHz. It returns 0 before Lollipop or when no connection info is available.
     */
    public static int getWifiFrequency()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            if (mWifiManager != null && mWifiManager.getConnectionInfo() != null)
                return mWifiManager.getConnectionInfo().getFrequency();
        }

        return 0;
    }

    /**
     * Data network type; falls back to the phone network type.
     */
    public static String getDataNetworkType()
    {
        // Uses the data RAT when one is available and otherwise the phone network type. A null
        // telephony manager on the fallback path gives "(not available)".
        String ret = getDataRAT();
        if (ret.length() != 0)
            return ret;

        if (mTelephonyManager == null)
            return "(not available)";

        return getPhoneNetworkType();
    }


    /**
     * The array index matches the TelephonyManager NETWORK_TYPE constants: 13 is LTE, 19 is LTE_CA
     * and 20 is NR. For example, a type of 25 gives "Unknown (25)". A null manager or any
     * exception leaves "Unknown". LTE and NR are then refined into the NT_ labels.
     */
    public static String getPhoneNetworkType()
    {
        final String[] types = {
                "Unknown", "GPRS", "EDGE", "UMTS",
                "CDMA", "EVDO 0", "EVDO A", "1xRTT",
                "HSDPA", "HSUPA", "HSPA", "iDen",
                "EVDO B", "LTE", "eHRPD", "HSPA+",
                "GSM", "TD_SCDMA", "IWLAN", "LTE_CA", "NR"
        };

        String netType =  types[0];

        try {
            int nType;
            // From Android N the data network type is read instead of the voice-oriented
            // getNetworkType.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                nType = mTelephonyManager.getDataNetworkType();
            } else {
                nType = mTelephonyManager.getNetworkType();
            }

            if (nType >= 0 && nType < types.length )
                netType = types[nType];
            else
                netType = "Unknown (" + nType + ")";
        } catch (Exception ignored) {
        }

        // On LTE, "NR NSA" is reported if ServiceState shows NR connected or the last signal
        // callback contained NR. "NR NSA(LTE)" is reported when NR is only available. Otherwise
        // the LTE label stays.
        if ("LTE".equalsIgnoreCase(netType) || "LTE_CA".equalsIgnoreCase(netType)) {
            int nrState = getNrStatus();

            if (nrState == NR_CONNECTED || lastKnownNrState == NR_CONNECTED)
                netType = NT_NR_NSA;
            else if (nrState == NR_AVAILABLE)
                netType = NT_NR_NSA_LTE;
        } else if ("NR".equalsIgnoreCase(netType)) {
            // An NR network type is standalone unless a registered LTE cell is also present, in
            // which case it is labelled NSA.
            netType = NT_NR_SA;
            try {
                List<CellInfo> cellInfos = mTelephonyManager.getAllCellInfo();
                if (cellInfos != null) {
                    for (CellInfo cellInfo : cellInfos) {
                        if (cellInfo instanceof CellInfoLte && cellInfo.isRegistered()) {
                            netType = NT_NR_NSA;
                            break;
                        }
                    }
                }
            } catch (Throwable ignored) {
            }
        }
        
        return netType;
    }

    /**
     * Works out the NR mode from ServiceState in three steps: known text markers in its toString
     * output, then a vendor getNrStatus or getNrState method called by reflection, then an
     * availability marker. Below Android 10, or without a ServiceState, it returns NR_NA.
     */
    private static int getNrStatus() {
        if (!SysUtil.isAndroid10OrNewer())
            return NR_NA;

        ServiceState serviceState = null;

        if (mTelephonyManager != null) {
            try {
                serviceState = mTelephonyManager.getServiceState();
            } catch (Throwable e) {
            }
        }

        if (serviceState == null)
            return NR_NA;

        int nrStatus = NR_NA;

        try {
            String ssStr = serviceState.toString();

            // Any one of these textual markers in the ServiceState dump counts as connected; the
            // last one needs both markers present together.
            if (ssStr.contains("nrState=CONNECTED")
                    || ssStr.contains("nrStatus=CONNECTED")
                    || ssStr.contains("nsaState=5")
                    || (ssStr.contains("EnDc=true") && ssStr.contains("5G Allocated=true")))
                return NR_CONNECTED;

            // Declared methods are searched on the runtime ServiceState class and invoked
            // reflectively. Any exception here, including a failed cast of the result, ends the
            // probe with NR_NA and also skips the availability check below.
            Method[] methods = Class.forName(serviceState.getClass().getName()).getDeclaredMethods();
            for (Method m : methods) {
                if (m.getName().equals("getNrStatus") || (m.getName().equals("getNrState"))) {
                    m.setAccessible(true);
                    int result = (Integer) m.invoke(serviceState);

                    if (result == 3)  // NR_STATE_CONNECTED
                        return NR_CONNECTED;
                }
            }

            // Reached only when nothing indicated a connection; reports NR as available but not in
            // use.
            if (ssStr.contains("isNrAvailable = true"))
                return NR_AVAILABLE;
        } catch (Throwable ignored) {
        }

        return nrStatus;
    }

    /**
     * Maps the Android 11 display override to a marketing label such as "5G" or "5G UWB". Older
     * releases, and an override of NONE, fall back to getPhoneNetworkType.
     */
    public static String getOverrideNetworkType() {
        if (!SysUtil.isAndroid11OrNewer())
            return getPhoneNetworkType();

        switch (mOverrideNetworkType) {
            case TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NONE:
                return getPhoneNetworkType();
            case TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_LTE_CA:
                return "LTE_CA";
            case TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_LTE_ADVANCED_PRO:
                return "5Ge";
            case TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA:
                return "5G";
            case TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE:
                return "5G UWB";
            default:
                // An unmapped override code is returned in parentheses; for example, a code of 9
                // gives "(9)".
                return "(" + mOverrideNetworkType + ")";
        }
    }

    /**
     * Returns the Wi-Fi RSSI when the data type text contains "wifi". Otherwise it takes the
     * listener's LTE RSRP or NR dBm, and falls back to getCellSignalStrength when that value is 0
     * or MAX_VALUE. It returns 0 when nothing is known.
     */
    public static int getDataNetworkRssi() {
        int rssi = 0;
        if (getDataNetworkType().toLowerCase().contains("wifi")) {
            rssi = mWifiManager.getConnectionInfo().getRssi();
        }
        else {
            if (mTelephonyManager == null)
                return rssi;

            if (getDataNetworkType().equalsIgnoreCase("LTE"))
                rssi = signalStrengthLte;
            else  if (getDataNetworkType().equalsIgnoreCase("NR")) {
                rssi = signalStrengthNr;
                // NR readings at or below -115, or at or above 0, are discarded. For example, -120
                // becomes 0 and the value is then looked up through getCellSignalStrength.
                if (rssi <= -115 || rssi >= 0) rssi = 0;
            }
            if (rssi == 0 || rssi == Integer.MAX_VALUE) {
                rssi = getCellSignalStrength(Integer.MAX_VALUE);
                if (rssi == Integer.MAX_VALUE)
                    rssi = 0;
            }
        }
        return rssi;
    }
    /**
     * Double quotes and commas become spaces and the ends are trimmed. For example, "\"Net,One\""
     * becomes "Net One". It returns an empty string before initialization.
     */
    public static String getCarrierName()
    {
        if (mTelephonyManager == null)
            return "";
        return mTelephonyManager.getNetworkOperatorName().replace('\"', ' ').trim().replace(',', ' ').trim();
    }
    /**
     * The SIM operator code is read only when the SIM reports READY; any other SIM state gives
     * "n/a".
     */
    public static String getMccMnc()
    {
        if (mTelephonyManager == null)
            return "";

        String mccmnc;

        if (mTelephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY)
            mccmnc = mTelephonyManager.getSimOperator();
        else
            mccmnc = "n/a";

        return mccmnc;
    }

    /**
     * Extracts the integer after "mNrFrequencyRange=" and up to the next comma in the ServiceState
     * dump. For example, "..., mNrFrequencyRange=4, ..." gives 4. If the key is missing, the text
     * does not parse, or the platform is below Android O, it returns 0.
     */
    private static int getNrFrequenceRange() {
        ServiceState serviceState = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (mTelephonyManager != null) {
                try {
                    serviceState = mTelephonyManager.getServiceState();
                } catch (Throwable ignored) {
                }
            }
        }
        // 0: unknown frequency range
        int nrState = 0;

        if (serviceState != null) {
            String sServiceState = serviceState.toString();

            String key = "mNrFrequencyRange=";
            int mNrStateStartPos = sServiceState.indexOf(key);
            if (mNrStateStartPos > 0) {
                mNrStateStartPos += key.length();
                int mNrStateEndPos = sServiceState.indexOf(",", mNrStateStartPos);
                if (mNrStateEndPos > mNrStateStartPos) {
                    try {
                        nrState = Integer.parseInt(sServiceState.substring(mNrStateStartPos, mNrStateEndPos));
                    } catch (Throwable ignored) {}
                }
            }
        }

        return nrState;
    }


    /**
     * Always returns a non-null UmxNetworkInfo. Its type stays "UNKNOWN" when there is no manager,
     * no active network, an unrecognised transport, or any exception.
     */
    public static UmxNetworkInfo getActiveNetworkInfo()
    {
        UmxNetworkInfo info = new UmxNetworkInfo();

        try
        {
            if (mConnectivityManager != null)
            {
                // On Android 10 and newer the transport is read from NetworkCapabilities. Wi-Fi is
                // checked first, so a network reporting both Wi-Fi and cellular counts as WIFI.
                // The cellular subtype is the phone RAT label, such as "LTE" or "NR NSA".
                if (SysUtil.isAndroid10OrNewer())
                {
                    NetworkCapabilities netCaps;
                    Network activeNetwork = mConnectivityManager.getActiveNetwork();
                    if (activeNetwork == null)
                        netCaps = null;
                    else
                        netCaps = mConnectivityManager.getNetworkCapabilities(activeNetwork);

                    if (netCaps != null)
                    {
                        if (netCaps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
                        {
                            info.set("WIFI", "");
                        }
                        else if (netCaps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                        {
                            info.set("MOBILE", getPhoneRAT());
                        }
                        else if (netCaps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                        {
                            info.set("OTHER", "");
                        }
                    }
                }
                else
                {
                    // On older releases the deprecated NetworkInfo is used, and an "unknown"
                    // subtype is blanked so that getDataRAT falls back to the type name.
                    NetworkInfo nInfo = mConnectivityManager.getActiveNetworkInfo();
                    if (nInfo != null)
                    {
                        String type = nInfo.getTypeName();
                        String subtype = nInfo.getSubtypeName();
                        if (subtype == null || "unknown".equalsIgnoreCase(subtype))
                            subtype = "";

                        info.set(type, subtype);
                    }
                }
            }
        }
        catch (Throwable ignored) { }

        return info;
    }

    /**
     * Copies the LTE readings into the static fields. Readings behind a newer API level than the
     * device supports keep their previous value or sentinel: RSSI needs Android 10, and CQI, RSRP
     * and RSRQ need Android O.
     */
    private static void populateLteSignalStrength(CellSignalStrengthLte cellSignalStrengthLte) {
        if (cellSignalStrengthLte == null)
            return;

        if (SysUtil.isAndroid10OrNewer())
            mLteRssi = cellSignalStrengthLte.getRssi();
        mLteSignalStrength = cellSignalStrengthLte.getAsuLevel();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mLteCqi = cellSignalStrengthLte.getCqi();
            mLteRsrp = cellSignalStrengthLte.getRsrp();
            mLteRsrq = cellSignalStrengthLte.getRsrq();
        }
        mLteRssnr = cellSignalStrengthLte.getRssnr();
        mLteTimeAdvancing = cellSignalStrengthLte.getTimingAdvance();
    }

    /**
     * Copies every NR reading into the static fields that getAdditionalSignalInfo reports; a null
     * argument leaves them unchanged.
     */
    private static void populateNrSignalStrength(CellSignalStrengthNr cellSignalStrengthNr) {
        if (cellSignalStrengthNr == null)
            return;

        mNrDbm = cellSignalStrengthNr.getDbm();
        mNrAsu = cellSignalStrengthNr.getAsuLevel();
        mNrCsiRsrp = cellSignalStrengthNr.getCsiRsrp();
        mNrCsiRsrq = cellSignalStrengthNr.getCsiRsrq();
        mNrCsiSinr = cellSignalStrengthNr.getCsiSinr();
        mNrLevel = cellSignalStrengthNr.getLevel();
        mNrSsRsrp = cellSignalStrengthNr.getSsRsrp();
        mNrSsRsrq = cellSignalStrengthNr.getSsRsrq();
        mNrSsSinr = cellSignalStrengthNr.getSsSinr();
    }

    /**
     * Any reading that is still a sentinel comes out as an empty string through normalize.
     */
    public static String[] getLteSignalStrength() {
        // LTE strength (ASU), LTE RSRP, LTE RSRQ, LTE RSSNR, LTE CQI
        return new String[] { normalize(mLteSignalStrength),
                normalize(mLteRsrp),
                normalize(mLteRsrq),
                normalize(mLteRssnr),
                normalize(mLteCqi) };
    }

    /**
     * Converts the dBm lookup to text, with an empty string when no value is known.
     */
    public static String getCellSignalStrength() {
        int signalStrength = getCellSignalStrength(Integer.MAX_VALUE);
        return signalStrength == Integer.MAX_VALUE ? "" : Integer.toString(signalStrength);
    }

    /**
     * The do/while(false) block acts as a breakable scope: a break skips the cell-info scan and
     * goes to the listener-based fallbacks below. Values are accepted only if
     * isValidSignalStrength passes, otherwise the search continues. Any exception returns
     * defaultValue.
     */
    public static int getCellSignalStrength(int defaultValue) {
        try {
            do {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (mTelephonyManager != null) {
                        List<CellInfo> cellsInfo = mTelephonyManager.getAllCellInfo();
                        if (cellsInfo == null || cellsInfo.size() < 1)
                            break;

                        // A single registered cell's dBm is returned if it is valid. An invalid
                        // value or an unregistered cell falls out of the block to the fallbacks.
                        if (cellsInfo.size() == 1) {
                            CellInfo cellInfo = cellsInfo.get(0);
                            if (cellInfo != null && cellInfo.isRegistered()) {
                                if (cellInfo instanceof CellInfoLte) {
                                    CellSignalStrengthLte cellSignalStrengthLte = ((CellInfoLte) cellInfo).getCellSignalStrength();
                                    int dbm = cellSignalStrengthLte.getDbm();
                                    if (isValidSignalStrength(dbm)) {
                                        return dbm;
                                    }
                                } else if (cellInfo instanceof CellInfoCdma) {
                                    CellSignalStrengthCdma cellIdentity = ((CellInfoCdma) cellInfo).getCellSignalStrength();
                                    int dbm = cellIdentity.getDbm();
                                    if (isValidSignalStrength(dbm)) {
                                        return dbm;
                                    }
                                } else if (cellInfo instanceof CellInfoWcdma) {
                                    CellSignalStrengthWcdma cellIdentity = ((CellInfoWcdma) cellInfo).getCellSignalStrength();
                                    int dbm = cellIdentity.getDbm();
                                    if (isValidSignalStrength(dbm)) {
                                        return dbm;
                                    }
                                } else if (cellInfo instanceof CellInfoGsm) {
                                    CellSignalStrengthGsm cellIdentity = ((CellInfoGsm) cellInfo).getCellSignalStrength();
                                    int dbm = cellIdentity.getDbm();  // asuLevel* 2 - 113;
                                    if (isValidSignalStrength(dbm)) {
                                        return dbm;
                                    }
                                } else if (SysUtil.isAndroid10OrNewer() && cellInfo instanceof CellInfoNr) {
                                    CellSignalStrength cellIdentity = ((CellInfoNr) cellInfo).getCellSignalStrength();
                                    int dbm = cellIdentity.getDbm();
                                    if (isValidSignalStrength(dbm)) {
                                        return dbm;
                                    }
                                }
                            }
                        } else {
                            // With several cells, this keeps the dBm of the last registered cell
                            // of each technology. MIN_VALUE marks technologies that were not seen,
                            // and isValidSignalStrength rejects it.
                            int strength_nr = Integer.MIN_VALUE;
                            int strength_lte = Integer.MIN_VALUE;
                            int strength_wcdma = Integer.MIN_VALUE;
                            int strength_gsm = Integer.MIN_VALUE;
                            int strength_cdma = Integer.MIN_VALUE;
                            for (CellInfo cellInfo : cellsInfo) {
                                if (cellInfo != null && cellInfo.isRegistered()) {
                                    if (cellInfo instanceof CellInfoCdma) {
                                        CellSignalStrengthCdma cellIdentity = ((CellInfoCdma) cellInfo).getCellSignalStrength();
                                        strength_cdma = cellIdentity.getDbm();
                                    } else if (cellInfo instanceof CellInfoWcdma) {
                                        CellSignalStrengthWcdma cellIdentity = ((CellInfoWcdma) cellInfo).getCellSignalStrength();
                                        strength_wcdma = cellIdentity.getDbm();
                                    } else if (cellInfo instanceof CellInfoLte) {
                                        CellSignalStrengthLte cellIdentity = ((CellInfoLte) cellInfo).getCellSignalStrength();
                                        strength_lte = cellIdentity.getDbm();
                                    } else if (cellInfo instanceof CellInfoGsm) {
                                        CellSignalStrengthGsm cellIdentity = ((CellInfoGsm) cellInfo).getCellSignalStrength();
                                        strength_gsm = cellIdentity.getDbm();  // asuLevel* 2 - 113;
                                    } else if (SysUtil.isAndroid10OrNewer() && cellInfo instanceof CellInfoNr) {
                                        CellSignalStrength cellIdentity = ((CellInfoNr) cellInfo).getCellSignalStrength();
                                        strength_nr = cellIdentity.getDbm();
                                    }
                                }
                            } // end for:

                            int telecomNwTypeNR = TelephonyManager.NETWORK_TYPE_NR;

                            int phoneType = mTelephonyManager.getPhoneType();
                            // The phone type sets the order of preference, in the same way as
                            // getCellId. For example, a CDMA phone on LTE whose LTE reading is -95
                            // returns -95. If no candidate is valid, it moves on to the fallbacks.
                            switch (phoneType) {
                                case TelephonyManager.PHONE_TYPE_GSM:
                                    if (mTelephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_LTE && isValidSignalStrength(strength_lte))
                                        return strength_lte;
                                    if (SysUtil.isAndroid10OrNewer() && mTelephonyManager.getNetworkType() == telecomNwTypeNR && isValidSignalStrength(strength_nr))
                                        return strength_nr;
                                    if (isValidSignalStrength(strength_gsm))
                                        return strength_gsm;
                                    if (isValidSignalStrength(strength_wcdma))
                                        return strength_wcdma;
                                    break;

                                case TelephonyManager.PHONE_TYPE_CDMA:
                                    if (mTelephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_LTE && isValidSignalStrength(strength_lte))
                                        return strength_lte;
                                    if (SysUtil.isAndroid10OrNewer() && mTelephonyManager.getNetworkType() == telecomNwTypeNR && isValidSignalStrength(strength_nr))
                                        return strength_nr;
                                    if (isValidSignalStrength(strength_cdma))
                                        return strength_cdma;
                                    if (isValidSignalStrength(strength_wcdma))
                                        return strength_wcdma;
                                    break;

                                case TelephonyManager.PHONE_TYPE_SIP:
                                    if (mTelephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_LTE && isValidSignalStrength(strength_lte))
                                        return strength_lte;
                                    break;
                            }

                            // just exit the do and read the old way of using telephone manager
                            break;
                        }
                    }
                }
            }
            while (false);

            // The fallbacks use the listener's cached values in this order: LTE RSRP on an LTE
            // network, NR dBm on an NR network, CDMA dBm on a CDMA phone, then the GSM ASU-based
            // value on a GSM phone.
            if (!isUnavailable(mLteRsrp) && mTelephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_LTE) {
                return mLteRsrp;
            }

            if (SysUtil.isAndroid10OrNewer() && !isUnavailable(mNrDbm) && mTelephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_NR) {
                return mNrDbm;
            }

            if (!isUnavailable(cdmaDbm) && mTelephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {
                return cdmaDbm;
            }

            if (!isUnavailable(gsmSignalStrength) && mTelephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM) {
                // The ASU reading is converted with dBm = 2 × ASU − 113. For example, 20 gives -73
                // and 31 gives -51. The value 99 is reported as 0.
                if (gsmSignalStrength == 99)
                    return 0;
                return gsmSignalStrength * 2 - 113;  // returned value is not dbm but arbitrary 0 to 31 or 99 unknown
            }

            // On a SIP phone the stored LTE RSSI is run through the same ASU formula, with 99
            // again mapped to 0.
            if (!isUnavailable(mLteRssi) && mTelephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_SIP) {
                if (mLteRssi == 99)
                    return 0;
                return mLteRssi * 2 - 113;    // returned value is not dbm but arbitrary 0 to 31 or 99 unknown
            }
        } catch (Exception ignored) {
        }

        return defaultValue;  //no signal strength available yet
    }

    /**
     * Scans the registered cells for extra per-technology values: LTE PCI, CDMA and EVDO Ec/Io,
     * EVDO SNR and WCDMA PSC. When the listener has not supplied LTE or NR strengths yet, it also
     * fills them from the cell info. A null manager or an exception leaves the MAX_VALUE sentinels
     * in place.
     */
    public static String[] getAdditionalSignalInfo() {
        int cell_id_lte = Integer.MAX_VALUE; // LTE PCI
        int cdma_ecio = Integer.MAX_VALUE; // CDMA Ec/Io
        int evdo_ecio = Integer.MAX_VALUE; // EVDO Ec/Io
        int evdo_snr = Integer.MAX_VALUE; // EVDO SNR
        int cell_id_wcdma = Integer.MAX_VALUE; // WCDMA PSC

        try {
            do {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    List<CellInfo> cellsInfo = mTelephonyManager == null ? null : mTelephonyManager.getAllCellInfo();
                    if (cellsInfo == null)
                        break;

                    for (CellInfo cellInfo : cellsInfo) {
                        if (cellInfo != null && cellInfo.isRegistered()) {
                            if (cellInfo instanceof CellInfoLte) {
                                CellInfoLte cellInfoLte = (CellInfoLte) cellInfo;
                                cell_id_lte = cellInfoLte.getCellIdentity().getPci();
                                if (!mLteSignalStrengthAvailable) {
                                    CellSignalStrengthLte cellSignalStrengthLte = cellInfoLte.getCellSignalStrength();
                                    populateLteSignalStrength(cellSignalStrengthLte);
                                }
                            } else if (cellInfo instanceof CellInfoCdma) {
                                CellInfoCdma cellInfoCdma = (CellInfoCdma) cellInfo;
                                cdma_ecio = cellInfoCdma.getCellSignalStrength().getCdmaEcio();
                                evdo_ecio = cellInfoCdma.getCellSignalStrength().getEvdoEcio();
                                evdo_snr = cellInfoCdma.getCellSignalStrength().getEvdoSnr();
                            } else if (cellInfo instanceof CellInfoWcdma) {
                                CellInfoWcdma cellInfoWcdma = (CellInfoWcdma) cellInfo;
                                cell_id_wcdma = cellInfoWcdma.getCellIdentity().getPsc();
                            } else if (SysUtil.isAndroid10OrNewer() && cellInfo instanceof CellInfoNr) {
                                CellInfoNr cellInfoNr = (CellInfoNr) cellInfo;
                                CellSignalStrength cellSignalStrength = cellInfoNr.getCellSignalStrength();
                                if (cellSignalStrength instanceof CellSignalStrengthNr) {
                                    CellSignalStrengthNr cellSignalStrengthNr = (CellSignalStrengthNr) cellSignalStrength;
                                    if (!mNrSignalStrengthAvailable) {
                                        populateNrSignalStrength(cellSignalStrengthNr);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            while (false);
        } catch (Exception ex) {
        }

        // Fifteen entries in a fixed order: LTE PCI, LTE timing advance, CDMA Ec/Io, EVDO Ec/Io,
        // EVDO SNR, WCDMA PSC, then NR ASU, CSI-RSRP, CSI-RSRQ, CSI-SINR, dBm, level, SS-RSRP,
        // SS-RSRQ and SS-SINR. Unavailable entries are empty strings.
        return new String[]{
                normalize(cell_id_lte), normalize(mLteTimeAdvancing),
                normalize(cdma_ecio), normalize(evdo_ecio), normalize(evdo_snr),
                normalize(cell_id_wcdma),
                normalize(mNrAsu), normalize(mNrCsiRsrp), normalize(mNrCsiRsrq), normalize(mNrCsiSinr), normalize(mNrDbm),
                normalize(mNrLevel), normalize(mNrSsRsrp), normalize(mNrSsRsrq), normalize(mNrSsSinr)
        };
    }

    /**
     * Sentinels become an empty string and any other value becomes its decimal text. For example,
     * -97 gives "-97" and Integer.MIN_VALUE gives an empty string.
     */
    private static String normalize(int i) {
        return isUnavailable(i) ? "" : i + "";
    }

    /**
     * This is the legacy GSM bit error rate from the last signal callback, or an empty string
     * before the first callback.
     */
    public static String getGsmBitErrorRate() {
        return normalize(gsmBitErrorRate);
    }

    /**
     * Both integer extremes mean "no reading". MAX_VALUE is the platform's unavailable marker, and
     * MIN_VALUE is this class's own initial value.
     */
    private static boolean isUnavailable(int value) {
        switch (value) {
            case Integer.MAX_VALUE:
            case Integer.MIN_VALUE:
                return true;
        }

        return false;
    }

    /**
     * Accepts only readings strictly between -200 and 0 dBm. For example, -85 passes, while 0, a
     * positive value, or the MIN_VALUE sentinel fails.
     */
    private static boolean isValidSignalStrength(int dbm) {
        return dbm < 0 && dbm > -200;
    }

    /**
     * A callback type with a single method that receives a Location update.
     */
    public interface ILocationListener {
        void onLocationChanged(Location location);
    }

}
