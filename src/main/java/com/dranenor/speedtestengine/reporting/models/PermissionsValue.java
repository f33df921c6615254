/*
 * Gson TypeAdapter for a StringListReport that puts its values() under the JSON key "granted" as
 * an array of strings. Reading returns a PermissionsValue built from that array. The List<String>
 * adapter is fetched from Gson on first use and cached in a volatile field shared by write and
 * read.
 */
package com.dranenor.speedtestengine.reporting.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class PermissionsValue extends PermissionsImpl {
    PermissionsValue(List<String> granted) {
        super(granted);
    }

    static final class PermissionsAdapter extends TypeAdapter<StringListReport> {
        private final Gson gson;
        private volatile TypeAdapter<List<String>> stringListAdapter;

        PermissionsAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, StringListReport object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // The key is always "granted", whichever StringListReport implementation is written.
            jsonWriter.name("granted");
            if (object.values() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<String>> stringListAdapter = this.stringListAdapter;
                if (stringListAdapter == null) {
                    // getParameterized builds the List<String> type at runtime; the cast only
                    // gives the adapter its generic type.
                    stringListAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
                    this.stringListAdapter = stringListAdapter;
                }
                stringListAdapter.write(jsonWriter, object.values());
            }
            jsonWriter.endObject();
        }

        @Override
        public StringListReport read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            List<String> granted = null;
            while (jsonReader.hasNext()) {
                String jsonName = jsonReader.nextName();
                // A JSON null is consumed and skipped, so "granted": null reads back the same as a
                // missing key.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (jsonName) {
                    case "granted": {
                        TypeAdapter<List<String>> stringListAdapter = this.stringListAdapter;
                        if (stringListAdapter == null) {
                            stringListAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
                            this.stringListAdapter = stringListAdapter;
                        }
                        granted = stringListAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            // Built even when "granted" was absent or null, with a null list in that case.
            return new PermissionsValue(granted);
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "Permissions" + ")";
        }
    }
}
