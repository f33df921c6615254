/*
 * Wraps a SensorCallback as a SensorEventListener and passes accuracy and sensor events on
 * unchanged.
 */
package OKL;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Sensor listener that forwards events to a delegate and unregisters itself when run or cancelled.
 */
public final class SensorListener implements CancellableRunnable, SensorCallback, SensorEventListener {
    private final TriggerRegistry registrar;
    private final SensorManager sensorManager;
    private final SensorCallback delegate;

    @Override
    public final void onCancel() {
        // Detaching from the SensorManager before notifying the delegate stops further events from
        // reaching a cancelled callback.
        this.sensorManager.unregisterListener(this);
        this.delegate.onCancel();
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
        this.delegate.onAccuracyChanged(sensor, i);
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        this.delegate.onSensorChanged(sensorEvent);
    }

    @Override
    public final void run() {
        // Removes itself from the registrar before cancelling, so running it tears down both
        // registrations.
        this.registrar.removeListener(this);
        this.onCancel();
    }


    @Override
    public final void unregister() {
        // Only detaches from the SensorManager; neither the registrar nor the delegate is told.
        this.sensorManager.unregisterListener(this);
    }

    @Override
    public final Cancellable getDelegate() {
        return this.delegate;
    }

    public SensorListener(TriggerRegistry registrar, SensorManager sensorManager, SensorCallback delegate) {
        this.registrar = registrar;
        this.sensorManager = sensorManager;
        this.delegate = delegate;
    }
}
