/*
 * Text payload stored as UTF-8 bytes.
 */
package com.elvevia.datumandroid.log;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * String packet data.
 */
public class StrPacketData implements IPacketData {
	private String data;
	
	public StrPacketData() {
	}
	
	public StrPacketData(String data) {
		this.data = data;
	}
	
	@Override
	public byte[] serialize() {
		// A null string is replaced by an empty one, so serialize never returns null.
		if (data == null) {
			data = "";
		}
		
		return data.getBytes(StandardCharsets.UTF_8);
	}

	@Override
	public void deserialize(ByteBuffer _in, int len) {
		// Reads exactly len bytes from the buffer's current position, advancing it.
		byte[] arr = new byte[len];
		_in.get(arr);
		data = new String(arr, StandardCharsets.UTF_8);
	}

	@Override
	public short getLen() {
		if (data == null) {
			return 0;
		}
		
		// Counts UTF-8 bytes, not characters: "é" gives 2.
		return (short) data.getBytes(StandardCharsets.UTF_8).length;
	}
	
	@Override
	public String toString() {
		return data;
	}

}
