/*
 * Chooses the idle-state source for the running platform: a fixed not-idle source below API 23,
 * otherwise a monitor built on the stored context.
 */
package OKL;

import android.content.Context;
import android.os.Build;

public final class IdleStateFactory {

    private final Context context;

    public IdleStateFactory(Context context) {
        this.context = context;
    }

    public final IdleStateSource createState() {

        // Device idle mode only exists from API 23 on.
        if (Build.VERSION.SDK_INT < 23) {
            return new LegacyIdleState();
        }

        // Each call builds a new monitor, and nothing is cached.
        return new DeviceIdleMonitor(context);
    }
}
