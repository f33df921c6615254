/*
 * Converts DisplayInfoList to and from a two-key JSON object with Gson: write emits "class" from
 * getSourceClass and "displays" from getDisplays, and read fills a DisplayManagerReportBuilder
 * from those keys, in any order, before build(). Both directions share two volatile caches filled
 * lazily from the Gson given to the constructor, and the DisplayInfo elements are handled by
 * whatever list adapter Gson supplies.
 */
package com.dranenor.speedtestengine.reporting.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import OKL.Strings;

import java.io.IOException;
import java.util.List;

/**
 * Holds no state beyond what DisplayManagerReportBase takes; the constructor forwards className
 * and displays unchanged.
 */
final class DisplayManagerReportValue extends DisplayManagerReportBase {
    DisplayManagerReportValue(String className, List<DisplayInfo> displays) {
        super(className, displays);
    }

    static final class DisplayManagerReportTypeAdapter
            extends TypeAdapter<DisplayInfoList> {
        private volatile TypeAdapter<String> stringAdapter;
        /**
         * Typed cache for the List<DisplayInfo> adapter; Gson returns a wildcard-typed adapter for
         * a parameterized token, hence the unchecked casts where this is filled.
         */
        private volatile TypeAdapter<List<DisplayInfo>> displayListAdapter;

        private final Gson gson;

        DisplayManagerReportTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * A null list object becomes JSON null; otherwise both keys are always named, class then
         * displays, with nullValue() for a missing part.
         */
        @Override
        public void write(JsonWriter jsonWriter, DisplayInfoList object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("class");
            if (object.getSourceClass() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    stringAdapter = adapter;
                }
                adapter.write(jsonWriter, object.getSourceClass());
            }
            jsonWriter.name("displays");
            if (object.getDisplays() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<DisplayInfo>> adapter = displayListAdapter;
                if (adapter == null) {
                    // TypeToken.getParameterized(List.class, DisplayInfo.class) asks Gson for a
                    // list adapter whose elements go through its DisplayInfo adapter; an empty
                    // list is written as [].
                    adapter = (TypeAdapter<List<DisplayInfo>>) gson.getAdapter(TypeToken.getParameterized(List.class, DisplayInfo.class));
                    displayListAdapter = adapter;
                }
                adapter.write(jsonWriter, object.getDisplays());
            }
            jsonWriter.endObject();
        }

        @Override
        public String toString() {
            return Strings.concat("TypeAdapter(", "DisplayManagerReport", ")");
        }

        @Override
        public DisplayInfoList read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Created directly as DisplayManagerReportBase.DisplayManagerReportBuilder and used
            // through the DisplayInfoList.Builder type, one fresh builder per call.
            DisplayInfoList.Builder builder = new DisplayManagerReportBase.DisplayManagerReportBuilder();
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Null values are skipped, leaving that builder field untouched.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "class": {
                        TypeAdapter<String> adapter = stringAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(String.class);
                            stringAdapter = adapter;
                        }
                        builder.setSourceClass(adapter.read(jsonReader));
                        continue;
                    }
                    case "displays": {
                        TypeAdapter<List<DisplayInfo>> adapter = displayListAdapter;
                        if (adapter == null) {
                            adapter = (TypeAdapter<List<DisplayInfo>>) gson.getAdapter(TypeToken.getParameterized(List.class, DisplayInfo.class));
                            displayListAdapter = adapter;
                        }
                        builder.setDisplays(adapter.read(jsonReader));
                        continue;
                    }
                    default: {
                    }
                }
                // Unknown keys fall out of the switch and their values, nested or not, are
                // discarded here; the two known cases continue past this line.
                jsonReader.skipValue();
            }
            jsonReader.endObject();
            // Returns whatever the builder produces from the keys seen; for an empty object {}
            // neither setter runs before build().
            return builder.build();
        }
    }
}
