/*
 * Measures elapsed seconds on the synchronized clock; Reset backdates the start by an offset,
 * while HardStart pins it to an absolute millisecond time.
 */
package com.elvevia.datum.udp.model.data.statistics;

import com.elvevia.datumandroid.tasks.tasklogic.androiddialerutils.NtpUtils;

public class WallClockTimer {
    private long ms_time;

    public WallClockTimer() {
        Reset(0);
    }

    public void Reset(long elapsedMs) {
        ms_time = NtpUtils.getInstance().getSyncBasedCurrentTimeMillis() - elapsedMs;
    }

    public void HardStart(long ntpMs) {
        ms_time = ntpMs;
    }

    public double ElapsedTime() {
        return (NtpUtils.getInstance().getSyncBasedCurrentTimeMillis() - ms_time) / 1000.0;
    }
}
