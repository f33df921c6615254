package com.dranenor.speedtestengine.reporting.models;

import OKL.Strings;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;
import java.util.Map;

/**
 * Concrete survey response: SurveyResponseReport2.create builds it and typeAdapter hands out its
 * adapter. The adapter writes each value under its field name (timestamp, response, questionId,
 * questionLocaleId, locale, questionParameters, questionType), a null as JSON null, and reads them
 * back; unknown keys are skipped.
 */
final class AutoValue_SurveyResponseReport2 extends SurveyResponseReport {

    AutoValue_SurveyResponseReport2(
            Date timestamp,
            int response,
            int questionId,
            Integer questionLocaleId,
            String locale,
            Map<String, String> questionParameters,
            String questionType) {
        super(timestamp, response, questionId, questionLocaleId, locale, questionParameters, questionType);
    }

    static final class GsonTypeAdapter extends TypeAdapter<SurveyResponseReport2> {
        private final Gson gson;
        private volatile TypeAdapter<Date> dateAdapter;
        private volatile TypeAdapter<Integer> integerAdapter;
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Map<String, String>> mapAdapter;

        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        private TypeAdapter<Date> dateAdapter() {
            TypeAdapter<Date> adapter = dateAdapter;
            if (adapter == null) {
                dateAdapter = adapter = gson.getAdapter(Date.class);
            }
            return adapter;
        }

        private TypeAdapter<Integer> integerAdapter() {
            TypeAdapter<Integer> adapter = integerAdapter;
            if (adapter == null) {
                integerAdapter = adapter = gson.getAdapter(Integer.class);
            }
            return adapter;
        }

        private TypeAdapter<String> stringAdapter() {
            TypeAdapter<String> adapter = stringAdapter;
            if (adapter == null) {
                stringAdapter = adapter = gson.getAdapter(String.class);
            }
            return adapter;
        }

        @SuppressWarnings("unchecked")
        private TypeAdapter<Map<String, String>> mapAdapter() {
            TypeAdapter<Map<String, String>> adapter = mapAdapter;
            if (adapter == null) {
                // The parameterized token makes Gson read the map values as strings. The cast is
                // unchecked but matches the token's type.
                mapAdapter = adapter = (TypeAdapter<Map<String, String>>) gson.getAdapter(
                        TypeToken.getParameterized(Map.class, String.class, String.class));
            }
            return adapter;
        }

        @Override
        public void write(JsonWriter out, SurveyResponseReport2 value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("timestamp");
            dateAdapter().write(out, value.getCreatedAt());
            out.name("response");
            // The JSON names differ from the getters: "response" comes from getVersion,
            // "timestamp" from getCreatedAt and "questionParameters" from getExtras. read passes
            // them back through the constructor in the same order.
            integerAdapter().write(out, value.getVersion());
            out.name("questionId");
            integerAdapter().write(out, value.getQuestionId());
            out.name("questionLocaleId");
            integerAdapter().write(out, value.getQuestionLocaleId());
            out.name("locale");
            stringAdapter().write(out, value.getLocale());
            out.name("questionParameters");
            mapAdapter().write(out, value.getExtras());
            out.name("questionType");
            stringAdapter().write(out, value.getQuestionType());
            out.endObject();
        }

        @Override
        public SurveyResponseReport2 read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            Date timestamp = null;
            // response and questionId are ints, so a missing or null value reads as 0.
            // questionLocaleId is an Integer and stays null instead.
            int response = 0;
            int questionId = 0;
            Integer questionLocaleId = null;
            String locale = null;
            Map<String, String> questionParameters = null;
            String questionType = null;
            while (in.hasNext()) {
                String name = in.nextName();
                // Null values are skipped here, so the unboxing of the Integer reads below never
                // sees null.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (name) {
                    case "timestamp":
                        timestamp = dateAdapter().read(in);
                        break;
                    case "response":
                        response = integerAdapter().read(in);
                        break;
                    case "questionId":
                        questionId = integerAdapter().read(in);
                        break;
                    case "questionLocaleId":
                        questionLocaleId = integerAdapter().read(in);
                        break;
                    case "locale":
                        locale = stringAdapter().read(in);
                        break;
                    case "questionParameters":
                        questionParameters = mapAdapter().read(in);
                        break;
                    case "questionType":
                        questionType = stringAdapter().read(in);
                        break;
                    default:
                        in.skipValue();
                }
            }
            in.endObject();
            return new AutoValue_SurveyResponseReport2(timestamp, response, questionId, questionLocaleId,
                    locale, questionParameters, questionType);
        }

        @Override
        public String toString() {
            return Strings.concat("TypeAdapter(", "SurveyResponseReport", ")");
        }
    }
}
