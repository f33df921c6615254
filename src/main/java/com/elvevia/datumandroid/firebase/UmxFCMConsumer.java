/*
 * Receives Firebase Cloud Messaging data messages for this device and turns test-control commands
 * into markup strings, broadcast on the AUTO intent action with a "remote_automation" source.
 * onRemoteMessage reads the header, logs the payload and checks the origin topic. Device-channel
 * messages go straight to processChannelCommand; group-channel messages pass through
 * processGroupChannelCommand, which admits only some commands. Group-topic changes go through
 * subscribeToTopic and unsubscribeFromTopic, which block the caller until Firebase answers through
 * the shared fcmState field. Automation settings live in the singleton's AutomationConfiguration
 * and m2mPairs, and updateHeartbeat and reportStatus fill ping responses from the task runner's
 * state.
 */
package com.elvevia.datumandroid.firebase;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;
import com.elvevia.datumandroid.DatumAndroidApplication;
import com.elvevia.datumandroid.global.DataModel;
import com.elvevia.datumandroid.log.UmxLogger;
import com.elvevia.datumandroid.remotelaunch.DatumMarkupConstants;
import com.elvevia.datumandroid.tasks.config.BaseTaskConfig;
import com.elvevia.datumandroid.tasks.services.FragmentCompatibleTaskRunnerService;
import com.elvevia.datumandroid.tasks.services.UmxTaskRunnerBase;
import com.elvevia.datumandroid.utils.InternalCommunication;
import com.elvevia.datumandroid.utils.MathUtil;
import com.elvevia.datumandroid.utils.StringUtils;

import java.util.Map;

import retrofit2.Response;

/**
 * One shared instance comes from getInstance. The CMD_ constants are matched against the header's
 * cmd: case-sensitively in processChannelCommand and case-insensitively in
 * processGroupChannelCommand.
 */
public class UmxFCMConsumer {
	// FCM logging constants.
	public final static String FCM_TAG = "UmxFCM:";
	// FCM command constants.
	private final String CMD_STARTTEST 			= "starttest";
	private final String CMD_STOPTEST 			= "stoptest";
	private final String CMD_PAUSETEST 			= "pausetest";
	private final String CMD_RESUMETEST 		= "resumetest";
	private final String CMD_STARTYOURTURN 		= "startyourturn";
	private final String CMD_CHANGECYCLECOUNT 	= "changecyclecount";
	/**
	 * The cmd value for this constant carries a campaignId, which is recorded with work order
	 * status 403.
	 */
	private final String CMD_WO_STATUS 			= "insufficientminutes";

	/**
	 * Static, so every reference to the consumer sees one value; it is filled from the starttest
	 * payload key "m2mpairs" by setM2MPairs.
	 */
	private static String m2mPairs;
	// State values for communication using FCM details
	private final int FS_IN_PROGRESS = 0;
	private final int FS_SUCCEED = 1;
	private final int FS_FAILED = 2;
	/**
	 * Set to FS_IN_PROGRESS just before a subscribe or unsubscribe worker starts, then changed by
	 * the Firebase callback. The worker polls it, and the caller reads it after join to decide
	 * success.
	 */
	private int fcmState;

	/**
	 * Replaced on each accepted starttest; its group execution id is what stop, pause, resume,
	 * startyourturn and changecyclecount requests are compared against.
	 */
	private AutomationConfiguration autoConfiguration = new AutomationConfiguration();

	private final static String TAG = UmxFCMConsumer.class.getSimpleName();
	
	private static UmxFCMConsumer instance;
	
	/**
	 * Created lazily on first call; all callers then share the same configuration, m2mPairs and
	 * fcmState.
	 */
	public static UmxFCMConsumer getInstance() {
		if (instance == null) {
			instance = new UmxFCMConsumer();
		}
		return instance;
	}
	
	/**
	 * Yields "" rather than null before any starttest, so the equals calls on it in
	 * processChannelCommand can run before a run has been configured.
	 */
	public String getGroupExecutionId() {
		return autoConfiguration.getGroupExecutionId();
	}

	/**
	 * May return null until set or flatTags has run, because only validate replaces a null tag;
	 * isSame treats that null as "".
	 */
	public String getAutomationTag() {
		return autoConfiguration.getAutomationTag();
	}
	
	public String getM2MPairsStr() {
		return m2mPairs;
	}
	
	public AutomationConfiguration getAutomationConfiguration() {
		return autoConfiguration;
	}

	/**
	 * Trims the value; a null argument stays null instead of becoming "".
	 */
	public void setM2MPairs(String m2mPairs) {
		this.m2mPairs = m2mPairs == null ? null : m2mPairs.trim();
	}

	/**
	 * Settings for the current remote automation run. They are written as a group by set and
	 * serialised into the starttest markup by flatTags.
	 */
	public static class AutomationConfiguration {
		private String automationTag;
		private String groupExecutionId;
		private long firstCycleStartTime;
		private String interleavingType;
		
