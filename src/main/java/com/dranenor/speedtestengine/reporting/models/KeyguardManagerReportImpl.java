/*
 * Converts keyguard state reports between KeyguardReport objects and a five-key JSON object. The
 * JSON names differ from the accessors: isSecure() is stored under "isDeviceLocked", uptime()
 * under "lastUnlockTime" and elapsedSinceBoot() under "lastLockTime", while "class" and
 * "isKeyguardLocked" match their accessors. write emits the keys in that fixed order. read accepts
 * them in any order and feeds them into the builder from KeyguardReport.builder(), so both sides
 * must change together to keep the mapping symmetric. Adapters for String, Boolean and Long are
 * fetched from Gson on first use and cached.
 */
package com.dranenor.speedtestengine.reporting.models;

import static OKL.Strings.concat;
import static com.google.gson.stream.JsonToken.NULL;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class KeyguardManagerReportImpl extends KeyguardManagerReport {

    KeyguardManagerReportImpl(String sourceClass, Boolean isSecure, boolean isKeyguardLocked,
                              long uptime, long elapsedSinceBoot) {
        super(sourceClass, isSecure, isKeyguardLocked, uptime, elapsedSinceBoot);
    }

    static final class KeyguardManagerReportTypeAdapter extends TypeAdapter<KeyguardReport> {

        private final Gson gson;
        private volatile TypeAdapter<String> stringAdapter;
        /**
         * Used only for the isSecure value under "isDeviceLocked", which can be null.
         */
        private volatile TypeAdapter<Boolean> booleanAdapter;
        /**
         * A second Boolean cache kept just for "isKeyguardLocked", so both Boolean fields end up
         * holding adapters for the same type.
         */
        private volatile TypeAdapter<Boolean> booleanAdapter2;
        /**
         * One Long cache serves both the "lastUnlockTime" and "lastLockTime" keys.
         */
        private volatile TypeAdapter<Long> longAdapter;

        KeyguardManagerReportTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out,
                          KeyguardReport value)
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
            out.name("isDeviceLocked");
            // isSecure can return null, so it gets a null branch. isKeyguardLocked has none,
            // because the constructor takes it as a primitive boolean.
            if (value.isSecure() == null) {
                out.nullValue();
            } else {
                TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                if (booleanAdapter == null) {
                    booleanAdapter = gson.getAdapter(Boolean.class);
                    this.booleanAdapter = booleanAdapter;
                }
                booleanAdapter.write(out, value.isSecure());
            }
            out.name("isKeyguardLocked");
            TypeAdapter<Boolean> booleanAdapter2 = this.booleanAdapter2;
            if (booleanAdapter2 == null) {
                booleanAdapter2 = gson.getAdapter(Boolean.class);
                this.booleanAdapter2 = booleanAdapter2;
            }
            booleanAdapter2.write(out, value.isKeyguardLocked());
            out.name("lastUnlockTime");
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
                longAdapter = gson.getAdapter(Long.class);
                this.longAdapter = longAdapter;
            }
            // uptime and elapsedSinceBoot come from primitive long constructor arguments, so
            // neither has a null branch before being written.
            longAdapter.write(out, value.uptime());
            out.name("lastLockTime");
            TypeAdapter<Long> longAdapter2 = this.longAdapter;
            if (longAdapter2 == null) {
                longAdapter2 = gson.getAdapter(Long.class);
                this.longAdapter = longAdapter2;
            }
            longAdapter2.write(out, value.elapsedSinceBoot());
            out.endObject();
        }

        @Override
        public String toString() {
            return concat("TypeAdapter(", "KeyguardManagerReport", ")");
        }

        @Override
        public KeyguardReport read(JsonReader in)
                throws IOException {
            // A top-level JSON null is consumed and returned as a null report, matching how write
            // handles a null value.
            if (in.peek() == NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            KeyguardReport.Builder builder = KeyguardReport.builder();
            while (in.hasNext()) {
                String _name = in.nextName();
                // A null value leaves the matching builder setter uncalled, so for
                // "isKeyguardLocked" or the two time keys the builder never receives a value from
                // a JSON null.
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
                    case "isDeviceLocked":
                        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                        if (booleanAdapter == null) {
                            booleanAdapter = gson.getAdapter(Boolean.class);
                            this.booleanAdapter = booleanAdapter;
                        }
                        builder.setSecure(booleanAdapter.read(in));
                        break;
                    case "isKeyguardLocked":
                        TypeAdapter<Boolean> booleanAdapter2 = this.booleanAdapter2;
                        if (booleanAdapter2 == null) {
                            booleanAdapter2 = gson.getAdapter(Boolean.class);
                            this.booleanAdapter2 = booleanAdapter2;
                        }
                        builder.setKeyguardLocked(booleanAdapter2.read(in));
                        break;
                    case "lastUnlockTime":
                        TypeAdapter<Long> longAdapter = this.longAdapter;
                        if (longAdapter == null) {
                            longAdapter = gson.getAdapter(Long.class);
                            this.longAdapter = longAdapter;
                        }
                        // The "lastUnlockTime" number goes to setUptime, mirroring write, which
                        // took it from uptime().
                        builder.setUptime(longAdapter.read(in));
                        break;
                    case "lastLockTime":
                        TypeAdapter<Long> longAdapter2 = this.longAdapter;
                        if (longAdapter2 == null) {
                            longAdapter2 = gson.getAdapter(Long.class);
                            this.longAdapter = longAdapter2;
                        }
                        // Likewise, "lastLockTime" feeds setElapsedSinceBoot.
                        builder.setElapsedSinceBoot(longAdapter2.read(in));
                        break;
                    default:
                        // Unrecognised keys are skipped whole, so extra keys in the input do not
                        // stop the read.
                        in.skipValue();
                        break;
                }
            }
            in.endObject();
            return builder.build();
        }
    }
}
