/*
 * Uploads a block of random bytes to a media server as a multipart POST and measures upstream
 * throughput, over either HttpURLConnection (TCP/TLS) or Cronet (QUIC), picked by the task
 * configuration. Progress counters such as bytesSent, lastDataTime and taskStatus are written by
 * the upload thread and read by getDisplayableMetrics and wrapUpTesting. A run can resume:
 * bytesSent carries over, so each attempt sends only what is still missing. On TCP coverage tests
 * a monitor thread shares httpConn, countDownMs and uploadingData with the writing loop so it can
 * break a write that has stalled.
 */
package com.elvevia.datumandroid.tasks.tasklogic;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import com.elvevia.datumandroid.global.Constants;
import com.elvevia.datumandroid.tasks.config.HttpUploadTaskConfig;
import com.elvevia.datumandroid.tasks.result.HttpUploadTaskResult;
import com.elvevia.datumandroid.tasks.services.FragmentCompatibleTaskRunnerService;
import com.elvevia.datumandroid.utils.MetricUtils;
import com.elvevia.datumandroid.utils.StringUtils;

import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Random;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.chromium.net.CronetEngine;
import org.chromium.net.CronetException;
import org.chromium.net.UrlRequest;
import org.chromium.net.UrlResponseInfo;

public class HttpUploadTask extends MediaServerBasedTask {
	/**
	 * Shared with monitorOutputStream, which may disconnect it from another thread; it is nulled
	 * in the finally block once the attempt ends.
	 */
	private HttpURLConnection httpConn = null;
	private boolean useChunkedEncoding;
	/**
	 * NTP-based time of the last successful write, copied into the data result at the end of each
	 * attempt.
	 */
	private long lastDataTime;
	/**
	 * Filled by the first Cronet callback that reports a non-empty protocol; TCP runs leave it
	 * null, so no Protocol entry is added to the results.
	 */
	private String negotiatedProtocol;
	private Thread monitorThread;
	/**
	 * Milliseconds left before the current write counts as stalled; 0 means no write is in
	 * progress.
	 */
	private int countDownMs;
	private boolean uploadingData;
	/**
	 * Picks between return values 3 and 1 for an attempt that neither finished nor timed out; on
	 * TCP it is only set to true, so that path returns 2 or 3.
	 */
	private boolean shouldResume;
	
	public HttpUploadTask(Bundle extras) {
		super(extras);

		taskConfiguration = new HttpUploadTaskConfig();
		((HttpUploadTaskConfig)taskConfiguration).importFrom(extras);
		
		taskResult = new HttpUploadTaskResult();
		
		// bytesSent starts at 0 here and is not reset by the run methods, which is what lets a
		// resumed attempt continue from the earlier count.
		totalBytes = ((HttpUploadTaskConfig)taskConfiguration).getTotalBytes();
		bytesSent = 0;
		markAbortedOnTimeout = ((HttpUploadTaskConfig)taskConfiguration).isMarkAbortedOnTimeout();
		useChunkedEncoding = ((HttpUploadTaskConfig)taskConfiguration).isUseChunkedEncoding();
		// A JVM-wide property, so it also turns off keep-alive for every other HttpURLConnection
		// in the process.
		System.setProperty("http.keepAlive", "false");
	}
	
	private HttpUploadTaskConfig getTaskConfiguration() {
		return ((HttpUploadTaskConfig)taskConfiguration);
	}

	/**
	 * Returns at once; the attempt, and any resume that runResumableTestNow performs, runs on a
	 * new thread.
	 */
	@Override
	public void startTesting() {
		new Thread(new Runnable() {
			public void run() {
				runResumableTestNow();
			}
		}).start();
	}

