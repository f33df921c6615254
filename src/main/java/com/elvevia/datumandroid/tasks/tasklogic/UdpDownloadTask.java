/*
 * Runs a UDP downstream stream test. It asks the media server to start streaming test packets,
 * receives them on a datagram socket, and feeds each one into a UDPStreamStats accumulator. It
 * then asks the server to stop and turns the collected stats into result fields, a Bundle and a
 * result object. The constructor parses the stream shape and precomputes the expected packet
 * count. startTesting does all network work on its own thread and always ends in wrapUpTesting,
 * which is guarded to run once. The uss field is shared between the receive thread and the metric
 * getters, which all report zero while it is still null.
 */
package com.elvevia.datumandroid.tasks.tasklogic;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import com.elvevia.datum.udp.model.data.packet.MessageAckRequestDownlinkStreamTest;
import com.elvevia.datum.udp.model.data.packet.MessageCommonAck;
import com.elvevia.datum.udp.model.data.packet.MessageDownlinkStreamTestPacket;
import com.elvevia.datum.udp.model.data.packet.MessageRequestDownlinkStreamTestEx;
import com.elvevia.datum.udp.model.data.packet.MessageRequestDownlinkStreamTestStop;
import com.elvevia.datum.udp.model.data.packet.MessageType;
import com.elvevia.datum.udp.model.data.packet.Packet;
import com.elvevia.datumandroid.global.Constants;
import com.elvevia.datumandroid.tasks.config.UdpDownloadTaskConfig;
import com.elvevia.datumandroid.tasks.result.UdpDownloadTaskResult;
import com.elvevia.datumandroid.tasks.services.FragmentCompatibleTaskRunnerService;
import com.elvevia.datumandroid.tasks.tasklogic.androiddialerutils.NtpUtils;
import com.elvevia.datumandroid.utils.MetricUtils;
import com.elvevia.datumandroid.utils.StringUtils;
import com.jalririx.umx.stats.StatsConstants;
import com.jalririx.umx.stats.UDPStreamStats;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.channels.DatagramChannel;

/**
 * Download variant of UdpTask: the server sends, this side only receives, measures and reports.
 */
public class UdpDownloadTask extends UdpTask
{

	//#####################################################
	//##                  Private fields
	//#####################################################
	private long repeats;
	/**
	 * Payload size taken from the task parameters; calculatePacketSizes adds the 18-byte inbound
	 * header to it.
	 */
	private long packetSizeBytes;
	/**
	 * Multiplied by repeats and compared with elapsed milliseconds in the receive watchdog, so it
	 * is handled as milliseconds per iteration.
	 */
	private long packetInterval;
	/**
	 * Upper bound on one received datagram; it sizes the per-thread receive buffer and is sent to
	 * the server in the start request.
	 */
	private int maxSegmentSize;
	/**
	 * Stays null until startTesting has resolved the server address, so every reader checks for
	 * null first.
	 */
	private UDPStreamStats uss;
	
	/**
	 * Reset to 0 when testing starts, then set to the moment the receive thread is launched; the
	 * watchdog loop measures from it.
	 */
	private long startTime;
	/**
	 * Payload size plus the 18-byte header; both the stats and the start request use this value,
	 * not the raw payload size.
	 */
	private int requestPacketSizeBytes;
	/**
	 * Written by the address-resolution thread and later used in error messages.
	 */
	String pathToUse;
	private DatagramSocket udpConnection;

	/**
	 * Sequence number of the last test packet received; getDisplayableMetrics turns it into a
	 * progress percentage.
	 */
	int currentPacketNum = 0;
	/**
	 * Expected packet count; in a latency sub-task, requestStopTest can replace it with counts
	 * reported by the server.
	 */
	private int totalNumPackets = 0;
	/**
	 * First taken from the start acknowledgement, then updated to whatever session id the received
	 * packets carry, and sent back in the stop request.
	 */
	private int sessionId = 0;
	/**
	 * Set just before the watchdog interrupts the receive thread, so exceptions caused by that
	 * interrupt are not reported as failures.
	 */
	boolean interrupted = false;
	/**
	 * Filled from the stats at wrap-up; falls back to the sync-based current time if it is still
	 * zero or negative.
	 */
	private long firstPacketTime;
	
	//#####################################################
	//##                 Constructors
	//#####################################################
	
