/*
 * Parse-only form of the uplink bandwidth-test acknowledgement. readFromBytes takes an 8-byte
 * header, a session id and 32 port slots, 140 bytes in all. getBytes returns null, so this message
 * has no outgoing form.
 */
package com.elvevia.datum.udp.model.data.packet;

import com.elvevia.datum.udp.model.LittleEndianDataInputStream;

import java.io.IOException;

public class MessageAckRequestUplinkBandwidthTest implements Packet {
	private MessageHeader m_header;
	
	private int m_sessionID;
	private int[] m_uplinkDestinationPort;
	
	public MessageAckRequestUplinkBandwidthTest(byte[] data) throws IOException
	{
		readFromBytes(data);
	}
	

	public int getSessionID()
	{
		return m_sessionID;
	}


	public int[] getUplinkDestinationPort() {
		return m_uplinkDestinationPort;
	}
	

	public static int getSize()
	{
		return MessageHeader.getSize() + 4 + 32 *4;
	}


	@Override
	public void readFromBytes(byte[] bytes) throws IOException 
	{
		LittleEndianDataInputStream in = new LittleEndianDataInputStream(bytes);
		m_header = new MessageHeader(in);
		m_sessionID = in.readInt();
		// The slot count is fixed at 32 whatever the header's length field says.
		m_uplinkDestinationPort = new int[32];
		for(int i = 0; i<m_uplinkDestinationPort.length; i++)
		{
			m_uplinkDestinationPort[i] = in.readUnsignedInt();
		}
		
		in.close();
	}


	public int getType() 
	{
		return m_header.getMessageType();
	}


	@Override
	public byte[] getBytes() 
	{
		return null;
	}
}
