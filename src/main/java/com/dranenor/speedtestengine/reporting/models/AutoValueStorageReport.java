/*
 * Serializes storage statistics to and from a JSON object with three keys: "root", "data" and
 * "external". AutoValueStorageReport passes its three volumes to StorageReport.
 * StorageReportTypeAdapter writes each volume through an adapter that Gson supplies for its type.
 * It reads the volumes back into a StorageStats builder. The two volume-detail keys share one
 * cached adapter, and external storage has its own.
 */
package com.dranenor.speedtestengine.reporting.models;

import OKL.Strings;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Holds no state of its own; the root, data and external values go to StorageReport unchanged and
 * in that order.
 */
final class AutoValueStorageReport extends StorageReport {
    AutoValueStorageReport(StorageStats.StorageVolume rootStorage, StorageStats.StorageVolume dataStorage, StorageStats.ExternalStorage externalStorage) {
        super(rootStorage, dataStorage, externalStorage);
    }

    /**
     * The JSON keys are shorter than the property names: "root" is rootStorage, "data" is
     * dataStorage and "external" is externalStorage, and write and read must keep that mapping the
     * same.
     */
    static final class StorageReportTypeAdapter extends TypeAdapter<StorageStats> {

        private final Gson gson;
        /**
         * Shared by root and data, since both are StorageVolume values. It is null until the first
         * of them is written or read.
         */
        private volatile TypeAdapter<StorageStats.StorageVolume> detailAdapter;
        /**
         * Adapter for the external storage value, fetched from Gson the first time that value is
         * non-null.
         */
        private volatile TypeAdapter<StorageStats.ExternalStorage> externalAdapter;

        StorageReportTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * A null StorageStats is written as a JSON null. Otherwise all three keys are named in a
         * fixed order, and a null volume becomes a null value.
         */
        @Override
        public void write(JsonWriter jsonWriter, StorageStats storageStats) throws IOException {
            if (storageStats == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("root");
            if (storageStats.getRootStorage() == null) {
                jsonWriter.nullValue();
            } else {
                // The local copy keeps the check and the use on one reference. Unlike the read
                // path, the adapter is first fetched into the local and only then published to the
                // field, which has the same effect.
                TypeAdapter<StorageStats.StorageVolume> typeAdapterStorageVolumeTypeAdapter = this.detailAdapter;
                if (typeAdapterStorageVolumeTypeAdapter == null) {
                    typeAdapterStorageVolumeTypeAdapter = this.gson.getAdapter(StorageStats.StorageVolume.class);
                    this.detailAdapter = typeAdapterStorageVolumeTypeAdapter;
                }
                typeAdapterStorageVolumeTypeAdapter.write(jsonWriter, storageStats.getRootStorage());
            }
            jsonWriter.name("data");
            if (storageStats.getDataStorage() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<StorageStats.StorageVolume> typeAdapterStorageVolumeTypeAdapter2 = this.detailAdapter;
                if (typeAdapterStorageVolumeTypeAdapter2 == null) {
                    typeAdapterStorageVolumeTypeAdapter2 = this.gson.getAdapter(StorageStats.StorageVolume.class);
                    this.detailAdapter = typeAdapterStorageVolumeTypeAdapter2;
                }
                typeAdapterStorageVolumeTypeAdapter2.write(jsonWriter, storageStats.getDataStorage());
            }
            jsonWriter.name("external");
            if (storageStats.getExternalStorage() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<StorageStats.ExternalStorage> typeAdapterExternalStorageTypeAdapter = this.externalAdapter;
                if (typeAdapterExternalStorageTypeAdapter == null) {
                    typeAdapterExternalStorageTypeAdapter = this.gson.getAdapter(StorageStats.ExternalStorage.class);
                    this.externalAdapter = typeAdapterExternalStorageTypeAdapter;
                }
                typeAdapterExternalStorageTypeAdapter.write(jsonWriter, storageStats.getExternalStorage());
            }
            jsonWriter.endObject();
        }

        @Override
        public String toString() {
            return Strings.concat("TypeAdapter(", "StorageReport", ")");
        }

        /**
         * Mirrors write. Null input gives null. Keys may come in any order, and values that are
         * null or unknown are consumed without touching the builder.
         */
        @Override
        public StorageStats read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            StorageStats.StorageStatsBuilder storageStatsBuilder = StorageStats.builder();
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Skipping nulls here means an explicit "root": null leaves rootStorage unset
                // instead of setting it to null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "root": {
                        TypeAdapter<StorageStats.StorageVolume> typeAdapterStorageVolumeTypeAdapter = this.detailAdapter;
                        if (typeAdapterStorageVolumeTypeAdapter == null) {
                            this.detailAdapter = typeAdapterStorageVolumeTypeAdapter = this.gson.getAdapter(StorageStats.StorageVolume.class);
                        }
                        storageStatsBuilder.setRootStorage(typeAdapterStorageVolumeTypeAdapter.read(jsonReader));
                        break;
                    }
                    case "data": {
                        TypeAdapter<StorageStats.StorageVolume> typeAdapterStorageVolumeTypeAdapter2 = this.detailAdapter;
                        if (typeAdapterStorageVolumeTypeAdapter2 == null) {
                            this.detailAdapter = typeAdapterStorageVolumeTypeAdapter2 = this.gson.getAdapter(StorageStats.StorageVolume.class);
                        }
                        storageStatsBuilder.setDataStorage(typeAdapterStorageVolumeTypeAdapter2.read(jsonReader));
                        break;
                    }
                    case "external": {
                        TypeAdapter<StorageStats.ExternalStorage> typeAdapterExternalStorageTypeAdapter = this.externalAdapter;
                        if (typeAdapterExternalStorageTypeAdapter == null) {
                            this.externalAdapter = typeAdapterExternalStorageTypeAdapter = this.gson.getAdapter(StorageStats.ExternalStorage.class);
                        }
                        storageStatsBuilder.setExternalStorage(typeAdapterExternalStorageTypeAdapter.read(jsonReader));
                        break;
                    }
                    default:
                        // Any other key, such as a misspelled "Root", is skipped along with its
                        // whole value.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // build is called only after the closing brace has been consumed.
            return storageStatsBuilder.build();
        }
    }
}
