/*
 * Report model for one android.view.Display, recording its state and the class it was read from,
 * with a Gson adapter taken from DisplayReportValue.
 */
package com.dranenor.speedtestengine.reporting.models;

import OKL.ReportModel;

import android.view.Display;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class DisplayInfo extends ReportModel implements ReportBase {
    public static TypeAdapter<DisplayInfo> createTypeAdapter(Gson gson) {
        return new DisplayReportValue.DisplayReportTypeAdapter(gson);
    }

    public static DisplayInfo fromDisplay(Display display) {
        // Copies the display's getState value and runtime class into a new builder.
        // DisplayInfoList calls this once per display.
        return new DisplayReport.DisplayReportBuilder()
            .setSourceClass(display.getClass())
            .setState(display.getState())
            .build();
    }

    abstract public int getState();

    public abstract static class Builder extends ReportBase.ReportBuilder<Builder>
    {
        abstract public Builder setState(int value);
        abstract public DisplayInfo build();
    }
}
