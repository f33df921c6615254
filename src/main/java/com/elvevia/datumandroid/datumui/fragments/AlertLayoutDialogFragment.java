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
 * Base of the dialogs drawn with layout_alert_dialog in the Datum dialog theme: a title, a message
 * and the labels of the OK and Cancel buttons (Cancel is hidden when it has no label). Both
 * buttons call onClick.
 */
abstract public class AlertLayoutDialogFragment extends UmxDialogFragment implements View.OnClickListener {

	private final int title;
	private final int message;
	private final int okLabel;
	private final int cancelLabel;

	/**
	 * Package-private, so only dialogs in this package extend it. All four arguments are string
	 * resource ids; a cancelLabel of 0 hides Cancel.
	 */
	AlertLayoutDialogFragment(int title, int message, int okLabel, int cancelLabel) {
		this.title = title;
		this.message = message;
		this.okLabel = okLabel;
		this.cancelLabel = cancelLabel;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// No platform title bar, because the layout draws its own title in textviewTitle.
		setStyle(DialogFragment.STYLE_NO_TITLE, 0);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return new Dialog(getActivity(), R.style.DatumDialogTheme);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.layout_alert_dialog, container);
		((TextView) v.findViewById(R.id.textviewTitle)).setText(title);
		((TextView) v.findViewById(R.id.textviewMsg)).setText(message);
		((TextView) v.findViewById(R.id.btnOk)).setText(okLabel);
		v.findViewById(R.id.btnOk).setOnClickListener(this);
		// A cancel label of 0 means there is no string, so the button is hidden and never gets a
		// click listener.
		if (cancelLabel == 0) {
			v.findViewById(R.id.btnCancel).setVisibility(View.GONE);
		} else {
			((TextView) v.findViewById(R.id.btnCancel)).setText(cancelLabel);
			v.findViewById(R.id.btnCancel).setOnClickListener(this);
		}
		return v;
	}
}
