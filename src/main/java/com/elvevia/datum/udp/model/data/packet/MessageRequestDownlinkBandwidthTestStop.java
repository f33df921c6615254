/*
 * Builds the little-endian request that ends a downlink bandwidth test: a message header followed
 * by the session id. The constructor stamps the header with this request's type and the length
 * from getSize, and getBytes then writes the header and the id in that order.
 */
package com.elvevia.datum.udp.model.data.packet;

import com.elvevia.datum.udp.model.LittleEndianDataOutputStream;

import java.io.IOException;

public class MessageRequestDownlinkBandwidthTestStop implements Packet
{
    private MessageHeader m_header;
    private int m_sessionID;

    public MessageRequestDownlinkBandwidthTestStop(
            int sessionID)
    {
        m_header = new MessageHeader(MessageType.typeRequestDownlinkBandwidthTestStop, getSize());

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
            // A write failure returns null instead of throwing, so callers must check the result
            // before sending.
            return null;
        }
    }

    @Override
    public void readFromBytes(byte[] data) throws IOException
    {

    }

    public static int getSize()
    {
        // Header length plus one 4-byte int for the session id; the constructor stores this total
        // in the header.
        return MessageHeader.getSize() + 4; //Int SessionID
    }
}
