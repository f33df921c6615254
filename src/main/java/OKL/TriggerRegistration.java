/*
 * One-shot trigger sensor request paired with a timeout. Whichever comes first, the sensor trigger
 * or the timer's run, sets the fired flag and removes this entry from the TriggerRegistry. A
 * trigger is then forwarded to the listener, while a timeout cancels the sensor and notifies the
 * listener through onCancel. unregister only cancels the sensor, for the registry's explicit
 * cancellation.
 */
package OKL;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.TriggerEvent;
import android.hardware.TriggerEventListener;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TriggerRegistration extends TriggerEventListener implements CancellableRunnable, TriggerUpdateListener {
    private final TriggerRegistry registry;
    private final SensorManager sensorManager;
    private final Sensor sensor;
    private final TriggerUpdateListener listener;
    /**
     * Set once by whichever of onTrigger or run gets there first; the other returns without
     * acting.
     */
    private final AtomicBoolean fired = new AtomicBoolean(false);


    public TriggerRegistration(TriggerRegistry registry,
                               SensorManager sensorManager,
                               Sensor sensor,
                               TriggerUpdateListener listener) {

        this.registry = registry;
        this.sensorManager = sensorManager;
        this.sensor = sensor;
        this.listener = listener;
    }

    @Override
    public final void onCancel() {
        sensorManager.cancelTriggerSensor(this, sensor);
        this.listener.onCancel();
    }

    @Override
    public Cancellable getDelegate() {
        return listener;
    }

    @Override
    public void unregister() {
        // Cancels the sensor request without calling the listener.
        sensorManager.cancelTriggerSensor(this, sensor);
    }

    @Override
    public void onTrigger(TriggerEvent event) {
        if (!fired.compareAndSet(false, true)) {
            return;
        }
        registry.removeListener(this);
        this.listener.onTrigger(event);
    }

    // Invoked when the registration times out.
    @Override
    public void run() {
        if (!fired.compareAndSet(false, true)) {
            return;
        }
        registry.removeListener(this);
        onCancel();
    }
}
