// Stand-in for the WebRTC library (org.webrtc), which is not served: the members the project calls,
// with no media engine behind them.
package org.webrtc;

public interface CapturerObserver {
    void onCapturerStarted(boolean success);

    void onCapturerStopped();

    void onFrameCaptured(VideoFrame frame);
}
