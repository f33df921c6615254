package OKL;

import android.os.Build;
import android.os.PowerManager;

import java.time.Duration;

/**
 * Version-gated reads of PowerManager for PowerManagerJson: each gives null below the API level
 * where the call exists, or where the platform has no answer.
 */
public abstract class PowerManagerValues {
    public static Boolean deviceIdleMode(PowerManager powerManager) {
        // The result is boxed so that a release below API 23 gives null, not false.
        return Build.VERSION.SDK_INT >= 23 ? powerManager.isDeviceIdleMode() : null;
    }

    public static Boolean interactive(PowerManager powerManager) {
        return powerManager.isInteractive();
    }

    public static Integer currentThermalStatus(PowerManager powerManager) {
        // A PowerManager.THERMAL_STATUS_* value, available from API 29.
        return Build.VERSION.SDK_INT >= 29 ? powerManager.getCurrentThermalStatus() : null;
    }

    /**
     * The headroom now (no forecast); NaN, which the platform gives when it cannot tell, is null.
     */
    public static Float thermalHeadroom(PowerManager powerManager) {
        if (Build.VERSION.SDK_INT < 30) {
            return null;
        }
        // 0 seconds ahead asks for the headroom now. getThermalHeadroom exists from API 30.
        float headroom = powerManager.getThermalHeadroom(0);
        return Float.isNaN(headroom) ? null : headroom;
    }

    public static Long batteryDischargePrediction(PowerManager powerManager) {
        if (Build.VERSION.SDK_INT < 31) {
            return null;
        }
        Duration prediction = powerManager.getBatteryDischargePrediction();
        // The result is in milliseconds, and null when the platform has no prediction.
        return prediction == null ? null : prediction.toMillis();
    }

    public static Boolean batteryDischargePredictionPersonalized(PowerManager powerManager) {
        // Like the prediction itself, this exists from API 31.
        return Build.VERSION.SDK_INT >= 31 ? powerManager.isBatteryDischargePredictionPersonalized() : null;
    }
}
