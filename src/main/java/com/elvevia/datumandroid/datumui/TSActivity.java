/*
 * Screen for the TS interface: on creation it keeps the screen on and turns on the enableGps user
 * setting when fine location permission is granted. On a full version it also starts an E10
 * license check, a file listener service and the realtime KPI tracker. The license check runs on
 * an RxJava io thread and shows its result in a text view on the main thread. Between onStart and
 * onStop it listens for device info broadcasts and for local test status broadcasts, which become
 * timestamped lines in a log view. Its dependencies are injected fields filled by
 * TSActivity_MembersInjector.
 */
package com.elvevia.datumandroid.datumui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elvevia.datumandroid.global.UserSettings;
import com.elvevia.datumandroid.rttm.RealtimeDataManager;
import com.elvevia.datumandroid.services.FileListenerService;
import com.elvevia.datumandroid.tasks.tasklogic.RealtimeKpiTracker;
import com.elvevia.datumandroid.utils.PermissionUtil;
import com.elvevia.datumcommon.R;
import com.jalririx.ts.core.E10AuthorizationUseCase;
import com.jalririx.ts.core.common.GetDeviceInfoReceiver;
import com.jalririx.ts.core.user.UserManager;
import com.jalririx.ts.test_runner.TestManager;
import com.jalririx.ts.test_runner.TestRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.inject.Inject;

public class TSActivity extends TaskBaseFragmentActivity {


    private TextView tvLicenseValue;
    private TextView tvTsLogs;
    private String testName;

    @Inject
    E10AuthorizationUseCase e10AuthorizationUseCase;
    /**
     * Kept so onStop can dispose a license check that has not finished, stopping a late result
     * from touching the view.
     */
    private Disposable checkLicenseDisposable;

    @Inject
    RealtimeDataManager rttmManager;

    @Inject
    TestManager testManager;

    @Inject
    UserManager userManager;

    @Inject
    TestRepository testRepository;

    /**
     * Created anew on each onStart and unregistered in onStop.
     */
    GetDeviceInfoReceiver getDeviceInfoReceiver;

    RealtimeKpiTracker realtimeKpiTracker;

    private void startFileListenerService() {
        Log.d("Splash Activity", "Starting file listener service");
        // If FileListenerService is already running, startService delivers this intent to it again
        // rather than creating a second instance.
        Intent intent = new Intent(this, FileListenerService.class);
        intent.setAction("ADB_START");
        startService(intent);

    }

    private void checkE10Authorization() {
        // Perform authorization
        checkLicenseDisposable = e10AuthorizationUseCase.invoke()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(authorized -> {
                    Log.e("TestActivity", "E10 Authorized: " + authorized);

                    // Show the license result
                    tvLicenseValue.setText(String.valueOf(authorized));
                });
    }


    private void startTS() {

        checkE10Authorization();
        startFileListenerService();

        realtimeKpiTracker = RealtimeKpiTracker.getInstance();
        realtimeKpiTracker.setEnabled(true);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_test);
        tvLicenseValue = (TextView) findViewById(R.id.tv_license_value);
        tvTsLogs = (TextView) findViewById(R.id.tv_ts_log);

        // GPS is switched on in user settings only when permission is held and the setting reads
        // false; an absent setting counts as false.
        if (PermissionUtil.hasAccessFineLocationPermission() && !(UserSettings.getInstance().getBooleanProperty("enableGps", false))) {
            UserSettings.getInstance().setUserSetting("enableGps", Boolean.valueOf(true));
        }

        // Without the full version nothing is started and the log view shows a notice instead.
        if (PermissionUtil.isFullVersion()) {
            startTS();
        } else {
            tvTsLogs.setText("TS Interface is not supported. Please install the MTA full version.");
        }

    }

    @Override
    protected void onStart() {
        super.onStart();

        // A new receiver per onStart pairs with the one onStop unregisters; it listens for the
        // three GET_ device info actions below.
        getDeviceInfoReceiver = new GetDeviceInfoReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.elvevia.datumandroid.GET_IMEI");
        filter.addAction("com.elvevia.datumandroid.GET_IMSI");
        filter.addAction("com.elvevia.datumandroid.GET_PHONE_NUMBER");
        registerReceiver(getDeviceInfoReceiver, filter);

        // Registered in onStart, as onStop unregisters it, so the test status is heard again after
        // another screen (a web test) has covered this one.
        LocalBroadcastManager.getInstance(this).registerReceiver(myReceiver, new IntentFilter("act_ts_test_status_update"));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Disposing drops a pending license result so it cannot update the view after the activity
        // stops.
        if (checkLicenseDisposable != null && !checkLicenseDisposable.isDisposed()) {
            checkLicenseDisposable.dispose();
        }

        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; that is swallowed here.
        try {
            unregisterReceiver(getDeviceInfoReceiver);
        } catch (Exception e) {
            //no-op
        }

        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(myReceiver);
        } catch (Throwable e) {
            //Ignore
        }
    }

    /**
     * A status starting with '*' sets testName and replaces the log, e.g. "*Ping" gives "[time]
     * Ping"; one starting with '!' is stripped and not shown. Anything else is appended as a new
     * line, e.g. "done" adds "\n[time] done". The time is HH:mm:ss.SSS.
     */
    BroadcastReceiver myReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            if ("act_ts_test_status_update".equalsIgnoreCase(intent.getAction())) {
                try {

                    String startText = "";

                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss.SSS");
                    String currentDateString = sdf.format(Calendar.getInstance().getTime());

                    // A missing extra gives null, so startsWith throws into the catch below and
                    // the broadcast is ignored.
                    String newText = intent.getStringExtra("key_ts_test_status");
                    boolean isSilent = false;

                    if (newText.startsWith("*")) {
                        testName = newText.substring(1);
                        newText = testName;
                    } else {
                        if (newText.startsWith("!")) {
                            newText = newText.substring(1);
                            isSilent = true;
                        } else {
                            // Only plain messages keep the existing log text; '*' messages start
                            // it over.
                            startText = tvTsLogs.getText() + "\n";
                        }
                    }

                    if (!isSilent) {
                        newText = startText + "[" + currentDateString + "] " + newText;

                        tvTsLogs.setText(newText);
                    }

                } catch (Throwable t) {

                }
            }
        }
    };

}
