package com.jalririx.umx.task.details;

/**
 * A named result detail for display; the subclasses carry the value in its kind.
 */
public abstract class DisplayableDetail {

    /**
     * Display label of the detail; the subclasses add the typed value.
     */
    public final String name;

    protected DisplayableDetail(String name) {
        this.name = name;
    }
}
