/*
 * Builds a little-endian byte array in memory. Integer values are byte-swapped by EndianConverter
 * before DataOutputStream writes them big-endian, so the bytes land little-endian. Callers write
 * fields in wire order, then flush and take the result with toByteArray.
 */
package com.elvevia.datum.udp.model;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class LittleEndianDataOutputStream 
{
	public static final int SHORT_SIZE = 2;
	public static final int INT_SIZE = 4;
	
	ByteArrayOutputStream m_bos = new ByteArrayOutputStream();
	DataOutputStream m_out = new DataOutputStream(m_bos);
	
	public void writeInt(int myInteger) throws IOException {
			m_out.writeInt(EndianConverter.convert(myInteger));
	}

	
	public void writeShort(short myShort) throws IOException 
	{
			m_out.writeShort(EndianConverter.convert(myShort));
	}

	public void writeByte(byte myByte) throws IOException 
	{
			m_out.writeByte(myByte);
	}

	public void write(byte[] b) throws IOException 
	{
			m_out.write(b);
	}
	
	/**
	 * Written with no swap, so the float's bytes come out in big-endian order, unlike the integer
	 * writers.
	 */
	public void writeFloat(float flt) throws IOException {
			m_out.writeFloat(flt);
	}


	public void writeLong(long l) throws IOException
	{
			m_out.writeLong(EndianConverter.convert(l));
	}


	public void close() throws IOException 
	{
		m_out.close();
		m_bos.close();
	}
	
	/**
	 * ByteArrayOutputStream keeps its buffer after close, so this still returns the written bytes
	 * after close().
	 */
	public byte[] toByteArray()
	{
		return m_bos.toByteArray();
	}

	public void flush() throws IOException {
		m_out.flush();		
	}



}
