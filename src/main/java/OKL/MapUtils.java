/*
 * Builds a HashMap from alternating key and value arguments.
 */
package OKL;

import java.util.HashMap;
import java.util.Map;

public abstract class MapUtils {
    public static Map toMap(Object... objArr) {
        // Seven arguments throw here; no arguments give an empty map.
        if (objArr.length % 2 != 0) {
            throw new IllegalArgumentException("toMap requires key value pairs so must have an even number of arguments");
        }
        HashMap hashMap = new HashMap();
        for (int i = 0; i < objArr.length; i += 2) {
            // A repeated key keeps its last value.
            hashMap.put(objArr[i], objArr[i + 1]);
        }
        return hashMap;
    }
}
