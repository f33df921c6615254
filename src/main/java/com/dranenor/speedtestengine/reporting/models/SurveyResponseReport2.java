/*
 * Defines an abstract ReportModel exposed through abstract getters; create builds an
 * AutoValue_SurveyResponseReport2 from a ResponseRecord.ResponseRecordValue plus the current time,
 * logging through DevMetrics when two of the record's values are both null, and typeAdapter hands
 * out the matching Gson adapter.
 */
package com.dranenor.speedtestengine.reporting.models;

import OKL.ReportModel;
import OKL.DevMetrics;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.Date;
import java.util.Map;

public abstract class SurveyResponseReport2 extends ReportModel {
    /**
     * Each call builds a new GsonTypeAdapter tied to the supplied Gson; nothing is cached here.
     */
    public static TypeAdapter<SurveyResponseReport2> typeAdapter(Gson gson) {
        return new AutoValue_SurveyResponseReport2.GsonTypeAdapter(gson);
    }

    public static SurveyResponseReport2 create(
        ResponseRecord.ResponseRecordValue responseRecord
    ) {

        // Reports a non-fatal error when both the question locale id
        // and the locale are missing; the report is still created.

        if(
            responseRecord.getCount() == null
            && responseRecord.getMessage() == null
        ) {
            // Logged and not thrown, so this check never stops create from returning.
            DevMetrics.logException(
                new Exception("SurveyResponseReport with null questionLocaleId and locale")
            );
        }

        // new Date() stamps the report with the moment create runs; the other six values are read
        // from responseRecord in the constructor's argument order.
        return new AutoValue_SurveyResponseReport2(
            new Date(),
            responseRecord.getAttempts(),
            responseRecord.getStatusCode(),
            responseRecord.getCount(),
            responseRecord.getMessage(),
            responseRecord.getHeaders(),
            responseRecord.getLabel()
        );
    }

    public abstract Integer getQuestionLocaleId();

    public abstract String getQuestionType();

    public abstract String getLocale();

    public abstract Map<String, String> getExtras();

    public abstract Date getCreatedAt();

    public abstract int getQuestionId();

    public abstract int getVersion();
}
