/*
 * Runs an ICMP ping test through native methods and records per-ping send and receive times in a
 * PingTaskResult built from a PingTaskConfig. startTesting spawns a worker that maps the
 * configured IP version to a native code, opens the native connection and then pings either
 * synchronously or in paced send/receive threads. A negative interval selects synchronous pings;
 * otherwise a separate receiver thread collects replies while the worker sends on a fixed
 * schedule. Every path closes the connection and calls wrapUpTesting, which finalizes the result,
 * fails it when no replies arrived and broadcasts task completion.
 */
package com.elvevia.datumandroid.tasks.tasklogic;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import com.elvevia.datumandroid.tasks.config.PingTaskConfig;
import com.elvevia.datumandroid.tasks.result.PingTaskResult;
import com.elvevia.datumandroid.tasks.services.FragmentCompatibleTaskRunnerService;
import com.jalririx.umx.stats.TaskStatistics;

import java.net.Inet4Address;
import java.net.Inet6Address;

public class PingIcmpTask extends Task
{
	/****************************************************************************************
	 * 
	 * Private Member Variables
	 * 
	 ****************************************************************************************/

	private int pingsSent = 0;

	private PingTaskConfig taskConfig;

	/****************************************************************************************
	 * 
	 * Ctors
	 * 
	 ****************************************************************************************/

	/**
	 * Ctor
	 * 
	 * @param taskParams The task parameters
	 */
	public PingIcmpTask(Bundle taskParams)
	{
		super(taskParams);

		taskConfig = new PingTaskConfig();
		taskConfig.importFrom(taskParams);

		this.taskResult = new PingTaskResult(taskConfig);
	}

	private PingTaskResult getThisTaskResult()
	{
		return (PingTaskResult) taskResult;
	}

	@Override
	public Bundle getDisplayableMetrics()
	{
		Bundle data = new Bundle();

		data.putString("task_name", taskConfig.getTaskName());
		data.putString("task_type", taskConfig.getTaskType());

		// display the ping count status only if the number of pings sent is
		// above 0, otherwise show the current taskStatus
		data.putString(
				"task_status_message",
				(pingsSent > 0 ? "Sent " + pingsSent + " of " + taskConfig.getRepeats() + " pings"
						: taskStatus));

		data.putSerializable(Task.KEY_TASK_RESULT, taskResult);

		return data;
	}

