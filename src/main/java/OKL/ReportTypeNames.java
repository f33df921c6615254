/*
 * Turns a numeric report type id back into its name by scanning a fixed three-entry table keyed by
 * name.
 */
package OKL;

import java.util.Iterator;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * Maps report type ids to their names.
 */
public abstract class ReportTypeNames {
    /**
     * DEFAULT_TYPE 0 is the id that the table below gives to "alarm".
     */
    public static final int DEFAULT_TYPE = 0;

    /**
     * Keyed by name, so a lookup by id is a linear search over the entries; ids 0, 1 and 2 give
     * alarm, watch and info.
     */
    private static final Map TYPE_NAMES = MapsKt.mapOf(
            TuplesKt.to("info", Integer.valueOf(2)),
            TuplesKt.to("watch", Integer.valueOf(1)),
            TuplesKt.to("alarm", Integer.valueOf(0)));

    /**
     * Searches by value; an unknown id such as 5 returns "undefined".
     */
    public static final String typeName(int typeId) {
        String name;

        Iterator iterator = TYPE_NAMES.entrySet().iterator();
        Object result = null;
        while (iterator.hasNext()) {
            Object element = iterator.next();
            Map.Entry it = (Map.Entry) element;
            if (((Number) it.getValue()).intValue() == typeId) {
                result = element;
                break;
            }
        }

        Map.Entry match = (Map.Entry) result;
        // match is null when no entry's value equals typeId, which leads to the fallback below.
        if (match != null) {
            name = (String) match.getKey();
            if (name != null) {
                return name;
            }
        }

        return "undefined";
    }
}
