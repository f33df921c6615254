/*
 * Application singleton that sets up process-wide state at startup and tears it down in
 * onTerminate. onCreate runs in a fixed order: lifecycle callbacks, Dagger injection, an RxJava
 * error handler, loading of stored settings, logging and analytics, data model loading, and
 * binding of the task runner service. It then reads buffer sizes from umetrix.ini and, on Android
 * 8.0 or later, registers the SMS-trigger and shutdown receivers. Static fields hold the launch
 * mode, title, start time, debug flags and foreground state, so other code reads them without an
 * instance. Helpers copy String and Boolean values between a Bundle and a private
 * SharedPreferences file, and turn a path into a shareable Uri.
 */
package com.elvevia.datumandroid;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.elvevia.datumandroid.datumsmshandler.DatumSmsReceiver;
import com.elvevia.datumandroid.datumui.analytics.UmetrixDataAnalytics;
import com.elvevia.datumandroid.di.component.AppComponent;
import com.elvevia.datumandroid.di.component.DaggerAppComponent;
import com.elvevia.datumandroid.global.ActivationCredentials;
import com.elvevia.datumandroid.global.ActivationSettings;
import com.elvevia.datumandroid.global.Constants;
import com.elvevia.datumandroid.global.DataModel;
import com.elvevia.datumandroid.global.TaskResultTracker;
import com.elvevia.datumandroid.global.UmxRuntime;
import com.elvevia.datumandroid.global.UserLevel;
import com.elvevia.datumandroid.global.UserSettings;
import com.elvevia.datumandroid.tasks.services.FragmentCompatibleTaskRunnerService;
import com.elvevia.datumandroid.utils.ApplicationEventLogger;
import com.elvevia.datumandroid.utils.LocationUtils;
import com.elvevia.datumandroid.utils.MathUtil;
import com.elvevia.datumandroid.utils.PermissionUtil;
import com.jalririx.call_test.umx.CallManager;
import com.jalririx.ts.speed_test.SpeedTestUtils;
import com.jalririx.umx.metrics.UmxTestMetrics;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class DatumAndroidApplication extends Application implements HasAndroidInjector
{
    /**
     * Launch mode names; isUnmannedMode and isVtaMode compare against them ignoring case.
     */
    public static final String LAUNCH_MODE_UNMANNED = "Unmanned";

    public static final String LAUNCH_MODE_VTA = "VTA";
    public static final String LAUNCH_MODE_NORMAL = "Normal";
    public static final String LAUNCH_MODE_AUTOMATION = "Automation";
    public static final String LAUNCH_MODE_AUTO = "Auto";
    public static final String LAUNCH_MODE_TBD = "TBD";

    /**
     * Shared across the process; it stays TBD until setLaunchMode is called.
     */
    private static String launchMode = LAUNCH_MODE_TBD;

    private String LOGTAG = "DatumAndroidApplication";
    /**
     * Set in onCreate, first to a fallback and then to the installed package's versionName when
     * the lookup succeeds.
     */
    public String versionName = "";
    @Inject
    DispatchingAndroidInjector<Object> androidInjector;

    private AppComponent appComponent;

    /**
     * Built in onCreate as the app name plus " v" and the version, or only the app name when the
     * package lookup fails.
     */
    public static String DATUM_TITLE = "";

    /**
     * Wall-clock time in milliseconds, recorded once in onCreate.
     */
    public static long applicationStartTime = 0;

    /**
     * Set by initiateCriticalServices; shutdownCriticalServices passes this same intent to
     * stopService.
     */
    public static Intent taskRunnerServiceIntent;

    /**
     * Set in onCreate from whether the package manager reports the telephony feature, and to true
     * on versions before ECLAIR.
     */
    public static boolean hasCallPermission = false;

    // Debug flags, set from the debug options dialog; all off by default.
    public static boolean allowFlash = false;
    public static boolean alwaysFailActivation = false;
    public static boolean alwaysFailGetLine1Number = false;
    public static boolean alwaysFailMediaServer = false;
    public static boolean alwaysFailProjects = false;
    public static boolean alwaysFailRegistration = false;
    public static boolean alwaysFailTestSet = false;
    public static boolean debug_ntpAlwaysFails = false;
    public static boolean enableDebugPopup = false;
    public static boolean fakeWifi = false;
    public static boolean forceExpirationDate = false;
    public static boolean shortExpirationGracePeriod = false;
    public static boolean showConfig = false;
    public static boolean startTestGoesToConfigTest = false;
    public static boolean useNewConfigTest = false;

    /**
     * Assigned in onCreate after injection and speed test setup, so getInstance returns null
     * before that point.
     */
    private static DatumAndroidApplication mInstance;

    /**
     * Both receivers are created and registered only on Android 8.0 or later, so otherwise they
     * stay null; onTerminate unregisters them only when they are non-null.
     */
    private DatumSmsReceiver mDatumSmsReceiver;
    private BootUpReceiver mBootUpReceiver;

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    public static DatumAndroidApplication getInstance() {
        return mInstance;
    }

    /**
     * Null or empty input becomes Normal, so setLaunchMode("") leaves Normal rather than TBD; any
     * other string is stored unchanged, with its case kept.
     */
    public static void setLaunchMode(String launchMode) {
        if ( launchMode == null || launchMode.isEmpty())
        {
            launchMode = LAUNCH_MODE_NORMAL;
        }

        DatumAndroidApplication.launchMode = launchMode;
    }

    public static String getLaunchMode() {
        return DatumAndroidApplication.launchMode;
    }

    /**
     * VTA counts as unmanned: a stored mode of "vta" makes both this method and isVtaMode return
     * true.
     */
    public static boolean isUnmannedMode() {
        return isVtaMode() || DatumAndroidApplication.LAUNCH_MODE_UNMANNED.equalsIgnoreCase(DatumAndroidApplication.launchMode);
    }

    public static boolean isVtaMode() {
        return DatumAndroidApplication.LAUNCH_MODE_VTA.equalsIgnoreCase(DatumAndroidApplication.launchMode);
    }

    @Override
    public void onLowMemory()
    {
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered first so that the foreground flag follows every activity from the start.
        registerActivityLifecycleCallbacks(new UmxActivityLifecycleCallbacks());

        // Builds the dependency graph; inject fills the androidInjector field that
        // androidInjector() returns.
        appComponent = DaggerAppComponent.builder()
                .application(this)
                .build();
        if (appComponent != null)
        {
            appComponent.inject(this);
        }

        // RxJava raises UndeliverableException when an error has no subscriber left to receive it,
        // and this handler only logs it. Any other error goes to the current thread's uncaught
        // exception handler, if the thread returns one.
        RxJavaPlugins.setErrorHandler(throwable -> {
            if (throwable instanceof UndeliverableException) {
                Log.w("UndeliverableException", throwable.getMessage());
            } else {
                Thread thread = Thread.currentThread();
                Thread.UncaughtExceptionHandler uncaughtExceptionHandler = thread.getUncaughtExceptionHandler();
                if ( uncaughtExceptionHandler != null)
                {
                    uncaughtExceptionHandler.uncaughtException(thread, throwable);
                }
            }
        });

        SpeedTestUtils.init(this);
        mInstance = this;
        applicationStartTime = System.currentTimeMillis();

        // Stored credentials, activation data and user settings are loaded before anything reads
        // them; loadConfigurations below depends on UserSettings being loaded.
        ActivationCredentials.getInstance().loadProperties();
        ActivationSettings.getInstance().loadProperties();
        UserSettings.getInstance().loadProperties();
        UserLevel.updateUserLevel();
        // The first call passes the application context; the calls after it pass null.
        ApplicationEventLogger.getInstance(this.getApplicationContext());
        ApplicationEventLogger.getInstance(null).clearLogBuffer();

        ApplicationEventLogger.getInstance(null).deleteExcessLogs();

        ApplicationEventLogger.getInstance(null).startLogging();

        // Fallback version, kept when the package lookup below throws.
        versionName = "2.0.0";

        //Code for retrieving the appName from strings
        String appName = super.getString(com.elvevia.datumcommon.R.string.app_name);

        // For example, app name "X" with version "2.0.0" gives the title "X Lite v2.0.0" when this
        // is not the full version.
        if (!PermissionUtil.isFullVersion())
        {
            appName += " Lite";
        }

        DataModel.appName = appName;
        try
        {
            PackageInfo info = getPackageManager().getPackageInfo("com.elvevia.datumandroid", 0);
            versionName = info.versionName;

            DATUM_TITLE = appName + " v" + versionName;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
            DATUM_TITLE = appName;
        }

        // ECLAIR is API level 5; older versions skip the feature check and assume telephony.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR)
            hasCallPermission = getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
        else
            hasCallPermission = true;

        Log.w(LOGTAG, "<start session log>");
        Log.w(LOGTAG, "*******************************************************");
        Log.w(LOGTAG, "App Version: " + versionName);
        Log.w(LOGTAG, "Device Manufacturer: " + Build.MANUFACTURER);
        Log.w(LOGTAG, "Device Model: " + Build.MODEL);
        Log.w(LOGTAG, "Device Version: " + Build.VERSION.RELEASE);
        Log.w(LOGTAG, "*******************************************************");

        DataModel.appVersion = versionName;

        // Startup analytics event carrying the app version and device details.
        Bundle dimensions = new Bundle();
        dimensions.putString("prmAppVersion", versionName);
        dimensions.putString("prmManufacturer", Build.MANUFACTURER);
        dimensions.putString("prmModel", Build.MODEL);
        dimensions.putString("prmOsVersion", Build.VERSION.RELEASE);
        UmetrixDataAnalytics.getInstance(this).trackEvent("actStartup", dimensions);

        // Order matters here: the data model loads before the service is bound, and
        // loadConfigurations runs only after UserSettings was loaded above.
        initializeUtils();
        initiateCriticalServices();

        loadConfigurations();

        // configure native dialer
        CallManager.getInstance().loadNativeDialerConfig(getExternalFilesDir(null) + File.separator + "mta.ini");

        // Register broadcast receiver for rttm ui
        registerRttmBroadcastReceivers();
        TaskResultTracker.getInstance().setContext(this);

        // If Android version is Android 8.0 or higher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            // register broadcast receiver to handle intents that start a test automatically
            mDatumSmsReceiver = new DatumSmsReceiver();
            // Only these two actions reach DatumSmsReceiver through this registration.
            final IntentFilter smsFilter = new IntentFilter();
            smsFilter.addAction("com.elvevia.datumandroid.AUTO");
            smsFilter.addAction("action_handle_sms_trigger");
            getApplicationContext().registerReceiver(mDatumSmsReceiver, smsFilter);

            // Register broadcast receiver to handle intent received when this device is going to be shutdown.
            mBootUpReceiver = new BootUpReceiver();
            // Shutdown and quick power-off broadcasts go to BootUpReceiver, which then stores the
            // autoPolling setting.
            final IntentFilter bootToShutdownfilter = new IntentFilter();
            bootToShutdownfilter.addAction(Intent.ACTION_SHUTDOWN);
            bootToShutdownfilter.addAction("android.intent.action.QUICKBOOT_POWEROFF");
            getApplicationContext().registerReceiver(mBootUpReceiver, bootToShutdownfilter);
        }
    }

    /**
     * Saves the data model before the service is unbound and the model is cleaned up, and stops
     * the event logger only after the end-of-session line is written.
     */
    @Override
    public void onTerminate()
    {
        Log.d(LOGTAG, "onTerminate()");

        DataModel.getInstance().saveAll();

        this.unregisterRttmBroadcastReceivers();
        shutdownCriticalServices();
        DataModel.cleanupModel();

        Log.w(LOGTAG, "<end session log>");

        ApplicationEventLogger.getInstance(null).stopLogging();

        if (mDatumSmsReceiver != null)
        {
            getApplicationContext().unregisterReceiver(mDatumSmsReceiver);
            mDatumSmsReceiver = null;
        }
        if (mBootUpReceiver != null)
        {
            getApplicationContext().unregisterReceiver(mBootUpReceiver);
            mBootUpReceiver = null;
        }

        super.onTerminate();
    }

    /**
     * Starts location tracking, then initialises the data model with this context before loadAll
     * reads into it, then initialises test metrics.
     */
    private void initializeUtils() {
        LocationUtils.initializeLocationTracker(true);
        DataModel.initializeDataModel(this);
        DataModel.getInstance().loadAll();
        UmxTestMetrics.getInstance().init(this);
    }

    /**
     * BIND_AUTO_CREATE creates the service if it is not running. The connection callbacks do
     * nothing, so the binding only starts the service and keeps it alive while bound.
     */
    public void initiateCriticalServices()
    {
        // init task runner service.
        taskRunnerServiceIntent = new Intent("FC_TASKRUNNER_SERVICE");
        taskRunnerServiceIntent.setClass(this, FragmentCompatibleTaskRunnerService.class);
        this.bindService(taskRunnerServiceIntent, mTaskRunnerServiceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Reads optional key=value lines from umetrix.ini in the app's external files directory. It
     * then sets the live buffer sizes in Constants from UserSettings, which is given the
     * ini-derived value for each size.
     */
    private void loadConfigurations()
    {
        // Parsing umetrix.ini
        File uinitFile = new File(getExternalFilesDir(null), "umetrix.ini");
        if (uinitFile.exists())
        {
            try
            {
                InputStream inputStream;
                BufferedReader reader;
                inputStream = new FileInputStream(uinitFile);
                reader = new BufferedReader(new InputStreamReader(inputStream));
                for (String line = reader.readLine(); line != null; line = reader.readLine())
                {
                    // Comment lines start with '#'. A line with no '=', or with '=' as its first
                    // character, has no key and is skipped.
                    if ( line.startsWith("#")) continue;
                    int pos = line.indexOf("=");
                    if ( pos <= 0)
                    {
                        continue;
                    }
                    String key = line.substring(0, pos).trim();
                    // The value is lowercased and trimmed, so "2MB" and " 2mb " both read as
                    // "2mb"; surrounding double quotes are then removed.
                    String value = line.substring(pos+1).toLowerCase().trim();
                    if ( value.startsWith("\"") && value.endsWith("\""))
                    {
                        value = value.substring(1, value.length() - 1);
                    }

                    // forceHttpAccess can only switch HTTP forcing on; any other value leaves the
                    // option as it was, and the line never counts as a buffer size.
                    if ( key.equalsIgnoreCase("forceHttpAccess"))
                    {
                        if ( "true".equalsIgnoreCase(value) || "yes".equalsIgnoreCase(value))
                        {
                            UmxRuntime.httpAccessOption = UmxRuntime.OPTION_FORCE_ALL_HTTP;
                        }

                        continue;
                    }

                    // A suffix scales the number: "2mb" gives 2 * 1048576 = 2097152 and "64kb"
                    // gives 64 * 1024 = 65536; a bare number is taken as bytes.
                    int requestedBufferSize = 0;
                    if ( value.endsWith("mb") && value.length() > 2)
                    {
                        requestedBufferSize = 1048576 * MathUtil.parseIntValue(value.substring(0, value.length() - 2), 0);
                    }
                    else if ( value.endsWith("kb") && value.length() > 2)
                    {
                        requestedBufferSize = 1024 * MathUtil.parseIntValue(value.substring(0, value.length() - 2), 0);
                    }
                    else
                    {
                        requestedBufferSize = MathUtil.parseIntValue(value, 0);
                    }
                    // Only sizes from 1024 bytes to 100 MB (104857600) are stored, so "512" is
                    // ignored; keys not listed below are ignored even when in range.
                    if ( requestedBufferSize >= 1024 && requestedBufferSize <= 100 * 1048576)
                    {
                        if ( "TCP_SEND_BUFFER_SIZE".equalsIgnoreCase(key))
                        {
                            Constants.INI_TCP_SEND_BUFFER_SIZE = requestedBufferSize;
                        }
                        else if ( "TCP_RECV_BUFFER_SIZE".equalsIgnoreCase(key))
                        {
                            Constants.INI_TCP_RECV_BUFFER_SIZE = requestedBufferSize;
                        }
                        else if ( "UDP_RECV_BUFFER_SIZE".equalsIgnoreCase(key))
                        {
                            Constants.INI_UDP_RECV_BUFFER_NETWORK_SIZE = requestedBufferSize;
                        }
                        else if ( "UDP_SEND_BUFFER_SIZE".equalsIgnoreCase(key))
                        {
                            Constants.INI_UDP_SEND_BUFFER_NETWORK_SIZE = requestedBufferSize;
                        }
                    }
                    else if (requestedBufferSize <= -1 && requestedBufferSize >= -10)
                    {
                        if ( "UDP_SEND_BUFFER_SIZE".equalsIgnoreCase(key))
                        {
                            Constants.INI_UDP_SEND_BUFFER_NETWORK_SIZE = requestedBufferSize;
                        }
                    }
                }
                inputStream.close();
            }
            catch (Throwable e)
            {
                // Any exception, including a read failure, ends parsing and is logged; values
                // already stored stay in effect.
                Log.e(LOGTAG, Log.getStackTraceString(e));
            }
        }

        // Each live size is whatever UserSettings returns when given the ini-derived value for
        // that size.
        Constants.TCP_SEND_BUFFER_SIZE = UserSettings.getInstance().getTcpSendBufferSize(Constants.INI_TCP_SEND_BUFFER_SIZE);
        Constants.TCP_RECV_BUFFER_SIZE = UserSettings.getInstance().getTcpRecvBufferSize(Constants.INI_TCP_RECV_BUFFER_SIZE);
        Constants.UDP_SEND_BUFFER_NETWORK_SIZE = UserSettings.getInstance().getUdpSendNetworkBufferSize(Constants.INI_UDP_SEND_BUFFER_NETWORK_SIZE);
        Constants.UDP_RECV_BUFFER_NETWORK_SIZE = UserSettings.getInstance().getUdpRecvNetworkBufferSize(Constants.INI_UDP_RECV_BUFFER_NETWORK_SIZE);
    }

    public void shutdownCriticalServices()
    {
        // Passes the same connection object that bindService received, as unbindService requires,
        // then stops the service with the stored intent.
        this.unbindService(mTaskRunnerServiceConnection);
        this.stopService(taskRunnerServiceIntent);
    }

    /**
     * Both callbacks do nothing; the object is kept so that binding and unbinding refer to the
     * same connection.
     */
    private ServiceConnection mTaskRunnerServiceConnection = new ServiceConnection()
    {
        public void onServiceConnected(ComponentName name, IBinder boundService)
        {

        }

        public void onServiceDisconnected(ComponentName name)
        {
        }
    };

    /**
     * Copies only String and Boolean values from the bundle into the named private preferences
     * file. Other types are skipped, keys not in the bundle keep their stored values, and commit
     * writes synchronously.
     */
    public void saveToSharedPreferences(String prefKey, Bundle someBundle)
    {
        // We need an editor object to make changes
        SharedPreferences myPrefs = this.getSharedPreferences(prefKey, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = myPrefs.edit();

        Set<String> bundleKeys = someBundle.keySet();
        for (String key : bundleKeys)
        {
            Object aValue = someBundle.get(key);
            if (aValue instanceof String)
            {
                prefEditor.putString(key, (String) aValue);
            }
            else if (aValue instanceof Boolean)
            {
                prefEditor.putBoolean(key, (boolean) aValue);
            }
        }
        prefEditor.commit();
    }

    // Resets a shared preferences file
    public void resetSharedPreference(String prefKey)
    {
        SharedPreferences myPrefs = this.getSharedPreferences(prefKey, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = myPrefs.edit();
        // Removes every key; commit applies the change synchronously.
        prefEditor.clear();
        prefEditor.commit();
    }

    // Retrieves saved values from a preferences file on disk
    public void loadFromSharedPreferences(String prefKey, Bundle someBundle)
    {
        SharedPreferences myPrefs = this.getSharedPreferences(prefKey, Context.MODE_PRIVATE);

        // Only String and Boolean entries are copied into the bundle, overwriting keys of the same
        // name there; other stored types are skipped.
        Map<String, ?> keys = myPrefs.getAll();

        for (String key : keys.keySet())
        {
            Object aValue = keys.get(key);
            if (aValue instanceof String)
            {
                someBundle.putString(key, (String) aValue);
            }
            else if (aValue instanceof Boolean)
            {
                someBundle.putBoolean(key, (boolean) aValue);
            }
        }
    }

    // Gets a file using file provider (returns a uri to the file which can be given to an intent).
    public Uri getFileProviderUri(String path)
    {
        // Only necessary to use file provider if android version is more than 23
        if (Build.VERSION.SDK_INT <= 23)
        {
            // API 23 and below get a plain file Uri. Newer versions need the authority, the
            // package name plus ".provider", to match a FileProvider declared for the app.
            return Uri.fromFile(new File(path));
        }

        // Use the get uri for file method from the FileProvider library
        return FileProvider.getUriForFile(this,
                this.getPackageName() + ".provider",
                new File(path));

    }

    /**
     * Static and starts as true. The lifecycle callbacks set it to false on any activity pause and
     * to true on any resume, so when activity A pauses and B resumes it ends true.
     */
    private static boolean runningInForeground = true;

    public boolean isRunningInForeground() {
        return runningInForeground;
    }

    /**
     * Only pause and resume change state; the other callbacks only log.
     */
    private static final class UmxActivityLifecycleCallbacks implements ActivityLifecycleCallbacks
    {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            Log.d("[UMX]", "onActivityCreated");
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            Log.d("[UMX]", "onActivityDestroyed");
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Log.d("[UMX]", "onActivityPaused");
            runningInForeground = false;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            Log.d("[UMX]", "onActivityResumed");
            runningInForeground = true;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            Log.d("[UMX]", "onActivitySaveInstanceState");
        }

        @Override
        public void onActivityStarted(Activity activity) {
            Log.d("[UMX]", "onActivityStarted");
        }

        @Override
        public void onActivityStopped(Activity activity) {
            Log.d("[UMX]", "onActivityStopped");
        }
    }

    private void registerRttmBroadcastReceivers() {
    }

    private void unregisterRttmBroadcastReceivers() {
    }
}
