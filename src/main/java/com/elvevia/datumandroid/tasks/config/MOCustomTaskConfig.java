/*
 * Holds settings for a call placed to a destination number: call timing, DTMF tones and
 * speakerphone, with the task duration set from the call and post-task wait in seconds times 1000.
 */
package com.elvevia.datumandroid.tasks.config;

import android.os.Bundle;

public class MOCustomTaskConfig extends MediaServerBasedTaskConfig {
    private String phoneNumber;
    private String deviceNumber;
    private int callDuration;
    private int accessTimeout;
    private int waitTimeAfterTask;
    private boolean playDtmfTone;
    private boolean speakerOn;

    public MOCustomTaskConfig(String deviceNumber) {
        // Stored as given; unlike the M2M config, no sanitizing is applied.
        this.deviceNumber = deviceNumber;
    }

    @Override
    public void importFrom(Bundle params) {
        super.importFrom(params);
        // Null when the bundle has no destinationNumber entry.
        phoneNumber = params.getString("destinationNumber");
        callDuration = getIntTaskParameter(params, "callDuration");
        accessTimeout = getIntTaskParameter(params, "accessTimeout");
        waitTimeAfterTask = getIntTaskParameter(params, "waitTimeAfterTask");
        String enabled = params.getString("playDtmfTones");
        // Only a case-insensitive "true" enables a flag; anything else, including an absent key,
        // leaves it off.
        playDtmfTone = "true".equalsIgnoreCase(enabled);
        enabled = params.getString("enableSpeakerphone");
        speakerOn = "true".equalsIgnoreCase(enabled);

        // Zero or negative becomes 5; the access timeout is not added to the duration, so
        // callDuration 30 and waitTimeAfterTask 10 give 40000.
        if (accessTimeout <= 0) {
            accessTimeout = 5;
        }
        // As in the sibling configs, this sum in seconds is multiplied by 1000.
        super.setTaskDuration((waitTimeAfterTask + callDuration) * 1000);
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public int getCallDuration() {
        return callDuration;
    }

    public int getAccessTimeout() {
        return accessTimeout;
    }

    public int getWaitTimeAfterTask() {
        return waitTimeAfterTask;
    }

    public boolean isPlayDtmfTone() {
        return playDtmfTone;
    }

    public boolean isSpeakerOn() {
        return speakerOn;
    }
}
