/*
 * Runs a UDP uplink bandwidth test and a UDP downlink bandwidth test at the same time, then merges
 * their results into one completion broadcast. startTesting splits this task's parameters into two
 * sub-task bundles, copies the media server settings onto each sub-task, and hands off to a
 * background thread. That thread starts both sub-tasks on their own threads and blocks in
 * SimultaneousTaskHelper.join until it returns. It then calls wrapUpTesting, which reads both
 * sub-task result bundles, combines targets, scores and byte counts, and copies the remaining
 * sub-task keys under an "uplink" or "downlink" prefix. getDisplayableMetrics and userCancelTask
 * forward to whichever sub-tasks already exist.
 */
package com.elvevia.datumandroid.tasks.tasklogic;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.elvevia.datumandroid.tasks.services.FragmentCompatibleTaskRunnerService;
import com.elvevia.datumandroid.utils.StringUtils;

public class BandwidthSimultaneousUdpTask extends Task {

	/**
	 * Both sub-tasks are created anew in each startTesting call and stay null before that, which
	 * getDisplayableMetrics and userCancelTask check for.
	 */
	private BandwidthUdpDownlinkTask downlinkTask;
	private BandwidthUdpUplinkTask uplinkTask;

	public BandwidthSimultaneousUdpTask(Bundle parameters) {
		super(parameters);
	}

