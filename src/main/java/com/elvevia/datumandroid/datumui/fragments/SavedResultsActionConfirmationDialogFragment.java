/*
 * Confirms a delete, upload or email action on the number of saved result files given to
 * setParameter, with the title and yes button text chosen by type. Yes notifies the
 * ConfirmationListener once. Delete and email close the dialog at once, while upload keeps it open
 * with a progress bar and message, so the host has to dismiss it. No closes the dialog and reports
 * onCanceled first if the action was already confirmed.
 */
package com.elvevia.datumandroid.datumui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.elvevia.datumcommon.R;

public class SavedResultsActionConfirmationDialogFragment extends ResizableDialogFragment implements View.OnClickListener {

	public static final int TYPE_DELETE = 0;
	public static final int TYPE_UPLOAD = 1;	
	public static final int TYPE_EMAIL = 2;

	
	private View containerView;
	private int myType;
	private int totalFilesSelected;
	/**
	 * Set on the first yes click. Later yes clicks are ignored, so onConfirmed fires at most once.
	 */
	private boolean confirmed;
	
	public interface ConfirmationListener {
		public void onConfirmed(int actionType);
		public void onCanceled(int actionType);
	}
	
	private ConfirmationListener mListener;
	
	public void setParameter(int type, int totalFiles) {
		this.myType = type;
		this.totalFilesSelected = totalFiles;
	}
	
	public void setConfirmationListener(ConfirmationListener l) {
		mListener = l;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View v = inflater.inflate(R.layout.layout_saved_results_confirmation, container);

		v.findViewById(R.id.textViewInfo).setVisibility(View.INVISIBLE);
		v.findViewById(R.id.button_yes).setOnClickListener(this);
		v.findViewById(R.id.button_no).setOnClickListener(this);
		
		String label = "";
		String btnText = "";
		switch(myType) {
		case TYPE_DELETE:
			// The file count fills the format string's placeholder. For example, 3 selected files
			// insert 3.
			label = String.format(getString(R.string.label_delete_files), totalFilesSelected);
			btnText = getString(R.string.btn_delete);
			break;
		case TYPE_UPLOAD:
			label = String.format(getString(R.string.label_upload_files), totalFilesSelected);
			btnText = getString(R.string.btn_upload);
			break;
		case TYPE_EMAIL:
			label = String.format(getString(R.string.label_email_files), totalFilesSelected);
			btnText = getString(R.string.btn_email);
			break;
		// An unknown type leaves the title and the yes button text as empty strings.
		default:
		}
		
		((TextView)  v.findViewById(R.id.textviewTitle)).setText(label);
		((Button)  v.findViewById(R.id.button_yes)).setText(btnText);
		
		containerView = v;
		return v;
	}

	@Override
	public void onClick(View v) {
		// Without a listener, any button simply closes the dialog.
		if(mListener == null) {
			dismiss();
			return;
		}
		
			
			if(v.getId() == R.id.button_no) {
				// Pressing no during a confirmed upload lets the host cancel it. Before
				// confirmation, no only closes the dialog.
				if(confirmed) {
					mListener.onCanceled(myType);
				}
				dismiss();
			} else if(v.getId() == R.id.button_yes) {
				if(!confirmed) {
					confirmed = true;
					if(myType == TYPE_UPLOAD) {
						// The yes button only gets a disabled-looking background, and the
						// confirmed flag is what blocks repeat clicks.
						v.setBackground(getResources().getDrawable(R.drawable.rounded_corner_btn_bg_disabled));
						containerView.findViewById(R.id.textViewInfo).setVisibility(View.VISIBLE);
						containerView.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
						((TextView)  containerView.findViewById(R.id.textViewInfo)).setText(R.string.msg_upload_files);
					} else {
						dismiss();
					}
					mListener.onConfirmed(myType);
				}
			}
	}
}
