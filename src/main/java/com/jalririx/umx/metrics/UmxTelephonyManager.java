/*
 * Wraps one SIM slot's Android TelephonyManager and turns its cell info, signal strengths and
 * service state into numbers and strings for reporting, such as cell id, RAT label, dBm strength
 * and pipe-joined LTE/NR identity lists. initialize() registers the PhoneStateListener myPSL and
 * starts a background thread that requests asynchronous cell-info updates. The listener caches raw
 * signal readings in fields and forwards call start/end and signal changes to the handler given to
 * startListening(). The refresh callback fills mAllCellInfo and mCellIdentities, which getters
 * prefer over live queries until a failed request sets mObsoleted. Missing values are carried as
 * Integer.MIN_VALUE or Integer.MAX_VALUE and are rendered through normalize() or replaced by "-".
 */
package com.jalririx.umx.metrics;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.CellIdentity;
import android.telephony.CellIdentityCdma;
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
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.NetworkRegistrationInfo;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elvevia.datumandroid.utils.MiscUtils;
import com.jalririx.umx.utils.SysUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * One instance serves one slot; several instances can exist side by side, each with its own
 * listener, refresh thread and cached values.
 */
public class UmxTelephonyManager {
    public static final String NT_LTE = "LTE";
    public static final String NT_NR_NSA_LTE = "NR NSA(LTE)";
    public static final String NT_NR_SA = "NR SA";
    public static final String NT_NR_NSA = "NR NSA";
    /**
     * Suffix that normalize() appends to available values; it is also returned alone for
     * unavailable ones.
     */
    private final String USELESS_DATA = "";
    /**
     * The three NR states used by getNrStatus(), lastKnownNrState and getPhoneRAT(), which maps
     * NR_CONNECTED to NT_NR_NSA and NR_AVAILABLE to NT_NR_NSA_LTE.
     */
    private final int NR_NA = 0;
    private final int NR_CONNECTED = 1;
    private final int NR_AVAILABLE = 2;
    /**
     * Serves as both the minimum gap between update requests in refreshIf() and the sleep per
     * iteration of refreshCellInfo().
     */
    private final long REFRESH_INTERVAL_MS = 1000; // 1 sec
    private TelephonyManager mTelephonyManager;
    private Context mContext;
    private List<CellInfo> mAllCellInfo;
    private PhoneEventHandler registeredHandler;
    // CellInfoLte
    private String mCellIdentities[];
    /**
     * Every LTE and NR reading starts at Integer.MIN_VALUE, which isUnavailable() treats as
     * missing, until populateLteSignalStrength() or populateNrSignalStrength() writes it.
     */
    private int mLteRssi = Integer.MIN_VALUE;
    private int mLteSignalStrength = Integer.MIN_VALUE;
    private int mLteCqi = Integer.MIN_VALUE;
    private int mLteRsrp = Integer.MIN_VALUE;
    private int mLteRsrq = Integer.MIN_VALUE;
    private int mLteRssnr = Integer.MIN_VALUE;
    private int mLteTimeAdvancing = Integer.MIN_VALUE;
    // Nr5G
    private int mNrDbm = Integer.MIN_VALUE;
    private int mNrAsu = Integer.MIN_VALUE;
    private int mNrCsiRsrp = Integer.MIN_VALUE;
    private int mNrCsiRsrq = Integer.MIN_VALUE;
    private int mNrCsiSinr = Integer.MIN_VALUE;
    private int mNrLevel = Integer.MIN_VALUE;
    private int mNrSsRsrp = Integer.MIN_VALUE;
    private int mNrSsRsrq = Integer.MIN_VALUE;
    private int mNrSsSinr = Integer.MIN_VALUE;
    /**
     * Written only by onSignalStrengthsChanged(); getCellSignalStrength(int) reads these when cell
     * info yields no usable registered cell.
     */
    private int cdmaDbm = Integer.MIN_VALUE;
    private int gsmSignalStrength = Integer.MIN_VALUE;
    private int gsmBitErrorRate = Integer.MIN_VALUE;
    /**
     * elapsedRealtime() of the last update request. refreshCellInfo() resets it to 0 so the first
     * refreshIf() call is not throttled.
     */
    private long timestampLastUpdated;
    private int mSimIdx;
    private String LOGTAG = "UmxTelManager";
    private int mSlotId;
    /**
     * Written by onDisplayInfoChanged() and reset to 0 by initialize(). getOverrideNetworkType()
     * maps it to a label.
     */
    private int mOverrideNetworkType;
    /**
     * Counted in loop ticks, not seconds. With a 1000 ms sleep per tick, 30 ticks give roughly one
     * refresh every 30 seconds.
     */
    private int REFRESH_INTERVAL_IDLE = 30; // Every 30 seconds
    private boolean enableCallStateNotification;
    private boolean listenerRegistered = false;
    /**
     * Edge-detection flag, so the handler gets one start per run of OFFHOOK events and one end
     * when IDLE follows.
     */
    private boolean callStarted = false;
    /**
     * Set from each signal-strength update. getPhoneRAT() reports NR NSA on an LTE data connection
     * while this is NR_CONNECTED, even if getNrStatus() finds nothing.
     */
    private int lastKnownNrState = NR_NA;
    /**
     * Once the listener has delivered LTE or NR strengths, getAdditionalSignalInfo() stops
     * overwriting them from cell info, so listener readings take precedence.
     */
    private boolean mNrSignalStrengthAvailable;
    private boolean mLteSignalStrengthAvailable;
    int signalStrengthCdma = 0;
    int signalStrengthGsm = 0;
    /**
     * Last raw listener readings: LTE holds RSRP and NR holds getDbm(). They start at 0, which
     * getDataNetworkRssi() treats as "no reading".
     */
    int signalStrengthLte = 0;
    int signalStrengthNr = 0;
    /**
     * mInitialized keeps the refresh loop running. mObsoleted is set when an update request
     * throws, which makes getAllCellInfo() and getAggregateLteCellIdentity() bypass the caches.
     */
    private boolean mInitialized;
    private boolean mRunningTest;
    private boolean mObsoleted;
    private RadioCalculator calculator;
    /**
     * The slot id is appended to the log tag, so slot 1 logs as "UmxTelManager1". mSimIdx starts
     * at 0 whatever the slot is, and is only changed by setSimIdx().
     */
    public UmxTelephonyManager(TelephonyManager tm, Context mCtx, int slotId) {
        mTelephonyManager = tm;
        mContext = mCtx;
        mSlotId = slotId;
        mSimIdx = 0;
        calculator = new RadioCalculator(mContext);
        LOGTAG += String.valueOf(mSlotId);
    }
    public void setRunningTest(boolean running) {
        mRunningTest = running;
    }
    public void setSimIdx(int idx) {
        mSimIdx = idx;
    }
    public int getSimIdx() {
        return mSimIdx;
    }
    /**
     * Returns 0 when the call throws, for instance on API levels that lack getSubscriptionId() or
     * without the needed permission.
     */
    public int getSubscriptionId() {
        int subId = 0;;
        try {
            subId = mTelephonyManager.getSubscriptionId();
        }
        catch (Throwable t) {
        }
        return subId;
    }
    /**
     * Any exception or null result becomes an empty string, so callers never receive null.
     */
    public String getIMSI() {
        String subscriberId = null;
        try {
            subscriberId = mTelephonyManager.getSubscriberId();
        } catch (Exception e) {
        }
        return (subscriberId == null) ? "" : subscriberId;
    }
    public String getICCID() {
        String simSerialNumber = null;
        try {
            simSerialNumber = mTelephonyManager.getSimSerialNumber();
        } catch (Exception e) {
        }
        return (simSerialNumber == null) ? "" : simSerialNumber;
    }
    /**
     * The loop keeps, per technology, the id of the last registered cell seen. The network type
     * picks LTE or NR first; otherwise the phone type picks CDMA or GSM, each falling back to
     * WCDMA. If none of these apply, the legacy CellLocation is used, and any exception gives an
     * empty string.
     */
    public String getCellId() {
        try {
            List<CellInfo> cellInfos = getAllCellInfo();
            if (cellInfos != null && cellInfos.size() >= 1) {
                int lteCellId = Integer.MAX_VALUE;
                long nrCellId = Long.MAX_VALUE;
                int cdmaCellId = Integer.MAX_VALUE;
                int gsmCellId = Integer.MAX_VALUE;
                int wcdmaCellId = Integer.MAX_VALUE;
                // With several registered cells of one technology, later entries overwrite earlier
                // ones, so list order decides which id wins.
                for (CellInfo ci : cellInfos) {
                    if (ci != null && ci.isRegistered()) {
                        if (ci instanceof CellInfoLte) {
                            CellInfoLte cil = (CellInfoLte) ci;
                            CellIdentityLte id = (CellIdentityLte) cil.getCellIdentity();
                            lteCellId = id.getCi();
                        } else if (ci instanceof CellInfoNr) {
                            CellInfoNr cin = (CellInfoNr) ci;
                            CellIdentity identity = cin.getCellIdentity();
                            if (identity != null && identity instanceof CellIdentityNr) {
                                CellIdentityNr cidNr = (CellIdentityNr) identity;
                                nrCellId = cidNr.getNci();
                            }
                        } else if (ci instanceof CellInfoCdma) {
                            CellInfoCdma cic = (CellInfoCdma) ci;
                            CellIdentityCdma cic1 = cic.getCellIdentity();
                            cdmaCellId = cic1.getBasestationId();
                        } else if (ci instanceof CellInfoGsm) {
                            CellInfoGsm cig = (CellInfoGsm) ci;
                            gsmCellId = cig.getCellIdentity().getCid();
                        } else if (ci instanceof CellInfoWcdma) {
                            CellInfoWcdma ciw = (CellInfoWcdma) ci;
                            wcdmaCellId = ciw.getCellIdentity().getCid();
                        }
                    }
                }
                // Integer.MAX_VALUE here means either no registered cell of that type or an id the
                // platform reports as unknown. Either way the check falls through. Example:
                // network type LTE with a registered LTE cell whose ci is 12345 returns "12345".
                int netType = mTelephonyManager.getNetworkType();
                if (netType == TelephonyManager.NETWORK_TYPE_LTE && lteCellId != Integer.MAX_VALUE) {
                    return Integer.toString(lteCellId);
                }
                if (netType == TelephonyManager.NETWORK_TYPE_NR && nrCellId != Long.MAX_VALUE) {
                    return Long.toString(nrCellId);
                }
                // Reached when the network type is neither LTE nor NR, or when the matching cell
                // id was unknown. Example: NR data with only a registered LTE cell ends up here.
                int phoneType = mTelephonyManager.getPhoneType();
                switch (phoneType) {
                    case TelephonyManager.PHONE_TYPE_CDMA:
                        if (cdmaCellId != Integer.MAX_VALUE) {
                            return Integer.toString(cdmaCellId);
                        } else if (wcdmaCellId != Integer.MAX_VALUE) {
                            return Integer.toString(wcdmaCellId);
                        }
                        break;
                    case TelephonyManager.PHONE_TYPE_GSM:
                        if (gsmCellId != Integer.MAX_VALUE) {
                            return Integer.toString(gsmCellId);
                        } else if (wcdmaCellId != Integer.MAX_VALUE) {
                            return Integer.toString(wcdmaCellId);
                        }
                        break;
                    default:
                        break;
                }
            }
            
            // Reached for an empty cell list, a phone type other than CDMA or GSM, or when every
            // candidate id was unknown.
            CellLocation cellLocation = mTelephonyManager.getCellLocation();
            if (cellLocation instanceof CdmaCellLocation) {
                CdmaCellLocation cdmaCellLocation = (CdmaCellLocation)cellLocation;
                return ""+cdmaCellLocation.getBaseStationId();
            }

            if (cellLocation instanceof GsmCellLocation) {
                int cellno = ((GsmCellLocation)cellLocation).getCid();
                return ""+cellno;
            }
        } catch (Exception e) {
        }
        return "";
    }
    /**
     * PHONE_TYPE_NONE and any unrecognized value both yield "NONE".
     */
    public String getPhoneType() {
        switch (mTelephonyManager.getPhoneType()) {
            case TelephonyManager.PHONE_TYPE_CDMA:
                return "CDMA";
            case TelephonyManager.PHONE_TYPE_GSM:
                return "GSM";
            case TelephonyManager.PHONE_TYPE_SIP:
                return "SIP";
            case TelephonyManager.PHONE_TYPE_NONE:
                return "NONE";
        }
        return "NONE";
    }
    public int getSimState() {
        return mTelephonyManager.getSimState();
    }
    /**
     * Catches Throwable because getLine1Number() can throw a SecurityException without
     * phone-number permission. The number is trimmed before it is passed to
     * MiscUtils.sanitizePhoneNumber.
     */
    public String getSimPhoneNumber() {
        String number = null;
        try {
            number = mTelephonyManager.getLine1Number();
        }
        catch (Throwable t) {
        }
        return (number == null)? "" : MiscUtils.sanitizePhoneNumber(number.trim());
    }
    /**
     * The substitute is used only when the SIM number is empty. The SIM number has already been
     * sanitized once, and it goes through MiscUtils.sanitizePhoneNumber a second time here.
     */
    public String getPhoneNumberEx(String toReplace) {
        String number = getSimPhoneNumber();
        if (number == null || number.isEmpty()) {
            number = toReplace;
        }
        return MiscUtils.sanitizePhoneNumber(number);
    }
    /**
     * Cases 0 to 4 follow the TelephonyDisplayInfo override constants. 0 (none) falls back to
     * getPhoneRAT(), and 4 is the mmWave value that onDisplayInfoChanged() substitutes. Other
     * values appear in parentheses, for example 5 becomes "(5)". When
     * SysUtils.isAndroid11OrNewer() is false, the RAT label is always used.
     */
    public String getOverrideNetworkType() {
        String ret = null;
        if (!SysUtils.isAndroid11OrNewer()) {
            ret = getPhoneRAT();
        } else {
            switch (mOverrideNetworkType) {
                case 0:
                    ret = getPhoneRAT();
                    break;
                case 1:
                    ret = "LTE_CA";
                    break;
                case 2:
                    ret = "5Ge";
                    break;
                case 3:
                    ret = "5G";
                    break;
                case 4:
                    ret = "5G UWB";
                    break;
                default:
                    ret = "(" + mOverrideNetworkType + ")";
                    break;
            }
        }
        return ret;
    }
    /**
     * Prefers the listener's cached reading for the current data network type. An NR reading
     * counts only inside (-115, 0), so -120 leaves rssi at 0. A 0 or Integer.MAX_VALUE result
     * falls back to getCellSignalStrength(), and 0 is returned if that also has nothing.
     */
    public int getDataNetworkRssi() {
        int rssi = 0;
        int netType = getDataNetworkType();
        if (netType == TelephonyManager.NETWORK_TYPE_LTE) {
            rssi = signalStrengthLte;
        } else if (netType == TelephonyManager.NETWORK_TYPE_NR) {
            if (signalStrengthNr > -115 && signalStrengthNr < 0) {
                rssi = signalStrengthNr;
            }
        }
        if (rssi == 0 || rssi == Integer.MAX_VALUE) {
            rssi = 0;
            int defaultVal = getCellSignalStrength(Integer.MAX_VALUE);
            if (defaultVal != Integer.MAX_VALUE) {
                rssi = defaultVal;
            }
        }
        return rssi;
    }
    /**
     * Double quotes and commas become spaces and the ends are trimmed, while inner spaces stay.
     * Example: "\"Foo,Bar\"" becomes "Foo Bar".
     */
    public String getCarrierName() {
        String val = mTelephonyManager.getNetworkOperatorName();
        return val.replace('"', ' ').trim().replace(',', ' ').trim();
    }
    /**
     * Returns "n/a" unless the SIM state is SIM_STATE_READY, because the SIM operator is not
     * meaningful before then.
     */
    public String getMccMnc() {
        String mccmnc = "n/a";
        int simState = mTelephonyManager.getSimState();
        if (simState == TelephonyManager.SIM_STATE_READY) {
            mccmnc = mTelephonyManager.getSimOperator();
        }
        return mccmnc;
    }
    /**
     * Reads the NR frequency range by scanning ServiceState.toString() for the text
     * "mNrFrequencyRange=" and parsing up to the next comma. Example: "..., mNrFrequencyRange=4,
     * ..." gives 4. It returns 0 below API 26, when getServiceState() throws, when the marker is
     * missing or at position 0, when no comma follows, or when the text is not an integer.
     */
    private int getNrFrequenceRange() {
        ServiceState serviceState = null;
        if (Build.VERSION.SDK_INT >= 26 && mTelephonyManager != null) {
            try {
                serviceState = mTelephonyManager.getServiceState();
            } catch (Throwable e) {
            }
        }
        int band = 0;
        if (serviceState != null) {
            String service = serviceState.toString();
            String mNrFrequencyRangeFlag = "mNrFrequencyRange=";
            int i = service.indexOf(mNrFrequencyRangeFlag);
            if (i > 0) {
                int startIndex = i + mNrFrequencyRangeFlag.length();
                int endIndex = service.indexOf(",", startIndex);
                if (endIndex > startIndex) {
                    String val = service.substring(startIndex, endIndex);
                    try {
                        band = Integer.parseInt(val);
                    } catch (Throwable e) {
                    }
                }
            }
        }
        return band;
    }
    /**
     * Copies one LTE strength object into the shared fields. CQI, RSRP and RSRQ are read only on
     * API 26+; below that they keep their previous values, which stay Integer.MIN_VALUE if never
     * set.
     */
    private void populateLteSignalStrength(CellSignalStrengthLte signal) {
        if (signal == null) {
            return;
        }
        mLteRssi = signal.getRssi();
        mLteSignalStrength = signal.getAsuLevel();
        if (Build.VERSION.SDK_INT >= 26) {
            mLteCqi = signal.getCqi();
            mLteRsrp = signal.getRsrp();
            mLteRsrq = signal.getRsrq();
        }
        mLteRssnr = signal.getRssnr();
        mLteTimeAdvancing = signal.getTimingAdvance();
    }
    /**
     * Copies every NR reading into the shared fields. A null argument leaves the previous values
     * in place.
     */
    private void populateNrSignalStrength(CellSignalStrengthNr signal) {
        if (signal == null) {
            return;
        }
        mNrDbm = signal.getDbm();
        mNrAsu = signal.getAsuLevel();
        mNrCsiRsrp = signal.getCsiRsrp();
        mNrCsiRsrq = signal.getCsiRsrq();
        mNrCsiSinr = signal.getCsiSinr();
        mNrLevel = signal.getLevel();
        mNrSsRsrp = signal.getSsRsrp();
        mNrSsRsrq = signal.getSsRsrq();
        mNrSsSinr = signal.getSsSinr();
    }
    /**
     * Fixed layout: 0 ASU level, 1 RSRP, 2 RSRQ, 3 RSSNR, 4 CQI. Each value goes through
     * normalize(), so readings never received come out as the placeholder.
     */
    public String[] getLteSignalStrength() {
        String[] signalInfos = new String[5];
        signalInfos[0] = normalize(mLteSignalStrength);
        signalInfos[1] = normalize(mLteRsrp);
        signalInfos[2] = normalize(mLteRsrq);
        signalInfos[3] = normalize(mLteRssnr);
        signalInfos[4] = normalize(mLteCqi);
        return signalInfos;
    }
    /**
     * Integer.MAX_VALUE is the "nothing found" marker; it maps to an empty string, and any other
     * value is printed as decimal dBm.
     */
    public String getCellSignalStrength() {
        int defaultVal = getCellSignalStrength(Integer.MAX_VALUE);
        return defaultVal == Integer.MAX_VALUE ? "" : Integer.toString(defaultVal);
    }
    /**
     * Tries three sources in order. First, the dBm of a registered cell matching the network type
     * (LTE, NR). Second, one matching the phone type (GSM or CDMA, each with WCDMA as a fallback).
     * Third, the listener's cached readings. Only values inside (-200, 0) count from cell info.
     * Exceptions and exhausted sources return defaultVal.
     */
    public int getCellSignalStrength(final int defaultVal) {
        try {
            int netType = mTelephonyManager.getNetworkType();
            int phoneType = mTelephonyManager.getPhoneType();
            List<CellInfo> cellInfos = getAllCellInfo();
            if (cellInfos != null && cellInfos.size() >= 1) {
                int lteStrength = Integer.MIN_VALUE;
                int nrStrength = Integer.MIN_VALUE;
                int cdmaStrength = Integer.MIN_VALUE;
                int gsmStrength = Integer.MIN_VALUE;
                int wcdmaStrength = Integer.MIN_VALUE;
                for (CellInfo ci : cellInfos) {
                    if (ci != null && ci.isRegistered()) {
                        if (ci instanceof CellInfoLte) {
                            CellInfoLte cil = (CellInfoLte) ci;
                            CellSignalStrengthLte signal = cil.getCellSignalStrength();
                            lteStrength = signal.getDbm();
                        } else if (ci instanceof CellInfoNr) {
                            CellInfoNr ci5g = (CellInfoNr) ci;
                            CellSignalStrength signal = ci5g.getCellSignalStrength();
                            nrStrength = signal.getDbm();
                        } else if (ci instanceof CellInfoCdma) {
                            CellInfoCdma cic = (CellInfoCdma) ci;
                            CellSignalStrengthCdma cssc = cic.getCellSignalStrength();
                            cdmaStrength = cssc.getDbm();
                        } else if (ci instanceof CellInfoGsm) {
                            CellInfoGsm cig = (CellInfoGsm) ci;
                            gsmStrength = cig.getCellSignalStrength().getDbm();
                        } else if (ci instanceof CellInfoWcdma) {
                            CellInfoWcdma ciw = (CellInfoWcdma) ci;
                            wcdmaStrength = ciw.getCellSignalStrength().getDbm();
                        }
                    }
                }
                // Cell dBm values of 0 or the unknown marker fail isValidSignalStrength(), so an
                // unknown LTE reading falls through to the phone-type switch.
                if (netType == TelephonyManager.NETWORK_TYPE_LTE && isValidSignalStrength(lteStrength)) {
                    return lteStrength;
                }
                if (netType == TelephonyManager.NETWORK_TYPE_NR && isValidSignalStrength(nrStrength)) {
                    return nrStrength;
                }
                switch (phoneType) {
                    case TelephonyManager.PHONE_TYPE_GSM:
                        if (isValidSignalStrength(gsmStrength)) {
                            return gsmStrength;
                        } else if (isValidSignalStrength(wcdmaStrength)) {
                            return wcdmaStrength;
                        }
                        break;
                    case TelephonyManager.PHONE_TYPE_CDMA:
                        if (isValidSignalStrength(cdmaStrength)) {
                            return cdmaStrength;
                        } else if (isValidSignalStrength(wcdmaStrength)) {
                            return wcdmaStrength;
                        }
                        break;
                    case TelephonyManager.PHONE_TYPE_NONE:
                    default:
                        break;
                }
            }
            // The cached fallback returns LTE RSRP for LTE and NR dBm for NR. GSM converts ASU
            // with -113 + 2 * asu, so asu 20 gives -73 dBm, while 99 returns 0 instead of going
            // through the formula.
            if (!isUnavailable(mLteRsrp) && netType == TelephonyManager.NETWORK_TYPE_LTE) {
                return mLteRsrp;
            } else if (!isUnavailable(mNrDbm) && netType == TelephonyManager.NETWORK_TYPE_NR) {
                return mNrDbm;
            } else if (!isUnavailable(cdmaDbm) && phoneType == TelephonyManager.PHONE_TYPE_CDMA) {
                return cdmaDbm;
            } else if (!isUnavailable(gsmSignalStrength) && phoneType == TelephonyManager.PHONE_TYPE_GSM) {
                return (gsmSignalStrength != 99) ? -113 + 2 * gsmSignalStrength : 0;
            } else if (!isUnavailable(mLteRssi) && phoneType == TelephonyManager.PHONE_TYPE_SIP) {
                return (mLteRssi != 99) ? -113 + 2 * mLteRssi : 0;
            }
        } catch (Exception e) {
        }
        return defaultVal;
    }
    /**
     * Layout: 0 LTE PCI, 1 LTE timing advance, 2 CDMA Ec/Io, 3 EVDO Ec/Io, 4 EVDO SNR, 5 WCDMA
     * PSC, 6 to 14 the NR fields (ASU, CSI RSRP/RSRQ/SINR, dBm, level, SS RSRP/RSRQ/SINR), 15 CDMA
     * dBm. The per-call locals start at Integer.MAX_VALUE, so a technology with no registered cell
     * renders as the placeholder.
     */
    public String[] getAdditionalSignalInfo() {
        String[] additionalInfo = new String[16];
        int ltePci = Integer.MAX_VALUE;
        int cdmaEcio = Integer.MAX_VALUE;
        int evdoEcio = Integer.MAX_VALUE;
        int evdoSnr = Integer.MAX_VALUE;
        int wcdmaPsc = Integer.MAX_VALUE;
        int cdmaStrength = Integer.MAX_VALUE;
        try {
            List<CellInfo> cellInfos = null;
            if (Build.VERSION.SDK_INT >= 17) {
                cellInfos = mTelephonyManager == null ? null : getAllCellInfo();
                if (cellInfos != null) {
                    for (CellInfo ci : cellInfos) {
                        if (ci != null && ci.isRegistered()) {
                            if (ci instanceof CellInfoLte) {
                                CellInfoLte cil = (CellInfoLte) ci;
                                CellIdentityLte id = cil.getCellIdentity();
                                ltePci = id.getPci();
                                // This refreshes the shared LTE fields from cell info only until
                                // the listener has delivered readings. After that,
                                // mLteSignalStrengthAvailable stays true and listener values win.
                                if (!mLteSignalStrengthAvailable) {
                                    populateLteSignalStrength(cil.getCellSignalStrength());
                                }
                            } else if (ci instanceof CellInfoCdma) {
                                CellInfoCdma cic = (CellInfoCdma) ci;
                                cdmaEcio = cic.getCellSignalStrength().getCdmaEcio();
                                evdoEcio = cic.getCellSignalStrength().getEvdoEcio();
                                evdoSnr = cic.getCellSignalStrength().getEvdoSnr();
                                cdmaStrength = cic.getCellSignalStrength().getCdmaDbm();
                            } else if (ci instanceof CellInfoWcdma) {
                                CellInfoWcdma ciw = (CellInfoWcdma) ci;
                                CellIdentityWcdma cicwdma = ciw.getCellIdentity();
                                wcdmaPsc = cicwdma.getPsc();
                            } else if (ci instanceof CellInfoNr) {
                                CellInfoNr ci5g = (CellInfoNr) ci;
                                CellSignalStrength signal = ci5g.getCellSignalStrength();
                                // Same rule as for LTE. The instanceof check also keeps a non-NR
                                // strength object away from the cast.
                                if (signal instanceof CellSignalStrengthNr && !mNrSignalStrengthAvailable) {
                                    populateNrSignalStrength((CellSignalStrengthNr) signal);
                                }
                            }
                        }
                    }
                }
            }
        }
        catch(Exception e) {
            
        }
        additionalInfo[0] = normalize(ltePci);
        additionalInfo[1] = normalize(mLteTimeAdvancing);
        additionalInfo[2] = normalize(cdmaEcio);
        additionalInfo[3] = normalize(evdoEcio);
        additionalInfo[4] = normalize(evdoSnr);
        additionalInfo[5] = normalize(wcdmaPsc);
        additionalInfo[6] = normalize(mNrAsu);
        additionalInfo[7] = normalize(mNrCsiRsrp);
        additionalInfo[8] = normalize(mNrCsiRsrq);
        additionalInfo[9] = normalize(mNrCsiSinr);
        additionalInfo[10] = normalize(mNrDbm);
        additionalInfo[11] = normalize(mNrLevel);
        additionalInfo[12] = normalize(mNrSsRsrp);
        additionalInfo[13] = normalize(mNrSsRsrq);
        additionalInfo[14] = normalize(mNrSsSinr);
        additionalInfo[15] = normalize(cdmaStrength);
        return additionalInfo;
    }
    
