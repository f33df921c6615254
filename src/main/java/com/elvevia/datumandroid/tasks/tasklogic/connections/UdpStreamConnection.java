/*
 * Runs one UDP stream test in either direction, configured from an XML element, and reports its
 * statistics. The constructor derives packet counts and timeouts. processResponseBuffer first
 * handles the control-channel ACK, which supplies the session id and UDP port that the data
 * threads read, and later handles results and closing. startDataTransfer opens a datagram socket
 * and starts a watchdog thread that runs either an upload sender or a download receiver,
 * interrupting it if it outlives the expected duration by 5 s. Download counts reach uss as
 * packets arrive, upload counts arrive from the server's results reply, and both result builders
 * read them from uss.
 */
package com.elvevia.datumandroid.tasks.tasklogic.connections;

import android.os.SystemClock;
import android.util.Log;

import com.elvevia.datum.udp.model.data.packet.MessageAckRequestDownlinkStreamTest;
import com.elvevia.datum.udp.model.data.packet.MessageAckRequestUplinkStreamTest;
import com.elvevia.datum.udp.model.data.packet.MessageDownlinkStreamTestPacket;
import com.elvevia.datum.udp.model.data.packet.MessagePacketFactory;
import com.elvevia.datum.udp.model.data.packet.MessageRequestDownlinkStreamTest;
import com.elvevia.datum.udp.model.data.packet.MessageRequestDownlinkStreamTestEx;
import com.elvevia.datum.udp.model.data.packet.MessageRequestDownlinkStreamTestStop;
import com.elvevia.datum.udp.model.data.packet.MessageRequestUplinkStreamTest;
import com.elvevia.datum.udp.model.data.packet.MessageRequestUplinkStreamTestEx;
import com.elvevia.datum.udp.model.data.packet.MessageRequestUplinkStreamTestResults;
import com.elvevia.datum.udp.model.data.packet.MessageType;
import com.elvevia.datum.udp.model.data.packet.MessageUplinkStreamTestPacket;
import com.elvevia.datum.udp.model.data.packet.MessageUplinkStreamTestResults;
import com.elvevia.datum.udp.model.data.packet.Packet;
import com.elvevia.datum.udp.model.data.statistics.UDPStreamStats;
import com.elvevia.datumandroid.tasks.tasklogic.Task;
import com.elvevia.datumandroid.tasks.tasklogic.TaskError;
import com.jalririx.umx.stats.TaskStatistics;
import com.elvevia.datumandroid.utils.DocumentUtils;
import com.elvevia.datumandroid.utils.StringUtils;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketTimeoutException;
import java.nio.channels.DatagramChannel;
import java.util.Hashtable;
import java.util.Random;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class UdpStreamConnection extends AbsStreamConnection{

	public static final int DEFAULT_TCP_CONNECTION_TIMEOUT_MILLIS = 10000;
	public static final int DEFAULT_TCP_CONNECTION_RETRY_COUNT = 30;
	
	long dataTransferStartTime;
	/**
	 * Receive timeout applied when the socket is opened: the whole expected stream duration, or
	 * the configured Timeout if that is nonzero and shorter.
	 */
	long socketTimeout;
	int streamingPort;
	public int streamingSessionId;
	
	private DatagramSocket udpConnection;

	/**
	 * Set only by the watchdog just before it interrupts a data thread, so that exceptions raised
	 * afterwards are logged as HUNG rather than CATCH_ALL.
	 */
	boolean interrupted = false;
	public int controlConnectionRetries = -1;
	public int controlConnectionTimeout = -1;
	
	
	int iterationCount;
	int bytesPerIteration;
	int paddedBytesPerIteration;
	int iterationInterval;
	int maxSegmentSize;
	int timeout;
	/**
	 * Datagrams per iteration: the padded iteration size divided by maxSegmentSize, rounded up;
	 * the upload path recomputes it when it splits packets.
	 */
	public int packetsTransferredPerIteration;
	/**
	 * Packets per iteration times iterations, as computed in the constructor; the baseline for the
	 * PacketsExpected and PacketsLost results.
	 */
	int expectedPacketsTransferred;
	
	int primaryPacketSize; //either the MaxSegmentSize, or the whole padded iteration if it fits in one segment
	int secondaryPacketSize; //if given a choice, a packet should at least be able to be the length of a basic UplinkPacket
	
	float targetThroughput;
	
    
    /**
     * Per-stream counters, filled packet by packet by the download thread, or in one step from the
     * server's results reply for uploads.
     */
    public UDPStreamStats uss;
	/**
	 * Sequence number of the most recent downlink packet accepted.
	 */
	public int currentPacketSequenceNumber;
	
	
	/**
	 * Receives each sent datagram length or received payload length with a timestamp, averaged as
	 * kbps.
	 */
	private TaskStatistics taskStatistics = new TaskStatistics(TaskStatistics.AVERAGING_METHOD.KBPS);
	String taskStatus;
	boolean preflightSuccess;
	String preflightFailureMessage;
	Exception preflightFailureException;

    public int getIterationInterval() {
        return iterationInterval;
    }

    /**
     * Last computed percentage; once canceled it stays at its last value, and it is set to 100
     * when a stream ends without cancellation.
     */
    int progress;
    /**
     * Reads every setting from the stream element, and only MaxSegmentSize has a fallback.
     * Direction is DOWNLOAD only on a case-insensitive match and UPLOAD for any other text.
     */
    public UdpStreamConnection(Element streamElement) {
    	taskStatistics.identifier = DocumentUtils.getStringValue(streamElement, "Direction");
        
        direction = DocumentUtils.getStringValue(streamElement, "Direction").equalsIgnoreCase(Direction.DOWNLOAD.name())? Direction.DOWNLOAD: Direction.UPLOAD;
        connectionParameters.mediaServerDns = DocumentUtils.getStringValue(streamElement, "RemotePath");
        connectionParameters.mediaServerPort = DocumentUtils.getIntValue(streamElement, "ServerPort");
        
        targetThroughput = DocumentUtils.getFloatValue(streamElement, "Target");
        iterationCount = DocumentUtils.getIntValue(streamElement, "Repeats");
        bytesPerIteration = DocumentUtils.getIntValue(streamElement, "PacketSizeBytes");
        iterationInterval = DocumentUtils.getIntValue(streamElement, "PacketInterval");
        
        controlConnectionRetries = DocumentUtils.getIntValue(streamElement, "ControlConnectionRetries");
        controlConnectionTimeout = DocumentUtils.getIntValue(streamElement, "ControlConnectionTimeout");
        
        // A missing or unreadable MaxSegmentSize makes the read throw, and 1400 is used instead.
        try {
        	maxSegmentSize = DocumentUtils.getIntValue(streamElement, "MaxSegmentSize");
        }catch (Exception e) {
        	maxSegmentSize = 1400;
        }
        
        timeout = (int) DocumentUtils.getLongValue(streamElement, "Timeout");

        // For example 100 repeats at a 20 ms interval give 2000 ms; a Timeout of 1500 then makes
        // socketTimeout 1500, while a Timeout of 0 leaves it at 2000.
        expectedStreamDuration = iterationCount * iterationInterval;
        socketTimeout = (timeout==0)? expectedStreamDuration : Math.min(timeout, expectedStreamDuration);
        
        //add padding to each packet
        paddedBytesPerIteration = bytesPerIteration + 18;

        // Ceiling division: 3000 payload bytes become 3018 padded, and 3018/1400 is 2 with
        // remainder 218, so 3 packets per iteration.
        packetsTransferredPerIteration = paddedBytesPerIteration/maxSegmentSize;
        if(paddedBytesPerIteration%maxSegmentSize!=0){
        	packetsTransferredPerIteration++;
        }

        expectedPacketsTransferred = packetsTransferredPerIteration * iterationCount;
        
        uss = new UDPStreamStats(paddedBytesPerIteration, iterationInterval, iterationCount, packetsTransferredPerIteration * iterationCount, timeout, 0L);
        
    }

	/**
	 * Opens the UDP socket, picks the sender or receiver thread by direction and hands it to a
	 * watchdog thread, then reports the start to the listener. Any setup failure is logged as a
	 * fatal error under ESTABLISH_DATA_CONNECTION instead of being thrown.
	 */
	@Override
	public void startDataTransfer() {
		
		try {
			dataTransferThread=null;

			// The socket comes from a DatagramChannel; bind(null) attaches it to an ephemeral
			// local port on the wildcard address.
			udpConnection = DatagramChannel.open().socket();

			udpConnection.setSoTimeout((int) socketTimeout);
	        udpConnection.bind(null);
	        // A 2 MiB receive buffer lets bursts of downlink datagrams queue between receive
	        // calls.
	        udpConnection.setReceiveBufferSize(2*1024*1024);



			switch (direction) {
			case UPLOAD:
				dataTransferThread = getUdpUploadThread();
				break;
			case DOWNLOAD:
				dataTransferThread = getUdpDownloadThread();
				break;
			}
			
			Thread mainStreamThread = new Thread( new Runnable() {

				@Override
				public void run() {

					//check for data transfer errors

					dataTransferStartTime = SystemClock.elapsedRealtime();
					dataTransferThread.start();
					
					// Polls every 100 ms until the data thread ends, the stream is canceled, or
					// the expected duration plus a 5000 ms grace has passed; the outer loop always
					// exits after one pass.
					while (dataTransferThread.isAlive()) {
						while (dataTransferThread.isAlive() && SystemClock.elapsedRealtime()-dataTransferStartTime < expectedStreamDuration+5000) {
							if (canceled) break;
							try {
								Thread.sleep(100);
							} catch (Exception e2) {
								e2.printStackTrace();
							}
						}
						// A data thread still alive here has overrun or was canceled; the flag is
						// set before interrupt so its exception handler reports HUNG.
						if (dataTransferThread.isAlive()) {
							interrupted = true;
							dataTransferThread.interrupt();
						}
						break;
					}

					dataTransferThread=null;



					System.gc();


					if (!canceled) progress = 100;

					// Only downloads are checked here, because upload byte counts reach uss only
					// from the server's results message, which processResponseBuffer checks the
					// same way.
					if (direction == Direction.DOWNLOAD) {
						if (uss.getTotalBytes()==0) {
							TaskError taskError = new TaskError();
							taskError.errorLocation = TaskError.Location.DATA_TRANSFER_LOOP;
							taskError.errorReason = TaskError.Reason.NO_UDP_PACKETS;
							taskError.detailedMessage = "["+direction.name()+"] 0 Bytes Transferred";
							UdpStreamConnection.this.logFatalError(taskError);
						}
					}

					listener.onDataTransferCompleted(UdpStreamConnection.this);

				}
			});
			mainStreamThread.start();

			if (listener != null) listener.onDataTransferStarted(this);

		} catch (Exception e) {
			e.printStackTrace();

			TaskError taskError = new TaskError();
			taskError.errorLocation = TaskError.Location.ESTABLISH_DATA_CONNECTION;
			taskError.errorReason = TaskError.Reason.CATCH_ALL;
			taskError.detailedMessage = "["+direction.name()+"] "+e.getClass().getName()+" "+e.getMessage();
			logFatalError(taskError);
			// reported as started with its fatal error, so the task counts it as started and completed
			if (listener != null) listener.onDataTransferStarted(this);
		}
	}

	/**
	 * Splits each padded iteration into datagrams before the thread exists, so sizes stay fixed
	 * for the run: full packets of primaryPacketSize followed by one final packet of
	 * secondaryPacketSize holding the remainder.
	 */
	private Thread getUdpUploadThread() {

		if (paddedBytesPerIteration > maxSegmentSize) {
			primaryPacketSize = maxSegmentSize;

			secondaryPacketSize = paddedBytesPerIteration%primaryPacketSize;

			// An exact multiple needs no short packet and the constructor's count already holds,
			// so the last packet is simply full-sized.
			if (secondaryPacketSize ==0) {
				secondaryPacketSize = primaryPacketSize;
			} else {
				// Counts only the full packets here; the remainder packet is added back after
				// balancing.
				packetsTransferredPerIteration = paddedBytesPerIteration/maxSegmentSize;
				// A remainder smaller than the header is grown by shaving bytes off each full
				// packet, keeping the total unchanged. With 3018 padded bytes, a 1400 segment and
				// a 300-byte header: remainder 218, shavings (300-218)/2+1 = 42, available 1100,
				// so full packets become 1358 and the last 218+84 = 302, and 2*1358+302 = 3018.
				if (secondaryPacketSize < MessageUplinkStreamTestPacket.getSize()) {
					int shavings = ((MessageUplinkStreamTestPacket.getSize() - secondaryPacketSize)/packetsTransferredPerIteration)+1;
					int availableShavings = primaryPacketSize - MessageUplinkStreamTestPacket.getSize();
					if (availableShavings > shavings) {
						primaryPacketSize -= shavings;
						secondaryPacketSize += shavings*packetsTransferredPerIteration;
					} else if (availableShavings>0){
						primaryPacketSize -= availableShavings;
						secondaryPacketSize += availableShavings*packetsTransferredPerIteration;
					}
				}
				packetsTransferredPerIteration++;
			}
		} else {
			primaryPacketSize = paddedBytesPerIteration;
		}

		// An iteration smaller than the header still sends one header-sized packet, so more bytes
		// go out than configured.
		if (primaryPacketSize < MessageUplinkStreamTestPacket.getSize()) primaryPacketSize = MessageUplinkStreamTestPacket.getSize();

		Thread myThread = new Thread(new Runnable() {
			@Override
			public void run() {

				Random r = new Random();

				long nextIterationTargetTimeMs = 0;

				MessageUplinkStreamTestPacket packetStub = new MessageUplinkStreamTestPacket(streamingSessionId, 0, (short)0, 0);

				int HDR_SIZE = MessageUplinkStreamTestPacket.getSize();
				// Sized for the larger of the two packet sizes and reused for every datagram.
				byte[] packetData = new byte[(primaryPacketSize > secondaryPacketSize) ? primaryPacketSize : secondaryPacketSize];

				// The 4096 spare bytes let the payload be copied from any random offset up to 4095
				// without leaving the array, so packets do not all carry the same bytes.
				byte[] randomBuf = new byte[packetData.length+4096];
				r.nextBytes(randomBuf);


				long streamDurationMs = 0;
				streamDurationMs = iterationCount*iterationInterval+streamDurationMs;

				// Iteration k starts no earlier than dataTransferStartTime plus k times the
				// interval; advancing a fixed target keeps one late iteration from shifting all
				// later ones.
				nextIterationTargetTimeMs = dataTransferStartTime;

				long sessionTimeMS=0;

				for (int iteration = 0; iteration < iterationCount && !canceled && !encounteredFatalError(); iteration++) {

					while(SystemClock.elapsedRealtime()<nextIterationTargetTimeMs){
						//busy-wait until this iteration's start time
					}

					nextIterationTargetTimeMs+=iterationInterval;

					for (int p = 1; p<=packetsTransferredPerIteration && !canceled&& !encounteredFatalError(); p++) {
						try {
							long now = getElapsedMillis();

							// The first packet, whose sequence number is still 0, sets the base
							// time; each packet's relative transmission time is measured from it.
							if(packetStub.getSequenceNumber() <=0){
								sessionTimeMS = now;
							}
							
							int relativeTransmissionTimeMS = (int)(now - sessionTimeMS);

							DatagramPacket datagramPacket;

							int packetSize;
							// Only the last packet of an iteration uses secondaryPacketSize, and
							// only when an iteration has more than one packet.
							if (p>=packetsTransferredPerIteration && packetsTransferredPerIteration!=1) {
								packetSize = secondaryPacketSize;
							} else {
								packetSize = primaryPacketSize;
							}

							int rndPos = r.nextInt(4096);
							// Fills everything after the header with random bytes; serializeTo
							// then writes the header over the front of the same buffer.
							System.arraycopy(randomBuf, rndPos, packetData, HDR_SIZE, packetSize-HDR_SIZE);

							// One stub object is advanced with this packet's size and relative
							// time for every send, rather than building a new packet each time.
							packetStub.advance2Next((short)packetSize, relativeTransmissionTimeMS);
							packetStub.serializeTo(packetData);
							datagramPacket = new DatagramPacket(packetData, packetSize, connectionParameters.mediaServerInetAddress, streamingPort);

							udpConnection.send(datagramPacket);

							// Records bytes handed to the socket, so the upload rate here is the
							// send rate, not what the server received.
							taskStatistics.addInstaneousValue(datagramPacket.getLength(), System.currentTimeMillis(), getTaskStartTimeMs(), null);

						} catch (java.net.SocketTimeoutException e) {
							e.printStackTrace();
						} catch (Exception e) {
							// A send timeout is only printed and the loop moves on; any other
							// exception cancels the stream, reported as HUNG if the watchdog had
							// already interrupted the thread, otherwise as CATCH_ALL with the
							// exception's class and message.
							if (interrupted) {
								TaskError taskError = new TaskError();
								taskError.errorLocation = TaskError.Location.DATA_TRANSFER_LOOP;
								taskError.errorReason = TaskError.Reason.HUNG;
								UdpStreamConnection.this.logFatalError(taskError);
								UdpStreamConnection.this.cancel();
							} else {
								TaskError taskError = new TaskError();
								taskError.errorLocation = TaskError.Location.DATA_TRANSFER_LOOP;
								taskError.errorReason = TaskError.Reason.CATCH_ALL;
								taskError.detailedMessage = "["+direction.name()+"] "+e.getClass().getName()+" "+e.getMessage();
								UdpStreamConnection.this.logFatalError(taskError);
								UdpStreamConnection.this.cancel();
							}
							e.printStackTrace();
						}
					}
					// Ends early once the stub's relative time passes repeats times interval.
					if (packetStub.getRelativeSequenceMs() > streamDurationMs) break;
				}
			}
		});
		return myThread;
	}

	/**
	 * Sends a start datagram to the server's streaming port, then receives downlink packets into
	 * uss until uss reports end of stream, the stream is canceled or a fatal error is logged, and
	 * finally stops uss.
	 */
	private Thread getUdpDownloadThread() {

		Thread mThread = new Thread( new Runnable() {		
			@Override
			public void run() {

				byte[] initData = new byte[MessageAckRequestDownlinkStreamTest.getSize()];

				DatagramPacket initDatagram = new DatagramPacket(initData, MessageAckRequestDownlinkStreamTest.getSize(), connectionParameters.mediaServerInetAddress, (int)streamingPort);

				// The same datagram is sent ten times back to back; the first send failure logs a
				// fatal error, cancels, and ends the thread without receiving anything.
				for(int i = 0; i< 10; ++i) {
					try {
						udpConnection.send(initDatagram);
					} catch (Exception e) {
						e.printStackTrace();

						TaskError taskError = new TaskError();
						taskError.errorLocation = TaskError.Location.ESTABLISH_DATA_CONNECTION;
						taskError.errorReason = TaskError.Reason.CATCH_ALL;
						taskError.detailedMessage = "["+direction.name()+"] Failure initiating stream "+e.getClass().getName()+" "+e.getMessage();
						UdpStreamConnection.this.logFatalError(taskError);

						UdpStreamConnection.this.cancel();
						return;
					}
				}

				// Datagrams longer than maxSegmentSize are truncated to this buffer by receive.
				byte[] packetBuf = new byte[maxSegmentSize];

				DatagramPacket udpDatagramTemplate = new DatagramPacket(packetBuf, packetBuf.length, connectionParameters.mediaServerInetAddress, streamingPort);

				MessageDownlinkStreamTestPacket downlinkStreamTestPacket = new MessageDownlinkStreamTestPacket();

				uss.reset(0);

				while ( !(uss.endOfStream()) && !canceled && !encounteredFatalError()) { //Retrieve each packet

					try {

						// The receive timeout only ever shrinks toward the time uss has left and
						// is floored at 1 ms, because setSoTimeout(0) would mean waiting forever.
						long timeout = uss.getTimeLeftMs();
						if (timeout <= 0) {
							timeout = 1;
						}

						if (timeout < udpConnection.getSoTimeout()) {
							udpConnection.setSoTimeout((int)timeout);	
						} 

						// receive shrinks the packet's length to the bytes received, so it is
						// reset to the full buffer before every call.
						udpDatagramTemplate.setLength(maxSegmentSize);

						udpConnection.receive(udpDatagramTemplate);

						downlinkStreamTestPacket.readFromBytes(udpDatagramTemplate.getData());

						// Datagrams of any other type are ignored without being counted.
						if (downlinkStreamTestPacket.getType()==MessageType.typeDownlinkStreamTestPacket) {

							uss.packetReceived(downlinkStreamTestPacket.getSequenceNumber(), downlinkStreamTestPacket.getPayloadLength(), downlinkStreamTestPacket.getRelativeSequenceMS(), 0);
							// The session id follows the latest downlink packet, so getStopPacket
							// uses the id the server is actually sending.
							if (streamingSessionId != downlinkStreamTestPacket.getSessionID()) {
								streamingSessionId = downlinkStreamTestPacket.getSessionID();
							}

							currentPacketSequenceNumber = downlinkStreamTestPacket.getSequenceNumber();
							taskStatistics.addInstaneousValue(downlinkStreamTestPacket.getPayloadLength(), System.currentTimeMillis(), getTaskStartTimeMs(), null);

							taskStatus = "Current Packet Number: "+currentPacketSequenceNumber;
						}


					} catch (java.net.SocketTimeoutException e) {
					} catch (Exception e) {
						// Receive timeouts are swallowed so the loop re-checks endOfStream; other
						// exceptions cancel the stream as in the upload thread.
						if (interrupted) {
							TaskError taskError = new TaskError();
							taskError.errorLocation = TaskError.Location.DATA_TRANSFER_LOOP;
							taskError.errorReason = TaskError.Reason.HUNG;
							UdpStreamConnection.this.logFatalError(taskError);
							UdpStreamConnection.this.cancel();
						} else {
							TaskError taskError = new TaskError();
							taskError.errorLocation = TaskError.Location.DATA_TRANSFER_LOOP;
							taskError.errorReason = TaskError.Reason.CATCH_ALL;
							taskError.detailedMessage = "["+direction.name()+"] "+e.getClass().getName()+" "+e.getMessage();
							UdpStreamConnection.this.logFatalError(taskError);
							UdpStreamConnection.this.cancel();
						}
						e.printStackTrace();
					}
				}

				uss.stop();

			}
		});
		return mThread;
	}

	/**
	 * Builds the control request describing the stream, with the timeout passed negated. Padded
	 * sizes above 65535, which do not fit a 16-bit field, select the Ex message that takes the
	 * size as an int.
	 */
	@Override
	public Packet getRequestPacket() {

		Packet p = null;

		switch (direction) {
		case UPLOAD:
			if (paddedBytesPerIteration> (1<<16)-1) {
				p = new MessageRequestUplinkStreamTestEx(0-timeout, paddedBytesPerIteration, (short)iterationInterval, iterationCount, (short)maxSegmentSize, "streamID="+streamId);
			} else {
				p = new MessageRequestUplinkStreamTest(0-timeout, (short)paddedBytesPerIteration, (short)iterationInterval, iterationCount, (short)maxSegmentSize, "streamID="+streamId);
			}
			break;
		case DOWNLOAD:
			if (paddedBytesPerIteration> (1<<16)-1) {
				p = new MessageRequestDownlinkStreamTestEx(0-timeout, paddedBytesPerIteration, (short)iterationInterval, iterationCount, (short)maxSegmentSize, "streamID="+streamId);
			} else {
				p = new MessageRequestDownlinkStreamTest(0-timeout, (short)paddedBytesPerIteration, (short)iterationInterval, iterationCount, (short)maxSegmentSize, "streamID="+streamId);
			}
			break;
		}
		return p;
	}

	public boolean isUpload(){
		return direction == Direction.UPLOAD;
	}

	/**
	 * For uploads the stop message requests results, with one of two codes chosen by
	 * serverCanceled; downloads just send a stop. Both use the session id from the ACK or the
	 * latest downlink packet.
	 */
	@Override
	public Packet getStopPacket(boolean serverCanceled) {

		Packet p = null;

		switch (direction) {
		case UPLOAD:
			p = new MessageRequestUplinkStreamTestResults(serverCanceled? 111:107, streamingSessionId);
			break;
		case DOWNLOAD:
			p = new MessageRequestDownlinkStreamTestStop(streamingSessionId);
			break;
		}

		return p;
	}

	/**
	 * Dispatches a control reply by its message type; a zero or negative length skips parsing but
	 * still reaches the close handling below. Each size mismatch logs REQUEST_ACK_MALFORMED and
	 * returns before the close step, and unknown types are ignored.
	 */
	@Override
	public void processResponseBuffer(byte[] response, int responseLength, boolean serverInitiatedClose) throws Exception {

		if (responseLength > 0 ) { //no error
			int type = MessagePacketFactory.getMessageType(response);
			switch (type) {
			case MessageType.typeUplinkStreamTestResults: //uplink results
				System.out.println("response size: "+responseLength);
				System.out.println("expected size: "+MessageUplinkStreamTestResults.getSize());
				if (responseLength != MessageUplinkStreamTestResults.getSize()) {
					
					TaskError taskError = new TaskError();
					taskError.errorLocation = TaskError.Location.REQUESTING_RESULTS;
					taskError.errorReason = TaskError.Reason.REQUEST_ACK_MALFORMED;
					taskError.detailedMessage = "["+direction.name()+"] Malformed ACK while requesting UDP Upload Results";
					logFatalError(taskError);
					return;
				} else {
					// Upload statistics come entirely from the server's results; a report of zero
					// bytes is fatal just like an empty download.
					uss.populateFrom(response);
					if (uss.getTotalBytes()==0) {
						TaskError taskError = new TaskError();
						taskError.errorLocation = TaskError.Location.DATA_TRANSFER_LOOP;
						taskError.errorReason = TaskError.Reason.NO_UDP_PACKETS;
						taskError.detailedMessage = "["+direction.name()+"] 0 Bytes Transferred";
						logFatalError(taskError);
					}
				}
				break;
			case MessageType.typeUplinkStreamTestResultsEx: //extended uplink results
				System.out.println("response size: "+responseLength);
				System.out.println("expected size: "+MessageUplinkStreamTestResults.getSizeEx());
				if (responseLength != MessageUplinkStreamTestResults.getSizeEx()) {
					
					TaskError taskError = new TaskError();
					taskError.errorLocation = TaskError.Location.REQUESTING_RESULTS;
					taskError.errorReason = TaskError.Reason.REQUEST_ACK_MALFORMED;
					taskError.detailedMessage = "["+direction.name()+"] Malformed ACK while requesting UDP Upload Results";
					logFatalError(taskError);
					return;
				} else {
					
					uss.populateFromEx(response);
					if (uss.getTotalBytes()==0) {
						
						TaskError taskError = new TaskError();
						taskError.errorLocation = TaskError.Location.DATA_TRANSFER_LOOP;
						taskError.errorReason = TaskError.Reason.NO_UDP_PACKETS;
						taskError.detailedMessage = "["+direction.name()+"] 0 Bytes Transferred";
						logFatalError(taskError);

					}
					
				}
				break;

			case MessageType.typeAckRequestUplinkStreamTest: //uplink stream request ACK
				if (responseLength != MessageAckRequestUplinkStreamTest.getSize()) {
					
					TaskError taskError = new TaskError();
					taskError.errorLocation = TaskError.Location.PRETEST_CONTROL_CONNECTION;
					taskError.errorReason = TaskError.Reason.REQUEST_ACK_MALFORMED;
					taskError.detailedMessage = "["+direction.name()+"] Malformed ACK while establishing Control Connection";
					logFatalError(taskError);

					return;
				} 
				// The ACK supplies the session id and the port the data threads send to or receive
				// from, so it must be processed before startDataTransfer's threads run.
				MessageAckRequestUplinkStreamTest requestUplinkStreamTestAckMessage = new MessageAckRequestUplinkStreamTest(response);
				streamingSessionId = requestUplinkStreamTestAckMessage.getSessionID();
				streamingPort = requestUplinkStreamTestAckMessage.getUplinkDestinationPort();
				
				break;
				
			case MessageType.typeAckRequestDownlinkStreamTest: //downlink stream request ACK
				if (responseLength != MessageAckRequestDownlinkStreamTest.getSize()) {
					
					TaskError taskError = new TaskError();
					taskError.errorLocation = TaskError.Location.PRETEST_CONTROL_CONNECTION;
					taskError.errorReason = TaskError.Reason.REQUEST_ACK_MALFORMED;
					taskError.detailedMessage = "["+direction.name()+"] Malformed ACK while establishing Control Connection";
					logFatalError(taskError);
					
					return;
				} 
				MessageAckRequestDownlinkStreamTest requestDownlinkStreamTestAckMessage = new MessageAckRequestDownlinkStreamTest(response);
				streamingSessionId = requestDownlinkStreamTestAckMessage.getSessionID();
				streamingPort = requestDownlinkStreamTestAckMessage.getDownlinkDestinationPort();
				
				break;
			}
		}


		// Only a server-initiated close releases the socket here, and nothing happens if the
		// socket was never opened.
		if (serverInitiatedClose && udpConnection != null) {



			if (direction == Direction.DOWNLOAD) {

				//drain remaining packets until the receive times out
				int collected = 0;
				try {
					byte[] packetBuf = new byte[maxSegmentSize];

					DatagramPacket udpDatagramTemplate = new DatagramPacket(packetBuf, packetBuf.length, connectionParameters.mediaServerInetAddress, streamingPort);

					// With a 1 s timeout the endless loop exits only by exception, normally the
					// timeout once the server stops sending; the count of discarded datagrams is
					// logged.
					udpConnection.setSoTimeout(1000);
					while(true){
						udpDatagramTemplate.setLength(maxSegmentSize);
						udpConnection.receive(udpDatagramTemplate);
						collected++;
					}

				} catch (Throwable t) {
					Log.i("SimUDP",  "Collected="+collected);
				}



			}
			// Failures while disconnecting or closing are ignored.
			try {
				udpConnection.disconnect();
				udpConnection.close();
			} catch (Throwable t) {
				
			}
		}

	}

	/**
	 * The mean passes through a float, and an infinite or NaN value is reported as 0.
	 */
	@Override
	public double getThroughput() {
		double throughput = (float)uss.getMeanThroughput();
		if (Double.isInfinite(throughput) || Double.isNaN(throughput)) throughput = 0;
		return throughput;
	}

	/**
	 * Collects the summary as strings keyed by SummaryDataElement names. Without uss only elapsed
	 * time is derived, from the task start clock, and the counters stay 0. PacketsLost is expected
	 * minus received and never negative: 300 expected and 280 received give 20, while 310 received
	 * gives 0.
	 */
	@Override
	public Hashtable<String, String> getResultsHashtable() {
		Hashtable<String, String> ht = new Hashtable<String, String>();

		float elapsedTime=0;

		double throughput=0;
		double idealThroughput=0;
		float ratio=0;
		long totalBytes=0;
		long packetsTimedout=0;
		long packetsReceived=0;
		long packetsLost=0;
		long packetsOutofOrder=0;
		double jitter=0;

		if (uss != null) {
			elapsedTime = (float)uss.getElapsedTime();
			packetsTimedout = uss.getPacketsTimedout();
			packetsReceived = uss.getPacketsReceived();
			if (packetsReceived < expectedPacketsTransferred) {
				packetsLost = expectedPacketsTransferred - packetsReceived;
			}
			packetsOutofOrder = uss.getPacketsOutofOrder();
			totalBytes = uss.getTotalBytes();
			throughput = (float)uss.getMeanThroughput();
			if (Double.isInfinite(throughput) || Double.isNaN(throughput)) throughput=0;
			idealThroughput = (float)uss.getIdealThroughput();
			jitter = (float)uss.getJitter();
			// Percentage of ideal: 800 measured against 1000 ideal gives 80.
			ratio=(float)(100*throughput/idealThroughput);
		} else {
			elapsedTime = getElapsedMillis()/1000f;
		}
		ht.put(Task.SummaryDataElement.ElapsedTime.name(), StringUtils.formatFloat(elapsedTime));
		ht.put(Task.SummaryDataElement.PacketsExpected.name(), ""+expectedPacketsTransferred);
		ht.put(Task.SummaryDataElement.PacketsTimedOut.name(), ""+packetsTimedout);
		ht.put(Task.SummaryDataElement.PacketsReceived.name(), ""+packetsReceived);
		ht.put(Task.SummaryDataElement.PacketsLost.name(), ""+packetsLost);
		ht.put(Task.SummaryDataElement.PacketsOutOfOrder.name(), ""+packetsOutofOrder);
		ht.put(Task.SummaryDataElement.IdealThroughput.name(), StringUtils.formatDouble(idealThroughput));
		ht.put(Task.SummaryDataElement.PercentIdealThroughput.name(), StringUtils.formatFloat(ratio));
		
		ht.put(Task.SummaryDataElement.Jitter.name(), StringUtils.formatDouble(jitter));
		
		ht.put(Task.SummaryDataElement.TransferredBytes.name(), ""+totalBytes);
		ht.put(Task.SummaryDataElement.MeanThroughput.name(), StringUtils.formatDouble(throughput));
		ht.put(Task.SummaryDataElement.MediaServerDNS.name(), connectionParameters.mediaServerDns);
		// An unresolved server address is reported as 0.0.0.0.
		ht.put(Task.SummaryDataElement.MediaServerIPAddress.name(), (connectionParameters.mediaServerIpAddress==null)? "0.0.0.0":connectionParameters.mediaServerIpAddress);
		return ht;
	}

	/**
	 * Writes the same figures as getResultsHashtable into a StreamResult element, adding
	 * Direction, Protocol and StreamID but not the server names; a failure building the document
	 * is printed and null is returned.
	 */
	@Override
	public Document getResultsDocument() {
		float elapsedTime=0;

		double throughput=0;
		double idealThroughput=0;
		float ratio=0;
		long totalBytes=0;
		long packetsTimedout=0;
		long packetsReceived=0;
		long packetsLost=0;
		long packetsOutofOrder=0;
		double jitter=0;

		if (uss != null) {
			elapsedTime = (float)uss.getElapsedTime();
			packetsTimedout = uss.getPacketsTimedout();
			packetsReceived = uss.getPacketsReceived();
			if (packetsReceived < expectedPacketsTransferred) {
				packetsLost = expectedPacketsTransferred - packetsReceived;
			}
			packetsOutofOrder = uss.getPacketsOutofOrder();
			totalBytes = uss.getTotalBytes();
			throughput = (float)uss.getMeanThroughput();
			if (Double.isInfinite(throughput) || Double.isNaN(throughput)) throughput=0;
			idealThroughput = (float)uss.getIdealThroughput();
			jitter = (float)uss.getJitter();
			ratio=(float)(100*throughput/idealThroughput);
		} else {
			elapsedTime = getElapsedMillis()/1000f;
		}

		try {
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element resElement = document.createElement("StreamResult");
			document.appendChild(resElement);

			DocumentUtils.addElement(document, resElement, "Direction", direction.name());
			DocumentUtils.addElement(document, resElement, "Protocol", "UDP");
			DocumentUtils.addElement(document, resElement, Task.SummaryDataElement.ElapsedTime.name(), StringUtils.formatFloat(elapsedTime));
			DocumentUtils.addElement(document, resElement, Task.SummaryDataElement.PacketsExpected.name(), ""+expectedPacketsTransferred);
			DocumentUtils.addElement(document, resElement, Task.SummaryDataElement.PacketsReceived.name(), ""+packetsReceived);
			DocumentUtils.addElement(document, resElement, Task.SummaryDataElement.PacketsTimedOut.name(), ""+packetsTimedout);
			DocumentUtils.addElement(document, resElement, Task.SummaryDataElement.PacketsLost.name(), ""+packetsLost);
			DocumentUtils.addElement(document, resElement, Task.SummaryDataElement.PacketsOutOfOrder.name(), ""+packetsOutofOrder);
			DocumentUtils.addElement(document, resElement, Task.SummaryDataElement.TransferredBytes.name(), ""+totalBytes);
			DocumentUtils.addElement(document, resElement, Task.SummaryDataElement.MeanThroughput.name(), StringUtils.formatDouble(throughput));
			DocumentUtils.addElement(document, resElement, Task.SummaryDataElement.IdealThroughput.name(), StringUtils.formatDouble(idealThroughput));
			DocumentUtils.addElement(document, resElement, Task.SummaryDataElement.PercentIdealThroughput.name(), StringUtils.formatFloat(ratio));
			DocumentUtils.addElement(document, resElement, Task.SummaryDataElement.Jitter.name(), StringUtils.formatDouble(jitter));
			DocumentUtils.addElement(document, resElement, Task.SummaryDataElement.StreamID.name(), streamId);
			
			return document;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Elapsed time since data transfer began over the expected duration: 10 s into a 20 s stream
	 * gives 50. The result is clamped to 0..100, and once canceled the stored value is returned
	 * unchanged.
	 */
	@Override
	public int getProgress() {
		if (!canceled) {

			if (dataTransferStartTime==0) return 0;

			progress = (int)((SystemClock.elapsedRealtime()-dataTransferStartTime)*100/expectedStreamDuration);
		}
		progress=Math.min(Math.max(0, progress), 100);
		return progress;
	}

	/**
	 * Records the error in the base class, then notifies the listener if one is set; the data
	 * threads report every failure through this method.
	 */
	@Override
	public void logFatalError(TaskError taskError) {
		super.logFatalError(taskError);
		if (listener != null) listener.onFatalError(this, taskError);
	}
	
	/**
	 * Wall-clock milliseconds since the task started; used for packet timestamps and for elapsed
	 * time when uss is missing.
	 */
	private long getElapsedMillis(){
		return System.currentTimeMillis()-getTaskStartTimeMs();
	}
	
}
