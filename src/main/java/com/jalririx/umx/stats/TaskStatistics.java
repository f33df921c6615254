/*
 * Collects the samples of one task into three views: one-second bins of value, latency, jitter and
 * position; a throughput histogram built from overlapping one-second windows that open every
 * SamplingSize seconds (KBPS mode only); and a latency histogram. Samples enter through
 * addInstaneousValue, which feeds the two private update methods and the latency histogram
 * directly. setLocked(true) flushes the open one-second bin and makes every later sample a no-op,
 * after which finish can fill jitter gaps and shift latencies by a negative minimum. Getters
 * expose the results, while the uplink lists are only stored and returned as given.
 */
package com.jalririx.umx.stats;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;


public class TaskStatistics {
    /**
     * MEAN divides a bin's sum by its sample count; KBPS treats values as byte counts and turns a
     * one-second sum into kilobits per second, and only KBPS feeds the sliding throughput
     * histogram.
     */
    public enum AVERAGING_METHOD {
        MEAN, KBPS
    }

    /**
     * Times in seconds: windows open every SamplingSize, nothing before StartTimeOffset is binned,
     * a window stays open for StartTimeOffset seconds after its start, and histogram keys are
     * truncated to multiples of RoundTo.
     */
    public final static float ThroughputStatsSamplingSize = 0.2f;
    public final static float ThroughputStatsStartTimeOffset = 1.0f;
    public final static float ThroughputStatsWindowSize = 1.0f;
    public final static float ThroughputStatsRoundTo = 1.0f;


    /**
     * A pending throughput window: binId times SamplingSize is its start in seconds since server
     * start, and binSum/binCount gather every sample that arrives while it sits in runningBins.
     */
    private class Bin {
        public int binId;
        public double binSum;
        public int binCount;

        public Bin(int binId, double binSum, int binCount) {
            this.binId = binId;
            this.binSum = binSum;
            this.binCount = binCount;
        }
    }

    //////////////////////////////////////
    // histogram value data type
    //
    public static class HistogramData implements Parcelable {
        public float fValue;  // throughput or latency value
        public long  count;   // number of samples

        public HistogramData(float val, long n) {
            fValue = val;
            count = n;
        }

        /**
         * Reads the fields in the order writeToParcel writes them, float then long; changing one
         * side alone breaks unparcelling.
         */
        protected HistogramData(Parcel in) {
            fValue = in.readFloat();
            count = in.readLong();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeFloat(fValue);
            dest.writeLong(count);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<HistogramData> CREATOR = new Creator<HistogramData>() {
            @Override
            public HistogramData createFromParcel(Parcel in) {
                return new HistogramData(in);
            }

            @Override
            public HistogramData[] newArray(int size) {
                return new HistogramData[size];
            }
        };
    }

    //////////////////////////////////////
    // TaskStatistics
    //
    public String identifier = null;

    AVERAGING_METHOD averagingMethod;
    private boolean enabled;

    boolean locked = false;

        /**
         * Newest bin id placed in runningBins; ids skipped between it and a new id are counted as
         * zero-throughput windows.
         */
        int lastBinIdAdded;

    /**
     * Open windows in the order they were added; the flush loop only looks at the head.
     */
    List<Bin> runningBins;
    /**
     * Throughput histogram: truncated kbps value to number of windows, or to number of samples
     * after populateThroughputHistogram.
     */
    Map<Float, Integer> histogram;
    /**
     * Latency histogram: bucket lower bound in ms to number of samples in that bucket.
     */
    private HashMap<Float, Long> latencyHistogram;

    /**
     * Bin now filling, with binStartTime its start aligned to a whole second, 0 until the first
     * sample.
     */
    OneSecondBin currentOneSecondBin;
    private long binStartTime;
    /**
     * Finished one-second bins in time order, including empty bins for seconds with no samples.
     */
    ArrayList<OneSecondBin> oneSecondBinnedValues;

    /**
     * Uplink results stay null until a non-empty list reaches their setter.
     */
    private ArrayList<OneSecondBin> ulOneSecondBinnedValues;
    private ArrayList<HistogramData> ulThroughputHistogram;
    private ArrayList<HistogramData> ulLatencyHistogram;


    public TaskStatistics(AVERAGING_METHOD method) {
        averagingMethod = method;
        lastBinIdAdded = 5; // start time offset / sampling size
        runningBins = new LinkedList<Bin>();
        histogram = new HashMap<Float, Integer>();
        oneSecondBinnedValues = new ArrayList<OneSecondBin>();
        latencyHistogram = new HashMap<Float, Long>();
        currentOneSecondBin = new OneSecondBin();
        binStartTime = 0;
        locked = false;
        enabled = true;
    }

