/*
 * Keyed record whose entries are response reports built from ResponseRecordValue objects. of wraps
 * a single value into a one-entry list under the given key. ResponseRecordValue stores nullable
 * raw fields and exposes status code, headers and attempts through accessors that replace null
 * with a fixed default.
 */
package com.dranenor.speedtestengine.reporting.models;

import OKL.ReportModel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Keyed record holding a list of response entries.
 */
public abstract class ResponseRecord extends ReportModel {

  public static TypeAdapter<ResponseRecord> typeAdapter(Gson gson) {
    return new SurveyReportImpl.SurveyReportTypeAdapter(gson);
  }

  /**
   * Always produces exactly one entry; Collections.singletonList is immutable, so the entry list
   * of a record made here cannot be added to.
   */
  public static ResponseRecord of(String key, ResponseRecordValue value) {
    return new SurveyReportImpl(
        RecordKey.of(key),
        Collections
            .singletonList(SurveyResponseReport2.create(value))
    );
  }

  public abstract RecordKey getKey();

  public abstract List<SurveyResponseReport2> getEntries();

  public static abstract class ResponseRecordValue {
    public static ResponseRecordValueBuilder builder() {
      return new SurveyQuestionStateImpl.SurveyQuestionStateImplBuilder();
    }

    public abstract String getMessage();

    public abstract Integer getCount();

    public abstract String getLabel();

    /**
     * Nullable storage behind getStatusCode; package-private so outside code sees only the
     * defaulted int.
     */
    abstract Integer rawStatusCode();

    public int getStatusCode() {
      Integer code = rawStatusCode();
      // A missing code becomes -1 instead of failing on unboxing, so a value built without
      // setRawStatusCode reports -1.
      return code == null ? -1 : code.intValue();
    }

    abstract Map<String, String> rawHeaders();

    public Map<String, String> getHeaders() {
      Map<String, String> headers = rawHeaders();
      // A missing map becomes the shared immutable Collections.emptyMap, so callers can iterate
      // without a null check but cannot add to it.
      return headers == null ? Collections.emptyMap() : headers;
    }

    abstract Integer rawAttempts();

    public int getAttempts() {
      Integer attempts = rawAttempts();
      // Uses the same -1 default as getStatusCode when no attempt count was set.
      return attempts == null ? -1 : attempts.intValue();
    }

    public static abstract class ResponseRecordValueBuilder {
      public abstract ResponseRecordValueBuilder setMessage(String message);

      public abstract ResponseRecordValueBuilder setCount(Integer count);

      public abstract ResponseRecordValueBuilder setLabel(String label);

      public abstract ResponseRecordValueBuilder setRawStatusCode(Integer statusCode);

      public abstract ResponseRecordValueBuilder setHeaders(Map<String, String> headers);

      public abstract ResponseRecordValueBuilder setRawAttempts(Integer attempts);

      public abstract ResponseRecordValue build();
    }

  }
}
