/*
 * Lists saved result files in a dialog and lets the user tick files, then e-mail, upload or delete
 * the ticked ones after a confirmation dialog. Checked state is kept in step in two places: the
 * ListView's own checked positions and checkboxHash, keyed by File. selectedCount tracks how many
 * are ticked and decides whether the select-all or the select-none button shows. Action buttons
 * open SavedResultsActionConfirmationDialogFragment, whose onConfirmed callback gathers the
 * checked files and hands them to DataUploaderServer. The uploader's start and complete callbacks
 * are posted through mHandler to swap the list for a waiting panel and back. onCreateView must run
 * before any click or uploader callback, since it builds the adapter, wires the uploader and sets
 * containedView.
 */
package com.elvevia.datumandroid.datumui.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.Time;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.elvevia.datum.datumlab.DatumLabController;
import com.elvevia.datumandroid.taskresultservers.DataUploaderServer;
import com.elvevia.datumandroid.tasks.services.FragmentCompatibleTaskRunnerService;
import com.elvevia.datumcommon.R;

import java.io.File;
import java.util.Hashtable;
import java.util.Vector;

public class SavedResultsDialogFragment extends DialogFragment 
implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener, SavedResultsActionConfirmationDialogFragment.ConfirmationListener, DataUploaderServer.DataUploaderEventListener, DialogInterface.OnKeyListener{


