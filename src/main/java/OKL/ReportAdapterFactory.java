package OKL;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The reporting Gson's factory for the report parts that live outside the models package (the
 * models have their own, ReportingJson's ReportTypeAdapters): the root report's "app" part,
 * AppReportFactory, written as {"version", "versionExtended", "commit"} like its toJsonString and
 * read back; a missing key reads as the empty string and unknown keys are skipped. Any other type
 * is left to the next factory.
 */
public class ReportAdapterFactory implements TypeAdapterFactory {

    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // isAssignableFrom also sends subclasses of AppReportFactory to this adapter.
        if (AppReportFactory.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) new AppAdapter();
        }
        // Null tells Gson to ask the next factory for this type.
        return null;
    }

    static final class AppAdapter extends TypeAdapter<AppReportFactory> {
        @Override
        public void write(JsonWriter out, AppReportFactory value) throws IOException {
            // A null part is written as JSON null, which read turns back into null.
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("version").value(value.getVersion());
            // A null getter result is written as JSON null, and it reads back as the empty string.
            out.name("versionExtended").value(value.getVersionExtended());
            out.name("commit").value(value.getCommit());
            out.endObject();
        }

        @Override
        public AppReportFactory read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            String version = "";
            String versionExtended = "";
            String commit = "";
            in.beginObject();
            while (in.hasNext()) {
                String name = in.nextName();
                // An explicit null keeps the empty-string default: {"version":null} reads as
                // version "".
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (name) {
                    case "version":
                        version = in.nextString();
                        break;
                    case "versionExtended":
                        versionExtended = in.nextString();
                        break;
                    case "commit":
                        commit = in.nextString();
                        break;
                    default:
                        // Skipping unknown keys lets input with extra fields still read.
                        in.skipValue();
                }
            }
            in.endObject();
            // The result is always a full object: {"commit":"x"} gives version "", versionExtended
            // "", commit "x".
            return new AppReportFactory(version, versionExtended, commit);
        }
    }
}
