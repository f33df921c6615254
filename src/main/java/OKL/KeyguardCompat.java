package OKL;

import android.app.KeyguardManager;
import android.os.Build;

/**
 * Version-gated wrapper over KeyguardManager: empty below the API level where the call exists,
 * so ScreenStateReceiver falls back to isKeyguardLocked.
 */
public abstract class KeyguardCompat {
    /**
     * Needs API 22; older devices get an empty result.
     */
    public static DeviceIdSource<Boolean> isDeviceLocked(KeyguardManager keyguardManager) {
        // The SDK check keeps isDeviceLocked from being called on API 21 and below, where that
        // method does not exist.
        return Build.VERSION.SDK_INT >= 22
                ? DeviceIdSource.of(keyguardManager.isDeviceLocked())
                : DeviceIdSource.<Boolean>empty();
    }
}
