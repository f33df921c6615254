package com.jalririx.gplayapi;

/**
 * Constants of the store API client.
 */
public class Constants {
    /**
     * Tag used for the store API client's log lines.
     */
    public static final String LOGTAG = "GPlayApi";
}
