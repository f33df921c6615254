package OKL;

import android.hardware.Sensor;
import android.hardware.SensorEvent;

/**
 * What a sensor registration reports to: each reading and accuracy change of the sensor, and
 * onCancel when the registration is cancelled or times out (SensorListener forwards the
 * platform's calls to it).
 */
public interface SensorCallback extends Cancellable {
    /**
     * The platform may reuse the event after this returns, so copy what must be kept, as
     * SensorRecord.of does.
     */
    void onSensorChanged(SensorEvent sensorEvent);

    void onAccuracyChanged(Sensor sensor, int accuracy);
}
