package com.elvevia.datumandroid.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elvevia.datumandroid.tasks.services.FragmentCompatibleTaskRunnerService;

import java.util.HashMap;

/**
 * Most events go out as one local broadcast on FILTER_INTERNAL_COMMUNICATION, with the event name
 * under KEY_EVENT and any payload under KEY_REQUEST_CODE, KEY_FULL_SCREEN_MODE or KEY_EXTRA.
 */
public class InternalCommunication {
    public static final String FILTER_INTERNAL_COMMUNICATION = "filter_datum_internal_communication";
    public static final String KEY_EVENT = "key_internal_communication_event";
    public static final String EVENT_PERMISSION_REQUEST_RESULT = "event_permission_request_result";
    public static final String KEY_REQUEST_CODE = "key_request_code";
    public static final String EVENT_RESUMING_TEST = "event_resume_test";
    public static final String KEY_FULL_SCREEN_MODE = "key_full_screen_mode";
    public static final String EVENT_REQUEST_FULL_SCREEN = "event_request_full_screen";
    public static final String EVENT_FINISH_TEST = "event_finish_test";
    public static final String KEY_EXTRA = "key_extra";
    public static final String EVENT_TOAST = "event_toast";
    public static final String EVENT_SHOW_HIDE_OVERLAY = "event_show_hide_overlay";
    public static final String EVENT_POP2ROOT = "event_pop_to_root";
    public static final String EVENT_UPDATE_REMOTE_AUTO_DEVICE_INF = "event_update_remote_automation_device_info";
    /**
     * This event value has a dotted form, unlike the other event names, and receivers must match
     * it exactly.
     */
    public static final String EVENT_SIM_STATE_CHANGED = "com.jalririx.datum.sim.state";

    /**
     * Broadcast event when a permission request has completed.
     *
     * @param context the current context.
     * @param requestCode the request code that was used in the permission request.
     */
    public static void broadcastPermissionRequestResult(Context context, int requestCode) {
        Intent intent = new Intent(FILTER_INTERNAL_COMMUNICATION);
        intent.putExtra(KEY_EVENT, EVENT_PERMISSION_REQUEST_RESULT);
        intent.putExtra(KEY_REQUEST_CODE, requestCode);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Broadcast a SIM state change.
     *
     * @param context the current context.
     */
    public static void broadcastSimStateChanged(Context context) {
        Intent intent = new Intent(FILTER_INTERNAL_COMMUNICATION);
        intent.putExtra(KEY_EVENT, EVENT_SIM_STATE_CHANGED);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Broadcast remote device info changed.
     *
     * @param context the current context.
     */
    public static void broadcastDeviceInfoChanged(Context context) {
        Intent intent = new Intent(FILTER_INTERNAL_COMMUNICATION);
        intent.putExtra(KEY_EVENT, EVENT_UPDATE_REMOTE_AUTO_DEVICE_INF);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }


    /**
     * Broadcast event for resuming a test.
     *
     * @param context the current context.
     */
    public static void broadcastResumingTest(Context context) {
        Intent intent = new Intent(FILTER_INTERNAL_COMMUNICATION);
        intent.putExtra(KEY_EVENT, EVENT_RESUMING_TEST);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
    /**
     * Broadcast event for initiating tests.
     *
     * @param context the current context.
     * @param tagTracing the tracing tag to attach, or null.
     * @param fileTags extra tags for the results file, or null.
     */
    public static void broadcastStartTest(Context context, String tagTracing, HashMap<String, String> fileTags) {
        // From Android O on, the task runner service is started as a foreground service before the
        // start broadcast is sent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(new Intent(context, FragmentCompatibleTaskRunnerService.class));
        }
        // The start request uses its own "action_start_tests" action rather than the shared
        // filter, so receivers of internal events do not see it.
        Intent intent = new Intent("action_start_tests");
        if (tagTracing != null) {
            intent.putExtra("datum_tracing", tagTracing);
        }
        if (fileTags != null) {
            intent.putExtra("results_file_tags", fileTags);
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Broadcast full screen mode request.
     *
     * @param context the current context.
     * @param fullscreen whether or not to make the main container full screen.
     */
    public static void broadcastFullScreenRequest(Context context, boolean fullscreen) {
        Intent intent = new Intent(FILTER_INTERNAL_COMMUNICATION);
        intent.putExtra(KEY_EVENT, EVENT_REQUEST_FULL_SCREEN);
        intent.putExtra(KEY_FULL_SCREEN_MODE, fullscreen);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Broadcast the finishing of test.
     *
     * @param context the current context.
     */
    public static void broadcastFinishTest(Context context) {
        Intent intent = new Intent(FILTER_INTERNAL_COMMUNICATION);
        intent.putExtra(KEY_EVENT, EVENT_FINISH_TEST);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Broadcast toast message request.
     *
     * @param context the current context.
     * @param message the message to toast.
     */
    public static void broadcastToastMessage(Context context, String message) {
        Intent intent = new Intent(FILTER_INTERNAL_COMMUNICATION);
        intent.putExtra(KEY_EVENT, EVENT_TOAST);
        intent.putExtra(KEY_EXTRA, message);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Broadcast overlay show/hide.
     *
     * @param context the current context.
     * @param data the overlay info.
     */
    public static void broadcastShowOrHideOverlay(Context context, String data) {
        Intent intent = new Intent(FILTER_INTERNAL_COMMUNICATION);
        intent.putExtra(KEY_EVENT, EVENT_SHOW_HIDE_OVERLAY);
        // With no data the broadcast carries no KEY_EXTRA, and receivers must handle its absence.
        if (data != null){
            intent.putExtra(KEY_EXTRA, data);
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Broadcast for popping to the root activity and reset the activity stack.
     *
     * @param context the current context.
     */
    public static void broadcastPop2Root(Context context) {
        Intent intent = new Intent(FILTER_INTERNAL_COMMUNICATION);
        intent.putExtra(KEY_EVENT, EVENT_POP2ROOT);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
