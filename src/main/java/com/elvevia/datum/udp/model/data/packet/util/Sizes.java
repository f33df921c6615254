/*
 * Byte counts of Java primitive types, each the type's bit width divided by eight; for example
 * LONG_SIZE is 64 / 8 = 8, and ENUM_SIZE equals an int's 4.
 */
package com.elvevia.datum.udp.model.data.packet.util;

public class Sizes
{
	public static final int ENUM_SIZE = Integer.SIZE / Byte.SIZE;
	public static final int FLOAT_SIZE = Float.SIZE / Byte.SIZE;
	public static final int INT_SIZE = Integer.SIZE / Byte.SIZE;
	public static final int BYTE_SIZE = Byte.SIZE / Byte.SIZE;
	public static final int LONG_SIZE = Long.SIZE / Byte.SIZE;
	public static final int SHORT_SIZE = Short.SIZE / Byte.SIZE;
	public static final int DOUBLE_SIZE = Double.SIZE / Byte.SIZE;
}
