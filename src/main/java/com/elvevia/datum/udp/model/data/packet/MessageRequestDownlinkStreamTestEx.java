/*
 * Encodes and decodes the little-endian request for a downlink stream test whose packet size is a
 * 4-byte int: a message header, session id, packet size, 2-byte inter-packet interval, packet
 * count, 2-byte maximum segment size and a fixed 50-byte client identifier. Both constructors
 * stamp the header with this type and the length from getSize before packing the identifier.
 * getBytes and readFromBytes handle the fields in one shared order, which both must keep.
 */
package com.elvevia.datum.udp.model.data.packet;

import com.elvevia.datum.udp.model.LittleEndianDataInputStream;
import com.elvevia.datum.udp.model.LittleEndianDataOutputStream;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class MessageRequestDownlinkStreamTestEx implements Packet
{
	// Attributes
	MessageHeader m_header;
	int m_sessionID;
	int m_packetSize;
	short m_interPacketInterval;
	int m_numPackets;
	short m_maxSegmentSize;
	/**
	 * Fixed 50-byte field, zero-filled beyond the identifier's bytes; "abc" is sent as 3 bytes
	 * then 47 zeros.
	 */
	byte[] m_clientIdentifier = new byte[50];

	public MessageRequestDownlinkStreamTestEx(int sessionID,
			int packetSize,
			short interPacketInterval,
			int numPackets,
			String clientIdentifier)
	{
		m_header = new MessageHeader(MessageType.typeRequestDownlinkStreamTestEx,
				getSize());

		// Attributes
		m_sessionID = sessionID;
		m_packetSize = packetSize;
		m_interPacketInterval = interPacketInterval;
		m_numPackets = numPackets;
		// The five-argument constructor uses 1400 as the maximum segment size.
		m_maxSegmentSize = 1400;
		byte[] tmpData;
		try
		{
			// clientIdentifier must not be null; getBytes on null throws NullPointerException.
			tmpData = clientIdentifier.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e)
		{
			// Should UTF-8 be unavailable, zero bytes are copied and the identifier field stays
			// all zeros.
			tmpData = new byte[50];
		}
		// Copies the smaller of the encoded length and 50: a 70-byte identifier is cut to 50
		// bytes, a 5-byte one fills the first 5 and leaves 45 zeros.
		System.arraycopy(tmpData, 0, m_clientIdentifier, 0,
				tmpData.length > m_clientIdentifier.length ? m_clientIdentifier.length
						: tmpData.length);
	}

	public MessageRequestDownlinkStreamTestEx(int sessionID,
			int packetSize,
			short interPacketInterval,
			int numPackets,
			short maxSegmentSize,
			String clientIdentifier)
	{
		m_header = new MessageHeader(MessageType.typeRequestDownlinkStreamTestEx,
				getSize());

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

	public int getPacketSize()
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
			// Packet size goes out as a 4-byte int, which makes this payload 2 bytes longer than
			// one with a 2-byte size.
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
			ioe.printStackTrace();
			return null;
		}
	}

	@Override
	public void readFromBytes(byte[] data) throws IOException
	{
		LittleEndianDataInputStream input = new LittleEndianDataInputStream(
				data);

		// Consuming the header first leaves the stream at the session id; later reads must follow
		// the write order in getBytes.
		m_header = new MessageHeader(input);
		m_sessionID = input.readInt();
		m_packetSize = input.readInt();
		m_interPacketInterval = input.readShort();
		m_numPackets = input.readInt();
		m_maxSegmentSize = input.readShort();
		m_clientIdentifier = input.readByteArray(50);

		// Cleanup
		input.close();
	}

	public static int getSize()
	{

		// Payload after the header is 4+4+2+4+2+50 = 66 bytes.
		return MessageHeader.getSize() + 4 + 4 + 2 + 4 + 2 + 50; // string
																	// reference

	}

}