    public void setAveragingMethod(AVERAGING_METHOD method) {
        averagingMethod = method;
    }

    public void setEnabled(boolean on) { enabled = on; }
    public boolean isEnabled() { return enabled; }


    /**
     * Closes the open bin once a sample lands at or past its one-second end, then adds the sample.
     * Example: a first sample at 12345 ms sets binStartTime 12000; a sample at 14500 closes the
     * 12000 bin, appends one empty bin stamped 13000, moves the start to 14000 and stamps the new
     * bin 14500.
     */
    private void updateOneSecondBinsWithNewValue(double value, long currentTime, double latency, double jitter, Location location) {
        if (locked) {
            return;
        }

        if (binStartTime <= 0) {
            binStartTime = (currentTime / 1000) * 1000;
            currentOneSecondBin.timeMs = currentTime;
        } else if (currentTime >= binStartTime + 1000) {
            // A clone is stored because currentOneSecondBin itself is reset and reused for the
            // next second.
            currentOneSecondBin.finish(averagingMethod);
            oneSecondBinnedValues.add(currentOneSecondBin.clone());
            currentOneSecondBin.reset();
            binStartTime += 1000;

            // check for bins with no data
            while (currentTime >= (binStartTime + 1000)) {
                // Skipped seconds are stored without finish, stamped with their aligned start
                // time.
                currentOneSecondBin.timeMs = binStartTime;
                oneSecondBinnedValues.add(currentOneSecondBin.clone());
                currentOneSecondBin.reset();
                binStartTime += 1000;
            }
            // current bin start is correct
            currentOneSecondBin.timeMs = currentTime;
        }

        currentOneSecondBin.binCount++;
        currentOneSecondBin.binSum += value;

        // -2147483648 marks "no latency"
        if (latency > StatsConstants.LATENCY_NA) {
            currentOneSecondBin.setLatency(latency);
        }

        // Jitter is forwarded on every sample, including the -1.0 default of the five-argument
        // overload and the JITTER_NA default.
        currentOneSecondBin.setJitter(jitter);

        // Only the last location in the second is kept; locationCount counts how many samples
        // carried one.
        if (location != null) {
            currentOneSecondBin.lat = location.getLatitude();
            currentOneSecondBin.lon = location.getLongitude();
            currentOneSecondBin.locationCount++;
        }

    }

    /**
     * Each sample is added to every open window, a window closes and is counted once passedTime
     * passes its start plus the offset, and a new window opens per SamplingSize step. Example in
     * KBPS: window 10 starts at 2.0 s, gathers 1250 bytes until a sample after 3.0 s closes it,
     * giving 1250 / 125 = 10 kbps and one count under key 10.
     */
    private void updateHistogramWithNewValue(double value, double passedTime) {
        if (locked) {
            return;
        }

        // Samples in the first StartTimeOffset seconds are ignored, for windows and for gaps
        // alike.
        if (passedTime > ThroughputStatsStartTimeOffset) {
            // convert to bins
            while (runningBins.size() > 0 && runningBins.get(0).binId * ThroughputStatsSamplingSize + ThroughputStatsStartTimeOffset < passedTime) {
                double averageValue = 0.0;
                if (runningBins.get(0).binCount > 0) {
                    switch (averagingMethod) {
                        case KBPS:
                            // bytes to kilobits
                            averageValue = (runningBins.get(0).binSum) / 125.0;
                            break;
                        case MEAN:
                            averageValue = (runningBins.get(0).binSum) / (runningBins.get(0).binCount);
                            break;
                    }
                }

                // value is rounded down to ThroughputStatsRoundTo
                Float binValue = new Float(((int) (averageValue / ThroughputStatsRoundTo)) * ThroughputStatsRoundTo);
                Integer valueFrequency = histogram.get(binValue);
                if (valueFrequency == null) {
                    valueFrequency = new Integer(0);
                }
                valueFrequency++;
                histogram.put(binValue, valueFrequency);

                // Only the head is removed; the loop then checks the new head, so several windows
                // can close on one sample.
                runningBins.remove(0);
            }

            // Example: passedTime 2.13 s gives binId 10, the window starting at 2.0 s.
            int binId = (int) (passedTime / ThroughputStatsSamplingSize);
            boolean binInList = false;
            // bin is in running list
            for (Bin bin : runningBins) {
                if (bin.binId == binId) {
                    binInList = true;
                }
                // Every open window, not only the matching one, takes the sample, since each spans
                // a full second and overlaps its neighbours.
                bin.binSum += value;
                bin.binCount++;
            }
            if (binInList == false) {
                runningBins.add(new Bin(binId, value, 1));
                // bins in between from last bin added
                for (int intermediateBinId = lastBinIdAdded + 1; intermediateBinId < binId; intermediateBinId++) {
                    // Skipped ids never get a Bin; each one adds a count to key 0. Example: last
                    // id 7 and new id 10 add two zero counts, for ids 8 and 9.
                    Float binValue = new Float(0);

                    Integer valueFrequency = histogram.get(binValue);
                    if (valueFrequency == null) {
                        valueFrequency = new Integer(0);
                    }
                    valueFrequency++;
                    histogram.put(binValue, valueFrequency);
                }
                lastBinIdAdded = binId;
            }
        }
    }

