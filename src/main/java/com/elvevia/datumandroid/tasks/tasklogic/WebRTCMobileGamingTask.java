/*
 * Runs a cloud mobile-gaming measurement that combines a WebRTC video receive session with UDP
 * upload and download subtasks run at the same time against a media server. startTesting builds
 * one parameter bundle per direction and starts a background thread. That thread reserves a stream
 * over HTTP, posts the WebRTC setup to the handler and starts each UDP subtask on its own thread,
 * with SimultaneousTaskHelper counted to three. Most signaling and peer-connection callbacks are
 * re-posted to the handler, so the session state changes on that one thread. After join the thread
 * tears down, releases the stream, waits for sync and merges all sub-results into one
 * CloudGamingTaskResult.
 */
package com.elvevia.datumandroid.tasks.tasklogic;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import com.elvevia.datumandroid.DatumAndroidApplication;
import com.elvevia.datumandroid.tasks.config.CloudGamingTaskConfig;
import com.elvevia.datumandroid.tasks.result.CloudGamingTaskResult;
import com.elvevia.datumandroid.tasks.result.WebRTCTaskResult;
import com.elvevia.datumandroid.tasks.services.FragmentCompatibleTaskRunnerService;
import com.elvevia.datumandroid.tasks.webrtc.AppRTCClient;
import com.elvevia.datumandroid.tasks.webrtc.DirectRTCClient;
import com.elvevia.datumandroid.tasks.webrtc.DummyVideoCapturer;
import com.elvevia.datumandroid.tasks.webrtc.PeerConnectionClient;
import com.elvevia.datumandroid.tasks.webrtc.WebSocketRTCClient;
import com.elvevia.datumandroid.utils.MetricUtils;
import com.elvevia.datumandroid.utils.MiscUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.webrtc.CameraEnumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.Logging;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RendererCommon;
import org.webrtc.SessionDescription;
import org.webrtc.StatsReport;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

/**
 * Acts as its own signaling and peer-connection listener, so every WebRTC callback lands in this
 * class. setHandler and setWebRTCSurfaceViewRenderer must be called before startTesting, because
 * the successful path posts to the handler and draws into the renderer.
 */
