package com.dranenor.speedtestengine.reporting;

import OKL.DevMetrics;
import OKL.DeviceIdSource;
import OKL.JsonConvertible;
import OKL.JsonDecodeConfig;
import OKL.JsonSerializer;
import OKL.JsonValues;
import OKL.LocationProvider2;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds objects into the report tree given at construction time. Path
 * attributes are absolute and traverse the tree structure of the report. If
 * a key does not exist as an absolute path from the report root it is created
 * and inserted.
 * <p/>
 * If a value exists in the report tree and is an incompatible type to the value
 * being added (ignoring static type information in generic contexts) the tree is
 * not modified and an error is logged.
 * <p/>
 * The added value may be merged with existing values. See mergeObjects for
 * details on the merge strategy.
 */

public class JsonReportBuilder {

    /**
     * Tag passed to every JsonSerializer this class creates, so all put failures share one log
     * source.
     */
    private static final String logTag = "JsonReportBuilder";
    private final JsonSerializer logger;
    /**
     * Off by default, so merging two arrays yields a fresh array holding only the incoming
     * elements.
     */
    private boolean mergeArrays = false;

    public enum MergeOption {
        MERGE_ARRAYS;

        /**
         * Takes the exact constant name and throws IllegalArgumentException for any other string,
         * including a lowercase spelling.
         */
        public static MergeOption fromName(String option) {
            return MergeOption.valueOf(MergeOption.class, option);
        }

    }

    /**
     * Root of the current report tree
     */
    private final JSONObject root;

    public JsonReportBuilder() {
        logger = new JsonSerializer(logTag);
        this.root = new JSONObject();
    }

    public static JsonReportBuilder create() {
        return new JsonReportBuilder();
    }

    /**
     * Creates a report object from a convienience container of key/values
     *
     * @param source The object to create the report from
     * @param path   A keypath of arbritrary length
     * @return a new report containing the keypath
     */
    public static JSONObject buildReport(Object source, String... path) {
        return create().putPath(source, path).getJson();
    }

    /**
     * @param report a report object that a new builder instance will attach to
     * @return a builder wrapping the given object
     */
    public static JsonReportBuilder wrap(JSONObject report) {
        return new JsonReportBuilder(report);
    }

    public JSONObject getJson() {
        return this.root;
    }

    /**
     * Options only switch on. No call turns MERGE_ARRAYS off again for this builder.
     */
    public JsonReportBuilder setOption(MergeOption option) {
        switch (option) {
            case MERGE_ARRAYS:
                mergeArrays = true;
        }
        return this;
    }

    /**
     * Merges into the live root in place. Callers that keep getJson() see the change.
     */
    public JsonReportBuilder merge(JSONObject json) {
        return mergeObjects(root, json);
    }

    private boolean isJsonContainer(Object json) {
        return (json instanceof JSONObject || json instanceof JSONArray);
    }

    /**
     * Walks the path from root, creating missing intermediate objects, and puts source at the last
     * key. An empty path merges source into root and takes only a JSONObject.
     */
    JsonReportBuilder putPath(Object source, String... path) {
        JsonReportBuilder builder = this;
        JSONObject current = root;

        // With no key to put under, only an object can be merged into the root. Anything else is
        // reported and the tree is left as it was.
        if (0 == path.length) { // Special case of putting whole object as root
            if (source instanceof JSONObject) {
                return merge((JSONObject) source);
            }
            DevMetrics.reportError(new IllegalArgumentException("Cannot merge to non-object into root"));
            return builder;
        }

        for (int i = 0; i < path.length; i++) {
            String key = path[i];
            if (i + 1 == path.length) {
                // The last key gets the value through putValue, so the type conversions and
                // skipping of empty strings apply here too.
                return putValue(current, source, key);
            }

            // Create a new object if one doesn't exist.
            if (!current.has(key)) {
                // Only absent keys get an empty object. An existing non-object value is kept and
                // handled as an error below.
                logger.putObject(current, key, new JSONObject());
            }

            try {
                Object value = current.get(key);
                if (value instanceof JSONObject) {
                    current = (JSONObject) value;
                } else {
                    // A present value that is neither null nor an object, such as a number, ends
                    // the walk without overwriting it.
                    String type = "null";
                    if (null != value) {
                        type = value.getClass().getSimpleName();
                    }
                    type = "nonObjectType=" + type;
                    DevMetrics.reportError(new IllegalArgumentException(
                            "Cannot add value to non-object key=" + key + " containerType=" + type));
                    // Intermediate objects made earlier in this call stay in the tree even though
                    // the value is not put.
                    break;
                }
            } catch (JSONException e) {
                DevMetrics.reportError(
                        new Exception("JsonReportBuilder: "
                        + "Expected key missing"
                        + " key=" + key, e));
                break;
            }
        }

        return builder;
    }


    /**
     * This works on an instance of the builder that wraps an existing report
     * object. This allows an existing report structure to be used independently
     * of getting it back from the builder.
     *
     * @param report report to attach to
     */
    public JsonReportBuilder(JSONObject report) {
        // Fails at construction rather than on a later put.
        Objects.requireNonNull(report, "null json object given");
        logger = new JsonSerializer(logTag);
        // The root is the caller's object, not a copy, so all changes show through the caller's
        // reference.
        this.root = report;
    }

