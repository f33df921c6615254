package com.dranenor.speedtestengine.reporting;

import OKL.ReportDenyListImpl;

/**
 * Decides which report fields may be written. Keys are checked one level at a time; a nested
 * report has its own filter, reached by key.
 */
public interface FieldFilter {

    /**
     * True when every part of the path is allowed at its level, the last part included.
     */
    boolean containsPath(String... path);

    /**
     * Checks this level only; nested keys are reached through getNode or getSubtree.
     */
    boolean containsKey(String key);

    /**
     * The filter of the nested report under the key, or null when none is set for it.
     */
    FieldFilter getNode(String key);

    /**
     * As getNode, but never null: a key without its own filter allows everything below it.
     */
    FieldFilter getSubtree(String key);

    /**
     * A filter that allows every field.
     */
    static FieldFilter empty() {
        // Each call returns a new filter instance.
        return new ReportDenyListImpl();
    }
}
