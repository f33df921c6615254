/*
 * Handles the MMS sent broadcast. For the matching action it initialises MsgMgr with the context
 * and passes it the intent, result code and current time; other actions are ignored.
 */
package com.jalririx.message_test;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * MMS Sent/Transmit broadcast receiver
 */
public class MmsSentReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        if (action.equals("com.jalririx.networkanalyzer.messageperf.MMS_ACTION_SENT")) {
            MsgMgr.getInst().init(context);
            MsgMgr.getInst().handleMmsSentReport(intent, getResultCode(), System.currentTimeMillis());
        }
    }
}
