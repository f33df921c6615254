/*
 * Runs a group of stream connections, built from the task bundle, through four steps: preflight,
 * control-connection request, streaming, and report. Progress is driven by callbacks on one shared
 * listener and by counters. When every preflight has answered, a worker thread sends each
 * connection's request over a TCP control connection and then starts the uploads. Once every
 * upload is counted as started, the downloads are scheduled after a delay. Each finished stream is
 * torn down on its own thread, and the last teardown triggers the report, which waits for results
 * and broadcasts a bundle.
 */
package com.elvevia.datumandroid.tasks.tasklogic;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.elvevia.datum.udp.model.data.packet.Packet;
import com.elvevia.datumandroid.tasks.services.FragmentCompatibleTaskRunnerService;
import com.elvevia.datumandroid.tasks.tasklogic.connections.AbsStreamConnection;
import com.elvevia.datumandroid.tasks.tasklogic.connections.StreamConnectionFactory;
import com.elvevia.datumandroid.tasks.tasklogic.connections.UdpStreamConnection;
import com.elvevia.datumandroid.utils.MetricUtils;
import com.elvevia.datumandroid.utils.StringUtils;
import com.elvevia.datumandroid.utils.TCPConnection;
import com.elvevia.datumandroid.utils.TaskBundleToXmlConverter;

import org.w3c.dom.Document;

import java.util.Hashtable;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

@Deprecated
public class MultiUdpTask extends Task {

	/**
	 * Order in which handleStep is driven: each step is entered from the completion of the one
	 * before it.
	 */
	private enum Step {
		PREFLIGHT, CONTROL_CONNECTION, STREAM, REPORT
	};

	/**
	 * Fixed in the constructor and compared with uploadConnectionsStarted to decide when downloads
	 * may start.
	 */
	int uploadConnectionsCount = 0;
	int uploadConnectionsStarted = 0;
	/**
	 * Counts connections whose teardown has finished, including skipped teardowns; REPORT starts
	 * when it reaches connections.size().
	 */
	int completedConnections = 0;
	int preflightsCompleted = 0;
	private Step currentStep = null;
	/**
	 * Holds the one-shot timer for the delayed download start; the timer task cancels it and sets
	 * it back to null.
	 */
	Timer graceTimer;

	/**
	 * One listener instance is attached to every connection, so all callbacks update the same
	 * counters and error list.
	 */
	private AbsStreamConnection.ConnectionListener udpConnectionListener = new AbsStreamConnection.ConnectionListener() {

		@Override
		public void onDataTransferStarted(AbsStreamConnection connection) {
			Log.w("BI UDP", "onDataTransferStarted "+connection.direction.name() );
			handleStartedStream(connection);
		}

		@Override
		public void onFirstByteTransferred(AbsStreamConnection connection) {

		}

		@Override
		public void onPreflightStarted(AbsStreamConnection connection) {

		}

		@Override
		public void onPreflightCompleted(AbsStreamConnection connection,
				AbsStreamConnection.PreflightResponse preflightResponse) {
			// A failed preflight still counts, so CONTROL_CONNECTION is reached once every
			// connection has answered; the failure is handed to the connection through
			// logFatalError.
			preflightsCompleted++;
			if (!preflightResponse.success) {
				TaskError taskError = new TaskError();
				taskError.taskCode = getTaskCode();
				taskError.errorLocation = TaskError.Location.PREFLIGHT;
				taskError.errorReason = TaskError.Reason.CATCH_ALL;
				taskError.detailedMessage = preflightResponse.message;
				connection.logFatalError(taskError);
			}

			// With two connections, the second callback to arrive moves the task on.
			if (preflightsCompleted == connections.size()) {
				handleStep(Step.CONTROL_CONNECTION);
			}
		}

		@Override
		public void onDataTransferCompleted(AbsStreamConnection connection) {
			Log.w("BI UDP", "onDataTransferCompleted "+connection.direction.name() );
			handleCompletedStream(connection);
		}

		@Override
		public void onFatalError(AbsStreamConnection connection, TaskError taskError) {
			System.out.println("onFatalError");
			System.out.println(connection.direction.name()+" "+taskError.errorLocation.name()+" "+taskError.errorReason.name());
			taskError.taskCode = getTaskCode();
			// Errors from every connection collect here, and generateResultsBundle reports only
			// the first.
			errors.add(taskError);
		}

	};

	/**
	 * Vector gives synchronized adds, which matters because the callbacks and the worker threads
	 * add to it.
	 */
	Vector<TaskError> errors = new Vector<TaskError>();

