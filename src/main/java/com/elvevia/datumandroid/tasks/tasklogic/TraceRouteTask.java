/*
 * Runs a traceroute to the configured host through native methods on a background thread and turns
 * the output into a hop-by-hop result. startTesting spawns runTraceRoute. That method builds the
 * command arguments, calls the native execute and then wrapUpTesting. appendResult and
 * onResultAvailable accumulate raw text and hops that finalizeResults later reads. The task passes
 * only if it was not aborted, reached the destination and used no more hops than the configured
 * target.
 */
package com.elvevia.datumandroid.tasks.tasklogic;

import android.content.Intent;
import android.os.Bundle;

import com.elvevia.datumandroid.tasks.config.TraceRouteTaskConfig;
import com.elvevia.datumandroid.tasks.result.TraceRouteTaskResult;
import com.elvevia.datumandroid.tasks.services.FragmentCompatibleTaskRunnerService;

import java.util.ArrayList;

public class TraceRouteTask extends Task {
	private TraceRouteTaskConfig taskConfig;
	
	/**
	 * Holds raw traceroute text; it grows through appendResult and is read by
	 * getDisplayableMetrics and finalizeResults.
	 */
	private StringBuilder resultBuffer;

	public TraceRouteTask(Bundle taskInfo) {
		super(taskInfo);
		
		taskConfig = new TraceRouteTaskConfig();
		taskConfig.importFrom(taskInfo);
		
		// The result's target value comes from the config, and finalizeResults later uses it as
		// the maximum hop count for a pass.
		taskResult = new TraceRouteTaskResult(taskConfig.getTaskId(), taskConfig.getTaskType(), taskConfig.getTaskName(), taskConfig.getTaskTarget(), taskConfig.getIpVersion());
		taskResult.setTestMethod(taskConfig.getTestMethod());
		
		resultBuffer = new StringBuilder();
	}

	@Override
	public Bundle getDisplayableMetrics() {
		Bundle results = new Bundle();
		results.putString(TaskImplementation.DISPLAYABLE_TASK_NAME, taskConfig.getTaskName());
		results.putString(TaskImplementation.DISPLAYABLE_TASK_TYPE, taskConfig.getTaskType());
		results.putString(TaskImplementation.DISPLAYABLE_VERBOSE, resultBuffer.toString());
		results.putSerializable(KEY_TASK_RESULT, taskResult);
		
		return results;
	}

	@Override
	public void startTesting() {
		// The native run blocks, so it is kept off the calling thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				runTraceRoute();
			}
		}).start();
	}

	@Override
	public void performAbort() {
		// The order is: base abort handling, then the native stop, then the failure record.
		// runTraceRoute checks isAborted, so this "Cancelled" reason is not replaced by an
		// exit-code failure.
		super.performAbort();
		
		stop();
		taskResult.failedWithLocationReasonResult("018", "02", "Cancelled");
	}

	private void runTraceRoute() {
		super.startTrackingElapsedTime();
		
		getThisTaskResult().setMediaServerName(taskConfig.getRemotePath());
		getThisTaskResult().setMediaServerIp(mediaserverIpAddress);
		
		// Check for valid IP first
		if (mediaserverIpAddress.equalsIgnoreCase("0.0.0.0")) {
			
	        taskResult.failedWithLocationReasonResult("000", "14", "IP lookup failure");
			
		} else {
			taskInitiated = true;
			
			// For example, IPv4, ICMP, 30 hops and a 5-second wait give: traceroute -4 -I -m 30 -w
			// 5 <target>. Any other IP version adds no family flag, and a non-ICMP method adds no
			// -I.
			ArrayList<String> arguments = new ArrayList<String>();
			arguments.add("traceroute");
											
			//IPv4 or IPv6
			if ("ipv4".equalsIgnoreCase(taskConfig.getIpVersion())) {
				arguments.add("-4");
			}
			else if ("ipv6".equalsIgnoreCase(taskConfig.getIpVersion())) {
				arguments.add("-6");
			}
			
			//ICMP or UDP
			if (taskConfig.isTestMethodIcmp()) {
				arguments.add("-I");
			}
			
			//Max hops
			arguments.add("-m");
			arguments.add("" + taskConfig.getMaxHops());
		
			//Max wait
			arguments.add("-w");
			arguments.add("" + taskConfig.getMaxWaitSeconds());
						
			//target
			arguments.add(taskConfig.getRemotePath());
									
			int ret = execute(arguments.toArray(new String[arguments.size()]));
			
			// A non-zero exit counts as a failure. The native error text is used if there is any;
			// otherwise the message is "Error code: " followed by the value.
			if (!taskResult.isAborted() && ret != 0) {
				String err = geterr();
				if (err == null || err.isEmpty())
					err = "Error code: " + ret;

			    taskResult.failedWithLocationReasonResult("018", "70", err);
			}
		}
		
		super.stopTrackingElapsedTime();
		
		wrapUpTesting();
	}

	private TraceRouteTaskResult getThisTaskResult() {
        return (TraceRouteTaskResult)taskResult;
    }
	
	@Override
	public void wrapUpTesting() {
		super.wrapUpTesting();

		finalizeResults();

		/*
		 * Notify that the task is complete
		 */
		Intent intent = new Intent("!3_action_notify_task_complete");
		FragmentCompatibleTaskRunnerService.getInstance().broadcast(intent);
	}
	
	@Override
    protected void finalizeResults() {
        super.finalizeResults();
        
        TraceRouteTaskResult thisTaskResult = getThisTaskResult();

        thisTaskResult.setRawResults(resultBuffer.toString());
        thisTaskResult.setMeasured(thisTaskResult.getNumberOfHops());
        
        // For example, a target of 30 with a 12-hop run that reached the destination passes; a
        // 31-hop run fails even if it reached the destination.
        thisTaskResult.setPass(!thisTaskResult.isAborted() && thisTaskResult.isReachedDestination() && thisTaskResult.getNumberOfHops() <= taskConfig.getTaskTarget());
        
        // These values replace the name and IP that runTraceRoute set before the run.
        thisTaskResult.setMediaServerName(getMediaserverDns());
        thisTaskResult.setMediaServerIp(getMediaServerIpAddress());
        thisTaskResult.setMediaServerVersion(getMediaserverVersion());

        thisTaskResult.finalizeResults();
	}	

	public native String geterr();
	public native int execute(String[] args);
	public native void stop();

	public void appendResult(String r) {
		resultBuffer.append(r);
	}
	
	/**
	 * Adds one hop to the result. Any positive reachedDetination marks the destination as reached,
	 * and nothing in this class clears that mark.
	 */
	public void onResultAvailable(int hopNumber, String name, String ip, double rtt, String err, int reachedDetination) {
		getThisTaskResult().addResult(new TraceRouteTaskResult.Hop(hopNumber, name, ip, rtt, err));
		if (reachedDetination > 0) {
			getThisTaskResult().setReachedDestination(true);
		}
	}

	public void clearResult() {}
}
