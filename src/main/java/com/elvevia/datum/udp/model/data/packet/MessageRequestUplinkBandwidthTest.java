package com.elvevia.datum.udp.model.data.packet;

import com.elvevia.datum.udp.model.LittleEndianDataOutputStream;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * Message Request Bandwidth Test Uplink
 * 
 * Send this packet to start an uplink bandwidth test.
 */
public class MessageRequestUplinkBandwidthTest implements Packet
{
	private MessageHeader	m_header;
	private int				m_sessionID;
	private int				m_streamCount;
	private int				m_warmupPeriod;
	private int				m_packetSize;
	private short			m_interPacketInterval;
	private int				m_numPackets;
	private short			m_maxSegmentSize;
	private byte[]			m_clientIdentifier	= new byte[50];
	
	/**
	 * 
	 * @param sessionID
	 *            Id of this test for identification
	 * @param streamCount
	 *            Initial stream count (streams to start at in measurement
	 *            procedure)
	 * @param warmup
	 *            Warm-up period
	 * @param packetSize
	 *            Requested packet size in measurement data stream
	 * @param interPacketInterval
	 *            Inter-packet interval
	 * @param numPackets
	 *            Number of packets to send
	 * @param maxSegmentSize
	 *            The likely maximum segment size
	 * @param clientIdentifier
	 *            Identifier of the client, at most 50 bytes are sent
	 */
	public MessageRequestUplinkBandwidthTest(int sessionID,
			int streamCount,
			int warmup,
			int packetSize,
			short interPacketInterval,
			int numPackets,
			short maxSegmentSize,
			String clientIdentifier)
	{
		// This is the same 74-byte layout as the downlink bandwidth request, with header type 116.
		m_header = new MessageHeader(MessageType.typeRequestUplinkBandwidthTest,
				getSize());
		
		// Attributes
		m_sessionID = sessionID;
		m_streamCount = streamCount;
		m_warmupPeriod = warmup;
		m_packetSize = packetSize;
		m_interPacketInterval = interPacketInterval;
		m_numPackets = numPackets;
		m_maxSegmentSize = maxSegmentSize;
		byte[] tmpData;
		try
		{
			tmpData = clientIdentifier.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e)
		{
			tmpData = new byte[50];
		}
		// At most 50 bytes are copied and the rest stay zero, so the identifier field is always 50
		// bytes wide.
		System.arraycopy(tmpData, 0, m_clientIdentifier, 0,
				tmpData.length > m_clientIdentifier.length ? m_clientIdentifier.length
						: tmpData.length);
	}
	
	@Override
	public byte[] getBytes()
	{
		try
		{
			LittleEndianDataOutputStream output = new LittleEndianDataOutputStream();
			
			// The field order must match getSize() and the receiver: four ints, a short, an int, a
			// short, then 50 bytes.
			output.write(m_header.getBytes());
			output.writeInt(m_sessionID);
			output.writeInt(m_streamCount);
			output.writeInt(m_warmupPeriod);
			output.writeInt(m_packetSize);
			output.writeShort(m_interPacketInterval);
			output.writeInt(m_numPackets);
			output.writeShort(m_maxSegmentSize);
			output.write(m_clientIdentifier);
			
			output.flush();
			output.close();
			
			return output.toByteArray();
		} catch (IOException ioe)
		{
			// Callers get null instead of an exception when serialization fails.
			return null;
		}
	}
	
	@Override
	public void readFromBytes(byte[] data) throws IOException
	{
		
	}
	
	public static int getSize()
	{
	
		// The total length is the header plus 74 payload bytes: 4+4+4+4+2+4+2+50.
		return 	MessageHeader.getSize()		+
				4 							+// int msr_session	
				4 							+// int stream_count	
				4							+// int warmup_period
				4							+// int packet_size	
				2							+// short ipi		
				4							+// int num_packets	
				2							+// short mss	
				50;									// string reference 	
		
	}
	
}
