/*
 * Tracks whether the device is in doze idle mode and publishes changes through a BehaviorSubject
 * seeded with false. refresh sets up a receiver once and schedules its registration on the Android
 * main thread. refreshIdleState queries PowerManager and emits only when the value differs from
 * the last one seen.
 */
package OKL;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.PowerManager;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.atomic.AtomicReference;

public final class DeviceIdleMonitor
        implements IdleStateSource
{

    private final BehaviorSubject<Boolean> statusSubject;
    final AtomicReference<IdleModeReceiver> receiverRef;
    private final AtomicReference<Boolean> lastIdleRef;

    final Context context;

    public DeviceIdleMonitor(Context context) {
        super();
        // BehaviorSubject replays its latest value, so a new subscriber immediately gets false
        // until a change is emitted.
        statusSubject = BehaviorSubject.createDefault(false);
        receiverRef = new AtomicReference<>();
        lastIdleRef = new AtomicReference<>(false);

        this.context = context;
    }

    @SuppressWarnings("JavadocReference")
    @SuppressLint("NewApi")
    protected final void refreshIdleState() {
        PowerManager manager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        boolean idle = manager.isDeviceIdleMode();

        // getAndSet swaps in the new value and returns the old one atomically. For example, false
        // then true emits true, and a second true emits nothing.
        boolean prev = lastIdleRef.getAndSet(idle);
        if (idle != prev) {
            statusSubject.onNext(idle);
        }
    }

    @NonNull
    @Override
    public final Observable<Boolean> observeState() {
        return statusSubject;
    }

    @Override
    public final void refresh() {
        IdleModeReceiver receiver = new IdleModeReceiver(this);
        // A second call finds the earlier receiver and throws before scheduling anything, so
        // registration is set up at most once per monitor.
        IdleModeReceiver r = receiverRef.getAndSet(receiver);
        if (r != null) {
            throw new IllegalStateException("Already registered");
        }
        IdleModeRegistration registration = new IdleModeRegistration(this);
        Scheduler s = AndroidSchedulers.mainThread();
        s.scheduleDirect(registration);
    }
}
