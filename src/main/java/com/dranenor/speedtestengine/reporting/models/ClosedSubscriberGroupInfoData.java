/*
 * Converts closed subscriber group information to and from JSON with Gson.
 * ClosedSubscriberGroupInfoData is a final subclass of ClosedSubscriberGroupInfoReport that passes
 * its four values to the parent. The nested adapter writes any ClosedSubscriberGroupModel as a
 * flat object with keys "class", "csgIdentity", "csgIndicator" and "homeNodebName". It reads such
 * objects back through ClosedSubscriberGroupInfoReport's builder, skipping null values and unknown
 * keys. String, Integer and Boolean delegates are fetched lazily from the shared Gson and cached
 * in volatile fields.
 */
package com.dranenor.speedtestengine.reporting.models;

/**
 * Concrete, final form of ClosedSubscriberGroupInfoReport with no state of its own.
 */
final class ClosedSubscriberGroupInfoData extends ClosedSubscriberGroupInfoReport {
	/**
	 * Forwards all four arguments to the parent unchanged. csgIdentity is an int and csgIndicator
	 * a boolean, so only the two String values can be null.
	 */
	ClosedSubscriberGroupInfoData(String sourceClass, int csgIdentity, boolean csgIndicator, String homeNodebName) {
		super(sourceClass, csgIdentity, csgIndicator, homeNodebName);
	}
    /**
     * Each JSON key pairs with one getter on write and one builder setter on read. Changing one
     * side without the other breaks the round trip.
     */
    static final class ClosedSubscriberGroupInfoReportAdapter extends com.google.gson.TypeAdapter<ClosedSubscriberGroupModel> {
        private final com.google.gson.Gson gson;
        private volatile com.google.gson.TypeAdapter<String> stringAdapter;
        private volatile com.google.gson.TypeAdapter<Integer> integerAdapter;
        private volatile com.google.gson.TypeAdapter<Boolean> booleanAdapter;
        ClosedSubscriberGroupInfoReportAdapter(com.google.gson.Gson gson) {
            this.gson = gson;
        }
        @Override
        public void write(com.google.gson.stream.JsonWriter writer, ClosedSubscriberGroupModel object) throws java.io.IOException {
            if (object == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("class");
            if (object.getSourceClass() == null) {
                writer.nullValue();
            } else {
                com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(writer, object.getSourceClass());
            }
            writer.name("csgIdentity");
            com.google.gson.TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
                integerAdapter = gson.getAdapter(Integer.class);
                this.integerAdapter = integerAdapter;
            }
            // No null branch for csgIdentity, because the constructor takes it as an int.
            integerAdapter.write(writer, object.getCsgIdentity());
            writer.name("csgIndicator");
            com.google.gson.TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
                booleanAdapter = gson.getAdapter(Boolean.class);
                this.booleanAdapter = booleanAdapter;
            }
            // csgIndicator is a boolean in the constructor, so it always writes true or false.
            booleanAdapter.write(writer, object.isCsgIndicator());
            writer.name("homeNodebName");
            // An explicit JSON null keeps the key present when the home NodeB name is missing.
            if (object.getHomeNodebName() == null) {
                writer.nullValue();
            } else {
                com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(writer, object.getHomeNodebName());
            }
            writer.endObject();
        }
    
        @Override
        public String toString() {
            return OKL.Strings.concat("TypeAdapter(", "ClosedSubscriberGroupInfoReport", ")");
        }
    
        @Override
        public ClosedSubscriberGroupModel read(com.google.gson.stream.JsonReader reader) throws java.io.IOException {
            if (reader.peek() == com.google.gson.stream.JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            com.dranenor.speedtestengine.reporting.models.ClosedSubscriberGroupInfoReport.ClosedSubscriberGroupInfoReportBuilder builder = new com.dranenor.speedtestengine.reporting.models.ClosedSubscriberGroupInfoReport.ClosedSubscriberGroupInfoReportBuilder();
            while (reader.hasNext()) {
                String key = reader.nextName();
                // A null value never reaches a setter. For example, {"csgIndicator":null} leaves
                // the indicator at the builder's default.
                if (reader.peek() == com.google.gson.stream.JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                switch (key) {
                    case "class":
                        {
                            com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
                            if (stringAdapter == null) {
                                stringAdapter = gson.getAdapter(String.class);
                                this.stringAdapter = stringAdapter;
                            }
                            builder.setSourceClass(stringAdapter.read(reader));
                            break;
                        }
                    case "csgIdentity":
                        {
                            // csgIdentity is a non-null primitive
                            com.google.gson.TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                            if (integerAdapter == null) {
                                integerAdapter = gson.getAdapter(Integer.class);
                                this.integerAdapter = integerAdapter;
                            }
                            builder.setCsgIdentity(integerAdapter.read(reader));
                            break;
                        }
                    case "csgIndicator":
                        {
                            // csgIndicator is a non-null primitive
                            com.google.gson.TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                            if (booleanAdapter == null) {
                                booleanAdapter = gson.getAdapter(Boolean.class);
                                this.booleanAdapter = booleanAdapter;
                            }
                            builder.setCsgIndicator(booleanAdapter.read(reader));
                            break;
                        }
                    case "homeNodebName":
                        {
                            com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
                            if (stringAdapter == null) {
                                stringAdapter = gson.getAdapter(String.class);
                                this.stringAdapter = stringAdapter;
                            }
                            builder.setHomeNodebName(stringAdapter.read(reader));
                            break;
                        }
                    default:
                        // Unrecognized keys are skipped whole, including nested values.
                        reader.skipValue();
                }
            }
            reader.endObject();
            // Builds once, after the closing brace has been consumed.
            return builder.build();
        }
    
    }
}