		/**
		 * firstCycleStartTime is expected in milliseconds since the Unix epoch;
		 * processChannelCommand converts the payload's ticks before calling.
		 */
		public void set(String automationTag, String groupExecutionId, long firstCycleStartTime, String interleavingType) {
			this.automationTag = automationTag;
			this.groupExecutionId = groupExecutionId;
			this.firstCycleStartTime = firstCycleStartTime;
			this.interleavingType = interleavingType;
			
			validate();
		}
		
		/**
		 * Replaces null strings with "" so flatTags never prints "null"; the primitive start time
		 * needs no such step.
		 */
		private void validate() {
			automationTag = automationTag == null ? "" : automationTag;
			groupExecutionId = groupExecutionId == null ? "" : groupExecutionId;
			interleavingType = interleavingType == null ? "" : interleavingType;
		}
		
		public String getAutomationTag() {
			return automationTag;
		}
	
		public String getGroupExecutionId() {
			return groupExecutionId == null ? "" : groupExecutionId;
		}
		
		/**
		 * Builds the semicolon-separated key:value list embedded in the /r field of the starttest
		 * markup. For example, tag "nightly", id "g1", time 1500 and a null type give
		 * "AutomationTag:nightly;GroupExecutionId:g1;__first_cycle_time:1500;__interleaving_type:".
		 */
		public String flatTags() {
			validate();
			String flatTags = "AutomationTag:" + automationTag;
			flatTags += ";GroupExecutionId:" + groupExecutionId;
			flatTags += ";__first_cycle_time:" + firstCycleStartTime;
			flatTags += ";__interleaving_type:" + interleavingType;
			return flatTags;
		}
	}

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
	public boolean onRemoteMessage(RemoteMessage remoteMessage) {
        // Check if message came from the device or group channel.
		boolean processed = false;

		// A missing header or origin topic means the message is not handled here, and false is
		// returned.
		FirebaseMessageHeader header = FirebaseMessageHeader.readHeader(remoteMessage);
		if (header == null || header.getOriginTopic() == null)
			return processed;

		// The origin topic must equal the stored device channel or the stored group channel
		// exactly; any other topic returns false so the caller treats the message as unhandled.
		boolean deviceChannelOriginatedMessage = false, groupChannelOriginatedMessage = false;

		if ( header.getOriginTopic().equals( FirebaseUtil.getDeviceChannel() ))
			deviceChannelOriginatedMessage = true;
		else if (header.getOriginTopic().equals( FirebaseUtil.getGroupChannel() ))
			groupChannelOriginatedMessage = true;

		if (!deviceChannelOriginatedMessage && !groupChannelOriginatedMessage) {
			return processed;
		}
		
		// Log message content.
		Map<String,String> data = remoteMessage.getData();
		// Builds a log line with cmd first and then every other key, skipping deviceList and a
		// repeated cmd. For example, it gives "cmd=stoptest, groupExecutionId=g1".
		if (data != null) {
			String logstr = "cmd=" + data.get("cmd");
			for (String key : data.keySet()) {
				if (!"deviceList".equalsIgnoreCase(key) && !"cmd".equalsIgnoreCase(key))
					logstr += ", " + key + "=" + remoteMessage.getData().get(key);
			}
			
			// Save log.
			UmxLogger.getInstance().start();
			UmxLogger.getInstance().log(TAG, FCM_TAG + logstr);
		}
		// From here the message counts as consumed, even when no command runs because the project
		// is not registered.
		processed = true;

		// An empty project name stops execution after logging, so commands have no effect until
		// registration is done.
		if ( FirebaseUtil.getProjectName().isEmpty() )
			return processed;	// Not yet registered.

		if (deviceChannelOriginatedMessage) {
			Log.d(TAG, FCM_TAG+"CMD:"+header.getCmd() + ", " + "Device Channel");

			// Passing false marks the device channel, so accepted test commands also run
			// assureGroupSubscription.
			processChannelCommand(remoteMessage, header, false);
		}
		else if (groupChannelOriginatedMessage) {
			Log.d(TAG, FCM_TAG+"CMD:"+header.getCmd() + ", " + "Group Channel");

			processGroupChannelCommand(remoteMessage, header);
		}

		return processed;
	}

