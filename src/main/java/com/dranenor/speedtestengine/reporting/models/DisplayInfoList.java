/*
 * Report model listing a DisplayInfo for each display a DisplayManager reports, with the manager's
 * class as source, and a Gson adapter taken from DisplayManagerReportValue.
 */
package com.dranenor.speedtestengine.reporting.models;

import OKL.ReportModel;

import android.hardware.display.DisplayManager;
import android.view.Display;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class DisplayInfoList extends ReportModel implements ReportBase {
    public static TypeAdapter<DisplayInfoList> createTypeAdapter(Gson gson) {
        return new DisplayManagerReportValue.DisplayManagerReportTypeAdapter(gson);
    }

    public static DisplayInfoList fromDisplayManager(DisplayManager displayManager) {
        // Entries follow the order of getDisplays(). Two displays give a two-item list built
        // through DisplayInfo.fromDisplay, and an empty array gives an empty list rather than no
        // list.
        ArrayList<DisplayInfo> list = new ArrayList<DisplayInfo>();

        Display[] displays = displayManager.getDisplays();
        for (Display display: displays) {
            DisplayInfo displayInfo = DisplayInfo.fromDisplay(display);
            list.add(displayInfo);
        }

        Builder builder = ((Builder) new DisplayManagerReportBase.DisplayManagerReportBuilder()
                .setSourceClass(displayManager.getClass())).setDisplays(list);
        DisplayInfoList displayInfo = builder.build();
        return displayInfo;
    }

    abstract public List<DisplayInfo> getDisplays();

    public abstract static class Builder extends ReportBase.ReportBuilder<Builder>
    {
        abstract public Builder setDisplays(List<DisplayInfo> value);

        abstract public DisplayInfoList build();
    }
}
