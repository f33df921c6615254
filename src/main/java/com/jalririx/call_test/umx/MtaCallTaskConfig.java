/*
 * Holds a call task's settings, read from an Android Bundle by importFrom on top of the
 * DataTaskConfig fields and exposed through getters. importFrom resets the role to ROLE_NA, so
 * setRole must be called afterwards for isMoRole or isMtRole to return true. The device number
 * comes from the constructor or setDeviceNumber, not from the bundle.
 */
package com.jalririx.call_test.umx;

import android.os.Bundle;

import com.jalririx.umx.task.DataTaskConfig;
import com.elvevia.datumandroid.utils.MiscUtils;

public class MtaCallTaskConfig extends DataTaskConfig {

    public static final int ROLE_MO = 0;
    public static final int ROLE_MT = 1;
    public static final int ROLE_NA = 100;

    public static final int OVER_CALL_ALLOWANCE_MS = 15000;

    protected int mRole;
    protected String mDeviceNumber;
    protected String mPairedNumber;
    protected boolean mPlayDtmfTone;
    protected boolean mSpeakerOn;
    protected int mCallDuration;
    protected int mAccessTimeout;
    protected int mWaitTimeAfterTask;

    public MtaCallTaskConfig(String deviceNumber) {
        super();
        mDeviceNumber = deviceNumber;
    }

    @Override
    public void importFrom(Bundle taskParameters) {
        super.importFrom(taskParameters);
        // Defaults to 30 when absent. The same value becomes the task target below.
        mCallDuration = getIntTaskParameter(taskParameters, "callDuration", 30);
        // Only the string true, in any letter case, enables the flag. A missing key or any other
        // text leaves it false.
        mPlayDtmfTone = "true".equalsIgnoreCase(taskParameters.getString("playDtmfTones"));
        mSpeakerOn = "true".equalsIgnoreCase(taskParameters.getString("enableSpeakerphone"));
        mAccessTimeout = getIntTaskParameter(taskParameters, "accessTimeout");
        mWaitTimeAfterTask = getIntTaskParameter(taskParameters, "waitTimeAfterTask");

        mRole = ROLE_NA;

        setTarget(mCallDuration);
    }

    public boolean isPlayDtmfTone() {
        return mPlayDtmfTone;
    }

    public boolean isSpeakerOn() {
        return mSpeakerOn;
    }

    public int getCallDuration() {
        return mCallDuration;
    }

    public String getPairedNumber() {
        return mPairedNumber;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.mDeviceNumber = deviceNumber;
    }

    public String getDeviceNumber() {
        return mDeviceNumber;
    }

    public int getAccessTimeout() {
        return mAccessTimeout;
    }

    public int getWaitTimeAfterTask() {
        return mWaitTimeAfterTask;
    }

    /**
     * Only the argument is sanitized, so mPairedNumber must already be stored in sanitized form to
     * match.
     */
    public boolean isPairedNumber(String phoneNumber) {
        return mPairedNumber.equals(MiscUtils.sanitizePhoneNumber(phoneNumber));
    }

    public void setRole(int role) {
        this.mRole = role;
    }

    public int getRole() {
        return mRole;
    }

    public boolean isMtRole() {
        return mRole == ROLE_MT;
    }

    public boolean isMoRole() {
        return mRole == ROLE_MO;
    }

    public void prepare2startTest() {
    }
}