	/**
	 * Returns 1 when the media server is disabled and 2 when the task has already timed out before
	 * connecting; otherwise the transport method decides.
	 */
	@Override
	protected int runTestNow() {
		if(!super.isMediaServerEnabled()) {
			taskResult.failedWithLocationReasonResult("000", "03", mediaserverVersionInfo.getDisabledReason());
			return(1);
		}
		forcedTimeout = super.isTaskTimedOut(taskConfiguration);
		if(forcedTimeout) return(2);
		
		if(taskConfiguration.isQUIC()) {
			return runTestQUIC();
		} else {
			return runTestTcp();
		}
	}

	private int runTestTcp() { 
		URL url = null;
		 
		try {
			url = new URL(selectRemotePath() +
					"?streamID=" + getStreamID());
			// A URL without an explicit port reports -1, so the scheme default (80 or 443) is
			// stored instead.
			portNumber = url.getPort() > 0 ? url.getPort() : url.getDefaultPort();
		} catch (Exception e) {}
		
		taskResult.setAborted(false);
		getDataTaskResult().setLastDataTime(0);
		lastDataTime = 0;
		shouldResume = true;
		// On a resumed attempt this is only the remainder, e.g. 10,000,000 total with 4,000,000
		// already sent gives 6,000,000.
		long bytesToSend = (totalBytes - bytesSent);
		
		taskResult.setCheckPoint(1);

		String errorAction = "An exception occurred while uploading data";
		
		try {
			taskStatus = "Connecting to Media Server";
			httpConn = (HttpURLConnection)url.openConnection();
			 		
			if (httpConn instanceof HttpsURLConnection) {
              /*
               * Verify the server certificate against the media server's DNS name
               * rather than the host of the request URL.
               */
              HostnameVerifier alwaysValid = new HostnameVerifier()
              {
                  // The handshake is checked against the media server DNS name, matching the Host
                  // header set below, instead of the hostname passed in.
                  public boolean verify(String hostname, SSLSession sslSession) { 
                	return(HttpsURLConnection.getDefaultHostnameVerifier().verify(getMediaserverDns(), sslSession));
                  }

              };
              ((HttpsURLConnection)httpConn).setHostnameVerifier(alwaysValid);
            }
			
			httpConn.setDoInput(true);
			httpConn.setDoOutput(true);
			httpConn.setUseCaches(false);
			
			httpConn.setRequestMethod("POST");

			httpConn.setRequestProperty("Accept-Encoding", "identity");
			httpConn.setRequestProperty("Host", getMediaserverDns());
			// Asks the server to accept the request before the body is sent, so a rejection can
			// arrive before any payload bytes.
			httpConn.setRequestProperty("Expect", "100-continue");
			httpConn.setRequestProperty("Connection", "close");
			httpConn.setRequestProperty("Content-Type",
					"multipart/form-data; boundary=*****");

			httpConn.setConnectTimeout(taskConfiguration.getTcpConnectTimeout());
			httpConn.setReadTimeout(taskConfiguration.getTcpReadTimeout());
			
			int bufferSize = Constants.TCP_SEND_BUFFER_SIZE;
			
			if (useChunkedEncoding) {
				bufferSize = getTaskConfiguration().getChunkSizeBytes();
				httpConn.setChunkedStreamingMode(bufferSize);
			} else {
				// The body length includes the multipart framing: 104 is the byte length of the
				// header written below and 13 that of the closing boundary, so 6,000,000 payload
				// bytes declare 6,000,117.
				httpConn.setFixedLengthStreamingMode(bytesToSend + 104 + 13);
			} 
			
			DataOutputStream oStream = new DataOutputStream(
					httpConn.getOutputStream());
			
			// Must match the 104 bytes counted in the fixed-length size exactly, or the stream
			// will reject the body.
			oStream.writeBytes("--*****\r\nContent-Disposition: form-data; name=\"upfile\";filename=\"test.bin\"\r\nContent-type: text/plain\r\n\r\n");
			oStream.flush();

			// Cleared just before payload writing starts so that only a network change during the
			// upload ends the loop for a forced handover.
			mDefaultNetworkChanged = false;
			taskInitiated = true;
			taskResult.setCheckPoint(3);
			
			Random rnd = new Random();
			// The extra 16384 bytes leave room for the random offset below: the largest offset
			// 16383 plus a full chunk still fits inside the array.
			byte[] data = new byte[bufferSize + 16384];
			rnd.nextBytes(data); // generate incompressible random data
			
			taskStatus = null;
			int bytesSentThisChunk;
			//check if still receiving till timed out
			int soTimeout = taskConfiguration.getTcpSoTimeout();
			
			
			// Starts at 0 so the monitor does nothing until the first write arms it.
			countDownMs = 0;
			uploadingData = true;
			if(taskConfiguration.isCoverageTest()) {
				// Only coverage tests get the watchdog; other runs depend on the connection's own
				// timeouts.
				monitorThread = new Thread( () -> monitorOutputStream());
				monitorThread.start();
			}
			// Each pass sends at most bufferSize bytes, so with 6,000,000 left and a 65,536-byte
			// buffer the last pass sends only the remaining 36,224 bytes.
			while (!aborted && bytesSent < totalBytes) {
				if(taskResult.isAborted()) break;
				bytesSentThisChunk = (int) Math
						.min(bufferSize, (totalBytes - bytesSent));
				// A random start inside the same random array keeps each chunk from repeating the
				// last one exactly.
				int dataOffset = rnd.nextInt(16384); // use random offset into array
				// Arms the watchdog for this write; the finally block disarms it whether the write
				// succeeds or throws.
				countDownMs = soTimeout;
				try {
					oStream.write(data, dataOffset, bytesSentThisChunk);
					oStream.flush();
				} catch (Exception ee) {
					// Negative so the block below neither counts the chunk nor stamps
					// lastDataTime; the failure is recorded only if the task has not already timed
					// out.
					bytesSentThisChunk = -1;
					if (!isTaskTimedOut(taskConfiguration)) {
						taskResult.failedWithLocationReasonResult("004", 
								convertExceptionToAbortedReasonCode(ee), normalizeExceptionMsg(ee, errorAction, null, taskResult.getCheckPoint()));
					}
				} finally {
					countDownMs = 0;
				}

				if (bytesSentThisChunk > 0) { 
					bytesSent += bytesSentThisChunk;
					lastDataTime = getCurrentSysTimeNtp();
					
					// Once wrapUpTesting has run, the statistics are locked for the results
					// bundle, so later chunks add to bytesSent only.
					if(!wrappedUp) {
						taskStatistics.addInstaneousValue(bytesSentThisChunk, getTaskCurrentTimeMillis(), getTaskStartTimeMillis(),
								null);
					}
	
				}

				if (super.isTaskTimedOut(taskConfiguration)) {
					forcedTimeout = true;
					break;
				}
				// A forced handover stops the loop with bytes still unsent and shouldResume true,
				// so the method returns 3.
				if(taskConfiguration.isResumableTask() && 
						taskConfiguration.isForceHandover() && mDefaultNetworkChanged)
					break;
			}
			uploadingData = false;
			
			// The closing boundary and the response status are read only after a full upload; a
			// partial upload skips both.
			if (bytesSent >= totalBytes) {
				/* send multipart form data necesssary after file data... */
				oStream.writeBytes("\r\n--*****--\r\n");
				oStream.flush();

				// Reading the status completes the request; a 4xx or 5xx is recorded as a failure,
				// but bytesSent still counts as complete.
				int respCode = httpConn.getResponseCode();

				if (respCode >= 400 && respCode < 600)
					taskResult.failedWithLocationReasonResult(
							"021",
							"03",
							"Connection established - bad response code: "
									+ respCode);
			}

			taskResult.setCheckPoint(4);
			/* close streams; an incomplete fixed-length stream is released by disconnect below */
			if (useChunkedEncoding || bytesSent >= totalBytes)
				oStream.close();

		} catch (Exception e) {
			if (!canceledByUser)
				taskResult.failedWithLocationReasonResult("002", convertExceptionToAbortedReasonCode(e), normalizeExceptionMsg(
						e,
						(taskResult.getCheckPoint()==1 ? 
								"Exception while establishing test connection" : 
									errorAction), null, taskResult.getCheckPoint()));
		} finally {

			// Also releases a fixed-length stream that was left incomplete and never closed.
			if (httpConn != null) {
				httpConn.disconnect();
				httpConn = null;
			}
		}
		
		// Set again here because an exception can skip the earlier reset, and the monitor loop
		// exits only when this is false.
		uploadingData = false;
		if(monitorThread != null) {
			try {
				monitorThread.join();
			} catch (Throwable e) {
			}
			monitorThread = null;
		}
		
		getDataTaskResult().setBytesTransferred(bytesSent);
		getDataTaskResult().setLastDataTime(lastDataTime);
		
		// 2 means finished or timed out, 3 a resumable stop, 1 a stop that should not resume.
		if (forcedTimeout || bytesSent >= totalBytes)
			return (2);
		else

			return (shouldResume ? 3 : 1);
	}
	
