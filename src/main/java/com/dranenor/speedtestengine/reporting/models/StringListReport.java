/*
 * Wraps a list of strings as a report: create stores the list in a PermissionsValue, and
 * createTypeAdapter supplies that value type's Gson adapter.
 */
package com.dranenor.speedtestengine.reporting.models;

import OKL.ReportModel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class StringListReport extends ReportModel {

    public static StringListReport create(List<String> values) {
        return new PermissionsValue(values);
    }

    public static TypeAdapter<StringListReport> createTypeAdapter(Gson gson) {
        return new PermissionsValue.PermissionsAdapter(gson);
    }

    public abstract List<String> values();
}
