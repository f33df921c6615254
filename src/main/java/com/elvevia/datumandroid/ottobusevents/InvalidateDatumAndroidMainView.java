/*
 * Empty marker object with no fields, so its class alone carries the meaning.
 */
package com.elvevia.datumandroid.ottobusevents;

@SuppressWarnings("unused")
public class InvalidateDatumAndroidMainView {


    public InvalidateDatumAndroidMainView() {

    }
}
