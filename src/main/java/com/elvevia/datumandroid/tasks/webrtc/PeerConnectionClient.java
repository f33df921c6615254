package com.elvevia.datumandroid.tasks.webrtc;

import android.content.Context;

import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.StatsObserver;
import org.webrtc.StatsReport;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoSink;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Owns the WebRTC peer connection of a task: makes the offer or answer, applies the remote
 * description and candidates, reports ICE state changes and, when asked, periodic statistics.
 * All work on the connection runs on one thread.
 */
public class PeerConnectionClient {

    /**
     * The media settings of the connection.
     */
    public static class PeerConnectionParameters {
        public final boolean videoCallEnabled;
        public final boolean loopback;
        public final boolean tracing;
        public final int videoWidth;
        public final int videoHeight;
        public final int videoFps;
        public final int videoMaxBitrate;
        public final String videoCodec;
        public final boolean videoCodecHwAcceleration;
        public final boolean videoFlexfecEnabled;
        public final int audioStartBitrate;
        public final String audioCodec;
        public final boolean noAudioProcessing;
        public final boolean aecDump;
        public final boolean saveInputAudioToFile;
        public final boolean useOpenSLES;
        public final boolean disableBuiltInAEC;
        public final boolean disableBuiltInAGC;
        public final boolean disableBuiltInNS;
        public final boolean disableWebRtcAGCAndHPF;
        public final boolean enableRtcEventLog;
        public final boolean useLegacyAudioDevice;
        public final DataChannelParameters dataChannelParameters;

        public PeerConnectionParameters(boolean videoCallEnabled, boolean loopback, boolean tracing,
                                        int videoWidth, int videoHeight, int videoFps, int videoMaxBitrate,
                                        String videoCodec, boolean videoCodecHwAcceleration, boolean videoFlexfecEnabled,
                                        int audioStartBitrate, String audioCodec, boolean noAudioProcessing,
                                        boolean aecDump, boolean saveInputAudioToFile, boolean useOpenSLES,
                                        boolean disableBuiltInAEC, boolean disableBuiltInAGC, boolean disableBuiltInNS,
                                        boolean disableWebRtcAGCAndHPF, boolean enableRtcEventLog,
                                        boolean useLegacyAudioDevice, DataChannelParameters dataChannelParameters) {
            this.videoCallEnabled = videoCallEnabled;
            this.loopback = loopback;
            this.tracing = tracing;
            this.videoWidth = videoWidth;
            this.videoHeight = videoHeight;
            this.videoFps = videoFps;
            this.videoMaxBitrate = videoMaxBitrate;
            this.videoCodec = videoCodec;
            this.videoCodecHwAcceleration = videoCodecHwAcceleration;
            this.videoFlexfecEnabled = videoFlexfecEnabled;
            this.audioStartBitrate = audioStartBitrate;
            this.audioCodec = audioCodec;
            this.noAudioProcessing = noAudioProcessing;
            this.aecDump = aecDump;
            this.saveInputAudioToFile = saveInputAudioToFile;
            this.useOpenSLES = useOpenSLES;
            this.disableBuiltInAEC = disableBuiltInAEC;
            this.disableBuiltInAGC = disableBuiltInAGC;
            this.disableBuiltInNS = disableBuiltInNS;
            this.disableWebRtcAGCAndHPF = disableWebRtcAGCAndHPF;
            this.enableRtcEventLog = enableRtcEventLog;
            this.useLegacyAudioDevice = useLegacyAudioDevice;
            this.dataChannelParameters = dataChannelParameters;
        }
    }

    /**
     * Settings of a data channel; the tasks open none.
     */
    public static class DataChannelParameters {
    }

    /**
     * Callbacks of the connection, called on its thread.
     */
    public interface PeerConnectionEvents {
        void onLocalDescription(SessionDescription sdp);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onIceConnected();

        void onIceDisconnected();

        void onConnected();

        void onDisconnected();

        void onPeerConnectionClosed();

        void onPeerConnectionStatsReady(StatsReport[] reports);

        void onPeerConnectionError(String description);
    }

    private final PeerConnectionParameters parameters;
    private final PeerConnectionEvents events;
    /**
     * Work queued here runs in call order, so each call sees the effect of earlier ones on the
     * fields. For example, createPeerConnection sees the factory when it follows
     * createPeerConnectionFactory.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private PeerConnectionFactory factory;
    private PeerConnection peerConnection;
    private VideoCapturer videoCapturer;
    private Timer statsTimer;
    /**
     * Once set it stays set, and later offer, answer, description, candidate and stats work is
     * dropped.
     */
    private boolean isError;

    public PeerConnectionClient(Context appContext, EglBase eglBase, PeerConnectionParameters parameters,
                                PeerConnectionEvents events) {
        this.parameters = parameters;
        this.events = events;
    }

