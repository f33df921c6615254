/*
 * Measures round-trip time to a media server by sending a fixed multipart HTTP POST over one raw
 * TCP socket on port 80 several times and timing each write-to-first-read. startTesting arms a
 * 10-second watchdog timer and starts the upload thread, which runs doUpload; both paths end in
 * wrapUpTesting, and the wrappedUp flag keeps the second caller from redoing the wrap-up. The
 * result is written back into taskParameters under "rtt", either the mean RTT in milliseconds or
 * "-1" on failure or forced timeout. The socket and the wrappedUp flag are shared between the
 * upload thread and the timer thread.
 */
package com.elvevia.datumandroid.tasks.tasklogic;

import android.os.Bundle;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

public class PingHttpTask extends Task {
	public static final String EXTRA_MEAN_RTT = "extra_mean_rtt";
	public static final String EXTRA_MEDIA_SERVER_ADDRESS = "extra_media_server_address";
	public static final String ACTION_SEND_MEDIASERVER_PING_RESULT = "action_send_media_server_ping_result";

	private boolean isMediaServerCheck = true;

	private final int SOCKET_BUFFER_SIZE = 8 * 1024;
	/**
	 * Per-read socket timeout in milliseconds; a slow response makes read throw, and that
	 * iteration is recorded as an exception rather than ending the loop.
	 */
	private final int TIMEOUT = 1000;

	long startTime;
	long endTime;

	private final String RESOURCE = "/DatumHTTPTest/upload.aspx";

	private final String fileHeader = "--ou812--------------8c405ee4e38917c\r\n" + "Content-Disposition: form-data; name=\"upfile\"; filename=\"data.txt\"\r\n" + "Content-type: binary\r\n" + "\r\n";

	private final String fileTrailer = "\r\n--ou812--------------8c405ee4e38917c--";

	private final String beginBoundary = "ou812--------------8c405ee4e38917c";

	Timer forceTimeoutTimer;

	Socket socketRef;

	private String host;
	private int port;

	Thread pingingThread;

	private Thread uploadThread;

	public PingHttpTask(Bundle taskParameters) {
		super(taskParameters);

		isMediaServerCheck = true;

		host = taskParameters.getString("url");
		port = 80;

		configureUploadThread();

	}

	private void configureUploadThread() {

		// Built once in the constructor, so startTesting is meant to run once per instance,
		// because a Thread cannot be started twice.
		uploadThread = new Thread(new Runnable() {
			public void run() {
				doUpload();
			}
		});

	}

	@Override
	public void startTesting() {
		wrappedUp = false;

		// Watchdog fired 10 seconds after start: it closes the socket so a blocked read or write
		// in doUpload fails, interrupts the upload thread and reports "-1" before wrapping up.
		TimerTask timeoutTask = new TimerTask() {
			@Override
			public void run() {
				try {
					socketRef.shutdownInput();
					socketRef.shutdownOutput();
					socketRef.close();
					socketRef = null;
					System.gc();
				} catch (Exception e) {
					e.printStackTrace();
				}

				uploadThread.interrupt();

				if (isMediaServerCheck) {
					taskParameters.putString("rtt", "-1");
				}

				wrapUpTesting();

			}
		};

		forceTimeoutTimer = new Timer();
		// Cancelled in wrapUpTesting, so a normal finish before 10 seconds stops the watchdog from
		// overwriting the result.
		forceTimeoutTimer.schedule(timeoutTask, 10 * 1000);

		uploadThread.start();

	}

	private void doUpload() {
		long mean_rtt = 0;
		long valid_rtts = 0;

		endTime = 0;
		startTime = 0;

		try {

			String upHeader = " HTTP/1.1\r\n" + "Accept: */*\r\n" + "Referer: file:///Applications/Install/C36B8B3D-B669-43B8-AD3B-E92F33DA7BF9/Install/\r\n" + "Content-Length: " + 170 + "\r\n";

			String hostUrl = host + ":" + port;
			// The same request bytes are reused for every repeat on the kept-alive connection.
			byte[] raw = ("POST " + RESOURCE + upHeader + "Accept-Encoding: identity\r\n" + "Content-Type: multipart/form-data; boundary=ou812--------------8c405ee4e38917c\r\n" + "User-Agent: NativeHost\r\n" + "Host: " + hostUrl + "\r\n"
					+ "Connection: Keep-Alive\r\n" + "Cache-Control: no-cache\r\n" + "\r\n" + fileHeader + fileTrailer).getBytes();

			byte[] buffer = new byte[SOCKET_BUFFER_SIZE];

			socketRef = new Socket();
			socketRef.setKeepAlive(true);
			socketRef.setTcpNoDelay(false);
			socketRef.setReceiveBufferSize(SOCKET_BUFFER_SIZE);
			socketRef.setSendBufferSize(SOCKET_BUFFER_SIZE);
			socketRef.setSoTimeout(TIMEOUT);

			socketRef.connect(new InetSocketAddress(host, port));

			InputStream in = socketRef.getInputStream();
			OutputStream out = socketRef.getOutputStream();

			// siginify that the task has been initiated and that we can exit
			// from the waiting phase
			if (!taskInitiated) {
				// Setting taskInitiated only after connecting means a connect failure never marks
				// the task as started.
				taskInitiated = true;
			}

			int upRepeats = Integer.parseInt(taskParameters.getString("repeats"));

			Vector<Exception> exceptions = new Vector<Exception>();

			// Stops early once wrappedUp is set, which happens when the watchdog has already
			// wrapped the task up.
			for (int i = 0; i < upRepeats && !wrappedUp; i++) {
				try {
					startTime = System.nanoTime();
					out.write(raw);
					// Only the first chunk of the response is read, so the RTT spans the write up
					// to the arrival of the first response bytes.
					if (in.read(buffer, 0, SOCKET_BUFFER_SIZE) < 0) {
						throw new Exception("Response read failure");
					} else {
						endTime = System.nanoTime();
						long rtt = endTime - startTime;

						// The first two requests (connection warm-up) are left out of the mean.
						if (i >= 2) {
							mean_rtt += rtt;
							valid_rtts++;
						}

					}
				} catch (Exception e) {
					exceptions.add(e);
				}

			}

			// Calculate the average
			double averageRTT = 10000000;

			if (valid_rtts > 0) {
				// Sums are in nanoseconds, so dividing by 1e6 per sample gives milliseconds:
				// samples of 2e6, 4e6 and 6e6 ns give 12e6 / (1e6 * 3) = 4.0 ms. If no sample was
				// counted the initial 10000000 is reported unchanged.
				averageRTT = mean_rtt / (1000000.0 * valid_rtts);
			}

			socketRef.close();
			socketRef = null;
			System.gc();
			if (isMediaServerCheck) {
				taskParameters.putString("rtt", "" + averageRTT);
			}

		} catch (Exception e) {
			e.printStackTrace();
			if (isMediaServerCheck) {
				taskParameters.putString("rtt", "-1");
			}
		} finally {
			// after we finish doing the upload then get to the proper wrapping
			// up routines
			wrapUpTesting();
		}

	}

	@Override
	public void wrapUpTesting() {
		// The superclass wrap-up runs on every call; only the local timer cleanup is guarded by
		// wrappedUp.
		super.wrapUpTesting();

		if (wrappedUp) {
			return;
		}

		if (forceTimeoutTimer != null) {
			forceTimeoutTimer.cancel();
			forceTimeoutTimer.purge();
		}

		wrappedUp = true;
	}
}
