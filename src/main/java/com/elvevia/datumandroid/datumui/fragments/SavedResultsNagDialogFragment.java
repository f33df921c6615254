/*
 * Tells the user that saved result files exist. It reuses the saved-results confirmation layout,
 * relabels the buttons as view and ignore, and fills the info text with the nag message. View
 * closes the dialog and then calls the registered listener, while ignore only closes it.
 */
package com.elvevia.datumandroid.datumui.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.elvevia.datumcommon.R;

public class SavedResultsNagDialogFragment extends ResizableDialogFragment implements View.OnClickListener {
	/**
	 * A public name constant that this class does not use itself.
	 */
	public static final String TAG = "Saved Results Nag";
	SavedResultsNagListener mListener;
	
	public interface SavedResultsNagListener {
		public void onViewResultsSelected();
	}
	
	public SavedResultsNagDialogFragment() {
		super();
	}
	
	public void setSavedResultsNagListener(SavedResultsNagListener listener) {
		mListener = listener;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// Uses the same layout as SavedResultsActionConfirmationDialogFragment, but here the info
		// view carries the message instead of being hidden.
		View v = inflater.inflate(R.layout.layout_saved_results_confirmation, container);

		Resources res = getActivity().getResources();
		((Button) v.findViewById(R.id.button_yes)).setText(res.getString(R.string.label_view));
		((Button) v.findViewById(R.id.button_no)).setText(res.getString(R.string.label_ignore));
		v.findViewById(R.id.button_yes).setOnClickListener(this);
		v.findViewById(R.id.button_no).setOnClickListener(this);
		((TextView) v.findViewById(R.id.textViewInfo)).setText(res.getString(R.string.label_saved_files_nag));
		
		return v;
	}

	@Override
	public void onClick(View v) {
		// The dialog closes before the listener runs, so the listener cannot rely on this dialog
		// still being shown.
		dismiss();
		if(v.getId() == R.id.button_yes) {
			if(mListener != null) {
				mListener.onViewResultsSelected();
			}
		}
	}
}
