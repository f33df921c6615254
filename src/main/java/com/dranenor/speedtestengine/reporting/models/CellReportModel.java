/*
 * Declares the abstract top-level cell report with its accessors, and routes both construction and
 * Gson serialization to RootReport, so callers never name the concrete class.
 */
package com.dranenor.speedtestengine.reporting.models;

import OKL.AppReportFactory;
import OKL.ReportModel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class CellReportModel extends ReportModel {
    public abstract String getCarrier();
    public abstract int getType();

    public abstract DeviceInfo getLocation();

    public abstract ResponseRecord getTiming();

    public abstract UserInfo getCellInfo();

    public abstract TextValue getSignal();

    public abstract AppReportFactory getNetwork();

    /**
     * Hands Gson RootReport's adapter for the abstract type, so a CellReportModel can be written
     * and read.
     */
    public static TypeAdapter<CellReportModel> createTypeAdapter(Gson gson){
        return new RootReport.RootReportTypeAdapter(gson);
    }

    public static CellReportModel create(
            String service,
            AppReportFactory location,
            UserInfo deviceInfo,
            DeviceInfo cellInfo,
            TextValue signal,
            ResponseRecord timing
    ){
        // Always passes 2 as the second constructor argument; the caller's six values fill the
        // other positions.
        return new RootReport(service, 2, location, deviceInfo, cellInfo, signal, timing);
    }
}
