package com.elvevia.datumandroid.datumui.fragments;

import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elvevia.datumcommon.R;

/**
 * Asks before quitting. Yes sends the shut-down broadcasts of both main screens
 * (DatumAndroidFragmentActivity and DatumAndroid); the one that is showing closes the app.
 */
public class ConfirmQuitDialogFragment extends AlertLayoutDialogFragment {

	public ConfirmQuitDialogFragment() {
		super(R.string.title_quit, R.string.msg_confirm_quit, R.string.btn_yes, R.string.btn_no);
	}

	@Override
	public void onClick(View v) {
		// Dismisses on both buttons; only OK sends the broadcasts.
		dismiss();
		if (v.getId() == R.id.btnOk) {
			LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(getActivity());
			// Both actions are sent because this dialog does not know which main screen is
			// showing.
			lbm.sendBroadcast(new Intent("action_shut_down_fancy_datum"));
			lbm.sendBroadcast(new Intent("action_shut_down"));
		}
	}
}
