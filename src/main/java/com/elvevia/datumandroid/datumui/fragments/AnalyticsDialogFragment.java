package com.elvevia.datumandroid.datumui.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvevia.datumcommon.R;

/**
 * Asks whether the user opts in to usage analytics and reports the choice to the listener with
 * the option values of UmetrixDataAnalytics (1 = opt out, 2 = opt in).
 */
public class AnalyticsDialogFragment extends UmxDialogFragment implements View.OnClickListener {

	public interface AnalyticsOptionListener {
		void onAnalyticsOptionSelected(int opt);
	}

	private static final int OPTION_OPT_OUT = 1;
	private static final int OPTION_OPT_IN = 2;

	private AnalyticsOptionListener mListener;

	public void setAnalyticsOptionListener(AnalyticsOptionListener listener) {
		mListener = listener;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The choice must be made with a button.
		setCancelable(false);
		return new Dialog(getActivity(), R.style.DatumDialogTheme);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.layout_alert_dialog, container);
		((TextView) v.findViewById(R.id.textviewTitle)).setText(R.string.title_user_experience);
		((TextView) v.findViewById(R.id.textviewMsg)).setText(R.string.msg_user_experience);
		((TextView) v.findViewById(R.id.btnOk)).setText(R.string.btn_yes);
		((TextView) v.findViewById(R.id.btnCancel)).setText(R.string.btn_no);
		v.findViewById(R.id.btnOk).setOnClickListener(this);
		v.findViewById(R.id.btnCancel).setOnClickListener(this);
		return v;
	}

	@Override
	public void onClick(View v) {
		dismiss();
		if (mListener != null) {
			mListener.onAnalyticsOptionSelected(v.getId() == R.id.btnOk ? OPTION_OPT_IN : OPTION_OPT_OUT);
		}
	}
}
