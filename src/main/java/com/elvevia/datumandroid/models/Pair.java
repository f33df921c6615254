package com.elvevia.datumandroid.models;

/**
 * A displayable name and its value.
 */
public class Pair {

    /**
     * Both fields are mutable and may be null; nothing checks them.
     */
    private String name;
    private String value;

    public Pair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
