/*
 * Holds one survey answer: a timestamp, a response value, a question id, an optional question
 * locale id and locale, a parameter map and a question type. Getters expose these under the
 * superclass's names, so response is read through getVersion and the parameter map through
 * getExtras. equals, hashCode and toString cover all seven fields.
 */
package com.dranenor.speedtestengine.reporting.models;

import java.util.Date;
import java.util.Map;
import java.util.Objects;

abstract class SurveyResponseReport extends SurveyResponseReport2 {
    private final Date timestamp;
    private final int response;
    private final int questionId;
    private final Integer questionLocaleId;
    private final String locale;
    private final Map<String, String> questionParameters;
    private final String questionType;

    SurveyResponseReport(
            Date timestamp,
            int response,
            int questionId,
            Integer questionLocaleId,
            String locale,
            Map<String, String> questionParameters,
            String questionType)
    {
        // timestamp, questionParameters and questionType are required and throw
        // NullPointerException when null, while questionLocaleId and locale may be null. The Date
        // and map are kept as passed, so changes made to them later show through.
        Objects.requireNonNull(timestamp, "Null timestamp");
        this.timestamp = timestamp;
        this.response = response;
        this.questionId = questionId;
        this.questionLocaleId = questionLocaleId;
        this.locale = locale;
        Objects.requireNonNull(questionParameters, "Null questionParameters");
        this.questionParameters = questionParameters;
        Objects.requireNonNull(questionType, "Null questionType");
        this.questionType = questionType;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares with any SurveyResponseReport2 through its getters: getCreatedAt for the
        // timestamp, getVersion for the response and getExtras for the parameters. Each nullable
        // field matches when both sides are null.
        if (o instanceof SurveyResponseReport2) {
            SurveyResponseReport2 that = (SurveyResponseReport2) o;
            return this.timestamp.equals(that.getCreatedAt())
                    && this.response == that.getVersion()
                    && this.questionId == that.getQuestionId()
                    && (this.questionLocaleId == null ? that.getQuestionLocaleId() == null : this.questionLocaleId.equals(that.getQuestionLocaleId()))
                    && (this.locale == null ? that.getLocale() == null : this.locale.equals(that.getLocale()))
                    && this.questionParameters.equals(that.getExtras())
                    && this.questionType.equals(that.getQuestionType());
        }
        return false;
    }

    @Override
    public String getLocale() {
        return locale;
    }

    @Override
    public int getQuestionId() {
        return questionId;
    }

    @Override
    public int hashCode() {
        // Each of the seven fields is folded in by multiplying by 1000003 and then XORing, with a
        // null optional field counting as 0. Objects that are equal under equals therefore get the
        // same hash.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= timestamp.hashCode();
        h$ *= 1000003;
        h$ ^= response;
        h$ *= 1000003;
        h$ ^= questionId;
        h$ *= 1000003;
        h$ ^= (questionLocaleId == null) ? 0 : questionLocaleId.hashCode();
        h$ *= 1000003;
        h$ ^= (locale == null) ? 0 : locale.hashCode();
        h$ *= 1000003;
        h$ ^= questionParameters.hashCode();
        h$ *= 1000003;
        h$ ^= questionType.hashCode();
        return h$;
    }

    @Override
    public Integer getQuestionLocaleId() {
        return questionLocaleId;
    }

    @Override
    public Map<String, String> getExtras() {
        return questionParameters;
    }

    @Override
    public String getQuestionType() {
        return questionType;
    }

    @Override
    public int getVersion() {
        // The stored response value is what callers receive as the version.
        return response;
    }

    @Override
    public Date getCreatedAt() {
        return timestamp;
    }

    @Override
    public String toString() {
        return "SurveyResponseReport{"
                + "timestamp=" + timestamp + ", "
                + "response=" + response + ", "
                + "questionId=" + questionId + ", "
                + "questionLocaleId=" + questionLocaleId + ", "
                + "locale=" + locale + ", "
                + "questionParameters=" + questionParameters + ", "
                + "questionType=" + questionType
                + "}";
    }
}
