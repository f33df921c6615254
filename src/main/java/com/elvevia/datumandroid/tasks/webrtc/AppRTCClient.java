package com.elvevia.datumandroid.tasks.webrtc;

import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

import java.util.List;

/**
 * A signalling channel to the peer that streams to this device: it joins the "room" (the
 * stream), hands the task the offer and candidates it receives, and sends the task's answer and
 * candidates back.
 */
public interface AppRTCClient {

    /**
     * Where to connect: the signalling URL, the application and the stream (the room) on it.
     */
    class RoomConnectionParameters {
        public final String connectionId;
        public final String roomUrl;
        public final String appName;
        public final String roomId;
        public final boolean loopback;
        public final String urlParameters;

        public RoomConnectionParameters(String connectionId, String roomUrl, String appName, String roomId,
                                        boolean loopback, String urlParameters) {
            this.connectionId = connectionId;
            this.roomUrl = roomUrl;
            this.appName = appName;
            this.roomId = roomId;
            this.loopback = loopback;
            this.urlParameters = urlParameters;
        }
    }

    /**
     * What joining the room gave: whether this side makes the offer, and else the peer's offer and
     * the candidates that came with it.
     */
    class SignalingParameters {
        /**
         * DirectRTCClient always sets this to false, since the peer makes the offer.
         */
        public final boolean initiator;
        public final SessionDescription offerSdp;
        /**
         * DirectRTCClient passes an empty list; candidates that arrive later come through
         * onRemoteIceCandidate.
         */
        public final List<IceCandidate> iceCandidates;

        public SignalingParameters(boolean initiator, SessionDescription offerSdp, List<IceCandidate> iceCandidates) {
            this.initiator = initiator;
            this.offerSdp = offerSdp;
            this.iceCandidates = iceCandidates;
        }
    }

    /**
     * Callbacks of the signalling channel, called on its own thread.
     */
    interface SignalingEvents {
        void onConnectedToRoom(SignalingParameters params);

        void onRemoteDescription(SessionDescription sdp);

        void onRemoteIceCandidate(IceCandidate candidate);

        void onRemoteIceCandidatesRemoved(IceCandidate[] candidates);

        /**
         * In DirectRTCClient, called when the peer sends "bye" or closes its connection.
         */
        void onChannelClose();

        /**
         * DirectRTCClient also reports malformed messages and failed sends here, without closing
         * the channel.
         */
        void onChannelError(String description);
    }

    void connectToRoom(RoomConnectionParameters connectionParameters);

    void sendOfferSdp(SessionDescription sdp);

    void sendAnswerSdp(SessionDescription sdp);

    void sendLocalIceCandidate(IceCandidate candidate);

    void sendLocalIceCandidateRemovals(IceCandidate[] candidates);

    /**
     * DirectRTCClient sends "bye" first and then closes the socket; nothing is sent after that.
     */
    void disconnectFromRoom();
}
