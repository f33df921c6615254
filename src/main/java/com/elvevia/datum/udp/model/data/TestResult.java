/*
 * Holds one stream's test counters and rates and moves them between Android components as a
 * Parcelable. A Parcel holds no field names, so writeToParcel and the Parcel constructor must
 * handle the same fields in the same order and types. CREATOR is the static hook Android uses to
 * rebuild instances. getSize returns a fixed 92, which is the sum of the field widths: one int
 * (4), six longs (48) and five doubles (40).
 */
package com.elvevia.datum.udp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Per-stream test result data.
 **/

public class TestResult implements Parcelable {


    private int streamNumber;

    private double elapsedTime;

    private long numberOfPackets;

    private long packetsReceived;

    private long packetsTimedOut;

    private long packetsLost;

    private long packetsOutOfOrder;

    private long totalBytes;

    private double measuredThroughput;

    private double idealThroughput;

    private double percentIdeal;

    private double jitter;

    public int getStreamNumber() {
        return streamNumber;
    }

    public void setStreamNumber(int streamNumber) {
        this.streamNumber = streamNumber;
    }

    public double getElapsedTime() {
        return elapsedTime;
    }

    public void setElapsedTime(double elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public long getNumberOfPackets() {
        return numberOfPackets;
    }

    public void setNumberOfPackets(long numberOfPackets) {
        this.numberOfPackets = numberOfPackets;
    }

    public long getPacketsReceived() {
        return packetsReceived;
    }

    public void setPacketsReceived(long packetsReceived) {
        this.packetsReceived = packetsReceived;
    }

    public long getPacketsTimedOut() {
        return packetsTimedOut;
    }

    public void setPacketsTimedOut(long packetsTimedOut) {
        this.packetsTimedOut = packetsTimedOut;
    }

    public long getPacketsLost() {
        return packetsLost;
    }

    public void setPacketsLost(long packetsLost) {
        this.packetsLost = packetsLost;
    }

    public long getPacketsOutOfOrder() {
        return packetsOutOfOrder;
    }

    public void setPacketsOutOfOrder(long packetsOutOfOrder) {
        this.packetsOutOfOrder = packetsOutOfOrder;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public double getMeasuredThroughput() {
        return measuredThroughput;
    }

    public void setMeasuredThroughput(double measuredThroughput) {
        this.measuredThroughput = measuredThroughput;
    }

    public double getIdealThroughput() {
        return idealThroughput;
    }

    public void setIdealThroughput(double idealThroughput) {
        this.idealThroughput = idealThroughput;
    }

    public double getPercentIdeal() {
        return percentIdeal;
    }

    public void setPercentIdeal(double percentIdeal) {
        this.percentIdeal = percentIdeal;
    }

    public double getJitter() {
        return jitter;
    }

    public void setJitter(double jitter) {
        this.jitter = jitter;
    }

    /**
     * Zero means the parcel carries no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.streamNumber);
        dest.writeDouble(this.elapsedTime);
        dest.writeLong(this.numberOfPackets);
        dest.writeLong(this.packetsReceived);
        dest.writeLong(this.packetsTimedOut);
        dest.writeLong(this.packetsLost);
        dest.writeLong(this.packetsOutOfOrder);
        dest.writeLong(this.totalBytes);
        dest.writeDouble(this.measuredThroughput);
        dest.writeDouble(this.idealThroughput);
        dest.writeDouble(this.percentIdeal);
        dest.writeDouble(this.jitter);
    }

    /**
     * Every field stays zero until the setters fill it.
     */
    public TestResult() {
    }

    /**
     * Reads back in exactly the order writeToParcel wrote. One type or position mismatch shifts
     * every field read after it.
     */
    protected TestResult(Parcel in) {
        this.streamNumber = in.readInt();
        this.elapsedTime = in.readDouble();
        this.numberOfPackets = in.readLong();
        this.packetsReceived = in.readLong();
        this.packetsTimedOut = in.readLong();
        this.packetsLost = in.readLong();
        this.packetsOutOfOrder = in.readLong();
        this.totalBytes = in.readLong();
        this.measuredThroughput = in.readDouble();
        this.idealThroughput = in.readDouble();
        this.percentIdeal = in.readDouble();
        this.jitter = in.readDouble();
    }

    /**
     * Android's Parcelable machinery looks up this static field to rebuild TestResult objects and
     * arrays.
     */
    public static final Parcelable.Creator<TestResult> CREATOR = new Parcelable.Creator<TestResult>() {
        @Override
        public TestResult createFromParcel(Parcel source) {
            return new TestResult(source);
        }

        @Override
        public TestResult[] newArray(int size) {
            // The slots of the new array start as null.
            return new TestResult[size];
        }
    };

    public static int getSize() {
        return 92;
    }
}
