package com.elvevia.datumandroid.datumui.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.elvevia.datumcommon.R;

/**
 * Asks whether the user opts in to usage analytics and reports the choice to the listener with
 * the option values of UmetrixDataAnalytics (1 = opt out, 2 = opt in).
 */
public class AnalyticsDialogFragment extends AlertLayoutDialogFragment {

	public interface AnalyticsOptionListener {
		void onAnalyticsOptionSelected(int opt);
	}

	private static final int OPTION_OPT_OUT = 1;
	private static final int OPTION_OPT_IN = 2;

	/**
	 * When null, the choice is dropped, though the dialog still closes.
	 */
	private AnalyticsOptionListener mListener;

	public void setAnalyticsOptionListener(AnalyticsOptionListener listener) {
		mListener = listener;
	}

	public AnalyticsDialogFragment() {
		super(R.string.title_user_experience, R.string.msg_user_experience, R.string.btn_yes, R.string.btn_no);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The choice must be made with a button.
		setCancelable(false);
		return super.onCreateDialog(savedInstanceState);
	}

	@Override
	public void onClick(View v) {
		dismiss();
		if (mListener != null) {
			// Any view other than btnOk, which here means btnCancel, counts as opting out.
			mListener.onAnalyticsOptionSelected(v.getId() == R.id.btnOk ? OPTION_OPT_IN : OPTION_OPT_OUT);
		}
	}
}