	public UdpDownloadTask(Bundle taskParameters)
	{
		super(taskParameters);
		

			// A missing key makes getString return null, and Long.parseLong then throws
			// NumberFormatException out of the constructor.
			repeats = Long.parseLong(taskParameters.getString("repeats"));
			packetSizeBytes = Long.parseLong(taskParameters.getString("packetSizeBytes"));
			packetInterval = Long.parseLong(taskParameters.getString("packetInterval"));
			// Defaults to 1400 bytes only when the key is absent; a present but non-numeric value
			// still throws.
			maxSegmentSize = taskParameters.containsKey("maxSegmentSize") ? Integer.parseInt(taskParameters.getString("maxSegmentSize")) : 1400;
			// Must run after the four fields above are parsed, because it reads them.
			calculatePacketSizes();
		taskConfiguration = new UdpDownloadTaskConfig();
		taskConfiguration.importFrom(taskParameters);
		
	}

	
	
	//#####################################################
	//##                  Implemented Methods
	//#####################################################
	
	private void calculatePacketSizes()
	{
		// Add the inbound header size (18) to the packetSizeBytes before attempting to calculate the size
		requestPacketSizeBytes = (int) packetSizeBytes + 18;
		// Expected packets = packets per iteration times repeats. For example, a 1000-byte payload
		// becomes a 1018-byte request, and if the helper yields 2 packets per iteration with 500
		// repeats, 1000 packets are expected.
		totalNumPackets = calculatePacketSizesIterations(requestPacketSizeBytes, maxSegmentSize, MessageDownlinkStreamTestPacket.getSize()).getPacketsPerIteration() * (int) repeats;
	}

	/**
	 * Returns 0 until elapsed time has started counting and the stats exist; otherwise it returns
	 * the stats' mean throughput.
	 */
	public double getMeansThroughput()
	{
		double retVal = 0;
		
		if (getElapsedMillis() != 0)
		{
			if (uss != null)
			{
				retVal = uss.getMeanThroughput();
			}
		}
		
		return retVal;
	}	
	
	/**
	 * These getters read live values from the stats while the receive thread is still updating
	 * them.
	 */
	public long getTotalBytesReceived()
	{
		return uss == null ? 0 : uss.getTotalBytes();
	}
	
	public long getPacketsLostRealTime()
	{
		return uss == null ? 0 : uss.getPacketsLostRealtime();
	}
	public long getPacketsLost()
	{
		return uss == null ? 0 : uss.getPacketsLost();
	}

	public double getJitter()
	{
		return uss == null ? 0d : uss.getJitter();
	}
	

	/**
	 * Builds the live progress Bundle shown while the test runs; it can be called at any point,
	 * including before the stats exist.
	 */
	@Override
	public Bundle getDisplayableMetrics()
	{
		
		int statusNumCurrent = 0;
		int progressPercent = 0;
		
		// Guards the division while the expected count is still zero. Example: 250 of 500 packets
		// gives 50.
		if (totalNumPackets > 0)
			statusNumCurrent = (currentPacketNum * 100 / totalNumPackets);
		
		if (uss != null)
			progressPercent = (int) (uss.getProgress() * 100);

		double meansThroughput = getMeansThroughput();
				
		Bundle metrics = new Bundle();
			
		metrics.putString("task_name", taskParameters.getString("name"));
		metrics.putString("task_type", taskParameters.getString("type"));
		// Reports the larger of the sequence-based percent, capped at 100, and the stats' own
		// progress. With 50 and 0.4 × 100 = 40, it shows 50.
		metrics.putInt("task_progress",
            Math.max(statusNumCurrent <= 100 ? statusNumCurrent : 100, progressPercent));
		metrics.putLong("bytes_transferred", uss == null ? 0 : uss.getTotalBytes());
		metrics.putDouble("mean_throughput", meansThroughput);
		// No separate instantaneous rate is computed; the mean is published under both keys.
		metrics.putDouble("instantaneous_throughput", meansThroughput);
		metrics.putString("task_status_message", taskStatus);
		
		metrics.putDouble(SummaryDataElement.Jitter.name(), uss == null ? 0d : uss.getJitter());
		
		// Min/max jitter and latency keys are added only when their values are above the
		// not-available sentinels, so a missing key means no data.
		if(uss != null) {
			if(uss.getMinJitter() > StatsConstants.JITTER_NA)
				metrics.putString(SummaryDataElement.MinJitter.name(), StringUtils.formatDouble(uss.getMinJitter()));
			if(uss.getMaxJitter() > StatsConstants.JITTER_NA)
				metrics.putString(SummaryDataElement.MaxJitter.name(), StringUtils.formatDouble(uss.getMaxJitter()));
			// LATENCY_NA marks a latency value that is not set. Only values above it are
			// published.
			if(uss.getMinLatency() > StatsConstants.LATENCY_NA)
				metrics.putString(SummaryDataElement.MinLatency.name(), StringUtils.formatDouble(uss.getMinLatency()));
			if(uss.getMaxLatency() > StatsConstants.LATENCY_NA)
				metrics.putString(SummaryDataElement.MaxLatency.name(), StringUtils.formatDouble(uss.getMaxLatency()));

			double latency = uss.getLatency();
			if (latency > StatsConstants.LATENCY_NA) {
				metrics.putString(SummaryDataElement.Latency.name(), StringUtils.formatDouble(latency));
			}

			double latencyStdDev = uss.getLatencyStdDev();
			if (latencyStdDev > StatsConstants.LATENCY_NA) {
				metrics.putString(SummaryDataElement.LatencyStdDev.name(), StringUtils.formatDouble(latencyStdDev));
			}
		}
		
		return metrics;
	}


