/*
 * Runs a bandwidth test by starting worker threads that each call performTest with a unique
 * signature and add their bytes to shared atomic counters, while the calling thread blocks in a
 * sampling or monitoring loop until the task status leaves RUNNING. doTest prepares the result and
 * config, runs startBandwidthTest, then calls wrapUpTesting to copy scores, counters and pass/fail
 * into the result. The sampling loop turns each 33 ms byte delta into a 500 ms rolling throughput,
 * keeps those sorted, and scores the run as their mean between the 30th and 90th percentiles,
 * falling back to bytes*8/ms. Workers poll shouldKeepRunning or getStreamState and report back
 * through normallyFinished or abnormallyFinished; the last stream out completes or aborts the
 * test. Resumable tasks also start a daemon thread and block until runTestNow sets
 * mTestReady2Start.
 */
package com.jalririx.umx.task;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import com.jalririx.ts.core.test.Config;
import com.jalririx.umx.ui.UmxStatus;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public abstract class MtaBwTestExecutor extends MtaDataTestExecutor {
	/**
	 * Bandwidth Task Type
	 */
	public enum BandwidthTaskType {
		/**
		 * DETERMINATE stops once task elapsed time passes warmup plus duration;
		 * INDETERMINATE_DURATION_SAMPLING stops once duration has passed since
		 * dataStartTimeMillis; NO_SAMPLING only waits for every stream to finish and computes no
		 * score in this class.
		 */
		DETERMINATE_DURATION_SAMPLING, INDETERMINATE_DURATION_SAMPLING, INDETERMINATE_DURATION_NO_SAMPLING
	};

	/**
	 * Raw packet as a design artifact to do further moving average calculation
	 */
	private class RawPacket {
		/**
		 * Task elapsed milliseconds (checkMs) when the sample was taken, not a wall-clock time.
		 */
		private long timestamp; // time to send/receive the packet
		/**
		 * Bytes counted during the single sampling interval that ended at timestamp, not a running
		 * total.
		 */
		private long totalBytes;

		public RawPacket(long bytes, long timestamp) {
			totalBytes = bytes;
			this.timestamp = timestamp;
		}

		public long getTotalBytes() {
			return totalBytes;
		}

		public long getTimestamp() {
			return timestamp;
		}

		/**
		 * Lets the sampling loop recycle the sample that slid out of the window instead of
		 * allocating a new one.
		 */
		public void updateWith(long bytes, long timestamp) {
			this.totalBytes = bytes;
			this.timestamp = timestamp;
		}
	};

	/**
	 * Current task status
	 */
	protected enum BandwidthTaskStatus {
		/**
		 * Only RUNNING keeps the sampling loop going and lets the increment methods count bytes.
		 */
		RUNNING, COMPLETED, CANCELLED, ABORTED
	};

	/**
	 * Maintain state of the TCP threads for resumable task
 	 */
	private class StreamThread {
		private Thread thread;
		/**
		 * One of the STREAM_STATE_* constants.
		 */
		private int state;

		public StreamThread(Thread t, int state) {
			this.thread = t;
			this.state = state;
		}

		public void setState(int state) {
			this.state = state;
		}

		public int getState() {return this.state;}

		public Thread getThread() {return thread;}

		public boolean isRunning() {return (this.state == STREAM_STATE_RUNNING);}

		public boolean isResuming() {return (this.state == STREAM_STATE_RESUMING);}
	}

	/**
	 * Until this is true, incoming bytes go to totalBytesWarmup instead of totalBytesTransferred.
	 */
	protected boolean startedAfterWarmup;
	/**
	 * NTP time at which post-warmup counting began; the INDETERMINATE sampling type measures its
	 * duration from here.
	 */
	protected long dataStartTimeMillis;
	protected AtomicLong totalBytesTransferred;
	protected AtomicLong totalBytesWarmup;
	private BandwidthTaskStatus bandwidthTaskStatus;
	/**
	 * Keyed by thread signature; insertion order makes a negative adjustTaskThreads drop the
	 * oldest streams first. The map also serves as the lock for itself and finishedThreads.
	 */
	private LinkedHashMap<String, StreamThread> taskThreads;
	/**
	 * Threads removed from taskThreads that may still be running; pruned of dead ones during
	 * sampling and joined in onTestFinishing.
	 */
	private ArrayList<Thread> finishedThreads;
	/**
	 * Samples ordered oldest first; the oldest one is recycled once it falls outside the 500 ms
	 * window.
	 */
	private ArrayList<RawPacket> rawSamples;
	/**
	 * Kept sorted ascending so percentiles can be read by index.
	 */
	private ArrayList<Double> rollingAverages;
	private long lastCheckMs;
	private long lastBytes;
	/**
	 * Appended to the signature so two threads started in the same millisecond get different keys.
	 */
	private int threadIndex;
	/**
	 * Mirrors finishedThreads.size() so the sampling loop can skip the lock when nothing is
	 * pending.
	 */
	private int totalPendingThreads;
	protected AtomicInteger numberOfConnectionSuccesses;
	protected AtomicInteger numberOfConnectionAttempts;
	private Disposable disposable;
	private BandwidthTaskType bandwidthTaskType;
	/**
	 * False until the first score of a run sets both minScore and maxScore.
	 */
	private boolean initialized;
	/**
	 * Number of live streams captured in onTestFinishing just before the map is cleared.
	 */
	protected int endStreamCount;
	protected int maxStreamCount;
	protected double score;
	protected double minScore;
	protected double maxScore;
	/**
	 * Sampling period; the loop subtracts its own processing time so iterations start about 33 ms
	 * apart.
	 */
	private final int SAMPLING_RATE = 33; // ms
	private final int SAMPLING_WINDOW_SIZE_MS = 500;
	/**
	 * Rolling averages below this percentile or above TOP_PERCENTILE are left out of the score.
	 */
	private final int BOTTOM_PERCENTILE = 30;
	private final int TOP_PERCENTILE = 90;
	protected final int STREAM_STATE_RUNNING = 0;
	protected final int STREAM_STATE_FINISHED = 1;
	protected final int STREAM_STATE_RESUMING = 2;

	// variables for resumable test (e.g. like throughput)
	private boolean mResumableTest;
	/**
	 * Stamped on every counted byte batch only while mResumableTest is true, then copied into the
	 * result by runTestNow.
	 */
	private long lastDataTime; // last data time for resumable TCP based test
	/**
	 * Set by runTestNow; onTestStarted spins until it is true or the task is aborted.
	 */
	private boolean mTestReady2Start;
	private Thread resumableTestDaemonThread;


	public MtaBwTestExecutor(Context context, int testClassId) {
		super(context, testClassId);
		init ();
	}

	private void init () {
		bandwidthTaskType = BandwidthTaskType.DETERMINATE_DURATION_SAMPLING;
		taskThreads = new LinkedHashMap<>();
		finishedThreads = new ArrayList<>();
		rawSamples = new ArrayList<>();
		rollingAverages = new ArrayList<>();
		threadIndex = 0;
		totalBytesTransferred = new AtomicLong(0);
		totalBytesWarmup = new AtomicLong(0);
		numberOfConnectionSuccesses = new AtomicInteger(0);
		numberOfConnectionAttempts = new AtomicInteger(0);
		initialized = false;
		maxStreamCount = 0;
	}

	protected void setBandwidthTaskType(BandwidthTaskType btt) {
		this.bandwidthTaskType = btt;
	}
	
	protected long getElapsedTimeMilliseconds() {
		// Subtracts warmup so throughput covers only measured time, e.g. 12000 ms elapsed with
		// 2000 ms warmup gives 10000; during warmup it clamps to 0.
		long ms = getTaskElapsedMs() - mDataTaskConfig.getWarmupPeriod();
		if (ms <= 0) {
			ms = 0;
		}
		return ms;
	}
	
	@Override
	public Bundle getDisplayableMetrics() {
		// Pushes live values into the result before the superclass builds its bundle from it; the
		// same score fills both the instantaneous and mean throughput entries.
		mDataTaskResult.setBytesTransferred(totalBytesTransferred.get());
		((BwTaskResult)mDataTaskResult).setScore(score);
		Bundle bundle =  super.getDisplayableMetrics();
		bundle.putLong(UmxStatus.DISPLAYABLE_BYTES_TRANSFERRED, totalBytesTransferred.get());
		bundle.putDouble(UmxStatus.DISPLAYABLE_INSTANTANEOUS_THROUGHPUT, score);
		bundle.putDouble(UmxStatus.DISPLAYABLE_MEAN_THROUGHPUT, score);
		bundle.putString(UmxStatus.DISPLAYABLE_MEAN_THROUGHPUT_LABEL_, "Bandwidth Score");
		return bundle;
	}

	@Override
	public Observable<Boolean> doTest(Config nextTestConfig) {
		// A null config keeps whatever configuration was set up before.
		if (nextTestConfig != null) {
			setupConfigurations(nextTestConfig);
		}
		// The first map runs the whole test synchronously on the subscribing thread; the second
		// skips wrapUpTesting for NO_SAMPLING because performMonitoring has already called it,
		// using the short-circuit of the or.
		return Observable.create(tObservable -> {
			// initialize result object states
			mDataTaskResult.prepare2startTest(false);
			mDataTaskConfig.prepare2startTest(mDataTaskResult.getMediaServerName(), mDataTaskResult.getMediaServerIp());
			tObservable.onNext(true);
			tObservable.onComplete();
		}).map(result -> {
			// Perform the bandwidth test
			return startBandwidthTest();
		}).map(result -> {
			return bandwidthTaskType == BandwidthTaskType.INDETERMINATE_DURATION_NO_SAMPLING || wrapUpTesting();
		}).doOnDispose(() -> {
			log.d5("onCancelled");
		});
	}


	@Override
	public void startTesting() {
		// Keeps the Disposable so wrapUpTesting can dispose the subscription when the run ends.
		disposable = runTestFailingOnError("019", this::wrapUpTesting);
	}

	protected void onTestStarting() {}

	/**
	 * Resets every per-run counter and list so the executor can run again, then runs the fixed
	 * order: onTestStarting hook, bidirectional barrier, elapsed-time tracking, resumable daemon
	 * setup, worker threads, and finally the blocking loop.
	 */
	private boolean startBandwidthTest() {
		startedAfterWarmup = false;
		dataStartTimeMillis = 0;
		totalBytesTransferred.set(0);
		totalBytesWarmup.set(0);
		numberOfConnectionSuccesses.set(0);
		numberOfConnectionAttempts.set(0);
		bandwidthTaskStatus = BandwidthTaskStatus.RUNNING;
		mResumableTest = false;
		totalPendingThreads = 0;
		rawSamples.clear();
		rollingAverages.clear();
		initialized = false;
		score = 0;
		minScore = 0;
		maxScore = 0;

		// Before we start testing here
		onTestStarting();

		// check if it is bi-directional test
		if (mDataTaskConfig.isBidirectional()) {
			// Polls every 30 ms until every simultaneous task is ready, so both directions start
			// their elapsed clocks together.
			SimultaneousTaskHelper.getInstance().ready();
			while(!SimultaneousTaskHelper.getInstance().areAllReady()) SystemClock.sleep(30);
		}
		getTaskResult().startTrackingElapsedTime();

		// Start to the test
		onTestStarted();

		if (bandwidthTaskType == BandwidthTaskType.DETERMINATE_DURATION_SAMPLING) {
			// With no warmup, counting starts at once so no bytes land in the warmup counter;
			// other task types start counting only when startSamplingAfterWarmup is called.
			if (mDataTaskConfig.getWarmupPeriod() <= 0) {
				startSamplingAfterWarmup(0);
			}
		}
		
		// Threads start only after elapsed-time tracking has begun.
		adjustTaskThreads(((BwTaskConfig)mDataTaskConfig).getInitialParallelism());
		if (bandwidthTaskType != BandwidthTaskType.INDETERMINATE_DURATION_NO_SAMPLING) {
			performSampling();
		} else {
			performMonitoring();
		}
		return true;
	}
	
	/**
	 * A positive count starts that many threads; a negative count drops that many of the oldest
	 * entries. Dropping only removes the map entry, and a worker learns of it when
	 * shouldKeepRunning returns false or getStreamState returns FINISHED.
	 */
	protected void adjustTaskThreads(int increase) {
		if (getTaskResult().isAborted()) {
			return;
		}
		synchronized(taskThreads) {
			if (increase > 0) {
				int numberToAdd = increase;
				for (int i = 0; i < numberToAdd; i++) {
					// For example "123456_3": elapsed realtime plus a per-executor index.
					final String signature = 
						String.valueOf(SystemClock.elapsedRealtime()) + "_" + 
						String.valueOf(threadIndex++);
					Thread t = new Thread(new Runnable() {
						public void run() {
							performTest(signature);
						}
					});					
					taskThreads.put(signature, new StreamThread(t, STREAM_STATE_RUNNING));
					t.start();
				}
			} else if (increase < 0) {
				int numberToRemove = 0;
				numberToRemove -= increase;
				// Removing at least as many as exist clears every entry without recording their
				// threads in finishedThreads.
				if (numberToRemove >= taskThreads.size()) {
					taskThreads.clear();
				} else {
					// Snapshots the keys so entries can be removed without iterating the live key
					// set.
					Object[] keys = taskThreads.keySet().toArray();
					for (int i = 0; i < numberToRemove; i++) {
						StreamThread st = taskThreads.get(keys[i]);
						if (st != null) {
							finishedThreads.add(st.getThread());
							totalPendingThreads = finishedThreads.size();
						}
						taskThreads.remove(keys[i]);
					}
				}
			}
			// High-water mark of concurrent streams across the run.
			if (taskThreads.size() > maxStreamCount) {
				maxStreamCount = taskThreads.size();
			}
		}
	}
	
	private double getScore() {
		// A zero rolling average, as when no samples exist yet, falls back to the whole-run mean.
		double score = getRollingAverageThroughtput();
		if (score <= 0) {
			score = getTraditionalMeanThroughtput();
		}
		return score;
	}
	
	protected double getTraditionalMeanThroughtput() {
		double mean = 0.0;
		long ms = getElapsedTimeMilliseconds();
		if (ms > 0) {
			// Bits per millisecond, e.g. 1,250,000 bytes over 10000 ms gives 1000.
			mean = 1.0 * totalBytesTransferred.get() * 8 / ms;
		}
		if (mean < 0) {
			mean = 0.0;
		}
		return mean;
	}
	
	/**
	 * Trimmed mean of the sorted rolling averages. With ten values 1..10, the 30th percentile is
	 * 3.3 and the 90th is 9.9, so only 4..9 are kept and the mean is 6.5.
	 */
	private double getRollingAverageThroughtput() {
		double mean = 0.0;
		if (rollingAverages.isEmpty()) {
			return mean;
		}
		double low = rollingAvgAtPercentile(BOTTOM_PERCENTILE);
		double high = rollingAvgAtPercentile(TOP_PERCENTILE);
		int count = 0;
		for(int i = 0; i < rollingAverages.size(); i++) {
			double avg = rollingAverages.get(i);
			if (avg >= low && avg <= high) {
				count++;
				mean += avg;
			}
		}
		if (count > 0) {
			mean = mean / count;
		}
		return mean;
	}


	@Override
	public void userCancelTask() {
		getTaskResult().userCancelTask();
		// Leaving RUNNING ends the sampling loop and stops byte counting.
		bandwidthTaskStatus = BandwidthTaskStatus.CANCELLED;
	}

	/**
	 * Changes only the status; unlike setAborted it does not mark the result as aborted.
	 */
	public void performAbort() {
		bandwidthTaskStatus = BandwidthTaskStatus.ABORTED;
	}
	
	public void setAborted(boolean aborted) {
		getTaskResult().setAborted(aborted);
		if (aborted) {
			bandwidthTaskStatus = BandwidthTaskStatus.ABORTED;
		}
	}

	/**
	 * A stream keeps going only while the whole task is RUNNING, its entry still exists and its
	 * own state is RUNNING; a RESUMING stream gets false.
	 */
	protected boolean shouldKeepRunning(String signature) {
		if (bandwidthTaskStatus != BandwidthTaskStatus.RUNNING) {
			return false;
		}
		StreamThread st = taskThreads.get(signature);
		if (st == null) {
			return false;
		}
		return st.isRunning();
	}

	protected boolean shouldKeepRunning() {
		return bandwidthTaskStatus == BandwidthTaskStatus.RUNNING;
	}

	protected int getStreamState(String signature) {
		StreamThread st = taskThreads.get(signature);
		// Reports FINISHED once the task has stopped or the stream was removed, whatever state it
		// had.
		if (bandwidthTaskStatus != BandwidthTaskStatus.RUNNING || st == null) {
			return STREAM_STATE_FINISHED;
		}
		else return st.getState();
	}

	protected abstract void setupConfigurations(Config config);

	protected abstract void performTest(String threadSignature);

	protected synchronized void abnormallyFinished(String signature, Exception e, int checkpoint) {
		// A resumable task keeps a failed stream in the map marked RESUMING so runTestNow can see
		// when all streams are resuming; a disabled media server always takes the non-resumable
		// path.
		boolean rTask = mDataTaskConfig != null && mDataTaskConfig.isResumableTask();
		if (rTask && !(e instanceof MediaServerDisabledException)) {
			// for resumable task
			StreamThread st = taskThreads.get(signature);
			if (st != null) {
				st.setState(STREAM_STATE_RESUMING);
			}

			if (getTaskResult() != null) {
				getTaskResult().failedWithLocationReasonResult(convertCheckpoint2Location(checkpoint),
						TaskError.convertExceptionToAbortedReasonCode(e),
						super.normalizeExceptionMsg(e, null, ((DataTaskResult) getTaskResult()).getMediaServerName(), checkpoint));
			}
		} else {
			// A non-resumable failure retires the stream like a normal finish; only the last
			// stream out records the failure and aborts the task, so a single failed stream among
			// several does not end the test.
			synchronized(taskThreads) {
				StreamThread st = taskThreads.get(signature);
				if (st != null) {
					finishedThreads.add(st.getThread());
					totalPendingThreads = finishedThreads.size();
				}
				taskThreads.remove(signature);
			}
			if (taskThreads.isEmpty() && bandwidthTaskStatus == BandwidthTaskStatus.RUNNING) {
				exceptionToReport = e;
				if (e instanceof MediaServerDisabledException) {
					getTaskResult().failedWithLocationReasonResult("000", "03", e.getMessage());
				} else {
					getTaskResult().failedWithLocationReasonResult(convertCheckpoint2Location(checkpoint),
							TaskError.convertExceptionToAbortedReasonCode(e),
							super.normalizeExceptionMsg(e, null, ((DataTaskResult) getTaskResult()).getMediaServerName(), checkpoint));
				}
				bandwidthTaskStatus = BandwidthTaskStatus.ABORTED;
			}
		}
	}

	private String convertCheckpoint2Location(int checkpoint) {
		String sLocation;
		switch (checkpoint) {
			case 1:
				sLocation = "002";
				break;
			case 2:
				sLocation = "003";
				break;
			case 3:
				sLocation = "004";
				break;
			case 5:
				sLocation = "021";
				break;
			default:
				// Unlisted checkpoints map to 900 plus the checkpoint, e.g. 4 gives "904"; %03d
				// only pads, so 150 would give "1050".
				sLocation = String.format("%03d", 900 + checkpoint);
		}
		return sLocation;
	}

	protected synchronized void normallyFinished(String signature) {
		synchronized(taskThreads) {
			StreamThread st = taskThreads.get(signature);
			if (st != null) {
				finishedThreads.add(st.getThread());
				totalPendingThreads = finishedThreads.size();
			}
			taskThreads.remove(signature);
		}
		// The last stream to finish normally marks the task COMPLETED, which ends the sampling or
		// monitoring loop.
		if (taskThreads.isEmpty() && bandwidthTaskStatus == BandwidthTaskStatus.RUNNING) {
			bandwidthTaskStatus = BandwidthTaskStatus.COMPLETED;
		}
	}
	
	/**
	 * Copies the final figures into the result. The test passes when score reaches the configured
	 * target and counts as initialized only if bytes arrived after warmup. Disposing ends the
	 * subscription made in startTesting.
	 */
	protected boolean wrapUpTesting() {
		BwTaskResult result = (BwTaskResult)mDataTaskResult;
		result.setScore(score);
		result.setMinScore(minScore);
		result.setMaxScore(maxScore);
		result.setMeanThroughput(meanThroughput);
		result.setEndStreamCount(endStreamCount);
		result.setMaxStreamCount(maxStreamCount);
		result.setNumberOfConnectionAttempts(numberOfConnectionAttempts.get());
		result.setNumberOfConnectionSuccesses(numberOfConnectionSuccesses.get());
		result.setBytesTransferred(totalBytesTransferred.get());
		result.setWarmupBytes(totalBytesWarmup.get());
		getTaskResult().setPass(score >= mDataTaskConfig.getTarget());
		getTaskResult().setTaskInitialized(totalBytesTransferred.get() > 0);
		getTaskResult().finalizeResults();
		if (super.isUmxTest()) {
			onUmxTaskFinished();
		}
		if (disposable != null) {
			disposable.dispose();
		}
		return true;
	}
	
	protected void incTotalBytesTransferred(long byteCount) {
		// Ignored once the task leaves RUNNING; before warmup ends the bytes count as warmup.
		if (bandwidthTaskStatus == BandwidthTaskStatus.RUNNING) {
			if (startedAfterWarmup) {
				// add to resumable data size,
				totalBytesTransferred.addAndGet(byteCount);
			} else {
				totalBytesWarmup.addAndGet(byteCount);
			}
			if (mResumableTest) {
				lastDataTime = getTaskResult().getCurrentSysTimeNtp(); // updating the last data time
			}
		}
	}

	protected void incTotalBytesNonResumable(long byteCount) {
		if (bandwidthTaskStatus == BandwidthTaskStatus.RUNNING) {
			if (startedAfterWarmup) {
				totalBytesTransferred.addAndGet(byteCount);
			} else {
				totalBytesWarmup.addAndGet(byteCount);
			}
		}
	}

	protected void incWarmupBytesTransferred(long bytes) {
		// Counts regardless of task status or warmup state.
		totalBytesWarmup.addAndGet(bytes);
	}
	
	protected void incNumberOfConnectionAttempts() {
		numberOfConnectionAttempts.addAndGet(1);
	}
	
	protected void incNumberOfConnectionSuccesses() {
		numberOfConnectionSuccesses.addAndGet(1);
	}
	
	/**
	 * Takes effect only on the first call of a run and returns false after that. The offset moves
	 * the data start earlier, e.g. now 1000500 and offset 500 give 1000000. The zero-byte seed
	 * sample at lastCheckMs gives the first rolling window a baseline timestamp.
	 */
	protected synchronized boolean startSamplingAfterWarmup(long adjustNegativeWarmupOffset) {
		if (startedAfterWarmup) {
			return false;
		}
		if (dataStartTimeMillis <= 0) { 
			dataStartTimeMillis = getTaskResult().getCurrentSysTimeNtp() - adjustNegativeWarmupOffset;
		}
		rawSamples.add(new RawPacket(0, lastCheckMs));
		startedAfterWarmup = true;
		return true;
	}
	
	private void performSampling() {
		// Deltas use both counters so the bytes of an interval are captured whichever counter they
		// went to.
		lastBytes = totalBytesTransferred.get() + totalBytesWarmup.get();
		lastCheckMs = getTaskElapsedMs();
		long avoidDivZeroMs = SAMPLING_RATE;
		while(bandwidthTaskStatus == BandwidthTaskStatus.RUNNING) {
			// Skips the sleep when the previous iteration already used up the 33 ms period.
			if (avoidDivZeroMs > 0) {
				SystemClock.sleep(avoidDivZeroMs);
			}
			long checkMs = getTaskElapsedMs();
			long newBytes = totalBytesTransferred.get() + totalBytesWarmup.get();
			// For example a 2000 ms warmup and 10000 ms duration stop the loop at 12000 ms of
			// elapsed time.
			if (bandwidthTaskType == BandwidthTaskType.DETERMINATE_DURATION_SAMPLING && 
				getTaskResult().getElapsedMillis() >= (mDataTaskConfig.getWarmupPeriod() + ((BwTaskConfig)mDataTaskConfig).getDurationMs())) {
				bandwidthTaskStatus = BandwidthTaskStatus.COMPLETED;
			} else if (
				bandwidthTaskType == BandwidthTaskType.INDETERMINATE_DURATION_SAMPLING && 
				startedAfterWarmup && 
				getTaskResult().getCurrentSysTimeNtp() >= (dataStartTimeMillis + ((BwTaskConfig)mDataTaskConfig).getDurationMs())) {
				bandwidthTaskStatus = BandwidthTaskStatus.COMPLETED;
			} else { // continue sampling
				if (!startedAfterWarmup && bandwidthTaskType == BandwidthTaskType.DETERMINATE_DURATION_SAMPLING &&
					checkMs > mDataTaskConfig.getWarmupPeriod()) {
					startSamplingAfterWarmup(0);
				}
				if (startedAfterWarmup) { 
					long deltaBytes = newBytes - lastBytes;
					((DataTaskResult)getTaskResult()).getTaskStatistics()
						.addInstaneousValue(deltaBytes, getTaskResult().getCurrentSysTimeNtp(), dataStartTimeMillis, null);
														
					// update raw samples
					boolean replaced = false;
					// For example at checkMs 5000 the window covers samples newer than 4500.
					long samplingWindowStartMs = checkMs - SAMPLING_WINDOW_SIZE_MS; 
					// The oldest sample is recycled only once it lies before the window; otherwise
					// the list grows, so it settles near the window size divided by the sampling
					// rate.
					if (!rawSamples.isEmpty()) {
						RawPacket firstSample = rawSamples.get(0);
						if (firstSample.getTimestamp() < samplingWindowStartMs) {
							rawSamples.remove(0);
							firstSample.updateWith(deltaBytes, checkMs);
							rawSamples.add(firstSample);
							replaced = true;
						}
					}
					if (!replaced) {
						rawSamples.add(new RawPacket(deltaBytes, checkMs));
					}
					
					// Sums from newest to oldest and stops at the first sample at or before the
					// window start; that sample's bytes belong to the interval ending at its
					// timestamp, so they are excluded and its timestamp starts the time span. If
					// none lies that old, the first sample's timestamp is used and its bytes are
					// included.
					long oldestMs = rawSamples.get(0).timestamp;
					long totalRollingBytes = 0;
					for(int i = rawSamples.size() - 1; i >= 0; i--) {
						RawPacket sample = rawSamples.get(i);
						if (sample.getTimestamp() <= samplingWindowStartMs) {
							oldestMs = sample.getTimestamp();
							break;
						}
						totalRollingBytes += sample.getTotalBytes();
					}
					double newThroughput = 1.0 * totalRollingBytes * 8 / (checkMs - oldestMs);
					// Inserts before the first larger value, so equal values go after existing
					// ones, e.g. 3 into [1,3,5] gives [1,3,3,5].
					int insertPoint = -1;
					for(int i = 0; i < rollingAverages.size(); i++) {
						if (rollingAverages.get(i) > newThroughput) {
							insertPoint = i;
							break;
						}
					}
					if (insertPoint >= 0 && insertPoint < rollingAverages.size()) {
						rollingAverages.add(insertPoint, newThroughput);
					} else {
						rollingAverages.add(newThroughput);
					}
						
					score = getScore();

					// The first score of a run sets both bounds; after that each score can move
					// only one of them.
					if (initialized) {
						if (score > maxScore) {
							maxScore = score;
						} else if (score < minScore) {
							minScore = score;
						}
					} else {
						initialized = true;
						maxScore = minScore = score;
					}

					if (((BwTaskConfig) mDataTaskConfig).isDynamicStreamCount()) {
						adjustParallelism(score, taskThreads.size());
					}

					// Drops dead threads so finishedThreads does not grow with every stream that
					// is removed.
					if (totalPendingThreads > 0) {
						synchronized (this.taskThreads) {
							for (int i = finishedThreads.size() - 1; i >= 0; i--) {
								Thread t = finishedThreads.get(i);
								if (!t.isAlive()) {
									finishedThreads.remove(i);
								}
							}
							totalPendingThreads = finishedThreads.size();
						}
					}
				}
			}
			// Baselines move on even during warmup, so the first counted delta covers only one
			// interval.
			lastBytes = newBytes;
			lastCheckMs = checkMs;
			// Subtracts this iteration's processing time from the next sleep; a value of zero or
			// below skips the sleep.
			avoidDivZeroMs = SAMPLING_RATE - (getTaskElapsedMs() - checkMs);
		}
		// The daemon join, result checks and bidirectional release must follow the loop;
		// wrapUpTesting is left to doTest.
		onTestFinishing();
		onTestFinished();
		prepareResults();
		if (mDataTaskConfig.isBidirectional()) {
			SimultaneousTaskHelper.getInstance().done();
		}
	}
	
	/**
	 * Used only by the NO_SAMPLING type: polls every 33 ms until no streams remain, then finishes
	 * and wraps up itself.
	 */
	private void performMonitoring() {
		long avoidDivZeroMs = SAMPLING_RATE;
		while(bandwidthTaskStatus == BandwidthTaskStatus.RUNNING) {
			SystemClock.sleep(avoidDivZeroMs);
			if (bandwidthTaskType == BandwidthTaskType.INDETERMINATE_DURATION_NO_SAMPLING && taskThreads.isEmpty()) {
				bandwidthTaskStatus = BandwidthTaskStatus.COMPLETED;
			}
		}
		onTestFinishing();
		onTestFinished();
		prepareResults();
		wrapUpTesting();
		if (mDataTaskConfig.isBidirectional()) {
			SimultaneousTaskHelper.getInstance().done();
		}
	}

	/*
	 *  Resumable throughput test
	 *  Returns 1 when the task was aborted, 2 when it stopped,
	 *  3 when all streams are resuming or the default network changed.
	 */
	protected int runTestNow() {
		// Releases onTestStarted, which spins on this flag.
		mTestReady2Start = true;

		updateAllStreamsState(STREAM_STATE_RUNNING); // starting point
		mDefaultNetworkChanged = false;

		int result = 0;
		// Polls every 20 ms; continue re-tests the loop condition, so a nonzero result exits at
		// once.
		while (result == 0) {
			SystemClock.sleep(20);
			if (getTaskResult().getTaskEndMillis() > 0) {
				if (getTaskResult().isAborted()) {
					result = 1;
				} else {
					result = 2;
				}
				continue;
			}
			// A forced handover after a default network change marks every stream RESUMING and
			// falls through to result 3.
			if (mDataTaskConfig.isForceHandover() && mDefaultNetworkChanged) {
				// this forces it to be resumable although it is not supposed to be
				updateAllStreamsState(STREAM_STATE_RESUMING);
			} else {
				int nResuming = 0;
				synchronized (taskThreads) {
					Object[] keys = taskThreads.keySet().toArray();
					for (Object key : keys) {
						StreamThread st = taskThreads.get(key);
						if (st.isResuming()) {
							nResuming++;
						}
					}
				}
				// Keeps waiting while any stream is still RUNNING; an empty map counts as all
				// resuming and gives result 3.
				if (nResuming < taskThreads.size()) {
					continue;
				}
			}
			result = 3;
		}

		((DataTaskResult)getTaskResult()).setBytesTransferred(totalBytesWarmup.get() + totalBytesTransferred.get());
		((DataTaskResult)getTaskResult()).setLastDataTime(lastDataTime);

		return result;
	}

	/**
	 * Applies the state to every stream under the map lock.
	 */
	private void updateAllStreamsState(int newState) {
		synchronized(taskThreads) {
			Object[] keys = taskThreads.keySet().toArray();
			for (Object key : keys) {
				StreamThread st = taskThreads.get(key);
				st.setState(newState);
			}
		}
	}

	private void onTestStarted() {
		// Only resumable tasks start the daemon and then block here until runTestNow signals
		// readiness or the task is aborted.
		if (mDataTaskConfig != null && mDataTaskConfig.isResumableTask()) {
			mResumableTest = true;
			resumableTestDaemonThread = new Thread(new Runnable() { // daemon network connection monitoring thread
				@Override
				public void run() {runResumableTestNow(true);}});
			resumableTestDaemonThread.start();

			while (!mTestReady2Start && !getTaskResult().isAborted()) {
				SystemClock.sleep(20);
			}
		}
	}

	private void onTestFinished() {
		// Joins without a timeout, so finishing waits for the daemon thread to end; any exception
		// from the join is ignored.
		if (resumableTestDaemonThread != null) {
			try {
				resumableTestDaemonThread.join();
			} catch (Throwable t) {
			}
		}
	}
	
	protected void onTestFinishing() {
		// Stops elapsed-time tracking first so the final score and mean use a frozen duration.
		getTaskResult().stopTrackingElapsedTime();
		endStreamCount = taskThreads.size();
		if (bandwidthTaskType == BandwidthTaskType.DETERMINATE_DURATION_SAMPLING || 
		    bandwidthTaskType == BandwidthTaskType.INDETERMINATE_DURATION_SAMPLING) {
			score = getScore();
			meanThroughput = getTraditionalMeanThroughtput();
		}
		// Copies the threads under the lock, then joins outside it; joins run one after another,
		// so the wait can reach 30 seconds per thread.
		ArrayList<Thread> list = new ArrayList<>();
		synchronized(taskThreads) {
			list.addAll(finishedThreads);
			Object[] keys = taskThreads.keySet().toArray();
			for(int i = 0; i < keys.length; i++) {
				StreamThread st = taskThreads.get(keys[i]);
				list.add(st.getThread());
			}
		}
		for (Thread t : list) {
			try { 
				t.join(30000, 0); // wait for 30 seconds max buffer for each thread to finish
			} catch (Throwable ignored){}
		}
		list.clear();
		finishedThreads.clear();
		taskThreads.clear();
	}
	
	private void prepareResults() {
		// These failures are recorded only when the task was not already aborted; an empty counter
		// or zero mean takes precedence over a zero score.
		if(!getTaskResult().isAborted() && (totalBytesTransferred.get() <= 0 || meanThroughput <= 0)) {
			getTaskResult().failedWithLocationReasonResult("019", "07", "No measured throughput");
		} else if (!getTaskResult().isAborted() && score <= 0) {
			getTaskResult().failedWithLocationReasonResult("019", "07", "No measured score");
		}
		if (getTaskResult().getTaskDebugger() != null) {
			getTaskResult().getTaskDebugger().addMessage("WarmupBytes", "" + totalBytesWarmup.get());
		}
	}
	
	private double rollingAvgAtPercentile(int percentile) {
		// A single entry is returned as is; callers check for an empty list first, since get(0)
		// would throw on one.
		int size = rollingAverages.size();
		if (size <= 1)
			return rollingAverages.get(0);
		
		// Rank on a 1-based scale, e.g. 10 entries at the 30th percentile give 3.3: interpolate
		// 30% from index 2 toward index 3.
		double d = percentile * (size + 1) / 100.0;
		double fractional = d - Math.floor(d);
		int integral = (int)d; 
		
		// Ranks below 1 clamp to the smallest value, e.g. 2 entries at 30% give 0.9; ranks at or
		// past size clamp to the largest, e.g. 2 entries at 90% give 2.7.
		if (d < 1) {
			return rollingAverages.get(0);
		} else if (d >= size) {
			return rollingAverages.get(size - 1);
		}
		
		double lowerValue = rollingAverages.get(integral - 1);
		double upperValue = rollingAverages.get(integral);
		return (lowerValue + ((upperValue - lowerValue) * fractional));
	}
	
	protected long getTaskElapsedMs() {
		return getTaskResult().getElapsedMillis();
	}

	// adjust the number of threads to run the test based on current rate
	private void adjustParallelism(double newRate, int threads) {
		// Grows streams to a tier's target as the rate rises; newRate is the score in bits per
		// millisecond divided by 1000. A rate below 10 aims for 2 streams, possibly removing some,
		// and exactly 10 changes nothing. For example a score of 200000 gives 200, above 150, so 3
		// threads get delta 5 toward 8.
		int delta = 0;
		double ratekbps = newRate / 1000;

		// design a raw algorithm to start threads
		if ((ratekbps > 10000) && (threads < 32)) {
			delta = 32 - threads;
		} else if ((ratekbps > 1000) && (threads < 16)) {
			delta = 16 - threads;
		} else if ((ratekbps > 150) && (threads < 8)) {
			delta = 8 - threads;
		} else if ((ratekbps > 10) && (threads < 4)) {
			delta = 4 - threads;
		} else if ((ratekbps < 10)) {
			delta = 2 - threads;
		}
		if (delta != 0) {
			adjustTaskThreads(delta);
		}
	}
}
