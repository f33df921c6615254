/*
 * A bare Android Service that does no work and refuses binding, since onBind returns null.
 */
package com.elvevia.datumandroid.datumsmshandler;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class DatumSmsHandler extends Service {



    public DatumSmsHandler() {


    }


    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }
}
