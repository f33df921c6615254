package com.elvevia.datumandroid.sms;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HeadlessSmsSendService extends Service {

    // The existence of this service is needed to inform Android that the
    // ghost writer implementation of SMS send is available.
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind to this service.
        return null;
    }
}
