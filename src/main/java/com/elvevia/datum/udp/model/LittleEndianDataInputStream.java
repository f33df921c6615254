/*
 * Reads little-endian fields from a byte array. DataInputStream reads each field big-endian, then
 * EndianConverter swaps its bytes, and floats and doubles reuse the swapped int and long bits. All
 * reads advance one shared position, so callers must read fields in wire order.
 */
package com.elvevia.datum.udp.model;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

public class LittleEndianDataInputStream 
{
	ByteArrayInputStream m_bos = null;
	DataInputStream m_in = null;

	public LittleEndianDataInputStream(byte[] ba)
	{
		m_bos =  new ByteArrayInputStream(ba);
		m_in = new DataInputStream(m_bos);
	}
	
	public int readInt() throws IOException 
	{
			// DataInputStream.readInt throws EOFException when fewer than four bytes remain.
			int byteVal = m_in.readInt();
			
			return EndianConverter.convert(byteVal);
	}
	
	public long readLong() throws IOException
	{
			long longVal = m_in.readLong();
			return EndianConverter.convert(longVal);
	}

	/**
	 * Returns the four bytes in big-endian order as a signed int, with no EndianConverter swap,
	 * unlike readInt.
	 */
	public int readUnsignedInt() throws IOException
	{
			
			return m_in.readInt();
			
	}
		
	public short readShort() throws IOException 
	{
			short shortVal = m_in.readShort();
			return EndianConverter.convert(shortVal);
	}
	
	public void read(byte[] buff) throws IOException
	{
		m_in.read(buff);
	}

	public float readFloat() throws IOException
	{
			int ins = readInt();
			return Float.intBitsToFloat(ins);
	}

	public double readDouble() throws IOException {
		return Double.longBitsToDouble(readLong());
	}
	
	public byte[] readByteArray(int size) throws IOException
	{
		byte[] buff = new byte[size];
		// DataInputStream.read may fill fewer bytes than requested near the end of the data, and
		// any slots it does not reach stay zero.
		m_in.read(buff, 0,buff.length);
		return buff;		
	}
	
	public byte readByte()  throws IOException
	{
		return m_in.readByte();
	}
	
	public void close() throws IOException 
	{
		m_in.close();	
		m_bos.close();
	}
}
