/*
 * Reads the device's connection and radio state through the Android connectivity and telephony
 * services and turns it into integer codes, display names, identifiers and short description
 * strings. Most methods fetch a system service from the supplied Context, return a neutral default
 * ("", 0, false, an empty list or an empty CellInformation) when the service or its answer is
 * missing, and often catch exceptions instead of passing them on. Codes from getNetworkType feed
 * getNetworkTypeName and isNetworkWifi, with app-defined codes 998, 999 and 1000 added to the
 * platform's own. NR non-standalone detection is done by searching the text of ServiceState for
 * fixed flag strings, and the signal readings in getCellInfo are likewise parsed out of CellInfo
 * toString text. The only shared state is the static IMEI cache.
 */
package com.jalririx.ts.core.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.CellIdentityNr;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoWcdma;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;

import com.jalririx.ts.core.Crashlytics;
import com.jalririx.ts.core.logging.Log;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

public class NetworkUtils {
    private static final String TAG = "NetworkUtils";
    /**
     * Process-wide IMEI cache filled by getImei(Context); an empty value means not yet fetched or
     * the last fetch produced nothing, so the next call queries the platform again.
     */
    private static String Imei = "";

    /**
     * App-defined code that getNetworkTypeName(Context) substitutes for LTE when isNRConnected
     * reports NR, and that getNetworkTypeName(int) maps to "NR_NSA".
     */
    public static final int NETWORK_TYPE_NR_NSA = 1000;
    /**
     * App-defined code that getNetworkType returns for a connected Wi-Fi network and that
     * getDataNetworkType returns when no telephony service exists.
     */
    private static final int NETWORK_TYPE_WIFI = 999;
    /**
     * App-defined code that getDataNetworkType returns for Wi-Fi when an "rmnet_data1" interface
     * is present; isNetworkWifi and getNetworkTypeName(int) both accept it.
     */
    private static final int NETWORK_TYPE_WIFI_EPDG = 998;

    /**
     * Pairs a family name with a numeric code as returned by getNetworkClass and
     * getMobileNetworkClass; the code is 0 for Wi-Fi and for a missing telephony service,
     * otherwise the platform network type.
     */
    public static class NetworkTypeEx {
        public String NetworkTypeS;
        public int NetworkTypeT;

        public NetworkTypeEx(String t, int i) {
            NetworkTypeS = t;
            NetworkTypeT = i;
        }
    }