	/**
	 * One results table is added per finished upload connection; the report reads only element 0.
	 */
	Vector<Hashtable<String, String>> uploadResultsHashtables = new Vector<Hashtable<String, String>>();

	Vector<Hashtable<String, String>> downloadResultsHashtables = new Vector<Hashtable<String, String>>();


	Vector<AbsStreamConnection> connections;
	
	Vector<Packet> requests;
	public String tcpControlAddress;
	public int tcpControlConnectionServerPort;

	/**
	 * The bundle is turned into an XML document from which the factory builds the connections.
	 * Each connection then gets the shared listener and the task's stream id, and upload
	 * connections are counted.
	 */
	public MultiUdpTask(Bundle taskParameters) {
		super(taskParameters);
		Document configDoc = TaskBundleToXmlConverter
				.documentify(taskParameters);
		connections = StreamConnectionFactory.getConnections(configDoc
				.getDocumentElement());
		
		for (AbsStreamConnection connection : connections) {
			connection.setConnectionListener(udpConnectionListener);
			connection.setStreamId(getStreamID());
			if(connection.direction.equals(AbsStreamConnection.Direction.UPLOAD)){
				uploadConnectionsCount++;
			}
		}

	}

	@Override
	public void startTesting() {
		super.startTrackingElapsedTime();

		for (AbsStreamConnection connection : connections) {
			connection.setTaskStartTimeMs(super.getTaskStartTimeMillis());
			if (connection.connectionParameters.mediaServerDns.indexOf("0.0.0.0") >= 0) {
				if (!"0.0.0.0".equals(mediaserverDns)) {
					connection.connectionParameters.mediaServerDns = mediaserverDns;
				}
				if (!"0.0.0.0".equals(mediaserverIpAddress)) {
					connection.connectionParameters.mediaServerIpAddress = mediaserverIpAddress;
				}
				if (mediaserverInetAddress != null) {
					connection.connectionParameters.mediaServerInetAddress = mediaserverInetAddress;
				}
			}
		}

		handleStep(Step.PREFLIGHT);
	}

