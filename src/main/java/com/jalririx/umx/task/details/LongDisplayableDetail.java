package com.jalririx.umx.task.details;

/**
 * Detail whose value is a whole number, stored as given.
 */
public class LongDisplayableDetail extends DisplayableDetail {

    public final long value;

    public LongDisplayableDetail(String name, long value) {
        super(name);
        this.value = value;
    }
}
