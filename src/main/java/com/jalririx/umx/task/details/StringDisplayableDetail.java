package com.jalririx.umx.task.details;

/**
 * Detail whose value is already text, stored as given.
 */
public class StringDisplayableDetail extends DisplayableDetail {

    public final String value;

    public StringDisplayableDetail(String name, String value) {
        super(name);
        this.value = value;
    }
}