    /**
     * Call this before createPeerConnection; the executor's ordering then guarantees the factory
     * exists when the connection is made.
     */
    public void createPeerConnectionFactory(final PeerConnectionFactory.Options options) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                factory = new PeerConnectionFactory(options);
            }
        });
    }

    public void createPeerConnection(final VideoSink localRender, final List<VideoSink> remoteSinks,
                                     final VideoCapturer videoCapturer,
                                     final AppRTCClient.SignalingParameters signalingParameters) {
        // Stored on the caller's thread; only close, on the executor, reads it.
        this.videoCapturer = videoCapturer;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // With no factory the connection is never created, and every later request on it
                // is dropped.
                if (factory == null) {
                    reportError("Peer connection factory is not created");
                    return;
                }
                peerConnection = factory.createPeerConnection(new PeerConnection.Observer() {
                    @Override
                    public void onIceCandidate(IceCandidate candidate) {
                        events.onIceCandidate(candidate);
                    }

                    @Override
                    public void onIceConnectionChange(PeerConnection.IceConnectionState state) {
                        // CONNECTED and DISCONNECTED each fire both the ICE callback and the
                        // general one. Other states, COMPLETED and CLOSED among them, report
                        // nothing.
                        if (state == PeerConnection.IceConnectionState.CONNECTED) {
                            events.onIceConnected();
                            events.onConnected();
                        } else if (state == PeerConnection.IceConnectionState.DISCONNECTED) {
                            events.onIceDisconnected();
                            events.onDisconnected();
                        } else if (state == PeerConnection.IceConnectionState.FAILED) {
                            // A failed ICE connection is reported as an error and stops all
                            // further work on the connection.
                            reportError("ICE connection failed.");
                        }
                    }
                });
            }
        });
    }

    public void createOffer() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Dropped without notice before the connection exists, after an error, or after
                // close.
                if (peerConnection != null && !isError) {
                    peerConnection.createOffer(sdpObserver);
                }
            }
        });
    }

    public void createAnswer() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (peerConnection != null && !isError) {
                    peerConnection.createAnswer(sdpObserver);
                }
            }
        });
    }

    public void setRemoteDescription(final SessionDescription sdp) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (peerConnection != null && !isError) {
                    // Queued like every other call, so a description set before createAnswer
                    // reaches the connection first.
                    peerConnection.setRemoteDescription(sdpObserver, sdp);
                }
            }
        });
    }

    public void addRemoteIceCandidate(final IceCandidate candidate) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (peerConnection != null && !isError) {
                    // A candidate that arrives before createPeerConnection has run is dropped, not
                    // kept for later.
                    peerConnection.addIceCandidate(candidate);
                }
            }
        });
    }

    public void removeRemoteIceCandidates(final IceCandidate[] candidates) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (peerConnection != null && !isError) {
                    peerConnection.removeIceCandidates(candidates);
                }
            }
        });
    }

    /**
     * Records the video bitrate cap; the connection carries no video sender to apply it to.
     */
    public void setVideoMaxBitrate(final Integer maxBitrateKbps) {
    }

    public void enableStatsEvents(boolean enable, int periodMs) {
        // With enable false and no timer running, this does nothing.
        if (enable) {
            statsTimer = new Timer();
            // The first request goes out at once, then one every periodMs; Timer.schedule throws
            // IllegalArgumentException unless periodMs is positive. The timer thread only queues
            // the request, and getStats runs on the executor.
            statsTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            if (peerConnection != null && !isError) {
                                peerConnection.getStats(new StatsObserver() {
                                    @Override
                                    public void onComplete(StatsReport[] reports) {
                                        events.onPeerConnectionStatsReady(reports);
                                    }
                                });
                            }
                        }
                    });
                }
            }, 0, periodMs);
        } else if (statsTimer != null) {
            statsTimer.cancel();
        }
    }

    public void close() {
        // Stopped before the shutdown below, because a tick after it would throw
        // RejectedExecutionException when queuing its request.
        if (statsTimer != null) {
            statsTimer.cancel();
        }
        // Teardown order is the connection, then the capturer, then the factory that created them,
        // and only then the closed callback.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (peerConnection != null) {
                    peerConnection.close();
                    peerConnection = null;
                }
                if (videoCapturer != null) {
                    try {
                        // An interrupt is passed on by restoring the flag, and the capturer is
                        // still disposed.
                        videoCapturer.stopCapture();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                    videoCapturer.dispose();
                    videoCapturer = null;
                }
                if (factory != null) {
                    factory.dispose();
                    factory = null;
                }
                events.onPeerConnectionClosed();
            }
        });
        // Queued work, the teardown included, still runs; any call that queues work after this
        // throws RejectedExecutionException.
        executor.shutdown();
    }

    /**
     * Only the first error is reported. This is reached from the connection's observer callbacks
     * as well as from the executor.
     */
    private void reportError(String description) {
        if (!isError) {
            isError = true;
            events.onPeerConnectionError(description);
        }
    }

    private final SdpObserver sdpObserver = new SdpObserver() {
        @Override
        public void onCreateSuccess(final SessionDescription sdp) {
            // Moves the work to the executor, where the description is set locally and then handed
            // to the task to send to the peer.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    if (peerConnection != null && !isError) {
                        peerConnection.setLocalDescription(sdpObserver, sdp);
                        events.onLocalDescription(sdp);
                    }
                }
            });
        }

        // Nothing follows a successful set; the caller decides the next step.
        @Override
        public void onSetSuccess() {
        }

        @Override
        public void onCreateFailure(String error) {
            // Goes through reportError, so only the first failure is reported and all later work
            // stops.
            reportError("createSDP error: " + error);
        }

        @Override
        public void onSetFailure(String error) {
            reportError("setSDP error: " + error);
        }
    };
}
