/*
 * Builds the custom call task configuration either from a Bundle or from a MOCustomConfig, and
 * both paths set the task duration to the wait-after time plus the call duration in milliseconds.
 */
package com.jalririx.call_test.umx;

import android.os.Bundle;

import java.util.concurrent.TimeUnit;

public class MOCustomTaskConfig extends MtaCallTaskConfig {
    public MOCustomTaskConfig(String name) {
        super(name);
    }

    @Override
    public void importFrom(Bundle bundle) {
        super.importFrom(bundle);
        this.mPairedNumber = bundle.getString("destinationNumber");
        // The summed seconds become milliseconds; e.g. 10 s wait plus 30 s call gives 40000.
        super.setTaskDuration(TimeUnit.SECONDS.toMillis(this.mWaitTimeAfterTask + this.mCallDuration));
    }

    public void importFrom(MOCustomConfig config) {
        // MOCustomConfig supplies milliseconds, truncated here to whole seconds; e.g. 2500 becomes
        // 2.
        this.mAccessTimeout = (int)TimeUnit.MILLISECONDS.toSeconds(config.getAccessTimeout());
        this.mWaitTimeAfterTask = (int)TimeUnit.MILLISECONDS.toSeconds(config.getDelayAfter());
        this.mPairedNumber = config.getDestinationNumber();
        this.mCallDuration = (int)TimeUnit.MILLISECONDS.toSeconds(config.getCallDuration());
        this.mSpeakerOn = config.getEnableSpeakerPhone();
        this.mPlayDtmfTone = false;
        // A zero or negative access timeout falls back to 5 seconds.
        if(mAccessTimeout <= 0)
            mAccessTimeout = 5;
        super.setTaskDuration(TimeUnit.SECONDS.toMillis(this.mWaitTimeAfterTask + this.mCallDuration));
    }

}
