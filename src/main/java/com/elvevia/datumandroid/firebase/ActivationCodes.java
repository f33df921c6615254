/*
 * Holds the Android and iOS activation codes read from XML attributes by Simple XML, but exposes
 * only the Android one.
 */
package com.elvevia.datumandroid.firebase;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;

public class ActivationCodes implements Serializable {

    @Attribute
    private String AndroidActivationCode;
    public String getAndroidActivationCode() {
        return AndroidActivationCode;
    }

    @Attribute
    private String iOSActivationCode;
}