    /**
     * Turns sentinel-marked ints into report text. Example: -95 becomes "-95" followed by
     * USELESS_DATA, while Integer.MIN_VALUE or MAX_VALUE becomes USELESS_DATA alone.
     */
    private String normalize(int value) {
        return (!isUnavailable(value))? value + USELESS_DATA : USELESS_DATA;
    }
    /**
     * Reports the bit error rate cached by the last signal-strength update, or the placeholder if
     * none has arrived yet.
     */
    public String getGsmBitErrorRate() {
        return normalize(gsmBitErrorRate);
    }
    /**
     * Any update without an NR strength object resets the state to NR_NA, so the flag reflects
     * only the latest signal-strength update.
     */
    public void setLastKnownNrConnected(boolean isConnected) {
        lastKnownNrState = isConnected ? NR_CONNECTED : NR_NA;
    }
    /**
     * Returns 0 if the call throws. getPhoneRAT() shows 0 as "Unknown", and the signal getters
     * match neither LTE nor NR.
     */
    private int getDataNetworkType() {
        int netType = 0;
        try {
            netType = mTelephonyManager.getDataNetworkType();
        } catch (Throwable se) {
        }
        return netType;
    }
    /**
     * The values array is indexed by the NETWORK_TYPE_* constant, so 13 gives "LTE", 19 gives
     * "LTE_CA" and 20 gives "NR". Out-of-range codes become, for example, "Unknown (21)". LTE and
     * LTE_CA are then refined by NR status, and NR is split into SA or NSA.
     */
    public String getPhoneRAT() {
        String netType = "Unknown";
        String[] values = {
            "Unknown", "GPRS", "EDGE", "UMTS", "CDMA", "EVDO 0", "EVDO A",
            "1xRTT", "HSDPA", "HSUPA", "HSPA", "iDen",
            "EVDO B", "LTE", "eHRPD", "HSPA+", "GSM", "TD_SCDMA",
            "IWLAN", "LTE_CA", "NR"
        };
        int nwType = getDataNetworkType();
        if (nwType >= 0 && nwType < values.length) {
            netType = values[nwType];
        } else {
            netType = "Unknown (" + nwType + ')';
        }
        // NR NSA wins if either the service state or the last signal update shows NR. A merely
        // available NR leg gives "NR NSA(LTE)", and otherwise the plain LTE label stays.
        if (NT_LTE.equalsIgnoreCase(netType) || "LTE_CA".equalsIgnoreCase(netType)) {
            int nrStatus = getNrStatus();
            if (nrStatus == NR_CONNECTED || lastKnownNrState == NR_CONNECTED) {
                netType = NT_NR_NSA;
            } else if (nrStatus == NR_AVAILABLE) {
                netType = NT_NR_NSA_LTE;
            }
        } else if ("NR".equalsIgnoreCase(netType)) {
            // An NR data type defaults to standalone and becomes NR NSA as soon as any registered
            // LTE cell is present. The cell list may be the cached one from the refresh thread.
            netType = NT_NR_SA;
            try {
                List<CellInfo> cellInfos = getAllCellInfo();
                if (cellInfos != null) {
                    for (CellInfo ci : cellInfos) {
                        if (ci instanceof CellInfoLte) {
                            if (ci != null && ci.isRegistered()) {
                                netType = NT_NR_NSA;
                                break;
                            }
                        }
                    }
                }
            }
            catch (Throwable t) {
            }
        }
        return netType;
    }
    /**
     * Tries three methods in order. First, known "connected" markers in ServiceState.toString().
     * Second, a declared getNrStatus or getNrState method found by reflection, whose value 3 means
     * connected. Third, the text "isNrAvailable = true". The marker strings must match exactly,
     * including spaces, and any failure yields NR_NA.
     */
    private int getNrStatus() {
        ServiceState serviceState = null;
        try {
            if (mTelephonyManager != null) {
                serviceState = mTelephonyManager.getServiceState();
            }
        }
        catch (Throwable t) {
        }
        if (serviceState == null) {
            return NR_NA;
        }
        try {
            String state = serviceState.toString();
            if (state.contains("nrState=CONNECTED") || state.contains("nrStatus=CONNECTED")) {
                return NR_CONNECTED;
            }
            else if (state.contains("nsaState=5") || (state.contains("EnDc=true") && state.contains("5G Allocated=true"))) {
                return NR_CONNECTED;
            }
            // getDeclaredMethods() sees only methods declared on the runtime class itself, not
            // inherited ones. A result that is not an Integer, or a method that needs arguments,
            // throws into the catch below.
            Class<?> klass = Class.forName(serviceState.getClass().getName());
            Method[] methods = klass.getDeclaredMethods();
            for (Method m : methods) {
                if (m.getName().equals("getNrStatus") || m.getName().equals("getNrState")) {
                    m.setAccessible(true);
                    int nrStatus = (int)m.invoke(serviceState);
                    // 3: NR state connected
                    if (nrStatus == 3) {
                        return NR_CONNECTED;
                    }
                }
            }
            if (state.contains("isNrAvailable = true")) {
                return NR_AVAILABLE;
            }
        }
        catch (Throwable e) {
        }
        return NR_NA;
    }
    /**
     * Returns null when the call throws, for instance without location or phone-state permission.
     * Callers here all check for null.
     */
    public ServiceState getServiceState() {
        ServiceState rc = null;
        try {
            rc = mTelephonyManager.getServiceState();
        }
        catch (Throwable t) {
        }
        return rc;
    }
    /**
     * A null service state counts as not in service.
     */
    public boolean isInService() {
        ServiceState serviceState = getServiceState();
        return serviceState != null && serviceState.getState() == ServiceState.STATE_IN_SERVICE;
    }
    /**
     * -1 marks a failed query. Through formatCallState() it renders as "UNKNOWN".
     */
    public int getSysCallState() {
        int callState = -1;
        try {
            callState = mTelephonyManager.getCallState();
        }
        catch (Throwable th) {
        }
        return callState;
    }
    /**
     * Known states get a name. Other values print as numbers, and negatives print as UNKNOWN.
     * Example: intro "Call: " with -1 gives "Call: UNKNOWN", and with 5 gives "Call: 5".
     */
    public String formatCallState(final int callState, final String intro) {
        switch (callState) {
            case TelephonyManager.CALL_STATE_IDLE:
                return intro + "IDLE";
            case TelephonyManager.CALL_STATE_OFFHOOK:
                return intro + "OFFHOOK";
            case TelephonyManager.CALL_STATE_RINGING:
                return intro + "RINGING";
            default:
                return intro + (callState < 0 ? "UNKNOWN" : callState);
        }
    }
    /**
     * On API 29+ the system's emergency-number check decides. Below that, or when there is no
     * TelephonyManager, only the literal "911" counts. Null or empty input is always false.
     */
    public boolean isEmergencyNumber(final String phoneNumber) {
        boolean isEmergencyNumber = false;
        if (phoneNumber != null && !phoneNumber.isEmpty()) {
            if (mTelephonyManager != null && Build.VERSION.SDK_INT >= 29) {
                isEmergencyNumber = mTelephonyManager.isEmergencyNumber(phoneNumber);
            }
            else if ("911".equals(phoneNumber)) {
                isEmergencyNumber = true;
            }
        }
        return isEmergencyNumber;
    }
    /**
     * Unlike getSysCallState(), exceptions from the platform call are not caught here, and
     * isCallStateOffHook() and isCallStateIdle() inherit that.
     */
    public int getCallState() {
        return mTelephonyManager.getCallState();
    }
    /**
     * Unknown states are returned as their decimal value.
     */
    public String getCallStateAsString() {
        String ret = "";
        int state = mTelephonyManager.getCallState();
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                ret = "IDLE";
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                ret = "OFFHOOK";
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                ret = "RINGING";
                break;
            default:
                ret = String.valueOf(state);
        }
        return ret;
    }
    public boolean isCallStateOffHook() {
        return getCallState() == TelephonyManager.CALL_STATE_OFFHOOK;
    }
    public boolean isCallStateIdle() {
        return getCallState() == TelephonyManager.CALL_STATE_IDLE;
    }
    /**
     * Only stores the handler and flag; the listener itself is registered by initialize().
     * Signal-strength callbacks need just the handler, while call start/end callbacks also need
     * phoneCall to be true.
     */
    public void startListening(PhoneEventHandler handler, boolean phoneCall) {
        registeredHandler = handler;
        enableCallStateNotification = phoneCall;
        Log.i(LOGTAG, "Start listening");
    }
    /**
     * Keeps the handler, so signal-strength callbacks continue while call start/end callbacks
     * stop.
     */
    public void disableCallStateNotification() {
        enableCallStateNotification = false;
    }
    public void stopListening() {
        enableCallStateNotification = false;
        registeredHandler = null;
        Log.i(LOGTAG, "Stop listening!");
    }
    /**
     * Sends an in-process local broadcast with a fixed action and an event extra. The listener
     * uses it when data disconnects or when the SIM phone number changes.
     */
    private void broadcastSimStateChanged() {
        if (mContext != null) {
            Intent intent = new Intent("filter_datum_internal_communication");
            intent.putExtra("key_internal_communication_event", "com.jalririx.datum.sim.state");
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
        }
    }
    
    /**
     * Initialize the instance.
     */
    public void initialize() {
        // listenerRegistered prevents registering myPSL twice. If listen() throws, the flag stays
        // false, so a later initialize() retries. mOverrideNetworkType is reset first, so
        // getOverrideNetworkType() shows the plain RAT until a display-info callback arrives.
        if (mTelephonyManager != null) {
            if (!listenerRegistered) {
                mOverrideNetworkType = 0;
                try {
                    mTelephonyManager.listen(myPSL, 
                        PhoneStateListener.LISTEN_SERVICE_STATE |
                        PhoneStateListener.LISTEN_SIGNAL_STRENGTH |
                        PhoneStateListener.LISTEN_CALL_STATE |
                        PhoneStateListener.LISTEN_DATA_CONNECTION_STATE |
                        PhoneStateListener.LISTEN_SIGNAL_STRENGTHS |
                        PhoneStateListener.LISTEN_DISPLAY_INFO_CHANGED
                        );
                    listenerRegistered = true;
                }
                catch (Throwable t) {
                    Log.e(LOGTAG, Log.getStackTraceString(t));
                }
            }
        }
        // Starts at most one refresh thread per initialize/deinitialize cycle. The thread runs
        // refreshCellInfo() until deinitialize() clears mInitialized.
        if (!mInitialized) {
            mInitialized = true;
            new Thread(() -> refreshCellInfo()).start();
        }
        Log.i(LOGTAG, "Initialized");
    }
    /**
     * Deinitialize the instance.
     */
    public void deinitialize() {
        // Clearing mInitialized ends the refresh loop at its next check, which can take up to one
        // REFRESH_INTERVAL_MS sleep. LISTEN_NONE unregisters myPSL, and the cached cell info and
        // identities are left as they are.
        listenerRegistered = false;
        mInitialized = false;
        mTelephonyManager.listen(myPSL, PhoneStateListener.LISTEN_NONE);
        Log.i(LOGTAG, "Deinitialized");
    }
    /**
     * Anonymous listener that writes the instance's shared signal fields and drives the registered
     * handler. It is registered and unregistered only through initialize() and deinitialize().
     */
    private PhoneStateListener myPSL = new PhoneStateListener() {
        // Remembers the last SIM number seen. The first service-state callback always broadcasts
        // because this starts as null.
        private String lastPhoneNumber = null;
        // RINGING changes nothing. callStarted is updated even while notifications are disabled.
        // Example: OFFHOOK, OFFHOOK, IDLE yields one handleOnCallStart and one handleOnCallEnd.
        public void onCallStateChanged(int state, String phoneNumber) {
            switch (state) {
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    Log.d(LOGTAG, "OFFHOOK - callStarted ==" + callStarted);
                    if (!callStarted && registeredHandler != null && enableCallStateNotification) {
                        registeredHandler.handleOnCallStart();
                    }
                    callStarted = true;
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    Log.d(LOGTAG, "IDLE - callStarted == " + callStarted);
                    if (callStarted && registeredHandler != null && enableCallStateNotification) {
                        registeredHandler.handleOnCallEnd();
                    }
                    callStarted = false;
                    break;
            }
        }
        // Only the DATA_DISCONNECTED transition triggers the SIM-state broadcast; other data
        // states are ignored.
        public void onDataConnectionStateChanged(int state) {
            if (state == TelephonyManager.DATA_DISCONNECTED) {
                broadcastSimStateChanged();
            }
        }
        // Caches GSM, CDMA, LTE and NR readings, marks LTE/NR as listener-supplied, and records
        // whether NR appeared. It then forwards one dBm value to the handler. Exceptions in the
        // forwarding part are swallowed, so a faulty handler cannot stop the caching.
        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            signalStrengthGsm = signalStrength.getGsmSignalStrength();
            signalStrengthCdma = signalStrength.getCdmaDbm();
            gsmBitErrorRate = signalStrength.getGsmBitErrorRate();
            gsmSignalStrength = signalStrength.getGsmSignalStrength();
            cdmaDbm = signalStrength.getCdmaDbm();
            boolean nrFound = false;
            // getCellSignalStrengths() may list several LTE or NR entries; the last of each kind
            // is the one kept in the fields.
            for (CellSignalStrength model : signalStrength.getCellSignalStrengths()) {
                if (model instanceof CellSignalStrengthLte) {
                    CellSignalStrengthLte l = (CellSignalStrengthLte) model;
                    signalStrengthLte = l.getRsrp();
                    mLteSignalStrengthAvailable = true;
                    populateLteSignalStrength(l);
                } else if (model instanceof CellSignalStrengthNr) {
                    CellSignalStrengthNr n = (CellSignalStrengthNr) model;
                    signalStrengthNr = n.getDbm();
                    mNrSignalStrengthAvailable = true;
                    populateNrSignalStrength(n);
                    nrFound = true;
                }
            }
            setLastKnownNrConnected(nrFound);
            // LTE and NR use the cached RSRP or dBm. Other network types convert GSM ASU with -113
            // + 2 * asu: asu 10 gives -93 and is accepted. asu 99 gives 85 and is rejected by
            // isValidSignalStrength(). With PHONE_TYPE_NONE, a CDMA reading of -1 or 0 counts as
            // absent and GSM is used.
            try {
                if (registeredHandler != null) {
                    int netType = getDataNetworkType();
                    int simStrength = 0;
                    if (netType == TelephonyManager.NETWORK_TYPE_LTE) {
                        simStrength = signalStrengthLte;
                    } else if (netType == TelephonyManager.NETWORK_TYPE_NR) {
                        simStrength = signalStrengthNr;
                    } else {
                        int dbmGsm = (-113 + 2 * signalStrength.getGsmSignalStrength());
                        int dbmCdma = signalStrength.getCdmaDbm();
                        switch (mTelephonyManager.getPhoneType()) {
                            case TelephonyManager.PHONE_TYPE_CDMA: {
                                if (dbmCdma > -115) {
                                    simStrength = dbmCdma;
                                }
                                break;
                            }
                            case TelephonyManager.PHONE_TYPE_GSM: {
                                if (dbmGsm > -115) {
                                    simStrength = dbmGsm;
                                }
                                break;
                            }
                            case TelephonyManager.PHONE_TYPE_NONE: {
                                if (dbmCdma == -1 || dbmCdma == 0) {
                                    if (dbmGsm > -115) {
                                        simStrength = dbmGsm;
                                    }
                                } else {
                                    if (dbmCdma > -115) {
                                        simStrength = dbmCdma;
                                    }
                                }
                                break;
                            }
                            default:
                                break;
                        }
                    }
                    // simStrength stays 0 when nothing passed the -115 threshold, and 0 fails this
                    // check, so the handler only ever sees values inside (-200, 0).
                    if (isValidSignalStrength(simStrength)) {
                        Log.e("UmxCall" + mSimIdx, "Signal strength=" + simStrength);
                        registeredHandler.onSignalStrengthChanged(simStrength, mSimIdx);
                    }
                }
            }
            catch (Exception e) {
            }
        }
        // The ServiceState argument is not used. The SIM number is re-read and compared
        // case-insensitively, and a broadcast is sent only on a change.
        @Override
        public void onServiceStateChanged(ServiceState serviceState) {
            String phoneNumber = getPhoneNumberEx("");
            if (lastPhoneNumber == null || !lastPhoneNumber.equalsIgnoreCase(phoneNumber)) {
                lastPhoneNumber = phoneNumber;
                broadcastSimStateChanged();
            }
        }
        // When the platform reports NR NSA and ServiceState shows frequency range 4, the value is
        // upgraded to the mmWave override, which getOverrideNetworkType() labels "5G UWB".
        @Override
        public void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
            mOverrideNetworkType = telephonyDisplayInfo.getOverrideNetworkType();
            if (mOverrideNetworkType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA) {
                // 4: mmWave frequency range
                if (getNrFrequenceRange() == 4) {
                    mOverrideNetworkType = TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE;
                }
            }
        }
        
        // Ignore the rest
        @Override
        public void onSignalStrengthChanged(int signalStrength) {
        }
    };
    /**
     * Returns a copy of the 14-element identity array cached by the refresh callback, so callers
     * cannot change the cache. When the cache is obsolete or empty, it computes the array live
     * through getCellIdentities().
     */
    public synchronized String[] getAggregateLteCellIdentity() {
        String[] cells = null;
        if (!mObsoleted && mCellIdentities != null) {
            int len = mCellIdentities.length;
            cells = new String[len];
            for (int i = 0; i < len; ++i) {
                cells[i] = mCellIdentities[i];
            }
        }
        if (cells == null) {
            cells = getCellIdentities();
        }
        return cells;
    }
    /**
     * At most one asynchronous update request per REFRESH_INTERVAL_MS. The timestamp advances even
     * when the request throws, so failures are not retried before the interval passes.
     * requestCellInfoUpdate needs API 29 and getMainExecutor API 28; on older devices the throw
     * marks the cache obsolete.
     */
    private void refreshIf() {
        long now = SystemClock.elapsedRealtime();
        if (now - timestampLastUpdated >= REFRESH_INTERVAL_MS) {
            try {
                mTelephonyManager.requestCellInfoUpdate(mContext.getMainExecutor(), new TelephonyManager.CellInfoCallback() {
                    @Override
                    public void onCellInfo(List<CellInfo> list) {
                        // Runs on the main thread. The list is stored as delivered, without the
                        // SIM-operator filter that the live path in getAllCellInfo() applies.
                        mAllCellInfo = list;
                        // With avail true, extractFrom() returns null for an empty list without
                        // NR. mCellIdentities then becomes null and getAggregateLteCellIdentity()
                        // falls back to a live query.
                        mCellIdentities = extractFrom(list, getServiceState(), true);
                        mObsoleted = false;
                    }
                });
            }
            catch (Throwable t) {
                mObsoleted = true;
                Log.e(LOGTAG, Log.getStackTraceString(t));
            }
            timestampLastUpdated = now;
        }
    }
    /**
     * Live path: passes avail false, so a 14-element array is always produced, with "-" entries if
     * nothing is known.
     */
    private String[] getCellIdentities() {
        List<CellInfo> cellInfos = null;
        ServiceState serviceState = null;
        if (mTelephonyManager != null) {
            try {
                cellInfos = getAllCellInfo();
                serviceState = getServiceState();
            }
            catch (Throwable t) {
            }
        }
        return extractFrom(cellInfos, serviceState, false);
    }
    /**
     * Builds the 14-element identity array. LTE values come only from registered LTE cells. NR
     * values are kept in separate registered and unregistered accumulators, and ServiceState
     * registrations fill in NR when cell info has no registered NR cell. Multiple cells are joined
     * with "|". Example: registered LTE PCIs 10 and unknown give "10|-".
     */
    private String[] extractFrom(List<CellInfo> cellInfos, ServiceState serviceState,
        boolean avail) {
        String pci = null;
        String tac = null;
        String earfcn = null;
        String band = null;
        String bands = null;
        String freqMin = null;
        String freqMax = null;
        String mcc = null;
        String mnc = null;
        String nci = null;
        int mccCount = 0;
        int mncCount = 0;
        boolean isNrFound = false;
        int nr5GPciCongfigCount = 0;
        int nr5GPciNoneCongfigCount = 0;
        String nr5GArfcnBand = null;
        String nr5GPci = null;
        String nr5GArfcn = null;
        String nr5GBand = null;
        String nr5GMccMnc = null;
        String nr5GNci = null;
        String nr5GArfcnUnregis = null;
        String nr5GArfcnBandUnregis = null;
        String nr5GPciUnregis = null;
        String nr5GBandUnregis = null;
        String nr5GMccMncUnregis = null;
        String nr5GNciUnregis = null;
        
        if (cellInfos != null && cellInfos.size() >= 1) {
            for (CellInfo ci : cellInfos) {
                // Unlike the other loops here there is no null check on ci, so a null element
                // throws out of this method.
                if (ci.isRegistered() && ci instanceof CellInfoLte) {
                    CellIdentityLte id = ((CellInfoLte) ci).getCellIdentity();
                    // EARFCN, frequencies and the calculated band are read only on API 24+. An
                    // unknown EARFCN gives "-" for the EARFCN and both frequencies and adds no
                    // band. A null frequency pair prints "0.0".
                    if (Build.VERSION.SDK_INT >= 24) {
                        int _earfcn = id.getEarfcn();
                        String freqMinSingle = null, freqMaxSingle = null, earfcnSingle = null;
                        float minFreq = 0;
                        float maxFreq = 0;
                        if (_earfcn == Integer.MAX_VALUE) {
                            earfcnSingle = freqMinSingle = freqMaxSingle = "-";
                        } else {
                            float[] freqs = calculator.getEarfcnFrequencies(_earfcn);
                            if (freqs != null) {
                                minFreq = freqs[0];
                                maxFreq = freqs[1];
                            }
                            earfcnSingle = (_earfcn) + "";
                            freqMinSingle = minFreq + "";
                            freqMaxSingle = maxFreq + "";
                            // A band is appended only when calculator.getLteBand() returns a
                            // positive value, so the band list can be shorter than the EARFCN list
                            // and not line up with it by position.
                            int _band = calculator.getLteBand(_earfcn);
                            if (_band > 0) {
                                if (band == null) {
                                    band = "" + _band;
                                } else {
                                    band = band + "|" + _band;
                                }
                            }
                        }

                        if (earfcn == null) {
                            earfcn = earfcnSingle;
                        } else {
                            earfcn = earfcn + "|" + earfcnSingle;
                        }
                        if (freqMin == null) {
                            freqMin = freqMinSingle;
                        } else {
                            freqMin = freqMin + "|" + freqMinSingle;
                        }
                        if (freqMax == null) {
                            freqMax = freqMaxSingle;
                        } else {
                            freqMax = freqMax + "|" + freqMaxSingle;
                        }
                    }
                    
                    int _pci = id.getPci();
                    String pciSingle = null;
                    if (_pci == Integer.MAX_VALUE) {
                        pciSingle = "-";
                    } else {
                        pciSingle = (_pci) + "";
                    }
                    if (pci != null) {
                        pciSingle = pci + "|" + pciSingle;
                    }
                    pci = pciSingle;
                    
                    int _tac = id.getTac();
                    String tacSingle = null;
                    if (_tac == Integer.MAX_VALUE) {
                        tacSingle = "-";
                    } else {
                        tacSingle = (_tac) + "";
                    }
                    if (tac != null) {
                        tacSingle = tac + "|" + tacSingle;
                    }
                    tac = tacSingle;
                    
                    // mccCount counts only known MCCs. If it stays 0, the whole MCC list is later
                    // replaced by getNetworkCountryIso().
                    int mcc_x = id.getMcc();
                    String tmpMcc = null;
                    if (mcc_x == Integer.MAX_VALUE) {
                        tmpMcc = "-";
                    } else {
                        tmpMcc = (mcc_x) + "";
                    }
                    if (mcc == null) {
                        mcc = tmpMcc;
                    } else {
                        mcc += "|" + tmpMcc;
                    }
                    if (mcc_x != Integer.MAX_VALUE) {
                        ++mccCount;
                    }
                    
                    // MNC entries carry the MCC prefix
                    int mnc_x = id.getMnc();
                    // Example: MCC 310 with MNC 260 gives "310260", an unknown MNC gives "310-",
                    // and an unknown MCC gives "-260". mncCount grows only when both parts are
                    // known.
                    String tmpMnc = tmpMcc;
                    if (mnc_x == Integer.MAX_VALUE) {
                        tmpMnc += "-";
                    } else {
                        tmpMnc += mnc_x;
                    }
                    if (mnc == null) {
                        mnc = tmpMnc;
                    } else {
                        mnc += "|" + tmpMnc;
                    }
                    if (mnc_x != Integer.MAX_VALUE && !tmpMcc.equals("-")) {
                        ++mncCount;
                    }

                    // API 30+ band arrays are flattened with flat(). Empty arrays are skipped
                    // instead of adding an empty slot.
                    if (Build.VERSION.SDK_INT >= 30) {
                        int[] _bands = id.getBands();
                        String bandsSingle = flat(_bands);
                        if (!bandsSingle.isEmpty()) {
                            if (bands == null) {
                                bands = bandsSingle;
                            } else {
                                bands = bands + "|" + bandsSingle;
                            }
                        }
                    }
                    
                    // Not joined: the last registered LTE cell with a known ci sets the value.
                    int _nci = id.getCi();
                    if (_nci < Integer.MAX_VALUE) {
                        nci = _nci + "";
                    }
                } else if (ci instanceof CellInfoNr) {
                    // Unlike LTE, NR cells are read whether registered or not. The two counters
                    // record how many of each were seen and decide later whether unregistered
                    // values are shown.
                    CellInfoNr ci5g = (CellInfoNr) ci;
                    CellIdentity cellIdentity = ci5g.getCellIdentity();
                    if (cellIdentity instanceof CellIdentityNr) {
                        boolean isRegistered = ci5g.isRegistered();
                        if (isRegistered) {
                            ++nr5GPciCongfigCount;
                        } else {
                            ++nr5GPciNoneCongfigCount;
                        }
                        CellIdentityNr id = (CellIdentityNr) cellIdentity;
                        int arfcn = id.getNrarfcn();
                        String arfcnSingle = null;
                        if (arfcn == Integer.MAX_VALUE) {
                            arfcnSingle = "-";
                        } else {
                            arfcnSingle = (arfcn) + "";
                        }
                        if (isRegistered) {
                            if (nr5GArfcn != null) {
                                arfcnSingle = nr5GArfcn + "|" + arfcnSingle;
                            }
                            nr5GArfcn = arfcnSingle;
                        } else {
                            if (nr5GArfcnUnregis != null) {
                                arfcnSingle = nr5GArfcnUnregis + "|" + arfcnSingle;
                            }
                            nr5GArfcnUnregis = arfcnSingle;
                        }
                        // The calculated band is added only for a known ARFCN and a positive
                        // result from calculator.getNrBand().
                        if (arfcn != Integer.MAX_VALUE) {
                            int _band = calculator.getNrBand(arfcn);
                            if (_band > 0) {
                                if (isRegistered) {
                                    if (nr5GArfcnBand == null) {
                                        nr5GArfcnBand = "" + _band;
                                    } else {
                                        nr5GArfcnBand = nr5GArfcnBand + "|" + _band;
                                    }
                                } else {
                                    if (nr5GArfcnBandUnregis == null) {
                                        nr5GArfcnBandUnregis = "" + _band;
                                    } else {
                                        nr5GArfcnBandUnregis = nr5GArfcnBandUnregis + "|" + _band;
                                    }
                                }
                            }
                        }
                        int _pci = id.getPci();
                        String pciSingle = null;
                        if (_pci == Integer.MAX_VALUE) {
                            pciSingle = "-";
                        } else {
                            pciSingle = (_pci) + "";
                        }
                        if (isRegistered) {
                            if (nr5GPci != null) {
                                pciSingle = nr5GPci + "|" + pciSingle;
                            }
                            nr5GPci = pciSingle;
                        } else {
                            if (nr5GPciUnregis != null) {
                                pciSingle = nr5GPciUnregis + "|" + pciSingle;
                            }
                            nr5GPciUnregis = pciSingle;
                        }
                        // The reported band list falls back to "-" below API 30 or when empty, so
                        // this list always has one slot per NR cell, unlike the calculated bands.
                        String bandSingle = null;
                        if (Build.VERSION.SDK_INT >= 30) {
                            bandSingle = flat(id.getBands());
                        }
                        if (bandSingle == null || bandSingle.isEmpty()) {
                            bandSingle = "-";
                        }
                        if (isRegistered) {
                            if (nr5GBand != null) {
                                bandSingle = nr5GBand + "|" + bandSingle;
                            }
                            nr5GBand = bandSingle;
                        } else {
                            if (nr5GBandUnregis != null) {
                                bandSingle = nr5GBandUnregis + "|" + bandSingle;
                            }
                            nr5GBandUnregis = bandSingle;
                        }
                        
                        // Null MCC or MNC strings contribute nothing. If both are null the cell
                        // adds no entry.
                        String mccMnc = emptyIfNull(id.getMccString()) + emptyIfNull(id.getMncString());
                        if (!mccMnc.isEmpty()) {
                            if (isRegistered) {
                                if (nr5GMccMnc == null) {
                                    nr5GMccMnc = mccMnc;
                                } else {
                                    nr5GMccMnc = nr5GMccMnc + "|" + mccMnc;
                                }
                            } else {
                                if (nr5GMccMncUnregis == null) {
                                    nr5GMccMncUnregis = mccMnc;
                                } else {
                                    nr5GMccMncUnregis = nr5GMccMncUnregis + "|" + mccMnc;
                                }
                            }
                        }
                        
                        // Last known NCI wins, separately for registered and unregistered cells.
                        long _nci = id.getNci();
                        if (_nci < Long.MAX_VALUE) {
                            if (isRegistered) {
                                nr5GNci = _nci + "";
                            } else {
                                nr5GNciUnregis = _nci + "";
                            }
                        }

                        isNrFound = true;
                    }
                }
            }
        }

        // Fallback when cell info had no registered NR cell. The counter increases for every
        // registered registration entry, including non-NR ones, before the instanceof check. Any
        // registered entry therefore stops the unregistered values from being shown in parentheses
        // later.
        if (nr5GPciCongfigCount <= 0 && serviceState != null && Build.VERSION.SDK_INT >= 30) {
            for (NetworkRegistrationInfo networkRegistrationInfo : serviceState.getNetworkRegistrationInfoList()) {
                CellIdentity id = networkRegistrationInfo.getCellIdentity();
                boolean isRegistered = networkRegistrationInfo.isRegistered();
                if (isRegistered) {
                    ++nr5GPciCongfigCount;
                }
                if (id instanceof CellIdentityNr) {
                    CellIdentityNr id2 = (CellIdentityNr) id;
                    int arfcn = id2.getNrarfcn();
                    String arfcnSingle = null;
                    if (arfcn == Integer.MAX_VALUE) {
                        arfcnSingle = "-";
                    } else {
                        arfcnSingle = (arfcn) + "";
                    }
                    if (isRegistered) {
                        if (nr5GArfcn == null) {
                            nr5GArfcn = arfcnSingle;
                        } else {
                            nr5GArfcn = nr5GArfcn + "|" + arfcnSingle;
                        }
                    } else {
                        // Unregistered ARFCNs, MCC-MNC codes and NCIs from here are kept in every
                        // case. Unregistered calculated bands, PCIs and band lists are taken only
                        // when cell info produced no unregistered NR cell.
                        if (nr5GArfcnUnregis != null) {
                            arfcnSingle = nr5GArfcnUnregis + "|" + arfcnSingle;
                        }
                        nr5GArfcnUnregis = arfcnSingle;
                    }
                    if (arfcn != Integer.MAX_VALUE) {
                        int _band = calculator.getNrBand(arfcn);
                        if (_band > 0) {
                            if (isRegistered) {
                                if (nr5GArfcnBand == null) {
                                    nr5GArfcnBand = "" + _band;
                                } else {
                                    nr5GArfcnBand = nr5GArfcnBand + "|" + _band;
                                }
                            } else if (nr5GPciNoneCongfigCount <= 0) {
                                if (nr5GArfcnBandUnregis == null) {
                                    nr5GArfcnBandUnregis = "" + _band;
                                } else {
                                    nr5GArfcnBandUnregis = nr5GArfcnBandUnregis + "|" + _band;
                                }
                            }
                        }
                    }
                    int _pci = id2.getPci();
                    String pciSingle = null;
                    if (_pci == Integer.MAX_VALUE) {
                        pciSingle = "-";
                    } else {
                        pciSingle = (_pci) + "";
                    }
                    if (isRegistered) {
                        if (nr5GPci != null) {
                            pciSingle = nr5GPci + "|" + pciSingle;
                        }
                        nr5GPci = pciSingle;
                    } else if (nr5GPciNoneCongfigCount <= 0) {
                        if (nr5GPciUnregis != null) {
                            pciSingle = nr5GPciUnregis + "|" + pciSingle;
                        }
                        nr5GPciUnregis = pciSingle;
                    }

                    String bandSingle = null;
                    if (Build.VERSION.SDK_INT >= 30) {
                        bandSingle = flat(id2.getBands());
                    }
                    if (bandSingle == null || bandSingle.isEmpty()) {
                        bandSingle = "-";
                    }
                    if (isRegistered) {
                        if (nr5GBand != null) {
                            bandSingle = nr5GBand + "|" + bandSingle;
                        }
                        nr5GBand = bandSingle;
                    } else if (nr5GPciNoneCongfigCount <= 0) {
                        if (nr5GBandUnregis != null) {
                            bandSingle = nr5GBandUnregis + "|" + bandSingle;
                        }
                        nr5GBandUnregis = bandSingle;
                    }
                    
                    String mccMnc = emptyIfNull(id2.getMccString()) + emptyIfNull(id2.getMncString());
                    if (!mccMnc.isEmpty()) {
                        if (isRegistered) {
                            if (nr5GMccMnc == null) {
                                nr5GMccMnc = mccMnc;
                            } else {
                                nr5GMccMnc = nr5GMccMnc + "|" + mccMnc;
                            }
                        } else {
                            if (nr5GMccMncUnregis == null) {
                                nr5GMccMncUnregis = mccMnc;
                            } else {
                                nr5GMccMncUnregis = nr5GMccMncUnregis + "|" + mccMnc;
                            }
                        }
                    }
                    
                    long _nci = id2.getNci();
                    if (_nci < Long.MAX_VALUE) {
                        if (isRegistered) {
                            nr5GNci = _nci + "";
                        } else {
                            nr5GNciUnregis = _nci + "";
                        }
                    }

                    int physCellId = id2.getPci();
                    isNrFound = true;
                }
            }
        }

        // The null result signals "nothing to cache" to the refresh callback. The live path never
        // gets null.
        if (avail && (cellInfos == null || cellInfos.isEmpty()) && !isNrFound) {
            return null;
        }

        // getNetworkCountryIso() returns a country code rather than a numeric MCC, so the MCC slot
        // can hold either form. getNetworkOperator() gives the numeric MCC+MNC.
        if (mccCount <= 0 && mTelephonyManager != null) {
            mcc = mTelephonyManager.getNetworkCountryIso();
        }
        if (mncCount <= 0 && mTelephonyManager != null) {
            mnc = mTelephonyManager.getNetworkOperator();
        }

        // Bands reported by the cell take precedence over bands calculated from the ARFCN
        if (nr5GBand != null) {
            nr5GArfcnBand = nr5GBand;
        }
        // Without a registered NR cell, report the unregistered ones in parentheses
        if (nr5GPciCongfigCount <= 0) {
            // Reported bands of unregistered cells replace the calculated ones. Example:
            // unregistered PCIs "100|200" become "(100|200)". Without any unregistered NR data
            // these slots stay null and become "-".
            if (nr5GBandUnregis != null) {
                nr5GArfcnBandUnregis = nr5GBandUnregis;
            }
            nr5GPci = (nr5GPciUnregis != null && !nr5GPciUnregis.isEmpty())
                ? "(" + nr5GPciUnregis + ")" : nr5GPciUnregis;
            nr5GArfcnBand = (nr5GArfcnBandUnregis != null && !nr5GArfcnBandUnregis.isEmpty())
                ? "(" + nr5GArfcnBandUnregis + ")" : nr5GArfcnBandUnregis;
            nr5GArfcn = (nr5GArfcnUnregis != null && !nr5GArfcnUnregis.isEmpty())
                ? "(" + nr5GArfcnUnregis + ")" : nr5GArfcnUnregis;
            nr5GMccMnc = nr5GMccMncUnregis;
            nr5GNci = nr5GNciUnregis;
        }
        
        // Layout: 0 EARFCN, 1 min frequency, 2 max frequency, 3 PCI, 4 TAC, 5 MCC, 6 MNC, 7 NR
        // ARFCN, 8 NR PCI, 9 NR band, 10 LTE bands, 11 NR MCC-MNC, 12 LTE ci, 13 NR NCI. Slot 10
        // prefers the API-30 reported bands over the calculated ones.
        int size = 14;
        String[] cellIdentities = new String[size];
        cellIdentities[0] = earfcn;
        cellIdentities[1] = freqMin;
        cellIdentities[2] = freqMax;
        cellIdentities[3] = pci;
        cellIdentities[4] = tac;
        cellIdentities[5] = mcc;
        cellIdentities[6] = mnc;
        cellIdentities[7] = nr5GArfcn;
        cellIdentities[8] = nr5GPci;
        cellIdentities[9] = nr5GArfcnBand;
        cellIdentities[10] = (bands == null) ? band : bands;
        cellIdentities[11] = nr5GMccMnc;
        cellIdentities[12] = nci;
        cellIdentities[13] = nr5GNci;
        // Every slot ends non-null, so consumers can print the array without null checks.
        for (int i = 0; i < size; ++i) {
            if (cellIdentities[i] == null) {
                cellIdentities[i] = "-";
            }
        }
        return cellIdentities;
    }
    
    /**
     * Example: {3, 7} gives "3|7"; null or empty input gives an empty string, which callers treat
     * as "no bands".
     */
    private String flat(int[] all) {
        String rc = "";
        if (all != null) {
            for (int val : all) {
                rc += (rc.isEmpty()) ? val : ("|" + val);
            }
        }
        return rc;
    }
    /**
     * Returns null when the deprecated legacy call throws. getLac() then reports nothing.
     */
    private CellLocation getCellLocation() {
        CellLocation cellLocation = null;
        try {
            cellLocation = mTelephonyManager.getCellLocation();
        }
        catch (Throwable t) {
        }
        return cellLocation;
    }
    /**
     * Uses the GSM location area code or the CDMA network id. A negative value, such as the -1
     * default or an unknown -1 from the platform, gives an empty string.
     */
    public String getLac() {
        int lac = -1;
        CellLocation loc = getCellLocation();
        if (loc instanceof GsmCellLocation) {
            lac = ((GsmCellLocation) loc).getLac();
        }
        else if (loc instanceof CdmaCellLocation) {
            lac = ((CdmaCellLocation) loc).getNetworkId();
        }
        return lac < 0 ? "" : String.valueOf(lac);
    }
    public String getSimCountryIso() {
        return mTelephonyManager.getSimCountryIso();
    }
    
    public String getSimOperator() {
        return mTelephonyManager.getSimOperator();
    }
    public int getDataState() {
        return mTelephonyManager.getDataState();
    }
    /**
     * The array index equals the DATA_* constant: 2 gives "Connected". Values outside 0 to 3 give
     * an empty string.
     */
    public String getDataStateAsString() {
        String ret = "";
        String[] dataState = { "Disconnected", "Connecting", "Connected", "Suspended" };
        int state = mTelephonyManager.getDataState();
        if (state >= 0 && state < dataState.length) {
            ret = dataState[state];
        }
        return ret;
    }
    /**
     * The empty default is kept only when the call throws. A null returned by the platform is
     * passed through unchanged.
     */
    public String getImei() {
        String imei = "";
        try {
            imei = mTelephonyManager.getImei();
        }
        catch (Throwable t) {
        }
        return imei;
    }
    public String getNetworkRoaming() {
        return String.valueOf(mTelephonyManager.isNetworkRoaming());
    }
    /**
     * Derived only from the voice network type: LTE or NR voice reports true. Any exception
     * reports false.
     */
    public String getImsRegistered() {
        boolean voLteOn = false;
        try {
            voLteOn = mTelephonyManager.getVoiceNetworkType() == TelephonyManager.NETWORK_TYPE_LTE
                || mTelephonyManager.getVoiceNetworkType() == TelephonyManager.NETWORK_TYPE_NR;
        } catch (Exception e) {
        }
        return String.valueOf(voLteOn);
    }
    
    /**
     * Returns the cached list while it is valid. Otherwise it queries live and drops LTE/NR cells
     * whose MCC+MNC differs from the SIM operator, keeping other technologies. Example: SIM
     * "310260" keeps an LTE cell with "310260" and drops one with "310410". The live path always
     * returns a list, possibly empty.
     */
    private List<CellInfo> getAllCellInfo() {
        if (!mObsoleted) {
            List<CellInfo> cached = mAllCellInfo;
            if (cached != null) {
                return cached;
            }
        }
        List<CellInfo> cellInfos = null;
        try {
            cellInfos = mTelephonyManager.getAllCellInfo();
        }
        catch (Throwable t) {
        }
        List<CellInfo> rc = new ArrayList<>();
        if (cellInfos != null) {
            String simOperator = mTelephonyManager.getSimOperator();
            for (CellInfo ci : cellInfos) {
                String simOpr = null;
                if (ci instanceof CellInfoLte) {
                    CellIdentityLte id = ((CellInfoLte) ci).getCellIdentity();
                    // Missing MCC or MNC strings turn into the text null in this concatenation,
                    // which fails the comparison, so such cells are dropped.
                    simOpr = id.getMccString() + id.getMncString();
                } else if (ci instanceof CellInfoNr) {
                    CellIdentityNr id = (CellIdentityNr) ((CellInfoNr) ci).getCellIdentity();
                    simOpr = id.getMccString() + id.getMncString();
                }
                if (simOpr == null || simOpr.equalsIgnoreCase(simOperator)) {
                    rc.add(ci);
                }
            }
        }
        return rc;
    }
    /**
     * Ticks once per REFRESH_INTERVAL_MS. From 30 the counter reaches 0 on the 30th tick, after 29
     * sleeps, so the first request comes about 29 seconds after start. While mRunningTest is set,
     * refreshIf() is tried every tick and throttles itself to the same 1000 ms.
     */
    private void refreshCellInfo() {
        timestampLastUpdated = 0;
        int refreshIn = REFRESH_INTERVAL_IDLE;
        while (mInitialized) {
            refreshIn--;
            if (refreshIn <= 0 || mRunningTest) {
                refreshIn = REFRESH_INTERVAL_IDLE;
                refreshIf();
            }
            SystemClock.sleep(REFRESH_INTERVAL_MS);
        }
    }
    /**
     * Lets MCC and MNC strings be concatenated without null checks. A null part contributes
     * nothing.
     */
    private String emptyIfNull(String str) {
        return str == null ? "" : str;
    }
    /**
     * Integer.MAX_VALUE is the platform's "unavailable" value, and Integer.MIN_VALUE is this
     * class's "never set" value. Both count as missing.
     */
    private boolean isUnavailable(final int value) {
        return value == Integer.MIN_VALUE || value == Integer.MAX_VALUE;
    }
    /**
     * Open interval: -95 is valid, while 0, positive values such as 85 and both sentinels are
     * rejected.
     */
    private boolean isValidSignalStrength(final int value) {
        return value < 0 && value > -200;
    }
    /**
     * Implemented by the caller of startListening(). Calls arrive from myPSL. The strength is in
     * dBm, and simIdx is mSimIdx widened to long.
     */
    public interface PhoneEventHandler {
        public void handleOnCallStart();
        public void handleOnCallEnd();
        public void onSignalStrengthChanged(int strength, long simIdx);
    }
}
