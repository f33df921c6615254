/*
 * Reacts to boot-completed and shutdown broadcasts. On boot it waits on a background thread for a
 * Wi-Fi, cellular or Ethernet network. It then starts the splash activity when auto start or the
 * automation UI is enabled, and hands the boot to FirebaseUtil; if neither path reports work, the
 * process exits. On shutdown or quick power-off it stores in UserSettings, as "autoPolling",
 * whether test polling was active or a test was running.
 */
package com.elvevia.datumandroid;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.elvevia.datum.datumlab.DatumLabController;
import com.elvevia.datumandroid.firebase.FirebaseUtil;
import com.elvevia.datumandroid.firebase.Heartbeat;
import com.elvevia.datumandroid.global.UserSettings;
import com.elvevia.datumandroid.tasks.services.FragmentCompatibleTaskRunnerService;
import com.elvevia.datumandroid.utils.SysUtil;

public class BootUpReceiver extends BroadcastReceiver {

    /**
     * Intent extra that marks an automatic launch; it is set with the string "true", not a
     * boolean.
     */
    public static final String KEY_AUTO = "auto_start_boot";

    private static final String LOGTAG = "UmxBootUp";

    @Override
    public void onReceive(final Context context, Intent intent) {
        Heartbeat heartbeat = Heartbeat.getInstance();
        // Strict mode is set on every broadcast, before the action is checked.
        heartbeat.setStrictMode(true);
        if ( intent.getAction().equalsIgnoreCase(Intent.ACTION_BOOT_COMPLETED))
        {
            // Runs off the receiver's main thread because onBootup sleeps while it polls for a
            // network.
            new Thread(() -> onBootup(context)).start();
        }
        else if ( intent.getAction().equalsIgnoreCase(Intent.ACTION_SHUTDOWN) ||
            intent.getAction().equalsIgnoreCase("android.intent.action.QUICKBOOT_POWEROFF"))
        {
            // autoPolling ends true if DatumLabController is polling, or if the task runner exists
            // and reports a running test.
            boolean autoPolling = DatumLabController.getInstance().isPollingForTestExecution();
            if (!autoPolling) {
                FragmentCompatibleTaskRunnerService taskRunner = FragmentCompatibleTaskRunnerService.getInstance();
                if ( taskRunner != null && taskRunner.isRunningTest())
                {
                    autoPolling = true;
                }
            }
            UserSettings.getInstance().setUserSetting("autoPolling", autoPolling);
        }
    }

    /**
     * Returns true only when the active network has Wi-Fi, cellular or Ethernet transport; no
     * connectivity service, no active network or any Throwable gives false.
     */
    private boolean isNetworkAvailable(final Context context) {
        boolean isConnected = false;
        try {
            ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network network = cm != null ? cm.getActiveNetwork() : null;
            NetworkCapabilities networkCapabilities = network != null ? cm.getNetworkCapabilities(network) : null;
            if (null != networkCapabilities)
            {
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    isConnected = true;
                }
            }
        } catch (Throwable ignore)
        {

        }

        Log.i(LOGTAG, "Network is available: " + isConnected);
        return isConnected;
    }

    private void onBootup(final Context context)
    {
        // At most 51 checks are made, 200 ms apart: retryCount goes from 0 to 50 before
        // ++retryCount reaches 51. Without a network the wait is about 10.2 s, and the code
        // continues either way.
        final int MAX_RETRY_COUNNT = 50;
        int retryCount = 0;
        do
        {
            if ( isNetworkAvailable(context)) break;
            SystemClock.sleep(200);
        }
        while ( ++retryCount <= MAX_RETRY_COUNNT);

        boolean succeeded = false;
        if (UserSettings.getInstance().getBooleanProperty("autoStart", false) ||
            SysUtil.isDeviceAutomationUiEnabled())
        {
            // The activity is started on the main looper; succeeded is set right away, before the
            // posted start runs.
            new Handler(Looper.getMainLooper()).post(() -> {
                Intent intent = new Intent();
                intent.setClassName("com.elvevia.datumandroid", "com.elvevia.datumandroid.datumui.DatumAndroidSplashActivity");

                // Required when starting an activity from a non-activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(KEY_AUTO, "true");
                context.startActivity(intent);
            });

            succeeded = true;
        }

        // A true result from FirebaseUtil also counts as work started, which keeps the process
        // alive.
        if ( FirebaseUtil.onDeviceBootCompleted() )
        {
            succeeded = true;
        }

        if ( false == succeeded)
        {
            // Nothing was started after boot, quit.
            System.exit(0);
        }
    }
}
