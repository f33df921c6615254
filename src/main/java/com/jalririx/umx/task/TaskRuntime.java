package com.jalririx.umx.task;

/**
 * Aggregates run-time config/status data.
 * 
 */
public class TaskRuntime
{
	/**
	 * Contains current device IP address
	 * 
	 */
	public static String deviceIpAddressV4 = "0.0.0.0";
	public static  String deviceIpAddressV6 = "0.0.0.0";
}
