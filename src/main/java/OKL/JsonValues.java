package OKL;

import org.json.JSONObject;

/**
 * Typed reads from JSON objects.
 */
public final class JsonValues {
    private JsonValues() {
    }

    /**
     * The value under the key when there is one of the given type (JSON null counts as an
     * Object), else empty.
     */
    public static <T> DeviceIdSource<T> opt(JSONObject object, Class<T> type, String key) {
        Object value = object.opt(key);
        // opt gives null for a missing key, and isInstance(null) is false, so a missing key gives
        // empty.
        if (type.isInstance(value)) {
            return DeviceIdSource.of(type.cast(value));
        }
        return DeviceIdSource.empty();
    }
}
