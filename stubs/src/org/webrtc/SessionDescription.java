// Stand-in for the WebRTC library (org.webrtc), which is not served: the members the project calls,
// with no media engine behind them.
package org.webrtc;

public class SessionDescription {
    public enum Type {
        OFFER, PRANSWER, ANSWER
    }

    public final Type type;
    public final String description;

    public SessionDescription(Type type, String description) {
        this.type = type;
        this.description = description;
    }
}
