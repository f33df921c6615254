/*
 * Keeps this device's identity and its Firebase Cloud Messaging topic state for remote automation.
 * Each value lives in a static field backed by the private "firebase_prefs" SharedPreferences, so
 * it survives restarts; getters load lazily from preferences, and setters write both the
 * preference and the field. Registration sends the device id and project name to the automation
 * server through Retrofit, and treats a result other than "ok" as the device channel topic to
 * subscribe to. Deregistration clears local project state first, then calls the server and
 * unsubscribes from the group and device topics. After a reboot, a background thread can resume a
 * saved test, and a 409 heartbeat result while busy can stop the running test.
 */
package com.elvevia.datumandroid.firebase;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.elvevia.datumandroid.DatumAndroidApplication;
import com.elvevia.datumandroid.global.ActivationCredentials;
import com.elvevia.datumandroid.global.ActivationSettings;
import com.elvevia.datumandroid.log.UmxLogger;
import com.elvevia.datumandroid.remotelaunch.DatumMarkupConstants;
import com.elvevia.datumandroid.tasks.config.BaseTaskConfig;
import com.elvevia.datumandroid.tasks.services.FragmentCompatibleTaskRunnerService;
import com.elvevia.datumandroid.tasks.services.UmxBreakPoint;
import com.elvevia.datumandroid.utils.InternalCommunication;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * FirebaseUtil - class to help get relevant info for connecting to firebase
 */

public class FirebaseUtil {
    private static final String TAG = FirebaseUtil.class.getSimpleName();

    /**
     * Preference keys: each value below is stored in firebase_prefs under one of these and
     * mirrored in the matching static field.
     */
    private static final String FIREBASE_DEVICE_CHANNEL = "firebase_device_channel";
    private static final String FIREBASE_GROUP_CHANNEL = "firebase_group_channel";
    private static final String FIREBASE_GROUP_CHANNEL_NAME = "firebase_group_channel_name";
    private static final String FIREBASE_DEVICE_LABEL = "firebase_device_label";

    private static final String FIREBASE_PROJECT_NAME = "firebase_project_name";
    private static final String FIREBASE_TESTSET_NAME = "firebase_testset_name";
    private static final String FIREBASE_DEVICE_NUMBER = "firebase_device_number";
    private static final String DEVICE_ID_KEY = "device_id";

    /**
     * In-memory caches; null means not yet loaded from preferences or cleared, so the next getter
     * re-reads the preference.
     */
    private static String projectName;
    private static String testSetName;
    private static String devicePhoneNumber;
    private static String deviceChannel;
    private static String groupChannel;
    private static String groupChannelName;
    private static String deviceLabel;
    private static String deviceId;
    /**
     * Evaluated when the class is first loaded, so the application instance must already exist
     * before any member of this class is touched.
     */
    private static SharedPreferences firebasePrefs = DatumAndroidApplication.getInstance().getSharedPreferences("firebase_prefs", Context.MODE_PRIVATE);
    /**
     * Set true only after the device channel subscription succeeds; reset by
     * deregisterDeviceForAutomation; polled without the class lock by the boot-resume thread.
     */
    private static boolean mRegistered4Automation = false;
    /**
     * Held only in memory, never written to preferences, so it is lost on process restart.
     */
    private static String automationURL;
    /**
     * Only one campaign/status pair is kept; each setUpdatedWorkOrderStatus call overwrites the
     * previous pair.
     */
    private static int mtWorkOrderStatus;
    private static String mtCampaignId;


    /**
     * Resolves in three steps: the cached field, then the stored preference, then
     * ActivationCredentials, whose value is persisted. Once stored, the id stays fixed until
     * clearGroupChannel(true) removes it.
     */
    public synchronized static String getDeviceId() {
        if (deviceId != null) return deviceId;
        //check if preference exists, else create preference
        deviceId = firebasePrefs.getString(DEVICE_ID_KEY, null);
        // A missing preference reads as null, so this branch runs on first use and after a full
        // clear.
        if(deviceId == null) {
            deviceId = getOrCreateDeviceId();
            firebasePrefs.edit().putString(DEVICE_ID_KEY, deviceId).apply();
        }
        return deviceId;
    }

