/*
 * Declares a SurveyReport implementation and a Gson TypeAdapter that maps a ResponseRecord to a
 * JSON object. The object has a result key holding its RecordKey and a responses key holding its
 * list of SurveyResponseReport2. Writing reads getKey() and getEntries(); reading collects both
 * values in locals and passes them to a new SurveyReportImpl. Delegate adapters come from the
 * supplied Gson on first use and are cached in volatile fields that both directions share.
 */
package com.dranenor.speedtestengine.reporting.models;

import OKL.Strings;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class SurveyReportImpl extends SurveyReport {
	
	
	SurveyReportImpl(
		RecordKey result,
		List<SurveyResponseReport2> responses)
	{
		super(result, responses);
	}
	
	static final class SurveyReportTypeAdapter extends TypeAdapter<ResponseRecord> {
		
		private final Gson gson;
		private volatile TypeAdapter<RecordKey> resultAdapter;
		/**
		 * The list adapter is looked up with a TypeToken because a Class literal cannot carry the
		 * element type; getAdapter then returns a wildcard type, hence the casts below.
		 */
		private volatile TypeAdapter<List<SurveyResponseReport2>> responsesAdapter;
		
		SurveyReportTypeAdapter(Gson gson) {
			this.gson = gson;
		}
		
		@Override
		public void write(JsonWriter jsonWriter, ResponseRecord object) throws IOException {
			if (object == null) {
				jsonWriter.nullValue();
				return;
			}
			jsonWriter.beginObject();
			jsonWriter.name("result");
			// A null key or entries value is written as an explicit JSON null, so a non-null
			// record always produces both keys.
			if (object.getKey() == null) {
				jsonWriter.nullValue();
			} else {
				TypeAdapter<RecordKey> resultAdapter_ = this.resultAdapter;
				if (resultAdapter_ == null) {
					resultAdapter_ = gson.getAdapter(RecordKey.class);
					this.resultAdapter = resultAdapter_;
				}
				resultAdapter_.write(jsonWriter, object.getKey());
			}
			jsonWriter.name("responses");
			if (object.getEntries() == null) {
				jsonWriter.nullValue();
			} else {
				TypeAdapter<List<SurveyResponseReport2>> responsesAdapter_ = this.responsesAdapter;
				if (responsesAdapter_ == null) {
					responsesAdapter_ = (TypeAdapter<List<SurveyResponseReport2>>) gson.getAdapter(
						TypeToken.getParameterized(List.class, SurveyResponseReport2.class));
					this.responsesAdapter = responsesAdapter_;
				}
				responsesAdapter_.write(jsonWriter, object.getEntries());
			}
			jsonWriter.endObject();
		}
		
		@Override
		public String toString() {
			return Strings.concat("TypeAdapter(", "SurveyReport", ")");
		}
		
		@Override
		public ResponseRecord read(JsonReader jsonReader) throws IOException {
			if (jsonReader.peek() == JsonToken.NULL) {
				jsonReader.nextNull();
				return null;
			}
			jsonReader.beginObject();
			// Both locals start null and stay null when a key is absent or JSON null, so the
			// constructor can receive nulls for either.
			com.dranenor.speedtestengine.reporting.models.RecordKey result1 = null;
			List<com.dranenor.speedtestengine.reporting.models.SurveyResponseReport2> responses1 = null;
			while (jsonReader.hasNext()) {
				String name = jsonReader.nextName();
				if (jsonReader.peek() == JsonToken.NULL) {
					jsonReader.nextNull();
					continue;
				}
				switch (name) {
				case "result":
					TypeAdapter<RecordKey> resultAdapter_ = this.resultAdapter;
					if (resultAdapter_ == null) {
						resultAdapter_ = this.gson.getAdapter(RecordKey.class);
						this.resultAdapter = resultAdapter_;
					}
					result1 = resultAdapter_.read(jsonReader);
					break;
				case "responses":
					TypeAdapter<List<SurveyResponseReport2>> responsesAdapter_ = this.responsesAdapter;
					if (responsesAdapter_ == null) {
						responsesAdapter_ = (TypeAdapter<List<SurveyResponseReport2>>) this.gson.getAdapter(
							TypeToken.getParameterized(List.class, SurveyResponseReport2.class));
						this.responsesAdapter = responsesAdapter_;
					}
					responses1 = responsesAdapter_.read(jsonReader);
					break;
				default:
					// Unknown keys are skipped, so extra fields do not break parsing.
					jsonReader.skipValue();
					break;
				}
			}
			jsonReader.endObject();
			// A repeated key overwrites the earlier value, so the last occurrence wins.
			return new SurveyReportImpl(
				result1,
				responses1);
		}
	}
}
