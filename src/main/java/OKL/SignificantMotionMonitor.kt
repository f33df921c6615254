package OKL

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.TriggerEvent
import android.hardware.TriggerEventListener
import io.reactivex.Observable

/**
 * Reports significant motion of the device through the platform's significant-motion sensor,
 * which the background-report trigger manager uses to start a report.
 */
class SignificantMotionMonitor(context: Context) {
    private val sensorManager: SensorManager? =
        context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?

    /**
     * Emits true each time significant motion is detected while subscribed. The sensor is
     * one-shot, so it is armed again after each trigger; disposing disarms it. Without the sensor
     * the stream completes at once.
     */
    fun observeMotion(): Observable<Boolean> {
        val manager = sensorManager ?: return Observable.empty()
        val sensor = manager.getDefaultSensor(Sensor.TYPE_SIGNIFICANT_MOTION) ?: return Observable.empty()
        return Observable.create { emitter ->
            val listener = object : TriggerEventListener() {
                override fun onTrigger(event: TriggerEvent?) {
                    // A trigger after disposal is ignored and the sensor is not armed again.
                    if (emitter.isDisposed) return
                    emitter.onNext(true)
                    // The sensor disarms itself after each trigger, so it is requested again to
                    // keep emitting.
                    manager.requestTriggerSensor(this, sensor)
                }
            }
            // Set before arming, so disposing always cancels the request.
            emitter.setCancellable { manager.cancelTriggerSensor(listener, sensor) }
            manager.requestTriggerSensor(listener, sensor)
        }
    }
}