	/**
	 * Dispatches on the exact, case-sensitive cmd value; an unknown cmd does nothing. The third
	 * argument is true when the call came through the group channel, and it skips re-subscribing
	 * to the group.
	 */
	private void processChannelCommand(RemoteMessage remoteMessage, FirebaseMessageHeader header, boolean currentChannelIsGroupChannel) {
		if (header.getCmd().equals("subscribe")) {
			// Subscription changes are refused while the runner is in any non-IDLE state, so a
			// running test keeps its group.
			if (isRunningTests()) {
				notifyIgnoringRequest("subscribe", null);
				return;
			}

			String topic =  remoteMessage.getData().get("subscribeTopic");
			String groupName = remoteMessage.getData().get("caption");
			String groupDeviceName =  remoteMessage.getData().get("groupDeviceName");
			String testsetName = remoteMessage.getData().get("testset");
			// Computed before setGroupChannelInfo overwrites the label, so the new name is
			// compared with the old one; null and "" count as equal.
			boolean changedDeviceName = !isSame(groupDeviceName, FirebaseUtil.getDeviceLabel());
			// Both subscribeTopic and caption are required; if either is missing or blank, the
			// request is only logged.
			if (topic == null || topic.trim().length() == 0) {
				Log.d(TAG, FCM_TAG+"No subscribeTopic for subscribe request:"+header.toString());
			}
			else if (groupName == null || groupName.trim().length() == 0) {
				Log.d(TAG, FCM_TAG+"No caption(friendly name) provided in subscribe request:"+header.toString());
			}
			else {
				// The device is already in this topic, so only the stored group info is refreshed
				// and no Firebase call is made.
				if (topic.equals(FirebaseUtil.getGroupChannel())) {
					FirebaseUtil.setGroupChannelInfo(topic, groupName, groupDeviceName, testsetName);
					if (changedDeviceName) {
						InternalCommunication.broadcastDeviceInfoChanged(getBaseContext());
					}

					notifyDatumbaseOfSuccessfulSubscribe();
				}
				else {
					// Switching groups leaves the current topic first. The stored channel is
					// cleared only when the unsubscribe was confirmed, so a failed unsubscribe
					// leaves the old record in place.
					String curSubscribedGroup = FirebaseUtil.getGroupChannel();
					if (curSubscribedGroup != null) {
						if (unsubscribeFromTopic(curSubscribedGroup)) {
							FirebaseUtil.clearGroupChannel(false);
						}
					}

					// Group info is stored and the immediate heartbeat sent only after Firebase
					// confirms the new subscription. If the unsubscribe above succeeded and this
					// one fails, no group channel remains stored.
					if (subscribeToTopic(topic)) {
						FirebaseUtil.setGroupChannelInfo(topic, groupName, groupDeviceName, testsetName);
						if (changedDeviceName) {
							InternalCommunication.broadcastDeviceInfoChanged(getBaseContext());
						}

						notifyDatumbaseOfSuccessfulSubscribe();
					}
				}
			}
		}
		else if (header.getCmd().equals("unsubscribe")) {
			// Refused while the runner is not IDLE, like subscribe.
			if (isRunningTests()) {
				notifyIgnoringRequest("unsubscribe", null);
				return;
			}

			String topic =  remoteMessage.getData().get("unsubscribeTopic");
			if (topic == null || topic.trim().length() == 0) {
				Log.d(TAG, FCM_TAG+"No unsubcribeTopic for unsubscribe request:"+header.toString());
			}
			else {
				String curSubscribedGroup = FirebaseUtil.getGroupChannel();
				// Acts only when the requested topic is the current group, compared null-safely; a
				// device-info broadcast follows every confirmed unsubscribe.
				if (isSame(curSubscribedGroup, topic)) {
					if (unsubscribeFromTopic(topic)) {
						FirebaseUtil.clearGroupChannel(false);
						InternalCommunication.broadcastDeviceInfoChanged(getBaseContext());
					}
				}
				else {
					Log.d(TAG, FCM_TAG+"Device is currently not subscribed to "+topic+", unsubscribe command ignored");
				}
			}
		}
		else if (header.getCmd().equals("reportdeviceinfo")) {	// Update server w/ device info
			reportDeviceInfo(remoteMessage);
		}
		else if (header.getCmd().equals(CMD_STARTTEST)) {
			// A busy runner rejects the start outright. A start carrying the group execution id
			// already in the configuration is also ignored, so a repeated delivery does not
			// restart the run.
			if (isRunningTests()) {
				notifyIgnoringRequest(CMD_STARTTEST, null);
				return;
			}
			String newGroupExecutionId = remoteMessage.getData().get("groupExecutionId");
			if (isSame(newGroupExecutionId, getGroupExecutionId())) {
				// Same group execution is already known.
				notifyIgnoringRequest(CMD_STARTTEST, newGroupExecutionId);	// so debug log can show both ids
			}
			else {
				String project = remoteMessage.getData().get("project");
				String testset = remoteMessage.getData().get("testset");
				String cycles = remoteMessage.getData().get("cycles");
				String automationTag = remoteMessage.getData().get("tag");
				String interleavingType = remoteMessage.getData().get("interleaveType");

				// These write static settings read by Heartbeat and BaseTaskConfig. Second values
				// are scaled by 1000 to milliseconds, so ipResolutionTimeSeconds "7" becomes 7000,
				// while pingIntervalMilliseconds is stored as given. The second arguments 10000,
				// 5, 9 and 5 are the fallbacks passed to MathUtil.
				Heartbeat.HEARTBEAT_RATE_BUSY_INTERLEAVING = MathUtil.parseIntValue( remoteMessage.getData().get("pingIntervalMilliseconds"), 10000 );
				BaseTaskConfig.PRE_TASK_SYNC_DURATION_IP_SINGLE = 1000 * MathUtil.parseIntValue( remoteMessage.getData().get("ipResolutionTimeSeconds"), 5 );
				BaseTaskConfig.PRE_TASK_SYNC_DURATION_IP_DUAL = 1000 * MathUtil.parseIntValue( remoteMessage.getData().get("ipPrefResolutionTimeSeconds"), 9 );
				BaseTaskConfig.CYCLE_SYNC_PADDING = 1000 * MathUtil.parseIntValue( remoteMessage.getData().get("uploadResultsDurationSeconds"), 5 );

				// The payload time is in 100-nanosecond ticks; subtracting the epoch offset and
				// dividing by 10000 gives Unix milliseconds. For example, offset plus 15,000,000
				// ticks gives 1500 ms.
				long firstCycleStartTime  = MathUtil.parseLongValue(remoteMessage.getData().get("firstCycleStartTimeTicks"), 0);
				
				// 100-nanosecond intervals since january 1 0001 (ticks) to unix time.
				long unixTime = (firstCycleStartTime - 621355968000000000L) / 10000;
				// Must run before the intent is built, because flatTags and later id comparisons
				// read this configuration.
				autoConfiguration.set(automationTag, newGroupExecutionId, unixTime, interleavingType);
				
				Log.i(TAG, FCM_TAG+"first cycle start time: "+ StringUtils.timestampToReadableString(unixTime));

				String m2mpairs = remoteMessage.getData().get("m2mpairs");
				setM2MPairs(m2mpairs);
				
				FirebaseUtil.setTestSetName(testset);

				try {
					// Send SMS intent-based test request...for consistency.
					Intent intent = new Intent();
					intent.setAction("com.elvevia.datumandroid.AUTO");
					// The markup carries the device id after /i, the project and remote automation
					// mode after /n, the testset after /t, the cycle count after /c and the mode
					// plus flatTags after /r; "/e" closes it. The tag extra repeats the group
					// execution id.
					intent.putExtra("sms", "<Datum /i'"+FirebaseUtil.getDeviceId()+"' /n'"+project+";" + DatumMarkupConstants.formatRemoteAutomationMode() +"' /t'"+testset+"' /c"+cycles + " /r'"+ DatumMarkupConstants.formatRemoteAutomationMode() +";"+autoConfiguration.flatTags()+"' "+"/e>");
					intent.putExtra("tag", newGroupExecutionId);
					intent.putExtra("src", "remote_automation");
					sendBroadcast(intent);

					// Commands that arrive on the device channel also move the device into the
					// groupId named by the message.
					if (!currentChannelIsGroupChannel)
						assureGroupSubscription(CMD_STARTTEST, remoteMessage);
				}
				catch (Exception e) {
					// Exceptions are only logged; the configuration was already updated, so a
					// retry with the same id would be ignored as a duplicate.
					Log.d(TAG, FCM_TAG+ "Exception processing starttest command:"+e.getMessage());
				}
			}
		}
		else if (header.getCmd().equals(CMD_STOPTEST)) {
			// The stop markup "/x" is sent only for the current group execution, while a test runs
			// that is not already stopping. In every case a status ping is queued afterwards.
			String newGroupExecutionId = remoteMessage.getData().get("groupExecutionId");
			if (getGroupExecutionId().equals(newGroupExecutionId)) {
				if (!isRunningTests() || getRunnerState() == UmxTaskRunnerBase.RunnerState.BUSY_STOPPING) {
					notifyIgnoringRequest(CMD_STOPTEST, newGroupExecutionId);	// so debug log can show both ids
				}
				else {
					Intent intent = new Intent("com.elvevia.datumandroid.AUTO");
					intent.putExtra("sms", "<Datum /x "+"/e>");
					intent.putExtra("src", "remote_automation");
					sendBroadcast(intent);
					if (!currentChannelIsGroupChannel)
						assureGroupSubscription(CMD_STOPTEST, remoteMessage);
				}
			}
			else {	// requesting stop for group execution that isn't currently running.  Be consistent w/ other ignoring tests.
				notifyIgnoringRequest(CMD_STOPTEST, newGroupExecutionId);	// so debug log can show both ids
			}

			// Report the current status right away.
			reportStatus(0, null, false);
		}
		else if (header.getCmd().equals(CMD_PAUSETEST)) {
			// Pause sends "/-" only when the ids match and the runner is in any non-IDLE state;
			// otherwise the request is logged and shown as ignored.
			String newGroupExecutionId = remoteMessage.getData().get("groupExecutionId");
			if (getGroupExecutionId().equals(newGroupExecutionId)) {
				if (isRunningTests()) {
					Intent intent = new Intent();
					intent.setAction("com.elvevia.datumandroid.AUTO");
					intent.putExtra("sms", "<Datum /- >");
					intent.putExtra("src", "remote_automation");
					sendBroadcast(intent);
					if (!currentChannelIsGroupChannel)
						assureGroupSubscription(CMD_PAUSETEST, remoteMessage);
				}
				else {
					notifyIgnoringRequest(CMD_PAUSETEST, newGroupExecutionId);	// so debug log can show both ids
				}
			}
			else {	// requesting pause for group execution that isn't currently running.  Be consistent w/ other ignoring tests.
				notifyIgnoringRequest(CMD_PAUSETEST, newGroupExecutionId);	// so debug log can show both ids
			}
		}
		else if (header.getCmd().equals(CMD_RESUMETEST)) {
			// Resume needs matching ids and a non-IDLE runner. A missing cycle or taskId becomes
			// "" so the markup keeps its shape.
			String newGroupExecutionId = remoteMessage.getData().get("groupExecutionId");
			if (getGroupExecutionId().equals(newGroupExecutionId)) {
				if (isRunningTests()) {
					String cycle = remoteMessage.getData().get("cycle");
					if (cycle == null)
						cycle = "";
					String taskId = remoteMessage.getData().get("taskId");
					if (taskId == null)
						taskId = "";

					String value = remoteMessage.getData().get("resumeTimeTicks");
					long unixTime = 0;
					// Without resumeTimeTicks, unixTime stays 0 and no absolute time is sent;
					// ticks use the same conversion as starttest.
					if (value != null) {
						long resumeTime  = MathUtil.parseLongValue(value, 0);

						// 100-nanosecond intervals since january 1 0001 (ticks) to unix time.
						unixTime = (resumeTime - 621355968000000000L) / 10000;
					}

					Log.i(TAG, FCM_TAG+"resume time: "+StringUtils.timestampToReadableString(unixTime)+",cycle: "+ cycle +",taskId:"+taskId);

					// For example, cycle "3", taskId "7" and a converted time of 1500 give
					// "__cycle:3;__taskId:7;__abs_time:1500", sent inside "/+'...'".
					String resumeData = "__cycle:" + cycle;
					resumeData += ";__taskId:"+taskId;
					if (unixTime > 0)
						resumeData += ";__abs_time:" + unixTime;

					Intent intent = new Intent();
					intent.setAction("com.elvevia.datumandroid.AUTO");
					intent.putExtra("sms", "<Datum /+"+"'"+resumeData+"' >");
					intent.putExtra("src", "remote_automation");
					sendBroadcast(intent);
					if (!currentChannelIsGroupChannel)
						assureGroupSubscription(CMD_RESUMETEST, remoteMessage);
				}
				else {
					notifyIgnoringRequest(CMD_RESUMETEST, newGroupExecutionId);	// so debug log can show both ids
				}
			}
			else {	// requesting resume for group execution that isn't currently running.  Be consistent w/ other ignoring tests.
				notifyIgnoringRequest(CMD_RESUMETEST, newGroupExecutionId);	// so debug log can show both ids
			}
		}
		else if (header.getCmd().equals(CMD_STARTYOURTURN)) {
			// This turn signal resumes only a runner in BUSY_WAITING for the current group
			// execution, and it never re-subscribes to the group.
			String newGroupExecutionId = remoteMessage.getData().get("groupExecutionId");
			if (getGroupExecutionId().equals(newGroupExecutionId)) {
				if (getRunnerState() == UmxTaskRunnerBase.RunnerState.BUSY_WAITING) {
					String cycle = remoteMessage.getData().get("cycle");
					if (cycle == null)
						cycle = "";
					String taskId = remoteMessage.getData().get("taskId");
					if (taskId == null)
						taskId = "";

					String resumeData = "__cycle:" + cycle;
					resumeData += ";__taskId:"+taskId;
					// Appends the runner's state-transition count. For example, cycle "2", task
					// "5" and 4 transitions give "__cycle:2;__taskId:5;__from:4".
					resumeData += ";__from:" + getRunnerStateTransitions();

					Intent intent = new Intent();
					intent.setAction("com.elvevia.datumandroid.AUTO");
					intent.putExtra("sms", "<Datum /+'"+resumeData+"' >");
					intent.putExtra("src", "remote_automation");
					sendBroadcast(intent);
				}
				else {
					notifyIgnoringRequest(CMD_STARTYOURTURN, newGroupExecutionId);	// so debug log can show both ids
				}
			}
			else {	// requesting turn for group execution that isn't currently running.  Be consistent w/ other ignoring tests.
				notifyIgnoringRequest(CMD_STARTYOURTURN, newGroupExecutionId);	// so debug log can show both ids
			}
		}
		else if (header.getCmd().equals(CMD_CHANGECYCLECOUNT)) {
			String newGroupExecutionId = remoteMessage.getData().get("groupExecutionId");
			// Runs tagged "preflight" never take a new cycle count, even when the ids match.
			if (isSame(newGroupExecutionId, getGroupExecutionId())
					&& !isSame("preflight", getAutomationTag())) {
				// The -1 fallback means a missing or unparseable newCycles is rejected, while 0 is
				// accepted; 5 becomes the markup "/#5".
				int newCycles = MathUtil.parseIntValue(remoteMessage.getData().get("newCycles"), -1);
				if (newCycles >= 0) {
					Intent intent = new Intent();
					intent.setAction("com.elvevia.datumandroid.AUTO");
					intent.putExtra("sms", "<Datum /#"+newCycles+" >");
					intent.putExtra("src", "remote_automation");

					sendBroadcast(intent);

					if (!currentChannelIsGroupChannel)
						assureGroupSubscription(CMD_CHANGECYCLECOUNT, remoteMessage);

					InternalCommunication.broadcastToastMessage(getBaseContext(), "Request received to update number of cycles to "+newCycles);
				}
				else {
					Log.d(TAG, FCM_TAG + "Ignoring changecyclecount request. newCycles="+newCycles +", current total cycles="+DataModel.pausedTotalCycles);
				}
			}
			else {
				notifyIgnoringRequest(CMD_CHANGECYCLECOUNT, newGroupExecutionId);	// so debug log can show both ids
			}
		}
        else if (header.getCmd().equals(CMD_WO_STATUS)) {
			// The campaign id from the payload is stored with status 403; no runner state is
			// checked.
			String campaignID = remoteMessage.getData().get("campaignId");

	        FirebaseUtil.setUpdatedWorkOrderStatus(campaignID, 403);
		}
	}
	