    /**
     * Passes the not-available markers for both latency and jitter.
     */
    public void addInstaneousValue(double value, long currentTime, long serverStartTime, Location location) {
        addInstaneousValue(value, currentTime, serverStartTime, StatsConstants.LATENCY_NA, StatsConstants.JITTER_NA, location);
    }

    /**
     * Jitter defaults to -1.0 here.
     */
    public void addInstaneousValue(double value, long currentTime, long serverStartTime, double latency, Location location) {
        addInstaneousValue(value, currentTime, serverStartTime, latency, -1.0, location);
    }

    /**
     * Ignored while locked or disabled. Every sample feeds the one-second bins; only KBPS mode
     * feeds the sliding histogram, with passed time in seconds since serverStartTime; and only
     * latencies above the marker feed the latency histogram.
     */
    public void addInstaneousValue(double value, long currentTime, long serverStartTime, double latency, double jitter, Location location) {
        if (locked || !enabled) {
            return;
        }

        updateOneSecondBinsWithNewValue(value, currentTime, latency, jitter, location);
        if (averagingMethod == TaskStatistics.AVERAGING_METHOD.KBPS) {
            //  counting since start of measurement: passedTimeinSeconds >= startTimeOffset
            updateHistogramWithNewValue(value, (currentTime - serverStartTime) / 1000.0);
        }

        // Floor keeps negative latencies in the right bucket: at that resolution 3.7 ms lands
        // under 3.5 and -0.2 ms under -0.5, not 0.
        if (latency > StatsConstants.LATENCY_NA) {
            // update latency histogram, 0.5 ms resolution
            Float binValue = new Float(((int) Math.floor(latency / StatsConstants.LATENCY_HISTOGRAM_GRANULARITY_MS))
                    * StatsConstants.LATENCY_HISTOGRAM_GRANULARITY_MS);
            // The first sample in a bucket starts its count at 1.
            Long cnt = latencyHistogram.get(binValue);
            if (cnt == null) {
                cnt = Long.valueOf(1);
            } else {
                ++cnt;
            }
            latencyHistogram.put(binValue, cnt);
        }
    }

    /**
     * Empty bins first inherit the previous bin's jitter; because the loop runs forward, a run of
     * empty bins all take the last non-empty value, and the first bin is never filled. A zero or
     * positive minLatency stops there. Otherwise every bin's latency is adjusted and latency keys
     * are shifted up by its magnitude rounded to one decimal: minLatency -2.34 gives a shift of
     * -2.3, so key 1.5 becomes 3.8.
     */
    public void finish(double minLatency) {

        // fill in missing jitter bins
        for(int i=1; i < oneSecondBinnedValues.size(); i++) {
            OneSecondBin bin = oneSecondBinnedValues.get(i);
            if (bin.binCount <= 0) {
                bin.setJitter(oneSecondBinnedValues.get(i-1).getJitter());
            }
        }

        if (minLatency >= 0) {
            return;
        }

        //  correct latencies to net of min latency
        for(OneSecondBin bin : oneSecondBinnedValues) {
            bin.adjustLatency(minLatency);
        }

        //  Shift histogram by min latency rounded to 0.1
        double shiftLatency = Math.round(minLatency * 10) / 10.0f;

        HashMap<Float, Long> hadjusted = new HashMap<Float, Long>();
        // Keys are rebuilt into a new map because a HashMap key cannot be changed in place.
        for(Float key : latencyHistogram.keySet()) {
            hadjusted.put((float)(key-shiftLatency), latencyHistogram.get(key));
        }

        latencyHistogram = hadjusted;
    }

    /**
     * Replaces the one-second bins with the other list's entries, which are shared, not copied;
     * does nothing when disabled or given null.
     */
    public void importFrom(ArrayList<OneSecondBin> other) {
        if (enabled && other != null) {
            oneSecondBinnedValues.clear();
            oneSecondBinnedValues.addAll(other);
        }
    }

