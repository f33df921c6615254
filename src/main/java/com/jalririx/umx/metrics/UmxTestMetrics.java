/*
 * Keeps one process-wide instance that tracks the active SIM subscriptions and holds a
 * UmxTelephonyManager per subscription, along with Wi-Fi and connectivity wrappers. init() must
 * run before the other methods, because it creates the wrappers, builds the telephony managers and
 * registers for subscription changes. doInitSubscriptions() always runs on the main thread and
 * picks a primary and a secondary manager, which are the same object when only one subscription is
 * used. verifySimStates() then orders them so the default-voice subscription comes first.
 * Subscription changes that arrive while a test is running are only flagged, and they are applied
 * once setRunningTest(false) is called.
 */
package com.jalririx.umx.metrics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.util.List;

public class UmxTestMetrics extends SubscriptionManager.OnSubscriptionsChangedListener {
    /**
     * The instance is created lazily on the first getInstance() call.
     */
    private static UmxTestMetrics instance;

    public static UmxTestMetrics getInstance() {
        if (instance == null) {
            instance = new UmxTestMetrics();
        }
        return instance;
    }

    private boolean mRunningTest;
    /**
     * Set when a change arrives during a test, and cleared at the start of every
     * doInitSubscriptions() run.
     */
    private boolean mSubscriptionChangedDuringTest;
    private final String LOGTAG = "UmxTestMetrics";
    private final String permission = "android.permission.READ_PHONE_STATE";

    private boolean mEnableDualSupport;
    private Context mContext;
    private UmxWifiManager mUmxWifiManager;
    private UmxConnectivityManager mUmxConnectivityManager;
    private UmxTelephonyManager mPrimaryTelephonyManager;
    private UmxTelephonyManager mSecondaryTelephonyManager;

    private boolean mDualSimActive;
    private SubscriptionManager mSubscriptionManager;

    public UmxTestMetrics() {
    }

    /**
     * Turns true once verifySimStates() has run, which on a background caller happens only after
     * the queued main-thread task has executed.
     */
    public boolean isInitialized() {
        return _first != null;
    }

    /**
     * Dual-SIM handling is enabled only on API 30 (R) and later, and on those versions the
     * listener is called back through the main executor.
     */
    public void init(Context parent) {
        mContext = parent;

        mEnableDualSupport = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
        mSubscriptionManager = (SubscriptionManager) mContext.getSystemService(
                Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        mUmxConnectivityManager = new UmxConnectivityManager(mContext);
        mUmxWifiManager = new UmxWifiManager(mContext);
        initSubscriptions();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            mSubscriptionManager.addOnSubscriptionsChangedListener(mContext.getMainExecutor(), this);
        } else {
            mSubscriptionManager.addOnSubscriptionsChangedListener(this);
        }
    }

    /**
     * Starting a test re-reads the subscriptions first, and ending one re-reads them only if a
     * change was deferred. Off the main thread the re-read is only queued, so the calls below
     * reach the managers that exist at that moment. The secondary manager is called separately
     * only when it is a different object, so a shared manager is not called twice.
     */
    public void setRunningTest(boolean runningTest) {
        mRunningTest = runningTest;
        if (runningTest) {
            initSubscriptions();
        }
        mPrimaryTelephonyManager.setRunningTest(runningTest);
        if (mSecondaryTelephonyManager != mPrimaryTelephonyManager) {
            mSecondaryTelephonyManager.setRunningTest(runningTest);
        }
        if (!runningTest && mSubscriptionChangedDuringTest) {
            initSubscriptions();
        }
    }

