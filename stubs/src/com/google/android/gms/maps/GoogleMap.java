// Stand-in for Google Maps' GoogleMap (play-services-maps is not served; no map tiles can be had): holds the
// camera position and has the fragment's view redraw it.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;

public final class GoogleMap {
    private final View mView;
    private LatLng mTarget;
    private float mZoom;

    GoogleMap(View view) {
        mView = view;
    }

    public void moveCamera(CameraUpdate update) {
        mTarget = update.target;
        mZoom = update.zoom;
        mView.postInvalidate();
    }

    LatLng getTarget() {
        return mTarget;
    }

    float getZoom() {
        return mZoom;
    }
}
