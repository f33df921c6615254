package com.elvevia.datumandroid.log;

import android.os.SystemClock;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Umetrix packet format. 
 * All multi-byte numbers are in big endian order(aka network order).
 */
public final class UmxPacket {
	
	/** Packet header length. */
	public static final short PACKET_HEADER_LEN = 20;
	
	/** Packet magic code. */
	public static final byte PACKET_MAGIC_CODE = -16;
	/** Packet code. */
	public static final short PACKET_CODE = -17;
	
	/** Unknown user code. */
	public static final short USER_CODE_UNKNOWN = 0;
	
	/** Automation command. */
	public static final short USER_CODE_AUTOMATION_CMD = 1;
	/** Automation command result. */
	public static final short USER_CODE_CMD_RESULT = 2;
	/** Instantaneous result. */
	public static final short USER_CODE_INSTANT_RESULT = 3;
	/** Test result. */
	public static final short USER_CODE_TEST_RESULT = 4;
	
	/**
	 * Packet fields.
	 * Size is in bytes.
	 */
	private byte magicCode;					// 1
	/**
	 * The header fields take 1+1+2+2+2+8+2+2 = 20 bytes, matching PACKET_HEADER_LEN. len covers
	 * the header plus the data.
	 */
	private byte isNotCompressed; 	   		// 1
	private short compressSize; 	   		// 2
	private short len; 						// 2
	private short code;						// 2
	private long ts;						// 8
	private short userCode;					// 2
	private short userCodeExt;				// 2
	
	private IPacketData data;				// n
	
	public UmxPacket() {
		reset();
	}
	
	/**
	 * len is 20 plus the data byte length; "#testResult ok" (14 bytes) gives 34.
	 */
	public UmxPacket(short userCode, IPacketData data) {
		reset();
		
		this.userCode = userCode;
		// Milliseconds since boot, not wall-clock time.
		this.ts = SystemClock.elapsedRealtime();
		this.data = data;
		
		int len = data == null ? 0 : data.getLen();
		len += UmxPacket.PACKET_HEADER_LEN;
		
		this.len = (short) len;
	}
	
	
	private void reset() {
		magicCode = UmxPacket.PACKET_MAGIC_CODE;
		isNotCompressed = 0;
		compressSize = 0;
		len = UmxPacket.PACKET_HEADER_LEN;
		code = UmxPacket.PACKET_CODE;
		ts = 0;
		userCode = UmxPacket.USER_CODE_UNKNOWN;
		userCodeExt = 0;
		
		data = null;
	}
	
	
	/**
	 * Gets user code.
	 * @return
	 */
	public short getUserCode() {
		return userCode;
	}
	
	/**
	 * Gets the packet data.
	 * @return
	 */
	public IPacketData getData() {
		return data;
	}
	
	/**
	 * Serialization.
	 * @return
	 */
	public byte[] serialize() {
		// Returns null when magic or code differ or the user code is 0, so a packet from the
		// no-arg constructor yields null.
		if (!isValid()) {
			return null;
		}
		
		// The buffer is sized from len, so the data must still serialize to exactly len - 20
		// bytes.
		final ByteBuffer out = ByteBuffer.allocate(len);
		out.order(ByteOrder.BIG_ENDIAN);
		
		out.put(magicCode);
		out.put(isNotCompressed);
		out.putShort(compressSize);
		out.putShort(len);
		out.putShort(code);
		out.putLong(ts);
		
		out.putShort(userCode);
		out.putShort(userCodeExt);
		
		byte[] dataBytes = data == null ? null : data.serialize();
		if (data != null) {
			out.put(dataBytes);
		}
				
		return out.array();
	}
	
	
	/**
	 * Deserialization.
	 * @param _in
	 * @param _offset
	 * @param _len
	 * @return the packet length, or 0 if the input does not hold a complete packet.
	 */
	public int deserialize(byte[] _in, int _offset, int _len) {
		// Below 20 bytes, the fields keep their previous values.
		if (_len < PACKET_HEADER_LEN) {
			return 0;
		}
		
		reset();
		
		// Copies the input so reading starts at 0 whatever _offset is.
		ByteBuffer in = ByteBuffer.allocate(_len);
		in.put(_in, _offset, _len);
		in.order(ByteOrder.BIG_ENDIAN);
		((Buffer) in).position(0);
		
		magicCode = in.get();
		isNotCompressed = in.get();
		compressSize = in.getShort();
		len = in.getShort();
		code = in.getShort();
		ts = in.getLong();
		
		userCode = in.getShort();
		userCodeExt = in.getShort();
		
		// Only automation commands get a body; for other user codes, data stays null even when the
		// packet is complete.
		if (_len >= len) {
			if (userCode == USER_CODE_AUTOMATION_CMD) {
				data = new StrPacketData();
				data.deserialize(in, len - PACKET_HEADER_LEN);
			}
		}
		
		// 0 tells the caller to wait for more bytes; otherwise the caller drops len bytes.
		return _len < len ? 0 : len;
	}
	
	private boolean isValid() {
		return magicCode == PACKET_MAGIC_CODE && code == PACKET_CODE && userCode != USER_CODE_UNKNOWN;
	}
	
	@Override
	public String toString() {
		return "[c" + userCode + "]" + (data == null ? "N/A" : data.toString());
	}
}
