/*
 * Runs a multi-stream bandwidth test and turns the transferred byte counts into a throughput
 * score. startTesting hands off to a background thread that resets counters, optionally waits for
 * a bidirectional partner, launches initialParallelism worker threads that each run the subclass's
 * performTest with a unique signature, and then starts one sampling or monitoring thread. Workers
 * report bytes through the inc* methods and leave through normallyFinished or abnormallyFinished,
 * all keyed by their signature in taskThreads, which is guarded by its own monitor. Every roughly
 * 33 ms the sampler computes a 500 ms window throughput, keeps these values sorted, and scores the
 * trimmed mean between the 30th and 90th percentiles. Once bandwidthTaskStatus leaves RUNNING, the
 * sampler joins the streams, prepares the results and wraps up.
 */
package com.elvevia.datumandroid.tasks.tasklogic;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import com.elvevia.datumandroid.tasks.services.FragmentCompatibleTaskRunnerService;
import com.jalririx.umx.task.MediaServerDisabledException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public abstract class BandwidthTask extends MediaServerBasedTask {
    /**
     * Target length of one sampling tick in ms; the sleep is shortened by the time the previous
     * tick's work took.
     */
    private final int SAMPLING_RATE = 33;
    /**
     * Width in task-elapsed ms of the trailing window whose bytes form one throughput sample.
     */
    private final int SAMPLING_WINDOW_SIZE_MS = 500;

    /**
     * Bounds of the band of sorted samples that are averaged into the score; samples outside it
     * are treated as outliers.
     */
    private final int BOTTOM_PERCENTILE = 30;
    private final int TOP_PERCENTILE = 90;


    /**
     * DETERMINATE ends at warmup plus duration on the elapsed clock and starts sampling itself
     * once warmup passes. INDETERMINATE_DURATION_SAMPLING ends duration after dataStartTimeMillis.
     * NO_SAMPLING uses performMonitoring and ends when no live stream remains.
     */
    protected enum BandwidthTaskType {
        DETERMINATE_DURATION_SAMPLING, INDETERMINATE_DURATION_SAMPLING, INDETERMINATE_DURATION_NO_SAMPLING
    }

    /**
     * Only RUNNING keeps the loops, workers and byte counters active. Any other value stops the
     * sampler at its next tick and makes every shouldKeepRunning call return false.
     */
    protected enum BandwidthTaskStatus {
        RUNNING, COMPLETED, CANCELLED, ABORTED
    }

    /**
     * Per-stream states stored in StreamThread. A worker keeps going only while its state is
     * RUNNING; RESUMING is set on resumable failures or a forced handover.
     */
    protected final int STREAM_STATE_RUNNING = 0;
    protected final int STREAM_STATE_FINISHED = 1;
    protected final int STREAM_STATE_RESUMING = 2;

    private BandwidthTaskType bandwidthTaskType;
    private BandwidthTaskStatus bandwidthTaskStatus;
    /**
     * Live streams keyed by signature. Insertion order matters because scaling down removes the
     * earliest entries first. Always accessed under synchronized(taskThreads) where consistency
     * matters.
     */
    private LinkedHashMap<String, StreamThread> taskThreads;
    /**
     * Threads already removed from taskThreads that may still be executing; they are pruned when
     * dead and otherwise joined in onTestFinishing.
     */
    private ArrayList<Thread> finishedThreads;
    /**
     * Mirrors finishedThreads.size() so the sampler can skip the pruning pass when nothing is
     * pending.
     */
    private int totalPendingThreads;
    /**
     * Per-tick byte deltas with their task-elapsed timestamps, oldest at index 0; used to sum the
     * bytes inside the sliding window.
     */
    private ArrayList<RawPacket> rawSamples;
    /**
     * Every window throughput sample taken after warmup, kept in ascending order by insertion; the
     * list is never trimmed.
     */
    private ArrayList<Double> rollingAverages;
    /**
     * Appended to each signature so that two threads created in the same elapsedRealtime
     * millisecond still get distinct keys.
     */
    private int threadIndex;

    protected int warmingPeriodMs;
    protected int initialParallelism;
    protected boolean dynamicStreamCount;
    protected boolean startedAfterWarmup;
    protected long dataStartTimeMillis;
    protected long durationMs;
    protected int timeoutMs;

    protected double minScore;
    protected double maxScore;
    protected double score;

    protected AtomicLong totalBytesTransferred;
    protected AtomicLong totalBytesWarmup;
    protected AtomicInteger numberOfConncectionSuccesses;
    protected AtomicInteger numberOfConnectionAttempts;
    /**
     * Number of live streams left when onTestFinishing runs.
     */
    protected int endStreamCount;

    /**
     * False until the first score seeds minScore and maxScore.
     */
    private boolean initialized;
    /**
     * Task-elapsed ms of the previous sampling tick; it is also the timestamp of the zero-byte
     * marker added when sampling starts.
     */
    private long lastCheckMs;
    /**
     * Combined warmup plus measured byte total at the previous tick, so each tick's delta covers
     * exactly one interval.
     */
    private long lastBytes;
    /**
     * Peak size reached by taskThreads.
     */
    protected int maxStreamCount;

    private Thread samplingThread;
    private Thread resumableTestDaemonThread;
    /**
     * Set by runTestNow; onTestStarted blocks until it is true or the task is aborted.
     */
    private boolean mTestReady2Start;
    /**
     * Enables lastDataTime updates in incTotalBytesTransferred.
     */
    private boolean mResumableTest;
    /**
     * Time from getCurrentSysTimeNtp of the last counted bytes; runTestNow records it into the
     * data task result.
     */
    private long lastDataTime;

    /**
     * All parameters arrive as strings in the bundle. A missing key reads as 0 (or false), and a
     * non-numeric value throws NumberFormatException from the parse helpers below.
     */
    public BandwidthTask(Bundle taskParameters, BandwidthTaskType bandwidthTaskType) {
        super(taskParameters);
        this.bandwidthTaskType = bandwidthTaskType;

        taskThreads = new LinkedHashMap<>();
        finishedThreads = new ArrayList<>();
        rawSamples = new ArrayList<>();
        rollingAverages = new ArrayList<>();
        threadIndex = 0;

        warmingPeriodMs = getIntTaskParameter("warmUpPeriod");
        initialParallelism = getIntTaskParameter("streamCount");
        dynamicStreamCount = getBooleanTaskParameter("dynamicStreamCount", false);
        durationMs = getIntTaskParameter("duration");
        timeoutMs = getIntTaskParameter("timeout");
        target_kbps = getIntTaskParameter("target");

        totalBytesTransferred = new AtomicLong(0);
        totalBytesWarmup = new AtomicLong(0);
        numberOfConncectionSuccesses = new AtomicInteger(0);
        numberOfConnectionAttempts = new AtomicInteger(0);
        initialized = false;

        maxStreamCount = 0;

        // A zero, negative or missing timeout falls back to 10000 ms.
        if (timeoutMs <= 0) {
            timeoutMs = 10 * 1000; // Default timeout is 10 seconds.
        }

    }

    /**
     * Changes the bandwidth task type.
     *
     * @param bandwidthTaskType the new task type
     */
    protected void setBandwidthTaskType(BandwidthTaskType bandwidthTaskType) {
        this.bandwidthTaskType = bandwidthTaskType;
    }

    /**
     * Returns the warmup period in seconds.
     *
     * @return Returns the warmup period in seconds.
     */
    protected double getWarmupPeriodAsSeconds() {
        // For example, warmingPeriodMs 2500 gives 2.5.
        return (1.0 * warmingPeriodMs) / 1000.0;
    }

    /**
     * Elapsed seconds with the warmup removed, clamped at zero and rounded to milliseconds. For
     * example, 12.3456 s with a 2 s warmup gives 10.3456, then round(10345.6) = 10346, which
     * becomes 10.346.
     */
    protected double getElapsedTimeAsSeconds() {
        // filter out the warmup period
        double elapsedTime = getElapsedSeconds() - getWarmupPeriodAsSeconds();

        if (elapsedTime <= 0) return 0;

        return Math.round(elapsedTime * 1000) / 1000.0;
    }

    /**
     * Moved to a new thread because startBandwidthTest may poll-wait for a bidirectional partner
     * and for the resumable daemon.
     */
    @Override
    public void startTesting() {
        // on a separate thread, carry out the actual testing
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                startBandwidthTest();
            }
        });
        t.start();
    }

    /**
     * Counters and status must be reset before any worker starts. Bytes are only counted while the
     * status is RUNNING, and the sampler exits at once otherwise.
     */
    private void startBandwidthTest() {
        // call super's implementation to include common processing

        super.startTesting();

        // initialize class variables
        startedAfterWarmup = false;
        dataStartTimeMillis = 0;

        totalBytesTransferred.set(0);
        totalBytesWarmup.set(0);
        numberOfConncectionSuccesses.set(0);
        numberOfConnectionAttempts.set(0);
        bandwidthTaskStatus = BandwidthTaskStatus.RUNNING;
        mResumableTest = false;
        totalPendingThreads = 0;
        onTestStarting();

        // Polls every 30 ms until the helper reports both sides ready; there is no timeout on this
        // wait.
        if (super.isBidirectional()) {
            // If we're running this as part of a bi-directional test, wait until both tests are ready.
            SimultaneousTaskHelper.getInstance().ready();
            while (!SimultaneousTaskHelper.getInstance().areAllReady()) {
                SystemClock.sleep(30);
            }
        }

        // The clock starts after the partner barrier and the resumable setup, so neither wait
        // counts toward the duration.
        startTrackingElapsedTime();
        onTestStarted();

        // Checking if the test does not have warmup period
        if (bandwidthTaskType == BandwidthTaskType.DETERMINATE_DURATION_SAMPLING && warmingPeriodMs <= 0) {
            // With no warmup, bytes count as measured from the first one, and dataStartTimeMillis
            // is fixed now.
            startSamplingAfterWarmup(0);
        }

        // Workers start before the sampler, so the sampler's first baseline already includes any
        // bytes read early.
        adjustTaskThreads(initialParallelism);

        samplingThread = new Thread(new Runnable() {
            @Override
            public void run() {
                if (bandwidthTaskType != BandwidthTaskType.INDETERMINATE_DURATION_NO_SAMPLING) {
                    performSampling();
                } else {
                    performMonitoring();
                }
            }
        });
        samplingThread.start();
    }

    /**
     * A positive argument adds that many workers; a negative one detaches that many of the oldest.
     * Detached workers are not interrupted; they see the change when shouldKeepRunning(signature)
     * no longer finds their key. Zero only refreshes maxStreamCount, and an aborted task is left
     * untouched.
     */
    protected void adjustTaskThreads(int parallelism) {
        Thread thread;

        if (aborted) {
            return;
        }

        synchronized (taskThreads) {
            if (parallelism > 0) {
                for (int i = 0; i < parallelism; i++) {
                    // Produces keys such as "123456_0", made of elapsedRealtime and the running
                    // index.
                    final String signature = "" + SystemClock.elapsedRealtime() + "_" + threadIndex++;
                    // create the thread for our test
                    thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            performTest(signature);
                        }
                    });
                    // The entry is registered before start so that the worker's first
                    // shouldKeepRunning check finds it.
                    taskThreads.put(signature, new StreamThread(thread, STREAM_STATE_RUNNING));
                    thread.start();
                }
            } else if (parallelism < 0) {
                // For example, parallelism -3 detaches three streams. Asking for at least the
                // current count clears the map outright, and that path does not add the threads to
                // finishedThreads.
                int threadsToRemove = 0 - parallelism;
                if (threadsToRemove >= taskThreads.size()) {
                    taskThreads.clear();
                } else {
                    // A snapshot of the keys in insertion order, so index 0 is the oldest stream.
                    Object[] keys = taskThreads.keySet().toArray();
                    StreamThread removedThread;
                    for (int j = 0; j < threadsToRemove; j++) {
                        // Take out particular number of threads out from the running thread pool and put them in a different place to wait for them to be exited properly when the test ends.
                        removedThread = taskThreads.get(keys[j]);
                        if (removedThread != null) {
                            finishedThreads.add(removedThread.getThread());
                            totalPendingThreads = finishedThreads.size();
                        }
                        taskThreads.remove(keys[j]);
                    }
                }
            }
            if (taskThreads.size() > maxStreamCount) {
                maxStreamCount = taskThreads.size();
            }
        }
    }

    /**
     * Prefers the trimmed rolling average in kbps and falls back to total measured bytes over
     * elapsed time when no positive rolling value exists.
     */
    private double getScore() {
        // average throughput of the samples between the 30th and 90th percentiles
        double score = getRollingAverageThroughtput();

        // if the throughput score is 0, average the values anyway
        if (score <= 0.0) {
            score = getTraditionalMeanThroughtput();
        }

        return score;
    }

    /**
     * Only post-warmup bytes are divided by post-warmup seconds. For example, 5,000,000 bytes over
     * 10 s gives 8 × 5,000,000 / 1000 / 10 = 4000 kbps.
     */
    protected double getTraditionalMeanThroughtput() {
        // throughput calc from total transferred / test elapsed time:

        double elapsedTime = getElapsedTimeAsSeconds();
        double speed = 0.0;

        if (elapsedTime > 0) {
            // convert bytes/second to kbps (1 byte/s = 8/1000 kbps)
            speed = 8.0 * 1.0 * totalBytesTransferred.get() / 1000.0 /
                    elapsedTime;
        }

        if (speed < 0.0) speed = 0.0;

        return speed;
    }

    /**
     * Averages the sorted samples lying inclusively between the 30th and 90th percentile values.
     * For example, [10,20,30,40,50] gives bounds 18 and 50, so the mean of 20, 30, 40 and 50 is
     * 35.
     */
    private double getRollingAverageThroughtput() {
        if (rollingAverages.isEmpty()) return 0.0;

        double throughputSum = 0.0;
        double lower = rollingAvgAtPercentile(BOTTOM_PERCENTILE);
        double upper = rollingAvgAtPercentile(TOP_PERCENTILE);
        double value;
        int j = 0;
        for (int i = 0; i < rollingAverages.size(); i++) {
            value = rollingAverages.get(i);
            if (value >= lower && value <= upper) {
                j++;
                throughputSum += value;
            }
        }

        if (j > 0) {
            throughputSum = throughputSum / j;
        }
        return throughputSum;
    }

    /**
     * Changing the status stops the sampler at its next tick and ends every worker's
     * shouldKeepRunning.
     */
    @Override
    public void userCancelTask() {
        // user cancelled this task prematurely

        // call parent implementation
        super.userCancelTask();
        bandwidthTaskStatus = BandwidthTaskStatus.CANCELLED;
    }

    @Override
    public void performAbort() {
        // call parent implementation

        super.performAbort();
        bandwidthTaskStatus = BandwidthTaskStatus.ABORTED;
    }

    /*
        called by the parent class to report this as aborted

        this may be during running or via user cancel
    */

    @Override
    public void setAborted(boolean value) {
        // call parent implementation

        super.setAborted(value);


        // Only true changes the status; passing false leaves the current status as it is.
        if (value) {
            bandwidthTaskStatus = BandwidthTaskStatus.ABORTED;
        }
    }

    /**
     * Polled by workers. It returns false once the task is not running, once the signature has
     * been removed by scaling down or finishing, or once the stream's state is anything but
     * RUNNING, for example RESUMING.
     */
    protected boolean shouldKeepRunning(String threadSignature) {
        if (bandwidthTaskStatus != BandwidthTaskStatus.RUNNING) {
            return false;
        }
        StreamThread streamThread;
        synchronized (taskThreads) {
            streamThread = taskThreads.get(threadSignature);
        }
        return streamThread != null && streamThread.isRunning();
    }

    protected boolean shouldKeepRunning() {
        return bandwidthTaskStatus == BandwidthTaskStatus.RUNNING;
    }

    /**
     * Reports FINISHED for a stopped task or an unknown signature; otherwise it returns the stored
     * state.
     */
    protected int getStreamState(String threadSignature) {
        StreamThread streamThread;
        synchronized (taskThreads) {
            streamThread = taskThreads.get(threadSignature);
        }
        if (bandwidthTaskStatus != BandwidthTaskStatus.RUNNING || streamThread == null) {
            return STREAM_STATE_FINISHED;
        }
        return streamThread.getState();
    }

    /**
     * For a resumable task, any exception except MediaServerDisabledException keeps the stream
     * registered, marks it RESUMING and records the failure; runTestNow returns 3 once every
     * stream is resuming. Otherwise the stream is retired, and a failure result is recorded only
     * when it was the last live stream and the task was still running.
     */
    protected synchronized void abnormallyFinished(String threadSignature, Exception exception,
                                                   int location) {
        if ((taskConfiguration != null && taskConfiguration.isResumableTask())
                && !(exception instanceof MediaServerDisabledException)) {
            StreamThread streamThread = taskThreads.get(threadSignature);
            if (streamThread != null) {
                streamThread.setState(STREAM_STATE_RESUMING);
            }
            if (taskResult != null) {
                taskResult.failedWithLocationReasonResult(convertCheckpoint2Location(location),
                        convertExceptionToAbortedReasonCode(exception),
                        super.normalizeExceptionMsg(exception, null, getMediaserverDns(), location));
            }
        } else {
            synchronized (taskThreads) {
                StreamThread streamThread = taskThreads.get(threadSignature);
                if (streamThread != null) {
                    finishedThreads.add(streamThread.getThread());
                    totalPendingThreads = finishedThreads.size();
                }
                taskThreads.remove(threadSignature);
            }
            if (taskThreads.isEmpty() && bandwidthTaskStatus == BandwidthTaskStatus.RUNNING) {
                exceptionToReport = exception;
                // A disabled media server is always reported with location "000", reason "03" and
                // the exception message.
                if (exception instanceof MediaServerDisabledException) {
                    super.failedWithLocationReasonResult("000",
                            "03", exception.getMessage());
                } else {
                    super.failedWithLocationReasonResult(convertCheckpoint2Location(location),
                            convertExceptionToAbortedReasonCode(exception),
                            super.normalizeExceptionMsg(exception, null, getMediaserverDns(), location));
                }
            }
        }
    }

    /**
     * Checkpoints 1, 2, 3 and 5 have fixed codes. Any other value is offset by 900 and zero-padded
     * to three digits, so 4 gives "904" and 0 gives "900".
     */
    private String convertCheckpoint2Location(int checkpoint) {
        switch (checkpoint) {
            case 1:
                return "002";
            case 2:
                return "003";
            case 3:
                return "004";
            case 5:
                return "021";
            default:
                return String.format("%03d",
                        checkpoint + 900);
        }
    }

    /**
     * Retires the stream so onTestFinishing can join it. When the last live stream ends while
     * still RUNNING, the status becomes COMPLETED, which ends the sampling or monitoring loop at
     * its next tick.
     */
    protected synchronized void normallyFinished(String threadSignature) {
        synchronized (taskThreads) {
            StreamThread streamThread = taskThreads.get(threadSignature);
            if (streamThread != null) {
                finishedThreads.add(streamThread.getThread());
                totalPendingThreads = finishedThreads.size();
            }
            taskThreads.remove(threadSignature);
        }
        if (taskThreads.isEmpty() && bandwidthTaskStatus == BandwidthTaskStatus.RUNNING) {
            bandwidthTaskStatus = BandwidthTaskStatus.COMPLETED;
        }
    }

    /**
     * The wrappedUp flag is set before super is called, so a second call, for example from another
     * finishing path, returns without re-broadcasting.
     */
    @Override
    public void wrapUpTesting() {

        // check for already wrapped-up

        if (wrappedUp) {
            return;
        }

        // ensure no extraneous calls into this method
        wrappedUp = true;

        super.wrapUpTesting();

        // Checking if the test passed
        pass = (score >= target_kbps) ? true : false;

        // Seting taskInitiated value base on total bytes transferred
        taskInitiated = totalBytesTransferred.get() > 0;

        // Bidirectional runs do not broadcast here.
        if (!super.isBidirectional()) {
            Intent intent = new Intent("!3_action_notify_task_complete");
            intent.putExtras(generateResultsBundle());
            FragmentCompatibleTaskRunnerService.getInstance().broadcast(intent);
        }
    }

    /**
     * Bytes go to the warmup counter until startSamplingAfterWarmup flips the flag. Bytes arriving
     * after the status leaves RUNNING are dropped, so late reads cannot alter the finished result.
     */
    protected void incTotalBytesTransferred(long bytes) {
        if (bandwidthTaskStatus == BandwidthTaskStatus.RUNNING) {
            if (startedAfterWarmup) {
                totalBytesTransferred.addAndGet(bytes);
            } else {
                totalBytesWarmup.addAndGet(bytes);
            }
            if (mResumableTest) {
                lastDataTime = getCurrentSysTimeNtp();
            }
        }
    }

    /**
     * Same routing as incTotalBytesTransferred but never touches lastDataTime.
     */
    protected void incTotalBytesNonResumable(long bytes) {
        if (bandwidthTaskStatus == BandwidthTaskStatus.RUNNING) {
            if (startedAfterWarmup) {
                totalBytesTransferred.addAndGet(bytes);
            } else {
                totalBytesWarmup.addAndGet(bytes);
            }
        }
    }

    /**
     * Counts unconditionally, even after the task has stopped running.
     */
    protected void incWarmupBytesTransferred(long bytes) {
        totalBytesWarmup.addAndGet(bytes);
    }

    protected void incNumberOfConnectionAttempts() {
        numberOfConnectionAttempts.addAndGet(1);
    }

    protected void incNumberOfConnectionSuccesses() {
        numberOfConncectionSuccesses.addAndGet(1);
    }

    /**
     * @param datingMillis Number of milliseconds to subtract, if necessary, from the current time to get a more accurate dataStartTimeMillis.
     * @return Returns false when we tried to start sampling again
     */
    protected synchronized boolean startSamplingAfterWarmup(long datingMillis) {
        if (startedAfterWarmup) {
            return false;
        }
        if (dataStartTimeMillis <= 0) {
            dataStartTimeMillis = getTaskCurrentTimeMillis() - datingMillis;
        }
        rawSamples.add(new RawPacket(0, lastCheckMs));
        startedAfterWarmup = true;
        return true;
    }

    /**
     * The baseline includes both counters, so the first delta covers only bytes read after the
     * sampler started.
     */
    private void performSampling() {
        RawPacket lastPacket;
        double throughput;
        boolean sorted = false;
        double score;
        lastBytes = totalBytesTransferred.get() + totalBytesWarmup.get();
        lastCheckMs = getTaskElapsedMs();

        long taskElapsedMs;
        // run until this task is finished
        long lagMs = SAMPLING_RATE;
        long threadWorkingMs;
        /*
            each loop through this and the sleep for this is 33 ms, aka SAMPLING_RATE
            except that we also measure how long it takes to do the thread monitoring
            code and subtract that from the sleep
         */
        while (bandwidthTaskStatus == BandwidthTaskStatus.RUNNING) {
            // If the previous tick's work took 33 ms or more, lagMs is not positive and the next
            // tick runs without sleeping.
            if (lagMs > 0) {
                SystemClock.sleep(lagMs);
            }
            taskElapsedMs = getTaskElapsedMs();
            long totalBytes = totalBytesTransferred.get() + totalBytesWarmup.get();
            // The delta sums both counters, so on the tick where warmup ends it includes bytes
            // that were counted as warmup during that interval.
            long dataTransferredEdge = totalBytes - lastBytes;
            // check for changes and update when appropriate
            if (bandwidthTaskType == BandwidthTaskType.DETERMINATE_DURATION_SAMPLING && getElapsedMillis() >= (warmingPeriodMs + durationMs)) {
                bandwidthTaskStatus = BandwidthTaskStatus.COMPLETED;
            } else if (bandwidthTaskType == BandwidthTaskType.INDETERMINATE_DURATION_SAMPLING && startedAfterWarmup && (getTaskCurrentTimeMillis() >= (dataStartTimeMillis + durationMs))) {
                bandwidthTaskStatus = BandwidthTaskStatus.COMPLETED;
            } else {
                // Only the determinate type leaves warmup on its own; the other types stay
                // unsampled until startSamplingAfterWarmup is called.
                if (!startedAfterWarmup && bandwidthTaskType == BandwidthTaskType.DETERMINATE_DURATION_SAMPLING) {
                    if (taskElapsedMs > warmingPeriodMs) {
                        startSamplingAfterWarmup(0);
                    }
                }
                if (startedAfterWarmup) {
                    taskStatistics.addInstaneousValue(dataTransferredEdge, getTaskCurrentTimeMillis(), dataStartTimeMillis, null);
                    // For example, at 5000 ms elapsed the window covers everything after 4500 ms.
                    long windowStart = taskElapsedMs - SAMPLING_WINDOW_SIZE_MS;

                    // Update the raw packets list
                    boolean isPacketUpdated = false;
                    // When the oldest packet has fallen out of the window, that object is recycled
                    // as the newest one. This keeps the list near 500 / 33, about 15 entries,
                    // though only one packet is recycled per tick.
                    if (!rawSamples.isEmpty()) {
                        lastPacket = rawSamples.get(0);
                        if (lastPacket.getTimestamp() < windowStart) {
                            rawSamples.remove(0);
                            lastPacket.updateWith(dataTransferredEdge, taskElapsedMs);
                            rawSamples.add(lastPacket);
                            isPacketUpdated = true;
                        }
                    }
                    if (!isPacketUpdated) {
                        // No expired packet could be reused, so append a new raw packet
                        lastPacket = new RawPacket(dataTransferredEdge, taskElapsedMs);
                        rawSamples.add(lastPacket);
                    }

                    // Calculate throughput from the raw packets
                    long dataTransferred = 0;
                    long rawSampleDuration = 0;
                    // Used when no packet lies at or before windowStart, as happens early on, so
                    // the duration then spans all the data collected so far.
                    long lastWindowStart = rawSamples.get(0).timestamp;
                    // Walks from newest to oldest, summing the packets inside the window. The
                    // first packet at or before windowStart only marks the left edge; its bytes
                    // belong to the earlier interval.
                    for (int i = rawSamples.size() - 1; i >= 0; i--) {
                        lastPacket = rawSamples.get(i);
                        if (lastPacket.getTimestamp() <= windowStart) {
                            lastWindowStart = lastPacket.getTimestamp();
                            break;
                        } else if (lastPacket.getTimestamp() > windowStart) {
                            dataTransferred += lastPacket.getTotalBytes();
                        }
                    }
                    rawSampleDuration = taskElapsedMs - lastWindowStart;

                    // Bits per millisecond equal kbps. For example, 62,500 bytes over 500 ms gives
                    // 8 × 62,500 / 500 = 1000 kbps.
                    throughput = 8 * 1.0 * 1.0 * dataTransferred / rawSampleDuration;

                    // Bucket sort this throughput value into our rolling average list until we
                    // find where it goes
                    sorted = false;
                    // Insertion before the first strictly larger value keeps the list ascending,
                    // with ties placed after existing equal values; this costs O(n) per tick.
                    for (int i = 0; i < rollingAverages.size(); i++) {
                        if (Double.valueOf(rollingAverages.get(i)) > throughput) {
                            rollingAverages.add(i, throughput);
                            sorted = true;
                            break;
                        }
                    }
                    if (!sorted) {
                        rollingAverages.add(throughput);
                    }

                    // The score is recomputed from all samples every tick. minScore and maxScore
                    // record its extremes over time, and a given tick updates at most one of them.
                    score = getScore();
                    this.score = score;
                    if (initialized) {
                        if (score > maxScore) {
                            maxScore = score;
                        } else if (score < minScore) {
                            minScore = score;
                        }
                    } else {
                        initialized = true;
                        maxScore = score;
                        minScore = maxScore;
                    }
                    if (dynamicStreamCount) {
                        // Passes the current score in kbps with the live stream count.
                        adjustParallelism(score, taskThreads.size());
                    }
                    // Drops detached threads that have exited; live ones stay listed so
                    // onTestFinishing can join them.
                    if (totalPendingThreads > 0) {
                        synchronized (taskThreads) {
                            for (int i = finishedThreads.size() - 1; i >= 0; i--) {
                                if (!finishedThreads.get(i).isAlive()) {
                                    finishedThreads.remove(i);
                                }
                            }
                            totalPendingThreads = finishedThreads.size();
                        }
                    }
                }
            }
            // The baseline advances every tick, warmup included, so no delta spans more than one
            // interval.
            lastBytes = totalBytes;
            lastCheckMs = taskElapsedMs;


            /**
             * We should try to track the time it takes us to run through this loop and the
             * sleep at the begining and "fix" it by shrinking the length of that sleep
             *
             */
            threadWorkingMs = getTaskElapsedMs() - taskElapsedMs;
            // For example, 5 ms of work leaves a 28 ms sleep for the next tick.
            lagMs = SAMPLING_RATE - threadWorkingMs;
        }
        // The order matters: streams are joined and the score fixed first, then the daemon is
        // joined, then prepareResults may record a failure before wrapUpTesting computes pass and
        // broadcasts. The bidirectional helper is notified last.
        onTestFinishing();

        onTestFinished();

        prepareResults();
        wrapUpTesting();
        if (super.isBidirectional()) {
            // If we're running this as part of a bi-directional test, we must ensure that both tests have completed first.
            SimultaneousTaskHelper.getInstance().done();
        }
    }

    /**
     * Only the NO_SAMPLING type reaches this loop. It ends when the last stream has left
     * taskThreads or when the status is changed elsewhere.
     */
    private void performMonitoring() {
        // run until this task is finished
        while (bandwidthTaskStatus == BandwidthTaskStatus.RUNNING) {
            SystemClock.sleep(SAMPLING_RATE);
            if (bandwidthTaskType == BandwidthTaskType.INDETERMINATE_DURATION_NO_SAMPLING) {
                // check for changes and update when appropriate
                if (taskThreads.isEmpty()) {
                    bandwidthTaskStatus = BandwidthTaskStatus.COMPLETED;
                }
            }
        }
        onTestFinishing();

        onTestFinished();

        prepareResults();
        wrapUpTesting();
        if(super.isBidirectional()){
            SimultaneousTaskHelper.getInstance().done();
        }
    }

    /**
     * Truncates the elapsed milliseconds to a long.
     */
    protected long getTaskElapsedMs(){
       return (long) getElapsedMillis();
    }

    /**
     * Releases the wait in onTestStarted, then polls every 20 ms. It returns 1 if the task ended
     * while aborted, 2 if it ended otherwise, and 3 on a forced handover or when every live stream
     * is RESUMING. An empty map also satisfies the resuming check, giving 3.
     */
    @Override
    protected int runTestNow() {
        mTestReady2Start = true;
        updateAllStreamsState(STREAM_STATE_RUNNING);
        // Cleared here so that only a network change seen after this point triggers the handover
        // branch.
        mDefaultNetworkChanged = false;
        int result = 0;
        while (result == 0) {
            SystemClock.sleep(20);
            if (super.getTaskEndMillis() > 0) {
                if (aborted) {
                    result = 1;
                    break;
                } else {
                    result = 2;
                    break;
                }
            }
            if (taskConfiguration.isForceHandover() && mDefaultNetworkChanged) {
                updateAllStreamsState(STREAM_STATE_RESUMING);
                result = 3;
            } else {
                int resumingThreads = 0;
                synchronized (taskThreads) {
                    Object[] keys = taskThreads.keySet().toArray();
                    for (Object key : keys) {
                        if (taskThreads.get(key).isResuming()) {
                            resumingThreads++;
                        }
                    }
                }
                if (resumingThreads >= taskThreads.size()) {
                    result = 3;
                }
            }
        }
        // Reports warmup and measured bytes together.
        getDataTaskResult().setBytesTransferred(totalBytesWarmup.get() + totalBytesTransferred.get());
        getDataTaskResult().setLastDataTime(lastDataTime);
        return result;
    }

    /**
     * Update all the threads state for this task
     *
     * @param state Can be either {@link #STREAM_STATE_RUNNING}, {@link #STREAM_STATE_FINISHED} or {@link #STREAM_STATE_RESUMING}
     */
    private void updateAllStreamsState(int state) {
        synchronized (taskThreads) {
            Object[] keys = taskThreads.keySet().toArray();
            for (Object key : keys) {
                taskThreads.get(key).setState(state);
            }
        }
    }

    /**
     * For resumable tasks, starts the daemon and blocks startBandwidthTest until runTestNow
     * signals readiness or the task aborts, so workers are not launched before the daemon is
     * ready. The wait polls every 20 ms with no timeout.
     */
    private void onTestStarted() {
        if (taskConfiguration != null && taskConfiguration.isResumableTask()) {
            mResumableTest = true;
            resumableTestDaemonThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    runResumableTestNow(true);
                }
            });
            resumableTestDaemonThread.start();
            while (!mTestReady2Start && !aborted) {
                SystemClock.sleep(20);
            }
        }
    }

    /**
     * The per-stream body run on each worker. Its signature is the key that shouldKeepRunning,
     * getStreamState, normallyFinished and abnormallyFinished look up.
     */
    abstract protected void performTest(String threadSignature);

    /**
     * Waits without a limit for the resumable daemon, ignoring any interruption or error.
     */
    private void onTestFinished() {
        if (resumableTestDaemonThread != null) {
            try {
                resumableTestDaemonThread.join();
            } catch (Throwable ignore) {
            }
        }
    }

    /**
     * Hook called after the counters are reset and before the bidirectional barrier; it does
     * nothing here.
     */
    protected void onTestStarting() {
    }

    /**
     * The clock stops first, so post-warmup elapsed time excludes the time spent joining threads.
     * The NO_SAMPLING type leaves score and meanThroughput as they already were.
     */
    protected void onTestFinishing() {
        stopTrackingElapsedTime();
        endStreamCount = taskThreads.size();
        if (bandwidthTaskType == BandwidthTaskType.DETERMINATE_DURATION_SAMPLING
                || bandwidthTaskType == BandwidthTaskType.INDETERMINATE_DURATION_SAMPLING) {
            score = getScore();
            meanThroughput = getTraditionalMeanThroughtput();
        }

        // Threads are collected under the lock but joined outside it, so workers that still need
        // the taskThreads monitor, as in normallyFinished, can exit.
        ArrayList<Thread> streamThreads = new ArrayList<>();
        synchronized (taskThreads){
            streamThreads.addAll(finishedThreads);
            Object[] keys = taskThreads.keySet().toArray();
            for (int i = 0; i < keys.length; i++) {
                streamThreads.add(taskThreads.get(keys[i]).getThread());
            }
        }

        if ((streamThreads.size() > 0)) {
            for (Thread thread : streamThreads) {
                try {
                    // Each thread gets up to 30 s, so the total wait can reach 30 s times the
                    // number of threads.
                    thread.join(30000, 0);
                } catch (Throwable ignore) {
                }
            }
        }
        streamThreads.clear();
        finishedThreads.clear();
        taskThreads.clear();
    }

    /**
     * Non-aborted runs fail with "019"/"07" when no post-warmup bytes or no positive mean
     * throughput exist, or otherwise when the score is not positive. Aborted runs skip both
     * checks.
     */
    private void prepareResults() {
        if (!aborted && (totalBytesTransferred.get() <= 0 || meanThroughput <= 0)) {
            super.failedWithLocationReasonResult("019",
                    "07", "No measured throughput");
        } else if (!aborted && score <= 0) {
            super.failedWithLocationReasonResult("019",
                    "07", "No measured score");
        }
        // Record the warmup byte count
        Log.i("UmxBW", getType() + " warmup bytes: " + totalBytesWarmup);
        if (taskDebugger != null) {
            taskDebugger.addMessage("WarmupBytes", "" + totalBytesWarmup.get());
        }
    }

    @Override
    public Bundle generateResultsBundle() {
        Bundle resultsBundle = super.generateResultsBundle();
        // The warmup byte count is added only when it is positive.
        if (totalBytesWarmup.get() > 0) {
            resultsBundle.putString(SummaryDataElement.WarmupBytes.name(), "" + totalBytesWarmup.get());
        }
        return resultsBundle;
    }

    /**
     * A missing key returns 0, and a malformed value propagates NumberFormatException.
     */
    protected int getIntTaskParameter(String key) {
        String valueStr = taskParameters.getString(key);
        if (valueStr == null) {
            return 0;
        }
        return Integer.parseInt(valueStr);
    }

    protected long getLongTaskParameter(String key) {
        String valueStr = taskParameters.getString(key);
        if (valueStr == null) {
            return 0;
        }
        return Long.parseLong(valueStr);
    }

    /**
     * Boolean.parseBoolean yields true only for "true" in any letter case; any other present value
     * gives false, not the default.
     */
    protected boolean getBooleanTaskParameter(String key, boolean defaultValue) {
        String valueStr = taskParameters.getString(key);
        if (valueStr == null) {
            return defaultValue;
        }
        return Boolean.parseBoolean(valueStr);
    }

    /**
     * Expects a non-empty list, which getRollingAverageThroughtput ensures. The rank is (count +
     * 1) × p / 100, interpolated between neighbours. For example, 5 values at p = 30 give rank
     * 1.8, so the result is a[0] + 0.8 × (a[1] − a[0]). A rank below 1 or at least count clamps to
     * the ends.
     */
    private double rollingAvgAtPercentile(int percentile) {
        double value = 0;
        int count = rollingAverages.size();

        if (count <= 1) return rollingAverages.get(0);

        // The BY EXCEL formula for percentile is =PERCENTILE(A1:A20, ....), or...
        // Treat PCT = (S*j + I*(1-j))/N, where I = whole number portion of rank,
        // and j = decimal portion of rank

        // actual rank of requested decile
        double rank = (count + 1) * 1.0 * percentile / 100.0;
        int ii = (int) Math.floor(rank);
        double j = rank - ii;

        if (rank < 1.0) return rollingAverages.get(0);

        if (rank >= count) return rollingAverages.get(count - 1);

        // BY EXCEL formula
        value = rollingAverages.get(ii - 1) + j * (rollingAverages.get(ii) - rollingAverages.get(ii - 1));
        return value;
    }

    /**
     * Adjust parallelism according to instantaneous bandwidth
     *
     * @param currentThroughput Instantaneous bandwidth
     */
    private void adjustParallelism(double currentThroughput, int currentStreamCount) {
        int adjust = 0;
        currentThroughput = currentThroughput / 1000; // for check bandwidth quickly
        if (currentThroughput > 10 * 1000) {
            if (currentStreamCount < 32) {
                adjust = 32 - currentStreamCount;
            }
        } else if (currentThroughput > 1000) {
            if (currentStreamCount < 16) {
                adjust = 16 - currentStreamCount;
            }
        } else if (currentThroughput > 150) {
            if (currentStreamCount < 8) {
                adjust = 8 - currentStreamCount;
            }
        } else if (currentThroughput > 10) {
            if (currentStreamCount < 4) {
                adjust = 4 - currentStreamCount;
            }
        } else if (currentThroughput < 10) {
            adjust = 2 - currentStreamCount;
        }
        if (adjust != 0) {
            adjustTaskThreads(adjust);
        }
    }

    /**
     * Pairs a worker thread with its stream state. The state is read by workers through
     * shouldKeepRunning and getStreamState, and written by abnormallyFinished and
     * updateAllStreamsState.
     */
    private class StreamThread {
        private Thread thread;
        private int state;

        public StreamThread(Thread thread, int state) {
            this.thread = thread;
            this.state = state;
        }

        /**
         * For thread resuming mechanism
         *
         * @param state Can be either {@link #STREAM_STATE_RUNNING}, {@link #STREAM_STATE_FINISHED} or {@link #STREAM_STATE_RESUMING}
         */
        public void setState(int state) {
            this.state = state;
        }

        /**
         * For thread resuming mechanism
         *
         * @return Return the state of the stream. Can be either {@link #STREAM_STATE_RUNNING}, {@link #STREAM_STATE_FINISHED} or {@link #STREAM_STATE_RESUMING}
         */
        public int getState() {
            return this.state;
        }

        public Thread getThread() {
            return thread;
        }

        public boolean isRunning() {
            return state == STREAM_STATE_RUNNING;
        }

        public boolean isResuming() {
            return state == STREAM_STATE_RESUMING;
        }
    }

    /**
     * The bytes from one sampling tick and the task-elapsed ms at which that tick ended.
     * updateWith lets the oldest packet be reused instead of allocating a new one.
     */
    private class RawPacket {
        private long totalBytes;
        private long timestamp;

        public RawPacket(long totalBytes, long timestamp) {
            this.totalBytes = totalBytes;
            this.timestamp = timestamp;
        }

        public long getTotalBytes() {
            return totalBytes;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void updateWith(long totalBytes, long timestamp) {
            this.totalBytes = totalBytes;
            this.timestamp = timestamp;
        }
    }
}
