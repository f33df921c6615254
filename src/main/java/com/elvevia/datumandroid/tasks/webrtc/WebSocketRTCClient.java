package com.elvevia.datumandroid.tasks.webrtc;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Signalling over a WebSocket to the signalling URL: on opening it joins the stream with
 * {"type":"join","connectionId":...,"appName":...,"streamName":...}; the server answers with the
 * stream's offer, and from then on the messages are those of DirectRTCClient.
 */
public class WebSocketRTCClient implements AppRTCClient {

    private final SignalingEvents events;
    private final OkHttpClient httpClient = new OkHttpClient();
    private WebSocket webSocket;
    private boolean connected;
    private boolean closing;

    public WebSocketRTCClient(SignalingEvents events) {
        this.events = events;
    }

    @Override
    public void connectToRoom(final RoomConnectionParameters connectionParameters) {
        String url = connectionParameters.roomUrl.replaceFirst("^http", "ws");
        webSocket = httpClient.newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                try {
                    // The join is sent as soon as the socket opens; the server's answer to it is
                    // the stream's offer.
                    socket.send(new JSONObject().put("type", "join")
                            .put("connectionId", connectionParameters.connectionId)
                            .put("appName", connectionParameters.appName)
                            .put("streamName", connectionParameters.roomId).toString());
                } catch (JSONException e) {
                    events.onChannelError(e.getMessage());
                }
            }

            @Override
            public void onMessage(WebSocket socket, String text) {
                try {
                    JSONObject json = new JSONObject(text);
                    if ("bye".equals(json.optString("type"))) {
                        // 1000 is the normal-closure code, so a server "bye" ends the session
                        // without an error report.
                        socket.close(1000, null);
                    } else if (!connected && "offer".equals(json.optString("type"))) {
                        connected = true;
                        // The candidate list starts empty, since the join answer holds only the
                        // offer.
                        events.onConnectedToRoom(new SignalingParameters(false, DirectRTCClient.toSdp(json),
                                new ArrayList<IceCandidate>()));
                    } else {
                        DirectRTCClient.dispatch(json, events);
                    }
                } catch (JSONException e) {
                    // A message that is not valid JSON is reported with its raw text and does not
                    // close the socket.
                    events.onChannelError("Malformed message: " + text);
                }
            }

            @Override
            public void onClosed(WebSocket socket, int code, String reason) {
                events.onChannelClose();
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                // Failures raised while this side is closing are not reported as channel errors.
                if (!closing) {
                    events.onChannelError("WebSocket error: " + t.getMessage());
                }
            }
        });
    }

    @Override
    public void sendOfferSdp(SessionDescription sdp) {
        send(DirectRTCClient.sdpMessage(sdp));
    }

    @Override
    public void sendAnswerSdp(SessionDescription sdp) {
        send(DirectRTCClient.sdpMessage(sdp));
    }

    @Override
    public void sendLocalIceCandidate(IceCandidate candidate) {
        send(DirectRTCClient.candidateMessage(candidate));
    }

    @Override
    public void sendLocalIceCandidateRemovals(IceCandidate[] candidates) {
        send(DirectRTCClient.removalMessage(candidates));
    }

    @Override
    public void disconnectFromRoom() {
        if (webSocket != null) {
            // Set before the close so that onFailure stays silent during the shutdown.
            closing = true;
            webSocket.send("{\"type\":\"bye\"}");
            webSocket.close(1000, null);
        }
        // After shutdown the dispatcher accepts no new calls, so this client cannot connect again.
        httpClient.dispatcher().executorService().shutdown();
    }

    private void send(String message) {
        // Messages sent before connectToRoom are dropped.
        if (webSocket != null) {
            webSocket.send(message);
        }
    }
}
