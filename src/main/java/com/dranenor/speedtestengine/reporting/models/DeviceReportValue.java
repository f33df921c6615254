/*
 * Converts DeviceInfo values to and from a flat JSON object with Gson, inside a final
 * DeviceReportBase subclass whose constructor only forwards its arguments. write emits a fixed
 * sequence of keys, each taken from one DeviceInfo getter, and read walks the object's keys in any
 * order, passing each non-null value to the matching DeviceInfo.Builder setter before calling
 * build(). Both directions share volatile per-type adapter caches that are filled lazily from the
 * Gson given to the constructor, so the first field of a type does the lookup and later fields
 * reuse it. Nested storage, display and locale values are delegated to whatever adapters that Gson
 * holds for their types.
 */
package com.dranenor.speedtestengine.reporting.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import OKL.Strings;

import java.io.IOException;

/**
 * Has no fields or methods of its own besides the forwarding constructor; the nested adapter is
 * what turns DeviceInfo into JSON and back.
 */
final class DeviceReportValue extends DeviceReportBase {
    /**
     * Passes all thirty-one arguments to DeviceReportBase unchanged and in the same order, so any
     * edit to this parameter list has to be mirrored in the super call.
     */
    DeviceReportValue(String guid, String deviceGuid, String deviceId, String androidId, String telephonyMeid, String telephonyImei, String telephonyDeviceId, Boolean deviceSecure, Boolean keyguardSecure, Integer telephonyPhoneType, boolean rooted, StorageStats storageStats, DisplayInfoList displayInfo, LocaleReport keyguardInfo, String platform, int sdkInt, String fingerprint, String brand, String device, String hardware, String buildIdentifier, String manufacturer, String model, String buildBrand, String buildHardware, Integer radioType, String buildDevice, String odmSku, String buildId, String buildManufacturer, String buildModel) {
        super(guid, deviceGuid, deviceId, androidId, telephonyMeid, telephonyImei, telephonyDeviceId, deviceSecure, keyguardSecure, telephonyPhoneType, rooted, storageStats, displayInfo, keyguardInfo, platform, sdkInt, fingerprint, brand, device, hardware, buildIdentifier, manufacturer, model, buildBrand, buildHardware, radioType, buildDevice, odmSku, buildId, buildManufacturer, buildModel);
    }

