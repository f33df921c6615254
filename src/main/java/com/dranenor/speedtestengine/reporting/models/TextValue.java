/*
 * Wraps one text string as a report model: of stores it in a new InitiationData, and typeAdapter
 * returns that type's Gson adapter.
 */
package com.dranenor.speedtestengine.reporting.models;

import OKL.ReportModel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class TextValue extends ReportModel {

    public static TypeAdapter<TextValue> typeAdapter(Gson gson) {
        return new InitiationData.InitiationTypeAdapter(gson);
    }

    public static TextValue of(String text) {
        return new InitiationData(text);
    }

    public abstract String getText();
}
