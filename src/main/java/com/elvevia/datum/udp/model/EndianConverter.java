/*
 * Reverses the byte order of 16-, 32- and 64-bit values, which lets big-endian DataInputStream and
 * DataOutputStream data be read or written little-endian. For example, the int 0x11223344 becomes
 * 0x44332211, and the short 0x1234 becomes 0x3412.
 */
package com.elvevia.datum.udp.model;

public class EndianConverter 
{

	public static int convert(int i)
	{
		int ret_i;
		ret_i = ((i << 24) & 0xFF000000) | ((i >> 24) & 0x000000FF) | ((i << 8) & 0x00FF0000) | ((i >> 8) & 0x0000FF00);
		return ret_i;
	}

	public static long convert(long value)
    {
        int bytes = 8;
        long out = 0;
        long mask = 0xFF;

        // take the lowest byte each round and push it in from the right, reversing byte order
        while (bytes > 0) {
            out = (out << 8) | (value & mask);
            value = value >> 8;
            bytes--;
        }
        return out;
    }

	public static short convert(short i)
	{
		int high,low;
		high = ((int)i << 8) & 0x0000FF00;
		

		low = ((int)i >>8) & 0x000000FF ;
		return (short)(low | high);
	}
	
	/**
	 * Masking to 16 bits drops sign extension without swapping any bytes, so (short)-1 yields
	 * 65535 rather than -1.
	 */
	public static int readOriginalUnsignedShortToInt(short i)
	{
		int low;
		low = ((int)i) & 0x0000FFFF;
		return low;
	}

}
