/*
 * Parses downlink stream-test packets. Each starts with a fixed 22-byte block: header, session id,
 * sequence number, a 2-byte payload length and a relative time. An 8-byte absolute timestamp
 * follows when the payload length is at least 8 more than that block. Two paths decode the same
 * layout: readFromBytes through LittleEndianDataInputStream, which MessagePacketFactory uses, and
 * deserialize through a little-endian ByteBuffer, which also reports whether the type matches.
 * getBytes returns null, so nothing is serialized.
 */
package com.elvevia.datum.udp.model.data.packet;

import com.elvevia.datum.udp.model.LittleEndianDataInputStream;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class MessageDownlinkStreamTestPacket implements Packet{
	
	public int getType() 
	{
		return m_header.getMessageType();
	}


	//header
	MessageHeader m_header;
	
	int m_sessionID;
	int m_sequenceNumber;
    private int headerSize;
    long m_payloadLength;
	int m_relativeSequenceMS;
	private long absTimestamp;
	
	/**
	 * 
	 * return the size of the Packet Header.
	 */
	public static  int getSize()
	{
		return (MessageHeader.getSize() + 4 + 4 + 2 + 4);
	}
	
	public MessageDownlinkStreamTestPacket() {
		// Both decode paths compare lengths against headerSize, so it is fixed here at 22.
		this.headerSize = getSize();
		m_header = new MessageHeader();
	}
		

	public void readFromBytes(byte[] bytes) throws IOException {

		if (m_header == null) {
			m_header = new MessageHeader();
		}
		// These three are reset before parsing, and the header object is reused across calls.
		m_sessionID = 0;
		m_sequenceNumber = 0;
		m_payloadLength = 0;
		LittleEndianDataInputStream in = new LittleEndianDataInputStream(bytes);

		m_header.readFromInputStream(in);

		m_sessionID = in.readInt();
		m_sequenceNumber = in.readInt();

		// Masking keeps the 16-bit length unsigned: 0xFFFF reads as 65535, not -1.
		m_payloadLength = in.readShort() & 0xFFFF;
		m_relativeSequenceMS = in.readInt();

		/** Reading abs Timestamp **/		

		if ((m_payloadLength - headerSize) >= 8) 
		{
			// A length of 30 leaves 30 - 22 = 8 bytes, enough for the long; a length of 29 leaves
			// 7, so the timestamp is set to 0.
			absTimestamp = in.readLong();
		}
		else
		{
			absTimestamp=0;
		}

        in.close();

	}
	
    public boolean deserialize(byte[] buf) {
        return deserialize(buf, 0, buf.length);
    } 
    
    
    public boolean deserialize(byte[] buf, int offset, int len) {

        // Copies the slice into a fresh buffer so the ByteBuffer path can start at position 0. If
        // offset plus len overruns buf, put throws IndexOutOfBoundsException.
        ByteBuffer bb = ByteBuffer.allocate(len);
        bb.put(buf, offset, len);
        return deserialize(bb, 0, len);
	}

    
    public boolean deserialize(ByteBuffer bb, int offset, int len) {    	    	
        // Fewer than 22 bytes leaves the fields untouched, except that the type is reset to 0 and
        // false is returned.
        if (len >= headerSize) {            
            bb.order(ByteOrder.LITTLE_ENDIAN);
            bb.position(offset);
            // Writes the header fields directly, since MessageHeader shares this package.
            m_header.m_messageType = bb.getInt();
            m_header.m_messageLength = bb.getInt();
            m_sessionID = bb.getInt();
            m_sequenceNumber = bb.getInt();
            m_payloadLength = bb.getShort();
            m_relativeSequenceMS = bb.getInt();
			/** Reading abs Timestamp **/
    		if ((m_payloadLength - headerSize) >= 8) 
    			absTimestamp = bb.getLong();	
    		else
    			absTimestamp=0;               
            // The fields are filled for any type, but the result is true only for the downlink
            // stream-test packet type.
            return m_header.m_messageType == MessageType.typeDownlinkStreamTestPacket;
        } else {
        	m_header.m_messageType =0;
        }        
        return false;
    }
    
	public int getSequenceNumber() {
		return m_sequenceNumber;
	}

	public int getSessionID() {
		return m_sessionID;
	}

	public long getPayloadLength() {
		return m_payloadLength;
	}


	public int getRelativeSequenceMS() {
		return m_relativeSequenceMS;
	}

	public byte[] getBytes() {
		return null;
	}
	
	public long getAbsTimestamp() {
		return absTimestamp;
	}

}
