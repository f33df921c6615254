/*
 * Encodes and decodes the little-endian request that stops a downlink stream test: a message
 * header followed by the 4-byte session id. getBytes writes and readFromBytes reads these two
 * parts in the same order.
 */
package com.elvevia.datum.udp.model.data.packet;

import com.elvevia.datum.udp.model.LittleEndianDataInputStream;
import com.elvevia.datum.udp.model.LittleEndianDataOutputStream;

import java.io.IOException;

public class MessageRequestDownlinkStreamTestStop implements Packet
{
	// Attributes
	MessageHeader m_header;
	int m_sessionID;

	public MessageRequestDownlinkStreamTestStop(int sessionID)
	{
		m_header = new MessageHeader(MessageType.typeRequestDownlinkStreamTestStop,
				getSize());
		
		// Attributes
		m_sessionID = sessionID;
	}
	
	@Override
	public byte[] getBytes()
	{
		try
		{
			LittleEndianDataOutputStream output = new LittleEndianDataOutputStream();
			
			output.write(m_header.getBytes());
			output.writeInt(m_sessionID);
			
			output.flush();
			output.close();
			
			return output.toByteArray();
		} catch (IOException ioe)
		{
			ioe.printStackTrace();
			// On a write failure the stack trace is printed and null returned, so callers must
			// check for null.
			return null;
		}
	}

	@Override
	public void readFromBytes(byte[] data) throws IOException
	{
		LittleEndianDataInputStream input = new LittleEndianDataInputStream(data);
		
		m_header = new MessageHeader(input);
		m_sessionID = input.readInt();
		
		// Cleanup
		input.close();
	}

	public static int getSize()
	{

		// Header length plus 4 bytes for the session id; the constructor stores this total in the
		// header.
		return MessageHeader.getSize()
				+ 4; //int session ID
	}

}