public class WebRTCMobileGamingTask extends Task
		implements AppRTCClient.SignalingEvents, PeerConnectionClient.PeerConnectionEvents {
	/**
	 * Interval in milliseconds between stats callbacks, passed to enableStatsEvents once the call
	 * is connected.
	 */
	private static final int STAT_CALLBACK_PERIOD = 1000;
	/**
	 * Forwards remote frames to the fullscreen renderer until disconnect clears its target.
	 */
	private final ProxyVideoSink remoteProxyRenderer = new ProxyVideoSink();
	private final ProxyVideoSink localProxyVideoSink = new ProxyVideoSink();
	/**
	 * Sinks handed to createPeerConnection for remote video; runWebRTCSubtask adds the remote
	 * proxy here before the connection is created.
	 */
	private final List<VideoSink> remoteSinks = new ArrayList<>();
	private AppRTCClient appRtcClient;
	private AppRTCClient.SignalingParameters signalingParameters;
	private AppRTCClient.RoomConnectionParameters roomConnectionParameters;
	private PeerConnectionClient.PeerConnectionParameters peerConnectionParameters;
	private PeerConnectionClient peerConnectionClient;
	private CloudGamingTaskConfig taskConfiguration;
	private WebRTCTaskResult webRTCTaskResult;
	/**
	 * Set only after DTLS connects; it decides the status text, whether stats are collected and
	 * whether a timed-out run counts as a connect failure.
	 */
	private boolean connected;
	/**
	 * Set on the first reported error or on a failed reservation; the error callbacks check it so
	 * only the first error is recorded.
	 */
	private boolean isError;
	/**
	 * Flat dump of the latest stats reports, added to the debugger output in finalizeResults.
	 */
	private String mWebRTCStatistics;
	private Handler mHandler;
	private SurfaceViewRenderer fullscreenRenderer;
	private EglBase eglBase;
	private UdpDownloadTask downloadTask;
	private UdpUploadTask uploadTask;

	public WebRTCMobileGamingTask(Bundle taskParameters) {
		super(taskParameters);

		// The configuration comes from the bundle under a fixed key and is then refreshed with the
		// bundle's own values before the result object copies its identifiers.
		taskConfiguration = (CloudGamingTaskConfig) taskParameters.getSerializable("_task_configuration_");
		if (taskConfiguration != null) {
			taskConfiguration.refreshWith(taskParameters);
		}

		this.taskResult = new CloudGamingTaskResult(
				taskConfiguration.getTaskId(),
				taskConfiguration.getTaskType(),
				taskConfiguration.getTaskName(),
				taskConfiguration.getTaskTarget(),
				taskConfiguration.getIpVersion()
		);

		webRTCTaskResult = new WebRTCTaskResult();
	}

	private CloudGamingTaskResult getThisTaskResult() {
		return (CloudGamingTaskResult) this.taskResult;
	}

	public int getRequestedOrientation() {
		return taskConfiguration.getOrientation();
	}

	public int getVideoWidth() {
		return taskConfiguration.getVideoWidth();
	}

	public int getVideoHeight() {
		return taskConfiguration.getVideoHeight();
	}

	public void setHandler(Handler handler) {
		this.mHandler = handler;
	}

	public void setWebRTCSurfaceViewRenderer(SurfaceViewRenderer render) {
		this.fullscreenRenderer = render;
	}

	@Override
	public void startTesting() {
		// Three participants: the WebRTC session, UDP download and UDP upload. The failure path in
		// runTestingNow calls done three times to match this count.
		SimultaneousTaskHelper.getInstance().reset(3); // Web RTC, DL and UL

		// Prepare UDP Download
		Bundle params = new Bundle();
		// Copies only String values. Keys for the other direction are skipped, and the direction
		// prefix is cut and the next letter lowercased, so "downloadPacketSize" becomes
		// "packetSize"; keys with neither prefix pass through unchanged.
		for (String key : this.taskParameters.keySet()) {
			if (key.startsWith("upload")) {
				continue;
			}
			Object objValue = this.taskParameters.get(key);
			if (!(objValue instanceof String)) {
				continue;
			}
			String strValue = (String) objValue;
			if (key.startsWith("download")) {
				key = key.substring(8);
				key = key.substring(0, 1).toLowerCase() + key.substring(1);
			}
			params.putString(key, strValue);
		}
		// These puts come after the copy loop, so they override any copied key of the same name.
		params.putString("type", "UDP_DOWNLOAD");
		params.putString("bidirectional", "true");
		params.putString("latencyTest", "true");
		params.putString(KEY_PARENT_TASK, "MOBILE_GAMING");

		this.downloadTask = new UdpDownloadTask(params);
		this.downloadTask.setStreamId(getStreamID());
		this.downloadTask.setMediaserverDns(getMediaserverDns());
		this.downloadTask.setMediaserverIpAddress(getMediaServerIpAddress());
		this.downloadTask.setMediaserverInetAddress(getMediaserverInetAddress());
		this.downloadTask.setMediaserverVersionInfo(mediaserverVersionInfo);
		// Both subtasks share this task's stream id and media-server details, so their traffic
		// goes to the same server that was reserved.
		this.downloadTask.modifiedRemotePath = modifiedRemotePath;
		this.downloadTask.defaultRemotePath = defaultRemotePath;
		this.downloadTask.setOneSecondBinEnabled(isOneSecondBinEnabled());

		// Prepare UDP Upload
		params = new Bundle();
		// Mirror of the download loop: "uploadPacketSize" becomes "packetSize" here, and every
		// download-prefixed key is skipped.
		for (String key : this.taskParameters.keySet()) {
			if (key.startsWith("download")) {
				continue;
			}
			Object objValue = this.taskParameters.get(key);
			if (!(objValue instanceof String)) {
				continue;
			}
			String strValue = (String) objValue;
			if (key.startsWith("upload")) {
				key = key.substring(6);
				key = key.substring(0, 1).toLowerCase() + key.substring(1);
			}
			params.putString(key, strValue);
		}
		params.putString("type", "UDP_UPLOAD");
		params.putString("bidirectional", "true");
		params.putString("latencyTest", "true");
		params.putString(KEY_PARENT_TASK, "MOBILE_GAMING");

		this.uploadTask = new UdpUploadTask(params);
		this.uploadTask.setStreamId(getStreamID());
		this.uploadTask.setMediaserverDns(getMediaserverDns());
		this.uploadTask.setMediaserverIpAddress(getMediaServerIpAddress());
		this.uploadTask.setMediaserverInetAddress(getMediaserverInetAddress());
		this.uploadTask.setMediaserverVersionInfo(mediaserverVersionInfo);
		this.uploadTask.modifiedRemotePath = modifiedRemotePath;
		this.uploadTask.defaultRemotePath = defaultRemotePath;

		this.taskInitiated = true;

		// The reservation request and the join below block, so the whole run goes to a worker
		// thread and startTesting returns at once.
		new Thread(new Runnable() {
			@Override
			public void run() {
				runTestingNow();
			}
		}).start();
	}

	private void runTestingNow() {
		// On failure none of the subtasks start, so each is closed here directly, with the
		// disabled reason when the media server is off or as a cancel otherwise.
		if (!reserveConnection()) {

			// The connection to the backend could not be reserved, so the subtasks are not run
			super.startTrackingElapsedTime();
			this.isError = true;

			if (!super.isMediaServerEnabled()) {
				uploadTask.failedWithLocationReasonResult("000", "03",
						mediaserverVersionInfo.getDisabledReason());
				downloadTask.failedWithLocationReasonResult("000", "03",
						mediaserverVersionInfo.getDisabledReason());
			} else {
				uploadTask.userCancelTask();
				downloadTask.userCancelTask();
			}

			SimultaneousTaskHelper.getInstance().done();
			SimultaneousTaskHelper.getInstance().done();
			SimultaneousTaskHelper.getInstance().done();
		} else {
			// WebRTC setup touches the SurfaceViewRenderer, so it goes through the handler
			// provided by the caller rather than running on this worker thread.
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					WebRTCMobileGamingTask.this.runWebRTCSubtask();
				}
			});

			// UDP Upload subtask
			new Thread(new Runnable() {
				@Override
				public void run() {
					uploadTask.prepare2StartTest();
					uploadTask.startTesting();
				}
			}).start();
			// UDP Download subtask
			new Thread(new Runnable() {
				@Override
				public void run() {
					downloadTask.prepare2StartTest();
					downloadTask.startTesting();
				}
			}).start();
		}
		// Teardown, stream release and the sync wait follow the join call on both paths.
		SimultaneousTaskHelper.getInstance().join();

		disconnect();
		stopTrackingElapsedTime();
		notifyDmsTestCompleted();

		if (!mSynchronizationMode && !canceledByUser) {
			// Sleeps in slices of at most one second so a user cancel is seen quickly; a wait of
			// 2500 ms runs as 1000, 1000 and 500.
			long waitTime = super.syncPostTest(taskConfiguration.getTaskSyncDuration());
			while (waitTime > 0 && !canceledByUser) {
				long milliseconds = waitTime > 1000 ? 1000 : waitTime;
				SystemClock.sleep(milliseconds);
				waitTime -= milliseconds;
			}
		}

		wrapUpTesting();
	}

	@Override
	public Bundle getDisplayableMetrics() {
		// The "surfaceview" flag and the task result are returned on every call, and the running
		// totals are pushed into the result first so the snapshot is current.
		Bundle bundle = new Bundle();
		bundle.putBoolean("surfaceview", true);
		bundle.putString("task_type", this.taskParameters.getString("type"));
		bundle.putString("task_name", this.taskParameters.getString("name"));

		// The subtasks exist only after startTesting, so an earlier poll reports zeros.
		double meansThroughputDL = (this.downloadTask == null) ? 0 : this.downloadTask.getMeansThroughput();
		long packetsSentUL = (this.uploadTask == null) ? 0 : this.uploadTask.getPacketsSent();
		long bytesTransferredUL = (this.uploadTask == null) ? 0 : this.uploadTask.getTotalBytesSent();
		long bytesTransferredDL = (this.downloadTask == null) ? 0 : this.downloadTask.getTotalBytesReceived();

		getThisTaskResult().setWebRTCTaskResult(webRTCTaskResult);
		getThisTaskResult().setElapsedMilliseconds((long) getElapsedMillis());
		getThisTaskResult().setMeanThroughputDL(meansThroughputDL);
		getThisTaskResult().setPacketsSentUL(packetsSentUL);
		getThisTaskResult().setBytesTransferred(bytesTransferredUL, bytesTransferredDL);

		bundle.putSerializable(KEY_TASK_RESULT, this.taskResult);

		// Each combination of the two flags sets a message: error gives "Failed", not yet
		// connected gives "Connecting", and connected gives packet counts, or "Connected" while no
		// receive stats have arrived.
		String statusMessage = null;
		if (this.isError)
			statusMessage = "Failed";
		else if (!this.connected)
			statusMessage = "Connecting";

		if (!this.isError && this.connected) {
			String packetsReceived = webRTCTaskResult.getVideoRecvStatPacketsReceived();
			if (packetsReceived.isEmpty()) {
				statusMessage = "Connected";
			} else {
				String packetsLost = webRTCTaskResult.getVideoRecvStatPacketsLost();
				statusMessage = "Pkts Rx: " + packetsReceived + "; Lost: " + packetsLost;
			}
		}

		if (statusMessage != null) {
			// For cycle 2 with 120 packets received and 3 lost, the text starts "[Cycle 2] Pkts
			// Rx: 120; Lost: 3", followed by the download throughput and the upload packet count.
			statusMessage = "[Cycle " + this.taskConfiguration.getCycleNumber()
					+ "] " + statusMessage + "; Mean Tput DL: " + MetricUtils.formatThroughput(meansThroughputDL)
					+ "; Pkts Tx UL: " + packetsSentUL;
			bundle.putString("task_status_message", statusMessage);
		}

		return bundle;
	}

	@Override
	public void wrapUpTesting() {
		// The flag makes wrap-up run once even if it is reached from more than one path.
		if (this.wrappedUp) {
			return;
		}
		this.wrappedUp = true;

		super.wrapUpTesting();
		this.finalizeResults();
		Intent tIntent = new Intent("!3_action_notify_task_complete");
		FragmentCompatibleTaskRunnerService.getInstance().broadcast(tIntent);
	}

	@Override
	protected void finalizeResults() {
		// The WebRTC sub-result takes the overall elapsed time and signaling URL, and on abort it
		// copies the error location, reason and message kept by the base class.
		webRTCTaskResult.setElapsedMilliseconds((long) getElapsedMillis());
		webRTCTaskResult.setUrl(this.taskConfiguration.getSignalingUrl());

		if (this.isAborted()) {
			webRTCTaskResult.failedWithLocationReasonResult(this.rcErrorLocation, this.rcErrorReason, this.taskResultMessage);
		}

		super.finalizeResults();

		getThisTaskResult().setWebRTCTaskResult(webRTCTaskResult);
		// Relies on startTesting having created both UDP subtasks; the combined result is
		// finalized only after every sub-result is attached.
		getThisTaskResult().setUdpUploadTaskResult(this.uploadTask.getResult());
		getThisTaskResult().setUdpDownloadTaskResult(this.downloadTask.getResult());
		getThisTaskResult().setStreamId(getStreamID());
		getThisTaskResult().setMediaServerName(getMediaserverDns());
		getThisTaskResult().setMediaServerIp(getMediaServerIpAddress());
		getThisTaskResult().setMediaServerVersion(getMediaserverVersion());
		getThisTaskResult().finalizeResults();

		if (this.taskDebugger != null && mWebRTCStatistics != null) {
			this.taskDebugger.addMessage("WebRTCStats", mWebRTCStatistics);
		}
	}

	@Override
	public void userCancelTask() {
		// Cancel can come before startTesting has built the subtasks, hence the null checks before
		// forwarding it.
		super.userCancelTask();

		if (this.downloadTask != null) {
			this.downloadTask.userCancelTask();
		}

		if (this.uploadTask != null) {
			this.uploadTask.userCancelTask();
		}
	}

	@Override
	public void onConnectedToRoom(final AppRTCClient.SignalingParameters params) {
		final long delta = (long) super.getElapsedMillis();
		logAndToast("Creating peer connection, delay=" + delta + "ms");

		this.taskInitiated = true;

		signalingParameters = params;
		VideoCapturer videoCapturer = null;
		if (peerConnectionParameters.videoCallEnabled) {
			videoCapturer = createVideoCapturer();
		}
		peerConnectionClient.createPeerConnection(localProxyVideoSink, remoteSinks, videoCapturer, signalingParameters);

		// The initiator sends an offer. Otherwise the offer and ICE candidates received with the
		// room parameters are applied and an answer is created; both local SDPs leave through
		// onLocalDescription.
		if (signalingParameters.initiator) {
			logAndToast("Creating OFFER...");
			// Create offer. Offer SDP will be sent to answering client in
			// PeerConnectionEvents.onLocalDescription event.
			peerConnectionClient.createOffer();
		} else {
			if (params.offerSdp != null) {
				peerConnectionClient.setRemoteDescription(params.offerSdp);
				logAndToast("Creating ANSWER...");
				// Create answer. Answer SDP will be sent to offering client in
				// PeerConnectionEvents.onLocalDescription event.
				peerConnectionClient.createAnswer();
			}
			if (params.iceCandidates != null) {
				// Add remote ICE candidates from room.
				for (IceCandidate iceCandidate : params.iceCandidates) {
					peerConnectionClient.addRemoteIceCandidate(iceCandidate);
				}
			}
		}
	}

	@Override
	public void onRemoteDescription(final SessionDescription desc) {
		// Elapsed time is read before posting, so the logged delay is the arrival time rather than
		// the time the handler runs.
		final long delta = (long) super.getElapsedMillis();
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				// disconnect may already have cleared the client, so late signaling messages are
				// dropped instead of dereferencing null.
				if (peerConnectionClient == null) {
					Log.e(LOGTAG, "Received remote SDP for non-initilized peer connection.");
					return;
				}
				logAndToast("Received remote " + desc.type + ", delay=" + delta + "ms");
				peerConnectionClient.setRemoteDescription(desc);
				if (!signalingParameters.initiator) {
					logAndToast("Creating ANSWER...");
					// Create answer. Answer SDP will be sent to offering client in
					// PeerConnectionEvents.onLocalDescription event.
					peerConnectionClient.createAnswer();
				}
			}
		});
	}

	@Override
	public void onRemoteIceCandidate(final IceCandidate candidate) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				if (peerConnectionClient == null) {
					Log.e(LOGTAG, "Received ICE candidate for a non-initialized peer connection.");
					return;
				}
				peerConnectionClient.addRemoteIceCandidate(candidate);
			}
		});
	}

	@Override
	public void onRemoteIceCandidatesRemoved(final IceCandidate[] candidates) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				if (peerConnectionClient == null) {
					Log.e(LOGTAG, "Received ICE candidate removals for a non-initialized peer connection.");
					return;
				}
				peerConnectionClient.removeRemoteIceCandidates(candidates);
			}
		});
	}

	@Override
	public void onChannelClose() {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				// A remote close tears everything down without setting isError, so the run can
				// still end without a recorded failure.
				logAndToast("Remote end hung up; dropping PeerConnection");
				disconnect();
			}
		});
	}

	@Override
	public void onChannelError(final String description) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				logAndToast("Remote end hung up; dropping PeerConnection");
				// Runs on the handler thread like reportError, so the check-and-set of isError
				// lets only the first error through.
				if (!isError) {
					isError = true;
					disconnectWithErrorMessage(description);
				}
			}
		});
	}

	// -----Implementation of PeerConnectionClient.PeerConnectionEvents.---------
	// Send local peer connection SDP and ICE candidates to remote party.
	// Callbacks are posted to the handler.
	@Override
	public void onLocalDescription(final SessionDescription desc) {
		final long delta = (long) super.getElapsedMillis();
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				if (appRtcClient != null) {
					logAndToast("Sending " + desc.type + ", delay=" + delta + "ms");
					// The role decides the message type: the initiator's local SDP goes out as an
					// offer, anyone else's as an answer.
					if (signalingParameters.initiator) {
						appRtcClient.sendOfferSdp(desc);
					} else {
						appRtcClient.sendAnswerSdp(desc);
					}
				}
				// A bitrate cap is applied only when the configured maximum is positive; zero
				// leaves the encoder unrestricted.
				if (peerConnectionParameters.videoMaxBitrate > 0) {
					Log.d(LOGTAG, "Set video maximum bitrate: " + peerConnectionParameters.videoMaxBitrate);
					peerConnectionClient.setVideoMaxBitrate(peerConnectionParameters.videoMaxBitrate);
				}
			}
		});
	}

	@Override
	public void onIceCandidate(final IceCandidate candidate) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				if (appRtcClient != null) {
					appRtcClient.sendLocalIceCandidate(candidate);
				}
			}
		});
	}

	@Override
	public void onIceCandidatesRemoved(final IceCandidate[] candidates) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				if (appRtcClient != null) {
					appRtcClient.sendLocalIceCandidateRemovals(candidates);
				}
			}
		});
	}

	@Override
	public void onIceConnected() {
		final long delta = (long) super.getElapsedMillis();
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				logAndToast("ICE connected, delay=" + delta + "ms");
			}
		});
	}

	@Override
	public void onIceDisconnected() {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				logAndToast("ICE disconnected");
			}
		});
	}

	@Override
	public void onConnected() {
		final long delta = (long) super.getElapsedMillis();
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				logAndToast("DTLS connected, delay=" + delta + "ms");
				// connected is set before callConnected so the status text and stats collection
				// switch over together.
				connected = true;
				callConnected();
			}
		});
	}

	@Override
	public void onDisconnected() {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				logAndToast("DTLS disconnected");
				disconnect();
			}
		});
	}

	@Override
	public void onPeerConnectionClosed() {

	}

	@Override
	public void onPeerConnectionStatsReady(final StatsReport[] reports) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				// Stats that arrive after an error or before DTLS connects are ignored, so the
				// result keeps the last values gathered while connected.
				if (!isError && connected) {
					updateEncoderStatistics(reports);
				}
			}
		});
	}

	@Override
	public void onPeerConnectionError(final String description) {
		// Posted through reportError, so this error shares the once-only isError guard with
		// channel errors.
		reportError(description);
	}

	private VideoCapturer createVideoCapturer() {
		// TODO real web camera capturer needed
		return new DummyVideoCapturer();
	}

	/**
	 * Front-facing cameras are tried first and then the rest; the first capturer that is created
	 * wins, and null is returned if none can be created.
	 */
	private VideoCapturer createCameraCapturer(CameraEnumerator enumerator) {
		final String[] deviceNames = enumerator.getDeviceNames();

		Logging.d(LOGTAG, "Looking for front facing cameras.");
		for (String deviceName : deviceNames) {
			if (enumerator.isFrontFacing(deviceName)) {
				Logging.d(LOGTAG, "Creating front facing camera capturer.");
				CameraVideoCapturer videoCapturer = enumerator.createCapturer(deviceName, null);

				if (videoCapturer != null) {
					return videoCapturer;
				}
			}
		}

		Logging.d(LOGTAG, "Looking for other cameras.");
		for (String deviceName : deviceNames) {
			if (!enumerator.isFrontFacing(deviceName)) {
				Logging.d(LOGTAG, "Creating other camera capturer.");
				CameraVideoCapturer videoCapturer = enumerator.createCapturer(deviceName, null);

				if (videoCapturer != null) {
					return videoCapturer;
				}
			}
		}

		return null;
	}

	private void runWebRTCSubtask() {

		// Runs on the handler thread. Clearing the connection state here makes a fresh session
		// start unconnected even if this object held earlier values.
		connected = false;
		signalingParameters = null;

		remoteSinks.add(remoteProxyRenderer);

		// One EGL context is shared by the renderer and the peer-connection client, which is why
		// disconnect releases it last.
		eglBase = EglBase.create();

		fullscreenRenderer.init(eglBase.getEglBaseContext(), null);
		fullscreenRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
		fullscreenRenderer.setEnableHardwareScaler(false);
		fullscreenRenderer.setMirror(false);
		fullscreenRenderer.setZOrderMediaOverlay(false);
		fullscreenRenderer.clearImage();
		remoteProxyRenderer.setTarget(fullscreenRenderer);

		Uri roomUri = Uri.parse(taskConfiguration.getSignalingUrl());

		peerConnectionParameters =
				new PeerConnectionClient.PeerConnectionParameters(true, false,
						false, 0, 0, 0, 0,
						"VP8", true, false, 0,
						"OPUS", false,
						false, false, false, false,
						false, false, false,
						false, false, null);

		// A stream name matching the client's IP pattern selects a direct peer connection;
		// anything else uses the WebSocket signaling client.
		if (DirectRTCClient.IP_PATTERN.matcher(taskConfiguration.getStreamName()).matches()) {
			appRtcClient = new DirectRTCClient(this);
		} else {
			appRtcClient = new WebSocketRTCClient(this);
		}

		// A random UUID gives every run its own connection id.
		String connectionId = UUID.randomUUID().toString();
		roomConnectionParameters =
				new AppRTCClient.RoomConnectionParameters(connectionId, roomUri.toString(), taskConfiguration.getAppName(),
						taskConfiguration.getStreamName(), false, null);

		peerConnectionClient = new PeerConnectionClient(DatumAndroidApplication.getInstance().getApplicationContext(),
				eglBase, peerConnectionParameters, this);
		PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();

		peerConnectionClient.createPeerConnectionFactory(options);

		// Elapsed time starts here, so the configured task duration covers the WebRTC session and
		// not the reservation request.
		super.startTrackingElapsedTime();

		SimultaneousTaskHelper.getInstance().ready();

		// The monitor thread is started before connecting, so the duration limit applies even if
		// the room connection stalls.
		new Thread(new Runnable() {
			@Override
			public void run() {
				monitorTaskProgress();
			}
		}).start();
		appRtcClient.connectToRoom(roomConnectionParameters);
	}

	private void monitorTaskProgress() {
		// Polls in slices of at most one second until abort or timeout; with 30000 ms configured
		// and 29400 ms elapsed it sleeps 600 ms and then stops.
		while (!aborted) {
			long taskDuration = taskConfiguration.getTaskDuration();
			long remainingDuration = taskDuration - (long) super.getElapsedMillis();

			if (remainingDuration <= 0)
				break;

			long sleepDuration = remainingDuration > 1000 ? 1000 : remainingDuration;
			SystemClock.sleep(sleepDuration);
		}

		disconnect();
		// Reaching the end without abort and without ever connecting is recorded as a connect
		// failure. done is then called once for the WebRTC part of the count.
		if (!this.aborted && !this.connected) {
			super.failedWithLocationReasonResult("025" /* error location */, "87", "Failed to connect to the server");
		}
		SimultaneousTaskHelper.getInstance().done();
	}

	private void callConnected() {
		final long delta = (long) super.getElapsedMillis();
		Log.i(LOGTAG, "Call connected: delay=" + delta + "ms");
		// A connect event that follows a teardown or an error does not turn on stats.
		if (peerConnectionClient == null || isError) {
			Log.w(LOGTAG, "Call is connected in closed or error state");
			return;
		}
		peerConnectionClient.enableStatsEvents(true, STAT_CALLBACK_PERIOD);
	}

	// -----Helper functions. ---------------------------------------------------

	// Disconnect from remote resources and dispose of local resources.
	private synchronized void disconnect() {
		// Called from the monitor thread, the handler and the worker thread, hence synchronized.
		// Targets are cleared first so frames still arriving during teardown are dropped rather
		// than drawn into a released renderer; every field is nulled after release, so repeated
		// calls do nothing.
		remoteProxyRenderer.setTarget(null);
		localProxyVideoSink.setTarget(null);

		if (appRtcClient != null) {
			appRtcClient.disconnectFromRoom();
			appRtcClient = null;
		}

		if (fullscreenRenderer != null) {
			fullscreenRenderer.release();
			fullscreenRenderer = null;
		}

		if (peerConnectionClient != null) {
			peerConnectionClient.close();
			peerConnectionClient = null;
		}

		if (eglBase != null) {
			eglBase.release();
			eglBase = null;
		}
	}

	private void disconnectWithErrorMessage(final String errorMessage) {
		Log.e(LOGTAG, "Critical error: " + errorMessage);
		// The failure is recorded before teardown, so it is in place when monitorTaskProgress
		// later checks the state.
		super.failedWithLocationReasonResult("025" /* error location */, "87", errorMessage);
		disconnect();
	}

	private void logAndToast(String msg) {
		// Only writes to the log; nothing is shown on screen.
		Log.i(LOGTAG, msg);
	}

	private void reportError(final String description) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				if (!isError) {
					isError = true;
					disconnectWithErrorMessage(description);
				}
			}
		});
	}

	/**
	 * Turns a report's values into a name-to-value map; when a name repeats, the later value wins.
	 */
	private Map<String, String> getReportMap(StatsReport report) {
		Map<String, String> reportMap = new HashMap<String, String>();
		for (StatsReport.Value value : report.values) {
			reportMap.put(value.name, value.value);
		}
		return reportMap;
	}

	private void updateEncoderStatistics(final StatsReport[] reports) {
		if (reports == null || reports.length <= 0) {
			return;
		}

		// Stats are cleared first, so the result holds only the latest report set and not an
		// accumulation.
		webRTCTaskResult.resetStats();

		StringBuilder connectionStat = new StringBuilder();
		StringBuilder videoRecvStat = new StringBuilder();
		mWebRTCStatistics = "";
		for (StatsReport report : reports) {
			mWebRTCStatistics = mWebRTCStatistics + "[" + report.type + "/" + report.id + "]";
			for (StatsReport.Value value : report.values) {
				String name = value.name;
				String valueStr = value.value;

				// Long values are cut to 20 characters plus "..." in the debug dump only; the
				// stats stored in the result keep full values.
				if (valueStr != null && valueStr.length() > 20) {
					valueStr = valueStr.substring(0, 20) + "...";
				}
				mWebRTCStatistics = mWebRTCStatistics + name + "=" + valueStr + ";";
			}

			// Only receive-side ssrc reports that carry a received frame width are treated as
			// video receive stats.
			if (report.type.equals("ssrc") && report.id.contains("ssrc") && report.id.contains("recv")) {
				// Add video receive statistics.
				Map<String, String> reportMap = getReportMap(report);
				String trackId = reportMap.get("googFrameWidthReceived");
				if (trackId != null) {
					videoRecvStat.append(report.id).append(";");
					webRTCTaskResult.addVideoRecvStat("id", report.id);

					for (StatsReport.Value value : report.values) {
						// The "goog" prefix is removed from stored names, so
						// "googFrameRateReceived" is stored as "FrameRateReceived".
						final String name = value.name.replace("goog", "");
						videoRecvStat.append(name).append("=").append(value.value).append(";");
						webRTCTaskResult.addVideoRecvStat(name, value.value);
					}
				}
			} else if (report.type.equals("googCandidatePair")) {
				// Add connection statistics.
				Map<String, String> reportMap = getReportMap(report);
				String activeConnection = reportMap.get("googActiveConnection");
				// Of all candidate pairs, only the one flagged active is recorded as the
				// connection stats.
				if (activeConnection != null && activeConnection.equals("true")) {
					connectionStat.append(report.id).append(";");
					webRTCTaskResult.addConnectionStat("id", report.id);

					for (StatsReport.Value value : report.values) {
						final String name = value.name.replace("goog", "");
						connectionStat.append(name).append("=").append(value.value).append(";");
						webRTCTaskResult.addConnectionStat(name, value.value);
					}
				}
			}
		}

		logAndToast("connectionStat: " + connectionStat);
		logAndToast("videoRecvStat: " + videoRecvStat);
	}

	private boolean reserveConnection() {

		// A disabled media server fails the task with its disabled reason and makes no request.
		if (!super.isMediaServerEnabled()) {
			super.failedWithLocationReasonResult("000", "03", mediaserverVersionInfo.getDisabledReason());
			return false;
		}

		int responseCode = 0;
		String connectionUrl = assembleUrl("reserve");
		HttpURLConnection urlConnection = null;

		try {
			URL connectURL = new URL(connectionUrl);

			urlConnection = (HttpURLConnection) connectURL.openConnection();
			// POST with five-second connect and read timeouts and no redirect following, so only a
			// direct 200 counts as a reservation.
			urlConnection.setInstanceFollowRedirects(false);
			urlConnection.setRequestMethod("POST");
			urlConnection.setConnectTimeout(5000);
			urlConnection.setReadTimeout(5000);

			urlConnection.connect();

			responseCode = urlConnection.getResponseCode();
		} catch (Throwable t) {
			// Any exception, including one from an empty URL given by assembleUrl, records a
			// failure and leaves the code at 0.
			super.failedWithLocationReasonResult("000", "60", t.getLocalizedMessage());
			responseCode = 0;
		} finally {
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
		}

		// An abort suppresses the error message; a 429 gets a capacity message, and any other code
		// is reported by number.
		if (responseCode != 200 && !super.isAborted()) {
			Log.e(LOGTAG, "Failed to reserve the video stream: " + responseCode + ", URL: " + connectionUrl);
			super.failedWithLocationReasonResult("000", "60", responseCode == 429 ? "No video streams available. Server reached its max capacity" : "Failed to reserve connection. Error " + responseCode);
		}
		return responseCode == 200;
	}

	private void notifyDmsTestCompleted() {
		// Releases the reserved stream; failures here are only logged and never change the task
		// result.
		int responseCode = 0;
		String removeUrl = assembleUrl("remove");
		HttpURLConnection urlConnection = null;

		try {
			URL removeURL = new URL(removeUrl);

			urlConnection = (HttpURLConnection) removeURL.openConnection();
			urlConnection.setInstanceFollowRedirects(false);
			urlConnection.setRequestMethod("POST");
			urlConnection.setConnectTimeout(5000);
			urlConnection.setReadTimeout(5000);

			urlConnection.connect();

			responseCode = urlConnection.getResponseCode();
			// The body is read only on success and is used just for the log line.
			if (responseCode == 200) {
				InputStream inputStream = urlConnection.getInputStream();

				String result = new String(MiscUtils.streamToBytes(inputStream));
				inputStream.close();

				Log.i(LOGTAG, "Connection removed: " + result);
			}
		} catch (Throwable t) {
			Log.e(LOGTAG, Log.getStackTraceString(t));
		} finally {
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
		}

		if (responseCode != 200) {
			Log.e(LOGTAG, "Failed to remove video stream: " + responseCode + ", URL: " + removeUrl);
		}
	}

	private String assembleUrl(String method) {
		String actionUrl = "";

		try {
			// The request host is taken from the signaling URL, and the stream id is always added
			// as a query parameter.
			String wowzaHost = new URI(taskConfiguration.getSignalingUrl()).getHost();
			actionUrl = "https://" + wowzaHost + "/DatumHTTPTest/wowzaconnection/" + method + "?streamID=" + super.getStreamID();

			if ("reserve".equals(method)) {
				// A reserve request also carries the stream name and the task duration in
				// milliseconds.
				actionUrl = actionUrl + "&videoid=" + taskConfiguration.getStreamName() + "&durationMs=" + taskConfiguration.getTaskDuration();
			} else if ("remove".equals(method)) {
				// No extra parameters for removal
			}
		} catch (Throwable t) {
			// An empty URL is returned on failure
		}

		// Returns an empty string if the signaling URL cannot be parsed, which makes the later URL
		// construction fail and land in the caller's catch block.
		return actionUrl;
	}

	/**
	 * Lets the renderer be swapped or detached while frames keep arriving. Both methods are
	 * synchronized, so a frame is never forwarded to a target that setTarget(null) has already
	 * removed.
	 */
	private static class ProxyVideoSink implements VideoSink {
		private VideoSink target;

		@Override
		synchronized public void onFrame(VideoFrame frame) {
			if (target == null) {
				return;
			}

			target.onFrame(frame);
		}

		synchronized public void setTarget(VideoSink target) {
			this.target = target;
		}
	}
}
