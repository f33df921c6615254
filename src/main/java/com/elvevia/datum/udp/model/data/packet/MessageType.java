/*
 * Integer codes carried in a message header's type field. They are grouped as stream-test messages
 * (100–112) and bandwidth-test messages (113–119), and each group has request, acknowledgement,
 * data, stop and results codes. MessageUplinkStreamTestResults checks for 108 or 112 to choose
 * between its two binary layouts.
 */
package com.elvevia.datum.udp.model.data.packet;

public class MessageType
{
	public final static int typeRequestDownlinkStreamTest 				= 100;
	public final static int typeAckRequestDownlinkStreamTest 			= 101;
	public final static int typeDownlinkStreamTestPacket 				= 102;
	public final static int typeRequestDownlinkStreamTestStop 			= 103;
	public final static int typeRequestUplinkStreamTest 				= 104;
	public final static int typeAckRequestUplinkStreamTest 				= 105;
	public final static int typeUplinkStreamTestPacket 					= 106;
	public final static int typeRequestUplinkStreamTestResults 			= 107;
	public final static int typeUplinkStreamTestResults 				= 108;
	/**
	 * The Ex codes (109–112) sit next to their plain counterparts but are distinct values; a
	 * parser that only checks for 108 will not pick up 112.
	 */
	public final static int typeRequestDownlinkStreamTestEx 			= 109;
	public final static int typeRequestUplinkStreamTestEx 				= 110;
	public final static int typeRequestUplinkStreamTestResultsEx 		= 111;
	public final static int typeUplinkStreamTestResultsEx 				= 112;

	public final static int typeRequestDownlinkBandwidthTest 			= 113;
	public final static int typeAckRequestDownlinkBandwidthTest 		= 114;
	public final static int typeRequestDownlinkBandwidthTestStop 		= 115;
	public final static int typeRequestUplinkBandwidthTest 				= 116;
	public final static int typeAckRequestUplinkBandwidthTest 			= 117;
	public final static int typeRequestUplinkBandwidthTestResults 		= 118;
	public final static int typeUplinkBandwidthTestResults 				= 119;
	/**
	 * Zero lies outside the 100–119 range used by every concrete type.
	 */
	public final static int typeAnyMessage 								= 0x0;
}
