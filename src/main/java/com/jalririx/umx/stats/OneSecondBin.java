/*
 * Collects one second of measurements and turns them into per-second results. binSum, binCount,
 * lat, lon and locationCount are public sums, and latency samples arrive through setLatency.
 * finish divides these into binValue, average coordinates, mean latency and standard deviation.
 * Jitter is kept separately with its running minimum and maximum. A bin can be copied with clone,
 * seeded with initialize, or sent through a Parcel.
 */
package com.jalririx.umx.stats;

import android.os.Parcel;
import android.os.Parcelable;

public class OneSecondBin implements Parcelable {
    public long timeMs;
    public double binSum;
    public int binCount;
    public double lat;
    public double lon;
    public double binValue;

    public boolean locationValid;
    public int locationCount;

    private double totalLatency;
    private long  countLatency;

    private double latency;
    private double minLatency;
    private double maxLatency;
    /**
     * Holds the running sum of squared latencies until finish replaces it with the standard
     * deviation.
     */
    private double latencyStdDev;

    private double jitter;
    private double minJitter;
    private double maxJitter;

    public OneSecondBin(){
        reset();
    }

    public void reset()
    {
        timeMs     = 0;
        binSum     = 0;
        binCount   = 0;
        lat        = 0;
        lon        = 0;
        binValue   = 0;

        locationValid = false;
        locationCount = 0;

        totalLatency  = 0;
        countLatency  = 0;

        latency      = StatsConstants.LATENCY_NA;
        maxLatency   = StatsConstants.LATENCY_NA;
        minLatency   = StatsConstants.LATENCY_NA;
        latencyStdDev = 0;

        jitter       = StatsConstants.JITTER_NA;
        minJitter    = StatsConstants.JITTER_NA;
        maxJitter    = StatsConstants.JITTER_NA;
    }

    public void setJitter(double jitter)
    {
        // Values at or below JITTER_NA are ignored. The first accepted value sets both bounds, and
        // each later value widens the bound it passes. jitter keeps the latest accepted value.
        if (jitter <= StatsConstants.JITTER_NA) return;

        if (this.jitter <= StatsConstants.JITTER_NA) {
            maxJitter = minJitter = jitter;
        } else if (jitter < minJitter) {
            minJitter = jitter;
        } else if  (jitter > maxJitter) {
            maxJitter = jitter;

        }

        this.jitter = jitter;
    }

    public void setLatency(double latency)
    {
        // Only the sums change here; the latency field keeps its old value until finish divides
        // the totals.
        totalLatency += latency;
        latencyStdDev += latency*latency;
        countLatency ++;

        // The first sample sets both bounds, so the LATENCY_NA placeholder is never compared
        // against.
        if (countLatency <= 1) {
            maxLatency = minLatency = latency;
        } else if (latency < minLatency) {
            minLatency = latency;
        } else if (latency > maxLatency) {
            maxLatency = latency;
        }
    }

    public void adjustLatency(double meanLatency)
    {
        // A non-negative argument leaves the bin unchanged. A negative one is subtracted from
        // latency and both bounds, which raises each by its size, and only when samples exist.
        if (meanLatency >= 0) return;

        if (countLatency > 0)
        {
            latency -= meanLatency;
            minLatency -= meanLatency;
            maxLatency -= meanLatency;
        }

    }

    public double getJitter() {
        return jitter;
    }

    public double getMinJitter() {
        return minJitter;
    }

    public double getMaxJitter() {
        return maxJitter;
    }

    public long getCountLatency() {
        return countLatency;
    }

    public double getMinLatency() {
        return minLatency;
    }

    public double getMaxLatency()
    {
        return maxLatency;
    }

    public double getLatency() {
        return latency;
    }

    public double getLatencyStdDev() {
        // Before finish this is the raw sum of squares, not a deviation. With no samples it
        // returns LATENCY_NA.
        return  countLatency > 0 ? latencyStdDev : StatsConstants.LATENCY_NA;
    }