    /**
     * Has no default, unlike the project and test set getters: returns null when the channel was
     * never set or was set to null.
     */
    public synchronized static String getDeviceChannel() {
        if (deviceChannel != null) return deviceChannel;
        deviceChannel = firebasePrefs.getString(FIREBASE_DEVICE_CHANNEL, null);
        return deviceChannel;
    }

    /**
     * Passing null makes SharedPreferences drop the key, so getDeviceChannel returns null
     * afterwards.
     */
    public synchronized static void setDeviceChannel(String _deviceChannel) {
        firebasePrefs.edit().putString(FIREBASE_DEVICE_CHANNEL, _deviceChannel).apply();
        deviceChannel = _deviceChannel;
    }

    /**
     * Always clears the group channel, its name, the device label and the test set name. With true
     * it also clears the project name and device id. The device channel preference is not touched
     * in either case; only setDeviceChannel changes it.
     */
    public synchronized static void clearGroupChannel(boolean includingDeviceChannel) {
        // Writing null removes each key, so getProjectName and getTestSetName later fall back to
        // "" and getGroupChannel to null.
        firebasePrefs.edit().putString(FIREBASE_GROUP_CHANNEL, null).apply();
        firebasePrefs.edit().putString(FIREBASE_GROUP_CHANNEL_NAME, null).apply();
        firebasePrefs.edit().putString(FIREBASE_DEVICE_LABEL, null).apply();
        firebasePrefs.edit().putString(FIREBASE_TESTSET_NAME, null).apply();

        if (includingDeviceChannel) {
            firebasePrefs.edit().putString(FIREBASE_PROJECT_NAME, null).apply();
            firebasePrefs.edit().putString(DEVICE_ID_KEY, null).apply();
            // Reset so the next getDeviceId reads the id from ActivationCredentials again.
            deviceId = null;
        }

        groupChannel = null;
        groupChannelName = null;
        deviceLabel = null;
        testSetName = null;

        if (includingDeviceChannel)
            projectName = null;

        Log.d(TAG, "FCM:Cleared group channel: " + includingDeviceChannel);
    }

    /**
     * Delegates the three shared values to the other overload, then stores the test set name the
     * same way.
     */
    public synchronized static void setGroupChannelInfo(String _groupChannel, String _groupChannelName, String _deviceLabel, String _testsetName) {
        setGroupChannelInfo(_groupChannel, _groupChannelName, _deviceLabel);
        firebasePrefs.edit().putString(FIREBASE_TESTSET_NAME, _testsetName).apply();
        testSetName = _testsetName;
    }

    /**
     * Each value goes to preferences first and then to its field, all under the class lock, so
     * getters never see a half-updated field.
     */
    public synchronized static void setGroupChannelInfo(String _groupChannel, String _groupChannelName, String _deviceLabel) {
        firebasePrefs.edit().putString(FIREBASE_GROUP_CHANNEL, _groupChannel).apply();
        groupChannel = _groupChannel;
        firebasePrefs.edit().putString(FIREBASE_GROUP_CHANNEL_NAME, _groupChannelName).apply();
        groupChannelName = _groupChannelName;
        firebasePrefs.edit().putString(FIREBASE_DEVICE_LABEL, _deviceLabel).apply();
        deviceLabel = _deviceLabel;
    }

    public synchronized static String getGroupChannel() {
        if (groupChannel != null) return groupChannel;
        groupChannel = firebasePrefs.getString(FIREBASE_GROUP_CHANNEL, null);
        return groupChannel;
    }

    public synchronized static String getGroupChannelName() {
        if (groupChannelName != null) return groupChannelName;
        groupChannelName = firebasePrefs.getString(FIREBASE_GROUP_CHANNEL_NAME, null);
        return groupChannelName;
    }

