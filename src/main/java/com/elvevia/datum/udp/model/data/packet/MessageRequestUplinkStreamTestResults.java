/*
 * Builds the request that asks the peer for uplink stream test results. It holds a message header
 * and a 4-byte session ID, which getBytes writes little-endian and readFromBytes reads back in the
 * same order.
 */
package com.elvevia.datum.udp.model.data.packet;

import com.elvevia.datum.udp.model.LittleEndianDataInputStream;
import com.elvevia.datum.udp.model.LittleEndianDataOutputStream;

import java.io.IOException;

public class MessageRequestUplinkStreamTestResults implements Packet
{
	MessageHeader m_header;
	int m_sessionID;
	
	public MessageRequestUplinkStreamTestResults(int msgType, int sessionID)
	{
		// getSize is static, so the header can be given the full packet size before any field is
		// set.
		m_header = new MessageHeader(msgType,getSize());
		m_sessionID = sessionID;
	}
	@Override
	public byte[] getBytes() {
		try
		{
			LittleEndianDataOutputStream dos = new LittleEndianDataOutputStream();
			
			dos.write(m_header.getBytes());
			dos.writeInt(m_sessionID);
			
			dos.flush();
			dos.close();
			
			return dos.toByteArray();
		}
		catch( IOException e)
		{
			e.printStackTrace();
			// Callers of getBytes must handle null, which comes back when writing fails.
			return null;
		}
	}
	
	public static int getSize()
	{
		return MessageHeader.getSize()+4;
	}
	
	public void readFromBytes(byte[] buffer) throws IOException
	{
		LittleEndianDataInputStream dis = new LittleEndianDataInputStream(buffer);
		m_header = new MessageHeader(dis);
		m_sessionID = dis.readInt();
		dis.close();
	}
}
