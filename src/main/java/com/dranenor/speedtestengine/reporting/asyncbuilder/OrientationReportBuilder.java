/*
 * Derives device azimuth, pitch and roll from one accelerometer reading and one magnetometer
 * reading. build gets a CompositeReportBuilder from RotationSubBuilderProvider, which starts one
 * SingleReadingBuilder per sensor. Each of these is paired with a StoreEventUpdater that keeps the
 * record and an OrientationListener that only reports completion. When the composite finishes, it
 * calls onBuilt here, which computes the orientation from the two stored records and then notifies
 * the caller. The provider's updater fields are the state shared between these steps, and the
 * factory gives each builder its own provider.
 */
package com.dranenor.speedtestengine.reporting.asyncbuilder;

import OKL.BuildListener;
import OKL.ConfigResolver;
import OKL.JsonSerializer;
import OKL.ReportBuilder;
import OKL.SensorRecord;
import OKL.TriggerRegistry;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.util.Log;

import androidx.core.util.Pair;

import com.dranenor.speedtestengine.reporting.asyncbuilder.CompositeReportBuilder.SubBuilderListener;
import com.dranenor.speedtestengine.reporting.asyncbuilder.CompositeReportBuilder.SubBuilderProvider;
import com.dranenor.speedtestengine.reporting.asyncbuilder.SingleReadingBuilder.ReadingUpdater;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * The job of the OrientationReportBuilder is to fetch accelerometer and magnetometer readings and
 * compute the device orientation (azimuth, pitch and roll, see SensorManager).
 */
public class OrientationReportBuilder implements ReportBuilder, BuildListener<ReportBuilder> {
    /**
     * Keeps the latest non-null record and writes nothing to the JSON, so sensor values reach the
     * report only through computeOrientation.
     */
    protected static class StoreEventUpdater implements ReadingUpdater {
        private SensorRecord lastStore;

        public SensorRecord getLastStore() {
            return lastStore;
        }

        @Override
        public void update(JSONObject json, JsonSerializer logTag, SensorRecord record) {
            if (record != null) {
                lastStore = record;
            }
        }

        @Override
        public String getName() {
            return "StoreEventReportUpdater";
        }
    }

    /**
     * Each create call builds a fresh RotationSubBuilderProvider, so builders never share stored
     * readings.
     */
    public static class OrientationReportBuilderFactory {

        private final SensorManager sensorManager;
        private final TriggerRegistry sensorSource;
        private final ConfigResolver timeSource;

        private RotationSubBuilderProvider createSubBuilderProvider() {
            return new RotationSubBuilderProvider(sensorManager, sensorSource, timeSource);
        }

        public OrientationReportBuilderFactory(
                SensorManager sensorManager,
                TriggerRegistry sensorSource,
                ConfigResolver timeSource
        ) {
            this.sensorManager = sensorManager;
            this.sensorSource = sensorSource;
            this.timeSource = timeSource;
        }

        public OrientationReportBuilder create() {
            return new OrientationReportBuilder(createSubBuilderProvider());
        }
    }


    /**
     * Its updater fields are null until provide runs and are replaced on every call, so the
     * getters return the updaters of the most recent build.
     */
    protected static class RotationSubBuilderProvider implements SubBuilderProvider {
        private StoreEventUpdater accelerometerState;
        private StoreEventUpdater magnetometerState;

        private final SensorManager sensorManager;
        private final TriggerRegistry sensorSource;
        private final ConfigResolver timeSource;

        public RotationSubBuilderProvider(
                SensorManager manager,
                TriggerRegistry sensorSource,
                ConfigResolver timeSource
        ) {
            this.sensorManager = manager;
            this.sensorSource = sensorSource;
            this.timeSource = timeSource;
        }

        public CompositeReportBuilder createBuilder() {
            return new CompositeReportBuilder(this);
        }

        public StoreEventUpdater getMagnetometerState() {
            return magnetometerState;
        }

        public StoreEventUpdater getAccelerometerState() {
            return accelerometerState;
        }

        /**
         * OrientationListener only forwards completion; unlike SensorReportListener it merges no
         * JSON into the composite.
         */
        private Pair<ReportBuilder, SubBuilderListener> pairWith(CompositeReportBuilder builder, ReportBuilder subBuilder) {
            return Pair.create(subBuilder, new OrientationListener(builder));
        }

        private Pair<ReportBuilder, SubBuilderListener> magnetometerPair(CompositeReportBuilder builder) {
            magnetometerState  = new StoreEventUpdater();
            return pairWith(builder, new SingleReadingBuilder(
                    sensorManager,
                    sensorSource,
                    timeSource.getConfig(),
                    Sensor.TYPE_MAGNETIC_FIELD,
                    magnetometerState
            ));
        }

