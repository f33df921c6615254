/*
 * Turns throughput, time and buffer-size numbers into short display strings. Throughput without
 * units is treated as Kbps and scaled by 1000 to Mbps or Gbps with three decimals.
 */
package com.elvevia.datumandroid.utils;

import java.util.concurrent.TimeUnit;

/**
 * Utility methods for formatting short strings, which describe measurement results
 */
public class MetricUtils {

	/**
	 * A String is parsed, so an unparsable one throws NumberFormatException; any type other than
	 * String or Double, including null, formats as 0.
	 */
	public static String formatThroughput(Object throughput) {
	    double v = 0.0;
        if (throughput instanceof String) {
            v = Double.parseDouble((String)throughput);
        }
	    else if (throughput instanceof Double) {
	        v = ((Double)throughput).doubleValue();
        }
		return formatThroughput(v);
	}

	public static String formatThroughput(double throughput) {
		String[] v = formatThroughputEx(throughput);
		return v[0] + " " + v[1];
	}

	/**
	 * 999 stays "999.000 Kbps", 2500 becomes "2.500 Mbps" and 1500000 becomes "1.500 Gbps";
	 * String.format uses the default locale's decimal separator.
	 */
	public static String[] formatThroughputEx(double throughput) {
		String suffix = "Kbps";
		if (throughput < 1000) {
		}
		else if (throughput < 1000000) {
			suffix = "Mbps";
			throughput /= 1000;
		}
		else {
			suffix = "Gbps";
			throughput /= 1000;
			throughput /= 1000;
		}

		return new String[] { String.format("%.3f", throughput), suffix };
	}

	/**
	 * Units are matched ignoring case; any unit other than kbps or mbps comes back unchanged with
	 * an unscaled value. For example, 2500 mbps becomes "2.500 Gbps".
	 */
	public static String[] formatThroughputEx(double throughput, String units) {
		double v = throughput;
		String newSuffix = units;
		if ("kbps".equalsIgnoreCase(units)) {
			if (v < 1000) {
			}
			else if (v < 1000000) {
				newSuffix = "Mbps";
				v /= 1000.0;
			}
			else {
				newSuffix = "Gbps";
				v /= 1000.0;
				v /= 1000.0;
			}
		}
		else if ("mbps".equalsIgnoreCase(units)) {
			if (v < 1000) {
			}
			else {
				newSuffix = "Gbps";
				v /= 1000.0;
			}
		}
		return new String[] { String.format("%.3f", v), newSuffix };
	}

	public static String formatScoreMeanThroughput(double bulkTcpBandwidth, double tpMean) {
		String s1 = "BW_Score " + formatThroughput(bulkTcpBandwidth);
		String s2 = ", Mean_Thpt " + MetricUtils.formatThroughput(tpMean);
		return s1 + s2;
	}

	/**
	 * Units other than seconds or milliseconds get no suffix.
	 */
	public static String formatTime(double value, TimeUnit units) {
		String s = String.format("%.1f", value);
		if (units == TimeUnit.SECONDS) {
			s += " s";
		}
		else if (units == TimeUnit.MILLISECONDS) {
			s += " ms";
		}
		return s;
	}

	/**
	 * A size of 0 or below returns strSysDef. Integer division truncates, so 1536 gives "1 KB" and
	 * 3145728 gives "3 MB".
	 */
	public static String formatBufferSize(int size, String strSysDef) {
		if (size <= 0) {
			return strSysDef;
		}
		String suffix = "B";
		if (size < 1024) {
		}
		else if (size < 1024*1024) {
			size /= 1024;
			suffix = "KB";
		}
		else {
			size /= 1024;
			size /= 1024;
			suffix = "MB";
		}
		return "" + size + " " + suffix;
	}

}
