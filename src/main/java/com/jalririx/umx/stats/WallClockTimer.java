/*
 * Measures elapsed seconds on the NTP-synchronised clock, from a start set to now minus an offset
 * by Reset or given directly to HardStart.
 */
package com.jalririx.umx.stats;

import com.jalririx.umx.utils.NtpUtils;

public class WallClockTimer {

    private long ms_time;          // msec

    public WallClockTimer() {
        Reset(0);
    }

    public void Reset(long nMillisecondsOffset) {
        ms_time = NtpUtils.getInstance().getSyncBasedCurrentTimeMillis() - nMillisecondsOffset;
    }

    public void HardStart(long time) {
        ms_time = time;
    }

    public double ElapsedTime() {
        return (double) (NtpUtils.getInstance().getSyncBasedCurrentTimeMillis() - ms_time) / 1000.0;
    }
}
