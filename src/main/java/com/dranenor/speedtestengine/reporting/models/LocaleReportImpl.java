/*
 * Converts locale reports between LocaleReport objects and a JSON object holding the source class,
 * one default locale string and a list of supported locale strings. LocaleReportImpl passes its
 * three constructor arguments to LocaleReport2, whose LocaleReportBuilder is what read fills in.
 * The nested adapter writes the keys in a fixed order and reads them in any order. It lazily
 * caches a String adapter and a List<String> adapter taken from the Gson instance.
 */
package com.dranenor.speedtestengine.reporting.models;

import static OKL.Strings.concat;
import static com.google.gson.stream.JsonToken.NULL;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class LocaleReportImpl extends LocaleReport2 {

    LocaleReportImpl(String sourceClass, String defaultLocale, List<String> supportedLocales) {
        super(sourceClass, defaultLocale, supportedLocales);
    }

    static final class LocaleReportTypeAdapter extends TypeAdapter<LocaleReport> {

        private final Gson gson;
        private volatile TypeAdapter<String> stringAdapter;
        /**
         * Holds the adapter for List<String>. It comes from a parameterized type token because
         * List.class alone would lose the element type.
         */
        private volatile TypeAdapter<List<String>> listAdapter;

        LocaleReportTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out,
                          LocaleReport value)
                throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("class");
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
            // The key default carries defaultLocale() and the key available carries
            // supportedLocales(). read maps them back through setDefaultLocale and setSupportedLocales.
            out.name("default");
            if (value.defaultLocale() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(out, value.defaultLocale());
            }
            out.name("available");
            // A null list becomes JSON null. An empty list is not null, so it goes through the
            // list adapter and is written as [].
            if (value.supportedLocales() == null) {
                out.nullValue();
            } else {
                TypeAdapter<List<String>> listAdapter = this.listAdapter;
                if (listAdapter == null) {
                    // getParameterized returns a wildcard TypeToken, so getAdapter yields
                    // TypeAdapter<?> and the cast to the list type is unchecked.
                    listAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(
                            List.class,
                            String.class
                    ));
                    this.listAdapter = listAdapter;
                }
                // For example, a supportedLocales() of ["en-US","de-DE"] is written as
                // "available":["en-US","de-DE"].
                listAdapter.write(out, value.supportedLocales());
            }
            out.endObject();
        }

        @Override
        public String toString() {
            return concat("TypeAdapter(", "LocaleReport", ")");
        }

        @Override
        public LocaleReport read(JsonReader in)
                throws IOException {
            // A top-level null is consumed and returned as a null report.
            if (in.peek() == NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            LocaleReport2.LocaleReportBuilder builder = new LocaleReport2.LocaleReportBuilder();
            while (in.hasNext()) {
                String _name = in.nextName();
                // A JSON null for any key is consumed and skipped, so "available":null leaves
                // setSupportedLocales uncalled rather than passing it null.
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
                    case "default":
                        // This reuses the same String cache as "class". The 2 suffix only avoids a
                        // clash with the local declared in the earlier case.
                        TypeAdapter<String> stringAdapter2 = this.stringAdapter;
                        if (stringAdapter2 == null) {
                            stringAdapter2 = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter2;
                        }
                        builder.setDefaultLocale(stringAdapter2.read(in));
                        break;
                    case "available":
                        TypeAdapter<List<String>> listAdapter = this.listAdapter;
                        if (listAdapter == null) {
                            // Built the same way as in write, so whichever method runs first fills
                            // the shared cache.
                            listAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(
                                    List.class,
                                    String.class
                            ));
                            this.listAdapter = listAdapter;
                        }
                        builder.setSupportedLocales(listAdapter.read(in));
                        break;
                    default:
                        // Other keys are skipped along with their entire value, including any
                        // nested arrays or objects.
                        in.skipValue();
                        break;
                }
            }
            in.endObject();
            return builder.build();
        }
    }

}
