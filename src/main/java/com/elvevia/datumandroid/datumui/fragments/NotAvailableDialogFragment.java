package com.elvevia.datumandroid.datumui.fragments;

import android.view.View;

import com.elvevia.datumcommon.R;

/**
 * Tells the user that a feature cannot be used while a test runs or lab polling is active; OK
 * closes it.
 */
public class NotAvailableDialogFragment extends AlertLayoutDialogFragment {

	public NotAvailableDialogFragment() {
		// A cancel label of 0 hides Cancel, so OK is the only button.
		super(R.string.title_not_available, R.string.msg_not_available, R.string.btn_ok, 0);
	}

	@Override
	public void onClick(View v) {
		dismiss();
	}
}
