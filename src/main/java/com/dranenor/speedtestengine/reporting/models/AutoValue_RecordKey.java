package com.dranenor.speedtestengine.reporting.models;

import OKL.Strings;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Concrete RecordKey: RecordKey.of creates it and RecordKey.createTypeAdapter hands out its
 * adapter, which writes the GUID under "guid" and reads it back.
 */
final class AutoValue_RecordKey extends TestResultIdReport {

  AutoValue_RecordKey(String guid) {
    super(guid);
  }

  static final class GsonTypeAdapter extends TypeAdapter<RecordKey> {
    private final Gson gson;
    /**
     * Looked up on first use and cached. Two threads may both look it up, and either result is
     * kept.
     */
    private volatile TypeAdapter<String> stringAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, RecordKey object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("guid");
      // The field is read once into a local, so a concurrent write cannot change the adapter
      // between the null check and its use.
      TypeAdapter<String> t$adapter = stringAdapter;
      if (t$adapter == null) {
        stringAdapter = t$adapter = gson.getAdapter(String.class);
      }
      t$adapter.write(jsonWriter, object.getGuid());
      jsonWriter.endObject();
    }

    @Override
    public RecordKey read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String guid_ = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null value is skipped, so it leaves guid null, just as a missing key does.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        if ("guid".equals(_name)) {
          TypeAdapter<String> t$adapter = stringAdapter;
          if (t$adapter == null) {
            stringAdapter = t$adapter = gson.getAdapter(String.class);
          }
          guid_ = t$adapter.read(jsonReader);
        } else {
          // Unknown keys are skipped.
          jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // No presence check is made: an object without "guid" still yields a key, with a null guid.
      return new AutoValue_RecordKey(guid_);
    }

    @Override
    public String toString() {
      return Strings.concat("TypeAdapter(", "RecordKey", ")");
    }
  }
}
