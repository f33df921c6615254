/*
 * Collects one time bin of samples and reduces it on demand. finish treats binSum, lat and lon as
 * running totals that callers fill alongside binCount and locationCount. setLatency and setJitter
 * track latency sums and jitter bounds. finish then turns all the sums into a bin value, a mean
 * position and a latency mean and deviation. reset empties every field, using the StatsConstants
 * sentinels where latency or jitter has no data. Bins can be copied with clone or sent through an
 * Android Parcel, which carries only the value, count, latency and jitter fields.
 */
package com.elvevia.datum.udp.model.data.statistics;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalririx.umx.stats.TaskStatistics;

public class OneSecondBin implements Parcelable
{
    public long timeMs;
    /**
     * Running total that finish turns into binValue; it is not written to a Parcel.
     */
    public double binSum;
    public double binValue;
    public int binCount;

    /**
     * Hold coordinate sums until finish divides them by locationCount to get the mean position.
     */
    public double lat,lon;
    public boolean locationValid;
    public int locationCount;

    private double totalLatency;
    private long countLatency;
    /**
     * setLatency only adds to totalLatency and countLatency; this mean is set by finish or
     * initialize.
     */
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

    public OneSecondBin() {
        reset();
    }

    /**
     * Takes finished values such as binValue, latency and its deviation directly, leaving binSum,
     * totalLatency and the location sums as they were.
     */
    public void initialize(long timeMs, int binCount, double binValue, long countLatency, double latency, double minLatency, double maxLatency, double latencyStdDev, double jitter, double minJitter, double maxJitter) {
        this.timeMs = timeMs;
        this.binCount = binCount;
        this.binValue = binValue;

        this.countLatency = countLatency;
        this.latency = latency;
        this.minLatency = minLatency;
        this.maxLatency = maxLatency;
        this.latencyStdDev = latencyStdDev;

        this.jitter = jitter;
        this.minJitter = minJitter;
        this.maxJitter = maxJitter;

        this.locationValid = false;
    }
    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side alone
     * misaligns every later value. Fields not read keep Java defaults, so binSum, lat, lon and
     * locationCount are zero and locationValid is false.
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

    public void reset() {
        timeMs = 0;
        binSum = 0;
        binCount = 0;
        lat = 0;
        lon = 0;
        binValue = 0;
        locationValid = false;
        locationCount = 0;

        totalLatency = 0;
        countLatency = 0;
        latency = StatsConstants.LATENCY_NA;
        maxLatency = StatsConstants.LATENCY_NA;
        minLatency = StatsConstants.LATENCY_NA;
        latencyStdDev = 0;

        maxJitter = StatsConstants.JITTER_NA;
        minJitter = StatsConstants.JITTER_NA;
        jitter = StatsConstants.JITTER_NA;
    }

    public void setJitter(double j) {
        // Values at or below the sentinel -1 are ignored, so an unavailable jitter never enters
        // the bounds.
        if (j <= StatsConstants.JITTER_NA)
            return;

        // A sentinel in the current jitter means no valid value yet, so the first one seeds both
        // bounds. For example, sentinel then 4, 2, 7 gives min 2, max 7 and jitter 7.
        if (jitter <= StatsConstants.JITTER_NA) {
            maxJitter = j;
            minJitter = j;
        } else if (j < minJitter) {
            minJitter = j;
        } else if (j > maxJitter) {
            maxJitter = j;
        }

        jitter = j;
    }

    public void setLatency(double l) {
        totalLatency += l;
        // Squares are summed so finish can derive the deviation without keeping the samples.
        latencyStdDev += l * l;

        countLatency++;

        // countLatency was just incremented, so a count of 1 marks the first sample, which seeds
        // both min and max.
        if (countLatency <= 1) {
            minLatency = l;
            maxLatency = l;
        } else if (l < minLatency) {
            minLatency = l;
        } else if (l > maxLatency) {
            maxLatency = l;
        }
    }

    public void adjustLatency(double delta) {
        // Ignore non-negative deltas
        if (delta >= 0)
            return;

        // With no samples the sentinels are left untouched; otherwise values rise by the delta's
        // size, e.g. delta -3 turns min 2 into 5.
        if (countLatency <= 0)
            return;

        // Adjust stored latencies if and only if there's a negative delta
        latency -= delta;
        minLatency -= delta;
        maxLatency -= delta;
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

    public double getMaxLatency() {
        return maxLatency;
    }

    public double getLatency() {
        return latency;
    }

    public double getLatencyStdDev() {
        // Before finish the field is still the sum of squares; with no samples the latency
        // sentinel is returned.
        return (countLatency > 0) ? latencyStdDev : StatsConstants.LATENCY_NA;
    }

    /**
     * Copies every field, including binSum and the location values that the Parcel form drops.
     */
    public OneSecondBin clone() {
        OneSecondBin copy = new OneSecondBin();
        copy.timeMs = this.timeMs;
        copy.binSum = this.binSum;
        copy.binValue = this.binValue;
        copy.binCount = this.binCount;
        copy.locationValid = this.locationValid;
        copy.lat = this.lat;
        copy.lon = this.lon;
        copy.locationCount = this.locationCount;

        copy.totalLatency = this.totalLatency;
        copy.countLatency = this.countLatency;
        copy.latency = this.latency;
        copy.minLatency = this.minLatency;
        copy.maxLatency = this.maxLatency;
        copy.latencyStdDev = this.latencyStdDev;

        copy.jitter = this.jitter;
        copy.minJitter = this.minJitter;
        copy.maxJitter = this.maxJitter;

        return copy;
    }

    /**
     * Call once after all samples are added, since it overwrites the sums with averages in place.
     */
    public boolean finish(TaskStatistics.AVERAGING_METHOD avgMethod) {
        boolean isValid = false;
        switch (avgMethod) {
            case KBPS: {
                // Dividing by 125.0 equals multiplying by 8 and dividing by 1000; this mode counts
                // as valid even for an empty bin.
                binValue = binSum / 125.0;
                isValid = true;
            }
            break;
            default: {
                // Otherwise the value is the sample mean, e.g. binSum 30 over binCount 3 gives 10;
                // an empty bin yields 0 and returns false.
                isValid = (binCount > 0);
                binValue = (isValid) ? binSum / (double) binCount : 0;
            }
            break;
        }

        // With no location samples the position is marked invalid and lat/lon are not divided.
        if (locationCount == 0)
            locationValid = false;
        else {
            lat = lat / locationCount;
            lon = lon / locationCount;
            locationValid = true;
        }

        if (countLatency > 0) {
            latency = (totalLatency / (double) countLatency);
            // Square root of mean square minus squared mean: samples 10 and 20 give mean 15, then
            // 500/2 − 225 = 25, so the deviation is 5.
            latencyStdDev = Math.sqrt((latencyStdDev / (double) countLatency) - (latency * latency));
        } else {
            latency = StatsConstants.LATENCY_NA;
            latencyStdDev = StatsConstants.LATENCY_NA;
        }

        return isValid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor.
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
}
