package com.elvevia.datumandroid.tasks.config;

import com.elvevia.datumandroid.tasks.result.ResultDetail;

/**
 * One line of a task's details: the parameter key, its display name, value and unit.
 */
public class ConfigDetail extends ResultDetail {

    /**
     * Only the name and value are passed on; this class adds no state of its own.
     */
    public ConfigDetail(String name, String value) {
        super(name, value);
    }
}
