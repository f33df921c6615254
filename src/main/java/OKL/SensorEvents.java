/*
 * Checks whether a sensor or trigger event carries a value at a given index, returning false
 * rather than throwing on null events or null arrays.
 */
package OKL;

import android.hardware.SensorEvent;
import android.hardware.TriggerEvent;

public class SensorEvents {

    /**
     * Also rejects NaN; with three values, index 3 gives 2 < 3 and returns false. The index must
     * be non-negative, since a negative one reaches the array access and throws.
     */
    public static boolean hasValue(SensorEvent event, int index) {
        if (event == null) {
            return false;
        } else if (event.values == null) {
            return false;
        } else if (event.values.length - 1 < index) {
            return false;
        } else {
            return !Float.isNaN(event.values[index]);
        }
    }

    /**
     * Only bounds are checked here; unlike the SensorEvent form, a NaN value counts as present.
     */
    public static boolean hasValue(TriggerEvent event, int index) {
        if (event == null) {
            return false;
        } else if (event.values == null) {
            return false;
        } else {
            return event.values.length - 1 >= index;
        }
    }
}