	private int runTestQUIC() {
		URL url = null;
		 
		try {
			// Always uses defaultRemotePath, and the requireQuic flag asks the server to refuse a
			// non-QUIC request.
			url = new URL(defaultRemotePath +
					"?streamID=" + getStreamID() + 
					"&requireQuic=true");
			portNumber = url.getPort() > 0 ? url.getPort() : url.getDefaultPort();
		} catch (Exception e) {}
		
		taskResult.setAborted(false);
		getDataTaskResult().setLastDataTime(0);
		lastDataTime = 0;
		

		long bytesToSend = (totalBytes - bytesSent);
		
		CronetEngine cronetEngine = super.createCronetEngine(url.getHost(), portNumber, taskConfiguration.getQuicVer());
		
		// Sized from the remaining bytesToSend, so the provider's own count starts at 0 for this
		// attempt.
		final UmxDataProvider myUploadDataProvider = new UmxDataProvider(
				bytesToSend, Constants.TCP_SEND_BUFFER_SIZE, useChunkedEncoding, 
				getTaskConfiguration().getChunkSizeBytes());
		
		// Keeps the total from earlier attempts; the provider count is added to it after the
		// polling loop.
		long bytesSentTemp = bytesSent;	
		shouldResume = true;
		taskResult.setCheckPoint(1);

		UrlRequest request = null;
		try {
			taskStatus = "Connecting to Media Server";
			mDefaultNetworkChanged = false;

			UrlRequest.Builder requestBuilder =
		          cronetEngine
		              .newUrlRequestBuilder(
		                  url.toString(), new UrlRequest.Callback() {
		                      @Override
		                      public void onRedirectReceived(
		                          UrlRequest urlRequest, UrlResponseInfo info, String newLocationUrl) {
		                        urlRequest.followRedirect();
		                      }

		                      @Override
		                      public void onResponseStarted(UrlRequest urlRequest,
		                              UrlResponseInfo info) {
		                    	retrieveNegotiatedProtocol(info);
		                    	final int responseCode = info.getHttpStatusCode();
		          				// 200 marks the task as started, the wrong-protocol code fails it
		          				// without resuming, and any other code is recorded as a bad
		          				// response.
		          				if(responseCode == 200) {
		          					taskInitiated = true;
		          				} else if(responseCode == Constants.CODE_WRONG_PROTOCOL) {
		          					taskResult.failedWithWrongProtocol();
		          					shouldResume = false;
		          					
		          					Log.i("QUIC", "Wrong protocol: " + info.getNegotiatedProtocol());
		          				} else {
		          					taskResult.failedWithLocationReasonResult("021", 
		          							"03", "Connection established - bad response code: " + responseCode);
		          				}
		          				
		                        // The response body is read and thrown away chunk by chunk; Cronet
		                        // needs these reads before it can reach onSucceeded.
		                        urlRequest.read(ByteBuffer.allocateDirect(64 * 1024));
		                      }

		                      @Override
		                      public void onReadCompleted(UrlRequest urlRequest,
		                              UrlResponseInfo info, ByteBuffer byteBuffer) {
		                        ((Buffer) byteBuffer).clear();
		                        // Clearing the buffer lets the same 64 KB buffer be reused for the
		                        // next read.
		                        urlRequest.read(byteBuffer);
		                      }

		                      @Override
		                      public void onSucceeded(UrlRequest urlRequest,
		                              UrlResponseInfo info) {
		                    	retrieveNegotiatedProtocol(info);
		                    	// Every terminal callback sets done, which is the only way out of
		                    	// the polling loop below.
		                    	myUploadDataProvider.setDone(true);
		                      }

		                      @Override
		                      public void onFailed(UrlRequest urlRequest,
		                              UrlResponseInfo info,
		                              final CronetException error) {
		                    	retrieveNegotiatedProtocol(info);
		                    	if(!isTaskTimedOut(taskConfiguration)) {
		                    		taskResult.failedWithLocationReasonResult("003", convertExceptionToAbortedReasonCode(error), normalizeExceptionMsg(error,
			    									"An exception occurred while uploading data", null, taskResult.getCheckPoint()));
		                    		
		                    		// A socket timeout makes the attempt non-resumable, so it
		                    		// returns 1 unless it timed out or finished.
		                    		if(error.getCause() instanceof SocketTimeoutException)
		                    			shouldResume = false;
		                    	}
		                    	myUploadDataProvider.setDone(true);
		                      }
		                      
		                      @Override
		                      public void onCanceled(UrlRequest urlRequest,
		                              UrlResponseInfo info) {
		                    	retrieveNegotiatedProtocol(info);
		                        myUploadDataProvider.setDone(true);
		                      }
		                  }, createCronetCallbackExecutorService());
			

		    requestBuilder.setPriority(UrlRequest.Builder.REQUEST_PRIORITY_HIGHEST);
			requestBuilder.disableCache();
		    
		    requestBuilder.addHeader("Content-Type", myUploadDataProvider.getContentType());
			requestBuilder.addHeader("Host", getMediaserverDns());
			
			if (useChunkedEncoding)
				requestBuilder.addHeader("Transfer-Encoding", "chunked");
			else
				requestBuilder.addHeader("Content-Length", "" + myUploadDataProvider.getContentLength());
			
			requestBuilder.addHeader("Expect", "100-continue");
			
		    requestBuilder.setHttpMethod("POST");
		    requestBuilder.setUploadDataProvider(myUploadDataProvider, createCronetCallbackExecutorService());
		    request = requestBuilder.build();
		    request.start();
		    
		    // Makes sure cancel is called once, even though abort, timeout or handover can stay
		    // true over many polls.
		    int cancelState = 0;
		    long lastKnonwn = 0;
		    
		    long newBytes = 0;
		    long byteCount = 0;
		    
		    // Polls every 50 ms, turning the provider's running total into increments for the live
		    // statistics and metrics.
		    while(!myUploadDataProvider.isDone()) {
		    	SystemClock.sleep(50);
				if (aborted) {
					if (cancelState==0) {
						request.cancel();
						cancelState=1;
					}
	            } else if(super.isTaskTimedOut(taskConfiguration)) {
	            	forcedTimeout = true;
	            	if (cancelState==0) {
	            		request.cancel(); 
	            		cancelState=1;
	            	}
					
				} else if(taskConfiguration.isResumableTask() && 
						taskConfiguration.isForceHandover() && mDefaultNetworkChanged) {
					if ((cancelState==0) ) {
						request.cancel(); cancelState=1;
					}
				}
				if(cancelState == 0) {
					byteCount = myUploadDataProvider.getBytesSent();
					// A delta against the last polled total, e.g. totals 120,000 then 250,000 add
					// 130,000 to bytesSent.
					newBytes = byteCount - lastKnonwn;
					
					if(newBytes > 0) {
						// Only a first attempt sets time to first byte; on a resume bytesSent is
						// already above zero.
						if(bytesSent <= 0)
							timeToFirstByte = getElapsedMillis();
						bytesSent += newBytes;
						lastDataTime = getCurrentSysTimeNtp();
						
						if(!wrappedUp) {
							taskStatistics.addInstaneousValue(newBytes, getTaskCurrentTimeMillis(), getTaskStartTimeMillis(),
									null);
						}
						lastKnonwn = byteCount;
						
						taskStatus = null;
					}
				}
			}
		    
		    // Recomputed from the provider's final count because the polling loop skips bytes
		    // reported after a cancel or after the last poll.
		    bytesSent = bytesSentTemp + myUploadDataProvider.getBytesSent();
		    super.stopTrackingElapsedTime();
		    
		    if(bytesSent > 0) taskInitiated = true;
		} catch (final Exception e) { 
			// Cancels a request that is still running so that Cronet callbacks do not keep going
			// after the failure.
			if(request != null && !request.isDone()) request.cancel();
			if (!canceledByUser)
				taskResult.failedWithLocationReasonResult("002", convertExceptionToAbortedReasonCode(e), normalizeExceptionMsg(
						e,
						(taskResult.getCheckPoint()==1 ? 
								"Exception while establishing test connection" : 
									"An exception occurred while uploading data"), null, taskResult.getCheckPoint()));
			if(e instanceof SocketTimeoutException)
    			shouldResume = false;
		} 
		
		// Gives pending callbacks a moment to finish before the engine is shut down.
		SystemClock.sleep(200);
		cronetEngine.shutdown();
		getDataTaskResult().setBytesTransferred(bytesSent);
		getDataTaskResult().setLastDataTime(lastDataTime);
		
		if (forcedTimeout || bytesSent >= totalBytes)
			return (2);
		else
			return (shouldResume ? 3 : 1);
	}
	