    /**
     * Replaces the latency histogram with the other map's entries, under the same conditions.
     */
    public void importFrom(HashMap<Float, Long> otherHistogram) {
        if (enabled && otherHistogram != null) {
            latencyHistogram.clear();
            latencyHistogram.putAll(otherHistogram);
        }
    }

    /**
     * Returns the live internal list, so a caller's changes alter these statistics.
     */
    public ArrayList<OneSecondBin> getOneSecondBinnedValues() {
        return oneSecondBinnedValues;
    }

    /**
     * Entries come in HashMap order, unsorted, unlike the latency histogram.
     */
    public ArrayList<HistogramData> getNormalizedThroughputHistogram() {

        ArrayList<HistogramData> list = new ArrayList<HistogramData>();

        for (Float key : histogram.keySet()) {
            list.add(new HistogramData(key.floatValue(), histogram.get(key).intValue()));
        }

        return list;
    }

    // return sorted histogram
    public ArrayList<HistogramData> getNormalizedLatencyHistogram() {

        ArrayList<HistogramData> list = new ArrayList<HistogramData>();

        if (!latencyHistogram.isEmpty()) {
            for (Float key : latencyHistogram.keySet()) {
                list.add(new HistogramData(key.floatValue(), latencyHistogram.get(key).longValue()));
            }

            // sort ordered by value
            Collections.sort(list, new Comparator<HistogramData>(){
                @Override
                public int compare(HistogramData el1, HistogramData el2)
                {
                    // Ascending by bucket value; equal values compare as 0.
                    if (el1.fValue > el2.fValue) {
                        return 1;
                    } else if (el1.fValue < el2.fValue) {
                        return -1;
                    }

                    return 0;
                }
            });

        }

        return list;
    }

    /**
     * Locking twice is a no-op, so the open bin is flushed once, and only if it has samples.
     * Unlocking just clears the flag.
     */
    public void setLocked(boolean on) {
        if (on && locked) {
            return;
        }

        if (on && currentOneSecondBin.binCount > 0) {
            // flush last bin
            currentOneSecondBin.finish(averagingMethod);
            oneSecondBinnedValues.add(currentOneSecondBin.clone());
            currentOneSecondBin.reset();
        }
        locked = on;
    }

    // uplink results
    public void setUlOneSecondBinnedValues(ArrayList<OneSecondBin> ulOneSecondBinnedValues) {
        // Null or empty input leaves any earlier uplink list in place; otherwise a new list is
        // built, so later changes to the argument list don't show here.
        if (ulOneSecondBinnedValues != null && !ulOneSecondBinnedValues.isEmpty()) {
            this.ulOneSecondBinnedValues = new ArrayList<OneSecondBin>();
            this.ulOneSecondBinnedValues.addAll(ulOneSecondBinnedValues);
        }
    }

    /**
     * Rebuilds the throughput histogram from the stored one-second bins, dropping any
     * sliding-window counts. Each bin adds its sample count, not 1, under its truncated binValue,
     * so a bin with no samples still creates its key with count 0.
     */
    public void populateThroughputHistogram() {
        histogram.clear();

        for(OneSecondBin obn : oneSecondBinnedValues) {
            double averageValue = obn.binValue;
            // value is rounded down to ThroughputStatsRoundTo
            Float binValue = new Float(((int) (averageValue / ThroughputStatsRoundTo)) * ThroughputStatsRoundTo);
            Integer valueFrequency = histogram.get(binValue);
            if (valueFrequency == null) {
                valueFrequency = new Integer(0);
            }
            valueFrequency += obn.binCount;
            histogram.put(binValue, valueFrequency);
        }
    }

    public void setUlThroughputHistogram(ArrayList<HistogramData> ulThroughputHistogram) {
        // Same null-or-empty rule as the other uplink setters.
        if (ulThroughputHistogram != null && !ulThroughputHistogram.isEmpty()) {
            this.ulThroughputHistogram = new ArrayList<HistogramData>();
            this.ulThroughputHistogram.addAll(ulThroughputHistogram);
        }
    }

    public ArrayList<OneSecondBin> getUlOneSecondBinnedValues() { return ulOneSecondBinnedValues; }
    public ArrayList<HistogramData> getUlThroughputHistogram() { return ulThroughputHistogram; }

    public void setUlLatencyHistogram(ArrayList<HistogramData> ulLatencyHistogram) {
        if (ulLatencyHistogram != null && !ulLatencyHistogram.isEmpty()) {
            this.ulLatencyHistogram = new ArrayList<HistogramData>();
            this.ulLatencyHistogram.addAll(ulLatencyHistogram);
        }
    }

    public ArrayList<HistogramData> getUlLatencyHistogram() { return ulLatencyHistogram; }

}