    /**
     * Same lazy pattern as the group channel getters: null when nothing is stored.
     */
    public synchronized static String getDeviceLabel() {
        if (deviceLabel == null) {
            deviceLabel = firebasePrefs.getString(FIREBASE_DEVICE_LABEL, null);
        }
        return deviceLabel;
    }

    public synchronized static void setProjectName(String _projectName) {
        projectName = _projectName;
        firebasePrefs.edit().putString(FIREBASE_PROJECT_NAME, _projectName).apply();
    }

    /**
     * Never returns null: a missing preference becomes "" and that empty string is cached, so
     * callers such as onDeviceBootCompleted can call isEmpty directly.
     */
    public synchronized static String getProjectName() {
        if (projectName == null) {
            projectName = firebasePrefs.getString(FIREBASE_PROJECT_NAME, null);
            if (projectName == null) {
                projectName = "";
            }
        }
        return projectName;
    }

    /**
     * Overwrites both the cache and the preference; null removes the stored key but leaves the
     * field null, so the next get returns "".
     */
    public synchronized static void setTestSetName(String _testSetName) {
        testSetName = _testSetName;
        firebasePrefs.edit().putString(FIREBASE_TESTSET_NAME, _testSetName).apply();
    }

    public synchronized static String getTestSetName() {
        if (testSetName == null) {
            testSetName = firebasePrefs.getString(FIREBASE_TESTSET_NAME, null);
            if (testSetName == null) {
                testSetName = "";
            }
        }
        return testSetName;
    }

    /**
     * Not synchronized, unlike the other setters; null is normalized to "" before storing, so
     * getDevicePhoneNumber never returns null.
     */
    public static void setDevicePhoneNumber(String phone) {
        devicePhoneNumber = phone;
        if (phone == null) devicePhoneNumber = "";
        firebasePrefs.edit().putString(FIREBASE_DEVICE_NUMBER, devicePhoneNumber).apply();
    }

    public static String getDevicePhoneNumber() {
        if (devicePhoneNumber == null) {
            devicePhoneNumber = firebasePrefs.getString(FIREBASE_DEVICE_NUMBER, null);
            if (devicePhoneNumber == null) {
                devicePhoneNumber = "";
            }
        }
        return devicePhoneNumber;
    }

    /**
     * Supplies the id that getDeviceId persists the first time it finds no stored id.
     */
    private static String getOrCreateDeviceId(){
        return ActivationCredentials.getInstance().getDeviceId();
    }

