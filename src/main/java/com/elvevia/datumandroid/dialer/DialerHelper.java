package com.elvevia.datumandroid.dialer;

import android.content.Context;
import android.telecom.Call;
import android.widget.Toast;

public class DialerHelper {

    /**
     * Notify UI that the call state has changed.
     *
     * @param context A Context
     * @param state   One of the Call.STATE_* values.
     */
    public static void notify(Context context, int state) {

        String msg = null;

        // States other than ringing, active and disconnected leave msg null, so no toast is shown
        // for them.
        switch (state) {
            case Call.STATE_RINGING:
                msg = "Phone is ringing";
                break;
            case Call.STATE_ACTIVE:
                msg = "Call started";
                break;
            case Call.STATE_DISCONNECTED:
                msg = "Call ended";
                break;
        }
        // A null context or an unhandled state is silently ignored rather than failing.
        if ((context != null) && (msg != null)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
