/*
 * Runnable that registers the owner's receiver for device idle mode change broadcasts, then
 * refreshes once so the state is current before any broadcast arrives.
 */
package OKL;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

final class IdleModeRegistration implements Runnable {

    final DeviceIdleMonitor owner;

    IdleModeRegistration(DeviceIdleMonitor owner) {
        this.owner = owner;
    }

    public final void run() {
        owner.context.registerReceiver((BroadcastReceiver) owner.receiverRef.get(), new IntentFilter("android.os.action.DEVICE_IDLE_MODE_CHANGED"));
        owner.refreshIdleState();
    }
}
