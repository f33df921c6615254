// Stand-in for Google Maps' OnMapReadyCallback (play-services-maps is not served).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
