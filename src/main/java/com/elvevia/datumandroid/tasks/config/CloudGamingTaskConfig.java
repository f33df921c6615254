package com.elvevia.datumandroid.tasks.config;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import java.net.URL;

public class CloudGamingTaskConfig extends MediaServerBasedTaskConfig {
	private int orientation;
	private int videoWidth;
	private int videoHeight;
	private String url;
	private String appName;
	private String streamName;
	
    @Override
    public void importFrom(Bundle data) {
    	super.importFrom(data);
    	
    	// Any other "displayMode", or none at all, gives portrait; the match ignores case.
    	orientation = "landscape".equalsIgnoreCase(data.getString("displayMode")) ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    	videoWidth = super.getIntTaskParameter(data, "videoWidth", 1920);
    	videoHeight = super.getIntTaskParameter(data, "videoHeight", 1080);
    	url = data.getString("url");
    	appName = data.getString("applicationName");
    	streamName = data.getString("streamName");
    	long streamDuration = super.getLongTaskParameter(data, "streamDuration");
    	// WebRTC tasks use the stream duration as is, while others get 3000 added, so 60000
    	// becomes 63000. url must already be read here because isWebRTC checks it.
    	super.setTaskDuration(isWebRTC() ? streamDuration : streamDuration + 3000);
    }
    
    private void convert2WebRTCTask() {
    	
    	try {
			URL urlObj = new URL(url);
			
			int videoIdIndex = url.indexOf("videoid=");
			String videoId = null;
			
			if (videoIdIndex > 0)
				videoId = url.substring(videoIdIndex + 8);
			
			if (videoId != null) {
				url = "wss://" + urlObj.getHost() + ":9443/webrtc-session.json";
				appName = "live";
				streamName = videoId;
			}
		} catch (Throwable e) {
		}
    }
    
    public boolean isWebRTC() {
    	return url != null && url.startsWith("wss://");
    }

	public int getOrientation() {
		return orientation;
	}

	public String getSignalingUrl() {
		return url;
	}

	public String getAppName() {
		return appName;
	}

	public String getStreamName() {
		return streamName;
	}

	public int getVideoWidth() {
		return videoWidth;
	}

	public int getVideoHeight() {
		return videoHeight;
	}
}
