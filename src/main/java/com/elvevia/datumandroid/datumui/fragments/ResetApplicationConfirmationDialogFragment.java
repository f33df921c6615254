/*
 * A yes/no confirmation shown before resetting the application. Yes calls the registered
 * ResetApplicationListener, and either button closes the dialog.
 */
package com.elvevia.datumandroid.datumui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvevia.datumcommon.R;

public class ResetApplicationConfirmationDialogFragment extends ResizableDialogFragment implements View.OnClickListener {

	public interface ResetApplicationListener {
		public void onResetApplication();
	}
	
	
	ResetApplicationListener mListener;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View v = inflater.inflate(R.layout.layout_dialog_confirm_reset_application, container);

		v.findViewById(R.id.button_reset_yes).setOnClickListener(this);
		v.findViewById(R.id.button_reset_no).setOnClickListener(this);

		return v;
	}
	
	/**
	 * Must be set before the dialog is shown for yes to have any effect.
	 */
	public void setResetApplicationListener(ResetApplicationListener l) {
		mListener = l;
	}	

	@Override
	public void onClick(View v) {
		// If no listener is set, yes only closes the dialog and nothing is reset.
		if(v.getId() == R.id.button_reset_yes) {
			if(mListener != null) {
				mListener.onResetApplication();
			}			
		}
		dismiss();
	}
}