	private void retrieveNegotiatedProtocol(UrlResponseInfo info) {
		// Keeps the first non-empty protocol, so later callbacks do not overwrite it.
		if(info != null && (negotiatedProtocol == null || negotiatedProtocol.isEmpty()))
			negotiatedProtocol = info.getNegotiatedProtocol();
	}
	
	@Override
	public Bundle getDisplayableMetrics() {
		// Progress by bytes and by time, with the timeout parameter read as a number of elapsed
		// milliseconds; totalBytes of 0 gives 0 byte progress.
		int percent = (int) (totalBytes > 0 ? (bytesSent * 100L) / totalBytes : 0), 
				percentTime = (int) ((getElapsedMillis() * 100.00) / Double
						.parseDouble(taskParameters.getString("timeout")));

		// The larger value is shown, e.g. 2 of 10 MB (20%) after 6000 of 10000 ms (60%) shows 60.
		percent = Math.max(percent, percentTime);

		// Bits per millisecond equals kbit/s, so 1,000,000 bytes in 4000 ms gives 2000.
		double throughput = getElapsedMillis() == 0 ? 0 : ((double) bytesSent * 8L) / getElapsedMillis();

		String info = taskStatus;

		if (info == null)
			info = "Uploaded " + bytesSent + " bytes";

		Bundle metrics = new Bundle();
		metrics.putString("task_name", taskParameters.getString("name"));
		metrics.putString("task_type", taskParameters.getString("type"));
		metrics.putInt("task_progress", percent);
		metrics.putLong("bytes_transferred", bytesSent);
		metrics.putDouble("instantaneous_throughput", throughput);
		metrics.putDouble("mean_throughput", throughput);
		metrics.putString("task_status_message", info);
		
		return metrics;
	}