	@Override
	public void startTesting()
	{
        // Stream id and one-second binning are set on the calling thread, before the worker thread
        // reads the configuration.
        getTaskConfiguration().setStreamId(getStreamID());
        getTaskConfiguration().setOneSecondBin(taskStatistics.isEnabled());

		// All network work runs on this thread, so startTesting returns at once; the finally block
		// guarantees wrapUpTesting is reached.
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				dataTestDidStart();

				getTaskConfiguration().setLatencyTest(isLatencyTestSupported());

				startTime = 0;

				try
				{
					setAbortedLocation("000");

					// A disabled media server fails the task right away. The address is not
					// resolved, so the null check below also ends the run.
					if (!isMediaServerEnabled()) {
						failedWithLocationReasonResult("000", "03", mediaserverVersionInfo.getDisabledReason());
					} else {
						// Name resolution runs on its own thread so that a slow lookup can be cut
						// off after 5000 ms. A lookup error aborts the task from inside this
						// thread.
						Thread addrThread = new Thread(new Runnable(){
							@Override
							public void run() {
								pathToUse = selectRemotePath();
								try {
									mediaserverInetAddress = InetAddress.getByName(pathToUse);
								} catch (Exception ex) {
									ex.printStackTrace();
									setAbortedReason(convertExceptionToAbortedReasonCode(ex));
									setTaskResultMessage(normalizeExceptionMsg(ex, null, pathToUse, 99));
									setAborted(true);
								}
							}
						});

						long addrThreadTimeout = 5000;
						// This local startTime is separate from the field of the same name and
						// only times the lookup.
						long startTime = SystemClock.elapsedRealtime();

						addrThread.start();
						// Polls every 100 ms. On timeout the lookup thread is left running and the
						// address stays null, which the check below turns into an abort.
						while (addrThread.isAlive() && (SystemClock.elapsedRealtime() - startTime < addrThreadTimeout)) {
							try {
								Thread.sleep(100);
							} catch (Exception ex) {}
						}
					}

					// In bidirectional mode the partner task is told this side is ready even on
					// failure, so it is not left waiting. The return still runs the finally block.
					if (aborted) {
						if (isBidirectional()) {
							SimultaneousTaskHelper.getInstance().ready();
						}
						return; //jumps to finally
					}

					if (mediaserverInetAddress == null) {
						if (isBidirectional()) {
							SimultaneousTaskHelper.getInstance().ready();
						}
						setAbortedReason("26");
						setTaskResultMessage("Timed out while trying to resolve IP address");
						setAborted(true);
						return; //jumps to finally
					}

					// Stats are created only after the address is known; everything from here on
					// can assume uss is non-null.
					uss = new UDPStreamStats(requestPacketSizeBytes, (int) packetInterval, (int) repeats, totalNumPackets, (int) getTimeout(), 0l);
					uss.setTestInfo(getTaskConfiguration().isLatencyTest(), true);

					//The whole task does not need to be synchronized, just the start of the tests
					if (isBidirectional()) {
						SimultaneousTaskHelper.getInstance().ready();
						while (!SimultaneousTaskHelper.getInstance().areAllReady()) {
							SystemClock.sleep(30);
						}
					}

                    try
					{
						taskStatus = "Establishing Control Connection";
						int collected = 0;

						// In latency mode the clock is synchronised with the server before the
						// start request; the resulting offset is later used to compute one-way
						// latency.
						if (getTaskConfiguration().isLatencyTest()) {
							setAbortedLocation("000");setAbortedReason("31");
							setCheckpoint(0);
							mSrvSync = syncTimeWithMediaServer(mediaserverInetAddress, getTaskConfiguration().getServerPort());
						}

						MessageAckRequestDownlinkStreamTest ack = requestStartTest();
						
						// wrapUpTesting runs here and again in finally; the wrappedUp guard makes
						// the second call do nothing.
						if (aborted)
						{
							wrapUpTesting();
							return;
						}
						
						// Get stuff from Response 
						setAbortedLocation("007"); setCheckpoint(1);
						sessionId = ack.getSessionID();
						int downlikePort = ack.getDownlinkDestinationPort();
										
						// Socket taken from a DatagramChannel. bind(null) picks an ephemeral local
						// port, and the buffer sizes are changed only when the constants are
						// positive.
						udpConnection = DatagramChannel.open().socket();
						udpConnection.setSoTimeout(taskConfiguration.getUdpSoTimeout());
						udpConnection.bind(null);
						if(Constants.UDP_RECV_BUFFER_NETWORK_SIZE > 0) {
							udpConnection.setReceiveBufferSize(Constants.UDP_RECV_BUFFER_NETWORK_SIZE);
						}
						if(Constants.UDP_SEND_BUFFER_NETWORK_SIZE > 0) {
							udpConnection.setSendBufferSize(Constants.UDP_SEND_BUFFER_NETWORK_SIZE);
						}

						if(mediaserverInetAddress == null) {
							setAbortedReason("25");
							setTaskResultMessage("Error resolving IP address " + pathToUse + "  " + addrException);
							taskStatus = "Error resolving IP address " + pathToUse;
							setAborted(true);
						}
						
						// Final copies so the anonymous receive thread can capture them.
						final int maxSeg = maxSegmentSize;
						final byte udpRcvBuf[] = new byte[Constants.UDP_RECV_BUFFER_NETWORK_SIZE];

						try
						{
							setAbortedLocation("003"); setAbortedReason(""); setCheckpoint(2);
							// Receive the stream on its own thread so that collection can be bounded by a timeout
							Thread packetReceivingThread = new Thread(new Runnable() {

								@Override
								public void run() {
									byte maxSegBuf[] = new byte[maxSeg];

									//Send message to the server in order to have it start sending packets
									DatagramPacket initUdpTestRequest = new DatagramPacket(udpRcvBuf, MessageAckRequestDownlinkStreamTest.getSize(), mediaserverInetAddress, downlikePort);
									// Sends the start trigger up to 10 times, because any single
									// UDP datagram may be lost. The first send error aborts the
									// task and stops the retries.
									for (int i = 0; i < 10; i++)
									{
										try
										{
											udpConnection.send(initUdpTestRequest);
										}
										catch (Exception excpt)
										{
											excpt.printStackTrace();
											setTaskResultMessage("Exception: " + excpt.getClass().getName() + " " + excpt.getMessage());
											setAborted(true);
											break;
										}
									}

									// One DatagramPacket and one message object are reused for
									// every receive in the loop below.
									DatagramPacket rcvPacket = new DatagramPacket(maxSegBuf, maxSeg, mediaserverInetAddress, downlikePort);
									MessageDownlinkStreamTestPacket inPacket = new MessageDownlinkStreamTestPacket();

									// Resets the stats right before receiving, so setup time is
									// not counted in the measurements.
									uss.reset(0);

									boolean isLatencyTest = getTaskConfiguration().isLatencyTest();
									// mSrvSync is set only in latency mode, before
									// requestStartTest; the offset is only used there.
									long offset = (mSrvSync == null) ? 0 : mSrvSync.getLatencyTimeOffset();
									// Stops when the stats report end of stream, or when the task
									// is aborted or force-stopped.
									while (!uss.endOfStream() && !aborted && !forceStop) {
										try {
											// Shrinks the socket timeout to the time left in the
											// stats window so receive cannot block past it. The
											// floor is 1 because an SO_TIMEOUT of 0 would wait
											// forever.
											long timeout = uss.getTimeLeftMs();
											if (timeout <= 0) {
												timeout = 1;
											}

											if (timeout < udpConnection.getSoTimeout()) {
												udpConnection.setSoTimeout((int)timeout);
											}

											// receive shrinks the packet length to the last
											// datagram's size, so it has to be restored to the
											// full buffer each time.
											rcvPacket.setLength(maxSeg);
											udpConnection.receive(rcvPacket);

											inPacket.deserialize(rcvPacket.getData());
											// Datagrams of any other message type are ignored and
											// not counted.
											if (inPacket.getType() == MessageType.typeDownlinkStreamTestPacket) {
												double latency = StatsConstants.LATENCY_NA;

												// Latency in ms = (receive ns + offset − server
												// timestamp) / 1e6. For example, (5,000,000,000 +
												// 2,000,000 − 4,990,000,000) / 1e6 = 12.0 ms.
												// Without a server timestamp it stays at the
												// not-available sentinel.
												if (isLatencyTest && inPacket.getAbsTimestamp() > 0) {
													long rcvTime = SystemClock.elapsedRealtimeNanos();
													latency = ((double) (rcvTime + offset - inPacket.getAbsTimestamp())) / 1000000.0d;
												}
												uss.packetReceived(inPacket.getSequenceNumber(), inPacket.getPayloadLength(),
	                                                inPacket.getRelativeSequenceMS(), latency);

												if (sessionId != inPacket.getSessionID()) {
													sessionId = inPacket.getSessionID();
												}
												currentPacketNum = inPacket.getSequenceNumber();
												// Per-packet statistics stop once wrap-up has
												// started, so late packets cannot change the
												// finished series.
												if (!wrappedUp) {
													taskStatistics.addInstaneousValue(inPacket.getPayloadLength(), getTaskCurrentTimeMillis(),
															getTaskStartTimeMillis(), latency, uss.getJitterEx(), null);
												}

												taskStatus = "Current Packet Number: " + currentPacketNum;
											}
										} catch (SocketTimeoutException stiexcpt) {
											stiexcpt.printStackTrace();
										} catch (Exception e) {
											e.printStackTrace();
											// Errors caused by the watchdog interrupt are only
											// logged. Any other error fails the task at location
											// 003 and clears nothing, so the loop continues until
											// aborted.
											if(!interrupted) {
												failedWithLocationReasonResult("003", convertExceptionToAbortedReasonCode(e),
	                                                normalizeExceptionMsg(e, null, null, getCheckpoint()));
											}
										}
									}
									uss.stop();
									// taskInitiated is set only if at least one test packet
									// arrived.
									if (uss.getPacketsReceived() > 0) {
										taskInitiated = true;
									}
									setCheckpoint(4);
								}
								
							});

							startTrackingElapsedTime();
							startTime = SystemClock.elapsedRealtime();

							interrupted = false;
							packetReceivingThread.start();
							// Watchdog budget is packetInterval × repeats + 5000 ms. For example,
							// 20 × 500 + 5000 = 15000 ms, polled every 100 ms.
							while (packetReceivingThread.isAlive() && (SystemClock.elapsedRealtime() - startTime < ((packetInterval * repeats) + 5000))) {
								try {
									Thread.sleep(100);
								} catch (Exception ex) {}
							}

							// The flag is set before interrupt so the receive thread's exception
							// handler sees it.
							if (packetReceivingThread.isAlive()) {
								interrupted = true;
								packetReceivingThread.interrupt();
							}
							
							taskStatus = "Shutting Down Test";
							// The stop request is sent whether the stream ended normally or was
							// cut off by the watchdog.
							requestStopTest();

							if(udpConnection != null)
							{
								try
								{
									// Drain packets still arriving after the stop request until the socket times out
									try {

										// Drains datagrams still arriving after the stop request.
										// The loop ends only by an exception, normally a timeout
										// after one quiet second, and every Throwable is
										// swallowed.
										udpConnection.setSoTimeout(1000);
										DatagramPacket udpTestRequestConfirmation = new DatagramPacket(udpRcvBuf, MessageAckRequestDownlinkStreamTest.getSize(), mediaserverInetAddress, downlikePort);
										while (true)
										{
											udpTestRequestConfirmation.setLength(maxSeg);
											udpConnection.receive(udpTestRequestConfirmation);
											collected++;
										}
									} catch (Throwable t) {
									}

									Log.i(LOGTAG, "Collected=" + collected);
									udpConnection.disconnect();
									udpConnection.close();
									udpConnection =  null;
								}catch (Exception excpt)
								{
									excpt.printStackTrace();
								}
							}

							// Reached only when the receive phase did not throw; failures go to
							// the catch below instead.
							UdpDownloadTask.super.dataTestDidFinish();
						}
						catch (Exception excpt) 
						{
							excpt.printStackTrace();
							// An abort reason set earlier is kept; the exception's code is used
							// only when none was recorded.
							if(getAbortedReason() == null || getAbortedReason().length() == 0)
								setAbortedReason(convertExceptionToAbortedReasonCode(excpt));
							setTaskResultMessage(normalizeExceptionMsg(excpt, null, null, getCheckpoint()));
							setAborted(true);
						}
					}
					catch (Exception excpt)
					{
						if(getAbortedReason().length() == 0)
							setAbortedReason(convertExceptionToAbortedReasonCode(excpt));
						excpt.printStackTrace();
						setTaskResultMessage(normalizeExceptionMsg(excpt, null, null, getCheckpoint()));
						setAborted(true);
					}
				}
				catch (Exception excpt)
				{
					if(getAbortedReason().length() == 0)
						setAbortedReason(convertExceptionToAbortedReasonCode(excpt));
					excpt.printStackTrace();
					setTaskResultMessage(normalizeExceptionMsg(excpt, null, null, getCheckpoint()));
					setAborted(true);
				}
				finally
				{
					//Notify the service that the task was completed.
					wrapUpTesting();
				}
			}
		});
		t.start();
	}
	

	/**
	 * Turns the stats into the inherited result fields and announces completion; the wrappedUp
	 * guard makes it run only once.
	 */
	@Override
	public void wrapUpTesting()
	{
		if (wrappedUp)
			return;
		wrappedUp = true;
		super.stopTrackingElapsedTime();
		super.wrapUpTesting();
		// The pass target is read from the parameters at this point, so a missing or non-numeric
		// "target" throws here.
		target_kbps = Float.parseFloat(taskParameters.getString("target"));
		// Sentinels are set first, so without stats the jitter and latency fields read as not
		// available.
		minJitter = maxJitter = jitter = StatsConstants.JITTER_NA;
		minLatency = maxLatency = latency = StatsConstants.LATENCY_NA;
		latencyStdDev = StatsConstants.LATENCY_NA;

		if (uss != null)
		{
			elapsedSeconds = (float) uss.getElapsedTime();
			packetsTimedout = uss.getPacketsTimedout();
			packetsReceived = uss.getPacketsReceived();
			// Loss = expected − received, floored at 0. With 500 expected and 480 received it is
			// 20; with 505 received (duplicates) it is 0.
			packetsLost = packetsReceived >= totalNumPackets ? 0l : (totalNumPackets - packetsReceived);
			packetsOutOfOrder = uss.getPacketsOutofOrder();
			totalBytes = uss.getTotalBytes();
			meanThroughput = (float) uss.getMeanThroughput();

			// A NaN or infinite mean becomes 0, which then triggers the total-failure branch
			// below.
			if (Double.isInfinite(meanThroughput) || Double.isNaN(meanThroughput))
				meanThroughput = 0.0;

			idealThroughput = (float) uss.getIdealThroughput();
			// Example: a mean of 800 against an ideal of 1000 gives 80 percent.
			percentIdealThroughput = (float)((meanThroughput * 100.0) / idealThroughput);
			jitter = (float) uss.getJitter();
			minJitter = uss.getMinJitter();
			maxJitter = uss.getMaxJitter();

			// In latency mode the statistics are locked and finalised with the raw minimum latency
			// before the summary values are read.
			if (getTaskConfiguration().isLatencyTest()) {
				taskStatistics.setLocked(true);
				taskStatistics.finish(uss.getMinLatencyRaw());
			}
			latency = uss.getLatency();
			minLatency = uss.getMinLatency();
			maxLatency = uss.getMaxLatency();
			latencyStdDev = uss.getLatencyStdDev();
			firstPacketTime = uss.getFirstPacketTime();
		}
		else
		{
			// Without stats, packetsReceived keeps whatever value the inherited field already
			// holds, and elapsed time comes from the task timer.
			packetsLost = packetsReceived >= totalNumPackets ? 0l : (totalNumPackets - packetsReceived);
			elapsedSeconds = getElapsedSeconds();
		}

		if (getTaskConfiguration().isLatencyTest() && taskDebugger != null
			&& uss != null && mSrvSync != null) {
			taskDebugger.addMessage("L", uss.getMinLatencyRaw() + "/" + uss.getTotalLatencyPackets());
			taskDebugger.addMessage("DMS", mSrvSync.toString());
			taskDebugger.addMessage("NTP", "" + NtpUtils.getInstance().getTimeOffset());
			taskDebugger.addMessage("SessionId", "" + sessionId);
		}

		// Passes when the mean throughput meets or exceeds the target in kbps.
		pass = (meanThroughput >= target_kbps);
		if (firstPacketTime <= 0) {
			firstPacketTime = NtpUtils.getInstance().getSyncBasedCurrentTimeMillis();
		}

		// Zero throughput or no packets marks a total failure. An earlier abort is left as it is,
		// so its more specific reason survives.
		if ((meanThroughput == 0) || uss == null || (uss.getPacketsReceived() == 0)) {
			if (!isAborted()) {
				setAborted(true);
				setAbortedReason("98");
				setTaskResultMessage("UDP DL test total failure. Connection hung. No exception occurred.");
			}
		}

		// Bidirectional runs report to the shared helper; single runs broadcast a completion
		// intent that carries the results bundle.
		if(super.isBidirectional()){
			SimultaneousTaskHelper.getInstance().done();
		}else
		{
			Intent in = new Intent("!3_action_notify_task_complete");
			in.putExtras(generateResultsBundle());
			FragmentCompatibleTaskRunnerService.getInstance().broadcast(in);
		}
	}

	
	@Override
	public Bundle generateResultsBundle()
	{
		Bundle bundle = super.generateResultsBundle();
		bundle.putString(SummaryDataElement.ElapsedTime.name(), StringUtils.formatFloat(elapsedSeconds));
		bundle.putString(SummaryDataElement.PacketsExpected.name(), "" + totalNumPackets);
		bundle.putString(SummaryDataElement.PacketsTimedOut.name(), "" + this.packetsTimedout);
		bundle.putString(SummaryDataElement.PacketsReceived.name(), "" + this.packetsReceived);
		bundle.putString(SummaryDataElement.PacketsLost.name(), "" + this.packetsLost);
		bundle.putString(SummaryDataElement.PacketsOutOfOrder.name(), "" + this.packetsOutOfOrder);
		bundle.putString(SummaryDataElement.DownstreamTransferredBytes.name(), "" + this.totalBytes);
		bundle.putString(SummaryDataElement.DownstreamMeanThroughput.name(), StringUtils.formatDouble(this.meanThroughput));
		bundle.putString(SummaryDataElement.IdealThroughput.name(), StringUtils.formatDouble(this.idealThroughput));
		bundle.putString(SummaryDataElement.PercentIdealThroughput.name(), StringUtils.formatFloat(percentIdealThroughput));
		bundle.putString(SummaryDataElement.Jitter.name(), StringUtils.formatDouble(jitter));
		bundle.putString(SummaryDataElement.MinJitter.name(), minJitter > StatsConstants.JITTER_NA ? StringUtils.formatDouble(minJitter) : "");
		bundle.putString(SummaryDataElement.MaxJitter.name(), maxJitter > StatsConstants.JITTER_NA ? StringUtils.formatDouble(maxJitter) : "");

		// Latency keys are written only for latency tests and are absent otherwise.
		if (getTaskConfiguration().isLatencyTest()) {
			bundle.putString(SummaryDataElement.Latency.name(), latency > StatsConstants.LATENCY_NA ? StringUtils.formatDouble(latency) : "");
			bundle.putString(SummaryDataElement.MinLatency.name(), minLatency > StatsConstants.LATENCY_NA ? StringUtils.formatDouble(minLatency) : "");
			bundle.putString(SummaryDataElement.MaxLatency.name(), maxLatency > StatsConstants.LATENCY_NA ? StringUtils.formatDouble(maxLatency) : "");
			bundle.putString(SummaryDataElement.LatencyStdDev.name(), latencyStdDev > StatsConstants.LATENCY_NA ? StringUtils.formatDouble(latencyStdDev) : "");
		}

		// Aborted runs show "--" and the type "aborted" instead of a kbps figure.
		bundle.putString("Simple_Result", isAborted() ? "--" : StringUtils.formatDouble(meanThroughput));
		bundle.putString("Result_Type", isAborted() ? "aborted" : "kbps");
		bundle.putString("Advanced_Result", MetricUtils.formatThroughput(meanThroughput));
		return bundle;
	}
	
	
	public UdpDownloadTaskResult getResult()
	{
		UdpDownloadTaskResult result = new UdpDownloadTaskResult();
		// Failure details are copied when aborted, but all metric fields are still filled in
		// below.
		if (super.isAborted())
		{
			result.failedWithLocationReasonResult(rcErrorLocation, rcErrorReason, taskResultMessage);
		}

		result.setTarget((long) target_kbps);
		result.setElapsedMilliseconds((long) (elapsedSeconds * 1000f));
		// Without stats, the first-packet time falls back to the sync-based current time.
		result.setFirstPacketTime(uss == null ? NtpUtils.getInstance().getSyncBasedCurrentTimeMillis() : uss.getFirstPacketTime());
		result.setPacketsExpected(totalNumPackets);
		result.setPacketsReceived(packetsReceived);
		result.setPacketsTimedOut(packetsTimedout);
		result.setPacketsLost(packetsLost);
		result.setPacketsOutOfOrder(packetsOutOfOrder);
		result.setBytesTransferred(totalBytes);
		result.setMeanThroughput(meanThroughput);
		result.setIdealThroughput(idealThroughput);
		result.setJitter(jitter);
		result.setMinJitter(minJitter);
		result.setMaxJitter(maxJitter);
		result.setLatencyTest(getTaskConfiguration().isLatencyTest());
		result.setOneWayLatency(latency);
		result.setMinOneWayLatency(minLatency);
		result.setMaxOneWayLatency(maxLatency);
		result.setStdDevOneWayLatency(latencyStdDev);
		return result;
	}

	@Override
	protected boolean shouldHandleOnCallStart() {
		return false;
	}



	
	//#####################################################
	//##                 Private Methods
	//#####################################################
	
	private MessageAckRequestDownlinkStreamTest requestStartTest() throws Exception
	{
		MessageAckRequestDownlinkStreamTest result = null;
		if (getTaskConfiguration().isLatencyTest()) {
			final String URI = "/DatumUDPTest/request/latency/singlestream/down/start";
			result = (MessageAckRequestDownlinkStreamTest)super.requestStartUdpLatencyTest(getTaskConfiguration(), URI, MessageType.typeAckRequestDownlinkStreamTest);
		} else {
			// The timeout is sent negated; for example, 30000 becomes −30000.
			int timeout = 0-(int)super.getTimeout();
			// Interval and max segment size are cast to short, so values above 32767 wrap around.
			MessageRequestDownlinkStreamTestEx request = new MessageRequestDownlinkStreamTestEx(timeout, requestPacketSizeBytes, (short) packetInterval, (int) repeats, (short) maxSegmentSize, "streamID=" + getStreamID());
			result = (MessageAckRequestDownlinkStreamTest)super.requestStartUdpTest(request, MessageType.typeAckRequestDownlinkStreamTest);
		}
		return result;
	}
	
	
	/**
	 * Returns false if anything is thrown and true otherwise; no exception ever leaves this
	 * method.
	 */
	private boolean requestStopTest()
	{
		try
		{
			if (getTaskConfiguration().isLatencyTest()) {
				final String URI = "/DatumUDPTest/request/latency/singlestream/down/stop";
				Packet packet = requestStopUdpLatencyTest(getTaskConfiguration(), URI, sessionId, 0);
				// In a sub-task that gets a common ack, the expected count becomes the first
				// primary count plus the first secondary count, for example 300 + 200 = 500. It is
				// pushed into the stats, and wrap-up computes loss from it.
				if(super.isSvdSubTask() && packet instanceof MessageCommonAck) {
					MessageCommonAck commonAck = (MessageCommonAck)packet;
					totalNumPackets = 0;
					if(commonAck.getPrimaryPackets() != null && commonAck.getPrimaryPackets().length > 0)
						totalNumPackets += commonAck.getPrimaryPackets()[0];
					if(commonAck.getSecondaryPackets() != null && commonAck.getSecondaryPackets().length > 0)
						totalNumPackets += commonAck.getSecondaryPackets()[0];
					if(uss != null)
						uss.setNumberOfPackets(totalNumPackets);
				}
			} else {
				super.requestStopUdpTest(new MessageRequestDownlinkStreamTestStop(sessionId), 0);
			}
		}catch (Throwable tx)
		{
			return false;
		}
		
		return true;
	}
	
	
	
	
}
