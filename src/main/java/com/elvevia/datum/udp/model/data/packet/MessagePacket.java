/*
 * Holds message fields with no wire form: readFromBytes does nothing and getBytes returns null, so
 * the fields stay at their defaults.
 */
package com.elvevia.datum.udp.model.data.packet;

import java.io.IOException;

public class MessagePacket implements Packet 
{
	int messageType;
	MessageHeader  messageHeader;
	int sequenceNumber;
	int sessionID;
	int destinationPort;
	int payloadLength;

	@Override
	public byte[] getBytes() 
	{
		return null;
	}

	@Override
	public void readFromBytes(byte[] bytes) throws IOException 
	{
	}
	
}