	@Override
	public void startTesting()
	{
		// RTT samples added below are averaged with the arithmetic mean.
		taskStatistics.setAveragingMethod(TaskStatistics.AVERAGING_METHOD.MEAN);

		Thread t = new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				runTestNow();
			}
		});
		t.start();
	}

	public native static int openConnection(String hostName, int hostNameType,
			int packetSizeBytes, int maxLatency);

	public native static short sendPing(short sequence, String mediaServerSendPingEndpoint);

	public native static short recvPing();

	public native static long pingSync(short sequence, String mediaServerPingEndpoint);

	public native static int closeConnection();

	@Override
	public void performAbort()
	{
		super.performAbort();
		super.setAborted(true);
		// Marking the task aborted ends the send loops and the receiver loop at their next check.
		taskResult.failedWithLocationReasonResult("018", "02", "Cancelled");
	}

	private void runTestNow()
	{
		pingsSent = 0;
		startTrackingElapsedTime();

		taskStatus = "Connecting to Media Server";

		// IPv4, IPv6, IPv6Pref
		final String ipVersion = taskParameters.getString("ipVersion");
		int jnaVersion = -1;

		// IPv4 gives 4 and IPv6 gives 6. IPv6Pref gives 6 for an IPv6 server address and 46 for an
		// address that is neither IPv4 nor IPv6. Any other value, or IPv6Pref with an IPv4
		// address, falls back to 4.
		if ("IPv4".equalsIgnoreCase(ipVersion))
		{
			jnaVersion = 4;
		}
		else if ("IPv6".equalsIgnoreCase(ipVersion))
		{
			jnaVersion = 6;
		}
		else if (("IPv6Pref".equalsIgnoreCase(ipVersion))
				&& !(mediaserverInetAddress instanceof Inet4Address))
		{
			if (mediaserverInetAddress instanceof Inet6Address)
			{
				jnaVersion = 6;
			}
			else
			{
				jnaVersion = 46;
			}
		}
		else
		{
			jnaVersion = 4;
		}

		int resultCode = openConnection(defaultRemotePath, jnaVersion, taskConfig.getPacketSizeBytes(),
				taskConfig.getTimeout());

		if (resultCode == 0) // Success case
		{
			final int interval = taskConfig.getInterval();
			// Synchronous mode: pingSync blocks per ping and returns the RTT in nanoseconds, with
			// a non-positive value counting as no reply.
			if (interval < 0) // send and receive each ping before sending next
			{
				for (int i = 0; i < taskConfig.getRepeats() && !isAborted(); ++i)
				{
					getThisTaskResult().setPingSentTime(i, getCurrentSysTimeNtp());
					// Sequence numbers are 1-based, so result slot i holds the ping with sequence
					// i + 1.
					long rttNs = pingSync((short) (i + 1), super.getStreamID());
					++pingsSent;

					// task has been initiated
					if (!taskInitiated)
					{
						taskInitiated = true;
					}

					if (rttNs > 0)
					{
						getThisTaskResult().setPingRecvTime(i, getCurrentSysTimeNtp());
						taskStatistics.addInstaneousValue(rttNs, getTaskCurrentTimeMillis(),
								getTaskStartTimeMillis(), null);
					}
				}
			}
			else
			{
				// Deadline for the receiver: the time to send every ping plus one extra timeout
				// for the last reply.
				final long lastPingTime = getCurrentSysTimeNtp()
						+ (taskConfig.getRepeats() * interval) + taskConfig.getTimeout();
				Thread t = new Thread(new Runnable()
				{
					@Override
					public void run()
					{
						receive(lastPingTime);
					}
				});

				t.start();

				SystemClock.sleep(200); // allow the receive thread to start before we start sending

				// gets the start time, will be used for calculating elapsed time until the next ping
				final long startTime = SystemClock.elapsedRealtime();

				for (int i = 0; i < taskConfig.getRepeats() && !isAborted(); ++i)
				{
					// Sends are paced from one fixed start rather than from the previous send, so
					// delays do not accumulate: with interval 500, ping 4 is due 2000 ms after
					// start, and a late send makes the next sleep shorter or skips it.
					long timeToSleep = startTime + i
							* interval
							- SystemClock.elapsedRealtime();

					if (timeToSleep > 0)
					{
						SystemClock.sleep(timeToSleep);
					}

					getThisTaskResult().setPingSentTime(i, getCurrentSysTimeNtp());
					sendPing((short) (i + 1), super.getStreamID());
					++pingsSent;

					// task has been initiated
					if (!taskInitiated)
					{
						taskInitiated = true;
					}
				}

				try
				{
					// Waits for the receiver to reach its deadline or see the abort, so every
					// reply is stored before the connection is closed.
					t.join();
				}
				catch (Throwable ex)
				{
				}
			}

		}
		else if (resultCode == 1)   // DNS case
		{
			taskResult.failedWithLocationReasonResult("002",
					"14", "hostName: \""
							+ taskConfig.getRemotePath() + "\" could not be resolved");
		}
		else if (resultCode == 2 || resultCode == 3)
		{
			taskResult.failedWithLocationReasonResult("002",
					"11", "Socket creation failure: " + resultCode);
		}
		// Also covers result codes other than 1, 2 and 3, which abort with whatever reason the
		// result already holds.
		if (resultCode != 0)
		{
			taskStatus = taskResult.getAbortedReason();
			setAborted(true);
		}

		closeConnection();

		stopTrackingElapsedTime();

		wrapUpTesting();
	}

	private void receive(final long lastPingTime)
	{
		while (!aborted)
		{
			// The returned value is treated as the 1-based sequence number of the reply, so it is
			// stored at index value - 1, matching the send slots.
			int recvSize = recvPing();
			long now = getCurrentSysTimeNtp();
			if (recvSize > 0)
			{
				getThisTaskResult().setPingRecvTime(recvSize - 1, now);
			}

			// Checked after each receive attempt, so the loop ends only when recvPing returns
			// after the deadline or the task is aborted.
			if (now > lastPingTime)
			{
				break;
			}
		}
	}

	@Override
	public void wrapUpTesting()
	{
		super.wrapUpTesting();

		finalizeResults();

		Intent intent = new Intent("!3_action_notify_task_complete");

		FragmentCompatibleTaskRunnerService.getInstance().broadcast(intent);
	}

	@Override
	protected void finalizeResults()
	{
		super.finalizeResults();

		PingTaskResult myResult = getThisTaskResult();

		final String mediaServerName = getMediaserverDns();
		myResult.setMediaServerName(mediaServerName);
		myResult.setMediaServerIp(getMediaServerIpAddress());

		myResult.setMediaServerVersion(getMediaserverVersion());

		myResult.finalizeResults();

		final int pingsReceived = getThisTaskResult().getPingsReceived();
		// A run that was not aborted but got no replies is still recorded as a failure.
		if ((pingsReceived <= 0) && !myResult.isAborted())
		{
			myResult.failedWithLocationReasonResult("018",
					"70", "0 pings received");
		}
	}
}
