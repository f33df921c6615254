/*
 * Supplies CompositeReportBuilder with eight sensor children: pressure, light, humidity,
 * temperature, orientation, magnetic field, linear acceleration and gravity. Each pair joins a
 * builder from SensorReportBuilderFactory or OrientationReportBuilderFactory with a
 * SensorReportListener that files the child's output under "sensors" and the sensor's name.
 * createBuilder returns a composite wired to this provider. provide runs once per build, creating
 * fresh children and reading the config anew for each one.
 */
package com.dranenor.speedtestengine.reporting.asyncbuilder;

import OKL.ConfigResolver;
import OKL.ReportBuilder;

import androidx.core.util.Pair;

import com.dranenor.speedtestengine.reporting.asyncbuilder.CompositeReportBuilder.SubBuilderListener;
import com.dranenor.speedtestengine.reporting.asyncbuilder.CompositeReportBuilder.SubBuilderProvider;
import com.dranenor.speedtestengine.reporting.asyncbuilder.OrientationReportBuilder.OrientationReportBuilderFactory;

import java.util.Arrays;
import java.util.List;

public class SensorSubBuilderProvider implements SubBuilderProvider {
    /**
     * Despite its name, this supplies the config whose sample delay each sensor builder is created
     * with.
     */
    private final ConfigResolver sensorSource;
    private final SensorReportBuilderFactory reportFactory;
    private final OrientationReportBuilderFactory orientationFactory;

    private Pair<ReportBuilder, SubBuilderListener> gravityPair(CompositeReportBuilder b) {
        return Pair.create(
                reportFactory.createGravityBuilder(sensorSource.getConfig()),
                listenerFor(b, "gravity")
        );
    }

    private Pair<ReportBuilder, SubBuilderListener> humidityPair(CompositeReportBuilder b) {
        return Pair.create(
                reportFactory.createHumidityBuilder(sensorSource.getConfig()),
                listenerFor(b, "humidity")
        );
    }

    private Pair<ReportBuilder, SubBuilderListener> lightPair(CompositeReportBuilder b) {
        return Pair.create(
                reportFactory.createLightBuilder(sensorSource.getConfig()),
                listenerFor(b, "light")
        );
    }

    private Pair<ReportBuilder, SubBuilderListener> linearAccelerationPair(CompositeReportBuilder b) {
        return Pair.create(
                reportFactory.createLinearAccelerationBuilder(sensorSource.getConfig()),
                listenerFor(b, "linearAcceleration")
        );
    }

    private Pair<ReportBuilder, SubBuilderListener> magneticFieldPair(CompositeReportBuilder b) {
        return Pair.create(
                reportFactory.createMagneticFieldBuilder(sensorSource.getConfig()),
                listenerFor(b, "magneticField")
        );
    }

    /**
     * No config is passed here; the orientation factory reads its own config when it creates the
     * sensor builders.
     */
    private Pair<ReportBuilder, SubBuilderListener> orientationPair(CompositeReportBuilder b) {
        return Pair.create(
                orientationFactory.create(),
                listenerFor(b, "orientation")
        );
    }

    private Pair<ReportBuilder, SubBuilderListener> pressurePair(CompositeReportBuilder b) {
        return Pair.create(
                reportFactory.createPressureBuilder(sensorSource.getConfig()),
                listenerFor(b, "pressure")
        );
    }

    private Pair<ReportBuilder, SubBuilderListener> temperaturePair(CompositeReportBuilder b) {
        return Pair.create(
                reportFactory.createTemperatureBuilder(sensorSource.getConfig()),
                listenerFor(b, "temperature")
        );
    }

    /**
     * Each call yields an independent composite, and each composite can be built once.
     */
    public ReportBuilder createBuilder() {
        return new CompositeReportBuilder(this);
    }

    public SensorSubBuilderProvider(
            ConfigResolver sensorSource,
            SensorReportBuilderFactory reportFactory,
            OrientationReportBuilderFactory orientationFactory) {

        this.sensorSource = sensorSource;
        this.reportFactory = reportFactory;
        this.orientationFactory = orientationFactory;
    }

    @Override
    public List<Pair<ReportBuilder, SubBuilderListener>> provide(CompositeReportBuilder b)  {
        // List order is only the order in which children are started; completion order depends on
        // when each sensor reports.
        return Arrays.asList(
                pressurePair(b),
                lightPair(b),
                humidityPair(b),
                temperaturePair(b),
                orientationPair(b),
                magneticFieldPair(b),
                linearAccelerationPair(b),
                gravityPair(b)
        );
    }

    /**
     * Putting "sensors" before the name makes mergeJson use buildReport, for example with the
     * names "sensors" and "light" for the light reading.
     */
    private SubBuilderListener listenerFor(CompositeReportBuilder b, String sensorName) {
        return new SensorReportListener(b, "sensors", sensorName);
    }
}
