/*
 * Asks the user whether the app should use GPS. On yes, it sets the enableGps user setting if the
 * system location provider is already on, or else opens LocationServicesRedirectDialogFragment so
 * the user can go to system settings. Dismissal always saves the state of the hide-nag checkbox to
 * hideGpsNagPopup.
 */
package com.elvevia.datumandroid.datumui.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.elvevia.datumandroid.global.UserSettings;
import com.elvevia.datumandroid.utils.LocationUtils;
import com.elvevia.datumcommon.R;

public class LocationServicesNagDialog extends ResizableDialogFragment implements View.OnClickListener {
	private View containedView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		containedView = inflater.inflate(R.layout.layout_location_services_nag, container);
		containedView.findViewById(R.id.button_yes).setOnClickListener(this);
		containedView.findViewById(R.id.button_no).setOnClickListener(this);
		return containedView;
	}

	@Override
	public void onClick(View v) {
		// Both buttons close the dialog, and only the yes button does anything more.
		dismiss();
		if(v.getId() == R.id.button_yes) {
			if(LocationUtils.checkSystemLocationProviderEnabled()) {
				//Location services already on, just enable GPS in the app
				UserSettings.getInstance().setUserSetting("enableGps", true);
			} else {
				//The location services are off, show the redirect dialog
				(new LocationServicesRedirectDialogFragment()).show(getActivity().getSupportFragmentManager(), "System Settings - Location Services");
			}
		}
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// containedView is assigned in onCreateView, so this depends on the view having been
		// created before the dialog is dismissed.
		boolean checked = ((CheckBox) containedView.findViewById(R.id.checkbox_hide_gps_nag)).isChecked();
		UserSettings.getInstance().setUserSetting("hideGpsNagPopup", checked);
		super.onDismiss(dialog);
	}
	
}
