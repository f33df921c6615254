package com.dranenor.speedtestengine.reporting.asyncbuilder;

import OKL.BuildListener;
import OKL.ReportBuilder;

import org.json.JSONObject;

/**
 * Builder with nothing to report: its JSON is always null, so mergeJson skips it.
 */
public class EmptyReportBuilder implements ReportBuilder {
    final JSONObject json = null;
    // 0 = idle, 2 = finished
    private int state = 0;

    /**
     * An empty report is already built, so call back immediately with its instance.
     * @param l The listener to receive the BuildListener#onBuilt() call.
     */
    @Override
    public void build(BuildListener l) {
        if (state != 0) {
            throw new IllegalStateException("Can't build in state " + state);
        }
        // Goes straight from idle to finished; a second build throws.
        state = 2;
        if (l != null) {
            l.onBuilt(this);
        }
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public JSONObject getJson() {
        return json;
    }
}
