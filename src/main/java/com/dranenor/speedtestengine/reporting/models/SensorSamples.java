/*
 * Defines abstract sensor-sample types that turn an Android SensorEvent into a report model. Each
 * type follows one path: fromSensorEvent wraps the event with SensorRecord.of, fromRecord pulls
 * values from that record and returns null when there are none, and create builds the concrete
 * class that type pairs with. Each type's typeAdapter hands Gson the adapter of that same concrete
 * class. The two vector types read vector indexes 0 to 2, and the single-value types read
 * getFloat(0).
 */
package com.dranenor.speedtestengine.reporting.models;

import OKL.SensorRecord;
import OKL.ReportModel;

import android.hardware.SensorEvent;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Holds only the nested sample types and declares no members of its own.
 */
public abstract class SensorSamples {

    /**
     * Three-axis sample plus an accuracy code; x, y and z come from vector indexes 0, 1 and 2 in
     * that order.
     */
    public static abstract class VectorSample extends ReportModel {
        public abstract float x();
        public abstract float y();
        public abstract float z();

        public abstract int accuracy();

        public static VectorSample fromSensorEvent(SensorEvent event)
        {
            return fromRecord(SensorRecord.of(event));
        }

        static VectorSample fromRecord(SensorRecord record)
        {
            // A record without a vector yields null rather than a zeroed sample, so callers of
            // fromSensorEvent must handle null.
            if (!record.hasVector()) {
                return null;
            }

            // Only indexes 0 to 2 are read, so a shorter vector throws
            // ArrayIndexOutOfBoundsException and extra elements are ignored; for example [0.1,
            // 9.8, 0.3, 5.0] gives x 0.1, y 9.8, z 0.3.
            float[] floats = record.getVector();
            return create(
                floats[0],
                floats[1],
                floats[2],
                record.getAccuracy());
        }

        /**
         * The one place that picks the concrete class; typeAdapter returns that same class's
         * adapter, so the two change together.
         */
        static VectorSample create(float x, float y, float z, int accuracy)
        {
            return new AccelerationValue(x, y, z, accuracy);
        }

        public static TypeAdapter<VectorSample> typeAdapter(Gson gson)
        {
            return new AccelerationValue.AccelerationValueTypeAdapter(gson);
        }

    }

    /**
     * Like VectorSample, but it also carries the record's name and unit, which are passed through
     * without checks.
     */
    public static abstract class LabelledVectorSample extends ReportModel {
        public abstract float x();
        public abstract float y();
        public abstract float z();

        public abstract String name();
        public abstract String unit();
        public abstract int accuracy();

        public static LabelledVectorSample fromSensorEvent(SensorEvent event)
        {
            return fromRecord(SensorRecord.of(event));
        }

        static LabelledVectorSample fromRecord(SensorRecord record)
        {
            if (!record.hasVector()) {
                return null;
            }

            float[] floats = record.getVector();
            // Argument order must match create's parameters: the three axes, then name, unit and
            // accuracy.
            return create(
                floats[0],
                floats[1],
                floats[2],
                record.getName(),
                record.getUnit(),
                record.getAccuracy()
            );
        }


        static LabelledVectorSample create(float x, float y, float z, String name, String unit, int accuracy)
        {
            return new MagneticFieldReport(x, y, z, name, unit, accuracy);
        }

        public static TypeAdapter<LabelledVectorSample> typeAdapter(Gson gson)
        {
            return new MagneticFieldReport.MagneticFieldReportTypeAdapter(gson);
        }
    }

    /**
     * Single-float sample with an accuracy code.
     */
    public static abstract class LightSample extends ReportModel {
        public abstract float value();
        public abstract int accuracy();

        public static LightSample fromSensorEvent(SensorEvent event)
        {
            return fromRecord(SensorRecord.of(event));
        }

        /**
         * When getFloat(0) gives null, which stands for no value, the result is null; otherwise
         * the boxed Float is unboxed into create. HumiditySample, E and F follow the same rule.
         */
        static LightSample fromRecord(SensorRecord record)
        {
            // Only index 0 is read; a record giving 250.0 there yields a sample whose value is
            // 250.0, whatever else the record holds.
            Float value = record.getFloat(0);
            return (value == null) ?
                null :
                create(value, record.getAccuracy());
        }

        static LightSample create(float value, int accuracy)
        {
            return new LightSampleValue(value, accuracy);
        }

        /**
         * Builds a new adapter on every call, so callers that want to reuse one must keep the
         * result; the same holds for every typeAdapter here.
         */
        public static TypeAdapter<LightSample> typeAdapter(Gson gson)
        {
            return new LightSampleValue.GsonTypeAdapter(gson);
        }
    }

    /**
     * Same shape as LightSample but backed by its own value class and adapter, so the Gson
     * output for each type stays separate.
     */
    public static abstract class HumiditySample extends ReportModel {
        public abstract float value();
        public abstract int accuracy();

        public static HumiditySample fromSensorEvent(SensorEvent event)
        {
            return fromRecord(SensorRecord.of(event));
        }

        static HumiditySample fromRecord(SensorRecord record)
        {
            Float value = record.getFloat(0);
            return (value == null) ?
                null :
                create(value, record.getAccuracy());
        }

        /**
         * Builds HumiditySampleValue, whose adapter typeAdapter returns, keeping humidity output
         * apart from light even though the shapes match.
         */
        static HumiditySample create(float value, int accuracy)
        {
            return new HumiditySampleValue(value, accuracy);
        }

        public static TypeAdapter<HumiditySample> typeAdapter(Gson gson)
        {
            return new HumiditySampleValue.GsonTypeAdapter(gson);
        }
    }

    /**
     * Single-value sample with the same null-on-missing-value rule as LightSample.
     */
    public static abstract class PressureSample extends ReportModel {
        public abstract float value();
        public abstract int accuracy();

        public static PressureSample fromSensorEvent(SensorEvent event)
        {
            return fromRecord(SensorRecord.of(event));
        }

        static PressureSample fromRecord(SensorRecord record)
        {
            Float value = record.getFloat(0);
            return (value == null) ?
                null :
                create(value, record.getAccuracy());
        }

        static PressureSample create(float value, int accuracy)
        {
            // The pressure value and accuracy go into PressureReport unchanged, with no range
            // check on the float.
            return new PressureReport(value, accuracy);
        }

        public static TypeAdapter<PressureSample> typeAdapter(Gson gson)
        {
            return new PressureReport.PressureReportTypeAdapter(gson);
        }
    }

    /**
     * Single-value sample with the same null-on-missing-value rule as LightSample.
     */
    public static abstract class TemperatureSample extends ReportModel {
        public abstract float value();
        public abstract int accuracy();

        public static TemperatureSample fromSensorEvent(SensorEvent event)
        {
            return fromRecord(SensorRecord.of(event));
        }

        static TemperatureSample fromRecord(SensorRecord record)
        {
            Float value = record.getFloat(0);
            return (value == null) ?
                null :
                create(value, record.getAccuracy());
        }

        static TemperatureSample create(float value, int accuracy)
        {
            // The temperature value and accuracy go into TemperatureReport unchanged, with no
            // range check on the float.
            return new TemperatureReport(value, accuracy);
        }

        public static TypeAdapter<TemperatureSample> typeAdapter(Gson gson)
        {
            return new TemperatureReport.TemperatureReportTypeAdapter(gson);
        }
    }

}