	/**
	 * Both helpers go through the application singleton, so they work without a Context held by
	 * this class.
	 */
	private Context getBaseContext() {
		return DatumAndroidApplication.getInstance().getBaseContext();
	}

	private void sendBroadcast(Intent intent) {
		DatumAndroidApplication.getInstance().getApplicationContext().sendBroadcast(intent);
	}

	/**
	 * Blocks the calling thread until Firebase reports a result. A worker thread starts the
	 * subscription and polls fcmState every 200 ms until a callback moves it off FS_IN_PROGRESS,
	 * and the caller joins that worker. A null or empty topic returns false without touching
	 * fcmState.
	 */
	private boolean subscribeToTopic(final String topic) {
		boolean succeed = false;
		if (topic != null && !topic.isEmpty()) {
			fcmState = FS_IN_PROGRESS;

			Thread thread = new Thread(new Runnable() {
				@Override
				public void run() {
					FirebaseUtil.subscribeToTopic(topic, new FirebaseUtil.FirebaseActionCompleted() {
						@Override
						public void onSuccess() {
							fcmState = FS_SUCCEED;
						}

						@Override
						public void onFailure() {
							Log.d(TAG, FCM_TAG + "Subscription failed:" + topic);
							fcmState = FS_FAILED;
						}
					});
					while (fcmState == FS_IN_PROGRESS) {
						SystemClock.sleep(200);
					}
				}
			});

			thread.start();

			try {
				// An interruption during join is swallowed, and the result is still read from
				// whatever fcmState holds.
				thread.join();
			}
			catch (Throwable e) {

			}
			succeed = (fcmState == FS_SUCCEED);
		}

		return succeed;
	}
	