    /**
     * TypeAdapter for DeviceInfo; its caches are volatile, so an adapter looked up on one thread
     * is visible to any other thread that later uses the same instance.
     */
    static final class DeviceReportTypeAdapter
            extends TypeAdapter<DeviceInfo> {
        /**
         * Shared by every String-valued key in both write and read; filled on first use from
         * gson.getAdapter(String.class).
         */
        private volatile TypeAdapter<String> stringAdapter;
        /**
         * Serves only isDeviceSecure and isKeyguardSecure.
         */
        private volatile TypeAdapter<Boolean> booleanAdapter;
        /**
         * Serves only telephonyPhoneType and previewSdkInt.
         */
        private volatile TypeAdapter<Integer> integerAdapter;
        /**
         * A second Boolean cache used only for isRooted; it is filled on its own, so an already
         * set booleanAdapter does not spare this lookup.
         */
        private volatile TypeAdapter<Boolean> rootedAdapter;
        /**
         * Used only for the storage key.
         */
        private volatile TypeAdapter<StorageStats> storageAdapter;
        /**
         * Used only for the displayManager key.
         */
        private volatile TypeAdapter<DisplayInfoList> displayManagerAdapter;
        /**
         * Used only for the locale key, whose value comes from getKeyguardInfo and goes back
         * through setKeyguardInfo.
         */
        private volatile TypeAdapter<LocaleReport> localeAdapter;
        /**
         * Holds the same kind of adapter as integerAdapter but is filled independently, so the
         * first androidApi field performs its own lookup even when integerAdapter is already set.
         */
        private volatile TypeAdapter<Integer> androidApiAdapter;

        /**
         * Source of every cached adapter; nested values therefore follow whatever adapters and
         * settings this Gson instance has.
         */
        private final Gson gson;

        /**
         * Performs no lookups here; each cache stays null until the first write or read that needs
         * it, so a type that is never encountered never triggers gson.getAdapter.
         */
        DeviceReportTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Emits one JSON object whose keys always come in the order below, whichever values are
         * null.
         */
        @Override
        public void write(JsonWriter jsonWriter, DeviceInfo object) throws IOException {
            // A null DeviceInfo becomes a bare JSON null rather than an empty object, and read
            // maps that null back to null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // From here every key follows one pattern: write the name, then either nullValue() or
            // the value through a cached adapter. With Gson's JsonWriter, a null written while
            // serializeNulls is off also drops the pending name, so null fields then disappear
            // from the output instead of appearing as null.
            jsonWriter.beginObject();
            jsonWriter.name("guid");
            if (object.getUuid() == null) {
                jsonWriter.nullValue();
            } else {
                // Cache pattern used throughout: read the volatile field once into a local, look
                // the adapter up on a miss and store it back. Two threads that miss together both
                // look it up and one store overwrites the other; either adapter then serves later
                // calls.
                TypeAdapter<String> adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    stringAdapter = adapter;
                }
                adapter.write(jsonWriter, object.getUuid());
            }
            jsonWriter.name("deviceGuid");
            // The deviceGuid key is filled from getTimestamp, and read sends it back through
            // setTimestamp, so the JSON name and accessor name differ but the value round-trips.
            if (object.getTimestamp() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    stringAdapter = adapter;
                }
                adapter.write(jsonWriter, object.getTimestamp());
            }
            jsonWriter.name("deviceId");
            if (object.getDeviceId() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    stringAdapter = adapter;
                }
                adapter.write(jsonWriter, object.getDeviceId());
            }
            jsonWriter.name("androidId");
            if (object.getAndroidId() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    stringAdapter = adapter;
                }
                adapter.write(jsonWriter, object.getAndroidId());
            }
            jsonWriter.name("telephonyMeid");
            // telephonyMeid, telephonyImei and telephonyDeviceId come from getMeid, getImei and
            // getLegacyDeviceId; read pairs them with setMeid, setImei and setLegacyDeviceId.
            if (object.getMeid() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    stringAdapter = adapter;
                }
                adapter.write(jsonWriter, object.getMeid());
            }
            jsonWriter.name("telephonyImei");
            if (object.getImei() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    stringAdapter = adapter;
                }
                adapter.write(jsonWriter, object.getImei());
            }
            jsonWriter.name("telephonyDeviceId");
            if (object.getLegacyDeviceId() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    stringAdapter = adapter;
                }
                adapter.write(jsonWriter, object.getLegacyDeviceId());
            }
            jsonWriter.name("isDeviceSecure");
            // First Boolean key; the adapter fetched here is reused by isKeyguardSecure but not by
            // isRooted.
            if (object.getDeviceSecure() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Boolean> adapter = booleanAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(Boolean.class);
                    booleanAdapter = adapter;
                }
                adapter.write(jsonWriter, object.getDeviceSecure());
            }
            jsonWriter.name("isKeyguardSecure");
            if (object.getKeyguardSecure() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Boolean> adapter = booleanAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(Boolean.class);
                    booleanAdapter = adapter;
                }
                adapter.write(jsonWriter, object.getKeyguardSecure());
            }
            jsonWriter.name("telephonyPhoneType");
            // telephonyPhoneType and the later previewSdkInt key share integerAdapter, so
            // whichever is written first fills it.
            if (object.getTelephonyPhoneType() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Integer> adapter = integerAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(Integer.class);
                    integerAdapter = adapter;
                }
                adapter.write(jsonWriter, object.getTelephonyPhoneType());
            }
            // isRooted is written with no null check, unlike the keys around it, so its value
            // always goes through the Boolean adapter; androidApi below is handled the same way.
            jsonWriter.name("isRooted");
            TypeAdapter<Boolean> adapter1 = rootedAdapter;
            if (adapter1 == null) {
                adapter1 = gson.getAdapter(Boolean.class);
                rootedAdapter = adapter1;
            }
            adapter1.write(jsonWriter, object.isRooted());
            jsonWriter.name("storage");
            // Nested object: the inner keys are decided by Gson's adapter for StorageStats, not by
            // this class.
            if (object.getStorageInfo() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<StorageStats> adapter = storageAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(StorageStats.class);
                    storageAdapter = adapter;
                }
                adapter.write(jsonWriter, object.getStorageInfo());
            }
            jsonWriter.name("displayManager");
            // getDisplayInfo supplies a DisplayInfoList, which Gson serializes through whatever
            // adapter it holds for that type.
            if (object.getDisplayInfo() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<DisplayInfoList> adapter = displayManagerAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(DisplayInfoList.class);
                    displayManagerAdapter = adapter;
                }
                adapter.write(jsonWriter, object.getDisplayInfo());
            }
            jsonWriter.name("locale");
            // The locale key holds the LocaleReport returned by getKeyguardInfo.
            if (object.getKeyguardInfo() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<LocaleReport> adapter = localeAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(LocaleReport.class);
                    localeAdapter = adapter;
                }
                adapter.write(jsonWriter, object.getKeyguardInfo());
            }
            jsonWriter.name("platform");
            if (object.getPlatform() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    stringAdapter = adapter;
                }
                adapter.write(jsonWriter, object.getPlatform());
            }
            // androidApi writes getSdkInt through its own Integer cache with no null check; a
            // value such as 30 is emitted as the JSON number 30.
            jsonWriter.name("androidApi");
            TypeAdapter<Integer> adapter2 = androidApiAdapter;
            if (adapter2 == null) {
                adapter2 = gson.getAdapter(Integer.class);
                androidApiAdapter = adapter2;
            }
            adapter2.write(jsonWriter, object.getSdkInt());
            jsonWriter.name("fingerprint");
            // Build keys from here on use shorter JSON names than their getters: fingerprint from
            // getBuildFingerprint, brand from getBuildBrand, and device, hardware, buildId,
            // manufacturer, model, product and release likewise from their getBuild accessors.
            if (object.getBuildFingerprint() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    stringAdapter = adapter;
                }
                adapter.write(jsonWriter, object.getBuildFingerprint());
            }
            jsonWriter.name("brand");
            if (object.getBuildBrand() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    stringAdapter = adapter;
                }
                adapter.write(jsonWriter, object.getBuildBrand());
            }
            jsonWriter.name("device");
            if (object.getBuildDevice() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    stringAdapter = adapter;
                }
                adapter.write(jsonWriter, object.getBuildDevice());
            }
            jsonWriter.name("hardware");
            if (object.getBuildHardware() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    stringAdapter = adapter;
                }
                adapter.write(jsonWriter, object.getBuildHardware());
            }
            jsonWriter.name("buildId");
            if (object.getBuildId() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    stringAdapter = adapter;
                }
                adapter.write(jsonWriter, object.getBuildId());
            }
            jsonWriter.name("manufacturer");
            if (object.getBuildManufacturer() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    stringAdapter = adapter;
                }
                adapter.write(jsonWriter, object.getBuildManufacturer());
            }
            jsonWriter.name("model");
            if (object.getBuildModel() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    stringAdapter = adapter;
                }
                adapter.write(jsonWriter, object.getBuildModel());
            }
            jsonWriter.name("product");
            if (object.getBuildProduct() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    stringAdapter = adapter;
                }
                adapter.write(jsonWriter, object.getBuildProduct());
            }
            jsonWriter.name("release");
            if (object.getBuildRelease() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    stringAdapter = adapter;
                }
                adapter.write(jsonWriter, object.getBuildRelease());
            }
            jsonWriter.name("previewSdkInt");
            // The previewSdkInt key carries the Integer from getRadioType, and read returns it
            // through setRadioType.
            if (object.getRadioType() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Integer> adapter = integerAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(Integer.class);
                    integerAdapter = adapter;
                }
                adapter.write(jsonWriter, object.getRadioType());
            }
            jsonWriter.name("radio");
            // radio is a String from getRadioVersion, separate from the Integer stored under
            // previewSdkInt.
            if (object.getRadioVersion() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    stringAdapter = adapter;
                }
                adapter.write(jsonWriter, object.getRadioVersion());
            }
            jsonWriter.name("odmSku");
            // The final four keys, odmSku, sku, socManufacturer and socModel, are Strings taken
            // from same-named getters.
            if (object.getOdmSku() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    stringAdapter = adapter;
                }
                adapter.write(jsonWriter, object.getOdmSku());
            }
            jsonWriter.name("sku");
            if (object.getSku() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    stringAdapter = adapter;
                }
                adapter.write(jsonWriter, object.getSku());
            }
            jsonWriter.name("socManufacturer");
            if (object.getSocManufacturer() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    stringAdapter = adapter;
                }
                adapter.write(jsonWriter, object.getSocManufacturer());
            }
            jsonWriter.name("socModel");
            if (object.getSocModel() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    stringAdapter = adapter;
                }
                adapter.write(jsonWriter, object.getSocModel());
            }
            // Ends the object opened at the top; an IOException from any nested adapter propagates
            // before this point and leaves the object open in the writer.
            jsonWriter.endObject();
        }

        /**
         * Built from constant pieces only, so every instance reports the same text.
         */
        @Override
        public String toString() {
            return Strings.concat("TypeAdapter(", "DeviceReport", ")");
        }

        /**
         * Accepts keys in any order and any subset: unknown keys are skipped, and a key absent
         * from the input leaves its builder field at whatever DeviceInfo.builder() starts with.
         */
        @Override
        public DeviceInfo read(JsonReader jsonReader) throws IOException {
            // A top-level null has to be consumed with nextNull before returning, otherwise the
            // caller's reader would still be positioned on that token.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // Any other token, such as an array or a string, makes beginObject throw, so only a
            // JSON object yields a DeviceInfo.
            jsonReader.beginObject();
            // A fresh builder per call, so values never carry over from one read to the next.
            DeviceInfo.Builder builder = DeviceInfo.builder();
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Null values are consumed and skipped before the switch, so no setter is called
                // for a JSON null and each adapter below always sees a real value.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Each case reads its value and uses continue to return to the loop head; only
                // keys that reach default fall through to skipValue. If a key appears twice, its
                // setter runs again with the later value.
                switch (_name) {
                    case "guid": {
                        TypeAdapter<String> adapter = stringAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(String.class);
                            stringAdapter = adapter;
                        }
                        builder.setUuid(adapter.read(jsonReader));
                        // continue keeps the value from being consumed twice: falling through to
                        // skipValue after the adapter read would advance past data belonging to
                        // the next key.
                        continue;
                    }
                    // Mirror of write: the deviceGuid value goes to setTimestamp.
                    case "deviceGuid": {
                        TypeAdapter<String> adapter = stringAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(String.class);
                            stringAdapter = adapter;
                        }
                        builder.setTimestamp(adapter.read(jsonReader));
                        continue;
                    }
                    case "deviceId": {
                        TypeAdapter<String> adapter = stringAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(String.class);
                            stringAdapter = adapter;
                        }
                        builder.setDeviceId(adapter.read(jsonReader));
                        continue;
                    }
                    case "androidId": {
                        TypeAdapter<String> adapter = stringAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(String.class);
                            stringAdapter = adapter;
                        }
                        builder.setAndroidId(adapter.read(jsonReader));
                        continue;
                    }
                    case "telephonyMeid": {
                        TypeAdapter<String> adapter = stringAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(String.class);
                            stringAdapter = adapter;
                        }
                        builder.setMeid(adapter.read(jsonReader));
                        continue;
                    }
                    case "telephonyImei": {
                        TypeAdapter<String> adapter = stringAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(String.class);
                            stringAdapter = adapter;
                        }
                        builder.setImei(adapter.read(jsonReader));
                        continue;
                    }
                    case "telephonyDeviceId": {
                        TypeAdapter<String> adapter = stringAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(String.class);
                            stringAdapter = adapter;
                        }
                        builder.setLegacyDeviceId(adapter.read(jsonReader));
                        continue;
                    }
                    case "isDeviceSecure": {
                        TypeAdapter<Boolean> adapter = booleanAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(Boolean.class);
                            booleanAdapter = adapter;
                        }
                        builder.setDeviceSecure(adapter.read(jsonReader));
                        continue;
                    }
                    case "isKeyguardSecure": {
                        TypeAdapter<Boolean> adapter = booleanAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(Boolean.class);
                            booleanAdapter = adapter;
                        }
                        builder.setKeyguardSecure(adapter.read(jsonReader));
                        continue;
                    }
                    case "telephonyPhoneType": {
                        TypeAdapter<Integer> adapter = integerAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(Integer.class);
                            integerAdapter = adapter;
                        }
                        builder.setTelephonyPhoneType(adapter.read(jsonReader));
                        continue;
                    }
                    // A JSON string is accepted here as well: Gson's Boolean adapter parses it, so
                    // "true" gives true and any other text gives false.
                    case "isRooted": {
                        TypeAdapter<Boolean> adapter = rootedAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(Boolean.class);
                            rootedAdapter = adapter;
                        }
                        builder.setRooted(adapter.read(jsonReader));
                        continue;
                    }
                    // The nested object is handed whole to the StorageStats adapter, which must
                    // consume exactly one value for this loop to stay aligned on the next name.
                    case "storage": {
                        TypeAdapter<StorageStats> adapter = storageAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(StorageStats.class);
                            storageAdapter = adapter;
                        }
                        builder.setStorageInfo(adapter.read(jsonReader));
                        continue;
                    }
                    case "displayManager": {
                        TypeAdapter<DisplayInfoList> adapter = displayManagerAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(DisplayInfoList.class);
                            displayManagerAdapter = adapter;
                        }
                        builder.setDisplayInfo(adapter.read(jsonReader));
                        continue;
                    }
                    case "locale": {
                        TypeAdapter<LocaleReport> adapter = localeAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(LocaleReport.class);
                            localeAdapter = adapter;
                        }
                        // Matches write: the locale value is stored through setKeyguardInfo.
                        builder.setKeyguardInfo(adapter.read(jsonReader));
                        continue;
                    }
                    case "platform": {
                        TypeAdapter<String> adapter = stringAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(String.class);
                            stringAdapter = adapter;
                        }
                        builder.setPlatform(adapter.read(jsonReader));
                        continue;
                    }
                    // Since JSON nulls were skipped at the top of the loop, the Integer read here
                    // is non-null and the unboxing for setSdkInt cannot meet null; a value that is
                    // not an integer, such as 3.5 or "abc", makes Gson's Integer adapter throw
                    // instead.
                    case "androidApi": {
                        TypeAdapter<Integer> adapter = androidApiAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(Integer.class);
                            androidApiAdapter = adapter;
                        }
                        //noinspection ConstantConditions - auto-unboxing
                        builder.setSdkInt(adapter.read(jsonReader));
                        continue;
                    }
                    case "fingerprint": {
                        TypeAdapter<String> adapter = stringAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(String.class);
                            stringAdapter = adapter;
                        }
                        builder.setBuildFingerprint(adapter.read(jsonReader));
                        continue;
                    }
                    case "brand": {
                        TypeAdapter<String> adapter = stringAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(String.class);
                            stringAdapter = adapter;
                        }
                        builder.setBuildBrand(adapter.read(jsonReader));
                        continue;
                    }
                    case "device": {
                        TypeAdapter<String> adapter = stringAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(String.class);
                            stringAdapter = adapter;
                        }
                        builder.setBuildDevice(adapter.read(jsonReader));
                        continue;
                    }
                    case "hardware": {
                        TypeAdapter<String> adapter = stringAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(String.class);
                            stringAdapter = adapter;
                        }
                        builder.setBuildHardware(adapter.read(jsonReader));
                        continue;
                    }
                    case "buildId": {
                        TypeAdapter<String> adapter = stringAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(String.class);
                            stringAdapter = adapter;
                        }
                        builder.setBuildId(adapter.read(jsonReader));
                        continue;
                    }
                    case "manufacturer": {
                        TypeAdapter<String> adapter = stringAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(String.class);
                            stringAdapter = adapter;
                        }
                        builder.setBuildManufacturer(adapter.read(jsonReader));
                        continue;
                    }
                    case "model": {
                        TypeAdapter<String> adapter = stringAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(String.class);
                            stringAdapter = adapter;
                        }
                        builder.setBuildModel(adapter.read(jsonReader));
                        continue;
                    }
                    case "product": {
                        TypeAdapter<String> adapter = stringAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(String.class);
                            stringAdapter = adapter;
                        }
                        builder.setBuildProduct(adapter.read(jsonReader));
                        continue;
                    }
                    case "release": {
                        TypeAdapter<String> adapter = stringAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(String.class);
                            stringAdapter = adapter;
                        }
                        builder.setBuildRelease(adapter.read(jsonReader));
                        continue;
                    }
                    // previewSdkInt is routed to setRadioType through integerAdapter, the inverse
                    // of write.
                    case "previewSdkInt": {
                        TypeAdapter<Integer> adapter = integerAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(Integer.class);
                            integerAdapter = adapter;
                        }
                        builder.setRadioType(adapter.read(jsonReader));
                        continue;
                    }
                    case "radio": {
                        TypeAdapter<String> adapter = stringAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(String.class);
                            stringAdapter = adapter;
                        }
                        builder.setRadioVersion(adapter.read(jsonReader));
                        continue;
                    }
                    case "odmSku": {
                        TypeAdapter<String> adapter = stringAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(String.class);
                            stringAdapter = adapter;
                        }
                        builder.setOdmSku(adapter.read(jsonReader));
                        continue;
                    }
                    case "sku": {
                        TypeAdapter<String> adapter = stringAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(String.class);
                            stringAdapter = adapter;
                        }
                        builder.setSku(adapter.read(jsonReader));
                        continue;
                    }
                    case "socManufacturer": {
                        TypeAdapter<String> adapter = stringAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(String.class);
                            stringAdapter = adapter;
                        }
                        builder.setSocManufacturer(adapter.read(jsonReader));
                        continue;
                    }
                    case "socModel": {
                        TypeAdapter<String> adapter = stringAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(String.class);
                            stringAdapter = adapter;
                        }
                        builder.setSocModel(adapter.read(jsonReader));
                        continue;
                    }
                    // Unrecognized keys land here and leave the switch to reach skipValue.
                    default: {
                    }
                }
                // Consumes the whole value of an unknown key, nested objects and arrays included,
                // so the next iteration starts at a name. Example: {"guid":"a","extra":[1,2]} sets
                // the uuid to "a" and discards [1,2] here.
                jsonReader.skipValue();
            }
            // Reached once hasNext reports no more entries; endObject consumes the closing brace
            // so the caller's reader ends up just after this object.
            jsonReader.endObject();
            // Whatever build() requires or defaults is up to the builder, and any exception it
            // throws propagates to the Gson caller.
            return builder.build();
        }
    }
}
