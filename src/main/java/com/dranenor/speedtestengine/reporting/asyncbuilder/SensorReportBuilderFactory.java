/*
 * Creates one report builder per environmental or motion sensor, all sharing the SensorManager and
 * TriggerRegistry given at construction. Most sensors use ModelReportBuilder with a SensorSamples
 * converter. Step detection uses a SingleReadingBuilder and significant motion a one-shot
 * TriggerEventReportBuilder, each with an updater that writes a boolean flag. Every create method
 * takes the config that supplies the sample delay and returns a builder that has not yet been
 * started.
 */
package com.dranenor.speedtestengine.reporting.asyncbuilder;

import OKL.AndroidVersion;
import OKL.DefaultPartialFailedConfig;
import OKL.JsonSerializer;
import OKL.ReportBuilder;
import OKL.SensorEvents;
import OKL.SensorRecord;
import OKL.TriggerRegistry;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.TriggerEvent;

import com.dranenor.speedtestengine.reporting.models.SensorSamples;

import org.json.JSONObject;

public class SensorReportBuilderFactory {
    private final SensorManager sensorManager;
    private final TriggerRegistry sensorSource;

    /**
     * Writes significantMotion true only when the event has a first value equal to 1; any other
     * event leaves json untouched, so the key is absent rather than false.
     */
    protected TriggerEventReportBuilder.TriggerEventUpdater createSignificantMotionListener() {
        return new TriggerEventReportBuilder.TriggerEventUpdater() {
            @Override
            public void update(JSONObject json, JsonSerializer logTag, TriggerEvent event) {
                if (!SensorEvents.hasValue(event, 0)) {
                    return;
                }

                // The float value is compared with 1.0, so only an exact 1 counts.
                if (event.values[0] != 1) {
                    return;
                }

                logTag.put(json, "significantMotion", Boolean.TRUE);
            }

            @Override
            public String getName() {
                return "SignificantMo...Builder";
            }
        };
    }

    protected SingleReadingBuilder.ReadingUpdater createStepListener() {
        return new SingleReadingBuilder.ReadingUpdater() {
            @Override
            public void update(JSONObject json, JsonSerializer logTag, SensorRecord r) {
                // A missing first value, or any other value such as 0, adds nothing, so the key
                // appears only for a detected step.
                Float value = r.valueAt(0);
                if (value == null || value != 1f) {
                    return;
                }
                logTag.put(json, "step", Boolean.TRUE);
            }

            @Override
            public String getName() {
                return "StepReportBuilder";
            }
        };
    }

    public SensorReportBuilderFactory(SensorManager sensorManager, TriggerRegistry sensorSource) {
        this.sensorManager = sensorManager;
        this.sensorSource = sensorSource;
    }

    public ReportBuilder createHumidityBuilder(DefaultPartialFailedConfig config) {
        // Below level 14 this returns an EmptyReportBuilder, whose null JSON the composite skips,
        // so the report has no humidity entry.
        if (AndroidVersion.sdkInt() < 14) {
            return new EmptyReportBuilder();
        }
        return new ModelReportBuilder<>(
                sensorManager,
                sensorSource,
                config,
                Sensor.TYPE_RELATIVE_HUMIDITY,
                "HumidityReportBuilder",
                SensorSamples.HumiditySample::fromSensorEvent
        );
    }

    public ReportBuilder createLightBuilder(DefaultPartialFailedConfig config) {
        return new ModelReportBuilder<>(
                sensorManager,
                sensorSource,
                config,
                Sensor.TYPE_LIGHT,
                "LightReportBuilder",
                SensorSamples.LightSample::fromSensorEvent
        );
    }

    /**
     * The string here is passed as the log tag; the output shape comes from the VectorSample
     * converter.
     */
    public ReportBuilder createLinearAccelerationBuilder(DefaultPartialFailedConfig config) {
        return new ModelReportBuilder<>(
                sensorManager,
                sensorSource,
                config,
                Sensor.TYPE_LINEAR_ACCELERATION,
                "linearAcceleration",
                SensorSamples.VectorSample::fromSensorEvent
        );
    }

    public ReportBuilder createMagneticFieldBuilder(DefaultPartialFailedConfig config) {
        return new ModelReportBuilder<>(
                sensorManager,
                sensorSource,
                config,
                Sensor.TYPE_MAGNETIC_FIELD,
                "magneticField",
                SensorSamples.LabelledVectorSample::fromSensorEvent
        );
    }

    public ReportBuilder createPressureBuilder(DefaultPartialFailedConfig config) {
        return new ModelReportBuilder<>(
                sensorManager,
                sensorSource,
                config,
                Sensor.TYPE_PRESSURE,
                "PressureReportBuilder",
                SensorSamples.PressureSample::fromSensorEvent
        );
    }

    public ReportBuilder createSignificantMotionBuilder(DefaultPartialFailedConfig config) {
        return new TriggerEventReportBuilder(
                sensorManager,
                sensorSource,
                config,
                Sensor.TYPE_SIGNIFICANT_MOTION,
                createSignificantMotionListener()
        );
    }

    /**
     * The first step event ends the build; later steps are not counted.
     */
    public ReportBuilder createStepBuilder(DefaultPartialFailedConfig config) {
        return new SingleReadingBuilder(
                sensorManager,
                sensorSource,
                config,
                Sensor.TYPE_STEP_DETECTOR,
                createStepListener()
        );
    }

    public ReportBuilder createTemperatureBuilder(DefaultPartialFailedConfig config) {
        int type = Sensor.TYPE_AMBIENT_TEMPERATURE;
        // Below level 14 the older temperature sensor type is read with the same converter.
        if (AndroidVersion.sdkInt() < 14) {
            type = Sensor.TYPE_TEMPERATURE;
        }
        return new ModelReportBuilder<>(
                sensorManager,
                sensorSource,
                config,
                type,
                "TempReportBuilder",
                SensorSamples.TemperatureSample::fromSensorEvent
        );
    }

    /**
     * The sensor type is given as the literal 9 rather than a named constant, with the same
     * VectorSample converter as linear acceleration.
     */
    public ReportBuilder createGravityBuilder(DefaultPartialFailedConfig config) {
        return new ModelReportBuilder<>(
                sensorManager,
                sensorSource,
                config,
                9,
                "gravity",
                SensorSamples.VectorSample::fromSensorEvent
        );
    }
}
