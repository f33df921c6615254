/*
 * Hosts the phone screen as a fragment activity whose only setup is inflating a layout from the
 * datumcommon resource package.
 */
package com.elvevia.datumandroid.dialer;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.elvevia.datumcommon.R;

public class PhoneActivity extends FragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_datum_fragment_activity);
    }
}
