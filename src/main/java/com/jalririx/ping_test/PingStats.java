/*
 * Holds one ping's sequence index and its send and receive timestamps, from which the round-trip
 * time is derived and checked against a timeout.
 */
package com.jalririx.ping_test;

import java.io.Serializable;

public class PingStats implements Serializable {
    private int idx;

    private long sentTime;
    private long recvTime;

    public PingStats(int idx, long sentTime, long recvTime) {
        this.idx = idx;
        this.sentTime = sentTime;
        this.recvTime = recvTime;
    }

    public void setSentTime(long time) {
        sentTime = time;
    }

    public void setRecvTime(long time) {
        recvTime = time;
    }

    public int getIdx() {
        return idx;
    }

    public long getSentTime() {
        return sentTime;
    }

    /**
     * Not guarded against unset timestamps, so callers rely on isValid to decide whether the
     * result is usable.
     */
    public long getRtt() {
        return recvTime - sentTime;
    }

    /**
     * Zero or negative timestamps count as unset; e.g. sent 1000, received 1150, maxMs 200 passes
     * because 1150 <= 1200.
     */
    public boolean isValid(long maxMs) {
        return sentTime > 0 && recvTime > 0 && (recvTime <= sentTime + maxMs);
    }
}