	@Override
	public void wrapUpTesting() {
		// The wrappedUp check under the lock lets the first caller do the work and makes any later
		// call return at once.
		synchronized (synchObject) {
			if(wrappedUp) return;
			wrappedUp = true;
			
			super.stopTrackingElapsedTime();
			
			super.wrapUpTesting();

			// A timeout is either an abort with reason 01 or a normal finish, depending on the
			// configuration.
			if (forcedTimeout) {
				taskStatus = "Timed Out";
				if (markAbortedOnTimeout) {
					setAborted(true);
					setAbortedReason("01");
					setTaskResultMessage("Timed Out");
				} else {
					setAborted(false);
					setTaskResultMessage(null);
				}
			}
			
			target_kbps = Float.parseFloat(taskParameters.getString("target"));
			// Same units as the target; with 0 elapsed ms the division gives NaN or infinity,
			// which is reset to 0.
			measured_kbps = (bytesSent * 8.0f) / getElapsedMillis();
			if (Float.isInfinite(measured_kbps) || Float.isNaN(measured_kbps))
				measured_kbps = 0;

			// Strictly greater, so meeting the target exactly does not pass.
			pass = measured_kbps > target_kbps;

			// An upload that ended short without another abort reason is marked aborted with
			// reason 98 and the sent/total count.
			if (!isAborted() && markAbortedOnTimeout && bytesSent < totalBytes) { 
				setAborted(true);
				setAbortedReason("98");
				setTaskResultMessage("Connection hung. No exception thrown. Did not send expected number of bytes"
								+ " " + bytesSent + "/" + totalBytes);
			}
			
			// The results are built inside the lock, so they reflect the final state set above.
			Intent broadcastIntent = new Intent("!3_action_notify_task_complete");
			broadcastIntent.putExtras(generateResultsBundle());
			FragmentCompatibleTaskRunnerService.getInstance().broadcast(broadcastIntent);
		}
	}

