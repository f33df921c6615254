// Stand-in for the WebRTC library (org.webrtc), which is not served: the members the project calls,
// with no media engine behind them.
package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * A SurfaceView that takes frames and draws nothing.
 */
public class SurfaceViewRenderer extends SurfaceView implements VideoSink {

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
    }

    public void setEnableHardwareScaler(boolean enabled) {
    }

    public void setMirror(boolean mirror) {
    }

    public void clearImage() {
    }

    public void release() {
    }

    @Override
    public void onFrame(VideoFrame frame) {
    }
}
