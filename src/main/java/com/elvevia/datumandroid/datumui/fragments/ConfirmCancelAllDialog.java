package com.elvevia.datumandroid.datumui.fragments;

import android.view.View;

import com.elvevia.datumcommon.R;

/**
 * Asks before cancelling all tasks of the running test. Yes sets the result to 1 for the dialog
 * listener and calls onCancelTestPressed on the overflow listener, when one is set.
 */
public class ConfirmCancelAllDialog extends AlertLayoutDialogFragment {

	private OverflowDialogFragment.OverflowDialogEventListener mListener;

	public void setListener(OverflowDialogFragment.OverflowDialogEventListener listener) {
		mListener = listener;
	}

	public ConfirmCancelAllDialog() {
		super(R.string.overflow_cancel_all, R.string.msg_confirm_cancel_all, R.string.btn_yes, R.string.btn_no);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnOk) {
			// Set before dismiss() so the result is in place when dismissal is reported.
			mResult = 1;
			if (mListener != null) {
				mListener.onCancelTestPressed();
			}
		}
		// Dismisses on both buttons; No leaves mResult as it was.
		dismiss();
	}
}