	ListView lv;
	SavedResultsArrayAdapter mArrayAdapter;
	Handler mHandler;
	DataUploaderServer dataUploader;
	LayoutInflater mInflater;
	/**
	 * True from an upload or delete start callback until its completion; onKey reads it to swallow
	 * the back key.
	 */
	boolean isWaiting = false;
	View containedView;
	private Activity theActivity;
	/**
	 * Set by the caller before the dialog is built; onCreateDialog installs it on the Dialog and
	 * onCancel also forwards to it.
	 */
	DialogInterface.OnCancelListener cancelListener;
	public void setOnCancelListener(DialogInterface.OnCancelListener l) {
		this.cancelListener = l;
	}
	/**
	 * Number of files sent in the latest upload. updateViewsAfterManipulatingFiles shows the
	 * result message only when it is above zero and then resets it to 0.
	 */
	int attemptedCount = 0;
	/**
	 * Count of ticked rows, used to choose between the select-all and select-none buttons and
	 * passed to the confirmation dialog.
	 */
	int selectedCount = 0;
	/**
	 * Checked state per file, so getView can restore a row's check by File and not by position
	 * after the list contents change.
	 */
	Hashtable<File, Boolean> checkboxHash = new Hashtable<File, Boolean>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Theme 0 lets setStyle choose the default theme for the no-title style.
		int style = DialogFragment.STYLE_NO_TITLE, theme = 0 ;
		setStyle(style, theme);
		// Created on the thread running onCreate, so uploader callbacks from other threads can
		// post their view changes back to it.
		mHandler = new Handler();
	}


	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		theActivity = activity;
	}


	@Override
	public void onDetach() {
		// Clears the adapter reference that onCreateView handed to the uploader before the
		// fragment leaves its activity.
		dataUploader.setArrayAdapter(null);
		super.onDetach();
	}


	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		Dialog dialog = new Dialog(getActivity(), R.style.DatumDialogTheme);
		
		if(cancelListener != null) {
			dialog.setOnCancelListener(cancelListener);
		}

		// Sends key events to onKey, which blocks back while isWaiting is set.
		dialog.setOnKeyListener(this); 

		return dialog;
	}

	@Override
	public void onCancel(DialogInterface dialog) {

		if(cancelListener != null) {
			cancelListener.onCancel(dialog);
		}

		super.onCancel(dialog);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		getDialog().getWindow().setGravity(Gravity.CENTER);
		mInflater = inflater;
		View v = mInflater.inflate(R.layout.layout_saved_results_dialog, container);
		lv = (ListView) v.findViewById(R.id.listview_saved_files_list);

		mArrayAdapter = new SavedResultsArrayAdapter(getActivity(), R.layout.layout_history_failed_uploads_list_item, R.id.checkbox_selected);
		// With auto-notify off, filling the adapter does not refresh the list on each add; the
		// list redraws only on explicit notifyDataSetChanged calls.
		mArrayAdapter.setNotifyOnChange(false);
		// Keeps an existing uploader when the view is rebuilt on the same fragment instance, and
		// creates one only the first time.
		if(dataUploader == null) {
			dataUploader = new DataUploaderServer();
		}
		dataUploader.setDataUploaderEventListener(this);
		dataUploader.popuplateArrayAdapter(mArrayAdapter);
		dataUploader.setArrayAdapter(mArrayAdapter);
		lv.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		lv.setAdapter(mArrayAdapter);
		lv.setOnItemClickListener(this);
		lv.setOnItemSelectedListener(this);
		lv.setItemsCanFocus(false);

		// Every row starts checked, so selectedCount ends equal to the row count and select-none
		// is the button shown.
		for(int i=0; i<lv.getCount(); i++) {
			lv.setItemChecked(i, true);
			selectedCount++;
		}
		
		// Seeds checkboxHash with true for each file to match, since getView and
		// updateViewsAfterManipulatingFiles look each file up in it.
		for(int i=0; i<mArrayAdapter.getCount(); i++) {
			File fsi = mArrayAdapter.getItem(i);
			checkboxHash.put(fsi, true);
		}
		
		
		v.findViewById(R.id.button_email_files).setOnClickListener(this);
		v.findViewById(R.id.button_upload_files).setOnClickListener(this);
		v.findViewById(R.id.button_delete_files).setOnClickListener(this);
		v.findViewById(R.id.button_select_all_files).setOnClickListener(this);
		v.findViewById(R.id.button_select_no_files).setOnClickListener(this);
		v.findViewById(R.id.button_cancel_upload_or_delete).setOnClickListener(this);




		containedView = v;
		containedView.findViewById(R.id.button_select_all_files).setVisibility(View.GONE);
		containedView.findViewById(R.id.button_select_no_files).setVisibility(View.VISIBLE);

		return v;

	}


	/**
	 * Dispatches by view id. The three action buttons only open a confirmation dialog carrying
	 * selectedCount; the real work runs later in onConfirmed. The busy check also covers the
	 * cancel button.
	 */
	@Override
	public void onClick(final View v) {

		//while a test is running or lab polling is active, show not available
		if(FragmentCompatibleTaskRunnerService.getInstance().isRunningTest() || DatumLabController.getInstance().isPollingForTestExecution()) {
			DialogFragment df = new NotAvailableDialogFragment();
			df.show(this.getFragmentManager(), "Not Available");
		} else {
			
			if(v.getId() == R.id.button_cancel_upload_or_delete) {
				//cancel button
				
				if(dataUploader != null) {
					dataUploader.cancel();
				}
				
			} else if(v.getId() == R.id.button_select_all_files) {
				//select all button

				for(int i=0; i<lv.getCount(); i++) {
					lv.setItemChecked(i, true);
					
					File fsi = (File)lv.getItemAtPosition(i);
					checkboxHash.put(fsi, true);				
				}
				// Assigns the row count instead of incrementing, so pressing select-all again
				// cannot overcount.
				selectedCount = lv.getCount();

				containedView.findViewById(R.id.button_select_all_files).setVisibility(View.GONE);
				containedView.findViewById(R.id.button_select_no_files).setVisibility(View.VISIBLE);

			} else if(v.getId() == R.id.button_select_no_files) {
				//select no button

				for(int i=0; i<lv.getCount(); i++) {
					lv.setItemChecked(i, false);
					
					File fsi = (File)lv.getItemAtPosition(i);
					checkboxHash.put(fsi, false);				
				}
				selectedCount = 0;

				containedView.findViewById(R.id.button_select_all_files).setVisibility(View.VISIBLE);
				containedView.findViewById(R.id.button_select_no_files).setVisibility(View.GONE);

			} else if(v.getId() == R.id.button_email_files) {

				SavedResultsActionConfirmationDialogFragment srd = new SavedResultsActionConfirmationDialogFragment();
				srd.setParameter(SavedResultsActionConfirmationDialogFragment.TYPE_EMAIL, selectedCount);
				srd.setConfirmationListener(this);

				srd.show(getActivity().getSupportFragmentManager(), "Confirm E-Mail");	

			} else if(v.getId() == R.id.button_upload_files) {

				SavedResultsActionConfirmationDialogFragment srd = new SavedResultsActionConfirmationDialogFragment();
				srd.setParameter(SavedResultsActionConfirmationDialogFragment.TYPE_UPLOAD, selectedCount);
				srd.setConfirmationListener(this);

				srd.show(getActivity().getSupportFragmentManager(), "Confirm Upload");	


			} else if(v.getId() == R.id.button_delete_files) {

				SavedResultsActionConfirmationDialogFragment srd = new SavedResultsActionConfirmationDialogFragment();
				srd.setParameter(SavedResultsActionConfirmationDialogFragment.TYPE_DELETE, selectedCount);
				srd.setConfirmationListener(this);

				srd.show(getActivity().getSupportFragmentManager(), "Confirm Delete");	
			}		
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		System.out.println("onItemSelected "+ position +" "+ lv.isItemChecked(position));		
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		System.out.println("onNothingSelected");
	}

	/**
	 * In CHOICE_MODE_MULTIPLE the ListView has already toggled the row before this runs, so
	 * isItemChecked returns the new state, and the hash and count follow it. Example: with 3 of 4
	 * ticked, unticking one gives 2 and select-none stays; unticking down to 0 swaps in
	 * select-all.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		
		System.out.println("onItemClick @top "+ position +" "+ lv.isItemChecked(position));
		
		
		boolean checked = lv.isItemChecked(position);
		File fsi = (File)lv.getItemAtPosition(position);
		checkboxHash.put(fsi, checked);
		
		System.out.println(fsi.getName() +" "+ checked);
		
		if(lv.isItemChecked(position)) {
			selectedCount++;
		} else {
			selectedCount--;
		}
		if(selectedCount == 0) {
			containedView.findViewById(R.id.button_select_all_files).setVisibility(View.VISIBLE);
			containedView.findViewById(R.id.button_select_no_files).setVisibility(View.GONE);
		} else {
			containedView.findViewById(R.id.button_select_all_files).setVisibility(View.GONE);
			containedView.findViewById(R.id.button_select_no_files).setVisibility(View.VISIBLE);
		}
		
		System.out.println("onItemClick @end "+ position +" "+ lv.isItemChecked(position));

		// Needed because auto-notify is off; rebinding the rows makes each CheckedTextView match
		// the new state.
		mArrayAdapter.notifyDataSetChanged();
	}

	/**
	 * Builds each row from a File name split on '~': the first field is shown as the type, and the
	 * second field is read as a millisecond timestamp shown as local date and time.
	 */
	private class SavedResultsArrayAdapter extends ArrayAdapter<File> {

		final int FILE_NAME_INDEX = 0, FILE_DATE_INDEX = 1;

		public SavedResultsArrayAdapter(Context context, int resource, int textViewResourceId) {
			super(context, resource, textViewResourceId);
		}

		@Override
		public View getView(final int position, View theView, ViewGroup parent) {
			View listItemView = theView;
			File m = getItem(position);

			String info = m.getName();			
			String subs[] = info.split("~");
			int pos=0;
			String type = subs[pos++];
			
			String ttxt = subs[pos++];
			// Example: a second field of '12345-2' becomes '12345' before parsing; a dash at index
			// 0 is left in place.
			int dash = ttxt.indexOf("-");
			if(dash > 0) {
				//keep only the time in millis before the dash
				ttxt = ttxt.substring(0, dash);
			}
			long time = Long.parseLong(ttxt);
			Time t = new Time();
			t.set(time);
			t.switchTimezone(Time.getCurrentTimezone());
			// format3339(false) yields date, 'T', then time with milliseconds and offset; the 'T'
			// becomes a space.
			String timeStr =  t.format3339 (false).replace('T', ' ');

			// Strips the milliseconds and offset only when the offset is exactly +00:00; any other
			// offset stays in the text.
			timeStr = timeStr.replace(".000+00:00", "");

			// Reuses the recycled row view and inflates a new one only when none is passed in.
			if(listItemView == null) {
				listItemView = (View) mInflater.inflate(R.layout.layout_history_failed_uploads_list_item, null);

			}	

			CheckedTextView checkbox = ((CheckedTextView)listItemView.findViewById(R.id.checkbox_selected));
			checkbox.setChecked(lv.isItemChecked(position));

			((TextView)listItemView.findViewById(R.id.textview_list_item_type)).setText(type);

			((TextView)listItemView.findViewById(R.id.textview_list_item_details)).setText(timeStr);

			//restore the stored checked state for this file
			lv.setItemChecked(position, checkboxHash.get(m));

			return listItemView;
		}		
	}


	/**
	 * Routes the confirmed action type to the matching handler; an unknown type does nothing.
	 */
	@Override
	public void onConfirmed(int actionType) {
		if(actionType == SavedResultsActionConfirmationDialogFragment.TYPE_DELETE) {
			onDeleteConfirmed();
		} else if(actionType == SavedResultsActionConfirmationDialogFragment.TYPE_UPLOAD) {
			onUploadConfirmed();
		} else if(actionType == SavedResultsActionConfirmationDialogFragment.TYPE_EMAIL) {
			onEmailConfirmed();
		}
	}

	@Override
	public void onCanceled(int actionType) {
		// Only an upload can be canceled, as in HistoryFragment.
		if(actionType == SavedResultsActionConfirmationDialogFragment.TYPE_UPLOAD) {
			dataUploader.cancel();
		}
	}

	/**
	 * Collects the files at checked positions in list order and hands them to the uploader.
	 * attemptedCount is not touched, so completion shows no upload message.
	 */
	public void onDeleteConfirmed() {
		final Vector<File> selectedResults = new Vector<File>();
		for(int i=0; i<lv.getCount(); i++) {

			if(lv.isItemChecked(i)) {

				File f = (File) lv.getAdapter().getItem(i);
				selectedResults.addElement(f);
				System.out.println("try to delete #" + i +" " + f.getName());
			}
		}

		dataUploader.deleteSelectedResults(selectedResults);
	}

	public void onUploadConfirmed() {
		// Reset before counting so the message reports only this batch.
		attemptedCount = 0;
		
		final Vector<File> selectedResults = new Vector<File>();
		for(int i=0; i<lv.getCount(); i++) {
			if(lv.isItemChecked(i)) {
				attemptedCount++;
				File f = (File) lv.getAdapter().getItem(i);
				selectedResults.addElement(f);
				System.out.println("try to upload #" + i +" " + f.getName());
			}
		}

		final int uploadFlags = 0;
		dataUploader.uploadSelectedResults(selectedResults, uploadFlags);
	}

	public void onEmailConfirmed() {

		final Vector<File> selectedResults = new Vector<File>();
		for(int i=0; i<lv.getCount(); i++) {
			if(lv.isItemChecked(i)) {

				File f = (File) lv.getAdapter().getItem(i);
				selectedResults.addElement(f);
				System.out.println("try to email #" + i +" " + f.getName());
			}
		}

		// Attachments go to the absolute path of the app's external cache directory.
		final String attachmentDir = super.getActivity().getExternalCacheDir().getAbsolutePath();
		dataUploader.emailSelectedResults(selectedResults, attachmentDir);		
	}

	@Override
	public void onDeleteSelectedStart() {
		// Set at once, not in the Runnable, so back is blocked even before the posted view swap
		// runs.
		isWaiting = true;
		mHandler.post(new Runnable() {
			@Override
			public void run() {

				containedView.findViewById(R.id.textview_saved_files_upload_result_message).setVisibility(View.GONE);
				containedView.findViewById(R.id.relativelayout_waiting_to_finish).setVisibility(View.VISIBLE);
				containedView.findViewById(R.id.listview_saved_files_list).setVisibility(View.GONE);
				containedView.findViewById(R.id.relativelayout_saved_files_controls).setVisibility(View.GONE);

			}
		});
	}

	@Override
	public void onDeleteSelectedComplete() {
		isWaiting = false;
		mHandler.post(new Runnable() {
			@Override
			public void run() {

				updateViewsAfterManipulatingFiles();
			}
		});
	}

	@Override
	public void onUploadSelectedStart() {
		isWaiting = true;
		mHandler.post(new Runnable() {
			@Override
			public void run() {

				containedView.findViewById(R.id.textview_saved_files_upload_result_message).setVisibility(View.GONE);
				containedView.findViewById(R.id.relativelayout_waiting_to_finish).setVisibility(View.VISIBLE);
				containedView.findViewById(R.id.listview_saved_files_list).setVisibility(View.GONE);
				containedView.findViewById(R.id.relativelayout_saved_files_controls).setVisibility(View.GONE);

			}
		});
	}

	@Override
	public void onUploadSelectedComplete(int totalInQueue) {

		isWaiting = false;
		mHandler.post(new Runnable() {
			@Override
			public void run() {

				updateViewsAfterManipulatingFiles();
			}
		});
	}

	/**
	 * Recounts the selection from checkboxHash over the files still in the adapter. An empty
	 * adapter cancels the dialog instead of redrawing.
	 */
	private void updateViewsAfterManipulatingFiles() {
		selectedCount=0;
		if(mArrayAdapter.getCount() == 0){
			//no more files, close the dialog
			getDialog().cancel();
		} else {

			for(int i=0; i<mArrayAdapter.getCount(); i++) {
				File m = mArrayAdapter.getItem(i);
				Boolean wasSelected = checkboxHash.get(m);
				
				if(wasSelected) {
					selectedCount++;
				}
			}		

			if(selectedCount == 0) {
				containedView.findViewById(R.id.button_select_all_files).setVisibility(View.VISIBLE);
				containedView.findViewById(R.id.button_select_no_files).setVisibility(View.GONE);
			} else if(selectedCount > 0) {
				containedView.findViewById(R.id.button_select_all_files).setVisibility(View.GONE);
				containedView.findViewById(R.id.button_select_no_files).setVisibility(View.VISIBLE);
			}

			if(attemptedCount > 0) {
				// Ticked files that are still listed count as not uploaded. Example: 5 attempted
				// and 2 still ticked gives 'Successfully uploaded 3 of 5 selected files.'
				String msg = "Successfully uploaded " + ((attemptedCount - selectedCount)) + " of " + attemptedCount + " selected files.";
				((TextView)containedView.findViewById(R.id.textview_saved_files_upload_result_message)).setText(msg);
				containedView.findViewById(R.id.textview_saved_files_upload_result_message).setVisibility(View.VISIBLE);

			} else {
				containedView.findViewById(R.id.textview_saved_files_upload_result_message).setVisibility(View.GONE);
			}
			// Reset so a later delete completion does not repeat the upload message.
			attemptedCount=0;

			containedView.findViewById(R.id.relativelayout_waiting_to_finish).setVisibility(View.GONE);
			containedView.findViewById(R.id.listview_saved_files_list).setVisibility(View.VISIBLE);
			containedView.findViewById(R.id.relativelayout_saved_files_controls).setVisibility(View.VISIBLE);
			mArrayAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onEmailSelectedStart() {

	}

	@Override
	public void onEmailSelectedComplete() {
		// After email, every row is unchecked in both the list and checkboxHash, so the next
		// getView keeps them unchecked.
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				for(int i=0; i<lv.getCount(); i++) {
					lv.setItemChecked(i, false);
					checkboxHash.put((File)lv.getItemAtPosition(i), false);
				}
				selectedCount = 0;
				containedView.findViewById(R.id.button_select_all_files).setVisibility(View.VISIBLE);
				containedView.findViewById(R.id.button_select_no_files).setVisibility(View.GONE);
				mArrayAdapter.notifyDataSetChanged();
			}
		});
	}



	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

		if(isWaiting) {

			if(event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
				//swallow the back key while an operation is in progress
				return true;
			}
		}
		// Returning false leaves other keys, and back when not waiting, to the dialog's default
		// handling.
		return false;
	}
}
