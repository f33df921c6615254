/*
 * Runs an HTTP uplink test and an HTTP downlink test at the same time and reports them as one
 * combined result. startTesting splits this task's parameters by their "uplink"/"downlink" key
 * prefix into two child tasks, which share this task's media server settings, and then continues
 * on a background thread. That thread starts each child on its own thread and calls join on the
 * shared SimultaneousTaskHelper singleton. It then calls wrapUpTesting, which merges both
 * children's result bundles under prefixed keys and broadcasts them. The child fields stay null
 * until startTesting runs, so the metrics and cancel methods check for null.
 */
package com.elvevia.datumandroid.tasks.tasklogic;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.elvevia.datumandroid.tasks.services.FragmentCompatibleTaskRunnerService;
import com.elvevia.datumandroid.utils.StringUtils;

public class BandwidthSimultaneousHttpTask extends Task{
	private BandwidthHttpDownlinkTask downlinkTask;
	private BandwidthHttpUplinkTask uplinkTask;
	
	/**
	 * Set only when the "coverageTest" parameter equals "true", ignoring case.
	 */
	private boolean mCoverageTest;
	/**
	 * Only assigned when mCoverageTest is set, and passed to RealtimeKpiTracker before and after
	 * the run.
	 */
	private long mCoverageLowThroughputThreshold;
	/**
	 * Filled from RealtimeKpiTracker after a coverage run; otherwise it stays null and is left out
	 * of the results.
	 */
	private EventTracker.CoverageEvent[] mCoverageEvents;
	
	public BandwidthSimultaneousHttpTask(Bundle params){
		super(params);
		
		// Calling equalsIgnoreCase on the constant makes a missing parameter yield false; "TRUE"
		// or "True" yield true.
		mCoverageTest = Boolean.TRUE.toString().equalsIgnoreCase(params.getString("coverageTest"));
		
		if (mCoverageTest) {
			// get threshold for coverage test. the default is 1000
			String str = params.getString("coverageLowThputThreshold");
			// An absent threshold defaults to 1000, while a non-numeric value makes Long.parseLong
			// throw from the constructor.
			mCoverageLowThroughputThreshold = (str == null) ? 1 * 1000 : Long
					.parseLong(str);
		}
	}
	
	public void startTesting(){
		super.startTesting();
// Resets the shared helper before any child exists, so the join later in the run works from a
// fresh state.
SimultaneousTaskHelper.getInstance().reset();
		
		Bundle downlinkTaskParameters = new Bundle();
		
		// Keys starting with "uplink" are dropped, and "downlink" keys lose the prefix and have
		// their next letter lowercased, so "downlinkFileSize" becomes "fileSize". Other keys are
		// copied as they are. A key that is exactly "downlink" makes substring(0, 1) throw. When
		// both "downlinkX" and "x" exist, the Bundle's key order decides which value is kept.
		for(String key : taskParameters.keySet()) {
			
			if (key.startsWith("uplink"))
				continue; //skips uplink
			
			String value = taskParameters.getString(key);
			
			if (key.startsWith("downlink")) {
				String modifiedKeyString = key.substring("downlink".length());
				
				key = modifiedKeyString.substring(0, 1).toLowerCase() + modifiedKeyString.substring(1); 
			}
			
			downlinkTaskParameters.putString(key, value);
		}
		
		// These are put after the copy loop, so they override any copied "type" or "bidirectional"
		// values.
		downlinkTaskParameters.putString("type", "BANDWIDTH_DOWNLINK_HTTP");
		downlinkTaskParameters.putString("bidirectional", "true");
		downlinkTask = new BandwidthHttpDownlinkTask(downlinkTaskParameters);
		downlinkTask.setStreamId(getStreamID());
		downlinkTask.setMediaserverDns(getMediaserverDns());
		downlinkTask.setMediaserverIpAddress(getMediaServerIpAddress());
		downlinkTask.setMediaserverInetAddress(getMediaserverInetAddress());
		downlinkTask.setMediaserverVersionInfo(mediaserverVersionInfo);
		// The downlink child takes the plain remote paths; the uplink child takes the
		// uplink-specific ones below.
		downlinkTask.defaultRemotePath = defaultRemotePath;
		downlinkTask.modifiedRemotePath = modifiedRemotePath;
		downlinkTask.setOneSecondBinEnabled(isOneSecondBinEnabled());
		
		
		Bundle uplinkTaskParameters = new Bundle();
		
		// Mirrors the downlink loop with the prefixes swapped, so "uplinkFileSize" becomes
		// "fileSize".
		for(String key : taskParameters.keySet()) {
			if (key.startsWith("downlink"))
				continue; //skips downlink
			
			String value = taskParameters.getString(key);

			if (key.startsWith("uplink")) {
				String modifiedKeyString = key.substring("uplink".length());
				
				key = modifiedKeyString.substring(0, 1).toLowerCase() + modifiedKeyString.substring(1); 
			}
			
			uplinkTaskParameters.putString(key, value);
		}
		
		uplinkTaskParameters.putString("type", "BANDWIDTH_UPLINK_HTTP");
		// The uplink child always gets "dynamicStreamCount" set to "False", whatever the
		// parameters held.
		uplinkTaskParameters.putString("dynamicStreamCount", "False");
		uplinkTaskParameters.putString("bidirectional", "true");
		uplinkTask = new BandwidthHttpUplinkTask(uplinkTaskParameters);
		uplinkTask.setStreamId(getStreamID());
		uplinkTask.setMediaserverDns(getMediaserverDns());
		uplinkTask.setMediaserverIpAddress(getMediaServerIpAddress());
		uplinkTask.setMediaserverInetAddress(getMediaserverInetAddress());
		uplinkTask.setMediaserverVersionInfo(mediaserverVersionInfo);
		uplinkTask.defaultRemotePath = defaultUplinkRemotePath;
		uplinkTask.modifiedRemotePath = modifiedUplinkRemotePath;
		uplinkTask.setOneSecondBinEnabled(isOneSecondBinEnabled());
		
		// startTesting returns at once; the run, the join and wrapUpTesting all happen on this
		// thread.
		new Thread(new Runnable() {
			public void run() {
				runTestingNow();
			}
		}).start();
	}
	