    /**
     * Subscribes asynchronously; the listener runs when the Firebase task finishes and reports the
     * task's success or failure. The callback is optional, and null is allowed for fire-and-forget
     * use.
     */
    public static void subscribeToTopic(final String topicName,
                                        final FirebaseActionCompleted firebaseActionCompletedIntf ) {
        FirebaseMessaging.getInstance().subscribeToTopic(topicName)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (!task.isSuccessful()) {
                            Log.d(TAG, "FCM:failed to subscribe to topic:" + topicName);
                            if (firebaseActionCompletedIntf != null) {
                                firebaseActionCompletedIntf.onFailure();
                            }
                        } else {
                            Log.d(TAG, "FCM:successfully subscribed to topic:" + topicName);
                            if (firebaseActionCompletedIntf != null) {
                                firebaseActionCompletedIntf.onSuccess();
                            }
                        }
                    }
                });
    }

    /**
     * Mirror of subscribeToTopic for removing a topic subscription, with the same optional
     * callback.
     */
    public static void unSubscribeFromTopic(final String topicName,
                                        final FirebaseActionCompleted firebaseActionCompletedIntf ) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topicName)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (!task.isSuccessful()) {
                            Log.d(TAG, "FCM:failed to unsubscribe from topic:" + topicName);
                            if (firebaseActionCompletedIntf != null) {
                                firebaseActionCompletedIntf.onFailure();
                            }
                        } else {
                            Log.d(TAG, "FCM:successfully unsubscribed from topic:" + topicName);
                            if (firebaseActionCompletedIntf != null) {
                                firebaseActionCompletedIntf.onSuccess();
                            }
                        }
                    }
                });
    }

    /**
     * The lock covers only building and enqueuing the request; the response and the topic
     * subscription are handled later on Retrofit's callback.
     */
    public static synchronized void registerDeviceForAutomation() {

        // Returns early once a previous registration completed its device channel subscription.
        if( mRegistered4Automation){
            Log.e(TAG, "FCM:already registered, device channel: "+ FirebaseUtil.getDeviceChannel());
            return;
        }

        String serverUrl = ActivationSettings.getInstance().getTestSetServer();
        final String deviceId = FirebaseUtil.getDeviceId();
        Log.d(TAG, "FCM:Registering device for automation (deviceId: "+deviceId+", server: " + serverUrl + ", project: " + FirebaseUtil.getProjectName() + ")");
        // The project name may be "" when none is stored, since getProjectName never returns null.
        RegisterAutomationRequest dto = new RegisterAutomationRequest(deviceId, FirebaseUtil.getProjectName());
        Call<AutomationResponseBase> dtoCall = AutomationServerApiUtil.getApi(serverUrl).register(dto);
        dtoCall.enqueue(new Callback<AutomationResponseBase>() {
            @Override
            public void onResponse(Call<AutomationResponseBase> call, Response<AutomationResponseBase> response) {
                try {
                    if (response.code() == 200) {
                        // Accepts only a 200 whose result is non-blank and not "ok" in any case or
                        // spacing. A result of " dev-42 " becomes channel "dev-42", while "OK" or
                        // "  " is logged as invalid.
                        if (response.body() != null && response.body().getResult() != null && response.body().getResult().trim().length() > 0 && !response.body().getResult().trim().toLowerCase().equals("ok")) {
                            Log.d(TAG, "FCM:Registration Successful. Body=" + response.body());
                            final String deviceChannel = response.body().getResult().trim();
                            Log.d(TAG, "FCM:Attempting to register device with Firebase topic: " + deviceChannel);

                            // start the heart beat for device
                            Heartbeat.getInstance().start();

                            FirebaseUtil.subscribeToTopic(deviceChannel, new FirebaseUtil.FirebaseActionCompleted() {
                                @Override
                                public void onSuccess() {
                                    // The channel is persisted and the flag set only on success.
                                    // On failure the flag stays false, so a later call registers
                                    // again.
                                    FirebaseUtil.setDeviceChannel(deviceChannel);
                                    mRegistered4Automation = true;

                                    //may have to subscribe to the group channel as well.
                                    //would be possible if the group channel subscription failed during targeted broadcast
                                    final String groupChannel = FirebaseUtil.getGroupChannel();
                                    // Re-subscribes a group channel stored earlier through
                                    // setGroupChannelInfo, when one is present.
                                    if (groupChannel != null && !groupChannel.isEmpty()) {
                                        FirebaseUtil.subscribeToTopic(groupChannel, null);
                                    }
                                }

                                @Override
                                public void onFailure() {
                                    //do nothing
                                }
                            });
                        } else {
                            Log.d(TAG, "FCM:Registration Error.  200 response but invalid or missing body. Body=" + response.body());
                        }
                    } else {
                        Log.d(TAG, "FCM:Registration Error. Code:" + response.code() + ", Error:" + response.body());
                    }
                } catch (Exception e) {
                    Log.d(TAG, "FCM:Applicatoin error during register:" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<AutomationResponseBase> call, Throwable t) {
                Log.d(TAG, "FCM:Registration Error: " + t);
            }
        });
    }

    /**
     * Local state is torn down immediately, whatever the server later answers.
     */
    public static synchronized void deregisterDeviceForAutomation (final String passedServerUrl) {

        Log.d(TAG, "FCM:Deregistering device from automation (deviceId: "+deviceId+", server: " + passedServerUrl + ", project: " + FirebaseUtil.getProjectName() + ")");
        // Cleared before the request is sent, so registerDeviceForAutomation can run again right
        // away.
        mRegistered4Automation = false;

        Heartbeat.getInstance().stop();
        String deviceId = FirebaseUtil.getDeviceId();
        // Read before clearGroupChannel(true) wipes them, because the request and the later
        // unsubscribe still need these values.
        final String groupChannel = FirebaseUtil.getGroupChannel(); //to be unsubscribed from later
        String projectName = FirebaseUtil.getProjectName(); //may get wiped out in the next step
        //clean up project info
        FirebaseUtil.clearGroupChannel(true);

        // The request carries the saved device id and project even though both preferences have
        // just been removed.
        UnregisterAutomationRequest dto = new UnregisterAutomationRequest(deviceId, projectName);
        Call<AutomationResponseBase> dtoCall = AutomationServerApiUtil.getApi(passedServerUrl).unregister(dto);
        dtoCall.enqueue(new Callback<AutomationResponseBase>() {
            @Override
            public void onResponse(Call<AutomationResponseBase> call, Response<AutomationResponseBase> response) {
                try {

                    if (response.code() == 200) {
                        // Unlike registration, a blank result passes this check; the trimmed
                        // result is used as the device topic to leave.
                        if (response.body() != null && response.body().getResult() != null && !response.body().getResult().trim().toLowerCase().equals("ok")) {
                            Log.d(TAG, "FCM:Deregistration Successful. Body=" + response.body());
                            
                            // The group topic unsubscribe is fire-and-forget: its result is only
                            // logged inside unSubscribeFromTopic.
                            if (groupChannel != null) {
                                // unsubscribe from the group channel if any
                                Log.d(TAG, "FCM:Attempting to unsubscribe from group channel: " + groupChannel);
                                FirebaseUtil.unSubscribeFromTopic(groupChannel, null);
                            }
                            
                            // unsubscribe from the device channel ( for proper cleanup )
                            final String deviceChannel = response.body().getResult().trim();
                            Log.d(TAG, "FCM:Attempting to unsubscribe device from Firebase topic: " + deviceChannel);
                            FirebaseUtil.unSubscribeFromTopic(deviceChannel, new FirebaseUtil.FirebaseActionCompleted() {
                                @Override
                                public void onSuccess() {
                                    // The stored device channel is removed only once Firebase
                                    // confirms the unsubscribe.
                                    FirebaseUtil.setDeviceChannel(null);
                                }

                                @Override
                                public void onFailure() {
                                    // do nothing
                                }
                            });
                        } else {
                            Log.d(TAG, "FCM:Deregistration Error.  200 response but invalid or missing body. Body=" + response.body());
                        }
                    } else {
                        Log.d(TAG, "FCM:Deregistration Error. Code:" + response.code() + ", Error:" + response.body());
                    }
                } catch (Exception e) {
                    Log.d(TAG, "FCM:Application error during deregistration:" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<AutomationResponseBase> call, Throwable t) {
                Log.d(TAG, "FCM:Deregistration Error: " + t);
            }
        });
    }

    /**
     * Returns at once when serverUrl is null. Otherwise it posts on a new thread using the
     * blocking execute(), so the caller's thread never waits on the network.
     */
    public static void reportConfigurationFailedInfo( final String serverUrl,
                                                      final String deviceChannel,
                                                      final String groupExecutionId,
                                                      final String errorMsg,
                                                      final int errorCode ) {
        if ( serverUrl == null) {
            return;
        }
        new  Thread(){

            @Override
            public void run() {

                try {

                    ConfigurationFailedInfo configurationFailedInfo
                            = new ConfigurationFailedInfo(deviceChannel, groupExecutionId, errorMsg, errorCode);
                    Response response
                            = AutomationServerApiUtil.getApi(serverUrl)
                                .reportConfigurationFailedInfo(configurationFailedInfo)
                                .execute();

                    // Any status other than 200 is logged with the whole response object.
                    if ( response != null && response.code() == 200 ) {
                        UmxLogger.i( TAG, "FCM:Successfully reported configuration status :" + serverUrl +":" + deviceChannel+":"+groupExecutionId+":"+errorMsg );

                    } else {
                        UmxLogger.e( TAG,"FCM:Call to report-configuration-status API failed:"+response);
                    }

                } catch ( Exception ex ) {
                    // Network and conversion exceptions are logged with their full stack trace and
                    // do not propagate out of the thread.
                    UmxLogger.e( TAG,"FCM:Failed to post configuration status:"+ Log.getStackTraceString(ex));
                }
            }
        }.start();

    }

    /**
     * Each listener passed to the subscribe helpers receives exactly one of these calls per
     * operation.
     */
    public interface FirebaseActionCompleted {
        public void onSuccess();
        public void onFailure();
    }

    public static void setAutomationURLToProcess(String url){
        automationURL = url;
    }

    public static String getAutomationURL(){
        return automationURL;
    }

    /**
     * Records the latest status against one campaign id, replacing any earlier pair.
     */
    public static void setUpdatedWorkOrderStatus( String  _campaignId, int _status){
        mtWorkOrderStatus = _status;
        mtCampaignId = _campaignId;
    }

    /**
     * Returns the status only for the campaign last recorded. After
     * setUpdatedWorkOrderStatus("c1", 3), get("c1") is 3, while get("c2") and get(null) are 0.
     */
    public static int  getUpdatedWorkOrderStatus(String _campaignId){
        if( (_campaignId != null ) && _campaignId.equals(mtCampaignId) ) {
            return mtWorkOrderStatus;
        }else{
            return 0;
        }
    }

    /**
     * Returns false without starting anything when no project or group channel is stored.
     * Otherwise it starts the resume thread and returns true immediately.
     */
    public static boolean onDeviceBootCompleted()
    {
        final String projectName = getProjectName();
        final String groupChannel = getGroupChannel();

        Log.i(TAG,"Boot completed: " +projectName +"/" + groupChannel);
        // The project name needs no null check because getProjectName returns "" when unset.
        if ( groupChannel == null || groupChannel.isEmpty() || projectName.isEmpty() ) {

            /// do not need to resume
            /// turn off strict mode of heart beat
            Heartbeat.getInstance().setStrictMode(false);
            return false;
        }

        // Runs the long waits off the caller's thread, since the loops below can sleep for several
        // minutes.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                int maxLoop, k;

                UmxLogger.getInstance().start();

                // wait for the registrations and heartbeat start up
                maxLoop = 120;
                // Polls up to 120 times, one second apart, for about two minutes. It continues
                // even if registration or the heartbeat never comes up.
                for ( k = 0; k < maxLoop; ++k ) {

                    if ( mRegistered4Automation && !Heartbeat.getInstance().isStopped() ) {
                        break;
                    } 
                    
                    // roughly when the automation is registered and heartbeat starts to propagate
                    SystemClock.sleep(1000);
                }


                // check last cycle if it is running a test
                int lastCycleToExecute = -1;
                // Both stay -1 when no breakpoint was saved, so the message reads
                // "[<status>,-1,-1]Rebooted".
                int cycleToExecute = -1;
                UmxBreakPoint umxBreakPoint = UmxBreakPoint.getInstance();
                // A loaded breakpoint supplies the cycle and task id. With task cycle 3 and task
                // id 7, the message becomes "[" + STATUS_REBOOTED + ",3,7]Rebooted".
                if ( umxBreakPoint.load() ) {
                    lastCycleToExecute = umxBreakPoint.getTaskCycle();
                    cycleToExecute = umxBreakPoint.getTaskId();
                } else {

                    umxBreakPoint = null;

                    UmxLogger.i(TAG, "Do not need to resume, was not running test");
                }

                String message = "[" + UmxPing.STATUS_REBOOTED + ","
                        +lastCycleToExecute + "," +cycleToExecute + "]Rebooted";
                // The reboot status is reported whether or not a test will be resumed.
                UmxFCMConsumer.getInstance().reportStatus( UmxPing.STATUS_REBOOTED, message, false );

                if ( umxBreakPoint != null ) {
                    InternalCommunication.broadcastResumingTest(DatumAndroidApplication.getInstance());

                    // Restores the automation configuration, M2M pairs and timing values from the
                    // breakpoint before the resume broadcast, so the resumed run uses the saved
                    // settings.
                    UmxFCMConsumer.getInstance().getAutomationConfiguration().set(umxBreakPoint.getAutomationTag(),
                            umxBreakPoint.getGroupExecutionId(), umxBreakPoint.getFirstCycleStartTime(), umxBreakPoint.getInterleavingType());
                    UmxFCMConsumer.getInstance().setM2MPairs(umxBreakPoint.getM2mPairs());

                    BaseTaskConfig.PRE_TASK_SYNC_DURATION_IP_SINGLE = umxBreakPoint.getIpResolutionTime();
                    BaseTaskConfig.PRE_TASK_SYNC_DURATION_IP_DUAL = umxBreakPoint.getIpPrefResolutionTime();
                    BaseTaskConfig.CYCLE_SYNC_PADDING = umxBreakPoint.getUploadResultsDuration();

                    /// trigger the resume now
                    final Intent intent = new Intent();
                    // The resume command is broadcast with the same action that onHeartbeatFailed
                    // uses for stopping. The markup is built from the breakpoint's project, test
                    // set and cycle count, plus the restored tags.
                    intent.setAction("com.elvevia.datumandroid.AUTO");
                    intent.putExtra("sms", "<Datum /n'" + umxBreakPoint.getProjectName() + ";" +
                            DatumMarkupConstants.formatRemoteAutomationMode() + "' /t'" +
                            umxBreakPoint.getTestSetName() + "' /c" +
                            umxBreakPoint.getTotalCycles() + " /r'" +
                            DatumMarkupConstants.formatRemoteAutomationModePaused() + ";" +
                            UmxFCMConsumer.getInstance().getAutomationConfiguration().flatTags() + "' /e>");
                    DatumAndroidApplication.getInstance().sendBroadcast(intent);


                    // now wait maximum of 180 seconds for the task runner service to be ready
                    maxLoop = 180;
                    // Polls for up to 180 seconds until the task runner service exists and reports
                    // ready after reboot; a timeout is not reported.
                    for ( k = 0; k < maxLoop; ++k ) {
                        FragmentCompatibleTaskRunnerService fragmentCompatibleTaskRunnerService = FragmentCompatibleTaskRunnerService.getInstance(); 
                        if ( fragmentCompatibleTaskRunnerService != null && fragmentCompatibleTaskRunnerService.isReadyAfterReboot() ) {
                            break;
                        }
                        
                        /// check every second
                        SystemClock.sleep(1000);
                    }
                }


                // turn off strict mode of heart beat
                Heartbeat.getInstance().setStrictMode(false);
            }
        });

        thread.start();

        return true;
    }

    /**
     * Acts only when the reported status is one of the three busy states and the result is 409,
     * and only while the task runner service is running a test. Any other combination is ignored.
     */
    public static void onHeartbeatFailed(int code, int result) {
        if ((code == UmxPing.STATUS_BUSY
                || code == UmxPing.STATUS_BUSY_WAITING
                || code == UmxPing.STATUS_BUSY_PAUSED )
            && result == 409 ) {

            FragmentCompatibleTaskRunnerService fragmentCompatibleTaskRunnerService = FragmentCompatibleTaskRunnerService.getInstance();
            if ( fragmentCompatibleTaskRunnerService != null && fragmentCompatibleTaskRunnerService.isRunningTest() ) {
                UmxLogger.i(TAG, "Stop the test due to unexpected heartbeat result");

                /// stop the test now
                final Intent intent = new Intent();
                intent.setAction("com.elvevia.datumandroid.AUTO");
                // A command string broadcast on the same action used to resume after reboot.
                intent.putExtra("sms", "<Datum /x /e>");
                DatumAndroidApplication.getInstance().sendBroadcast(intent);
            }
            
        }
    }
}
