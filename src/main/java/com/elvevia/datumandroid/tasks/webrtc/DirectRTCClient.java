package com.elvevia.datumandroid.tasks.webrtc;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Signalling straight to a peer named by its address ("ip" or "ip:port" as the stream name) over
 * one TCP connection, one JSON message per line: {"type":"offer"|"answer","sdp":...},
 * {"type":"candidate","id":...,"label":...,"candidate":...},
 * {"type":"remove-candidates","candidates":[...]} and {"type":"bye"}. The peer streams to this
 * device, so it makes the offer.
 */
public class DirectRTCClient implements AppRTCClient {

    private static final int DEFAULT_PORT = 8888;

    public static final Pattern IP_PATTERN = Pattern.compile(
            "(\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}|\\[[0-9a-fA-F:]+\\]|localhost)(:(\\d+))?");

    private final SignalingEvents events;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private Socket socket;
    private OutputStream out;
    /**
     * Set on the reading thread when the first offer arrives, and read only there.
     */
    private boolean connected;

    public DirectRTCClient(SignalingEvents events) {
        this.events = events;
    }

    @Override
    public void connectToRoom(final RoomConnectionParameters connectionParameters) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Matcher m = IP_PATTERN.matcher(connectionParameters.roomId);
                if (!m.matches()) {
                    events.onChannelError("Invalid address: " + connectionParameters.roomId);
                    return;
                }
                String host = m.group(1).replace("[", "").replace("]", "");
                int port = m.group(3) == null ? DEFAULT_PORT : Integer.parseInt(m.group(3));
                try {
                    // Assigned before connecting so that disconnectFromRoom can close a socket
                    // that is still connecting or reading.
                    socket = new Socket();
                    socket.connect(new InetSocketAddress(host, port), 10000);
                    out = socket.getOutputStream();
                    BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                    String line;
                    // Callbacks run on this reading thread, one message at a time, in arrival
                    // order.
                    while ((line = in.readLine()) != null) {
                        if (!onMessage(line)) {
                            break;
                        }
                    }
                    // Also reached after "bye".
                    events.onChannelClose();
                } catch (IOException e) {
                    // A socket closed by disconnectFromRoom ends the read with an exception that
                    // is not reported as an error.
                    if (socket != null && !socket.isClosed()) {
                        events.onChannelError("Connection failed: " + e.getMessage());
                    }
                }
            }
        }, "DirectRTCClient").start();
    }

    /** Hands one received message to the task; false once the peer said bye. */
    private boolean onMessage(String message) {
        try {
            JSONObject json = new JSONObject(message);
            String type = json.optString("type");
            if ("bye".equals(type)) {
                return false;
            }
            // Only the first offer reports the room as joined; a later offer goes to
            // onRemoteDescription. Candidates received before the first offer are passed on ahead
            // of it.
            if (!connected && "offer".equals(type)) {
                connected = true;
                events.onConnectedToRoom(new SignalingParameters(false, toSdp(json), new ArrayList<IceCandidate>()));
            } else {
                dispatch(json, events);
            }
        } catch (JSONException e) {
            // The line is skipped and reading goes on.
            events.onChannelError("Malformed message: " + message);
        }
        return true;
    }

    @Override
    public void sendOfferSdp(SessionDescription sdp) {
        send(sdpMessage(sdp));
    }

    @Override
    public void sendAnswerSdp(SessionDescription sdp) {
        send(sdpMessage(sdp));
    }

    @Override
    public void sendLocalIceCandidate(IceCandidate candidate) {
        send(candidateMessage(candidate));
    }

    @Override
    public void sendLocalIceCandidateRemovals(IceCandidate[] candidates) {
        send(removalMessage(candidates));
    }

    @Override
    public void disconnectFromRoom() {
        // Queued ahead of the close on the single executor, so "bye" is written before the socket
        // closes.
        send("{\"type\":\"bye\"}");
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (socket != null) {
                        socket.close();
                    }
                } catch (IOException ignored) {
                }
            }
        });
        // Messages already queued, and the close, still run; later send calls are dropped by the
        // check in send.
        executor.shutdown();
    }

    private void send(final String message) {
        // After shutdown, execute would throw RejectedExecutionException.
        if (executor.isShutdown()) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // A message sent before the connection is up is dropped without notice.
                    if (out != null) {
                        // One message per line, matching the readLine framing on the receiving
                        // side.
                        out.write((message + "\n").getBytes(StandardCharsets.UTF_8));
                        out.flush();
                    }
                } catch (IOException e) {
                    events.onChannelError("Send failed: " + e.getMessage());
                }
            }
        });
    }

    // Messages shared with WebSocketRTCClient.

    static String sdpMessage(SessionDescription sdp) {
        try {
            // The enum name is lowercased, so ANSWER becomes "answer"; toSdp uppercases it back.
            return new JSONObject().put("type", sdp.type.name().toLowerCase())
                    .put("sdp", sdp.description).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static String candidateMessage(IceCandidate candidate) {
        return toJson(candidate).toString();
    }

    static String removalMessage(IceCandidate[] candidates) {
        try {
            JSONArray array = new JSONArray();
            for (IceCandidate c : candidates) {
                array.put(toJson(c));
            }
            return new JSONObject().put("type", "remove-candidates").put("candidates", array).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Passes an answer, offer, candidate or candidate removal on to the task. */
    static void dispatch(JSONObject json, SignalingEvents events) throws JSONException {
        // Unknown types are ignored; "error" carries an optional message that defaults to "error".
        String type = json.optString("type");
        if ("offer".equals(type) || "answer".equals(type)) {
            events.onRemoteDescription(toSdp(json));
        } else if ("candidate".equals(type)) {
            events.onRemoteIceCandidate(toCandidate(json));
        } else if ("remove-candidates".equals(type)) {
            // All entries are parsed before the callback, so one bad entry drops the whole
            // removal.
            JSONArray array = json.getJSONArray("candidates");
            IceCandidate[] candidates = new IceCandidate[array.length()];
            for (int i = 0; i < array.length(); i++) {
                candidates[i] = toCandidate(array.getJSONObject(i));
            }
            events.onRemoteIceCandidatesRemoved(candidates);
        } else if ("error".equals(type)) {
            events.onChannelError(json.optString("message", "error"));
        }
    }

    static SessionDescription toSdp(JSONObject json) throws JSONException {
        return new SessionDescription(SessionDescription.Type.valueOf(json.getString("type").toUpperCase()),
                json.getString("sdp"));
    }

    private static JSONObject toJson(IceCandidate candidate) {
        try {
            return new JSONObject().put("type", "candidate").put("id", candidate.sdpMid)
                    .put("label", candidate.sdpMLineIndex).put("candidate", candidate.sdp);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static IceCandidate toCandidate(JSONObject json) throws JSONException {
        // A missing id, label or candidate field throws JSONException, which onMessage reports as
        // a malformed message.
        return new IceCandidate(json.getString("id"), json.getInt("label"), json.getString("candidate"));
    }
}