	private void runTestingNow(){
		// before start testing, reset event tracker and set the low throughput threshold if necessary
		if (mCoverageTest) {

			// The tracker is reset with the threshold before the elapsed-time clock starts, so
			// events from the whole test are captured.
			RealtimeKpiTracker.getInstance().resetEventTracker(true,
					mCoverageLowThroughputThreshold);
		}
		startTrackingElapsedTime();

		// Each child runs prepare2StartTest and then startTesting on its own thread, so uplink and
		// downlink traffic overlap.
		new Thread(new Runnable() {
			@Override
			public void run() {
				uplinkTask.prepare2StartTest();
				uplinkTask.startTesting();
			}
		}).start();

		new Thread(new Runnable() {
			@Override
			public void run() {
				downlinkTask.prepare2StartTest();
				downlinkTask.startTesting();
			}
		}).start();

		// This thread waits here on the shared helper; stopping the clock and wrapping up happen
		// only after this call returns.
		SimultaneousTaskHelper.getInstance().join();

		stopTrackingElapsedTime();

		// after finishing performing testing, stop event tracker
		if (mCoverageTest) {
			// bind results and reset event tracker
			this.mCoverageEvents = RealtimeKpiTracker.getInstance()
					.getCoverageEvents();
			RealtimeKpiTracker.getInstance().resetEventTracker(false, mCoverageLowThroughputThreshold);
		}

		wrapUpTesting();
	}
	
