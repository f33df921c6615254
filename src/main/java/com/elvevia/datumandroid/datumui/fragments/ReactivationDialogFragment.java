/*
 * Shows the reactivation layout in an untitled dialog that uses the app's dialog theme. It has no
 * listener, buttons or state of its own, so closing it is left to the dialog's default behaviour
 * or to its caller.
 */
package com.elvevia.datumandroid.datumui.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.elvevia.datumcommon.R;

public class ReactivationDialogFragment extends DialogFragment {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setStyle(DialogFragment.STYLE_NO_TITLE, 0);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = new Dialog(getActivity(), R.style.DatumDialogTheme);

		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {		
		// The content comes from the layout file alone.
		View view = inflater.inflate(R.layout.layout_reactivation_dialog, container);
		
	    return view;
	}
}
