package com.elvevia.datumandroid.sms;

import android.app.Activity;

/**
 * Carries no behaviour; its presence alone lets the system treat the app as an SMS application.
 */
public class ComposeSmsActivity extends Activity {
// The compose SMS activity & Receivers exist mainly to tell Android that this app is a valid SMS application.

}