	@Override
	public void wrapUpTesting() {
		super.wrapUpTesting();
		
		Bundle uplinkBundle = uplinkTask.generateResultsBundle();
		Bundle downlinkBundle = downlinkTask.generateResultsBundle();
		
		// Each child must report Target, BandwidthScore, ElapsedTime and TotalBytes as numeric
		// strings; a missing value makes the parse throw.
		int uplinkTarget = Integer.parseInt(uplinkBundle.getString(BookKeepingDataElement.Target.name())); 
		int downlinkTarget = Integer.parseInt(downlinkBundle.getString(BookKeepingDataElement.Target.name()));
		
		double uplinkScore = Double.parseDouble(uplinkBundle.getString(SummaryDataElement.BandwidthScore.name()));
		double downlinkScore = Double.parseDouble(downlinkBundle.getString(SummaryDataElement.BandwidthScore.name()));
		
		double uplinkElapsedTime = Double.parseDouble(uplinkBundle.getString(SummaryDataElement.ElapsedTime.name()));
		double downlinkElapsedTime = Double.parseDouble(downlinkBundle.getString(SummaryDataElement.ElapsedTime.name()));
		
		// Takes the longer child duration, so with an uplink of 10.2 and a downlink of 9.8 the
		// result is 10.2.
		double elapsedTime = uplinkElapsedTime > downlinkElapsedTime ? uplinkElapsedTime : downlinkElapsedTime;
		
		long uplinkBytes = Long.parseLong(uplinkBundle.getString(SummaryDataElement.TotalBytes.name()));
		long downlinkBytes = Long.parseLong(downlinkBundle.getString(SummaryDataElement.TotalBytes.name()));
		
		// the task has been initiated if bytes are transferred
		taskInitiated = uplinkBytes > 0 || downlinkBytes > 0;
		
		// A user cancel suppresses the abort. Otherwise, either child aborting marks this task
		// aborted with reason "80" and location "020", and its message reads, for example, "Uplink
		// [code]: OK | Downlink [code]: <message>".
		if(!canceledByUser && (uplinkTask.isAborted() || downlinkTask.isAborted())) {
			setAborted(true);
			setAbortedReason("80");
			setAbortedLocation("020");
			setTaskResultMessage("Uplink [" + uplinkTask.getAbortedResultCode() + "]: " + (uplinkTask.isAborted() ? uplinkTask.getTaskResultMessage() : "OK") + " | Downlink [" + downlinkTask.getAbortedResultCode() + "]: " + (downlinkTask.isAborted() ? downlinkTask.getTaskResultMessage() : "OK"));
		}
		
		// Keys that are not copied into the prefixed per-direction entries; they are matched
		// ignoring case.
		String[] keysToSkip1 = {
				BookKeepingDataElement.ClientLocalIPAddress.name(), 
				BookKeepingDataElement.TaskId.name(), 
				BookKeepingDataElement.TaskName.name(),
				BookKeepingDataElement.DateTime.name(), 
				BookKeepingDataElement.GpsValid.name(), 
				BookKeepingDataElement.Lon.name(), 
				BookKeepingDataElement.Lat.name(),
				BookKeepingDataElement.Type.name(), 
				BookKeepingDataElement.Aborted.name(), 
				BookKeepingDataElement.ClientIPAddress.name(), 
				SummaryDataElement.MediaServerDNS.name(), 
				SummaryDataElement.MediaServerIPAddress.name(), 
				BookKeepingDataElement.SignalStrength.name(), 
				BookKeepingDataElement.RAT.name(), 
				BookKeepingDataElement.CellId.name(), 
				BookKeepingDataElement.TaskInitiated.name(),
				SummaryDataElement.StreamID.name(),
				SummaryDataElement.DialerType.name(),
				"Advanced_Result"
		};
		
		// Client and media server keys are copied once, unprefixed, from a single child.
		String[] keysToSkip2 = {
				BookKeepingDataElement.ClientLocalIPAddress.name(), 
				BookKeepingDataElement.ClientIPAddress.name(), 
				SummaryDataElement.MediaServerDNS.name(), 
				SummaryDataElement.MediaServerIPAddress.name()
		};
		
		// Passes only when both children report Pass as "1".
		pass = "1".equals(uplinkBundle.getString(BookKeepingDataElement.Pass.name())) && "1".equals(downlinkBundle.getString(BookKeepingDataElement.Pass.name()));
		
		//if downlink is aborted, choose uplink as source of client and media server info
		Bundle bundleToCheck = downlinkTask.isAborted() ? uplinkBundle : downlinkBundle;
		
		// Starts from the base task's bundle; the puts below overwrite its target, pass and timing
		// entries.
		Bundle bundle = super.generateResultsBundle();
		
		//inject target, pass, measured, elapsed_time, total_bytes and MS info
		bundle.putString(BookKeepingDataElement.Target.name(), "" + (downlinkTarget + uplinkTarget));
		bundle.putString(BookKeepingDataElement.Measured.name(), StringUtils.formatDouble((uplinkScore + downlinkScore)));
		bundle.putString(BookKeepingDataElement.Pass.name(), "" + (pass ? 1 : 0));
		bundle.putString(SummaryDataElement.ElapsedTime.name(), StringUtils.formatDouble(elapsedTime));
		bundle.putString(SummaryDataElement.UpstreamTransferredBytes.name(), "" + uplinkBytes);
		bundle.putString(SummaryDataElement.DownstreamTransferredBytes.name(), "" + downlinkBytes);
		
		for(String key : keysToSkip2) {
			bundle.putString(key, bundleToCheck.getString(key));
		}
		
		//Copy uplink discarding keys to skip
		for(String key : uplinkBundle.keySet()) {
			boolean skip = false;
			for(String currKey : keysToSkip1) {
				if(key.equalsIgnoreCase(currKey)) {
					skip = true;
					break;
				}
			}
			if(!skip) {
				Object obj = uplinkBundle.get(key);

				if (obj instanceof String)
				{
					bundle.putString("uplink" + key, (String) obj);
				} 
				else if (obj instanceof Parcelable)
				{
					bundle.putParcelable("uplink" + key, (Parcelable) obj);
				}
			}
		}
		
		// Same copy for the downlink bundle, using the "downlink" prefix.
		for(String key : downlinkBundle.keySet()) {
			boolean skip = false;
			for(String currKey : keysToSkip1) {
				if(key.equalsIgnoreCase(currKey)) {
					skip = true;
					break;
				}
			}
			if(!skip) {
				Object obj = downlinkBundle.get(key);
				if (obj instanceof String)
				{
					bundle.putString("downlink" + key, (String) obj);
				} 
				else if (obj instanceof Parcelable)
				{
					bundle.putParcelable("downlink" + key, (Parcelable) obj);
				}
			}
		}
		
		//set advanced result
		bundle.putString("Advanced_Result", "UL: " + uplinkBundle.getString("Advanced_Result") + "\nDL: " + downlinkBundle.getString("Advanced_Result"));
		
		//set measured over target
		bundle.putDouble("measured_over_target", (getTaskPercentage(downlinkScore * 1000, downlinkTarget) + getTaskPercentage(uplinkScore * 1000, uplinkTarget)) / 2.0);
		
		// Uses the downlink child's statistics object as this task's statistics, then adds the
		// uplink histogram and one-second bins to it.
		super.setTaskStatistics(downlinkTask.getTaskStatistics());
		taskStatistics.setUlThroughputHistogram(uplinkTask.getTaskStatistics().getNormalizedThroughputHistogram());
		taskStatistics.setUlOneSecondBinnedValues(uplinkTask.getTaskStatistics().getOneSecondBinnedValues());
		
		if (mCoverageTest && mCoverageEvents != null) {
			bundle.putSerializable("coverage_events", mCoverageEvents);
		}
		
		// The merged bundle is sent as intent extras through the runner service's broadcast.
		Intent intent = new Intent("!3_action_notify_task_complete");
		intent.putExtras(bundle);
		FragmentCompatibleTaskRunnerService.getInstance().broadcast(intent);
	}
	
