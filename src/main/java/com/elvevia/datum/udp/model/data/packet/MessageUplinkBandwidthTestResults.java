/*
 * Parses an uplink bandwidth test results message, laid out as in the struct comment. The
 * constructor reads a header, then the session totals, then exactly MAX_UDP_STREAM_COUNT
 * per-stream records, all little-endian and in declaration order. Getters then expose the parsed
 * values without changing them.
 */
package com.elvevia.datum.udp.model.data.packet;

import com.elvevia.datum.udp.model.LittleEndianDataInputStream;
import com.elvevia.datum.udp.model.data.TestResult;

import java.io.IOException;

/**
 * struct uplinkBandwidthTestResultsTag
{
	uint32	sessionID;
	double	elapsedTime;
	uint64	numberOfPackets;
	uint64	packetsReceived;
	uint64	packetsTimeout;
	uint64	packetsLost;
	uint64	packetsOutOfOrder;
	uint64	totalBytes;
	double	meanThroughput;
	double	idealThroughput;
	double	percentIdeal;
	double	jitter;
	double	score;
	double	minScore;
	double	maxScore;
	streamResultsType	streamResults[MAX_UDP_STREAM_COUNT];
} uplinkBandwidthTestResultsType;
 *
 */
public class MessageUplinkBandwidthTestResults implements Packet
{
	private MessageHeader m_header;
	
	private int			m_sessionID;
	private double 		m_elapsedTime;
	private long 		m_numberOfPackets;
	private long 		m_packetsReceived;
	private long 		m_packetsTimeout;
	private long 		m_packetsLost;
	private long 		m_packetsOutOfOrder;
	private long 		m_totalBytes;
	private double 		m_meanThroughput;
	private double 		m_idealThroughput;
	private double 		m_percentIdeal;
	private double 		m_jitter;
	private double 		m_score;
	private double 		m_minScore;
	private double 		m_maxScore;
	
	private TestResult[] streamResults;
	
	/**
	 * Parsing happens during construction, so a short or malformed buffer surfaces here as an
	 * IOException.
	 */
	public MessageUplinkBandwidthTestResults(byte[] buffer) throws IOException
	{
		readFromBytes(buffer);
	}
	
	public static int getSize()
	{
		// 4 is the session ID, 48 is the six uint64 counters (6×8), and 64 is the eight doubles
		// (elapsedTime plus the seven after totalBytes, 8×8). The fixed stream array follows.
		return MessageHeader.getSize()+4+48+64+TestResult.getSize()*Packet.MAX_UDP_STREAM_COUNT;
	}

	@Override
	public void readFromBytes(byte[] buffer) throws IOException 
	{
		// The read order must match the struct exactly, because the fields carry no tags and one
		// misplaced read shifts every later value.
		LittleEndianDataInputStream dis = new LittleEndianDataInputStream(buffer);
		m_header = new MessageHeader(dis);
		m_sessionID = dis.readInt();
		m_elapsedTime = dis.readDouble();
		m_numberOfPackets = dis.readLong();
		m_packetsReceived = dis.readLong();
		m_packetsTimeout = dis.readLong();
		m_packetsLost = dis.readLong();
		m_packetsOutOfOrder = dis.readLong();
		m_totalBytes = dis.readLong();
		m_meanThroughput = dis.readDouble();
		m_idealThroughput = dis.readDouble();
		m_percentIdeal = dis.readDouble();
		m_jitter = dis.readDouble();
		m_score = dis.readDouble();
		m_minScore = dis.readDouble();
		m_maxScore = dis.readDouble();
		
		// All 32 slots are always filled from the buffer, so unused streams still consume bytes
		// and appear in the array with whatever values the sender wrote.
		streamResults = new TestResult[Packet.MAX_UDP_STREAM_COUNT];
		for(int i=0;i< streamResults.length;i++)
		{
			streamResults[i] = new TestResult();
			// Each record reads an int, a double, six longs and four doubles: 4+8+48+32 = 92
			// bytes.
			streamResults[i].setStreamNumber(dis.readInt());
			streamResults[i].setElapsedTime(dis.readDouble());
			streamResults[i].setNumberOfPackets(dis.readLong());
			streamResults[i].setPacketsReceived(dis.readLong());
			streamResults[i].setPacketsTimedOut(dis.readLong());
			streamResults[i].setPacketsLost(dis.readLong());
			streamResults[i].setPacketsOutOfOrder(dis.readLong());
			streamResults[i].setTotalBytes(dis.readLong());
			streamResults[i].setMeasuredThroughput(dis.readDouble());
			streamResults[i].setIdealThroughput(dis.readDouble());
			streamResults[i].setPercentIdeal(dis.readDouble());
			streamResults[i].setJitter(dis.readDouble());
		}
		
		dis.close();
	}

	@Override
	public byte[] getBytes() {
		return null;
	}
	
	public int getSessionID() {
		return m_sessionID;
	}

	public double getElapsedTime() {
		return m_elapsedTime;
	}

	public long getNumberOfPackets() {
		return m_numberOfPackets;
	}

	public long getPacketsReceived() {
		return m_packetsReceived;
	}

	public long getPacketsTimeout() {
		return m_packetsTimeout;
	}

	public long getPacketsLost() {
		return m_packetsLost;
	}

	public long getPacketsOutOfOrder() {
		return m_packetsOutOfOrder;
	}

	public long getTotalBytes() {
		return m_totalBytes;
	}

	public double getMeanThroughput() {
		return m_meanThroughput;
	}

	public double getIdealThroughput() {
		return m_idealThroughput;
	}

	public double getPercentIdeal() {
		return m_percentIdeal;
	}

	public double getJitter() {
		return m_jitter;
	}

	public double getScore() {
		return m_score;
	}

	public double getMinScore() {
		return m_minScore;
	}

	public double getMaxScore() {
		return m_maxScore;
	}

	/**
	 * Returns the internal array itself, so any change a caller makes is visible to every other
	 * holder.
	 */
	public TestResult[] getStreamResults() {
		return streamResults;
	}

	public int getType()
	{
		// getType needs the header, which is set only once readFromBytes has run.
		return m_header.getMessageType();
	}
}
