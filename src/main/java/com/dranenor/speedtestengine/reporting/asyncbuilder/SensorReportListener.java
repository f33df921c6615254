/*
 * Connects a child builder to its composite: on completion it merges the child's JSON under the
 * given names and then marks the child done.
 */
package com.dranenor.speedtestengine.reporting.asyncbuilder;

import OKL.ReportBuilder;

import com.dranenor.speedtestengine.reporting.asyncbuilder.CompositeReportBuilder.SubBuilderListener;

public class SensorReportListener implements SubBuilderListener {

    private final CompositeReportBuilder builder;
    private final String[] sensorNames;

    public SensorReportListener(CompositeReportBuilder builder, String... sensorNames) {
        this.builder = builder;
        this.sensorNames = sensorNames;
    }

    @Override
    public void onBuilt(ReportBuilder reportBuilder) {
        // The merge must come first, because onSubBuilderDone may complete the composite and
        // notify its listener, which would then read a report missing this child's data.
        builder.mergeJson(reportBuilder.getJson(), sensorNames);
        builder.onSubBuilderDone(reportBuilder);
    }

}
