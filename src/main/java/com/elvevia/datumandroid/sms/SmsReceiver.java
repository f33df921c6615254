package com.elvevia.datumandroid.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SmsReceiver extends BroadcastReceiver {

// The SMS receiver exists mainly to tell Android that this app is a valid SMS application.

    @Override
    public void onReceive(Context context, Intent intent) { }
}
