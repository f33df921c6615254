/*
 * Declares a StoragePoint implementation and a Gson TypeAdapter that converts
 * StorageStats.StorageVolume to and from a JSON object with the keys uuid and totalBytes. Writing
 * reads the volume's getters. Reading feeds recognised keys into a StorageVolume builder and
 * returns its build() result. The String and Long delegate adapters come from the supplied Gson on
 * first use and are cached in volatile fields that write and read share.
 */
package com.dranenor.speedtestengine.reporting.models;

import OKL.Strings;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class StoragePointImpl extends StoragePoint{
	
	StoragePointImpl(
		String uuid,
		Long totalBytes) {
		super(uuid, totalBytes);
	}
	
	static final class StoragePointTypeAdapter extends TypeAdapter<StorageStats.StorageVolume> {
		
		private final Gson gson;
		/**
		 * Null until first needed; volatile publishes the cached reference across threads, and a
		 * race only repeats the lookup.
		 */
		private volatile TypeAdapter<String> uuidAdapter;
		private volatile TypeAdapter<Long> totalBytesAdapter;
		
		StoragePointTypeAdapter(Gson gson) {
			this.gson = gson;
		}
		
		@Override
		public void write(JsonWriter jsonWriter, StorageStats.StorageVolume object) throws IOException {
			if (object == null) {
				jsonWriter.nullValue();
				return;
			}
			jsonWriter.beginObject();
			jsonWriter.name("uuid");
			// Null values are written as explicit JSON nulls, so a non-null volume always produces
			// both keys.
			if (object.getUuid() == null) {
				jsonWriter.nullValue();
			} else {
				TypeAdapter<String> uuidAdapter_ = this.uuidAdapter;
				if (uuidAdapter_ == null) {
					uuidAdapter_ = gson.getAdapter(String.class);
					this.uuidAdapter = uuidAdapter_;
				}
				uuidAdapter_.write(jsonWriter, object.getUuid());
			}
			jsonWriter.name("totalBytes");
			if (object.getTotalBytes() == null) {
				jsonWriter.nullValue();
			} else {
				TypeAdapter<Long> totalBytesAdapter_ = this.totalBytesAdapter;
				if (totalBytesAdapter_ == null) {
					totalBytesAdapter_ = gson.getAdapter(Long.class);
					this.totalBytesAdapter = totalBytesAdapter_;
				}
				totalBytesAdapter_.write(jsonWriter, object.getTotalBytes());
			}
			jsonWriter.endObject();
		}
		
		@Override
		public String toString() {
			return Strings.concat("TypeAdapter(", "StorageReport.StoragePoint", ")");
		}
		
		@Override
		public StorageStats.StorageVolume read(JsonReader jsonReader) throws IOException {
			if (jsonReader.peek() == JsonToken.NULL) {
				jsonReader.nextNull();
				return null;
			}
			jsonReader.beginObject();
			StorageStats.StorageVolume.StorageVolumeBuilder builder = StorageStats.StorageVolume.builder();
			while (jsonReader.hasNext()) {
				String name = jsonReader.nextName();
				// JSON null values are consumed and ignored, leaving the builder's default for
				// that field.
				if (jsonReader.peek() == JsonToken.NULL) {
					jsonReader.nextNull();
					continue;
				}
				switch (name) {
				case "uuid":
					TypeAdapter<String> uuidAdapter_ = this.uuidAdapter;
					if (uuidAdapter_ == null) {
						uuidAdapter_ = this.gson.getAdapter(String.class);
						this.uuidAdapter = uuidAdapter_;
					}
					builder.setUuid(uuidAdapter_.read(jsonReader));
					break;
				case "totalBytes":
					TypeAdapter<Long> totalBytesAdapter_ = this.totalBytesAdapter;
					if (totalBytesAdapter_ == null) {
						totalBytesAdapter_ = this.gson.getAdapter(Long.class);
						this.totalBytesAdapter = totalBytesAdapter_;
					}
					builder.setTotalBytes(totalBytesAdapter_.read(jsonReader));
					break;
				default:
					// Unrecognised keys are skipped whole, including any nested objects or arrays.
					jsonReader.skipValue();
					break;
				}
			}
			// Consumes the closing brace so the reader is positioned after this object.
			jsonReader.endObject();
			return builder.build();
		}
	}
}
