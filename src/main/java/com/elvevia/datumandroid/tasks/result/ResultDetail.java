/*
 * Holds one result value with a name and an optional unit and key: the name and value go to Pair
 * through its constructor, while the key and unit are kept here, so the key can differ from the
 * name.
 */
package com.elvevia.datumandroid.tasks.result;

import com.elvevia.datumandroid.models.Pair;

public class ResultDetail extends Pair {

    /**
     * These constants are just strings for callers to use as keys; nothing in this class checks a
     * key against them.
     */
    public static final String KEY_STREAM_ID = "StreamID";
    public static final String KEY_TARGET = "Target";
    public static final String kHops = "kHops";
    public static final String kPageLoadTime = "kPageLoadTime";
    public static final String kPingRtt = "kPingRtt";
    public static final String kHttpScore = "kHttpScore";
    public static final String kHttpMeanThroughput = "kHttpMeanThroughput";
    public static final String kElapsed = "kElapsed";
    public static final String kMeanThroughput = "kMeanThroughput";
    public static final String kBwScore = "kBwScore";
    public static final String kCallDuration = "kCallDuration";

    /**
     * This field is separate from the name passed to Pair and is set only through setKey or the
     * four-argument constructor.
     */
    private String key;
    private String unit;

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * The first argument becomes the Pair name, and the unit stays null.
     */
    public ResultDetail(String key, String value) {
        super(key, value);
    }//end constructor

    public ResultDetail(String key, String value, String unit) {
        super(key, value);
        this.unit = unit;
    }//end constructor

    /**
     * The key is stored here and the name goes to Pair, so getKey may return something other than
     * the Pair name.
     */
    public ResultDetail(String key, String name, String value, String unit) {
        super(name, value);
        this.key = key;
        this.unit = unit;
    }

    public String getKey() {
        return key;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Null when the two-argument constructor was used and setUnit was never called.
     */
    public String getUnit() {
        return unit;
    }

}
