/*
 * Records wall-clock times of screen-on and screen-off transitions, driven by SCREEN_ON,
 * SCREEN_OFF and USER_PRESENT broadcasts. register subscribes to those broadcasts and seeds
 * keyguardLocked, the last known lock state. Each broadcast compares the current lock state with
 * keyguardLocked and then stores the current state. The two getters read the stored times, which
 * stay at -1 until a matching transition is seen.
 */
package OKL;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.concurrent.atomic.AtomicLong;

public final class ScreenStateReceiver extends BroadcastReceiver implements Flag {
    /**
     * Both times are in epoch milliseconds; AtomicLong lets readers on other threads see the
     * latest value.
     */
    private AtomicLong screenOffTime = new AtomicLong(-1);
    private AtomicLong screenOnTime = new AtomicLong(-1);
    private boolean keyguardLocked = false;
    private final KeyguardManager keyguardManager;

    public ScreenStateReceiver(KeyguardManager keyguardManager) {
        this.keyguardManager = keyguardManager;
    }

    /**
     * Call this before relying on onReceive, since it sets the initial lock state that the first
     * transition is compared with.
     */
    public final void register(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.SCREEN_ON");
        intentFilter.addAction("android.intent.action.SCREEN_OFF");
        intentFilter.addAction("android.intent.action.USER_PRESENT");
        context.registerReceiver(this, intentFilter);
        // Prefers KeyguardCompat's device-locked value and falls back to isKeyguardLocked when no
        // value is present.
        DeviceIdSource lockState = KeyguardCompat.isDeviceLocked(keyguardManager);
        if (lockState.isPresent()) {
            this.keyguardLocked = ((Boolean) lockState.getValue()).booleanValue();
        } else {
            this.keyguardLocked = this.keyguardManager.isKeyguardLocked();
        }
    }

    public final long getLastScreenOffTime() {
        return this.screenOffTime.get();
    }

    public final long getLastScreenOnTime() {
        return this.screenOnTime.get();
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Broadcasts with no intent or no action are ignored and leave all state unchanged.
        if (intent == null || intent.getAction() == null) {
            return;
        }
        String action = intent.getAction();

        // Screen-on time is updated only on a transition from locked to unlocked
        AtomicLong atomicLong = this.screenOnTime;
        long time = atomicLong.get();
        // Example: starting locked, SCREEN_ON while the keyguard still shows leaves the time
        // unchanged and keyguardLocked true; the later USER_PRESENT sees unlocked, so screenOnTime
        // becomes now and keyguardLocked becomes false.
        if (action.equals("android.intent.action.SCREEN_ON") || action.equals("android.intent.action.USER_PRESENT")) {
            final DeviceIdSource lockState = KeyguardCompat.isDeviceLocked(this.keyguardManager);
            if (lockState.isPresent()) {
                if (!((Boolean) lockState.getValue()).booleanValue() && this.keyguardLocked) {
                    time = System.currentTimeMillis();
                }
                this.keyguardLocked = ((Boolean) lockState.getValue()).booleanValue();
            } else {
                if (!this.keyguardManager.isKeyguardLocked() && this.keyguardLocked) {
                    time = System.currentTimeMillis();
                }
                this.keyguardLocked = this.keyguardManager.isKeyguardLocked();
            }
        }
        // Writes the old value back unless a transition set a new time.
        atomicLong.set(time);

        // Screen-off time is updated only on a transition from unlocked to locked
        atomicLong = this.screenOffTime;
        time = atomicLong.get();
        // Example: starting unlocked, SCREEN_OFF with the device now locked sets screenOffTime to
        // now; if it is still unlocked, only keyguardLocked is refreshed.
        if (action.equals("android.intent.action.SCREEN_OFF")) {
            final DeviceIdSource lockState = KeyguardCompat.isDeviceLocked(this.keyguardManager);
            if (lockState.isPresent()) {
                if (((Boolean) lockState.getValue()).booleanValue() && !this.keyguardLocked) {
                    time = System.currentTimeMillis();
                }
                this.keyguardLocked = ((Boolean) lockState.getValue()).booleanValue();
            } else {
                if (this.keyguardManager.isKeyguardLocked() && !this.keyguardLocked) {
                    time = System.currentTimeMillis();
                }
                this.keyguardLocked = this.keyguardManager.isKeyguardLocked();
            }
        }
        atomicLong.set(time);
    }
}
