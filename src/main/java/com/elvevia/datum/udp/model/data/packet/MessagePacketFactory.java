/*
 * Turns a received datagram into a Packet. getMessageType reads the first four bytes as a
 * little-endian type, and parse picks the matching message class and lets it decode the whole
 * array. An unknown type and a decode IOException both give null, so callers must check the
 * result.
 */
package com.elvevia.datum.udp.model.data.packet;

import com.elvevia.datum.udp.model.LittleEndianDataInputStream;

import java.io.IOException;

public class MessagePacketFactory 
{
	public static final int  getMessageType(byte [] bytes)
	{
		int messageType = 0;
		try
		{
			LittleEndianDataInputStream in = new LittleEndianDataInputStream(bytes);
			// With fewer than four bytes, readInt throws, and the empty catch leaves the type at
			// 0.
			messageType = in.readInt();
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
		try
		{
			int messageType = MessagePacketFactory.getMessageType(bytes);
			switch (messageType)
			{
			case MessageType.typeAckRequestDownlinkStreamTest:
				object = new MessageAckRequestDownlinkStreamTest(bytes);
				break;
			case MessageType.typeAckRequestUplinkStreamTest:
				object = new MessageAckRequestUplinkStreamTest(bytes);
				break;
			case MessageType.typeDownlinkStreamTestPacket:
				// This class has only a no-arg constructor, so it is created first and then given
				// the bytes.
				object = new MessageDownlinkStreamTestPacket();
				object.readFromBytes(bytes);
				break;
			case MessageType.typeUplinkStreamTestResults:
			case MessageType.typeUplinkStreamTestResultsEx:
				// Both result types go to one class, which receives the type to tell them apart.
				object = new MessageUplinkStreamTestResults(messageType, bytes);
				break;
			case MessageType.typeAckRequestDownlinkBandwidthTest:
				object = new MessageAckRequestDownlinkBandwidthTest(bytes);
				break;
			case MessageType.typeAckRequestUplinkBandwidthTest:
				object = new MessageAckRequestUplinkBandwidthTest(bytes);
				break;
			case MessageType.typeUplinkBandwidthTestResults:
				object = new MessageUplinkBandwidthTestResults(bytes);
				break;
			}
		}
		catch(IOException ex)
		{
			object = null;
		}
		
		return object;
	}
	
}