    /**
     * Throwing here, and not just hiding the constructor, also blocks creation through reflection.
     */
    private NetworkUtils() {
        throw new IllegalStateException("Utility class");
    }
    /**
     * Walks every network interface and returns true at the first one whose display name contains
     * "rmnet_data1"; no match gives false, and any exception during the walk is printed, sent to
     * Crashlytics and also gives false.
     */
    public static boolean isImsRegistered() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                if (networkInterface.getDisplayName().contains("rmnet_data1")) {
                    return true;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Crashlytics.recordException(ex);
        }
        return false;
    }

    /**
     * True only for the codes 999, 998 or the platform IWLAN type; any cellular code, and 0 for no
     * connection, gives false.
     */
    public static boolean isNetworkWifi(Context cntx) {
        int netT = getNetworkType(cntx);
        if (netT == NetworkUtils.NETWORK_TYPE_WIFI ||
                netT == NetworkUtils.NETWORK_TYPE_WIFI_EPDG ||
                netT == TelephonyManager.NETWORK_TYPE_IWLAN ) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only the plain platform LTE and NR codes count; the value is logged before the test to help
     * trace connection decisions.
     */
    public static boolean isNetworkLteNr(Context cntx) {
        int netType = getNetworkType(cntx);
        Log.d("NetworkUtils", "Network Type: " + netType);
        return (netType == TelephonyManager.NETWORK_TYPE_LTE || netType == TelephonyManager.NETWORK_TYPE_NR);
    }

    /**
     * Unlike the no-argument overload, this judges registration only by the voice network type:
     * LTE or NR gives true, anything else false.
     */
    public static boolean isImsRegistered(Context cntx) {
        boolean isRegistered = false;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) cntx.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            Log.d(TAG, "Voice Network Type:" + telephonyManager.getVoiceNetworkType());

            // The voice type is queried again here rather than reusing the logged value, so each
            // call goes back to the telephony service.
            if ((telephonyManager.getVoiceNetworkType() == TelephonyManager.NETWORK_TYPE_LTE) ||
                    telephonyManager.getVoiceNetworkType() == TelephonyManager.NETWORK_TYPE_NR) {
                isRegistered = true;
            }
        } catch (Exception ex) {
            // Any failure getting the service or the voice type leaves isRegistered false and is
            // only logged.
            Log.e(TAG, "Exception while retrieving service state", ex);
        }
        return isRegistered;
    }
    /**
     * Get network connectivity status and type.
     *
     * @param cntx - Application context.
     * @return the network type code, or 0 if not connected.
     */
    //NetworkInfo.getSubtype gives cellular connection type
    public static int getNetworkType(Context cntx) {
        // 0 matches the platform's unknown network type, and is returned when the connectivity
        // service is missing, there is no active network, it is not connected, or it is neither
        // mobile nor Wi-Fi.
        int networkType = 0;
        ConnectivityManager cm = (ConnectivityManager) cntx
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info == null)
                return networkType;
            // The braceless if wraps the whole if/else-if below, so a disconnected network skips
            // both branches and keeps 0.
            if (info.isConnected())
                if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    TelephonyManager telephonyManager = (TelephonyManager) cntx
                            .getApplicationContext().getSystemService(
                                    Context.TELEPHONY_SERVICE);
                    // With the telephony service present its network type wins; only without it
                    // does the NetworkInfo subtype serve as the mobile code.
                    if (telephonyManager != null)
                        networkType = telephonyManager.getNetworkType();
                    else
                        networkType = info.getSubtype();
                } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    // Wi-Fi reports the app code 999, never 998, from this method.
                    networkType = NETWORK_TYPE_WIFI;
                }
        }
        return networkType;
    }


    /**
     * Returns the platform data network type whenever a telephony service exists; the Wi-Fi codes
     * and the interface check below are reached only when that service is missing.
     */
    public static int getDataNetworkType(Context cntx) {
        int networkType = TelephonyManager.NETWORK_TYPE_UNKNOWN;

        TelephonyManager mTelephonyManager = (TelephonyManager) cntx.getSystemService(Context.TELEPHONY_SERVICE);
        // Fallback path: the connectivity service is asked for the active network, and a missing
        // one returns the unknown type.
        if (mTelephonyManager == null) {
            ConnectivityManager connectivityManager = (ConnectivityManager)cntx.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo == null) {
                return networkType;
            }

            // A network that is not connected, or is connected but not Wi-Fi, falls through to the
            // unknown type.
            if (networkInfo.isConnected()){
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    // An up rmnet_data1 interface is taken as IMS over Wi-Fi
                    if (isImsRegistered()) {
                        return NETWORK_TYPE_WIFI_EPDG;
                    }
                    return NETWORK_TYPE_WIFI;
                }
            }
            return networkType;
        }

        // Normal path: the answer comes straight from the telephony service with no Wi-Fi or NR
        // adjustment.
        networkType = mTelephonyManager.getDataNetworkType();

        return networkType;
    }



    /**
     * Gets the network type name.
     * @param cntx Application context
     * @return the network type name
     */
    public static String getNetworkTypeName(Context cntx) {

        // Starts from getNetworkType, so Wi-Fi arrives as 999 and is named "WIFI"; with no
        // connection the code is 0 and the name is "UNKNOWN".
        int networkType = getNetworkType(cntx);
        TelephonyManager teleMgr = (TelephonyManager)cntx.getSystemService(Context.TELEPHONY_SERVICE);
        if(teleMgr != null) {
            // An LTE code is replaced by 1000 when the service state shows NR, so the name becomes
            // "NR_NSA"; other codes pass through unchanged.
            if((networkType == TelephonyManager.NETWORK_TYPE_LTE) && isNRConnected(teleMgr))
                networkType = NETWORK_TYPE_NR_NSA;
        }
        return getNetworkTypeName(networkType);
    }


    /**
     * Normalises a phone number: empty or null gives "", one leading '+' is removed, and an
     * all-digit 11-character number starting with '1' loses that digit. Example: "+15551234567"
     * becomes "15551234567" and then "5551234567", while a 12-digit number keeps all its digits.
     */
    public static String fmtMdn(String sMdn) {
        if (sMdn == null || sMdn.isEmpty())
            return "";
        // Only one '+' is removed; a lone "+" becomes "", which isNumeric rejects, so "" is
        // returned.
        if (sMdn.charAt(0) == '+')
            sMdn = sMdn.substring(1);
        // Any non-digit left, such as a dash or space, skips the shortening and returns the string
        // as it stands.
        if (StringUtils.isNumeric(sMdn)) {
            if (sMdn.length() == 11) {
                if(sMdn.charAt(0) == '1')
                    return sMdn.substring(1);
            }
        }
        return sMdn;
    }

    /**
     * Returns the line number reported by the telephony service, "" when that service is missing
     * or the call throws; the platform value itself may be null, and it is returned as is.
     */
    public static String getMdn(Context cntx) {
        String Mdn = "";
        TelephonyManager teleMgr = (TelephonyManager) cntx.getSystemService(Context.TELEPHONY_SERVICE);
        if (teleMgr != null) {
            try {
                // Exceptions here are printed but not reported to Crashlytics, unlike the
                // interface and NR checks.
                Mdn = teleMgr.getLine1Number();
            } catch (Exception th) {
                th.printStackTrace();
            }
        }
        return Mdn;
    }

    /**
     * The first non-empty IMEI is kept in the static cache, so later calls return it without
     * touching the telephony service and with no regard to the Context passed.
     */
    public static String getImei(Context cntx) {
        // An empty cache falls through, so a failed or empty earlier lookup is retried each time.
        if(!android.text.TextUtils.isEmpty(Imei))
            return Imei;

        String imei = "";
        TelephonyManager teleMgr = (TelephonyManager) cntx.getSystemService(Context.TELEPHONY_SERVICE);
        if (teleMgr != null) {
            try {
                // From API 26 getImei is used; older releases use getDeviceId.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    imei = teleMgr.getImei();
                } else {
                    imei = teleMgr.getDeviceId();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Stores even an empty result, which keeps the retry behaviour described above.
        Imei = imei;
        return imei;
    }

    /**
     * Collects one IMEI per phone slot reported by getPhoneCount, skipping empty or null ones;
     * with no telephony service the list is empty.
     */
    public static List<String> getAvailableImeis(Context cntx) {
        TelephonyManager teleMgr = (TelephonyManager) cntx.getSystemService(Context.TELEPHONY_SERVICE);
        List<String> allImeis = new ArrayList<String>();

        if (teleMgr != null) {
            try {
                // An exception on any slot ends the loop, but IMEIs already collected from earlier
                // slots are still returned.
                for (int i = 0; i < teleMgr.getPhoneCount(); i++) {
                    int slot = teleMgr.getPhoneCount();
                    String imei = "";

                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        imei = teleMgr.getImei(i);
                    } else {
                        imei = teleMgr.getDeviceId(i);
                    }

                    // TextUtils.isEmpty treats null and "" alike, so slots without an IMEI add
                    // nothing.
                    if(!android.text.TextUtils.isEmpty(imei))
                        allImeis.add(imei);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return allImeis;
    }

    /**
     * Returns only what getImei(Context) has cached; it is "" until that method has fetched a
     * non-empty value.
     */
    public static String getImei() {
        return Imei;
    }

    /**
     * Returns the subscriber ID, "" when the telephony service is missing or the call throws (the
     * exception is logged); the platform value may be null and is passed through.
     */
    public static String getImsi(Context cntx) {
        String imsi = "";
        TelephonyManager teleMgr = (TelephonyManager) cntx.getSystemService(Context.TELEPHONY_SERVICE);
        if (teleMgr != null) {
            try {
                imsi = teleMgr.getSubscriberId();
            } catch (Exception e) {
                Log.e(TAG, e);
            }
        }
        return imsi;
    }

    /**
     * Returns the operator code text from getNetworkOperator, "" when the telephony service is
     * missing.
     */
    public static String getOperator(Context cntx) {
        String operator = "";
        TelephonyManager teleMgr = (TelephonyManager) cntx.getSystemService(Context.TELEPHONY_SERVICE);
        if (teleMgr != null) {
            operator = teleMgr.getNetworkOperator();
        }
        return operator;
    }

    /**
     * Returns the platform's roaming flag for the current network; the service lookup result is
     * used directly.
     */
    public static boolean isRoaming(Context context) {
        TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        return telephonyManager.isNetworkRoaming();
    }

    /**
     * Returns the operator's display name from the telephony service, or "" when that service is
     * missing.
     */
    public static String getOperatorName(Context cntx) {
        String operator = "";
        TelephonyManager teleMgr = (TelephonyManager) cntx.getSystemService(Context.TELEPHONY_SERVICE);
        if (teleMgr != null) {
            return teleMgr.getNetworkOperatorName();
        }
        return operator;
    }

    /**
     * Gets the registered cell's information - cell ID, PCI, LAC/TAC, ARFCN,
     * operator and signal values.
     * @param context
     * @return CellInformation - Cell attributes
     */

    public static CellInformation getCellInfo(Context context) {

        Log.d(TAG, "getCellInfo() entry");

        // Fields not set below keep the values a new CellInformation starts with, and that object
        // is returned whether or not any registered cell is found.
        CellInformation cellInfo = new CellInformation();

        TelephonyManager teleMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (teleMgr != null) {
            // A null cell list, for example when the platform has no cell data, returns the blank
            // object at once.
            List<CellInfo> cellInfoList = teleMgr.getAllCellInfo();
            if(null == cellInfoList) {
                return cellInfo;
            }

            Log.d(TAG, "cellinfo list:" + cellInfoList.toString());

            // Every registered cell is used, so when several registered cells of one kind appear,
            // the later ones overwrite the earlier values. The NR block and the LTE/WCDMA/GSM/CDMA
            // chain are separate, so a registered NR cell and a registered LTE cell in the same
            // list fill both the nr fields and the LTE fields.
            for (CellInfo cellInfoItem : cellInfoList) {
                if (cellInfoItem.isRegistered()) {
                    Log.d(TAG, "getCellInfo(); cell registered");
                    // CellInfoNr exists only from API 29, so the type test is guarded by the SDK
                    // check.
                    if ( (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) && cellInfoItem instanceof CellInfoNr) {
                        Log.d(TAG, "getCellInfo(): Cell registered is Nr");
                        CellInfoNr cellInfoNr = (CellInfoNr) cellInfoItem;
                        CellIdentityNr identityNr = (CellIdentityNr) cellInfoNr.getCellIdentity();
                        // A zero identity value is skipped, leaving the field as it was, so a
                        // later cell cannot clear a value set by an earlier one.
                        if (identityNr.getNrarfcn() != 0)
                            cellInfo.nrArfcn = identityNr.getNrarfcn();
                        if (identityNr.getPci() != 0)
                            cellInfo.nrPcId = identityNr.getPci();
                        if (identityNr.getNci() != 0)
                            cellInfo.nrCellId = identityNr.getNci();

                        try {
                            Log.d("nrCellInfo.toString():",cellInfoNr.toString());
                            // NR signal values are cut out of the toString text: split on the
                            // label, take the text up to the next space, parse it. Example: "...
                            // ssRsrp = -95 ssRsrq = -11 ..." gives nrRsrp -95. A missing label
                            // makes index 1 throw, which is caught, and any value parsed before
                            // that point stays set.
                            cellInfo.nrRsrp = Integer.parseInt(cellInfoNr.toString().split("ssRsrp = ")[1].split(" ")[0]);
                            cellInfo.nrRsrq = Integer.parseInt(cellInfoNr.toString().split("ssRsrq = ")[1].split(" ")[0]);
                            cellInfo.nrSinr = Integer.parseInt(cellInfoNr.toString().split("ssSinr = ")[1].split(" ")[0]);
                            Log.d("nrRsrp:", ""+cellInfo.nrRsrp);
                            Log.d("nrRsrq:", ""+cellInfo.nrRsrq);
                            Log.d("nrSinr:", ""+cellInfo.nrSinr);
                        } catch (Exception e) {
                            Log.w(TAG, "getCellInfo(): getCellInfo Failed..." + e.getMessage() + e.getStackTrace().toString());
                        }
                    }

                    // This chain is tested for each registered cell independently of the NR block
                    // above, and only one of its branches can match a given cell.
                    if (cellInfoItem instanceof CellInfoLte) {
                        Log.d(TAG, "getCellInfo(): Cell registered is LTE");
                        CellInfoLte lteCell = (CellInfoLte) cellInfoItem;
                        if (lteCell.getCellIdentity().getCi() != 0)
                            cellInfo.cellId = lteCell.getCellIdentity()
                                    .getCi();
                        if (lteCell.getCellIdentity().getPci() != 0)
                            cellInfo.pcid = lteCell.getCellIdentity().getPci();
                        if (lteCell.getCellIdentity().getTac() != 0)
                            cellInfo.lac = lteCell.getCellIdentity().getTac();
                        if (lteCell.getCellIdentity().getEarfcn() != 0)
                            cellInfo.earfcn = lteCell.getCellIdentity().getEarfcn();

                        // The operator is set only for an MCC from 1 to 998, and is the decimal
                        // MCC followed by the decimal MNC, for example MCC 310 and MNC 260 give
                        // "310260".
                        if((lteCell.getCellIdentity().getMcc() > 0) && lteCell.getCellIdentity().getMcc() < 999) {
                            cellInfo.operator = "" +
                                    lteCell.getCellIdentity().getMcc() +
                                    lteCell.getCellIdentity().getMnc();
                        }
                        Log.i(TAG, "getCellInfo(): PLMN (Registered Cell):" + cellInfo.operator);

                        try {
                            // LTE text uses "rsrp=" with no spaces, unlike the NR labels; a parse
                            // failure leaves rsrp and rsrq as they were, and is only logged.
                            cellInfo.rsrp = Integer.parseInt(lteCell.toString().split("rsrp=")[1].split(" ")[0]);
                            cellInfo.rsrq = Integer.parseInt(lteCell.toString().split("rsrq=")[1].split(" ")[0]);
                        } catch (Exception e) {
                            Log.w(TAG, "getCellInfo(): getCellInfo Failed..." + e.getMessage() + e.getStackTrace().toString());
                        }
                    }
                    else if (cellInfoItem instanceof CellInfoWcdma) {
                        Log.d(TAG, "getCellInfo(): Cell registered is Wcdma");
                        CellInfoWcdma cellInfoWcdma = (CellInfoWcdma) cellInfoItem;
                        Log.d(TAG, "getCellInfo(): NotTested" + cellInfoWcdma.toString());
                        if (cellInfoWcdma.getCellIdentity().getCid() != 0)
                            cellInfo.cellId = cellInfoWcdma.getCellIdentity()
                                    .getCid();
                        if (cellInfoWcdma.getCellIdentity().getLac() != 0)
                            cellInfo.lac = cellInfoWcdma.getCellIdentity().getLac();
                    } else if (cellInfoItem instanceof CellInfoGsm) {
                        Log.d(TAG, "getCellInfo(): Cell registered is GSM");
                        CellInfoGsm cellInfoGsm = (CellInfoGsm) cellInfoItem;
                        Log.d(TAG, "getCellInfo(): NotTested" + cellInfoGsm.toString());
                        if (cellInfoGsm.getCellIdentity().getCid() != 0)
                            cellInfo.cellId = cellInfoGsm.getCellIdentity().getCid();
                        if (cellInfoGsm.getCellIdentity().getLac() != 0)
                            cellInfo.lac = cellInfoGsm.getCellIdentity().getLac();
                    } else if (cellInfoItem instanceof CellInfoCdma) {
                        Log.d(TAG, "getCellInfo(): Cell registered is CDMA");
                        CellInfoCdma cellInfoCdma = (CellInfoCdma) cellInfoItem;
                        Log.d(TAG, "getCellInfo(): NotTested" + cellInfoCdma.toString());
                        if (cellInfoCdma.getCellIdentity().getBasestationId() != 0)
                            cellInfo.cellId = cellInfoCdma.getCellIdentity().getBasestationId();
                        if (cellInfoCdma.getCellIdentity().getNetworkId() != 0)
                            cellInfo.lac = cellInfoCdma.getCellIdentity().getNetworkId();
                    }
                }

            }
        }

        return cellInfo;
    }

    /**
     * Builds "id:site:sector:pci" from getCellInfo, preferring NR when nrCellId is positive and
     * falling back to the LTE fields otherwise.
     */
    public static String getCellInfoDescription(Context context) {
        CellInformation cellInfo = getCellInfo(context);
        String description = "";
        // NR split: the low 4 bits are the sector and the rest the site. Example: nrCellId 1234567
        // gives 1234567 >> 4 = 77160 and 1234567 & 0xf = 7, so "1234567:77160:7:pci".
        if (cellInfo.nrCellId > 0 && cellInfo.nrCellId < Long.MAX_VALUE) {
            long enodebId = (cellInfo.nrCellId >> 4);
            long cellId = (cellInfo.nrCellId & 0xf);
            description = String.format(Locale.US, "%d:%d:%d:%d",
             cellInfo.nrCellId, enodebId, cellId,
             cellInfo.nrPcId);
        } else {
            // LTE split by 256: cellId 2565 gives site 10 and sector 5, so "2565:10:5:pci"; with
            // no LTE data the string is built from whatever values the object holds.
            int enodebId = (cellInfo.cellId / 256);
            int cellId = (cellInfo.cellId % 256);
            description = String.format(Locale.US, "%d:%d:%d:%d",
		 	     cellInfo.cellId, enodebId, cellId,
			    cellInfo.pcid);
        }
        // Cleared only after the string has been built, so the returned text keeps the values.
        cellInfo.clearInfo();
        return  description;
    }

    /**
     * Describes signal quality from getCellInfo, choosing NR values first and LTE values second,
     * or "" when neither set passes its range check.
     */
    public static String getSignalStrengthDescription(Context context) {
        String description = "";
        CellInformation cellInfo = getCellInfo(context);
        // NR is used only when RSRP lies in -156..-31 and RSRQ in -43..20, for example -95 and -11
        // give "nrRSRP:-95 nrRSRQ:-11". Failing that, LTE is used only when RSRP lies in -140..-44
        // and RSRQ in -20..-3; a value outside these ranges rejects that whole pair.
        if(cellInfo.nrRsrp >= -156 && cellInfo.nrRsrp <= -31 &&
                cellInfo.nrRsrq >= -43 && cellInfo.nrRsrq <= 20) {
            description = "nrRSRP:" + cellInfo.nrRsrp + " nrRSRQ:" + cellInfo.nrRsrq;
        } else if(cellInfo.rsrp >= -140 && cellInfo.rsrp <= -44 &&
                cellInfo.rsrq >= -20 && cellInfo.rsrq <= -3 &&
                cellInfo.rsrp != Integer.MAX_VALUE && cellInfo.rsrq != Integer.MAX_VALUE) {
            description = "RSRP:" + cellInfo.rsrp + " RSRQ:" + cellInfo.rsrq;
        }
        cellInfo.clearInfo();
        return  description;
    }

    /**
     * Display names returned by getNetworkTypeName(int); a few also serve as family names in
     * getMobileNetworkClass.
     */
    public static final String NETWORK_TYPE_UNKNOWN_STRING = "UNKNOWN";
    public static final String NETWORK_TYPE_GPRS_STRING = "GPRS";
    public static final String NETWORK_TYPE_EDGE_STRING = "EDGE";
    public static final String NETWORK_TYPE_UMTS_STRING = "UMTS";
    public static final String NETWORK_TYPE_CDMA_STRING = "CDMA";
    public static final String NETWORK_TYPE_HSDPA_STRING = "HSDPA";
    public static final String NETWORK_TYPE_HSUPA_STRING = "HSUPA";
    public static final String NETWORK_TYPE_HSPA_STRING = "HSPA";
    public static final String NETWORK_TYPE_IDEN_STRING = "iDEN";
    public static final String NETWORK_TYPE_LTE_STRING = "LTE";
    public static final String NETWORK_TYPE_EVDO_0_STRING = "CDMA - EvDo rev. 0";
    public static final String NETWORK_TYPE_EVDO_A_STRING = "CDMA - EvDo rev. A";
    public static final String NETWORK_TYPE_EVDO_B_STRING = "CDMA - EvDo rev. B";
    public static final String NETWORK_TYPE_1xRTT_STRING = "CDMA - 1xRTT";
    public static final String NETWORK_TYPE_EHRPD_STRING = "CDMA - eHRPD";
    public static final String NETWORK_TYPE_HSPAP_STRING = "HSPA+";
    public static final String NETWORK_TYPE_GSM_STRING = "GSM";
    public static final String NETWORK_TYPE_TD_SCDMA_STRING = "TD_SCDMA";
    public static final String NETWORK_TYPE_IWLAN_STRING = "IWLAN";
    public static final String NETWORK_TYPE_WIFI_EPDG_STRING = "WIFI_EPDG";
    public static final String NETWORK_TYPE_WIFI_STRING = "WIFI";
    public static final String NETWORK_TYPE_NR_NSA_STRING = "NR_NSA";
    public static final String NETWORK_TYPE_NR_SA_STRING = "NR_SA";

    //getNetworkClass
    public static NetworkTypeEx getNetworkClass(Context cntx) {
        // The connectivity service is used without a null check, unlike getNetworkType.
        ConnectivityManager connectivityManager = (ConnectivityManager) cntx.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Only the type of the active network is checked, not whether it is connected; Wi-Fi gives
        // ("WIFI", 0) and anything else, including no active network, goes to the mobile
        // classification.
        if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return new NetworkTypeEx("WIFI", 0);
        }

        return NetworkUtils.getMobileNetworkClass(cntx);
    }

    /**
     * Groups the platform network type into families: GPRS and EDGE as GSM, UMTS and the HSPA
     * variants as UMTS, CDMA, EVDO, 1xRTT and eHRPD as CDMA, LTE as LTE or NR_NSA, and NR as
     * NR_SA.
     */
    public static NetworkTypeEx getMobileNetworkClass(Context cntx) {
        TelephonyManager teleMgr = (TelephonyManager) cntx.getSystemService(Context.TELEPHONY_SERVICE);
        if (teleMgr == null)
            return new NetworkTypeEx("unknown", 0);

        // The overall network type is used here, not the data or voice type.
        int networkType = teleMgr.getNetworkType();
        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
                return new NetworkTypeEx(NETWORK_TYPE_GSM_STRING, networkType);
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return new NetworkTypeEx(NETWORK_TYPE_UMTS_STRING, networkType);
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return new NetworkTypeEx(NETWORK_TYPE_CDMA_STRING, networkType);
            case TelephonyManager.NETWORK_TYPE_LTE:
                // An LTE reading with NR in the service state gets the platform NR code, so NSA
                // and SA share that code and differ only in the name.
                if (isNRConnected(teleMgr)) {
                    networkType = TelephonyManager.NETWORK_TYPE_NR;
                    return new NetworkTypeEx(NETWORK_TYPE_NR_NSA_STRING, networkType);
                }
                return new NetworkTypeEx(NETWORK_TYPE_LTE_STRING, networkType);
            case TelephonyManager.NETWORK_TYPE_NR:
                return new NetworkTypeEx(NETWORK_TYPE_NR_SA_STRING, networkType);
        }
        // Types with no case here, such as IWLAN, GSM, TD-SCDMA or iDEN, give "unknown" (lower
        // case, unlike the constant) with the raw code kept.
        return new NetworkTypeEx("unknown", networkType);
    }

    /**
     * Maps a single code to its fine-grained name, covering platform types and the app codes 998,
     * 999 and 1000; 0 and any unlisted code give "UNKNOWN".
     */
    public static String getNetworkTypeName(int networkType) {

        String networkTypeName = NETWORK_TYPE_UNKNOWN_STRING;
        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
                networkTypeName = NETWORK_TYPE_GPRS_STRING;
                break;
            case TelephonyManager.NETWORK_TYPE_EDGE:
                networkTypeName = NETWORK_TYPE_EDGE_STRING;
                break;
            case TelephonyManager.NETWORK_TYPE_UMTS:
                networkTypeName = NETWORK_TYPE_UMTS_STRING;
                break;
            case TelephonyManager.NETWORK_TYPE_CDMA:
                networkTypeName = NETWORK_TYPE_CDMA_STRING;
                break;
            case TelephonyManager.NETWORK_TYPE_HSDPA:
                networkTypeName = NETWORK_TYPE_HSDPA_STRING;
                break;
            case TelephonyManager.NETWORK_TYPE_HSUPA:
                networkTypeName = NETWORK_TYPE_HSUPA_STRING;
                break;
            case TelephonyManager.NETWORK_TYPE_HSPA:
                networkTypeName = NETWORK_TYPE_HSPA_STRING;
                break;
            case TelephonyManager.NETWORK_TYPE_IDEN:
                networkTypeName = NETWORK_TYPE_IDEN_STRING;
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                networkTypeName = NETWORK_TYPE_EVDO_0_STRING;
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                networkTypeName = NETWORK_TYPE_EVDO_A_STRING;
                break;
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                networkTypeName = NETWORK_TYPE_1xRTT_STRING;
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                networkTypeName = NETWORK_TYPE_EVDO_B_STRING;
                break;
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                networkTypeName = NETWORK_TYPE_EHRPD_STRING;
                break;
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                networkTypeName = NETWORK_TYPE_HSPAP_STRING;
                break;
            case TelephonyManager.NETWORK_TYPE_LTE:
                networkTypeName = NETWORK_TYPE_LTE_STRING;
                break;
            case NETWORK_TYPE_NR_NSA:
                networkTypeName = NETWORK_TYPE_NR_NSA_STRING;
                break;
            case TelephonyManager.NETWORK_TYPE_NR:
                // This literal has the same text as the NR_SA constant.
                networkTypeName = "NR_SA";
                break;
            case TelephonyManager.NETWORK_TYPE_GSM:
                networkTypeName = NETWORK_TYPE_GSM_STRING;
                break;
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                networkTypeName = NETWORK_TYPE_TD_SCDMA_STRING;
                break;
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                networkTypeName = NETWORK_TYPE_IWLAN_STRING;
                break;
            case NETWORK_TYPE_WIFI_EPDG:
                networkTypeName = NETWORK_TYPE_WIFI_EPDG_STRING;
                break;
            case NETWORK_TYPE_WIFI:
                networkTypeName = NETWORK_TYPE_WIFI_STRING;
                break;
            // Unlisted codes keep the "UNKNOWN" default set before the switch.
            default:
                break;
        }

        return networkTypeName;
    }

    /**
     * Looks for the text "isNrAvailable = true" in the ServiceState description; a null state, no
     * match or an exception gives false, and exceptions are printed and sent to Crashlytics.
     */
    public static boolean isNRAvailable(TelephonyManager szMgr) {
        try {
        ServiceState curService = szMgr.getServiceState();
        if ((null != curService) && curService.toString().contains("isNrAvailable = true")) {
            return true;
        } else {
            return false;
        }
        } catch(Exception ex) {
            ex.printStackTrace();
            Crashlytics.recordException(ex);
        }
        return false;
    }

    /**
     * First requires both "isNrAvailable = true" and "isEnDcAvailable = true" in the ServiceState
     * text; otherwise it returns isNRAvailable. The result is therefore true whenever the
     * NR-available flag appears, with or without the EN-DC flag.
     */
    public static boolean isNRConnected(TelephonyManager szMgr)  {
        try {
            ServiceState curService = szMgr.getServiceState();
            String serviceState = curService.toString();
            Log.d(TAG, "Service State: " + serviceState);
            // The state text is logged before matching so the raw flags can be seen when this
            // decision needs tracing.
            if (serviceState.contains("isNrAvailable = true")
                    && serviceState.contains("isEnDcAvailable = true")) {
                return true;
            }
        } catch(Exception ex) {
            ex.printStackTrace();
            Crashlytics.recordException(ex);
        }

        // Reached when the two-flag test fails or throws, including a null ServiceState, which
        // isNRAvailable answers with false.
        return isNRAvailable(szMgr);
    }

    /**
     * True only when the string resolves to an IPv6 address; a literal is parsed directly, while a
     * host name goes through a name lookup. Any failure is printed, reported and gives false.
     */
    public static boolean isIPV6(String ip) {
        try {
            return InetAddress.getByName(ip) instanceof Inet6Address;
        } catch(Exception ex) {
            ex.printStackTrace();
            Crashlytics.recordException(ex);
        }
        return false;
    }

    /**
     * Lists the DNS server addresses of the active network as text; no connectivity service or no
     * link properties gives an empty list.
     */
    public static List<String> getNetDnsServers(Context cntx) {
        List<String> dnsServers = new ArrayList<String>();
        ConnectivityManager con = (ConnectivityManager)cntx.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(null == con){
            return dnsServers;
        }
        // The active network may be null when nothing is connected; the null check on
        // linkProperties below handles a missing answer.
        Network net = con.getActiveNetwork();
        LinkProperties linkProperties = con.getLinkProperties(net);
        if(null == linkProperties){
            return dnsServers;
        }
        List<InetAddress> inetAddresses = linkProperties.getDnsServers();
        for(InetAddress inetAddress : inetAddresses){
            // Entries whose host address text is null or empty are skipped.
            if(!android.text.TextUtils.isEmpty(inetAddress.getHostAddress()))
                dnsServers.add(inetAddress.getHostAddress());
        }
        return dnsServers;
    }

    /**
     * Splits the DNS list by address family: true keeps only dotted-quad IPv4 strings, false
     * removes them and keeps the rest. Example: one IPv4 and one IPv6 server give just the IPv4
     * one for true, and just the IPv6 one for false.
     */
    public static List<String> getNetDnsServers(Context cntx, boolean ipv4) {
        List<String> dnsSrvs = getNetDnsServers(cntx);

        if(!dnsSrvs.isEmpty()) {
            String regex = "^((25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.){3}(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)$";
            List<String> ipv4Srvs = ((List<String>)dnsSrvs)
                    .stream()
                    .filter(s -> Pattern.matches(regex, s)
                    ).collect(Collectors.toList());
            // removeAll edits the fresh ArrayList built by getNetDnsServers, so nothing outside
            // this call is changed.
            if(!ipv4) {
                dnsSrvs.removeAll(ipv4Srvs);
            } else {
                dnsSrvs = ipv4Srvs;
            }
        }
        return dnsSrvs;
    }

    /**
     * True only for an active network that reports itself connected; the connectivity service is
     * used without a null check.
     */
    public static boolean isNetworkAvailable(Context cntx) {
        ConnectivityManager cm = (ConnectivityManager) cntx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Maps an LTE EARFCN to its band number by inclusive ranges checked in rising order. Example:
     * 1300 falls in 1200..1949 and gives band 3; 66500 falls in 66436..67335 and gives band 66.
     * Negative values and values in gaps between ranges, such as 4950..5009 or 10360..35999, give
     * 0.
     */
    public static int getBand(int earfcn) {
        if(earfcn >= 0 && earfcn <= 599)
            return 1;
        else if(earfcn >= 600 && earfcn <= 1199)
            return 2;
        else if(earfcn >= 1200 && earfcn <= 1949)
            return 3;
        else if(earfcn >= 1950 && earfcn <= 2399)
            return 4;
        else if(earfcn >= 2400 && earfcn <= 2649)
            return 5;
        else if(earfcn >= 2650 && earfcn <= 2749)
            return 6;
        else if(earfcn >= 2750 && earfcn <= 3449)
            return 7;
        else if(earfcn >= 3450 && earfcn <= 3799)
            return 8;
        else if(earfcn >= 3800 && earfcn <= 4149)
            return 9;
        else if(earfcn >= 4150 && earfcn <= 4749)
            return 10;
        else if(earfcn >= 4750 && earfcn <= 4949)
            return 11;
        else if(earfcn >= 5010 && earfcn <= 5179)
            return 12;
        else if(earfcn >= 5180 && earfcn <= 5279)
            return 13;
        else if(earfcn >= 5280 && earfcn <= 5379)
            return 14;
        else if(earfcn >= 5730 && earfcn <= 5849)
            return 17;
        else if(earfcn >= 5850 && earfcn <= 5999)
            return 18;
        else if(earfcn >= 6000 && earfcn <= 6149)
            return 19;
        else if(earfcn >= 6150 && earfcn <= 6449)
            return 20;
        else if(earfcn >= 6450 && earfcn <= 6599)
            return 21;
        else if(earfcn >= 6600 && earfcn <= 7399)
            return 22;
        else if(earfcn >= 7500 && earfcn <= 7699)
            return 23;
        else if(earfcn >= 7700 && earfcn <= 8039)
            return 24;
        else if(earfcn >= 8040 && earfcn <= 8689)
            return 25;
        else if(earfcn >= 8690 && earfcn <= 9039)
            return 26;
        else if(earfcn >= 9040 && earfcn <= 9209)
            return 27;
        else if(earfcn >= 9210 && earfcn <= 9659)
            return 28;
        else if(earfcn >= 9660 && earfcn <= 9769)
            return 29;
        else if(earfcn >= 9770 && earfcn <= 9869)
            return 30;
        else if(earfcn >= 9870 && earfcn <= 9919)
            return 31;
        else if(earfcn >= 9920 && earfcn <= 10359)
            return 32;
        else if(earfcn >= 36000 && earfcn <= 36199)
            return 33;
        else if(earfcn >= 36200 && earfcn <= 36349)
            return 34;
        else if(earfcn >= 36350 && earfcn <= 36949)
            return 35;
        else if(earfcn >= 36950 && earfcn <= 37549)
            return 36;
        else if(earfcn >= 37550 && earfcn <= 37749)
            return 37;
        else if(earfcn >= 37750 && earfcn <= 38249)
            return 38;
        else if(earfcn >= 38250 && earfcn <= 38649)
            return 39;
        else if(earfcn >= 38650 && earfcn <= 39649)
            return 40;
        else if(earfcn >= 39650 && earfcn <= 41589)
            return 41;
        else if(earfcn >= 41590 && earfcn <= 43589)
            return 42;
        else if(earfcn >= 43590 && earfcn <= 45589)
            return 43;
        else if(earfcn >= 45590 && earfcn <= 46589)
            return 44;
        else if(earfcn >= 46590 && earfcn <= 46789)
            return 45;
        else if(earfcn >= 46790 && earfcn <= 54539)
            return 46;
        else if(earfcn >= 54540 && earfcn <= 55239)
            return 47;
        else if(earfcn >= 55240 && earfcn <= 56739)
            return 48;
        else if(earfcn >= 56740 && earfcn <= 58239)
            return 49;
        else if(earfcn >= 58240 && earfcn <= 59089)
            return 50;
        else if(earfcn >= 59090 && earfcn <= 59139)
            return 51;
        else if(earfcn >= 59140 && earfcn <= 60139)
            return 52;
        else if(earfcn >= 65536 && earfcn <= 66435)
            return 65;
        else if(earfcn >= 66436 && earfcn <= 67335)
            return 66;
        else if(earfcn >= 67336 && earfcn <= 67535)
            return 67;
        else if(earfcn >= 67536 && earfcn <= 67835)
            return 68;
        else if(earfcn >= 67836 && earfcn <= 68335)
            return 69;
        else if(earfcn >= 68336 && earfcn <= 68585)
            return 70;
        else if(earfcn >= 68586 && earfcn <= 68935)
            return 71;
        else if(earfcn >= 68936 && earfcn <= 68985)
            return 72;
        else if(earfcn >= 68986 && earfcn <= 69035)
            return 73;
        else if(earfcn >= 69036 && earfcn <= 69465)
            return 74;
        else if(earfcn >= 69466 && earfcn <= 70315)
            return 75;
        else if(earfcn >= 70316 && earfcn <= 70365)
            return 76;
        else if(earfcn >= 70366 && earfcn <= 70545)
            return 85;
        else if(earfcn >= 255144 && earfcn <= 256143)
            return 252;
        else if(earfcn >= 260894 && earfcn <= 262143)
            return 255;
        else
            return 0;

    }


}
