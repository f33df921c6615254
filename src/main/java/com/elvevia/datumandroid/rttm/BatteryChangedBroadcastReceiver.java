package com.elvevia.datumandroid.rttm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

public class BatteryChangedBroadcastReceiver extends BroadcastReceiver {

    /**
     * One shared receiver per process, so the filter it builds is also built once.
     */
    private static BatteryChangedBroadcastReceiver instance = null;

    public static final String[] BATTERY_HEALTHS = {
            "", "UNKNOWN", "GOOD", "OVERHEAT", "DEAD",
            "OVER VOLTAGE", "UNSPECIFIED FAILURE", "COLD"
    };

    public static final int FILLER_VALUE = -1;

    private BatteryChangedBroadcastReceiver() {
        // The field initializer for intentFilter runs before this body, so the filter is already
        // non-null here even though it is declared further down.
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
    }

    public static BatteryChangedBroadcastReceiver getInstance() {
        if (instance == null) {
            instance = new BatteryChangedBroadcastReceiver();
        }

        return instance;
    }

    private IntentFilter intentFilter = new IntentFilter();

    public IntentFilter getIntentFilter() {
        return intentFilter;
    }

    /**
     * This method is called when the BroadcastReceiver is receiving an Intent
     * broadcast.
     *
     * @param context The Context in which the receiver is running.
     * @param intent  The Intent being received.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        parse(intent);
    }

    /** The battery level of the test phone. */
    private int batteryLevel;

    /** The technology (Li-Ion) the battery is using. */
    private String batteryTechnology;

    /** The battery temperature of the test phone measured in Centigrade. */
    private float batteryTemperature;

    /** The battery health of the test phone. */
    private String batteryHealth;

    public void parse(Intent batteryIntent) {
        if (batteryIntent == null) {
            return;
        } else {
            // This intent is the last sticky broadcast intent.
            // So parse it for the battery fields it has.
            int tempBatteryLevel = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int batteryMaxScale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            // Level becomes a percentage of the reported scale, e.g. level 45 on scale 50 gives
            // 90; a missing level or non-positive scale yields -1.
            batteryLevel = (tempBatteryLevel >= 0 && batteryMaxScale > 0) ? (tempBatteryLevel * 100 / batteryMaxScale) : -1;
            batteryTemperature = batteryIntent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, FILLER_VALUE);
            if (batteryTemperature > FILLER_VALUE) {
                // The extra is in tenths of a degree, so 253 becomes 25.3.
                batteryTemperature = batteryTemperature / 10.0f;
            } else { // the batteryTemperature ended up being filler value, so set it to float equivalent
                batteryTemperature = (float) FILLER_VALUE;
            }
            // Negative or missing health codes clamp to 0, and codes past the table also map to
            // index 0, the empty entry.
            int healthIndex = Math.max(0, batteryIntent.getIntExtra(BatteryManager.EXTRA_HEALTH, FILLER_VALUE));
            batteryHealth = BATTERY_HEALTHS[healthIndex < BATTERY_HEALTHS.length ? healthIndex : 0];
        }
    }

    public String getBatteryLevel() {
        return Integer.toString(batteryLevel);
    }

    /**
     * Nothing in this class assigns batteryTechnology, so this returns null.
     */
    public String getBatteryTechnology() {
        return batteryTechnology;
    }

    public String getBatteryTemperature() {
        return Float.toString(batteryTemperature);
    }

    public String getBatteryHealth() {
        return batteryHealth;
    }

}
