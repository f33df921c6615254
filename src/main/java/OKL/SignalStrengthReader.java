package OKL;

import android.os.Build;
import android.telephony.SignalStrength;

/**
 * Reads the SignalStrength values that SignalStrengthRecord keeps beside the ones it reads by name
 * itself: the level (signal bars) through the public getter from the API level that has it, the
 * rest through the platform's or vendor's getter of that name by reflection (empty when the
 * running OS has no such getter).
 */
public final class SignalStrengthReader {
    /**
     * Static helpers only.
     */
    private SignalStrengthReader() {
    }

    public static LocationResult getSignalBars(SignalStrength from) {
        // getLevel is public from API 23; below that it is reached by reflection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return LocationResult.of(from.getLevel());
        }
        return Reflect.invokeMethod(from, Integer.class, "getLevel");
    }

    public static LocationResult getLteRsrqValue(SignalStrength from) {
        // Each name must match the platform's or vendor's getter exactly. An unknown name gives an
        // empty result, not an error.
        return Reflect.invokeMethod(from, Integer.class, "getLteRsrqValue");
    }

    public static LocationResult getCdmaValid(SignalStrength from) {
        return Reflect.invokeMethod(from, Boolean.class, "isCdmaValid");
    }

    public static LocationResult getTimingAdvance(SignalStrength from) {
        return Reflect.invokeMethod(from, Integer.class, "getTimingAdvance");
    }

    public static LocationResult getEarfcn(SignalStrength from) {
        return Reflect.invokeMethod(from, Integer.class, "getEarfcn");
    }

    public static LocationResult getNetworkLevel(SignalStrength from) {
        return Reflect.invokeMethod(from, Integer.class, "getNetworkLevel");
    }

    public static LocationResult getQuality(SignalStrength from) {
        return Reflect.invokeMethod(from, Integer.class, "getQuality");
    }

    public static LocationResult getSampleCount(SignalStrength from) {
        return Reflect.invokeMethod(from, Integer.class, "getSampleCount");
    }

    public static LocationResult getSubscriptionId(SignalStrength from) {
        // The getter is named getSubId, not getSubscriptionId.
        return Reflect.invokeMethod(from, Integer.class, "getSubId");
    }

    public static LocationResult getSimSlot(SignalStrength from) {
        return Reflect.invokeMethod(from, Integer.class, "getSimSlot");
    }
}
