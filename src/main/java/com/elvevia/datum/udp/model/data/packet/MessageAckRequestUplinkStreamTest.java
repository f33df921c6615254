/*
 * Uplink stream-test acknowledgement with a 16-byte wire form: a header, a session id and an
 * uplink destination port. Gson maps the JSON keys sessionId and uplinkDestinationPort onto the
 * fields. The constructors either prepare the header for getBytes or parse received bytes through
 * readFromBytes.
 */
package com.elvevia.datum.udp.model.data.packet;

import com.google.gson.annotations.SerializedName;
import com.elvevia.datum.udp.model.LittleEndianDataInputStream;
import com.elvevia.datum.udp.model.LittleEndianDataOutputStream;

import java.io.IOException;

public class MessageAckRequestUplinkStreamTest extends MessageAck implements Packet {
	MessageHeader m_header;

	@SerializedName("sessionId")
	int m_sessionID;
	@SerializedName("uplinkDestinationPort")
	int m_uplinkDestinationPort;

	/**
	 * Sets only the header; session id and port stay zero until filled, for example by Gson, which
	 * uses a no-arg constructor when one exists.
	 */
	public MessageAckRequestUplinkStreamTest() {
		m_header = new MessageHeader(MessageType.typeAckRequestUplinkStreamTest, getSize());
	}
	
	public MessageAckRequestUplinkStreamTest(byte[] data) throws IOException
	{
		readFromBytes(data);
	}
	
	public MessageAckRequestUplinkStreamTest(int sessionID, int uplinkDestinationPort)
	{
		// The header length is the fixed 16 bytes from getSize.
		m_header = new MessageHeader(MessageType.typeAckRequestUplinkStreamTest, this.getSize());
		m_sessionID = sessionID;
		m_uplinkDestinationPort = uplinkDestinationPort;
	}

	public int getSessionID()
	{
		return m_sessionID;
	}

	public int getUplinkDestinationPort()
	{
		return m_uplinkDestinationPort;
	}
	
	public byte[] getBytes()
	{
		try
		{
			LittleEndianDataOutputStream out = new LittleEndianDataOutputStream();
			out.write(m_header.getBytes());
			out.writeInt(m_sessionID);
			out.writeInt(m_uplinkDestinationPort);
			out.flush();
			out.close();
			return out.toByteArray();
		}
		catch(IOException ex)
		{
			ex.printStackTrace();
			// An IOException yields null, so callers must check the result.
			return null;
		}
	}

	public static int getSize()
	{
		return MessageHeader.getSize() + 4 + 4;
	}
	
	public void readFromBytes(byte[] bytes) throws IOException
	{
		LittleEndianDataInputStream in = new LittleEndianDataInputStream(bytes);
		// The header takes the first 8 bytes; the session id and port follow in that order.
		m_header = new MessageHeader(in);
		m_sessionID = in.readInt();
		m_uplinkDestinationPort = in.readUnsignedInt();
		in.close();
	}

	public int getType() 
	{
		return m_header.getMessageType();
	}

}
