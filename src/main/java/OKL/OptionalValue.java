package OKL;

import android.app.KeyguardManager;
import android.os.Build;

/**
 * The device report's keyguard reading that not every release has: of(keyguardManager) is
 * isDeviceSecure (API 23 on); below that, and for a null manager, it is empty and get() gives null.
 */
public final class OptionalValue {
    private OptionalValue() {
    }

    public static LocationResult of(KeyguardManager keyguardManager) {
        // isDeviceSecure exists from API 23 (M). Earlier releases and a null manager both give
        // empty.
        if (keyguardManager == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return LocationResult.empty();
        }
        return LocationResult.of(keyguardManager.isDeviceSecure());
    }
}