	/**
	 * Mirror of subscribeToTopic for leaving a topic: it blocks on the same fcmState polling and
	 * returns true only after onSuccess has run.
	 */
	private boolean unsubscribeFromTopic(final String topic) {
		boolean succeed = false;
		if (topic != null && !topic.isEmpty()) {
			fcmState = FS_IN_PROGRESS;

			Thread thread = new Thread(new Runnable() {
				@Override
				public void run() {
					FirebaseUtil.unSubscribeFromTopic(topic, new FirebaseUtil.FirebaseActionCompleted() {
						@Override
						public void onSuccess() {
							fcmState = FS_SUCCEED;
						}

						@Override
						public void onFailure() {
							Log.d(TAG, FCM_TAG + "Failed to unsubscribe from group:" + topic);
							fcmState = FS_FAILED;
						}
					});
					while (fcmState == FS_IN_PROGRESS) {
						SystemClock.sleep(200);
					}
				}
			});

			thread.start();

			try {
				thread.join();
			}
			catch (Throwable e) {

			}
			succeed = (fcmState == FS_SUCCEED);
		}

		return succeed;
	}

	/**
	 * Always leaves the stored group and then joins the message's groupId, even when they are the
	 * same topic. A null stored group makes the unsubscribe return false, so clearing is skipped.
	 * Device info is rebroadcast when the group name or device label differs from before.
	 */
	private void assureGroupSubscription(String commandName, RemoteMessage remoteMessage) {
		String prevGroupTopic = FirebaseUtil.getGroupChannel();
		String prevGroupName = FirebaseUtil.getGroupChannelName();
		String prevDeviceName = FirebaseUtil.getDeviceLabel();

		Log.d(TAG, FCM_TAG+"Command received from the device channel: "+ commandName+", currently subscribed to group channel: "+prevGroupTopic);
		String groupId = remoteMessage.getData().get("groupId");
		String groupName = remoteMessage.getData().get("groupName");
		String groupDeviceName = remoteMessage.getData().get("groupDeviceName");
		// A message without groupDeviceName keeps the current label, so the final comparison sees
		// no label change.
		if (groupDeviceName == null)
			groupDeviceName = prevDeviceName;

		if (unsubscribeFromTopic(prevGroupTopic))
			FirebaseUtil.clearGroupChannel(false);
		if (subscribeToTopic(groupId)) {
			FirebaseUtil.setGroupChannelInfo(groupId, groupName, groupDeviceName);
			notifyDatumbaseOfSuccessfulSubscribe();
		}

		if (!isSame(prevGroupName, FirebaseUtil.getGroupChannelName()) || !isSame(prevDeviceName, groupDeviceName))
			InternalCommunication.broadcastDeviceInfoChanged(getBaseContext());
	}

