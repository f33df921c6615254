/*
 * Wire form of a downlink bandwidth-test acknowledgement: an 8-byte MessageHeader, a 4-byte
 * session id and 32 four-byte port slots, 140 bytes in all. It is either built from a session id
 * and one port for getBytes, or parsed from received bytes by readFromBytes, as
 * MessagePacketFactory does.
 */
package com.elvevia.datum.udp.model.data.packet;

import com.elvevia.datum.udp.model.LittleEndianDataInputStream;
import com.elvevia.datum.udp.model.LittleEndianDataOutputStream;

import java.io.IOException;

public class MessageAckRequestDownlinkBandwidthTest implements Packet{
	private MessageHeader m_header;
	
	private int m_sessionID;
	private int[] m_downlinkDestinationPort;

	public MessageAckRequestDownlinkBandwidthTest(int sessionID,
												  int downlinkDestinationPort)
	{
		// getSize is static, so it can run here before any field is set, and the header records
		// the fixed 140-byte length.
		m_header = new MessageHeader(MessageType.typeAckRequestDownlinkBandwidthTest,
									 this.getSize());
		m_sessionID = sessionID;
		// Only slot 0 gets a value. The other 31 slots stay zero but are still written by
		// getBytes.
		m_downlinkDestinationPort = new int[32];
		m_downlinkDestinationPort[0] = downlinkDestinationPort;
		
	}

	public MessageAckRequestDownlinkBandwidthTest(byte[] data) throws IOException
	{
		readFromBytes(data);
	}

	public int getSessionID()
	{
		return m_sessionID;
	}


	public int[] getDownlinkDestinationPort() {
		return m_downlinkDestinationPort;
	}

	public byte[] getBytes()
	{
		try
		{
			LittleEndianDataOutputStream out = new LittleEndianDataOutputStream();
			out.write(m_header.getBytes());
			out.writeInt(m_sessionID);
			for(int i = 0; i<m_downlinkDestinationPort.length; i++)
			{
				out.writeInt(m_downlinkDestinationPort[i]);
			}
			out.flush();
			out.close();
			return out.toByteArray();
		}
		catch(IOException ex)
		{
			ex.printStackTrace();
			// An IOException yields null, so callers must check the result before sending.
			return null;
		}
	}

	public static int getSize()
	{
		return MessageHeader.getSize() + 4 + 32 * 4;
	}

	
	public void readFromBytes(byte[] bytes) throws IOException
	{
		LittleEndianDataInputStream in = new LittleEndianDataInputStream(bytes);
		// The header consumes the first 8 bytes, so it must be read before the session id.
		m_header = new MessageHeader(in);
		m_sessionID = in.readInt();
		
		
		m_downlinkDestinationPort= new int[32];
		for(int i = 0; i<m_downlinkDestinationPort.length; i++)
		{
			m_downlinkDestinationPort[i] = in.readUnsignedInt();
		}

		in.close();
	}

	public int getType() 
	{
		return m_header.getMessageType();
	}

}
