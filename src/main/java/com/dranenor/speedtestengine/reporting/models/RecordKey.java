/*
 * An abstract report model with a single string field, read through getGuid. It is created with of
 * or restored from JSON through its generated Gson adapter.
 */
package com.dranenor.speedtestengine.reporting.models;

import OKL.ReportModel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class RecordKey extends ReportModel {

    public abstract String getGuid();

    public static TypeAdapter<RecordKey> createTypeAdapter(Gson gson) {
        return new AutoValue_RecordKey.GsonTypeAdapter(gson);
    }

    public static RecordKey of(String displayName) {
        return new AutoValue_RecordKey(displayName);
    }
}
