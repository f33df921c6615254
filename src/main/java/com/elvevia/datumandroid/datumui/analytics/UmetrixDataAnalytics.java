/*
 * Wraps Firebase Analytics behind a lazily created singleton and a stored consent option. The
 * constructor reads the option from UserSettings and turns collection on unless the user opted
 * out. trackScreen and trackEvent check the same option before logging, and setUserSetting changes
 * it, updates Firebase and saves it. The first getInstance call must pass a Context: with null the
 * singleton has no Firebase object and every later call on it logs nothing.
 */
package com.elvevia.datumandroid.datumui.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.elvevia.datumandroid.global.UserSettings;

public class UmetrixDataAnalytics {
    private static UmetrixDataAnalytics instance;
    private FirebaseAnalytics mFirebaseAnalytics;
    private final String USER_SETTING_ANALYTICS = "GoogleAnalyticsOption";
    /**
     * Holds one of the OPTION_ constants; OPTION_UNKNOWN acts like opt-in, since only
     * OPTION_OPT_OUT disables collection.
     */
    private int mOption;
    private boolean disableScreenTracking;

    // screen names
    public static final String SN_START_TESTING = "scrStartTesting";
    public static final String SN_TEST_CONFIG = "scrTestConfiguration";
    public static final String SN_IN_TEST = "scrInTest";
    public static final String SN_TEST_RESULTS = "scrTestResults";
    public static final String SN_SETTINGS = "scrSettings";
    public static final String SN_RESULT_DETAIL = "scrResultDetails";

    // event name
    public static final String EA_RUN_TEST = "actRunTest";
    public static final String EA_APP_STARTUP = "actStartup";
    public static final String EA_LOGIN = "actLogin";
    public static final String EA_LOGOUT = "actLogout";
    public static final String EA_POLLING = "actPolling";

    // Event parameters
    public static final String EP_APP_VER = "prmAppVersion";
    public static final String EP_OS_VER = "prmOsVersion";
    public static final String EP_MANUFACTURER = "prmManufacturer";
    public static final String EP_MODEL = "prmModel";
    public static final String EP_MODE = "prmMode";
    public static final String EP_TASKS = "prmTasks";
    public static final String EP_CYCLES = "prmCycles";

    // option
    public static final int OPTION_UNKNOWN = 0;
    public static final int OPTION_OPT_OUT = 1;
    public static final int OPTION_OPT_IN = 2;

    public static UmetrixDataAnalytics getInstance(Context context) {
        // Only the first call's context is used; later calls return the same object whatever they
        // pass.
        if (instance == null) {
            instance = new UmetrixDataAnalytics(context);
        }
        return instance;
    }

    public UmetrixDataAnalytics(Context context) {
        if (context == null) {
            return;
        }
        // --- load stored settings
        mOption = loadUserSetting();
        // --- mFirebaseAnalytics
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(mOption != OPTION_OPT_OUT);
    }

    public void setDisableScreenTracking(boolean value) {
        disableScreenTracking = value;
    }

    public void trackScreen(Activity activity, String screenName) {
        // Screen tracking can be switched off on its own while events keep being logged.
        if (disableScreenTracking) {
            return;
        }
        if (mFirebaseAnalytics != null && mOption != OPTION_OPT_OUT) {
            // Calls on the Firebase object are serialized by locking on it.
            synchronized (mFirebaseAnalytics) {
                mFirebaseAnalytics.setCurrentScreen(activity, screenName, null);
            }
        }
    }

    public void trackEvent(String event) {
        trackEvent(event, new Bundle());
    }

    public void trackEvent(String event, Bundle params) {
        if (mFirebaseAnalytics != null && mOption != OPTION_OPT_OUT) {
            synchronized (mFirebaseAnalytics) {
                mFirebaseAnalytics.logEvent(event, params);
            }
        }
    }

    public void resetAnalyticsData() {
        if (mFirebaseAnalytics == null) {
            return;
        }
        synchronized (mFirebaseAnalytics) {
            // Runs whatever the stored option is, as long as Firebase was set up.
            mFirebaseAnalytics.resetAnalyticsData();
        }
    }

    private int loadUserSetting() {
        int option = OPTION_UNKNOWN;
        String value = UserSettings.getInstance().getStringProperty(USER_SETTING_ANALYTICS, null);
        // The stored string is the option number written by setUserSetting, for example "1" for
        // opt-out; a missing or empty value leaves OPTION_UNKNOWN, and a non-numeric one makes
        // parseInt throw.
        if (value != null && !value.isEmpty()) {
            option = Integer.parseInt(value);
        }
        return option;
    }

    public int getUserSetting() {
        return mOption;
    }

    public void setUserSetting(int option) {
        // An unchanged option skips both the Firebase call and the settings write.
        if (mOption == option) {
            return;
        }
        mOption = option;
        if (mFirebaseAnalytics != null) {
            mFirebaseAnalytics.setAnalyticsCollectionEnabled(option != OPTION_OPT_OUT);
        }
        UserSettings.getInstance().setUserSetting(USER_SETTING_ANALYTICS, option + "");
        UserSettings.getInstance().saveProperties();
    }
}
