/*
 * Serializes display reports to and from a JSON object with two keys: "class" holds the source
 * class name and "state" holds an integer state. DisplayReportValue only forwards its constructor
 * arguments to DisplayReport. Its nested adapter does the JSON work: write walks a DisplayInfo
 * field by field, and read rebuilds one through DisplayReport.DisplayReportBuilder. The adapter
 * takes the String and Integer adapters from the Gson instance on first use and keeps them in
 * volatile fields that both directions share.
 */
package com.dranenor.speedtestengine.reporting.models;

import static OKL.Strings.concat;
import static com.google.gson.stream.JsonToken.NULL;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class DisplayReportValue extends DisplayReport {

    DisplayReportValue(String sourceClass, int state) {
        super(sourceClass, state);
    }

    static final class DisplayReportTypeAdapter extends TypeAdapter<DisplayInfo> {

        private final Gson gson;
        /**
         * Whichever of write or read first needs this fills it. If two threads race, both fetch
         * from Gson and the last store wins, so each thread still ends up with a String adapter.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Integer> integerAdapter;

        DisplayReportTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out,
                          DisplayInfo value)
                throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("class");
            // A null source class is written as an explicit JSON null, so the "class" key is
            // always present in the output.
            if (value.getSourceClass() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(out, value.getSourceClass());
            }
            out.name("state");
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
                integerAdapter = gson.getAdapter(Integer.class);
                this.integerAdapter = integerAdapter;
            }
            // Unlike "class", state has no null check of its own before it is handed to the
            // Integer adapter.
            integerAdapter.write(out, value.getState());
            out.endObject();
        }

        @Override
        public String toString() {
            return concat("TypeAdapter(", "DisplayReport", ")");
        }

        @Override
        public DisplayInfo read(JsonReader in)
                throws IOException {
            if (in.peek() == NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            DisplayReport.DisplayReportBuilder builder = new DisplayReport.DisplayReportBuilder();
            while (in.hasNext()) {
                String _name = in.nextName();
                // A null value is consumed and skipped, leaving the builder field untouched, so
                // {"class":null} reads the same as an object with no "class" key.
                if (in.peek() == NULL) {
                    in.nextNull();
                    continue;
                }
                switch (_name) {
                    case "class":
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        builder.setSourceClass(stringAdapter.read(in));
                        break;
                    case "state":
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        builder.setState(integerAdapter.read(in));
                        break;
                    default:
                        // Unknown keys are skipped along with their whole value, so extra fields
                        // in the input do not stop the read.
                        in.skipValue();
                        break;
                }
            }
            in.endObject();
            return builder.build();
        }
    }
}
