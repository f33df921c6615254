/*
 * Defines the contract each task type meets so a runner can drive it without knowing the type. A
 * task exposes its input parameters and its type, starts with startTesting, and stops through
 * userCancelTask or performAbort. destroy releases it. While running, getDisplayableMetrics
 * returns a Bundle keyed by the DISPLAYABLE_ constants declared here.
 */
package com.elvevia.datumandroid.tasks.tasklogic;

import android.os.Bundle;

/**
 * Execute specific implementation for each task type, which includes starting, performing,
 * monitoring task, and cancelling the task.
 */
public interface TaskImplementation {

	// Displayable items can be either passed as a regular string or as
	// serializable
	public static final String DISPLAYABLE_BROWSER_MESSAGES = "browser_messages";

	/**
	 * Each DISPLAYABLE_ constant is a key into the Bundle from getDisplayableMetrics. A task fills
	 * only the keys that apply to it.
	 */
	public static final String DISPLAYABLE_STATUS_MESSAGE = "status_message";
	public static final String DISPLAYABLE_INSTANTANEOUS_THROUGHPUT = "instantaneous_throughput";
	public static final String DISPLAYABLE_INSTANTANEOUS_THROUGHPUT_EX = "instantaneous_throughput_ex";
	/**
	 * The total byte count has its own key, separate from the downlink and uplink counts below, so
	 * a task can report one or both.
	 */
	public static final String DISPLAYABLE_BYTES_TRANSFERRED = "bytes_transferred";
	public static final String DISPLAYABLE_BYTES_TRANSFERRED_DL = "bytes_transferred_downlink";
	public static final String DISPLAYABLE_BYTES_TRANSFERRED_UL = "bytes_transferred_uplink";
	public static final String DISPLAYABLE_MEAN_THROUGHPUT_LABEL_ = "mean_throughput_label";
	public static final String DISPLAYABLE_MEAN_THROUGHPUT = "mean_throughput";
	public static final String DISPLAYABLE_ELAPSED_TIME = "time";
	public static final String DISPLAYABLE_WEB_ELAPSED_TIME = "web_elapsed_time";
	public static final String DISPLAYABLE_WEBVIEW = "webview";
	public static final String DISPLAYABLE_SURFACEVIEW = "surfaceview";
	public static final String DISPLAYABLE_YOUTUBEVIEW = "youtubeview";
	public static final String DISPLAYABLE_PACKET_NUMBER = "packet_number";
	public static final String DISPLAYABLE_UDP_PACKET_NUMBER = "udp_packet_number";
	public static final String DISPLAYABLE_PACKET_LOST = "packet_lost";
	public static final String DISPLAYABLE_PACKET_RECEIVED = "packet_received";
	public static final String DISPLAYABLE_PACKET_LOST_PTG = "packet_lost_ptg";
	public static final String DISPLAYABLE_PACKET_RTT = "packet_rtt";
	public static final String DISPLAYABLE_PING_RTT = "ping_rtt";
	public static final String DISPLAYABLE_MEAN_RTT = "rtt";
	public static final String DISPLAYABLE_RTTM_DATA = "rttm_data";
	/**
	 * Five numbered progress keys, one for each of up to five progress values of a multi-RAB call.
	 */
	public static final String DISPLAYABLE_MRAB_PROGRESS_1 = "mrab_progress_1";
	public static final String DISPLAYABLE_MRAB_PROGRESS_2 = "mrab_progress_2";
	public static final String DISPLAYABLE_MRAB_PROGRESS_3 = "mrab_progress_3";
	public static final String DISPLAYABLE_MRAB_PROGRESS_4 = "mrab_progress_4";
	public static final String DISPLAYABLE_MRAB_PROGRESS_5 = "mrab_progress_5";
	/**
	 * TraceRouteTask fills these three keys with its task name, its type and its raw output text
	 * so far.
	 */
	public static final String DISPLAYABLE_TASK_NAME = "task_name";
	public static final String DISPLAYABLE_TASK_TYPE = "task_type";
	public static final String DISPLAYABLE_VERBOSE = "task_verbose";
	public static final String DISPLAYABLE_HOP = "Hop";
	public static final String DISPLAYABLE_ALERT = "alert";
	public static final String DISPLAYABLE_TASK_STATUS_MESSAGE = "task_status_message";
	public static final String DISPLAYABLE_TASK_PROGRESS = "task_progress";
	public static final String DISPLAYABLE_STOP_LOGGING = "stop_logging";

	// all parameters for operating measurement
	public Bundle getTaskParameters();
	
	/**
	 * TraceRouteTask builds a new Bundle on each call, so the result is a snapshot, not a live
	 * view.
	 */
	public Bundle getDisplayableMetrics();

	public String getType();

	/**
	 * TraceRouteTask returns at once and does the work on its own thread, so completion must be
	 * observed some other way.
	 */
	public void startTesting();
	
	public void userCancelTask();

	/**
	 * In TraceRouteTask this stops the running process and records the result as failed with the
	 * reason "Cancelled".
	 */
	public void performAbort();

	public void destroy();

}
