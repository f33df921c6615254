/*
 * Gson TypeAdapter that writes and reads an ExceptionEntry as a JSON object with "class" and
 * "message" string keys. On reading it always produces an ErrorDescriptionValue, passing both
 * strings to the ExceptionDescriptionImpl constructor. The String adapter is fetched from Gson on
 * first use and cached in a volatile field shared by write and read.
 */
package com.dranenor.speedtestengine.reporting.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dranenor.speedtestengine.reporting.models.ExceptionChainReport.ExceptionEntry;

import java.io.IOException;

final class ErrorDescriptionValue extends ExceptionDescriptionImpl {
    ErrorDescriptionValue(String className, String message) {
        super(className, message);
    }

    /**
     * Built with the Gson instance whose String adapter it borrows.
     */
    static final class ErrorDescriptionAdapter extends TypeAdapter<ExceptionEntry> {
        private final Gson gson;
        /**
         * Null until first needed. Volatile makes a cached adapter stored by one thread visible to
         * the others; if two threads race, both fetch one and the later store wins.
         */
        private volatile TypeAdapter<String> stringAdapter;

        ErrorDescriptionAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, ExceptionEntry object) throws IOException {
            // A null entry becomes a JSON null instead of an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("class");
            // A null className is written as an explicit "class": null rather than left out, and
            // message is handled the same way.
            if (object.className() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.className());
            }
            jsonWriter.name("message");
            if (object.message() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.message());
            }
            jsonWriter.endObject();
        }

        @Override
        public ExceptionEntry read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String className = null;
            String message = null;
            while (jsonReader.hasNext()) {
                String jsonName = jsonReader.nextName();
                // A JSON null value is consumed and skipped, so the matching local keeps its
                // default null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (jsonName) {
                    case "class": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        className = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "message": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        message = stringAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys are skipped whole, including nested objects, so extra fields do
                    // not break parsing.
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            // Either key may have been absent, in which case the value is built with null for it.
            return new ErrorDescriptionValue(className, message);
        }

        @Override
        public String toString() {
            // Label shown when the adapter is printed.
            return "TypeAdapter(" + "DranenorError.Description" + ")";
        }
    }
}