	private void notifyDatumbaseOfSuccessfulSubscribe() {
		// Send an immediate heartbeat after a successful subscribe.
		long seqNum = Heartbeat.getInstance().pingNow();

		Log.d(TAG, FCM_TAG+"Tried to notify server of subscribe success with event seq #"+seqNum);
	}

	/**
	 * Only an infoUrl whose path ends in "/mobile/handset.aspx" is used; the host is cut from it.
	 * The synchronous Retrofit execute runs on a new thread, and its status is only logged. A
	 * missing or unparseable URL throws inside the outer try, and its stack trace is printed.
	 */
	private void reportDeviceInfo(RemoteMessage remoteMessage) {
		try {
			final String infoUrl = remoteMessage.getData().get("infoUrl");
			Uri uri = Uri.parse(infoUrl);
			// The project name is read on the calling thread, before the worker starts.
			final String currentProjectName = DataModel.getCurrentProjectName();
			if (uri.getPath().endsWith("/mobile/handset.aspx")) {  // Handle handset url
				final String hostName = AutomationServerApiUtil.getHostNameFromFullUri(uri, "/mobile/handset.aspx");

				Thread thread = new Thread() {
					@Override
					public void run() {
						try {
							ReportInfoRequest request = new ReportInfoRequest(null, currentProjectName);

							Response response = AutomationServerApiUtil.getApi(hostName).reportInfo(request).execute();
							int status = response.code();
							if (status == 200) {
								Log.d(TAG, FCM_TAG + "Successfully updated server with device info ("+infoUrl+")");
							}
							else
								Log.d(TAG, FCM_TAG + "Failed to update server with device info ("+infoUrl+"):"+response.code());
						}
						catch (Exception e) {
							Log.d(TAG, FCM_TAG + "Error reporting device info to server ("+infoUrl+"):"+e.getMessage());
						}
					}
				};
				thread.start();
			}
			else {
				Log.d(TAG, FCM_TAG+"Invalid url for reportdeviceinfo command: "+infoUrl);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public UmxTaskRunnerBase.RunnerState getRunnerState() {
		// With no runner service instance, the state counts as IDLE, so every busy check passes.
		return FragmentCompatibleTaskRunnerService.getInstance() == null ? UmxTaskRunnerBase.RunnerState.IDLE
				: FragmentCompatibleTaskRunnerService.getInstance().getTaskRunnerState();
	}
	
	public int getRunnerStateTransitions() {
		// Supplies the __from value for startyourturn, or 0 when no runner service exists.
		return FragmentCompatibleTaskRunnerService.getInstance() == null ? 0 :
			FragmentCompatibleTaskRunnerService.getInstance().getTaskRunnerStateTransitions();
	}

	public boolean isRunningTests() {
		// Paused, waiting and stopping states all count as running.
		return getRunnerState() != UmxTaskRunnerBase.RunnerState.IDLE;
	}

	public boolean isInterleavingTest() {
		return FragmentCompatibleTaskRunnerService.getInstance() != null
				&& FragmentCompatibleTaskRunnerService.getInstance().isInterleavingTest();
	}

	public String getPendingResultList() {
		return FragmentCompatibleTaskRunnerService.getInstance() != null
				? FragmentCompatibleTaskRunnerService.getInstance().getPendingResultList()
				: "";
	}

	/**
	 * Maps runner states to ping status codes: IDLE means available, three waiting-type states map
	 * one to one, and every other state is plain busy.
	 */
	private int determineHeartbeatStatus() {
		UmxTaskRunnerBase.RunnerState runnerState = getRunnerState();
		return runnerState == UmxTaskRunnerBase.RunnerState.IDLE ? UmxPing.STATUS_AVAILABLE :
				runnerState == UmxTaskRunnerBase.RunnerState.BUSY_PAUSED ? UmxPing.STATUS_BUSY_PAUSED :
				runnerState == UmxTaskRunnerBase.RunnerState.BUSY_PAUSING ? UmxPing.STATUS_BUSY_PAUSING :
				runnerState == UmxTaskRunnerBase.RunnerState.BUSY_WAITING ? UmxPing.STATUS_BUSY_WAITING : UmxPing.STATUS_BUSY;
	}

	/**
	 * Details come from the runner only while it reports a running test, and only for busy or the
	 * three pause-like codes; otherwise the result is null.
	 */
	private String determineHeartbeatStatusDetails(int statusCode) {
		if( FragmentCompatibleTaskRunnerService.getInstance() != null && FragmentCompatibleTaskRunnerService.getInstance().isRunningTest() ) {
			if( statusCode == UmxPing.STATUS_BUSY )
				return FragmentCompatibleTaskRunnerService.getInstance().getBusyStatusDetails(statusCode);
			if( statusCode == UmxPing.STATUS_BUSY_PAUSED || statusCode == UmxPing.STATUS_BUSY_PAUSING || statusCode == UmxPing.STATUS_BUSY_WAITING )
				return FragmentCompatibleTaskRunnerService.getInstance().getPauseStatusDetails(statusCode);
		}
		return null;
	}

	/**
	 * If isBusy is true, status and details are always recomputed. Otherwise the event's own
	 * status stays, unless it is 0, in which case the runner's status fills it. Pause-like details
	 * are always refreshed, and busy details are filled only when empty.
	 */
	public void updateHeartbeat(PingResponse event, boolean isBusy) {
		if( isBusy ) {
			int curStatus = determineHeartbeatStatus();
			String statusDetails = determineHeartbeatStatusDetails(curStatus);
			event.setStatus(curStatus);
			event.setDetails(statusDetails);
		}
		else {
			int statusCode = event.getStatusCode();
			if( statusCode == 0 ) {
				statusCode = determineHeartbeatStatus();
				event.setStatus(statusCode);
			}
			if( statusCode == UmxPing.STATUS_BUSY_PAUSED || statusCode == UmxPing.STATUS_BUSY_PAUSING
					|| statusCode == UmxPing.STATUS_BUSY_WAITING )
				event.setDetails(determineHeartbeatStatusDetails(statusCode));
			else if( statusCode == UmxPing.STATUS_BUSY ) {
				if( event.getDetails().isEmpty() )
					event.setDetails(determineHeartbeatStatusDetails(statusCode));
			}
		}

		// The group execution id is attached only for busy events or when all tasks are finished.
		// Pending results are blank only when the device is available and not all tasks are
		// finished.
		event.setGroupExecutionId(event.isBusyEx() || event.isDetailAllTasksFinished() ? getGroupExecutionId() : null);
		event.setPendingResults(event.isAvailable() && !event.isDetailAllTasksFinished() ? "" : getPendingResultList());
	}

	public void reportStatus(int state, String details, boolean isBusy) {
		// Addressed from both the device and group channels. A state of 0, as stoptest passes,
		// lets updateHeartbeat substitute the runner's current status before Heartbeat queues the
		// event.
		PingResponse event = new PingResponse(FirebaseUtil.getDeviceChannel(),
				FirebaseUtil.getGroupChannel(),
				state, details, isBusy);
		updateHeartbeat(event, false);

		Heartbeat.getInstance().add(event);
	}

	/**
	 * null and "" compare as equal, so an unset id matches a request that carries none.
	 */
	private boolean isSame(String strA, String strB) {
		if (strA == null) strA = "";
		if (strB == null) strB = "";
		
		return strA.equals(strB);
	}
	
	private void notifyIgnoringRequest(String commandName, String requestGroupExecutionId) {
		// Logs the runner state and, when a request id is given, both ids as current/requested; a
		// toast then tells the user the command was ignored.
		String logMsg = FCM_TAG + "Ignoring "+commandName+" request.  RunningTests=" + isRunningTests()
				+ ", runner status=" + getRunnerState();

		if (requestGroupExecutionId != null)
			logMsg += ". Group execution Ids=" + getGroupExecutionId() + "/" + requestGroupExecutionId;
		Log.d(TAG, logMsg);
		InternalCommunication.broadcastToastMessage(getBaseContext(), commandName+" request received.  Ignoring.");
	}

	private void processGroupChannelCommand(RemoteMessage remoteMessage, FirebaseMessageHeader header) {
		String command = header.getCmd();
		// A starttest carrying a device list is accepted only when this device channel starts with
		// a listed id. For example, "abc123-x" matches "abc123". Otherwise the device leaves the
		// originating group topic and the command is dropped.
		if (CMD_STARTTEST.equalsIgnoreCase(command) && header.getDeviceList() != null) {
			String ourDeviceId = FirebaseUtil.getDeviceChannel();
			boolean shouldBeSubscribed = false;
			for (String deviceId : header.getDeviceList()) {
				if (ourDeviceId.startsWith(deviceId)) {
					shouldBeSubscribed = true;
					break;
				}
			}
			if (!shouldBeSubscribed) {
				String topic = header.getOriginTopic();
				Log.d(TAG, FCM_TAG + "Not in device list.  We should NOT be subscribed to channel:" + topic);
				if (unsubscribeFromTopic(topic)) {
					FirebaseUtil.clearGroupChannel(false);
				}
				return;
			}
		}
		// Subscribe, unsubscribe, reportdeviceinfo and startyourturn are not accepted from the
		// group channel; only the commands listed here are forwarded, flagged as group-originated.
		if (CMD_STARTTEST.equalsIgnoreCase(command)
				|| CMD_STOPTEST.equalsIgnoreCase(command)
				|| CMD_PAUSETEST.equalsIgnoreCase(command)
				|| CMD_RESUMETEST.equalsIgnoreCase(command)
				|| CMD_CHANGECYCLECOUNT.equalsIgnoreCase(command)
				|| CMD_WO_STATUS.equalsIgnoreCase(command)) {
			processChannelCommand(remoteMessage, header, true);
		}
		else {
			Log.e(TAG, FCM_TAG + "Unexpected command from the group channel: "+command);
		}
	}

	/**
	 * Called if InstanceID token is updated.
	 *
	 * @param token The new token.
	 */
	public void onNewToken(String token) {
		Log.d(TAG, "UmxFCM:Refreshed token: " + token);

		// sendRegistrationToServer has an empty body, so a refreshed token is only logged.
		sendRegistrationToServer(token);
	}

	/**
	 * Intentionally empty.
	 */
	private void scheduleJob() {
	}

	private void handleNow() {
		Log.d(TAG, "Short lived task is done.");
	}

	/**
	 * Intentionally empty.
	 *
	 * @param token The new token.
	 */
	private void sendRegistrationToServer(String token) {
		// NOTE: Not needed.
	}

	/**
	 * Intentionally empty.
	 *
	 * @param messageBody FCM message body received.
	 */
	private void sendNotification(String messageBody) {
	}
}
