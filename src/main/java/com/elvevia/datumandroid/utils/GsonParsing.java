package com.elvevia.datumandroid.utils;

import com.google.gson.Gson;

/**
 * an interface that all Parsing classes should implement and import as a static to keep track of their own
 * singletons for Google's GSON
 *
 */

public interface GsonParsing {

    /**
     * The Gson library for converting strings to java
     */
    Gson gson = new Gson();

}
