/*
 * Converts density-independent pixels to screen pixels. Each result is remembered per dp value in
 * a static map, so a repeat conversion skips the display-metrics lookup.
 */
package com.elvevia.datumandroid.utils;

import android.content.Context;
import android.util.TypedValue;

import java.util.HashMap;

public class DimensionUtil {
    
    /**
     * Keyed only by dp, not by context or display, so the first value computed for a dp is
     * returned on every later call.
     */
    private static HashMap<Float, Float> dpToPixelMap = new HashMap<Float, Float>();
    public static float convertDPtoPixels(Context context, float dp){
        Float result = dpToPixelMap.get(dp);
        if(result == null){
            // For DIP, applyDimension multiplies by the display density: 16 dp at density 2.0
            // gives 32.0 px, which is then cached.
            result = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                    context.getResources().getDisplayMetrics());
            dpToPixelMap.put(dp, result);
        }
        return result;
    }
}
