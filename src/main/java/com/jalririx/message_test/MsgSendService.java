/*
 * Android Service whose onBind returns null, so clients cannot bind to it; no other callbacks are
 * overridden.
 */
package com.jalririx.message_test;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class MsgSendService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
