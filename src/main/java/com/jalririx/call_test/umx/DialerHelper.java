/*
 * Shows a short toast for three telecom call states (active, disconnected, ringing) and does
 * nothing for any other state or when the context is null.
 */
package com.jalririx.call_test.umx;

import android.content.Context;
import android.telecom.Call;
import android.widget.Toast;

public class DialerHelper {

    public static void notify(Context context, int callState) {
        String message = null;
        switch (callState) {
            case Call.STATE_ACTIVE:
                message = "Call started";
                break;
            case Call.STATE_DISCONNECTED:
                message = "Call ended";
                break;

            case Call.STATE_RINGING:
                message = "Phone is ringing";
                break;
        }
        if (context!=null && message!=null) {
            Toast.makeText(context,
                    message, Toast.LENGTH_SHORT).show();
        }
    }
}