	@Override
	public Bundle getDisplayableMetrics() {

		// Before startTesting the children are null, so empty bundles give "initializing" statuses
		// and byte counts of 0.
		Bundle uplinkBundle = uplinkTask == null ? new Bundle() : uplinkTask.getDisplayableMetrics();
		Bundle downlinkBundle = downlinkTask == null ? new Bundle() : downlinkTask.getDisplayableMetrics();
		
		String uplinkStatusMessage = uplinkBundle.getString("task_status_message");
		uplinkStatusMessage = uplinkStatusMessage == null ? "initializing" : uplinkStatusMessage;
		
		String downlinkStatusMessage = downlinkBundle.getString("task_status_message");
		downlinkStatusMessage = downlinkStatusMessage == null ? "initializing" : downlinkStatusMessage;
		
		String statusMessage = "[Uplink] " + uplinkStatusMessage + "\n" +
							   "[Downlink] " + downlinkStatusMessage;
		
		Bundle returnBundle = new Bundle();
		returnBundle.putString("task_type", taskParameters.getString("type"));
		returnBundle.putString("task_name", taskParameters.getString("name"));
		returnBundle.putString("task_status_message", statusMessage);
		// The combined two-line status text is reused as the throughput string.
		returnBundle.putString("instantaneous_throughput_ex", statusMessage);
		
		returnBundle.putLong("bytes_transferred_uplink", uplinkBundle.getLong("bytes_transferred"));
		returnBundle.putLong("bytes_transferred_downlink", downlinkBundle.getLong("bytes_transferred"));
		
		return returnBundle;
	}
	
	@Override
	public void userCancelTask(){
		// The base task is cancelled first, and then each child that has been created.
		super.userCancelTask();
		
		if(downlinkTask != null){
			downlinkTask.userCancelTask();
		}
		
		if(uplinkTask != null){
			uplinkTask.userCancelTask();
		}
	}
}
