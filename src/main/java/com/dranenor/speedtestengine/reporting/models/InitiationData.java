/*
 * Gson adapter that maps a TextValue to and from a JSON object with a single "initiation" string
 * field, returning an InitiationData when reading. The string adapter is fetched from the supplied
 * Gson on first use and cached for both directions.
 */
package com.dranenor.speedtestengine.reporting.models;

import OKL.Strings;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class InitiationData extends ReportBase2 {

  InitiationData(java.lang.String initiation) {
    super(initiation);
  }

  static final class InitiationTypeAdapter extends TypeAdapter<TextValue> {
    private final Gson gson;
    /**
     * Filled lazily from gson; volatile makes the cached reference visible to other threads, and a
     * race only means two threads both store an adapter from the same Gson.
     */
    private volatile TypeAdapter<java.lang.String> stringAdapter;

    InitiationTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, TextValue object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("initiation");
      // A null text is written as an explicit JSON null, so the output always holds the key, as in
      // {"initiation":null}.
      if (object.getText() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<java.lang.String> t$adapter = stringAdapter;
        if (t$adapter == null) {
          stringAdapter = t$adapter = gson.getAdapter(java.lang.String.class);
        }
        t$adapter.write(jsonWriter, object.getText());
      }
      jsonWriter.endObject();
    }

    @Override
    public java.lang.String toString() {
      return Strings.concat("TypeAdapter(", "ConfigReport", ")");
    }

    @Override
    public TextValue read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      java.lang.String initiation_ = null;
      t$ind:
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed and skipped, leaving initiation_ at null as if the key were
        // absent.
        if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "initiation": {
            TypeAdapter<java.lang.String> t$adapter = stringAdapter;
            if (t$adapter == null) {
              stringAdapter = t$adapter = gson.getAdapter(java.lang.String.class);
            }
            initiation_ = t$adapter.read(jsonReader);
            // The labelled continue returns to the outer loop so the value is not also skipped by
            // the default branch.
            continue t$ind;
          }
          default:
            // Unknown keys are skipped, so extra fields in the input do not cause a failure.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // When the key is absent or null, the result is an InitiationData holding null rather than a
      // null object.
      return new InitiationData(
          initiation_
      );
    }
  }
}
