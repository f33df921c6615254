/*
 * Uplink UDP bandwidth config that adds nothing to the shared UDP settings.
 */
package com.elvevia.datumandroid.tasks.config;

public class BandwidthUdpUplinkTaskConfig extends BandwidthUdpTaskConfig {

	
	
}
