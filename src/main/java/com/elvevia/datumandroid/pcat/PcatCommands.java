/*
 * Static command strings and tcpdump parameter text; only pcatParameters is mutable and starts
 * empty.
 */
package com.elvevia.datumandroid.pcat;

public class PcatCommands {
	
	/* verification */
	public static final String cmd_ls_system_xbin_grep_tcpdump = "ls /system/xbin | grep tcpdump";
	
	public static String pcatParameters = "";
	
	public static final String DEFAULT_TCPDUMP_PARAMETERS = "-i any  -s 1500";
	
	
}