	/**
	 * Runs on a new thread so the preflight callback that called it can return. Connections that
	 * already hit a fatal error are skipped, and STREAM is entered regardless of how many setups
	 * failed. Each connection must be a UdpStreamConnection for the cast.
	 */
	public void sendRequestThroughControlConnection() {
		new Thread(new Runnable() {
			public void run() {
				try {

					for (AbsStreamConnection connection : connections) {
						if (!connection.encounteredFatalError()) {
							setupMediaServerStream((UdpStreamConnection) connection);
						}
					}

					handleStep(Step.STREAM);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		 }).start();
	}

	/**
	 * The try encloses the loop, so an exception from one preflight stops the checks for every
	 * connection after it.
	 */
	private void performPreflightChecks() {
		try {

			for (AbsStreamConnection connection : connections) {
				connection.performPreflightCheck();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The Math.max calls set floors: controlConnectionRetries 5 becomes 30 attempts, and a 20000
	 * ms timeout stays 20000. Attempts stop on success, when retries run out, once the elapsed
	 * time reaches expectedStreamDuration, on abort, or on a fatal error. Null is returned if none
	 * succeeded; with an expectedStreamDuration of 0 or less, no attempt is made.
	 */
	private TCPConnection getTcpControlConnection(UdpStreamConnection connection){
		int maxRetries = Math.max(30, connection.controlConnectionRetries);
		int connectDelayMs = Math.max(10000, connection.controlConnectionTimeout);
		TCPConnection mediaServerConnection = null;
		
		long expectedStreamDuration = connection.expectedStreamDuration;
		int controlRetries = 0;
		long startTime = System.currentTimeMillis();
		
		while (mediaServerConnection == null
				&& controlRetries < maxRetries
				&& (System.currentTimeMillis() - startTime) < expectedStreamDuration
				&& !aborted 
				&& !connection.encounteredFatalError()) {
			controlRetries++;
			
			Log.w("BI UDP", connection.direction.name() + " TCP control attempt " + (controlRetries));

			mediaServerConnection = TCPConnection.GetInstance(
                    connection.connectionParameters.mediaServerInetAddress,
                    connection.connectionParameters.mediaServerPort, connectDelayMs, connectDelayMs);
		}



        Log.w("BI UDP", connection.direction.name() + " TCP control done attempting");

		return mediaServerConnection;
	}

	/**
	 * If no control connection is obtained, the error goes both into the task's list and to the
	 * connection. Otherwise the request packet, if any, is written, and one read of up to 1 MiB is
	 * passed to processResponseBuffer with the teardown flag false. Exceptions are printed and
	 * swallowed.
	 */
	private void setupMediaServerStream(UdpStreamConnection connection) {
		TCPConnection mediaServerConnection = null;
		int responseSize = 1024 * 1024;
		try {

			Log.w("BI UDP", "setupMediaServerStream. Connection direction: "+connection.direction.toString());
			byte[] packet = null;
			byte[] buffer = new byte[responseSize];
			int bufferLength = buffer.length;
			int bytesRead = 0;

			mediaServerConnection = getTcpControlConnection(connection);
			if( mediaServerConnection == null){
				TaskError taskError = new TaskError();
				taskError.taskCode = getTaskCode();
				taskError.errorLocation = TaskError.Location.PRETEST_CONTROL_CONNECTION;
				taskError.errorReason = TaskError.Reason.FAILED_UDP_REQUEST_CONTROL_CONNECTION;
				taskError.detailedMessage = connection.direction.name();
				errors.add(taskError);
				connection.logFatalError(taskError);
			} else {
				Packet request = connection.getRequestPacket();
				if (request != null) {
					packet = request.getBytes();
					mediaServerConnection.write(packet);
				}

				bytesRead = mediaServerConnection.read(buffer, 0, bufferLength);
				connection.processResponseBuffer(buffer,bytesRead,false);
			}
			if (mediaServerConnection != null) {
				mediaServerConnection.close();
				mediaServerConnection = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Entered as the STREAM step. Downloads are not started here: only handleStartedStream starts
	 * them, after counting an upload.
	 */
	private void startUploadStreams() {
		Log.w("BI UDP", "startUploadStreams");
		
		for (AbsStreamConnection connection : connections) {
			if(!connection.direction.equals(AbsStreamConnection.Direction.UPLOAD)){
				continue;
			}
			
			// A failed upload counts as started so the start count can still reach the total. Any
			// later upload connections in the list are still started.
			if (connection.encounteredFatalError()) {
				handleStartedStream(connection);
				continue;
			}
			
			connection.startDataTransfer();
		}
	}
	
	/**
	 * The argument is the delay in milliseconds before the download connections start. Failed
	 * download connections go through handleStartedStream, which sends them straight to
	 * completion.
	 */
	private void startDownloadStreams(long msg) {
		Log.w("BI UDP", "startDownloadStreams");
		graceTimer = new Timer();
		TimerTask preGracePeriod = new TimerTask() {

			@Override
			public void run() {
				for (AbsStreamConnection connection : connections) {
					if(!connection.direction.equals(AbsStreamConnection.Direction.DOWNLOAD)){
						continue;
					}
					
					if (connection.encounteredFatalError()) {
						handleStartedStream(connection);
						continue;
					}
					
					
					connection.startDataTransfer();
				}
				
				graceTimer.cancel();
				graceTimer.purge();
				graceTimer = null;
			}
		};

		graceTimer.schedule(preGracePeriod, (long) msg);
	}


	/**
	 * Opens a fresh control connection, sends the stop packet asking to close the connection, and
	 * reads one response. If no control connection is obtained, it returns without processing a
	 * response.
	 */
	private void tearDownMediaServerStream(UdpStreamConnection connection) {
		Log.w("BI UDP", "tearDownMediaServerStream " + connection.direction.name());
		TCPConnection mediaServerConnection = null;
		int responseSize = 1024 * 1024;
		try {
			byte[] packet = null;
			byte[] buffer = new byte[responseSize];
			int bufferLength = buffer.length;
			int bytesRead = -1;
			
			mediaServerConnection = getTcpControlConnection(connection);
			
			if (mediaServerConnection == null) {
				return;
			}
			
			
			
			Packet stopPacket = connection.getStopPacket(true); // closeConnection= true

			if (stopPacket != null) {
				packet = stopPacket.getBytes();
				mediaServerConnection.write(packet);
			}
			
			// This single pass exists for its catch: a throwing read leaves bytesRead at -1, so
			// the upload retry below runs.
			for (int i = 0; i < 1; i++){
				try{
					bytesRead = mediaServerConnection.read(buffer, 0, bufferLength);
					break;
				} catch (Exception e){
					
				}
			} 
			
			if(bytesRead <= 0 && connection.isUpload()){
				// something went wrong and we lost the control connection, re-send the stop packet
				mediaServerConnection.close();
				mediaServerConnection = getTcpControlConnection(connection);
				if(mediaServerConnection != null){
					stopPacket = connection.getStopPacket(false); // closeConnection= false
					// The retry sends the stop packet built with closeConnection false and does
					// one more plain read.
					mediaServerConnection.write(stopPacket.getBytes());
					bytesRead = mediaServerConnection.read(buffer, 0, bufferLength);
				}
			}
			
			// The teardown flag is true here, and bytesRead may be 0 or -1 when no reply arrived.
			connection.processResponseBuffer(buffer, bytesRead,true);
			
			mediaServerConnection.close();
			mediaServerConnection = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Marks the task as initiated. A connection that already failed is passed straight to
	 * handleCompletedStream, so the teardown count can still reach the total.
	 */
	private void handleStartedStream(AbsStreamConnection connection) {
		this.taskInitiated = true;
		if(connection.direction == AbsStreamConnection.Direction.UPLOAD){
			uploadConnectionsStarted++;
			
			if (connection.encounteredFatalError()) {
				handleCompletedStream(connection);
			}
			
			if (uploadConnectionsStarted == uploadConnectionsCount) {
				// The delay comes from the last upload counted; for example, an iteration interval
				// of 500 schedules the downloads after 1000 ms.
				startDownloadStreams(2 * ((UdpStreamConnection) connection).getIterationInterval());
			}
			
		} else {

			if (connection.encounteredFatalError()) {
				handleCompletedStream(connection);
			}
		}
		
	}

	/**
	 * Teardown is skipped for canceled or failed connections, but onTearDownComplete always runs,
	 * so every connection advances the completion count.
	 */
	private synchronized void handleCompletedStream(
			final AbsStreamConnection connection) {
		Log.w("BI UDP", "handleCompletedStream " + connection.direction.name());
		new Thread(new Runnable() {

			@Override
			public void run() {
				if (!connection.canceled() 
						&& !connection.encounteredFatalError()) {
					tearDownMediaServerStream((UdpStreamConnection) connection);
				}
				onTearDownComplete(connection);
			}
		}).start();
	}

	private synchronized void onTearDownComplete(AbsStreamConnection connection) {
		// The count is updated from teardown threads under the task's lock. REPORT starts when it equals
		// the number of connections.
		int completed = completedConnections + 1;
		completedConnections = completed;
		if(connection.direction.equals(AbsStreamConnection.Direction.DOWNLOAD)){
			// wrapUpTesting waits until each list holds at least one table.
			downloadResultsHashtables.add(connection.getResultsHashtable());
		} else {
			uploadResultsHashtables.add(connection.getResultsHashtable());
		}
		
		Log.w("BI UDP", "" + completed + "/" + connections.size()
				+ " completed");
		if (completed == this.connections.size()) {
			this.handleStep(Step.REPORT);
		}
	}

	/**
	 * Called from listener callbacks, worker threads and startTesting, so the step can be entered
	 * on different threads.
	 */
	public void handleStep(Step step) {
		System.out.println("handleStep " + step.name());
		this.currentStep = step;
		switch (step) {
		case PREFLIGHT:
			this.performPreflightChecks();
			break;
		case CONTROL_CONNECTION:
			this.sendRequestThroughControlConnection();
			break;
		case STREAM:
			this.startUploadStreams();
			break;
		case REPORT:
			this.wrapUpTesting();
			break;
		}
	}

	/**
	 * The error is added before the parent cancel, so a later results bundle sees a non-empty
	 * error list and reports the task as aborted.
	 */
	@Override
	public void userCancelTask() {
		TaskError taskError = new TaskError();
		taskError.taskCode = getTaskCode();
		taskError.errorLocation = TaskError.Location.DATA_TRANSFER_LOOP;
		taskError.errorReason = TaskError.Reason.CANCELED;
		this.errors.add(taskError);
		super.userCancelTask();
		

	}

	/**
	 * Canceled connections skip the media-server teardown in handleCompletedStream.
	 */
	@Override
	public void performAbort() {
		
		for (AbsStreamConnection connection : connections) {
			connection.cancel();
		}
	}

	/**
	 * The parent wrap-up runs first, and the wrappedUp flag stops a second report.
	 */
	@Override
	public void wrapUpTesting() {
		super.wrapUpTesting();
		if (wrappedUp) {
			return;
		}
		wrappedUp = true;
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Polls every 100 ms, up to 300 times (about 30 s), for at least one upload and
				// one download table. The log prints on tries 1, 11, 21 and so on, as "Waiting
				// 100ms", "Waiting 1100ms".
				int tries = 0;
				while ((uploadResultsHashtables.size() == 0 || downloadResultsHashtables
						.size() == 0) && tries < 300) {
					tries++;
					try {
						Thread.sleep(100);
					} catch (Exception e) {
						e.printStackTrace();
					}
					if ((tries - 1) % 10 == 0)
						System.out.print("Waiting " + (tries * 100)
								+ "ms for Hashtables");
				}
				Bundle b;
				// On timeout the parent's plain bundle is sent, with elapsed time and target set
				// to "-1".
				if (tries == 300) {
					b = generateDudBundle();
					b.putString(SummaryDataElement.ElapsedTime.name(), "-1");
					b.putString(BookKeepingDataElement.Target.name(), "-1");
				} else {
					b = generateResultsBundle();
				}

				Intent intent = new Intent(
						"!2_action_notify_task_complete");
				intent.putExtras(b);
				FragmentCompatibleTaskRunnerService.getInstance()
						.broadcast(intent);
			}
		}).start();

	}

	/**
	 * Returns only the parent's results, without any stream data, for use when no results arrived.
	 */
	public Bundle generateDudBundle() {
		return super.generateResultsBundle();
	}

	/**
	 * Uses the first upload and first download tables. Elapsed time is the larger of the two, the
	 * target is the sum of both targets, and a pass needs each direction to meet its own target.
	 * For example, DL 800 against 500 and UL 300 against 400 gives a target of 900, a measured
	 * value of 1100, and no pass.
	 */
	@Override
	public Bundle generateResultsBundle() {

		float upstreamMeanThroughput, downstreamMeanThroughput, upstreamTarget, downstreamTarget, elapsedTime, upstreamElapsedTime, downstreamElapsedTime, target;

		Hashtable<String,String> upload = uploadResultsHashtables.elementAt(0);
		Hashtable<String,String> download = downloadResultsHashtables.elementAt(0);

		downstreamElapsedTime = Float.parseFloat(download.get((SummaryDataElement.ElapsedTime.name())));
		upstreamElapsedTime = Float.parseFloat(upload.get((SummaryDataElement.ElapsedTime.name())));
		elapsedTime = Math.max(downstreamElapsedTime, upstreamElapsedTime);
		downstreamMeanThroughput = Float.parseFloat(download.get((SummaryDataElement.MeanThroughput.name())));
		downstreamTarget = Float.parseFloat(this.taskParameters.getString("downloadTarget"));
		upstreamMeanThroughput = Float.parseFloat(upload.get((SummaryDataElement.MeanThroughput.name())));
		upstreamTarget = Float.parseFloat(this.taskParameters.getString("uploadTarget"));
		target = downstreamTarget + upstreamTarget;
		pass = downstreamMeanThroughput >= downstreamTarget && upstreamMeanThroughput >= upstreamTarget;
		aborted = errors.size() > 0 ;


		Bundle bundle = super.generateResultsBundle();

		bundle.putString(SummaryDataElement.ElapsedTime.name(), StringUtils.formatFloat(elapsedTime));
		bundle.putString(BookKeepingDataElement.Target.name(), StringUtils.formatFloat(target));
		bundle.putString(BookKeepingDataElement.Measured.name(), StringUtils.formatFloat(downstreamMeanThroughput + upstreamMeanThroughput));

		Log.w("BI UDP", "errors.size() "+errors.size());

		// Only the first error supplies the result code and message.
		if (errors.size() > 0) {
			TaskError error = errors.elementAt(0);
			error.taskCode = this.getTaskCode();
			aborted = true;
			bundle.putString(BookKeepingDataElement.ResultCode.name(), error.getErrorCode());
			bundle.putString(BookKeepingDataElement.ResultMessage.name(), error.getErrorMessage());
		}

		// Each metric is stored as "download, upload". The report line reads "UDP_SIM_TASK_END",
		// then the elapsed time, then a download and an upload value for each of these 10 metrics,
		// 20 values in all.
		String[] append = new String[] {
                SummaryDataElement.PacketsExpected.name(),
				SummaryDataElement.PacketsReceived.name(),
				SummaryDataElement.PacketsTimedOut.name(),
				SummaryDataElement.PacketsLost.name(),
				SummaryDataElement.PacketsOutOfOrder.name(),
				SummaryDataElement.TransferredBytes.name(),
				SummaryDataElement.MeanThroughput.name(),
				SummaryDataElement.IdealThroughput.name(),
				SummaryDataElement.PercentIdealThroughput.name(),
				SummaryDataElement.Jitter.name(),
		};

		StringBuffer report_string = new StringBuffer();
		report_string.append("UDP_SIM_TASK_END,");
		report_string.append(StringUtils.formatFloat(elapsedTime));
		for (int i = 0; i < append.length; i++) {
			report_string.append(",");
			report_string.append(download.get(append[i]));
			report_string.append(",");
			report_string.append(upload.get(append[i]));

			bundle.putString(append[i], download.get(append[i]) + ", "
					+ upload.get(append[i]));
		}
		String cmb = report_string.toString();
		bundle.putString("UDP_SIM_TASK_END", cmb);
		bundle.putString(SummaryDataElement.DownstreamMeanThroughput.name(),	download.get(SummaryDataElement.MeanThroughput.name()));
		bundle.putString(SummaryDataElement.UpstreamMeanThroughput.name(), upload.get(SummaryDataElement.MeanThroughput.name()));
		// Holds the download DNS and IP, then the upload DNS and IP.
		cmb = new StringBuffer()
				.append("MEDIA_SERVER").append(",")
				.append(download.get(SummaryDataElement.MediaServerDNS.name())).append(",")
				.append(download.get(SummaryDataElement.MediaServerIPAddress.name())).append(",")
				.append(upload.get(SummaryDataElement.MediaServerDNS.name())).append(",")
				.append(upload.get(SummaryDataElement.MediaServerIPAddress.name())).toString();
		bundle.putString("MEDIA_SERVER", cmb);

		// Simple_Result prints the raw floats, and Advanced_Result formats them through
		// MetricUtils.
		bundle.putString("Simple_Result", isAborted() ? "--" : "UL: " +
				upstreamMeanThroughput + "  DL: " + downstreamMeanThroughput);
		bundle.putString("Result_Type", isAborted() ? "aborted" : "kbps");
		bundle.putString("Advanced_Result", "UL: " +
				MetricUtils.formatThroughput(upstreamMeanThroughput) + "  DL: " + MetricUtils.formatThroughput(downstreamMeanThroughput));

		return bundle;
	}

	/**
	 * Throughput and aborted flags come from the last connection of each direction in list order,
	 * since later ones overwrite earlier ones. Progress is averaged per direction and overall with
	 * integer division; for example, uploads at 40% and 61% show 101 / 2 = 50%.
	 */
	@Override
	public Bundle getDisplayableMetrics() {

		double upstreamInstantaneousThroughput = 0.0;
		double downstreamInstantaneousThroughput = 0.0;
		int upstreamProgress = 0;
		int downstreamProgress = 0;
		int progress = 0;
		boolean upstreamAborted = false;
		boolean downstreamAborted = false;

		int upstreamCount = 0;
		int downstreamCount = 0;

		for (AbsStreamConnection connection : connections) {
			int streamProgress = connection.getProgress();
			if (connection.direction == AbsStreamConnection.Direction.UPLOAD) {
				upstreamInstantaneousThroughput = connection.getThroughput();
				upstreamAborted = connection.encounteredFatalError();
				upstreamProgress += streamProgress;
				upstreamCount++;
			} else {
				downstreamInstantaneousThroughput = connection.getThroughput();
				downstreamAborted = connection.encounteredFatalError();
				downstreamProgress += streamProgress;
				downstreamCount++;
			}
			progress += streamProgress;
		}

		upstreamProgress = upstreamProgress / upstreamCount;
		downstreamProgress = downstreamProgress / downstreamCount;
		progress = progress / connections.size();

		String message = "Upload Stream: "
				+ (upstreamAborted ? "ABORTED" : upstreamProgress + "%") + "\n"
				+ "Download Stream: "
				+ (downstreamAborted ? "ABORTED" : downstreamProgress + "%");

		Bundle liveResults = new Bundle();
		liveResults.putString("task_type",
				this.taskParameters.getString("type"));
		liveResults.putString("task_name",
				this.taskParameters.getString("name"));
		liveResults.putInt("task_progress", progress);
		liveResults.putString("task_status_message",
				message);
		liveResults.putString(
				"instantaneous_throughput_ex",
				"UL: "
						+ (float) upstreamInstantaneousThroughput
						+ "  DL: "
						+ (float) downstreamInstantaneousThroughput);

		return liveResults;
	}
}
