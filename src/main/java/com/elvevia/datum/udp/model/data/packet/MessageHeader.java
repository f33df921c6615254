/*
 * Eight-byte prefix that the message classes write and read before their own fields: a four-byte
 * type followed by a four-byte length, both little-endian. It is sent through getBytes and parsed
 * through the stream constructor or readFromInputStream. Both fields start at -1 until set.
 */
package com.elvevia.datum.udp.model.data.packet;

import com.elvevia.datum.udp.model.LittleEndianDataInputStream;
import com.elvevia.datum.udp.model.LittleEndianDataOutputStream;

import java.io.IOException;

public class MessageHeader
{
	int m_messageType = -1;
	int m_messageLength = -1;
	
	public MessageHeader(){ }
	
	public MessageHeader(int messType,
						 int messLength)
	{
		m_messageType = messType;
		m_messageLength = messLength;
	}

	public MessageHeader(LittleEndianDataInputStream in) throws IOException
	{
		readFromInputStream(in);
	}

	public int getMessageType()
	{
		return m_messageType;
	}

	public int getMessageLength()
	{
		return m_messageLength;
	}

	public byte[] getBytes()
	{
		try
		{
			LittleEndianDataOutputStream dout = new LittleEndianDataOutputStream();
			dout.writeInt(m_messageType);
			dout.writeInt(m_messageLength);
			
			dout.flush();
			dout.close();
			return dout.toByteArray();
		}
		catch(IOException ex)
		{
			ex.printStackTrace();
			// An IOException yields null, so a caller writing this into a stream must check the
			// result.
			return null;
		}
	}
	
	public void readFromInputStream(LittleEndianDataInputStream in) throws IOException
	{
		// Resetting to -1 first means a field that could not be read stays -1, rather than keeping
		// an earlier value, if readInt throws on short input.
		m_messageType = -1;
		m_messageLength = -1;

		m_messageType = in.readInt();
		m_messageLength = in.readInt();
		
		return;
	}
	
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("<<HEADER BEGINS >>");
		sb.append('\n');
		sb.append("Message Type = ");
		sb.append(m_messageType);
		sb.append('\n');
		sb.append("Length = ");
		sb.append(m_messageLength);
		sb.append('\n');
		sb.append("<<HEADER ENDS>>");
		return sb.toString();
	}
	
	public static int getSize()
	{
		return 8;
	}
}
