// Stand-in for Google Maps' SupportMapFragment (play-services-maps is not served; no map tiles can be had): a
// fragment whose view marks the camera position with a cross-hair and writes its coordinates and zoom.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private GoogleMap mMap;
    private final List<OnMapReadyCallback> mPending = new ArrayList<>();

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    /** Calls back once the fragment's view, and so the map, exists. */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (mMap != null) {
            callback.onMapReady(mMap);
        } else {
            mPending.add(callback);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new MapView(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mMap = new GoogleMap(view);
        ((MapView) view).map = mMap;
        for (OnMapReadyCallback callback : mPending) {
            callback.onMapReady(mMap);
        }
        mPending.clear();
    }

    private static class MapView extends View {
        GoogleMap map;
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        MapView(Context context) {
            super(context);
            setMinimumHeight(200);
            setBackgroundColor(0xFFE0F2F1);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            LatLng target = map == null ? null : map.getTarget();
            if (target == null) {
                return;
            }
            float cx = getWidth() / 2f, cy = getHeight() / 2f;
            mPaint.setColor(Color.RED);
            mPaint.setStrokeWidth(3);
            canvas.drawLine(cx - 20, cy, cx + 20, cy, mPaint);
            canvas.drawLine(cx, cy - 20, cx, cy + 20, mPaint);
            mPaint.setColor(Color.BLACK);
            mPaint.setTextSize(28);
            canvas.drawText(String.format("%.5f, %.5f (zoom %.0f)", target.latitude, target.longitude, map.getZoom()),
                    10, getHeight() - 10, mPaint);
        }
    }
}
