package com.jalririx.umx.task.details;

/**
 * A duration; the callers hand it in seconds although the field is named ms.
 */
public class TimeDisplayableDetail extends DisplayableDetail {

    public final double ms;

    /**
     * No conversion happens here; the value is stored exactly as passed.
     */
    public TimeDisplayableDetail(String name, double ms) {
        super(name);
        this.ms = ms;
    }
}
