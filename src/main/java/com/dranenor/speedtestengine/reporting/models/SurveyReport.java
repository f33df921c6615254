/*
 * Holds a RecordKey and its list of SurveyResponseReport2 entries, with equals, hashCode and
 * toString based on both.
 */
package com.dranenor.speedtestengine.reporting.models;

import java.util.List;
import java.util.Objects;

abstract class SurveyReport extends ResponseRecord {
    private final RecordKey result;
    private final List<SurveyResponseReport2> responses;

    SurveyReport(RecordKey result, List<SurveyResponseReport2> responses) {
        // Both arguments are required and requireNonNull throws NullPointerException when either
        // is null. The list is stored as passed, so later changes to it show through.
        Objects.requireNonNull(result, "Null result");
        this.result = result;
        Objects.requireNonNull(responses, "Null responses");
        this.responses = responses;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any ResponseRecord through getKey and getEntries. List equality
        // requires the same elements in the same order.
        if (o instanceof ResponseRecord) {
            ResponseRecord that = (ResponseRecord) o;
            return this.result.equals(that.getKey())
                    && this.responses.equals(that.getEntries());
        }
        return false;
    }

    @Override
    public List<SurveyResponseReport2> getEntries() {
        return responses;
    }

    @Override
    public RecordKey getKey() {
        return result;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= result.hashCode();
        h$ *= 1000003;
        h$ ^= responses.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "SurveyReport{"
                + "result=" + result + ", "
                + "responses=" + responses
                + "}";
    }
}
