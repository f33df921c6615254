/*
 * Reads parameters common to bandwidth tasks: the task duration from "duration", a stream count
 * and a dynamic stream count flag.
 */
package com.elvevia.datumandroid.tasks.config;

import android.os.Bundle;

public abstract class BandwidthTaskConfig extends MediaServerBasedTaskConfig {
	
	private int streamCount;
	
	public int getStreamCount() {
		return streamCount;
	}

	public void setStreamCount(int streamCount) {
		this.streamCount = streamCount;
	}
	
	private boolean dynamicStream;
	
    public boolean isDynamicStream() {
        return dynamicStream;
    }

    public void setDynamicStream(boolean dynamicStream) {
        this.dynamicStream = dynamicStream;
    }

    @Override
    public void importFrom(Bundle data) {
    	super.importFrom(data);
    	
    	// A missing "duration" sets 0; UDP subclasses replace this value after their own import.
    	super.setTaskDuration(super.getLongTaskParameter(data, "duration"));
    	streamCount = super.getIntTaskParameter(data, "streamCount");
    	// False unless "dynamicStreamCount" is present and parses as true.
    	dynamicStream = super.getBooleanTaskParameter(data, "dynamicStreamCount", false);
    }

	
}
