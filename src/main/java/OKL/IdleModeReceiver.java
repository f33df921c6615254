/*
 * Broadcast receiver that asks its owning DeviceIdleMonitor to refresh idle state on every intent
 * it receives, ignoring the intent's contents.
 */
package OKL;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class IdleModeReceiver extends BroadcastReceiver {

    final DeviceIdleMonitor owner;

    IdleModeReceiver(DeviceIdleMonitor owner){

        super();
        this.owner = owner;
    }

    public final void onReceive(Context context, Intent intent) {
        owner.refreshIdleState();
    }
}
