/*
 * Contract for packet payloads serialized to bytes and read back by length.
 */
package com.elvevia.datumandroid.log;

import java.nio.ByteBuffer;

/**
 * Packet data interface.
 */
public interface IPacketData {
	byte[] serialize();
	
	void deserialize(ByteBuffer in, int len);
	
	short getLen();
}
