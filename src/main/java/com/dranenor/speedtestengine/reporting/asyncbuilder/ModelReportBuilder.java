/*
 * Reads one event from a single sensor, turns it into a report model with the supplied converter,
 * and serialises that model on getJson. It reuses SingleReadingBuilder's registration,
 * cancellation and finish logic and replaces only how an event becomes output.
 */
package com.dranenor.speedtestengine.reporting.asyncbuilder;

import OKL.Converter;
import OKL.DefaultPartialFailedConfig;
import OKL.ReportModel;
import OKL.TriggerRegistry;

import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import com.dranenor.speedtestengine.reporting.models.ReportJson;

import org.json.JSONObject;

public class ModelReportBuilder<M extends ReportModel> extends SingleReadingBuilder {
    private M model;
    private Converter<SensorEvent, M> converter;

    public ModelReportBuilder(
            SensorManager sensorManager,
            TriggerRegistry sensorSource,
            DefaultPartialFailedConfig timeSource,
            int sensorType,
            String logTag,
            Converter<SensorEvent, M> converter
    ) {
        // The lambda supplies only getName, so the ReadingUpdater's default no-op update applies
        // and the inherited json is never filled; output comes from model instead.
        super(sensorManager, sensorSource, timeSource, sensorType, () -> logTag);
        this.converter = converter;
    }

    @Override
    public JSONObject getJson() {
        // model is still null when no event arrived, for example when the sensor is missing and
        // the build finished at once.
        return ReportJson.toJsonObject(model);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // A null event is skipped and the reading stays open until a real event or a cancellation
        // arrives.
        if (event == null) {
            return;
        }
        model = converter.convert(event);
        finishReading();
    }
}
