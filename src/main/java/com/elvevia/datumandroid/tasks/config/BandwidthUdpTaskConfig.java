/*
 * Reads UDP stream settings: packet timeout, size, interval, repeat count, maximum segment size,
 * server port and a stream statistics flag. Each is 0 when missing, except the flag, which
 * defaults to true.
 */
package com.elvevia.datumandroid.tasks.config;

import android.os.Bundle;

public abstract class BandwidthUdpTaskConfig extends BandwidthTaskConfig {
	
	private int packetTimeout;
	private long packetSizeBytes;
	private long packetInterval;
	private long repeats;
	private int maxSegmentSize;
	private int serverPort;
	private boolean streamStatsEnabled;
	
	public int getPacketTimeout() {
		return packetTimeout;
	}
	
	public void setPacketTimeout(int packetTimeout) {
		this.packetTimeout = packetTimeout;
	}

	public long getPacketSizeBytes() {
		return packetSizeBytes;
	}

	public void setPacketSizeBytes(long packetSizeBytes) {
		this.packetSizeBytes = packetSizeBytes;
	}

	public long getPacketInterval() {
		return packetInterval;
	}

	public void setPacketInterval(long packetInterval) {
		this.packetInterval = packetInterval;
	}
	
	public long getRepeats() {
		return repeats;
	}

	public void setRepeats(long repeats) {
		this.repeats = repeats;
	}

	public int getMaxSegmentSize() {
		return maxSegmentSize;
	}

	public void setMaxSegmentSize(int maxSegmentSize) {
		this.maxSegmentSize = maxSegmentSize;
	}

	public int getServerPort() {
		return serverPort;
	}

	public void setServerPort(int serverPort) {
		this.serverPort = serverPort;
	}

	public boolean isStreamStatsEnabled() {
		return streamStatsEnabled;
	}
	
	@Override
	public void importFrom(Bundle data) {
		super.importFrom(data);
		// The packet timeout comes from the plain "timeout" key.
		this.packetTimeout = super.getIntTaskParameter(data, "timeout");
		this.packetSizeBytes = super.getLongTaskParameter(data, "packetSizeBytes");
		this.packetInterval = super.getLongTaskParameter(data, "packetInterval");
		this.repeats = super.getLongTaskParameter(data, "repeats");
		
		this.maxSegmentSize = super.getIntTaskParameter(data, "maxSegmentSize");
		this.serverPort = super.getIntTaskParameter(data, "serverPort");
		// Unlike most flags here, this one is on unless the key is present and parses as false.
		this.streamStatsEnabled = super.getBooleanTaskParameter(data, "_udp_stream_stats_enabled_", true);
		
		// Replaces the duration taken from "duration" by the bandwidth base: 100 repeats at an
		// interval of 50 give 5000, and a missing repeat count or interval gives 0.
		super.setTaskDuration(repeats * packetInterval);
		
	}
}
