/*
 * Parses numbers leniently with fallback defaults and computes a 99% confidence half-width and an
 * interpolated percentile over long samples.
 */
package com.elvevia.datumandroid.utils;

public class MathUtil {

	/**
	 * Null, empty or unparsable input, such as "12a" or the int overflow "3000000000", yields
	 * defValue.
	 */
	public static int parseIntValue(String val, int defValue) {
		int ret = defValue;
		if (val != null && !val.isEmpty()) {
			try {
				ret = Integer.parseInt(val);
			}
			catch (Throwable th) { /* use default */ }
		}
		return ret;
	}

	public static long parseLongValue(String val, long defValue) {
		long ret = defValue;
		if (val != null && !val.isEmpty()) {
			try {
				ret = Long.parseLong(val);
			}
			catch (Throwable th) { /* use default */ }
		}
		return ret;
	}

	public static double parseDoubleValue(String val, double defValue) {
		double ret = defValue;
		if (val != null && !val.isEmpty()) {
			try {
				ret = Double.parseDouble(val);
			}
			catch (Throwable th) { /* use default */ }
		}
		return ret;
	}

	/**
	 * Returns 2.576·stdDev/√n; with stdDev 10 and 4 samples that is 10/2·2.576 = 12.88. Fewer than
	 * 2 samples give 0.
	 */
	public static double calcConfidence(long[] res, double stdDev) {
        // Using 2.576 for a confidence interval of 99%.
        double ret = 0;
        if (res != null && res.length > 0 && res.length > 1) {
            ret = (stdDev / Math.sqrt(res.length) * 2.576);
        }
        return ret;
    }
	
	/**
	 * Expects res sorted ascending and percentile as a fraction. For {10,20,30,40} at 0.5: index
	 * 1.5, ii 1, next 2, giving 20 + 0.5·10 = 25.
	 */
	public static double calcPercentile(long[] res, double percentile) {
		// Linear interpolation between the two nearest ranks.
		double ret = 0;
		if (res != null && res.length > 0) {
			if (res.length > 1) {
				double index = (percentile * (res.length-1));
				int ii = (int) index;
				// Keeps next in bounds when percentile is 1.0 and ii is the last index.
				int next = Math.min(ii + 1, res.length - 1);
				double remainder = index % 1.0;
				ret = res[ii] + remainder*(res[next]-res[ii]);
			} else {
				ret = res[0];
			}
		}
		return ret;
	}

}