    public void initialize(long timeMs, int binCount, double binValue, long countLatency, double latency, double minLatency, double maxLatency, double stdDev, double jitter, double minJitter, double maxJitter) {
        this.timeMs      = timeMs;
        this.binCount    = binCount;
        this.binValue    = binValue;
        this.countLatency = countLatency;
        this.latency      = latency;
        this.minLatency = minLatency;
        this.maxLatency = maxLatency;
        this.latencyStdDev = stdDev;
        this.jitter = jitter;
        this.minJitter = minJitter;
        this.maxJitter = maxJitter;

        // Stores already-computed results directly. Location is marked invalid because no
        // coordinates are passed in.
        locationValid = false;
    }

    /**
     * Copies every field, including the raw sums, so the copy can be finished on its own.
     */
    @Override
    public OneSecondBin clone() {
        OneSecondBin bin = new OneSecondBin();
        bin.timeMs     = timeMs     ;
        bin.binSum = binSum;
        bin.binValue = binValue;
        bin.binCount = binCount;

        bin.locationValid = locationValid;
        bin.lat = lat;
        bin.lon = lon;
        bin.locationCount = locationCount;

        bin.totalLatency = totalLatency;
        bin.countLatency = countLatency;
        bin.latency = latency;
        bin.minLatency = minLatency;
        bin.maxLatency = maxLatency;
        bin.latencyStdDev = latencyStdDev;

        bin.jitter = jitter;
        bin.minJitter = minJitter;
        bin.maxJitter = maxJitter;

        return bin;
    }

    public boolean finish(TaskStatistics.AVERAGING_METHOD averagingMethod) {
        boolean isDataValid = false;
        switch (averagingMethod)
        {
            case KBPS: {
                // KBPS treats binSum as the bytes in this one-second bin. Bytes times 8 over 1000
                // equals bytes over 125, so 125000 bytes give 1000. This branch reports valid even
                // with no samples.
                binValue = binSum / 125;
                isDataValid = true;
                break;
            }
            default:
            {
                // Other methods take the plain mean; with no samples binValue is 0 and the bin
                // reports invalid data.
                isDataValid = binCount > 0;
                binValue = isDataValid ? binSum / binCount: 0;
                break;
            }
        }

        // lat and lon hold coordinate sums until this point and become averages over
        // locationCount.
        if (locationCount == 0) {
            locationValid = false;
        } else {
            lat /= locationCount;
            lon /= locationCount;
            locationValid = true;
        }

        if (countLatency > 0) {
            double meanLatency = totalLatency / countLatency;
            latency = meanLatency;
            // Variance is the mean of squares minus the squared mean. Samples 10 and 20 give 500/2
            // - 15*15 = 25, so the deviation is 5.
            latencyStdDev = Math.sqrt(latencyStdDev / countLatency - meanLatency *meanLatency);

        } else {
            latency = latencyStdDev = StatsConstants.LATENCY_NA;
        }
        return isDataValid;
    }


    /**
     * Reads fields in the same order writeToParcel writes them. binSum and the location fields are
     * not carried, so they start at Java's zero defaults.
     */
    protected OneSecondBin(Parcel in) {
        timeMs = in.readLong();
        binValue = in.readDouble();
        binCount = in.readInt();

        totalLatency = in.readDouble();
        countLatency = in.readLong();
        latency = in.readDouble();
        minLatency = in.readDouble();
        maxLatency = in.readDouble();
        latencyStdDev = in.readDouble();

        jitter = in.readDouble();
        minJitter = in.readDouble();
        maxJitter = in.readDouble();

    }

    public static final Creator<OneSecondBin> CREATOR = new Creator<OneSecondBin>() {
        @Override
        public OneSecondBin createFromParcel(Parcel in) {
            return new OneSecondBin(in);
        }

        @Override
        public OneSecondBin[] newArray(int size) {
            return new OneSecondBin[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added or moved here needs the same change in the Parcel constructor, because
     * values are read back by position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(timeMs);
        dest.writeDouble(binValue);
        dest.writeInt(binCount);

        dest.writeDouble(totalLatency);
        dest.writeLong(countLatency);
        dest.writeDouble(latency);
        dest.writeDouble(minLatency);
        dest.writeDouble(maxLatency);
        dest.writeDouble(latencyStdDev);

        dest.writeDouble(jitter);
        dest.writeDouble(minJitter);
        dest.writeDouble(maxJitter);
    }
}
