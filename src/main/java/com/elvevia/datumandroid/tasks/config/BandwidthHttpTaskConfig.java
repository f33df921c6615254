/*
 * Holds HTTP bandwidth settings shared by uplink and downlink: chunk size, an optional connect
 * timeout, a secure flag and a total byte count that subclasses set.
 */
package com.elvevia.datumandroid.tasks.config;

import android.os.Bundle;

public abstract class BandwidthHttpTaskConfig extends BandwidthTaskConfig {
	
	private int chunkSize;
	
	public int getChunkSize() {
		return this.chunkSize;
	}
	
	public void setChunkSize(int chunkSize) {
		this.chunkSize = chunkSize;
	}
	
	private long totalBytes;
	
	@Override
	public void importFrom(Bundle data) {
		super.importFrom(data);
		
		chunkSize = super.getIntTaskParameter(data, "chunkSize");
		
		// The connect timeout is overridden only when the bundle has a "timeout" key; otherwise
		// the inherited value stays.
		if (data.containsKey("timeout"))
			super.setTcpConnectTimeout(super.getIntTaskParameter(data, "timeout"));
		
		// Secure mode follows the type name, so a type ending in "HTTPS" enables it; this needs
		// "type" present in the bundle.
		super.setSecure(super.getTaskType().endsWith("HTTPS"));
	}
	
	protected void setTotalBytes(long totalBytes) {
		this.totalBytes = totalBytes;
	}
	
    public long getTotalBytes() {
        return totalBytes;
    }
}
