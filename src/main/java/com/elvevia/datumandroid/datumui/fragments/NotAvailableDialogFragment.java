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
 * Tells the user that a feature cannot be used while a test runs or lab polling is active; OK
 * closes it.
 */
public class NotAvailableDialogFragment extends UmxDialogFragment implements View.OnClickListener {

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
		((TextView) v.findViewById(R.id.textviewTitle)).setText(R.string.title_not_available);
		((TextView) v.findViewById(R.id.textviewMsg)).setText(R.string.msg_not_available);
		((TextView) v.findViewById(R.id.btnOk)).setText(R.string.btn_ok);
		v.findViewById(R.id.btnCancel).setVisibility(View.GONE);
		v.findViewById(R.id.btnOk).setOnClickListener(this);
		return v;
	}

	@Override
	public void onClick(View v) {
		dismiss();
	}
}
