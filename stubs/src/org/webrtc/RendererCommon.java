// Stand-in for the WebRTC library (org.webrtc), which is not served: the members the project calls,
// with no media engine behind them.
package org.webrtc;

public class RendererCommon {
    public enum ScalingType {
        SCALE_ASPECT_FIT, SCALE_ASPECT_FILL, SCALE_ASPECT_BALANCED
    }

    public interface RendererEvents {
    }
}
