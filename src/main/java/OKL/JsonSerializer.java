package OKL;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Writes the JSON object of one kind of value (the name says which, in its log); a field that
 * cannot be written is logged and left out, so one bad value does not lose the rest.
 */
public final class JsonSerializer {
    /**
     * Used only as the log tag when a write fails.
     */
    private final String name;

    public JsonSerializer(String name) {
        this.name = name;
    }

    /**
     * The object the fields of value are then put into.
     */
    public JSONObject createObject(Object value) {
        // The value is not read here; the caller puts the fields in afterwards.
        return new JSONObject();
    }

    /**
     * The object a report made of several sources is put into.
     */
    public JSONObject createObject() {
        return new JSONObject();
    }

    public void put(JSONObject object, String key, Object value) {
        try {
            // putOpt skips a null key or value, so a null leaves the key out. A NaN or infinite
            // number throws, and that is only logged.
            object.putOpt(key, value);
        } catch (JSONException e) {
            Log.w(name, "Could not write " + key + ": " + e.getMessage());
        }
    }

    /**
     * Like put, but a value that could not be read (null) is written as JSON null, not left out.
     */
    public void putValue(JSONObject object, String key, Object value) {
        put(object, key, value == null ? JSONObject.NULL : value);
    }

    /**
     * Writes a value the platform may not have given only when it did (below the API level that
     * has the call the key is left out).
     */
    public void putOptional(JSONObject object, String key, DeviceIdSource<?> value) {
        // A null source is treated like an empty one, and the key is left out.
        if (value != null && value.isPresent()) {
            put(object, key, value.get());
        }
    }

    public JSONArray toJsonArray(List<?> items, JsonConverter converter) {
        JSONArray array = new JSONArray();
        // One failing convert throws out of the whole call, unlike put, which only logs. The items
        // list must not be null.
        for (Object item : items) {
            array.put(converter.convert(item));
        }
        return array;
    }

    public void putObject(JSONObject object, String key, JSONObject value) {
        put(object, key, value);
    }

    /**
     * Writes an enum by its constant name.
     */
    public void putEnum(JSONObject object, String key, Enum<?> value) {
        // A null enum reaches put as null, so the key is left out instead of written as null.
        put(object, key, value == null ? null : value.name());
    }

    /**
     * Sets the array element at index; an index past the end pads the array with nulls.
     */
    public void putAt(JSONArray array, int index, Object value) {
        try {
            // A NaN or infinite number throws before any padding, so the array is left as it was
            // and the failure is only logged.
            array.put(index, value);
        } catch (JSONException e) {
            Log.w(name, "Could not write element " + index + ": " + e.getMessage());
        }
    }
}
