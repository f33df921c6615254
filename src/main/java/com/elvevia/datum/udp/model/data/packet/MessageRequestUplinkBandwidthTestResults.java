package com.elvevia.datum.udp.model.data.packet;

import com.elvevia.datum.udp.model.LittleEndianDataOutputStream;

import java.io.IOException;

/**
 * Message Request Bandwidth Test Uplink Results
 * 
 * Sending this packet requests the server bandwidth data, for the defined uplink
 * test.
 */
public class MessageRequestUplinkBandwidthTestResults implements Packet
{
	private MessageHeader	m_header;
	private int				m_sessionID;
	
	/**
	 * 
	 * @param sessionID
	 *            Id of this test for identification
	 */
	public MessageRequestUplinkBandwidthTestResults(int sessionID)
	{
		// The header length is computed from the static size, so it does not depend on the session
		// ID value.
		m_header = new MessageHeader(MessageType.typeRequestUplinkBandwidthTestResults,
				getSize());
		
		m_sessionID = sessionID;
	}
	
	@Override
	public byte[] getBytes()
	{
		try
		{
			LittleEndianDataOutputStream output = new LittleEndianDataOutputStream();
			
			output.write(m_header.getBytes());
			// The session ID is the only payload, a little-endian int.
			output.writeInt(m_sessionID);
			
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
	
		// The total length is the header plus 4 bytes.
		return 	MessageHeader.getSize()		+
				4 							;// int msr_session	
		
	}
	
}
