package com.elvevia.datumandroid.tasks.config;

import com.elvevia.datumandroid.models.Pair;

/**
 * One line of a task's details: a parameter name and its value.
 */
public class ConfigDetail extends Pair {

    public ConfigDetail(String key, String value) {
        super(key, value);
    }
}
