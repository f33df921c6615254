package com.jalririx.message_test;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * SMS Sent broadcast receiver
 */
public class SmsSentReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        // Only the sent report is handled; other actions are ignored.
        if ("com.jalririx.networkanalyzer.messageperf.SMS_ACTION_SENT".equals(action)) {
            MsgMgr.getInst().init(context);
            // Passes the result code set for this broadcast and the time it arrived.
            MsgMgr.getInst().handleSmsSentReport(intent, getResultCode(), System.currentTimeMillis());
        }
    }
}