    /**
     * Merges the given from object into the given target. When a key exists only in
     * the from object, or the two values are not both containers, the from value is
     * put into the target.
     * <ul>
     * <li>If key exists in both objects as containers of different types an error is reported
     * <li>When in doubt the from value is selected
     * <li>If both values exists and are JSONObject then the contents are recursively merged.
     * <li>If both values are JSONArray the elements are appended, to the existing array when
     *  MERGE_ARRAYS is set and otherwise to a new array replacing it
     * </ul>
     *
     * @param target the destination for the merged result
     * @param toMerge  the object to merge into the target
     * @return a builder containing the merged target
     */
    private JsonReportBuilder mergeObjects(JSONObject target, JSONObject toMerge) {
        // Keys are taken from toMerge only. Keys that exist only in target are never touched.
        Iterator<String> stringIterator = toMerge.keys();
        while (stringIterator.hasNext()) {
            String key = stringIterator.next();
            if (!target.has(key)) {
                DeviceIdSource o = JsonValues.opt(toMerge, Object.class, key);
                if (o.isPresent()) {
                    putValue(target, o.get(), key);
                }
            } else {
                DeviceIdSource targetValue = JsonValues.opt(target, Object.class, key);
                boolean isTargetObject = isJsonContainer(targetValue.get());
                DeviceIdSource mergeValue = JsonValues.opt(toMerge, Object.class, key);
                boolean isMergeValueObject = isJsonContainer(mergeValue.get());

                // If target is not a container, or target is a container but the incoming value is
                // not, the incoming value replaces it.
                if (!isTargetObject || (isTargetObject && !isMergeValueObject)) {
                    DeviceIdSource result = JsonValues.opt(toMerge, Object.class, key);
                    if (result.isPresent()) {
                        putValue(target, result.get(), key);
                    }
                } else if (targetValue.get() instanceof JSONArray && mergeValue.get() instanceof JSONArray) {
                    JSONArray targetArray;
                    if (mergeArrays) {
                        targetArray = (JSONArray) targetValue.get();
                    } else {
                        // The replacement array is put before it is filled. The old elements are
                        // dropped and only the incoming ones are copied in.
                        targetArray = new JSONArray();
                        putValue(target, targetArray, key);
                    }

                    JSONArray mergeArray = (JSONArray) mergeValue.get();
                    for (int i = 0; i < mergeArray.length(); i++) {
                        // Failure to cast will throw a ClassCastException
                        DeviceIdSource maybeObject;
                        try {
                            maybeObject = DeviceIdSource.of(Object.class.cast(mergeArray.get(i)));
                        } catch(JSONException | ClassCastException e) {
                            maybeObject = DeviceIdSource.empty();
                        }

                        if (maybeObject.isPresent()) {
                            // Each element is appended at the current end. For example, [1,2]
                            // merged with [3] gives [1,2,3] when MERGE_ARRAYS is set, and [3] when
                            // it is not.
                            logger.putAt(targetArray, targetArray.length(), maybeObject.get());
                        }
                    }
                } else if (targetValue.get() instanceof JSONObject
                           && mergeValue.get() instanceof JSONObject) {
                    // Nested objects merge recursively with the same rules at every depth.
                    mergeObjects((JSONObject) targetValue.get(), (JSONObject) mergeValue.get());
                } else {
                    // Reached when one side is an array and the other is an object. The target
                    // value is left in place.
                    DevMetrics.reportError(new RuntimeException("Unhandled merge" +
                            " destType=" + typeName(targetValue.get()) +
                            " toMergeType=" + typeName(mergeValue.get())));
                }
            }
        }
        return this;
    }

    private String typeName(Object object) {
        return null == object ? "null" : object.getClass().getName();
    }

    /**
     * This is the single method that's used all objects should pass through to
     * be put into a report.
     *
     * @param data    Object to be added to the report
     * @param keyPath The key
     * @return The builder following the addition
     */
    private JsonReportBuilder putValue(
            JSONObject target, Object data, String keyPath) {
        // Enums of the two known kinds are written by code or id. Any other enum goes through
        // putEnum.
        if (data instanceof Enum) {
            if (data instanceof JsonDecodeConfig) {
                logger.put(target, keyPath, ((JsonDecodeConfig) data).getCode());
            } else if (data instanceof LocationProvider2) {
                logger.put(target, keyPath, ((LocationProvider2) data).getId());
            } else {
                logger.putEnum(target, keyPath, (Enum) data);
            }
        } else if (data instanceof CharSequence) {
            // Empty strings are skipped, not written, so an existing value at that key stays.
            if (!TextUtils.isEmpty((CharSequence) data)) {
                logger.put(target, keyPath, data);
            }
        } else if (data instanceof Date) {
            DateFormat iso8601Format;
            // Built on each call because SimpleDateFormat is not thread safe. The device's default
            // zone is used, so the offset varies by device, for example "+0200".
            iso8601Format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
            iso8601Format.setTimeZone(TimeZone.getDefault());
            String date = iso8601Format.format((Date) data);
            logger.put(target, keyPath, date);
        } else if (data instanceof JsonConvertible) {
            // These objects must be converted to JSON by the caller first. Putting them directly
            // is a programming error and throws.
            throw new IllegalArgumentException(
                        "Cannot add AutoValueToJSONObject to report path."
                        + " Caller must call asJSONObject()");
        } else {
            logger.put(target, keyPath, data);
        }
        return this;
    }
}
