/*
 * Holds one shared Gson configured with the reporting adapter factories and a fixed date pattern,
 * and exposes static helpers that turn reporting models into JSON strings or org.json objects and
 * back.
 */
package com.dranenor.speedtestengine.reporting.models;

import OKL.ReportAdapterFactory;
import OKL.ReportModel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapterFactory;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ReportingJson implements TypeAdapterFactory {
    // Shared Gson instance used for all reporting model serialization.
    private static final Gson gson =
            new GsonBuilder()
                    .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                    .registerTypeAdapterFactory(new ReportAdapterFactory())
                    .registerTypeAdapterFactory(createAdapterFactory())
                    .create();

    /**
     * Called while the static Gson is being built, so it must not use gson itself.
     */
    public static TypeAdapterFactory createAdapterFactory() {
        return new ReportTypeAdapters();
    }

    public static String toJson(ReportModel record) {
        return gson.toJson(record);
    }

    public static <T> T fromJson(JSONObject json, Class<T> clz) {
        // Goes through the JSONObject's string form, so each conversion costs a full print and
        // reparse.
        return gson.fromJson(json.toString(), clz);
    }

    public static <T> JSONObject toJsonObject(T instance) {
        try {
            // Serializes to a string and reparses it as a JSONObject. If the instance serializes
            // to something other than an object, such as null or an array, the resulting
            // JSONException is rethrown unchecked.
            return new JSONObject(gson.toJson(instance));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

}