    public void initSubscriptions() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            doInitSubscriptions();
        } else {
            ContextCompat.getMainExecutor(mContext).execute(() -> { doInitSubscriptions(); });
        }
    }


    @SuppressLint({"SwitchIntDef", "MissingPermission"})
    private void doInitSubscriptions() {
        mSubscriptionChangedDuringTest = false;
        int primaryDataId, firstDataSlotIndex, secondDataId, secondSlotIndex;
        List<SubscriptionInfo> subscriptionInfoList = null;
        // Without READ_PHONE_STATE, or if the call throws anything, the list stays null and the
        // fallback branch below is used.
        try {
            if (hasPermission(permission)) {
                subscriptionInfoList = mSubscriptionManager.getActiveSubscriptionInfoList();
            }
        } catch (Throwable ex) {
            // ignored, the default subscriptions are used instead
        }
        boolean hasValidDualSim = false;

        // Falls back to the default voice id and the default or active data id, both in slot 0.
        // For example, voice 1 and data 2 give two managers, while equal ids give one shared
        // manager.
        if (subscriptionInfoList == null || subscriptionInfoList.isEmpty()) {
            primaryDataId = getActiveVoiceSubscriptionId();
            firstDataSlotIndex = 0;
            secondDataId = getActiveDataSubscriptionId();
            secondSlotIndex = 0;
        } else {
            // Dual mode needs dual support and more than one active subscription, and even then
            // only the first two list entries are used.
            hasValidDualSim = mEnableDualSupport && subscriptionInfoList.size() > 1;
            primaryDataId = subscriptionInfoList.get(0).getSubscriptionId();
            secondDataId = hasValidDualSim ? subscriptionInfoList.get(1).getSubscriptionId() : primaryDataId;
            firstDataSlotIndex = subscriptionInfoList.get(0).getSimSlotIndex();
            secondSlotIndex = hasValidDualSim ? subscriptionInfoList.get(1).getSimSlotIndex() : firstDataSlotIndex;
        }
        // When the ids have not changed, the existing managers are kept, but the voice and data
        // roles may have moved, so the ordering is recomputed.
        if (mPrimaryTelephonyManager != null && mPrimaryTelephonyManager.getSubscriptionId() == primaryDataId
                && mSecondaryTelephonyManager != null && mSecondaryTelephonyManager.getSubscriptionId() == secondDataId) {
            //no changes
            verifySimStates();
            return;
        }
        // A shared manager is deinitialized only once because of the identity check below.
        if (mPrimaryTelephonyManager != null) {
            mPrimaryTelephonyManager.deinitialize();
        }
        if (mSecondaryTelephonyManager != null && mSecondaryTelephonyManager != mPrimaryTelephonyManager) {
            mSecondaryTelephonyManager.deinitialize();
        }

        TelephonyManager defaultTelephonyManager =
                (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);

        mPrimaryTelephonyManager = new UmxTelephonyManager(
                defaultTelephonyManager.createForSubscriptionId(primaryDataId), mContext, firstDataSlotIndex);
        mPrimaryTelephonyManager.initialize();
        // Equal ids share one instance, and verifySimStates() and setRunningTest() rely on that
        // reference equality.
        if (primaryDataId != secondDataId) {
            mSecondaryTelephonyManager = new UmxTelephonyManager(
                    defaultTelephonyManager.createForSubscriptionId(secondDataId), mContext, secondSlotIndex);
            mSecondaryTelephonyManager.initialize();
        } else {
            mSecondaryTelephonyManager = mPrimaryTelephonyManager;
        }
        verifySimStates();
    }

    /**
     * A single manager fills both slots with sim index 0 and the row is not dual. Otherwise the
     * manager holding the default voice subscription (role 1 or 3) goes first, so a data-only
     * primary (role 2) puts the secondary first.
     */
    private void verifySimStates() {
        mDualSimActive = false;
        if (mPrimaryTelephonyManager == mSecondaryTelephonyManager) {
            _first = mPrimaryTelephonyManager;
            _second = mPrimaryTelephonyManager;
            _first.setSimIdx(0);
            return;
        }
        //let's put active voice as first
        mDualSimActive = true;
        int role = findSubscriptionRole(mPrimaryTelephonyManager);
        if (role == ROLE_VOICE || role == ROLE_BOTH) {
            _first = mPrimaryTelephonyManager;
            _second = mSecondaryTelephonyManager;
        } else {
            _first = mSecondaryTelephonyManager;
            _second = mPrimaryTelephonyManager;
        }
        _first.setSimIdx(0);
        _second.setSimIdx(1);
    }

    @Override
    public void onSubscriptionsChanged() {
        Log.i(LOGTAG, "onSubscriptionsChanged");
        if (mRunningTest) {
            mSubscriptionChangedDuringTest = true;
        } else {
            initSubscriptions();
        }
    }

    /**
     * Without dual support this always returns the primary. Otherwise it picks the secondary
     * whenever the active data id differs from the primary, even if it matches neither.
     */
    private UmxTelephonyManager findDataTelephonyManager() {
        if (!mEnableDualSupport) {
            return mPrimaryTelephonyManager;
        }
        int activeDataId = getActiveDataSubscriptionId();
        if (activeDataId == mPrimaryTelephonyManager.getSubscriptionId()) {
            return mPrimaryTelephonyManager;
        } else {
            return mSecondaryTelephonyManager;
        }
    }

    //subscription roles, 1 = voice, 2 = data, 3 = both
    private int findSubscriptionRole(UmxTelephonyManager telephonyManager) {
        // The role adds up bits, so a subscription that is both the default voice and the active
        // data one gives 1 + 2 = 3, the same as ROLE_BOTH.
        int role = ROLE_NONE;
        if (getActiveVoiceSubscriptionId() == telephonyManager.getSubscriptionId()) {
            role += ROLE_VOICE;
        }
        if (getActiveDataSubscriptionId() == telephonyManager.getSubscriptionId()) {
            role += ROLE_DATA;
        }
        return role;
    }

    private int getActiveVoiceSubscriptionId() {
        return SubscriptionManager.getDefaultVoiceSubscriptionId();
    }

    @SuppressLint("NewApi")
    private int getActiveDataSubscriptionId() {
        // The active data subscription is preferred, with the default data id used when it is
        // invalid or dual support is off.
        if (mEnableDualSupport) {
            int id = SubscriptionManager.getActiveDataSubscriptionId();
            if (id != SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
                return id;
            }
        }
        return SubscriptionManager.getDefaultDataSubscriptionId();
    }

    /**
     * Assigned only in verifySimStates(), and null until the first subscription init has run.
     */
    private UmxTelephonyManager _first;
    private UmxTelephonyManager _second;

    // dual support
    private int findFirstSubscriptionRole() {
        return findSubscriptionRole(_first);
    }

    private int findSecondSubscriptionRole() {
        // With a single manager the second slot reports no role, so the same subscription is not
        // counted twice.
        if (_second == _first) {
            return ROLE_NONE;
        }
        return findSubscriptionRole(_second);
    }

    private final int ROLE_NONE = 0;

    private final int ROLE_VOICE = 1;
    private final int ROLE_DATA = 2;
    private final int ROLE_BOTH = ROLE_VOICE | ROLE_DATA;

    /**
     * The static accessors go through getInstance(), so before init() they return false or null
     * values instead of failing.
     */
    public static boolean isDualSim() {
        return getInstance().mDualSimActive;
    }

    public static UmxTelephonyManager voiceTelephonyManager() {
        return getInstance()._first;
    }

    /**
     * The data manager is looked up again on each call, so a change of data SIM shows up at once.
     */
    public static UmxTelephonyManager dataTelephonyManager() {
        return getInstance().findDataTelephonyManager();
    }
    public static UmxTelephonyManager firstTelephonyManager() {
        return getInstance()._first;
    }

    public static UmxTelephonyManager secondTelephonyManager() {
        return getInstance()._second;
    }

    public static int firstSubscriptionRole() {
        return getInstance().findFirstSubscriptionRole();
    }

    public static int secondSubscriptionRole() {
        return getInstance().findSecondSubscriptionRole();
    }

    public static UmxWifiManager getUmxWifiManager() {
        return getInstance().mUmxWifiManager;
    }

    public static UmxConnectivityManager umxConnectivityManager() {
        return getInstance().mUmxConnectivityManager;
    }

    /**
     * For mobile, the subtype is replaced with the data SIM's RAT, and the result prefers the
     * subtype name, then the type name, then "-".
     */
    public String getDataRAT() {
        UmxConnectivityManager.UmxNetworkInfo info = mUmxConnectivityManager.getActiveNetworkInfo();
        if (info.isMobile()) {
            UmxTelephonyManager telephonyManager = findDataTelephonyManager();
            info.setSubtype(telephonyManager.getPhoneRAT());
        }
        String displayableRAT = info.getTypeName();
        String s = info.getSubtypeName();
        if (!TextUtils.isEmpty(s)) {
            displayableRAT = s;
        } else if (TextUtils.isEmpty(displayableRAT)) {
            displayableRAT = "-";
        }
        return displayableRAT;
    }

    /**
     * Unlike getDataRAT() there is no "-" fallback here, so either entry may come back empty or
     * null as the network info reports it. Wi-Fi subtypes come from the Wi-Fi wrapper.
     */
    public String[] getDataConnectionTypes() {
        UmxConnectivityManager.UmxNetworkInfo info = mUmxConnectivityManager.getActiveNetworkInfo();
        if (info.isMobile()) {
            UmxTelephonyManager telephonyManager = findDataTelephonyManager();
            info.setSubtype(telephonyManager.getPhoneRAT());
        } else if (info.isWiFi()) {
            info.setSubtype(mUmxWifiManager.getConnectionType());
        }
        String[] connectionType = new String[] {
                info.getTypeName(),
                info.getSubtypeName(),
        };
        return connectionType;
    }
    /**
     * Returns 0 when the active network is neither Wi-Fi nor mobile.
     */
    public int getDataNetworkRssi() {
        UmxConnectivityManager.UmxNetworkInfo info = mUmxConnectivityManager.getActiveNetworkInfo();
        int rssi = 0;
        if (info.isWiFi()) {
            rssi = mUmxWifiManager.getRssi();
        } else if (info.isMobile()) {
            UmxTelephonyManager telephonyManager = findDataTelephonyManager();
            rssi = telephonyManager.getDataNetworkRssi();
        }
        return rssi;
    }


    /**
     * The check is made against the application context.
     */
    private boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(mContext.getApplicationContext(),
                permission) == PackageManager.PERMISSION_GRANTED;
    }
}
