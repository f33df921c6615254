package com.elvevia.datumandroid.datumui.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.elvevia.datumcommon.R;

/**
 * Asks before cancelling all tasks of the running test. Yes sets the result to 1 for the dialog
 * listener and calls onCancelTestPressed on the overflow listener, when one is set.
 */
public class ConfirmCancelAllDialog extends UmxDialogFragment implements View.OnClickListener {

	private OverflowDialogFragment.OverflowDialogEventListener mListener;

	public void setListener(OverflowDialogFragment.OverflowDialogEventListener listener) {
		mListener = listener;
	}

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
		((TextView) v.findViewById(R.id.textviewTitle)).setText(R.string.overflow_cancel_all);
		((TextView) v.findViewById(R.id.textviewMsg)).setText(R.string.msg_confirm_cancel_all);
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
			if (mListener != null) {
				mListener.onCancelTestPressed();
			}
		}
		dismiss();
	}
}
