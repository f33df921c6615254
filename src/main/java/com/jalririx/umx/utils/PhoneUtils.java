/*
 * Reports the phone's data network type as a readable label, refining LTE and NR into standalone
 * or non-standalone 5G variants, and exposes service and call state. A lazily created shared
 * instance must be given a Context through initialize; until then the lookups that use the stored
 * telephony manager return Unknown, null, false or -1. For LTE the label is refined from the
 * service state text, hidden service state methods and an NR state recorded from elsewhere; for NR
 * it is refined by looking for a registered LTE cell. Telephony failures are swallowed and leave
 * the default label.
 */
package com.jalririx.umx.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellInfoLte;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;
import java.util.List;

public class PhoneUtils {
    /**
     * NR NSA(LTE) marks LTE where NR is reported available but not connected.
     */
    public static final String NT_LTE           = "LTE";
    public static final String NT_NR_SA         = "NR SA";
    public static final String NT_NR_NSA        = "NR NSA";
    public static final String NT_NR_NSA_LTE    = "NR NSA(LTE)";

    private static PhoneUtils instance;

    private TelephonyManager mTelephonyManager;
    private final int NR_NA        = 0;
    private final int NR_CONNECTED = 1;
    private final int NR_AVAILABLE = 2;
    /**
     * Stays NR_CONNECTED until setLastKnownNrConnected(false) is called, and while set it turns
     * every LTE or LTE_CA reading into NR NSA.
     */
    private int lastKnownNrState = NR_NA;       // NR connected state reported from another source


    /**
     * Creates the shared instance on the first call; later calls return the same object.
     */
    public static PhoneUtils getInstance() {
        if (instance == null) {
            instance = new PhoneUtils();
        }
        return instance;
    }

