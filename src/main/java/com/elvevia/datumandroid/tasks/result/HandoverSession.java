/*
 * Records one session of a connection: its id, start and end times, byte count, the gap before it,
 * a closed flag, and the inherited network context. setSessionEndTime never stores an end before
 * the current start, and setSessionGapTime replaces negatives with zero. toString renders the
 * session as one comma-separated row. The Parcelable methods carry every field through an Android
 * Parcel.
 */
package com.elvevia.datumandroid.tasks.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.elvevia.datumandroid.utils.StringUtils;

public class HandoverSession extends ConnectionSession implements Parcelable {

    private String sessionId;
    private long sessionStartTime;
    private long sessionEndTime;
    private long sessionBytes;
    private long sessionGapTime;
    private boolean sessionClosed;

    /**
     * Calls reset so that the network fields start at their empty values rather than null; the end
     * time stays 0 until setSessionEndTime is called.
     */
    public HandoverSession(String sessionId, long sessionStartMillis) {
        this.sessionId = sessionId;
        this.sessionStartTime = sessionStartMillis;
        super.reset();
        this.sessionClosed = false;
    }

    public long getSessionEndTime() {
        return sessionEndTime;
    }

    /**
     * Clamps to the current start, e.g. start 1000 and end 900 stores 1000, which gives an elapsed
     * time of 0.
     */
    public void setSessionEndTime(long sessionEndTime) {
        this.sessionEndTime = sessionEndTime < sessionStartTime
                ? sessionStartTime
                : sessionEndTime;
    }

    public long getSessionElapseTime() {
        return sessionEndTime - sessionStartTime;
    }

    public void setSessionBytes(long sessionBytes) {
        this.sessionBytes = sessionBytes;
    }

    public void setSessionStartTime(long sessionStartTime) {
        this.sessionStartTime = sessionStartTime;
    }

    /**
     * A negative gap such as -250 is stored as 0.
     */
    public void setSessionGapTime(long sessionGapTime) {
        this.sessionGapTime = sessionGapTime < 0 ? 0 : sessionGapTime;
    }

    public boolean isSessionClosed() {
        return sessionClosed;
    }

    public void setSessionClosed(boolean sessionClosed) {
        this.sessionClosed = sessionClosed;
    }

    @Override
    public String toString() {
        // Elapsed and gap times are written in seconds, e.g. 2500 ms prints 2.5, and the start is
        // written as a readable timestamp; the network fields follow in a fixed order.
        return sessionId +
                ',' + StringUtils.timestampToReadableString(sessionStartTime) +
                ',' + (getSessionElapseTime() / 1000.0) +
                ',' + sessionBytes +
                ',' + (sessionGapTime / 1000.0) +
                ',' + super.getNetworkType() +
                ',' + super.getPublicIpAddress() +
                ',' + super.getLocalIpAddress() +
                ',' + super.getLteEarfcn() +
                ',' + super.getLtePci() +
                ',' + super.getNrArfcn() +
                ',' + super.getNrPci() +
                ',' + super.getWifiSsid() +
                ',' + super.getWifiBssid();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor exactly, because
        // Parcel values are read back by position; a new field must be added at the same place in
        // both.
        dest.writeString(this.sessionId);
        dest.writeLong(this.sessionStartTime);
        dest.writeLong(this.sessionEndTime);
        dest.writeLong(this.sessionBytes);
        dest.writeLong(this.sessionGapTime);

        // The boolean is written as an int, 1 for closed, and decoded by comparing with 1.
        dest.writeInt(this.sessionClosed ? 1 : 0);

        dest.writeString(super.getNetworkType());
        dest.writeString(super.getPublicIpAddress());
        dest.writeString(super.getLocalIpAddress());
        dest.writeString(super.getLteEarfcn());
        dest.writeString(super.getLtePci());
        dest.writeString(super.getNrArfcn());
        dest.writeString(super.getNrPci());
        dest.writeString(super.getWifiSsid());
        dest.writeString(super.getWifiBssid());
    }

    /**
     * Restores every field from the parcel without calling reset, so the network strings are
     * whatever was written, possibly null.
     */
    protected HandoverSession(Parcel in) {
        this.sessionId = in.readString();
        this.sessionStartTime = in.readLong();
        this.sessionEndTime = in.readLong();
        this.sessionBytes = in.readLong();
        this.sessionGapTime = in.readLong();
        this.sessionClosed = in.readInt() == 1;
        super.setNetworkType(in.readString());
        super.setPublicIpAddress(in.readString());
        super.setLocalIpAddress(in.readString());
        super.setLteEarfcn(in.readString());
        super.setLtePci(in.readString());
        super.setNrArfcn(in.readString());
        super.setNrPci(in.readString());
        super.setWifiSsid(in.readString());
        super.setWifiBssid(in.readString());
    }

    /**
     * Android uses this static CREATOR to rebuild sessions, and arrays of them, from parcels.
     */
    public static final Parcelable.Creator<HandoverSession> CREATOR = new Parcelable.Creator<HandoverSession>() {
        @Override
        public HandoverSession createFromParcel(Parcel source) {
            return new HandoverSession(source);
        }

        @Override
        public HandoverSession[] newArray(int size) {
            return new HandoverSession[size];
        }
    };
}
