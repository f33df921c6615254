/*
 * Wraps a ReportRecord and exposes its fields under this class's own accessor names. Each setter
 * validates its input, writes one field and then calls update, while getters read the record
 * directly. JSON data is kept as text in the record's label.
 */
package OKL;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionRecord {

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            STATE_0,
            STATE_1,
            STATE_2
    })
    public @interface StateDef {
    }

    public static final int STATE_0 = 0;
    public static final int STATE_1 = 1;
    public static final int STATE_2 = 2;

    private final ReportRecord storage;

    public SessionRecord(ReportRecord record) {
        storage = record;
    }

    /**
     * Accepts exactly the integers 0 through 10; for example, 11 or -1 throws
     * IllegalArgumentException.
     */
    public static void validateType(int type) {
        if (type != 0 &&
                type != 1 &&
                type != 2 &&
                type != 3 &&
                type != 5 &&
                type != 4 &&
                type != 6
                && type != 7 &&
                type != 8
                && type != 9 &&
                type != 10) {
            throw new IllegalArgumentException("Invalid type=" + type);
        }
    }

    public int getState() {
        // Reads the record's version, the same field setCount writes.
        return storage.getVersion();
    }

    public void setCount(int count) {
        if (count < 0) {
            throw new IllegalArgumentException("Count < 0");
        }
        // Only non-negative counts reach the record; 0 is allowed.
        storage.setVersion(count);
        storage.update();
    }

    public void clear() {
        storage.delete();
    }

    public int getRetries() {
        return storage.getAttempts();
    }

    public int getPriority() {
        return storage.getStatus();
    }

    public Date getTimestamp() {
        // Reads the start time, while setTimestamp writes the end time that getExpiry returns.
        return storage.getStartTime();
    }

    public void setTimestamp(Date timestamp) {
        storage.setEndTime(timestamp);
        storage.update();
    }

    public JSONObject getData() {
        JSONObject data;

        String info = storage.getLabel();
        // A null label and one that fails to parse both yield a new empty object; a parse failure
        // is logged first.
        if (info == null) {
            data = new JSONObject();
        } else {

            try {
                data = new JSONObject(info);
            } catch (JSONException e) {
                DevMetrics.logException(e);
                data = new JSONObject();
            }
        }
        return data;
    }

    public void setData(JSONObject data) {
        String value = null;
        if (data != null) {
            try {
                // toString(0) turns the object into text. If that throws, value stays null and the
                // label is cleared, which getData later reads as an empty object.
                value = data.toString(0);
            } catch (JSONException e) {
               DevMetrics.logException(e);
            }
        }
        storage.setLabel(value);
        storage.update();
    }

    public void setState(@StateDef int state) {
        // Only 0, 1 and 2 pass; the value is stored as the record's attempts, which getRetries
        // reads back.
        if (state != STATE_0 && state != STATE_1 && state != STATE_2) {
            throw new IllegalArgumentException("Invalid state=" + state);
        }
        storage.setAttempts(state);
        storage.update();
    }

    public Long getDuration() {
        return storage.getId();
    }

    public Date getExpiry() {
        return storage.getEndTime();
    }


    public String getRawData() {
        return storage.getName();
    }
}
