/*
 * Contract shared by all messages: getBytes serializes, readFromBytes parses.
 */
package com.elvevia.datum.udp.model.data.packet;

import java.io.IOException;

public interface Packet {
	public final static int MAX_UDP_STREAM_COUNT = 32;
	
	byte[] getBytes();
	void readFromBytes(byte[] buffer) throws IOException;
}
