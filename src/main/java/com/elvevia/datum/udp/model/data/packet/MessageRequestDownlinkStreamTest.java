/*
 * Encodes and decodes the little-endian request for a downlink stream test: a message header,
 * session id, 2-byte packet size, 2-byte inter-packet interval, packet count, 2-byte maximum
 * segment size and a fixed 50-byte client identifier. Both constructors stamp the header with this
 * type and the length from getSize, then pack the identifier into its 50-byte field. getBytes and
 * readFromBytes walk the fields in the same order, so a change to one order needs the same change
 * in the other.
 */
package com.elvevia.datum.udp.model.data.packet;

import com.elvevia.datum.udp.model.LittleEndianDataInputStream;
import com.elvevia.datum.udp.model.LittleEndianDataOutputStream;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class MessageRequestDownlinkStreamTest implements Packet
{
	// Attributes
	MessageHeader m_header;
	int m_sessionID;
	short m_packetSize;
	short m_interPacketInterval;
	int m_numPackets;
	short m_maxSegmentSize;
	/**
	 * Fixed 50-byte field; bytes the identifier does not overwrite stay zero, so "abc" goes out as
	 * 3 bytes followed by 47 zeros.
	 */
	byte[] m_clientIdentifier = new byte[50];

	public MessageRequestDownlinkStreamTest(int sessionID,
			short packetSize,
			short interPacketInterval,
			int numPackets,
			String clientIdentifier)
	{
		m_header = new MessageHeader(MessageType.typeRequestDownlinkStreamTest,
				getSize());

		// Attributes
		m_sessionID = sessionID;
		m_packetSize = packetSize;
		m_interPacketInterval = interPacketInterval;
		m_numPackets = numPackets;
		// Without an explicit value the maximum segment size defaults to 1400.
		m_maxSegmentSize = 1400;
		byte[] tmpData;
		try
		{
			// clientIdentifier must not be null; calling getBytes on null throws
			// NullPointerException here.
			tmpData = clientIdentifier.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e)
		{
			// If UTF-8 were unavailable, 50 zero bytes are copied and the identifier field stays
			// all zeros.
			tmpData = new byte[50];
		}
		// Copies at most 50 bytes: a 60-byte UTF-8 identifier keeps its first 50, a 10-byte one
		// fills the first 10 and leaves 40 zeros.
		System.arraycopy(tmpData, 0, m_clientIdentifier, 0,
				tmpData.length > m_clientIdentifier.length ? m_clientIdentifier.length
						: tmpData.length);
	}

	public MessageRequestDownlinkStreamTest(int sessionID,
			short packetSize,
			short interPacketInterval,
			int numPackets,
			short maxSegmentSize,
			String clientIdentifier)
	{
		m_header = new MessageHeader(MessageType.typeRequestDownlinkStreamTest, getSize());

		// Attributes
		m_sessionID = sessionID;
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
		System.arraycopy(tmpData, 0, m_clientIdentifier, 0,
				tmpData.length > m_clientIdentifier.length ? m_clientIdentifier.length
						: tmpData.length);
	}

	public int getInterPacketInterval()
	{
		return m_interPacketInterval;
	}

	public int getNumPackets()
	{
		return m_numPackets;
	}

	public short getPacketSize()
	{
		return m_packetSize;
	}
	
	public int getMaxSegmentSize()
	{
		return m_maxSegmentSize;
	}
	
	@Override
	public byte[] getBytes()
	{
		try
		{
			LittleEndianDataOutputStream output = new LittleEndianDataOutputStream();
			
			output.write(m_header.getBytes());
			output.writeInt(m_sessionID);
			output.writeShort(m_packetSize);
			output.writeShort(m_interPacketInterval);
			output.writeInt(m_numPackets);
			output.writeShort(m_maxSegmentSize);
			output.write(m_clientIdentifier);

			output.flush();
			output.close();

			return output.toByteArray();
		} catch (IOException ioe)
		{
			ioe.printStackTrace();
			return null;
		}
	}

	@Override
	public void readFromBytes(byte[] data) throws IOException
	{
		LittleEndianDataInputStream input = new LittleEndianDataInputStream(
				data);

		// The header is read first so the stream sits at the session id; each later read must
		// match the write order in getBytes.
		m_header = new MessageHeader(input);
		m_sessionID = input.readInt();
		// readShort is signed, so a wire value above 32767 comes back negative.
		m_packetSize = input.readShort();
		m_interPacketInterval = input.readShort();
		m_numPackets = input.readInt();
		m_maxSegmentSize = input.readShort();
		m_clientIdentifier = input.readByteArray(50);

		// Cleanup
		input.close();
	}

	public static int getSize()
	{

		// Payload after the header is 4+2+2+4+2+50 = 64 bytes.
		return MessageHeader.getSize() + 4 + 2 + 2 + 4 + 2 + 50; // string
																	// reference

	}

}
