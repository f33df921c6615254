/*
 * Tracks sensor listener and one-shot trigger registrations, each paired with a timeout handle
 * from the SafeTimerManager. registerListener and requestTrigger refuse a listener that is already
 * present and register with the SensorManager. Only after that succeeds do they schedule the
 * wrapper as the timeout task. Registrations remove themselves through removeListener when they
 * fire or time out, and cancelRegistration removes one on request.
 */
package OKL;

import com.dranenor.speedtest.safetimer.SafeTimerManager;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import androidx.core.util.Pair;

import java.util.HashSet;
import java.util.Iterator;

public final class TriggerRegistry {

    private final SafeTimerManager scheduler;
    private final SensorManager sensorManager;
    /**
     * Pairs of wrapper and timer handle; lookups by the caller's listener go through each
     * wrapper's getDelegate.
     */
    private final HashSet listeners = new HashSet();


    public TriggerRegistry(SafeTimerManager scheduler, SensorManager sensorManager) {
        this.scheduler = scheduler;
        this.sensorManager = sensorManager;
    }

    /**
     * Matches the wrapper itself by identity and drops only its pair. The timer stays scheduled,
     * and for a TriggerRegistration its fired flag makes that later run return early.
     */
    protected final void removeListener(CancellableRunnable listener) {

        Iterator iterator = listeners.iterator();

        while (iterator.hasNext()) {
            Pair pair = (Pair) iterator.next();
            if (pair.first == listener) {
                iterator.remove();
                break;
            }
        }
    }

    /**
     * Unknown or already finished listeners are ignored; otherwise the timer is cancelled and the
     * wrapper unregistered, with no callback to the listener.
     */
    public final void cancelRegistration(Cancellable cancellable) {
        Pair pair = findPair(cancellable);
        if (pair == null) {
            return;
        }

        listeners.remove(pair);
        ((SafeTimerManager.TimerHandle) pair.second).cancel();
        ((CancellableRunnable) pair.first).unregister();
    }

    public final boolean registerListener(Sensor sensor, SensorCallback listener, long timeoutMillis) {
        if (findPair(listener) != null) {
            throw new IllegalArgumentException("Listener already registered");
        }

        SensorListener sensorListener = new SensorListener(this, sensorManager, listener);
        // If the SensorManager refuses, nothing is stored or scheduled and the caller gets false.
        if (!sensorManager.registerListener(sensorListener, sensor, 3)) {
            return false;
        } else {
            SafeTimerManager.TimerHandle timeoutTask = scheduler.schedule(timeoutMillis, TimerOptions.defaults(), sensorListener);
            listeners.add(Pair.create(sensorListener, timeoutTask));
            return true;
        }
    }

    public final boolean requestTrigger(Sensor sensor, TriggerUpdateListener listener, long timeoutMillis) {
        if (findPair(listener) != null) {
            throw new IllegalArgumentException("Listener already registered");
        }

        TriggerRegistration registration = new TriggerRegistration(this, sensorManager, sensor, listener);
        // Same order as registerListener: the timeout is scheduled only after the request
        // succeeds, with the registration itself as the timeout task.
        if (!sensorManager.requestTriggerSensor(registration, sensor)) {
            return false;
        }

        SafeTimerManager.TimerHandle timeoutTask = scheduler.schedule(timeoutMillis, TimerOptions.defaults(), registration);
        listeners.add(Pair.create(registration, timeoutTask));
        return true;
    }

    /**
     * Linear scan comparing each wrapper's delegate by identity, so equal but distinct listener
     * objects count as different.
     */
    private Pair findPair(Cancellable cancellable) {

        for (Object o : listeners) {
            Pair pair = (Pair) o;
            if (((CancellableRunnable) pair.first).getDelegate() == cancellable) {
                return pair;
            }
        }

        return null;
    }
}
