package com.elvevia.datumandroid.testsupport;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Test host support: on a device a SurfaceView that is shown has a surface, which a video player
 * renders its frames into; Robolectric's SurfaceView holder has none (its surface is null), so a
 * player decodes into a placeholder and never renders a frame or reports the video's size. This
 * holder hands out one surface (on a SurfaceTexture) for the view's life, the size of the view. Used by the tests that
 * play video, through their @Config.
 */
@Implements(SurfaceView.class)
public class ShadowSurfaceViewWithSurface extends ShadowSurfaceView {
    /**
     * One holder per shadow, so per view; getHolder returns this same holder on every call.
     */
    private final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
        private Surface surface;

        // Synchronized because a player may ask from its own thread; the surface is created once,
        // so every caller gets the same one.
        @Override
        public synchronized Surface getSurface() {
            if (surface == null) {
                surface = new Surface(new SurfaceTexture(0));
            }
            return surface;
        }

        @Override
        public Rect getSurfaceFrame() {
            return new Rect(0, 0, realView.getWidth(), realView.getHeight());
        }
    };

    @Override
    @Implementation
    protected SurfaceHolder getHolder() {
        return holder;
    }
}
