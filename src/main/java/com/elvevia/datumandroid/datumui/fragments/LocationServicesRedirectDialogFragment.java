package com.elvevia.datumandroid.datumui.fragments;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.elvevia.datumcommon.R;

/**
 * Shown when location is on in the app but off in the system: Yes opens the system location
 * settings. The dialog listener is told on dismissal either way.
 */
public class LocationServicesRedirectDialogFragment extends AlertLayoutDialogFragment {

	public LocationServicesRedirectDialogFragment() {
		super(R.string.title_location_services, R.string.msg_location_services_off, R.string.btn_yes, R.string.btn_no);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnOk) {
			// Set before dismiss() so the listener, told on dismissal, sees that settings were
			// opened.
			mResult = 1;
			startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
		}
		dismiss();
	}
}
