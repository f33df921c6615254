/*
 * Declares an empty class with no fields or methods.
 */
package com.elvevia.datumandroid.remotelaunch;

public class DatumMarkupParser {
}