    /**
     * A null context clears the stored manager, so later lookups fall back to their defaults.
     */
    public void initialize(Context context) {
        mTelephonyManager = context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * Records the NR connected state obtained from a different source
     * @param nrState NR connected state (true = connected)
     */
    public void setLastKnownNrConnected(boolean nrState) {
        lastKnownNrState = nrState ? NR_CONNECTED : NR_NA;
    }

    public String getPhoneNetworkType() {
        return getPhoneNetworkType(mTelephonyManager);
    }

    public String getPhoneNetworkType(TelephonyManager telephonyManager) {
        if (telephonyManager == null) {
            return "Unknown";
        }

        // Indexed by the platform network type id; the 21 entries end with NR at index 20, with
        // LTE at 13 and LTE_CA at 19.
        final String[] phoneNetworkTypes = new String[] {"Unknown", "GPRS", "EDGE", "UMTS",
                "CDMA", "EVDO 0", "EVDO A", "1xRTT",
                "HSDPA", "HSUPA", "HSPA", "iDen",
                "EVDO B", "LTE", "eHRPD", "HSPA+",
                "GSM", "TD_SCDMA", "IWLAN", "LTE_CA",
                "NR"};

        String networkType = "Unknown";
        try {
            // Uses the data network type on API 24 and above, the general network type before
            // that.
            int networkTypeID = Build.VERSION.SDK_INT >= 24 ? telephonyManager.getDataNetworkType() : telephonyManager.getNetworkType();
            // Example: id 13 yields LTE, while id 25 lies outside the table and yields "Unknown
            // (25)".
            networkType = (networkTypeID >= 0 && networkTypeID < 21) ? phoneNetworkTypes[networkTypeID] : "Unknown (" + networkTypeID + ")";
        } catch (Exception e) { }

        if ("LTE".equalsIgnoreCase(networkType) || "LTE_CA".equalsIgnoreCase(networkType)) {
            // Reads the stored manager rather than the argument; its -1 result (no manager)
            // matches neither branch, so only the recorded state can change the label.
            int nrStatus = getNrStatus();
            if (nrStatus == NR_CONNECTED || lastKnownNrState == NR_CONNECTED) {
                networkType = NT_NR_NSA;
            } else if (nrStatus == NR_AVAILABLE) {
                networkType = NT_NR_NSA_LTE;
            }
        } else if ("NR".equalsIgnoreCase(networkType)) {
            // Kept unless a registered LTE cell is found, in which case NR is reported as
            // non-standalone.
            networkType = NT_NR_SA; // standalone config (SA)
            try {
                List<CellInfo> cellInfos = telephonyManager.getAllCellInfo();
                if (cellInfos != null) {
                    for (CellInfo cellInfo : cellInfos) {
                        if (cellInfo instanceof CellInfoLte && cellInfo.isRegistered()) {
                            networkType = NT_NR_NSA;
                            break;
                        }
                    }
                }
            } catch (Throwable ignored) { }
        }
        return networkType;
    }

    private int getNrStatus() {
        if (mTelephonyManager == null) {
            return -1;
        }

        ServiceState serviceState = null;
        try {
            serviceState = mTelephonyManager != null ? mTelephonyManager.getServiceState() : null;
		} catch (Throwable ignored) { }
        if (serviceState == null) {
            return NR_NA;
        }

        try {
            // The text markers are tried first; the last condition needs both EnDc=true and 5G
            // Allocated=true, since && binds tighter than ||.
            String serviceStateStr = serviceState.toString();
            if (serviceStateStr.contains("nrState=CONNECTED") || serviceStateStr.contains("nrStatus=CONNECTED")
                    || serviceStateStr.contains("nsaState=5") || serviceStateStr.contains("EnDc=true") && serviceStateStr.contains("5G Allocated=true")) {
                return NR_CONNECTED;
            } else {
                // fall back to the hidden getNrStatus/getNrState methods of ServiceState
                Class clz = Class.forName(serviceState.getClass().getName());
                // Scans the concrete service state class for getNrStatus or getNrState and treats
                // a returned 3 as connected; a failed invoke or cast lands in the catch and yields
                // NR_NA.
                for (Method method : clz.getDeclaredMethods()) {
                    if (method.getName().equals("getNrStatus") || method.getName().equals("getNrState")) {
                        // These methods are not public, so access must be opened before invoke.
                        method.setAccessible(true);
                        if ((Integer)method.invoke(serviceState) == 3) {
                            return NR_CONNECTED;
                        }
                    }
                }

                // Checked only after both connected tests fail, so connected takes priority over
                // available.
                if (serviceStateStr.contains("isNrAvailable = true")) {
                    return NR_AVAILABLE;
                }
            }
        } catch (Throwable ignored) { }

        return NR_NA;
    }

    public ServiceState getServiceState() {
        if (mTelephonyManager == null) {
            return null;
        }

        try {
            // Below Android O this yields null, so isInService reports false there.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? mTelephonyManager.getServiceState() : null;
        } catch (Throwable ignored) { }

        return null;
    }

    public boolean isInService() {
        ServiceState serviceState = getServiceState();
        return serviceState != null && serviceState.getState() == ServiceState.STATE_IN_SERVICE;
    }

    public int getSysCallState() {
        // The -1 for a missing manager is printed as UNKNOWN by formatCallState.
        return mTelephonyManager == null ? -1 : mTelephonyManager.getCallState();
    }

    public String formatCallState(int callState, String prefix) {
        switch(callState) {
            case TelephonyManager.CALL_STATE_IDLE:
                return prefix + "IDLE";
            case TelephonyManager.CALL_STATE_OFFHOOK:
                return prefix + "OFFHOOK";
            case TelephonyManager.CALL_STATE_RINGING:
                return prefix + "RINGING";
        }
        // Codes not listed above: negatives become UNKNOWN, others are printed as the number, e.g.
        // prefix "call:" with 5 gives "call:5".
        return prefix + (callState < 0 ? "UNKNOWN" : (callState + ""));
    }
}
