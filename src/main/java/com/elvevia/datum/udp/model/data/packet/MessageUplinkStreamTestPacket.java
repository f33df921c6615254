/*
 * Builds the uplink stream test packets the client sends. The fixed fields are a header, session
 * ID, sequence number, payload length, inner sequence bytes and a relative time, optionally
 * followed by an 8-byte timestamp. One instance is reused across a stream: advance2Next moves it
 * to the next sequence number. The serializeTo overloads then write the little-endian bytes from
 * serializePacket into a caller's array or ByteBuffer, cutting them short where the destination is
 * smaller.
 */
package com.elvevia.datum.udp.model.data.packet;

import com.elvevia.datum.udp.model.LittleEndianDataOutputStream;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Random;

public class MessageUplinkStreamTestPacket implements Packet
{
	int 			m_sessionID;
	int 			m_sequenceNumber;
	short 			m_payloadLength;
	byte 			m_innerSequence;
	byte 			m_innerSequenceTotal;
	int 			m_relativeSequenceMS;
	MessageHeader	m_header;

	public MessageUplinkStreamTestPacket(int sessionID, int sequenceNumber, short payloadLength, int relativeSequenceMS )
	{
		// The header size is fixed at getSize and does not include the optional timestamp or the
		// random payload padding.
		m_header = new MessageHeader(MessageType.typeUplinkStreamTestPacket,getSize());
		m_sessionID = sessionID;
		m_sequenceNumber = sequenceNumber;
		m_payloadLength = payloadLength;
		m_relativeSequenceMS = relativeSequenceMS;	
	}

	public MessageUplinkStreamTestPacket()
	{
	}

	public int advance2Next( short payloadLength, int relativeSequenceMS )
	{
		m_payloadLength = payloadLength;
		m_relativeSequenceMS = relativeSequenceMS;
		// The sequence number is incremented and then returned, so a packet built with
		// sequenceNumber 5 yields 6 on the first call.
		m_sequenceNumber++;
		return m_sequenceNumber;
	}

	@Override
	public byte[] getBytes()
	{
		// The payload length sets the whole datagram size. The random bytes fill what the
		// serialized fields do not cover, and if payloadLength is smaller than getSize, the header
		// is cut at payloadLength bytes.
		byte[] buffer = new byte[m_payloadLength];
		Random random = new Random();
		random.nextBytes(buffer);

		serializeTo(buffer);

		return buffer;	
	}

	public void serializeTo( byte[] dest )
	{
		serializeTo(dest, 0L);
	}

	public void serializeTo( byte[] dest, long timestamp )
	{
		try
		{				
			int totalSize = getSize();
			// A timestamp of 0 or below means none is written, and the size stays at getSize.
			if (timestamp > 0) {
				totalSize += 8;
			}

			// The copy stops at dest.length, so a short array receives only a prefix of the
			// packet.
			int lenToCopy = totalSize > dest.length ? dest.length : totalSize;

			byte[] packetData = serializePacket(timestamp);

			System.arraycopy(packetData, 0, dest, 0, lenToCopy);
		}
		catch(IOException e)
		{
			e.printStackTrace();			
		}
	}

	public void serializeTo( byte[] dest, int offset, long timestamp )
	{
		try
		{
			int totalSize = getSize();
			if (timestamp > 0) {
				totalSize += 8;
			}

			// If the packet does not fit after the offset, only the remaining space is copied:
			// with dest.length 40, offset 30 and a 24-byte packet, 10 bytes go in.
			int lenToCopy = totalSize + offset > dest.length ? dest.length - offset : totalSize;
			byte[] packetData = serializePacket(timestamp);

			System.arraycopy(packetData, 0, dest, offset, lenToCopy);
		}
		catch(IOException e)
		{
			e.printStackTrace();			
		}
	}

	public void serializeTo( ByteBuffer buffer, int offset, long timestamp )
	{
		try
		{
			int totalSize = getSize();
			if (timestamp > 0) {
				totalSize += 8;
			}

			// The clamp compares only against capacity, not capacity minus offset. put then
			// advances the buffer's position past the written bytes.
			int lenToCopy = totalSize > buffer.capacity() ? buffer.capacity() : totalSize;

			((Buffer) buffer).position(offset);
			buffer.put(serializePacket(timestamp), 0, lenToCopy);
		}
		catch(IOException e)
		{
			e.printStackTrace();			
		}
	}

	/**
	 * The field order here is the wire format and must match whatever the receiver reads. Each
	 * call creates a fresh stream, so the overloads do not share buffer state.
	 */
	private byte[] serializePacket( long timestamp ) throws IOException
	{
		LittleEndianDataOutputStream dos = new LittleEndianDataOutputStream();

		dos.write(m_header.getBytes());
		dos.writeInt(m_sessionID);
		dos.writeInt(m_sequenceNumber);
		dos.writeShort(m_payloadLength);
		dos.writeByte(m_innerSequence);
		dos.writeByte(m_innerSequenceTotal);		
		dos.writeInt(m_relativeSequenceMS);		

		if (timestamp > 0) {
			dos.writeLong(timestamp);
		}

		dos.flush();
		dos.close();

		return dos.toByteArray();
	}

	public static int getSize()
	{
		// After the header come 16 bytes: session ID 4, sequence 4, payload length 2, two
		// inner-sequence bytes and the relative time 4.
		return MessageHeader.getSize()+4+4+2+1+1+4;
	}

	@Override
	public void readFromBytes(byte[] buffer) throws IOException
	{
		throw new RuntimeException("Not implemented");
	}

	public  int getSequenceNumber() {
		return m_sequenceNumber;
	}

	public  int getSessionID() {
		return m_sessionID;
	}

	public int getPayloadLength() {
		return m_payloadLength;
	}

	public int getRelativeSequenceMs() {
		return m_relativeSequenceMS;
	}
}
