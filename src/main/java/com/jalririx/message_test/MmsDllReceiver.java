/*
 * Handles the MMS download broadcast. For the matching action it initialises MsgMgr with the
 * context and passes it the intent, result code and receive time; other actions are ignored.
 */
package com.jalririx.message_test;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * MMS Download broadcast receiver; and not used for sent MMS!
 */
public class MmsDllReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        if (action.equals("com.jalririx.networkanalyzer.messageperf.MMS_ACTION_DLL")) {
            MsgMgr.getInst().init(context);
            MsgMgr.getInst().handleMmsDllCompleted(intent, getResultCode(), System.currentTimeMillis());
        }
    }
}