        private Pair<ReportBuilder, SubBuilderListener> accelerometerPair(CompositeReportBuilder builder) {
            accelerometerState  = new StoreEventUpdater();
            return pairWith(builder, new SingleReadingBuilder(
                    sensorManager,
                    sensorSource,
                    timeSource.getConfig(),
                    Sensor.TYPE_ACCELEROMETER,
                    accelerometerState
            ));
        }

        @Override
        public List<Pair<ReportBuilder, SubBuilderListener>> provide(CompositeReportBuilder builder) {
            // Creating the two pairs also sets the updater fields that computeOrientation reads
            // later.
            return Arrays.asList(
                    magnetometerPair(builder),
                    accelerometerPair(builder)
            );
        }
    }

    private static class OrientationListener implements SubBuilderListener {

        private final CompositeReportBuilder builder;

        public OrientationListener(CompositeReportBuilder builder) {
            this.builder = builder;
        }

        @Override
        public void onBuilt(ReportBuilder reportBuilder) {
            builder.onSubBuilderDone(reportBuilder);
        }

    }

    private static final String TAG = "OrientationBuilder";

    private final RotationSubBuilderProvider subBuilderProvider;
    private BuildListener listener;
    private CompositeReportBuilder sensorBuilder;
    private JSONObject json;
    // 0 = idle, 1 = running, 2 = finished
    private int state;
    private final JsonSerializer logger = new JsonSerializer(TAG);

    public OrientationReportBuilder(RotationSubBuilderProvider subBuilderProvider) {
        this.subBuilderProvider = subBuilderProvider;
    }

    /**
     * Maps NaN to null, which leaves JsonSerializer to handle a missing value rather than a NaN
     * that JSON cannot represent.
     */
    private Float toNullableFloat(float f) {
        if (Float.isNaN(f)) {
            return null;
        }
        return Float.valueOf(f);
    }

    /**
     * Leaves json null when either reading is absent, for example on a device without a
     * magnetometer, or when no rotation matrix can be computed.
     */
    private void computeOrientation() {
        StoreEventUpdater accelerometerState = subBuilderProvider.getAccelerometerState();
        if (accelerometerState == null || accelerometerState.getLastStore() == null) {
            return;
        }

        StoreEventUpdater magnetometerState = subBuilderProvider.getMagnetometerState();
        if (magnetometerState == null || magnetometerState.getLastStore() == null) {
            return;
        }

        float[] gravity = accelerometerState.getLastStore().values();
        float[] geomagnetic = magnetometerState.getLastStore().values();
        // A 3x3 rotation matrix in row order; the inclination matrix argument is passed as null
        // because it is not used.
        float[] rotationMatrix = new float[9];
        boolean success = SensorManager.getRotationMatrix(
                rotationMatrix, null,
                gravity, geomagnetic
        );
        if (!success) {
            Log.d(TAG, "getRotationMatrix failed");
            return;
        }
        float[] orientation = new float[3];
        // orientation receives azimuth, pitch and roll, in that order and in radians.
        SensorManager.getOrientation(rotationMatrix, orientation);

        JSONObject json = logger.createObject();
        logger.putValue(json, "azimuth", toNullableFloat(orientation[0]));
        logger.putValue(json, "pitch", toNullableFloat(orientation[1]));
        logger.putValue(json, "roll", toNullableFloat(orientation[2]));
        this.json = json;
    }

    @Override
    public int getState() {
        return state;
    }


    @Override
    public JSONObject getJson() {
        return json;
    }

    @Override
    public void build(BuildListener l) {
        if (state != 0) {
            throw new IllegalStateException("Can't build in state " + state);
        }

        state = 1;
        listener = l;

        // A new composite is made for each build, and passing this as its listener makes onBuilt
        // run once both sensor builders have finished.
        sensorBuilder = subBuilderProvider.createBuilder();
        sensorBuilder.build(this);
    }

    @Override
    public void onBuilt(ReportBuilder reportBuilder) {
        // onBuilt is valid only as the composite's completion during a running build; any other
        // state means a call from outside that path.
        if (state != 1) {
            throw new IllegalStateException("Builder not in progress");
        }

        // The orientation is computed before state becomes 2 and the listener runs, so a listener
        // that calls getJson sees the result.
        computeOrientation();

        state = 2;
        BuildListener callListener = listener;
        listener = null;
        if (callListener != null) {
            callListener.onBuilt(this);
        }
    }
}
