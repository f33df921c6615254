/*
 * Gson TypeAdapter that writes and reads an ExceptionChainReport as a JSON object with a single
 * "exceptions" key holding a list of ExceptionEntry. The list is handled by Gson's adapter for
 * List<ExceptionEntry>, fetched on first use and cached in a volatile field shared by write and
 * read. Reading yields an ExceptionsReportValue.
 */
package com.dranenor.speedtestengine.reporting.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dranenor.speedtestengine.reporting.models.ExceptionChainReport.ExceptionEntry;

import java.io.IOException;
import java.util.List;

/**
 * DranenorErrorImpl value that holds the exception chain built by the adapter below.
 */
final class ExceptionsReportValue extends DranenorErrorImpl {
    ExceptionsReportValue(List<ExceptionChainReport.ExceptionEntry> exceptions) {
        super(exceptions);
    }

    static final class ExceptionsReportAdapter extends TypeAdapter<ExceptionChainReport> {
        private final Gson gson;
        /**
         * Null until first needed; volatile makes the stored adapter visible to other threads, and
         * a race only fetches it twice.
         */
        private volatile TypeAdapter<List<ExceptionEntry>> exceptionsAdapter;

        ExceptionsReportAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, ExceptionChainReport object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("exceptions");
            if (object.exceptions() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<ExceptionEntry>> exceptionsAdapter = this.exceptionsAdapter;
                if (exceptionsAdapter == null) {
                    // TypeToken.getParameterized describes List<ExceptionEntry> at runtime, and
                    // the cast gives the result its generic type. Gson resolves each element
                    // through whatever adapter it has for ExceptionEntry.
                    exceptionsAdapter = (TypeAdapter<List<ExceptionEntry>>) gson.getAdapter(TypeToken.getParameterized(List.class, ExceptionEntry.class));
                    this.exceptionsAdapter = exceptionsAdapter;
                }
                exceptionsAdapter.write(jsonWriter, object.exceptions());
            }
            jsonWriter.endObject();
        }

        @Override
        public ExceptionChainReport read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            List<ExceptionEntry> exceptions = null;
            while (jsonReader.hasNext()) {
                String jsonName = jsonReader.nextName();
                // A null value is consumed and skipped, so "exceptions": null reads back the same
                // as a missing key: a value holding null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (jsonName) {
                    case "exceptions": {
                        TypeAdapter<List<ExceptionEntry>> exceptionsAdapter = this.exceptionsAdapter;
                        if (exceptionsAdapter == null) {
                            exceptionsAdapter = (TypeAdapter<List<ExceptionEntry>>) gson.getAdapter(TypeToken.getParameterized(List.class, ExceptionEntry.class));
                            this.exceptionsAdapter = exceptionsAdapter;
                        }
                        exceptions = exceptionsAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Keys other than "exceptions" are skipped whole.
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            // Built even when no "exceptions" key appeared, in which case it passes null to the
            // DranenorErrorImpl constructor.
            return new ExceptionsReportValue(exceptions);
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "DranenorError" + ")";
        }
    }
}
