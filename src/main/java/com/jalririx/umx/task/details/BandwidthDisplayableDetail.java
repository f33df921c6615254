package com.jalririx.umx.task.details;

/**
 * A numeric bandwidth, with its unit text kept beside it unconverted.
 */
public class BandwidthDisplayableDetail extends DisplayableDetail {

    public final String unit;
    public final double value;

    public BandwidthDisplayableDetail(String name, String unit, double value) {
        super(name);
        this.unit = unit;
        this.value = value;
    }
}
