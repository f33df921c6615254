/*
 * Converts a root report to and from JSON with Gson, mapping the seven constructor values to the
 * keys guid, schemaRevision, app, user, device, config and survey. RootReport only passes those
 * values to BaseReport; the nested TypeAdapter does the work. Writing emits every key in that
 * fixed order, with JSON null for absent objects. Reading accepts keys in any order, ignores
 * unknown ones, and always builds a RootReport, even when keys are missing. Each nested type's
 * adapter is looked up from the shared Gson on first use and cached in a field for both
 * directions.
 */
package com.dranenor.speedtestengine.reporting.models;

import OKL.AppReportFactory;
import OKL.Strings;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Adds no state or behaviour of its own; it exists so the type adapter has a concrete class to
 * construct.
 */
final class RootReport extends BaseReport {

  RootReport(
      String carrier,
      int type,
      AppReportFactory network,
      UserInfo cellInfo,
      DeviceInfo location,
      TextValue signal,
      ResponseRecord timing
  ) {
    super(carrier, type, network, cellInfo, location, signal, timing);
  }

  /**
   * Holds no per-call state beyond the adapter cache, so one instance can serve many reads and
   * writes.
   */
  static final class RootReportTypeAdapter extends TypeAdapter<CellReportModel> {
    private final Gson gson;
    /**
     * Each adapter field starts null and is filled on first need by either write or read; it is
     * volatile so other threads see a stored adapter, and if two threads race, the lookup simply
     * runs twice.
     */
    private volatile TypeAdapter<String> guidAdapter;
    private volatile TypeAdapter<Integer> schemaRevisionAdapter;
    private volatile TypeAdapter<AppReportFactory> appAdapter;
    private volatile TypeAdapter<UserInfo> userAdapter;
    private volatile TypeAdapter<DeviceInfo> deviceAdapter;
    private volatile TypeAdapter<TextValue> configAdapter;
    private volatile TypeAdapter<ResponseRecord> surveyAdapter;

    RootReportTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * A null report becomes a JSON null; otherwise all seven keys are written, so the output
     * always has the same shape.
     */
    @Override
    public void write(JsonWriter out, CellReportModel value) throws IOException {
      if (value == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      out.name("guid");
      // The getter names differ from the JSON keys: getCarrier feeds "guid", getNetwork "app",
      // getCellInfo "user", getLocation "device", getSignal "config" and getTiming "survey".
      if (value.getCarrier() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> adapter = this.guidAdapter;
        if (adapter == null) {
          adapter = this.guidAdapter = this.gson.getAdapter(String.class);
        }
        adapter.write(out, value.getCarrier());
      }
      out.name("schemaRevision");
      {
        // getType returns an int, so there is no null branch here and schemaRevision is always
        // written as a number.
        TypeAdapter<Integer> adapter = this.schemaRevisionAdapter;
        if (adapter == null) {
          adapter = this.schemaRevisionAdapter = this.gson.getAdapter(Integer.class);
        }
        adapter.write(out, value.getType());
      }
      out.name("app");
      if (value.getNetwork() == null) {
        out.nullValue();
      } else {
        TypeAdapter<AppReportFactory> adapter = this.appAdapter;
        if (adapter == null) {
          adapter = this.appAdapter = this.gson.getAdapter(AppReportFactory.class);
        }
        adapter.write(out, value.getNetwork());
      }
      out.name("user");
      if (value.getCellInfo() == null) {
        out.nullValue();
      } else {
        TypeAdapter<UserInfo> adapter = this.userAdapter;
        if (adapter == null) {
          adapter = this.userAdapter = this.gson.getAdapter(UserInfo.class);
        }
        adapter.write(out, value.getCellInfo());
      }
      out.name("device");
      if (value.getLocation() == null) {
        out.nullValue();
      } else {
        TypeAdapter<DeviceInfo> adapter = this.deviceAdapter;
        if (adapter == null) {
          adapter = this.deviceAdapter = this.gson.getAdapter(DeviceInfo.class);
        }
        adapter.write(out, value.getLocation());
      }
      out.name("config");
      if (value.getSignal() == null) {
        out.nullValue();
      } else {
        TypeAdapter<TextValue> adapter = this.configAdapter;
        if (adapter == null) {
          adapter = this.configAdapter = this.gson.getAdapter(TextValue.class);
        }
        adapter.write(out, value.getSignal());
      }
      out.name("survey");
      if (value.getTiming() == null) {
        out.nullValue();
      } else {
        TypeAdapter<ResponseRecord> adapter = this.surveyAdapter;
        if (adapter == null) {
          adapter = this.surveyAdapter = this.gson.getAdapter(ResponseRecord.class);
        }
        adapter.write(out, value.getTiming());
      }
      out.endObject();
    }

    /**
     * A JSON null yields a null report; anything else must be an object, or beginObject throws.
     */
    @Override
    public CellReportModel read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      String carrier = null;
      // Locals keep these defaults when a key is absent or null, so the report gets null objects
      // and a type of 0.
      int type = 0;
      AppReportFactory network = null;
      UserInfo cellInfo = null;
      DeviceInfo location = null;
      TextValue signal = null;
      ResponseRecord timing = null;
      while (in.hasNext()) {
        String name = in.nextName();
        // Consuming a null value and skipping the switch leaves the default in place, which also
        // keeps the Integer from schemaRevision from being unboxed when it is null.
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        switch (name) {
          case "guid":
            {
              TypeAdapter<String> adapter = this.guidAdapter;
              if (adapter == null) {
                adapter = this.guidAdapter = this.gson.getAdapter(String.class);
              }
              carrier = adapter.read(in);
              continue;
            }
          case "schemaRevision":
            {
              TypeAdapter<Integer> adapter = this.schemaRevisionAdapter;
              if (adapter == null) {
                adapter = this.schemaRevisionAdapter = this.gson.getAdapter(Integer.class);
              }
              // The Integer read here is unboxed into the int; nulls never reach this line because
              // of the check above.
              type = (adapter.read(in));
              continue;
            }
          case "app":
            {
              TypeAdapter<AppReportFactory> adapter = this.appAdapter;
              if (adapter == null) {
                adapter = this.appAdapter = this.gson.getAdapter(AppReportFactory.class);
              }
              network = adapter.read(in);
              continue;
            }
          case "user":
            {
              TypeAdapter<UserInfo> adapter = this.userAdapter;
              if (adapter == null) {
                adapter = this.userAdapter = this.gson.getAdapter(UserInfo.class);
              }
              cellInfo = adapter.read(in);
              continue;
            }
          case "device":
            {
              TypeAdapter<DeviceInfo> adapter = this.deviceAdapter;
              if (adapter == null) {
                adapter = this.deviceAdapter = this.gson.getAdapter(DeviceInfo.class);
              }
              location = adapter.read(in);
              continue;
            }
          case "config":
            {
              TypeAdapter<TextValue> adapter = this.configAdapter;
              if (adapter == null) {
                adapter = this.configAdapter = this.gson.getAdapter(TextValue.class);
              }
              signal = adapter.read(in);
              continue;
            }
          case "survey":
            {
              TypeAdapter<ResponseRecord> adapter = this.surveyAdapter;
              if (adapter == null) {
                adapter = this.surveyAdapter = this.gson.getAdapter(ResponseRecord.class);
              }
              timing = adapter.read(in);
              continue;
            }
          // Unknown keys are consumed whole, including nested objects, so the loop stays aligned
          // on the next name; a repeated known key overwrites the earlier value.
          default:
            in.skipValue();
        }
      }
      in.endObject();
      // For input {"guid":"x","schemaRevision":null}, this builds a report with carrier "x", type
      // 0 and the other five values null.
      return new RootReport(
          carrier,
          type,
          network,
          cellInfo,
          location,
          signal,
          timing
      );
    }

    @Override
    public String toString() {
      // Returns "TypeAdapter(RootReport)", which identifies the adapter in Gson's debug output.
      return Strings.concat("TypeAdapter(", "RootReport", ")");
    }
  }
}