	@Override
	public Bundle generateResultsBundle() {
		// Locking stops further instantaneous samples from changing the statistics that this
		// bundle reports.
		taskStatistics.setLocked(true);

		Bundle bundle = super.generateResultsBundle();
		bundle.putString(SummaryDataElement.ElapsedTime.name(),
				"" + getElapsedSeconds());
		bundle.putString(SummaryDataElement.UpstreamTransferredBytes.name(),
				"" + bytesSent);
		bundle.putString(SummaryDataElement.UpstreamMeanThroughput.name(), StringUtils.formatDouble(measured_kbps));		
		bundle.putString(SummaryDataElement.UseChunkedEncoding.name(), useChunkedEncoding ? "1" : "0");
		bundle.putString(SummaryDataElement.PortNumber.name(), "" + portNumber);
		if(negotiatedProtocol != null) {
			bundle.putString(SummaryDataElement.Protocol.name(), negotiatedProtocol);
		}		
		
		bundle.putString("Result_Type", isAborted() ? "aborted" : "kbps");		
		bundle.putString("Advanced_Result", MetricUtils.formatThroughput(measured_kbps));
		
		// Download events are nulled in place in the shared array, so only upload events are
		// reported and later readers see them removed too.
		if(getTaskConfiguration().isCoverageTest() && mCoverageEvents != null) {
			for(int i = 0; i < mCoverageEvents.length; i++) {
				if(mCoverageEvents[i] != null && mCoverageEvents[i].isDownloadEvent())
					mCoverageEvents[i] = null;
			}
			bundle.putSerializable("coverage_events", mCoverageEvents);
		}
		
		return bundle;
	}
	
	// Disconnects the upload when a single write blocks longer than the socket timeout
	private void monitorOutputStream() {
		// Checks once a second, so a stall is caught to within about a second, e.g. a 5000 ms
		// timeout disconnects after about five polls.
		while(uploadingData) {
			SystemClock.sleep(1000);
			
			if(countDownMs > 0) {
				countDownMs -= 1000;
				// Disconnecting makes the blocked write throw, and the upload loop handles that as
				// a failed chunk.
				if(countDownMs <= 0) {
					if (httpConn != null)
						httpConn.disconnect();
				}
			}
		}
	}

}
