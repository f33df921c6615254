package com.elvevia.datumandroid.models;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A downloaded test set: its parameters (from the "extra_task_list_testset_parameters" bundle) and its tasks.
 */
public class UmxTestSet {
    private String guid;
    private final List<Object> tasks = new ArrayList<>();

    public void importFrom(Bundle testSetParameters) {
        guid = testSetParameters.getString("guid");
    }

    public void addTask(Object task) {
        tasks.add(task);
    }

    public List<Object> getTasks() {
        return tasks;
    }

    /**
     * The guid in its canonical 8-4-4-4-12 form, whether it was stored bare, with dashes or in braces.
     */
    public String getNormalizedGuid() {
        if (guid == null) return null;
        // Braces, dashes and whitespace are stripped first, so the braced, dashed and bare forms
        // normalize alike.
        String hex = guid.replaceAll("[{}\\-\\s]", "");
        // Anything other than exactly 32 hex digits is returned as stored, not rejected.
        if (!hex.matches("[0-9a-fA-F]{32}")) return guid;
        // UUID.toString prints lowercase, so mixed-case input comes out lowercase.
        return UUID.fromString(hex.replaceFirst("(.{8})(.{4})(.{4})(.{4})(.{12})", "$1-$2-$3-$4-$5")).toString();
    }
}
