/*
 * Reads an uplink HTTP bandwidth task and adds a big-file flag from
 * "_big_file_bw_http_ul_enabled_", which is false when that key is absent.
 */
package com.elvevia.datumandroid.tasks.config;

import android.os.Bundle;

public class BandwidthHttpUplinkTaskConfig extends BandwidthHttpTaskConfig {
	
	private boolean bigFileEnabled;
	
    @Override
    public void importFrom(Bundle data) {
    	super.importFrom(data);
    	bigFileEnabled = super.getBooleanTaskParameter(data, "_big_file_bw_http_ul_enabled_", false);
    }

	public boolean isBigFileEnabled() {
		return bigFileEnabled;
	}
}
