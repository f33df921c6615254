package com.elvevia.datumandroid.datumui.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.elvevia.datumcommon.R;

/**
 * Shown when location is on in the app but off in the system: Yes opens the system location
 * settings. The dialog listener is told on dismissal either way.
 */
public class LocationServicesRedirectDialogFragment extends UmxDialogFragment implements View.OnClickListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_TITLE, 0);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return new Dialog(getActivity(), R.style.DatumDialogTheme);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.layout_alert_dialog, container);
		((TextView) v.findViewById(R.id.textviewTitle)).setText(R.string.title_location_services);
		((TextView) v.findViewById(R.id.textviewMsg)).setText(R.string.msg_location_services_off);
		((TextView) v.findViewById(R.id.btnOk)).setText(R.string.btn_yes);
		((TextView) v.findViewById(R.id.btnCancel)).setText(R.string.btn_no);
		v.findViewById(R.id.btnOk).setOnClickListener(this);
		v.findViewById(R.id.btnCancel).setOnClickListener(this);
		return v;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnOk) {
			mResult = 1;
			startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
		}
		dismiss();
	}
}
