/*
 * Downlink stream-test acknowledgement with a fixed 16-byte wire form: an 8-byte header, a session
 * id and a port. Gson's @SerializedName maps the JSON keys sessionId and downlinkOriginPort onto
 * the fields. The constructors either prepare the header so getBytes can send, or parse received
 * bytes through readFromBytes.
 */
package com.elvevia.datum.udp.model.data.packet;

import com.google.gson.annotations.SerializedName;
import com.elvevia.datum.udp.model.LittleEndianDataInputStream;
import com.elvevia.datum.udp.model.LittleEndianDataOutputStream;

import java.io.IOException;

public class MessageAckRequestDownlinkStreamTest extends MessageAck implements Packet{
	MessageHeader m_header;
	
	@SerializedName("sessionId")
	int m_sessionID;
	@SerializedName("downlinkOriginPort")
	int m_downlinkDestinationPort;

	/**
	 * Sets only the header; session id and port stay zero until filled, for example by Gson, which
	 * uses a no-arg constructor when one exists.
	 */
	public MessageAckRequestDownlinkStreamTest()
	{
		m_header = new MessageHeader(MessageType.typeAckRequestDownlinkStreamTest,
				this.getSize());
	}
	
	public MessageAckRequestDownlinkStreamTest(byte[] data) throws IOException
	{
		readFromBytes(data);
	}
	
	public MessageAckRequestDownlinkStreamTest(int sessionID,
			int downlinkDestinationPort)
	{

		m_header = new MessageHeader(MessageType.typeAckRequestDownlinkStreamTest,
				this.getSize());
		m_sessionID = sessionID;
		m_downlinkDestinationPort = downlinkDestinationPort;
	}

	public int getSessionID()
	{
		return m_sessionID;
	}

	public int getDownlinkDestinationPort()
	{
		return m_downlinkDestinationPort;
	}
	
	/**
	 * Produces multi-line text: the header block, then the session id and the port, each on its
	 * own line.
	 */
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append(m_header.toString());
		sb.append("\n");
		sb.append(m_sessionID);
		sb.append("\n");
		sb.append(m_downlinkDestinationPort);
		return sb.toString();
	}

	public byte[] getBytes()
	{
		try
		{
			LittleEndianDataOutputStream out = new LittleEndianDataOutputStream();
			out.write(m_header.getBytes());
			out.writeInt(m_sessionID);
			out.writeInt(m_downlinkDestinationPort);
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

	/**
	 * 8-byte header plus two 4-byte ints gives 16.
	 */
	public static int getSize()
	{
		return MessageHeader.getSize() + 4 + 4;
	}

	
	public void readFromBytes(byte[] bytes) throws IOException
	{
		LittleEndianDataInputStream in = new LittleEndianDataInputStream(bytes);
		// The header must be read first, because it takes the leading 8 bytes.
		m_header = new MessageHeader(in);
		m_sessionID = in.readInt();
		m_downlinkDestinationPort= in.readUnsignedInt();


		in.close();
	}

	public int getType() 
	{
		return m_header.getMessageType();
	}


}
