/*
 * Declares an ExternalStoragePoint implementation and a Gson TypeAdapter that converts
 * StorageStats.ExternalStorage to and from a JSON object with the keys uuid, totalBytes,
 * isEmulated and isRemovable. Writing reads the object's getters. Reading feeds each recognised
 * key into an ExternalStorage builder and returns what build() makes. The String, Long and Boolean
 * delegate adapters are fetched from the supplied Gson on first use and cached in volatile fields
 * that both directions share.
 */
package com.dranenor.speedtestengine.reporting.models;

import OKL.Strings;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class ExternalStoragePointImpl extends ExternalStoragePoint {
	/**
	 * Passes all four values straight to the superclass constructor; this class adds no state of
	 * its own.
	 */
	ExternalStoragePointImpl(
		String uuid,
		Long totalBytes,
		boolean isEmulated,
		boolean isRemovable)
	{
		super(uuid, totalBytes, isEmulated, isRemovable);
	}
	
	static final class ExternalStoragePointTypeAdapter extends TypeAdapter<StorageStats.ExternalStorage> {
		
		private final Gson gson;
		/**
		 * Cached delegates start null and are filled lazily. volatile makes a stored reference
		 * visible to other threads, and a race at worst repeats the same lookup.
		 */
		private volatile TypeAdapter<String> uuidAdapter;
		private volatile TypeAdapter<Long> totalBytesAdapter;
		/**
		 * One Boolean adapter serves both isEmulated and isRemovable.
		 */
		private volatile TypeAdapter<Boolean> booleanAdapter;
		
		ExternalStoragePointTypeAdapter(Gson gson) {
			this.gson = gson;
		}
		
		@Override
		public void write(JsonWriter jsonWriter, StorageStats.ExternalStorage object) throws IOException {
			if (object == null) {
				jsonWriter.nullValue();
				return;
			}
			jsonWriter.beginObject();
			jsonWriter.name("uuid");
			// A null uuid or totalBytes is written as an explicit JSON null rather than leaving
			// the key out, so a non-null object always produces all four keys.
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
			jsonWriter.name("isEmulated");
			TypeAdapter<Boolean> booleanAdapter_ = this.booleanAdapter;
			if (booleanAdapter_ == null) {
				booleanAdapter_ = gson.getAdapter(Boolean.class);
				this.booleanAdapter = booleanAdapter_;
			}
			booleanAdapter_.write(jsonWriter, object.isEmulated());
			jsonWriter.name("isRemovable");
			TypeAdapter<Boolean> booleanAdapter1 = this.booleanAdapter;
			if (booleanAdapter1 == null) {
				booleanAdapter1 = gson.getAdapter(Boolean.class);
				this.booleanAdapter = booleanAdapter1;
			}
			booleanAdapter1.write(jsonWriter, object.isRemovable());
			jsonWriter.endObject();
		}
		
		@Override
		public String toString() {
			return Strings.concat("TypeAdapter(", "StorageReport.ExternalStoragePoint", ")");
		}
		
		@Override
		public StorageStats.ExternalStorage read(JsonReader jsonReader) throws IOException {
			if (jsonReader.peek() == JsonToken.NULL) {
				jsonReader.nextNull();
				return null;
			}
			jsonReader.beginObject();
			StorageStats.ExternalStorage.ExternalStorageBuilder builder = StorageStats.ExternalStorage.builder();
			while (jsonReader.hasNext()) {
				String name = jsonReader.nextName();
				// A key whose value is JSON null is consumed and skipped, so the builder keeps
				// whatever default it has for that field; for example {"uuid":null} sets nothing.
				if (jsonReader.peek() == JsonToken.NULL) {
					jsonReader.nextNull();
					continue;
				}
				switch (name) {
				case "uuid":
					TypeAdapter<String> uuidAdapter_ = this.uuidAdapter;
					if (uuidAdapter_ == null) {
						uuidAdapter_ = gson.getAdapter(String.class);
						this.uuidAdapter = uuidAdapter_;
					}
					builder.setUuid(uuidAdapter_.read(jsonReader));
					break;
				case "totalBytes":
					TypeAdapter<Long> totalBytesAdapter_ = this.totalBytesAdapter;
					if (totalBytesAdapter_ == null) {
						totalBytesAdapter_ = gson.getAdapter(Long.class);
						this.totalBytesAdapter = totalBytesAdapter_;
					}
					builder.setTotalBytes(totalBytesAdapter_.read(jsonReader));
					break;
				case "isEmulated":
					TypeAdapter<Boolean> booleanAdapter_ = this.booleanAdapter;
					if (booleanAdapter_ == null) {
						booleanAdapter_ = gson.getAdapter(Boolean.class);
						this.booleanAdapter = booleanAdapter_;
					}
					builder.setEmulated(booleanAdapter_.read(jsonReader));
					break;
				case "isRemovable":
					TypeAdapter<Boolean> booleanAdapter1 = this.booleanAdapter;
					if (booleanAdapter1 == null) {
						booleanAdapter1 = gson.getAdapter(Boolean.class);
						this.booleanAdapter = booleanAdapter1;
					}
					builder.setRemovable(booleanAdapter1.read(jsonReader));
					break;
				default:
					// Unknown keys are skipped, so extra fields in the input do not break parsing.
					jsonReader.skipValue();
					break;
				}
			}
			// Consumes the closing brace; the reader must be past every member before endObject
			// succeeds.
			jsonReader.endObject();
			return builder.build();
		}
	}
}
