package com.elvevia.datum.udp.model.data.packet;

import com.elvevia.datum.udp.model.LittleEndianDataInputStream;

import java.io.IOException;

public class MessagePacketFactory 
{
	public static final int  getMessageType(byte [] bytes)
	{
		// Returns 0 when fewer than four bytes are present, since the exception is swallowed.
		int messageType = 0;
		try
		{
			LittleEndianDataInputStream in = new LittleEndianDataInputStream(bytes);
			messageType = (int)in.readInt();
			in.close();
		}
		catch(IOException ex)
		{			
		}
		return messageType;
	}
	
	public static final  Packet parse(byte [] bytes)
	{		
		Packet object = null;
		// The type is read but discarded, so parse always returns null.
		MessagePacketFactory.getMessageType(bytes);
		
		return object;
	}
	
}
