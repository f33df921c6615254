// Stand-in for Play services vision's Barcode (play-services-vision is not served): one decoded code.
package com.google.android.gms.vision.barcode;

public class Barcode {
    public String rawValue;

    public Barcode(String rawValue) {
        this.rawValue = rawValue;
    }
}
