/*
 * Runs a set of child report builders side by side and completes once every child has reported
 * back. A SubBuilderProvider supplies pairs of builder and listener, and build starts each child
 * with its own listener. That listener is expected to call mergeJson with the child's output and
 * then onSubBuilderDone. The list of active children is the shared state: when it becomes empty,
 * state moves from 1 to 2 and the listener given to build is called at most once. build may run
 * only once per instance.
 */
package com.dranenor.speedtestengine.reporting.asyncbuilder;

import OKL.BuildListener;
import OKL.ReportBuilder;

import androidx.core.util.Pair;

import com.dranenor.speedtestengine.reporting.JsonReportBuilder;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

public class CompositeReportBuilder implements ReportBuilder {

    /**
     * Listeners of this type are handed to each child's build and are the path by which a child
     * reports back to the composite.
     */
    public interface SubBuilderListener extends BuildListener<ReportBuilder> {

        void onBuilt(ReportBuilder reportBuilder);

    }

    public interface SubBuilderProvider {
        List<Pair<ReportBuilder, SubBuilderListener>> provide(CompositeReportBuilder compositeReportBuilder);
    }

    /**
     * Cleared before it is invoked, so a re-entrant completion can never call it a second time.
     */
    private BuildListener completionListener;
    /**
     * Accumulates the merged output of all children; getJson returns its contents.
     */
    private final JsonReportBuilder reportJson = new JsonReportBuilder(new JSONObject());
    /**
     * Holds the children that have started but not yet reported done; during build it also briefly
     * holds this instance as a guard.
     */
    private final List<ReportBuilder> subBuilders = new LinkedList<>();
    // 0 = idle, 1 = running, 2 = finished
    private int state = 0;
    private final SubBuilderProvider subBuilderProvider;

    /**
     * Completes only when not already finished and no active child remains; otherwise it returns
     * and waits for the next onSubBuilderDone.
     */
    private void finishIfDone() {
        if (isDone(state)) {
            return;
        } else if (!subBuilders.isEmpty()) {
            return;
        }

        state = 2;
        BuildListener<ReportBuilder> l = completionListener;
        completionListener = null;
        if (l != null) {
            l.onBuilt(this);
        }
    }

    /**
     * Null or empty json is ignored, so a child with no output (EmptyReportBuilder returns null)
     * adds nothing. With no names the json is merged as it stands; with names, such as "sensors"
     * and "light", it is first passed through JsonReportBuilder.buildReport.
     */
    public void mergeJson(JSONObject json, String... sensorNames) {
        if (json == null || json.length() == 0) {
            return;
        }

        JSONObject temp;

        if (sensorNames == null || sensorNames.length == 0) {
            temp = new JsonReportBuilder(json).getJson();
        } else {
            temp = JsonReportBuilder.buildReport(json, sensorNames);
        }
        reportJson.merge(temp);
    }

    private void buildSubBuilders() {
        List<Pair< ReportBuilder, SubBuilderListener> > builders = subBuilderProvider.provide(this);
        for (Pair<ReportBuilder, SubBuilderListener> element : builders) {
            ReportBuilder builder = element.first;
            subBuilders.add(builder);
            builder.build(element.second);
        }
    }

    @Override
    public void build(BuildListener l) {
        if (state != 0) {
            throw new IllegalStateException("Can't build in state " + state);
        }
        state = 1;
        completionListener = l;
        // Keeping this instance in the list while the children start means a child that reports
        // done synchronously inside its own build cannot empty the list and complete the composite
        // before the remaining children have been started.
        subBuilders.add(this);
        buildSubBuilders();
        subBuilders.remove(this);

        // In the case where all sub-builders complete their build synchronously we will have
        // still to check for completion and possibly call the listener.
        finishIfDone();
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public JSONObject getJson() {
        return reportJson.getJson();
    }

    private static boolean isDone(int state) {
        return state == 2;
    }

    public CompositeReportBuilder(SubBuilderProvider p) {
        subBuilderProvider = p;
    }

    /**
     * Throws for a builder that was never started here or has already reported, so a duplicate
     * report fails loudly instead of being miscounted.
     */
    public void onSubBuilderDone(ReportBuilder reportBuilder) {
        boolean removed = subBuilders.remove(reportBuilder);
        if (!removed) {
            throw new IllegalArgumentException("Not an active sub-builder: " + reportBuilder);
        }
        finishIfDone();
    }
}
