package com.elvevia.datumandroid.datumui.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elvevia.datumcommon.R;

/**
 * Asks before quitting. Yes sends the shut-down broadcasts of both main screens
 * (DatumAndroidFragmentActivity and DatumAndroid); the one that is showing closes the app.
 */
public class ConfirmQuitDialogFragment extends UmxDialogFragment implements View.OnClickListener {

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
		((TextView) v.findViewById(R.id.textviewTitle)).setText(R.string.title_quit);
		((TextView) v.findViewById(R.id.textviewMsg)).setText(R.string.msg_confirm_quit);
		((TextView) v.findViewById(R.id.btnOk)).setText(R.string.btn_yes);
		((TextView) v.findViewById(R.id.btnCancel)).setText(R.string.btn_no);
		v.findViewById(R.id.btnOk).setOnClickListener(this);
		v.findViewById(R.id.btnCancel).setOnClickListener(this);
		return v;
	}

	@Override
	public void onClick(View v) {
		dismiss();
		if (v.getId() == R.id.btnOk) {
			LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(getActivity());
			lbm.sendBroadcast(new Intent("action_shut_down_fancy_datum"));
			lbm.sendBroadcast(new Intent("action_shut_down"));
		}
	}
}