	@Override
	public void startTesting() {
		super.startTesting();

        // The shared singleton helper is reset before any sub-task exists, because runTestingNow
        // later blocks on this same instance in join.
        SimultaneousTaskHelper.getInstance().reset();

		//setup sub-task for downlink
		//(by re-writing the task parameters relevant to just downlink back into a sub-ordinate BandwidthUdpDownlinkTask
		Bundle downlinkTaskParams = new Bundle();

        //prepare values for downlink task (values begin with keyword "downlink")
        for (String key : taskParameters.keySet()) {
            //clear any uplink task parameters that may have been erroneously added
            if (key.startsWith("uplink"))
                continue;

            String value = taskParameters.getString(key);
            // Strips the prefix and lowercases the next letter, e.g. "downlinkPacketSizeBytes"
            // becomes "packetSizeBytes". Unprefixed keys are copied as they are, so when both
            // "packetSizeBytes" and "downlinkPacketSizeBytes" exist, whichever key is iterated
            // last sets the value. A key that is exactly "downlink" leaves an empty remainder, and
            // substring(0, 1) throws on it.
            if (key.startsWith("downlink"))
                key = key.substring("downlink".length()).substring(0, 1).toLowerCase() + key.substring("downlink".length()).substring(1);
            downlinkTaskParams.putString(key, value);
        }

		// Written after the loop so these values replace any "type" or "bidirectional" copied from
		// the parent parameters.
		downlinkTaskParams.putString("type", "BANDWIDTH_DOWNLINK_UDP");
		downlinkTaskParams.putString("bidirectional", "true");
		downlinkTask = new BandwidthUdpDownlinkTask(downlinkTaskParams);
        // Each sub-task shares this task's stream id, resolved server addresses, remote paths and
        // server version info, so both directions target the same server.
        downlinkTask.setStreamId(getStreamID());
		downlinkTask.setMediaserverDns(getMediaserverDns());
		downlinkTask.setMediaserverIpAddress(getMediaServerIpAddress());
		downlinkTask.setMediaserverInetAddress(getMediaserverInetAddress());
        downlinkTask.modifiedRemotePath = this.modifiedRemotePath;
        downlinkTask.defaultRemotePath = this.defaultRemotePath;
        downlinkTask.setMediaserverVersionInfo(mediaserverVersionInfo);
		// Only the downlink sub-task receives the one-second-bin setting; the uplink setup below
		// does not set it.
		downlinkTask.setOneSecondBinEnabled(isOneSecondBinEnabled());

		//setup sub-task for uplink
		//(by re-writing the task parameters relevant to just uplink back into a sub-ordinate BandwidthUdpUplinkTask
		Bundle uplinkTaskParams = new Bundle();

        //prepare values for uplink task (values begin with keyword "uplink")
        for (String key : taskParameters.keySet()) {
            //clear any downlink task parameters that may have been erroneously added
            if (key.startsWith("downlink"))
                continue;

            String value = taskParameters.getString(key);
            if (key.startsWith("uplink"))
                key = key.substring("uplink".length()).substring(0, 1).toLowerCase() + key.substring("uplink".length()).substring(1);
            uplinkTaskParams.putString(key, value);
        }

		uplinkTaskParams.putString("type", "BANDWIDTH_UPLINK_UDP");
		uplinkTaskParams.putString("bidirectional", "true");
		uplinkTask = new BandwidthUdpUplinkTask(uplinkTaskParams);
        uplinkTask.setStreamId(getStreamID());
		uplinkTask.setMediaserverDns(getMediaserverDns());
		uplinkTask.setMediaserverIpAddress(getMediaServerIpAddress());
		uplinkTask.setMediaserverInetAddress(getMediaserverInetAddress());
        uplinkTask.modifiedRemotePath = this.modifiedRemotePath;
        uplinkTask.defaultRemotePath = this.defaultRemotePath;
        uplinkTask.setMediaserverVersionInfo(mediaserverVersionInfo);

		// startTesting returns at once; the timed run and the wrap-up happen on this new thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				runTestingNow();
			}
		}).start();
	}

	private void runTestingNow() {
		// The elapsed time covers both sub-tasks, from just before they start until join returns.
		startTrackingElapsedTime();

        // Each sub-task is prepared and started on its own thread so that the two transfers
        // overlap. The uplink thread is started first, but nothing orders their progress after
        // that.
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


        // Blocks with no timeout, so wrapUpTesting runs only once join returns.
        SimultaneousTaskHelper.getInstance().join();

		stopTrackingElapsedTime();

		wrapUpTesting();
	}

	@Override
	public void wrapUpTesting() {
		super.wrapUpTesting();

		// The combined task counts as initiated if either sub-task was.
		taskInitiated = uplinkTask.taskInitiated || downlinkTask.taskInitiated;

		Bundle uplinkTaskBundle = uplinkTask.generateResultsBundle();
		Bundle downlinkTaskBundle = downlinkTask.generateResultsBundle();

		// Each of these parses a string from a sub-task bundle, so a missing or non-numeric entry
		// throws NumberFormatException here.
		int uplinkTarget = Integer.parseInt(uplinkTaskBundle.getString(BookKeepingDataElement.Target.name()));
		int downlinkTarget = Integer.parseInt(downlinkTaskBundle.getString(BookKeepingDataElement.Target.name()));
		double uplinkScore = Double.parseDouble(uplinkTaskBundle.getString(SummaryDataElement.BandwidthScore.name()));
		double downlinkScore = Double.parseDouble(downlinkTaskBundle.getString(SummaryDataElement.BandwidthScore.name()));
		double uplinkTime = Double.parseDouble(uplinkTaskBundle.getString(SummaryDataElement.ElapsedTime.name()));
		double downlinkTime = Double.parseDouble(downlinkTaskBundle.getString(SummaryDataElement.ElapsedTime.name()));
		// The combined elapsed time is the longer direction, e.g. 10.2 s uplink and 9.8 s downlink
		// give 10.2.
		double taskTime = uplinkTime > downlinkTime ? uplinkTime : downlinkTime;

		// An abort in either direction is reported only when the user did not cancel. The message
		// names both directions, e.g. "Uplink [code]: <message> | Downlink [code]: OK".
		if (!canceledByUser && (uplinkTask.isAborted() || downlinkTask.isAborted())) {
            setAborted(true);
            setAbortedReason("80");
            setAbortedLocation("020");
			setTaskResultMessage("Uplink [" + uplinkTask.getAbortedResultCode() + "]: " + (uplinkTask.isAborted() ? uplinkTask.getTaskResultMessage() : "OK") + " | Downlink [" + downlinkTask.getAbortedResultCode() + "]: " + (downlinkTask.isAborted() ? downlinkTask.getTaskResultMessage() : "OK"));
		}

        // Keys matched here, case-insensitively, are left out of the prefixed per-direction copies
        // below; this task's own bundle supplies them instead.
        String[] bookKeepingParams = {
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

        // The address fields are copied without a prefix from a single sub-task bundle.
        String [] copiedParams = {
                BookKeepingDataElement.ClientLocalIPAddress.name(),
                BookKeepingDataElement.ClientIPAddress.name(),
                SummaryDataElement.MediaServerDNS.name(),
                SummaryDataElement.MediaServerIPAddress.name(),
        	};

        // The task passes only if both bundles carry Pass "1"; a missing value counts as a
        // failure.
        pass = "1".equals(uplinkTaskBundle.getString(BookKeepingDataElement.Pass.name())) &&
                "1".equals(downlinkTaskBundle.getString(BookKeepingDataElement.Pass.name()));

        // The addresses come from the downlink bundle unless the downlink aborted, in which case
        // they come from the uplink bundle.
        boolean something_failed = downlinkTask.isAborted();
        Bundle aaBundle = (something_failed? uplinkTaskBundle : downlinkTaskBundle);

        // The base bundle comes from the superclass; the puts below override its entries for the
        // same keys.
        Bundle taskBundle = super.generateResultsBundle();

        // Target and measured are sums of the two directions, e.g. targets 50 and 100 give 150.
        taskBundle.putString(BookKeepingDataElement.Target.name(), "" + (downlinkTarget + uplinkTarget));
        taskBundle.putString(BookKeepingDataElement.Measured.name(), StringUtils.formatDouble(uplinkScore + downlinkScore));
        taskBundle.putString(BookKeepingDataElement.Pass.name(), pass ? "1" : "0");
        taskBundle.putString(SummaryDataElement.ElapsedTime.name(), StringUtils.formatDouble(taskTime));
        taskBundle.putString(SummaryDataElement.UpstreamTransferredBytes.name(), uplinkTaskBundle.getString(SummaryDataElement.TotalBytes.name()));
        taskBundle.putString(SummaryDataElement.DownstreamTransferredBytes.name(), downlinkTaskBundle.getString(SummaryDataElement.TotalBytes.name()));

        for (int i = 0; i < copiedParams.length; i++)
        	taskBundle.putString(copiedParams[i], aaBundle.getString(copiedParams[i]));

        // Every other uplink entry is copied with an "uplink" prefix, e.g. "PacketsLost" becomes
        // "uplinkPacketsLost". String and Parcelable values such as "Stream0" are kept, and values
        // of any other type are dropped.
        for (String key : uplinkTaskBundle.keySet()) {
            boolean skip = false;
            for (int i = 0; i < bookKeepingParams.length; i++) {
                if (key.equalsIgnoreCase(bookKeepingParams[i])) {
                    skip = true;
                    break;
                }
            }
            if (skip)
                continue;

            Object o;
            if ((o = uplinkTaskBundle.get(key)) instanceof String)
                taskBundle.putString("uplink" + key, (String)o);
            else if (o instanceof Parcelable)
                taskBundle.putParcelable("uplink" + key, (Parcelable)o);
        }

        // Mirrors the uplink copy with a "downlink" prefix.
        for (String key : downlinkTaskBundle.keySet()) {
            boolean skip = false;
            for (int i = 0; i < bookKeepingParams.length; i++) {
                if (key.equalsIgnoreCase(bookKeepingParams[i])) {
                    skip = true;
                    break;
                }
            }
            if (skip)
                continue;

            Object o;
            if ((o = downlinkTaskBundle.get(key)) instanceof String)
                taskBundle.putString("downlink" + key, (String)o);
            else if (o instanceof Parcelable)
                taskBundle.putParcelable("downlink" + key, (Parcelable)o);
        }

        // Joins both directions' Advanced_Result into two lines. The sub-task values were excluded
        // above, so only this combined entry appears.
        taskBundle.putString("Advanced_Result",
                "UL: " + uplinkTaskBundle.getString("Advanced_Result") + "\n" +
                "DL: " + downlinkTaskBundle.getString("Advanced_Result"));

        // Averages the two directions' getTaskPercentage values with equal weight, whatever their
        // targets.
        taskBundle.putDouble("measured_over_target", (getTaskPercentage(downlinkScore, downlinkTarget) + getTaskPercentage(uplinkScore, uplinkTarget)) / 2.0);

        // The statistics come from the downlink sub-task alone.
        super.setTaskStatistics(downlinkTask.getTaskStatistics());

        // The combined bundle travels as the intent's extras through the runner service singleton.
        Intent taskCompleteIntent = new Intent("!3_action_notify_task_complete");
        taskCompleteIntent.putExtras(taskBundle);
        FragmentCompatibleTaskRunnerService.getInstance().broadcast(taskCompleteIntent);
	}

	@Override
	public Bundle getDisplayableMetrics() {
		// Before startTesting the sub-tasks are null, so empty bundles are used: a missing status
		// reads "initializing" and getLong returns 0 for the missing byte counts.
		Bundle uplinkReport = uplinkTask == null ? new Bundle() : uplinkTask.getDisplayableMetrics();
		Bundle downlinkReport = downlinkTask == null ? new Bundle() : downlinkTask.getDisplayableMetrics();

		String uplinkStatusMessage;
        String downlinkStatusMessage;
		String statusMessage =
                "[Uplink] " + ((uplinkStatusMessage = uplinkReport.getString("task_status_message")) != null ? uplinkStatusMessage : "initializing") + "\n" +
                "[Downlink] " + ((downlinkStatusMessage = downlinkReport.getString("task_status_message")) != null ? downlinkStatusMessage : "initializing");

		Bundle m = new Bundle();
		m.putString("task_type", taskParameters.getString("type"));
		m.putString("task_name", taskParameters.getString("name"));
		// The same two-line status is stored under both the status and throughput keys.
		m.putString("task_status_message", statusMessage);
		m.putString("instantaneous_throughput_ex", statusMessage);
		m.putLong("bytes_transferred_uplink", uplinkReport.getLong("bytes_transferred"));
		m.putLong("bytes_transferred_downlink", downlinkReport.getLong("bytes_transferred"));
		return m;
	}

	@Override
	public void userCancelTask() {
		// Cancellation is forwarded only to sub-tasks that have been created.
		super.userCancelTask();
        if(downlinkTask != null) {
            downlinkTask.userCancelTask();
        }
        if (uplinkTask != null) {
            uplinkTask.userCancelTask();
        }
	}

}
