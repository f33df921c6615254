/*
 * Shows two tabs in one view: a recent-history list backed by the shared result tracker's adapter,
 * and a list of saved result files that can be selected and then deleted, uploaded or e-mailed.
 * onCreateView inflates the layout once and keeps it in containedView until onDestroyView, and
 * every redraw method works from that view and from selectedTab. Which files are selected lives in
 * mResultFilesSelection, and that selection decides which action buttons and title are shown. Each
 * action passes through a confirmation dialog to onConfirmed, which hands the selected files to
 * DataUploaderServer. The server's completion callbacks then rebuild the file list and clear the
 * selection.
 */
package com.elvevia.datumandroid.datumui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elvevia.datum.datumlab.DatumLabController;
import com.elvevia.datumandroid.global.DataModel;
import com.elvevia.datumandroid.global.TaskResultTracker;
import com.elvevia.datumandroid.global.UserLevel;
import com.elvevia.datumandroid.taskresultservers.DataUploaderServer;
import com.elvevia.datumandroid.tasks.services.FragmentCompatibleTaskRunnerService;
import com.elvevia.datumandroid.tasks.tasklogic.Task;
import com.elvevia.datumandroid.utils.StringUtils;
import com.elvevia.datumcommon.R;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class HistoryFragment extends TabFragment implements View.OnClickListener,AdapterView.OnItemClickListener,TaskResultTracker.ResultTackerListener, SavedResultsActionConfirmationDialogFragment.ConfirmationListener, DataUploaderServer.DataUploaderEventListener{

	private String LOGTAG = "HistoryFragment";
	
	/**
	 * Tab ids compared against selectedTab; onCreateView sets selectedTab to -1, which matches
	 * neither tab.
	 */
	public final static int TAB_HISTORY = 0;
	public final static int TAB_PENDING_UPLOADS = 1;
	
	private TaskResultTracker mTaskResultTracker;
	LayoutInflater mInflater;
	private DataUploaderServer mDataUploaderServer;
	/**
	 * Holds only selected files, each mapped to true: selecting puts true and deselecting removes
	 * the key, so the map never holds false.
	 */
	private Hashtable<File, Boolean> mResultFilesSelection;
	/**
	 * Which action the Select label performs next, true meaning select all;
	 * updateContextIconVisibilities resets it from the current selection count.
	 */
	private boolean mGoing2SelectAll;
	/**
	 * Number of files handed to the last confirmed action, read later by the delete and upload
	 * toasts.
	 */
	private int mTotalSelection;
	
	/**
	 * Kept in a field so onUploadSelectedComplete can dismiss it; the delete and e-mail dialogs
	 * are not kept.
	 */
	private SavedResultsActionConfirmationDialogFragment uploadConfirmationDialog;
	
	/**
	 * Remembered even while no view exists, so the next redraw restores the same tab.
	 */
	private int selectedTab;

	private View containedView;
	private ListView listViewHistoryTasks;
	private SavedResultsArrayAdapter mArrayAdapter;
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d(LOGTAG, "onCreate");
		// A tracker set through setTaskResultTracker before onCreate is kept; the singleton is
		// fetched only when none is set.
		if(mTaskResultTracker == null){
			mTaskResultTracker = TaskResultTracker.getInstance();
			mTaskResultTracker.setListener(this);
		}
		mInflater = (LayoutInflater) this.getActivity().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		Log.d(LOGTAG, "onResume");
		
		refreshViews();
	}

	/**
	 * Rebuilds the pending results list and redraws the current tab on the UI thread.
	 */
	public void refreshViews(){
		// Before onCreateView or after onDestroyView there is no view to redraw, so the call does
		// nothing.
		if(containedView == null)
			return;
		
		// The body touches views, so it is run on the UI thread, which lets callers call this from
		// any thread.
		getActivity().runOnUiThread(new Runnable() {
			public void run() {
				updatePendingResultList();
				mTaskResultTracker.getResultsArrayAdapter().notifyDataSetChanged();
				// Forced, because the tab is unchanged and selectTab would otherwise return early.
				selectTab(selectedTab, true);
			}
		});
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Log.d(LOGTAG, "onCreateView");
		// The inflated view is reused across onCreateView calls until onDestroyView clears it.
		if(containedView == null){
			Log.d(LOGTAG, "rebuild containedView");
			View v = inflater.inflate(R.layout.layout_recent_history, container, false);
			listViewHistoryTasks = (ListView)v.findViewById(R.id.listview_history_tasks);
			listViewHistoryTasks.setAdapter(mTaskResultTracker.getResultsArrayAdapter());
			listViewHistoryTasks.setOnItemClickListener(this);
			
			//handle clicks on pending uploads
			((ListView)v.findViewById(R.id.listview_pending_uploads)).setOnItemClickListener(this);
			
			//btn click handlers
			v.findViewById(R.id.imageButtonResetHistory).setOnClickListener(this);
			v.findViewById(R.id.button_view_saved_results).setOnClickListener(this);
			v.findViewById(R.id.button_view_recent_history).setOnClickListener(this);
			v.findViewById(R.id.imageButtonUpload).setOnClickListener(this);
			v.findViewById(R.id.imageButtonDelete).setOnClickListener(this);
			v.findViewById(R.id.imageButtonEmail).setOnClickListener(this);
			v.findViewById(R.id.textViewSelect).setOnClickListener(this);
			
			containedView = v;
			// Must follow the assignment above, because it looks up the pending-uploads list
			// through containedView.
			updatePendingResultList();
		}else
			Log.d(LOGTAG, "use existing containedView");
		
		mTaskResultTracker.getResultsArrayAdapter().notifyDataSetChanged();
		mGoing2SelectAll = true;
		// Resetting to -1 makes the unforced selectTab call below redraw, even when the history
		// tab was already selected.
		selectedTab = -1;
		selectTab(HistoryFragment.TAB_HISTORY);
		
		
		return containedView;
	}
	
	@Override
	public void onDestroyView() {
		Log.d(LOGTAG, "onDestroyView");
		containedView = null;
		System.gc();
		super.onDestroyView();
	}
	
	/**
	 * Replaces the tracker and registers this fragment as its listener, so onCreate then skips
	 * fetching the singleton.
	 */
	public void setTaskResultTracker(TaskResultTracker taskResultTracker){
		mTaskResultTracker = taskResultTracker;
		mTaskResultTracker.setListener(this);
	}

	public void onTestDidComplete() {
		if(mTaskResultTracker.getResultsArrayAdapter().getCount() > 0 && listViewHistoryTasks != null){
			listViewHistoryTasks.smoothScrollToPosition(0);
		}
	}

	@Override
	public void onClick(View v) {
		// Every button, tab switches included, is refused while a test runs or the lab controller
		// polls, and a not-available dialog is shown instead.
		if(!FragmentCompatibleTaskRunnerService.getInstance().isRunningTest() &&
				!DatumLabController.getInstance().isPollingForTestExecution()){
			if(v.getId() == R.id.button_view_recent_history){
				selectTab(HistoryFragment.TAB_HISTORY, true);
			}else if(v.getId() == R.id.button_view_saved_results){
				selectTab(HistoryFragment.TAB_PENDING_UPLOADS, true);
			}else if(v.getId()== R.id.imageButtonResetHistory){
				// The confirmation is only offered when there is history to clear.
				if(!TaskResultTracker.getInstance().isEmpty()) {
					AlertDialogHelper.buildAlertDialog(getActivity(),
							 this.getString(R.string.title_reset_history),
							 this.getString(R.string.msg_confirm_reset_history),
							new View.OnClickListener(){
								public void onClick(View view){
									TaskResultTracker.getInstance().clear();
									
									// After clearing, the filler and reset button are redrawn to
									// match the now empty history adapter.
									updateFillerVisibility();
									updateContextIconVisibilities();
								}
							},
							null, this.getString(R.string.btn_delete), null);
				}
			}else if(v.getId() == R.id.textViewSelect){
				// The label is switched to the opposite action before the selection changes.
				if(mGoing2SelectAll){
					((TextView)v).setText(R.string.label_deselect_all);
					selectAll();
				}else{
					((TextView)v).setText(R.string.label_select_all);
					deselectAll();
				}
			}else if(v.getId() == R.id.imageButtonDelete){
				int num = countSelected();
				if(num > 0){
					SavedResultsActionConfirmationDialogFragment d = 
					new SavedResultsActionConfirmationDialogFragment();
					d.setParameter(SavedResultsActionConfirmationDialogFragment.TYPE_DELETE, num);
					d.setConfirmationListener(this);
					d.show(this.getActivity().getSupportFragmentManager(), "Delete Selected Results");
				}
			}else if(v.getId() == R.id.imageButtonUpload){
				int num = countSelected();
				if(num > 0){
					// Count is checked again even though these buttons are hidden when nothing is
					// selected.
					uploadConfirmationDialog = new SavedResultsActionConfirmationDialogFragment();
					uploadConfirmationDialog.setParameter(SavedResultsActionConfirmationDialogFragment.TYPE_UPLOAD, num);
					uploadConfirmationDialog.setConfirmationListener(this);
					uploadConfirmationDialog.show(
							this.getActivity().getSupportFragmentManager(),
							"Upload Selected Results");
				}
			}else if(v.getId() == R.id.imageButtonEmail){
				int num = countSelected();
				if(num > 0){
					SavedResultsActionConfirmationDialogFragment d = 
					new SavedResultsActionConfirmationDialogFragment();
					d.setParameter(SavedResultsActionConfirmationDialogFragment.TYPE_EMAIL, num);
					d.setConfirmationListener(this);
					d.show(this.getActivity().getSupportFragmentManager(), "Confirm E-Mail");
				}
			}
		}else{
			new NotAvailableDialogFragment().show(this.getActivity().getSupportFragmentManager(), "Not Available");
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
		if(adapter.getId() == R.id.listview_history_tasks){
				// Only result bundles carrying a task name lead to navigation; other rows are
				// ignored.
				Bundle resultBundle = (Bundle)adapter.getItemAtPosition(position);
				
				if(resultBundle.containsKey(Task.BookKeepingDataElement.TaskName.name())){
					if(mListener != null)
						mListener.onNavigationTo(21, resultBundle);
				}
		}else if(adapter.getId() == R.id.listview_pending_uploads){
			File file = (File)adapter.getItemAtPosition(position);
			// Flips the row's current state: an unselected file becomes selected and a selected
			// one is cleared.
			boolean isSelected = !isSelected(file);
			
			if(isSelected)
				mResultFilesSelection.put(file, isSelected);
			else
				mResultFilesSelection.remove(file);
			
			mArrayAdapter.notifyDataSetChanged();
			updateContextIconVisibilities();
		}
	}
	
	private boolean areResultsViewableInBrowser() {
		// True only when a community code is set and non-empty and the user is an enterprise or
		// friendly user.
		return DataModel.deviceMetricoCommunityCode != null &&
			   DataModel.deviceMetricoCommunityCode.length() > 0 &&
			   (UserLevel.isEnterpriseUser() || UserLevel.isFriendlyUser());
	}

	@Override
	public void onNewResultAvailable() {
		refreshViews();
	}
	

	public void onApplicationReset(){
		if(this.getActivity() != null)
			this.getActivity().runOnUiThread(new Runnable(){
				public void run(){
					refreshViews();
				}
			});
	}
	
	/**
	 * CUSTOM ADAPTER FOR PENDING RESULTS FILES
	 */
	private class SavedResultsArrayAdapter extends ArrayAdapter<File>{
		
		/**
		 * Positions in the file name after splitting on "~": the title part first, then the date
		 * part.
		 */
		private final int FILE_NAME_INDEX = 0;
		private final int FILE_DATE_INDEX = 1;
		public SavedResultsArrayAdapter(Context context, int resource,
				int textViewResourceId) {
			super(context, resource, textViewResourceId);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			File f = getItem(position);
			// For a name such as "Ping~1234-x", raw is ["Ping", "1234-x"]; the date is cut at the
			// dash to "1234" and parsed as epoch milliseconds.
			String raw[] = f.getName().split("~");
			String dt = raw[FILE_NAME_INDEX];
			String date = raw[FILE_DATE_INDEX];
			
			//date may carry a suffix after a dash;
			//only the epoch time in milliseconds before it is used
			int dash = date.indexOf("-");
			if(dash > 0){
				date = date.substring(0, dash);
			}
			
			// A name without "~" yields one part, so raw[1] throws ArrayIndexOutOfBoundsException;
			// a non-numeric date throws NumberFormatException.
			long epoch = Long.parseLong(date);
			date = StringUtils.format2Calendar(epoch);
			
			// A recycled row is reused as is; only a missing one is inflated, and the checkbox and
			// texts are set on either.
			if(v == null){
				v = mInflater.inflate(R.layout.layout_history_uploads_list_item,null);
			}
			
			CheckedTextView chkbox = (CheckedTextView)
			v.findViewById(R.id.checkbox_selected);
			chkbox.setChecked(isSelected(f));
			TextView title = (TextView)v.findViewById(R.id.textview_list_item_type);
			title.setText(dt);
			
			TextView details = (TextView)v.findViewById(R.id.textview_list_item_details);
			details.setText(date);
			
			return v;
		}
	}

	private void selectTab(int tabId) {
		selectTab(tabId,false);
	}	

	public void selectTab(int tabId, boolean forceUpadte){
		// Unforced calls for the current tab return at once; button handlers and refreshes pass
		// true to redraw anyway.
		if(selectedTab == tabId && !forceUpadte) return;
		selectedTab = tabId;
		
		if(containedView == null)
			return;
		
		int clr_active = getResources().getColor(R.color.clr_clickable);
		int clr_inactive = getResources().getColor(R.color.clr_btn_txt2);
		
		if(selectedTab == TAB_HISTORY){
			((TextView) containedView.findViewById(R.id.tab_recent_history))
			.setTextColor(clr_active);
			containedView.findViewById(R.id.decoration_recent_history_top)
			.setVisibility(View.VISIBLE);
			containedView.findViewById(R.id.decoration_recent_history_top)
			.setBackgroundColor(clr_active);
			
			containedView.findViewById(R.id.decoration_recent_history_bottom)
			.setBackgroundColor(clr_active);
			containedView.findViewById(R.id.textViewSelect)
			.setVisibility(View.GONE);
			containedView.findViewById(R.id.viewSeparator)
			.setVisibility(View.GONE);
			
			//inactive
			((TextView) containedView.findViewById(R.id.tab_pending_uploads))
			.setTextColor(clr_inactive);
			containedView.findViewById(R.id.decoration_pending_uploads_top)
			.setVisibility(View.INVISIBLE);
			containedView.findViewById(R.id.decoration_pending_uploads_bottom)
			.setBackgroundColor(clr_inactive);
			
			((ListView)containedView.findViewById(R.id.listview_history_tasks))
			.setVisibility(View.VISIBLE);
			((ListView)containedView.findViewById(R.id.listview_pending_uploads))
			.setVisibility(View.GONE);
			
			
		}else if(selectedTab == TAB_PENDING_UPLOADS){
			//inactive
			((TextView) containedView.findViewById(R.id.tab_recent_history))
			.setTextColor(clr_inactive);
			containedView.findViewById(R.id.decoration_recent_history_top)
			.setVisibility(View.INVISIBLE);
			containedView.findViewById(R.id.decoration_recent_history_bottom)
			.setBackgroundColor(clr_inactive);
			// With an empty file list the select label and separator are hidden but keep their
			// space; with no adapter yet they stay visible.
			if(mArrayAdapter != null &&
				mArrayAdapter.getCount() <= 0){
				containedView.findViewById(R.id.textViewSelect)
				.setVisibility(View.INVISIBLE);
				containedView.findViewById(R.id.viewSeparator)
				.setVisibility(View.INVISIBLE);
			}else{
				containedView.findViewById(R.id.textViewSelect)
				.setVisibility(View.VISIBLE);
				containedView.findViewById(R.id.viewSeparator)
				.setVisibility(View.VISIBLE);
			}
			//active
			((TextView) containedView.findViewById(R.id.tab_pending_uploads))
			.setTextColor(clr_active);
			containedView.findViewById(R.id.decoration_pending_uploads_top)
			.setVisibility(View.VISIBLE);
			containedView.findViewById(R.id.decoration_pending_uploads_top)
			.setBackgroundColor(clr_active);
			containedView.findViewById(R.id.decoration_pending_uploads_bottom)
			.setBackgroundColor(clr_active);
			
			((ListView)containedView.findViewById(R.id.listview_history_tasks))
			.setVisibility(View.GONE);
			((ListView)containedView.findViewById(R.id.listview_pending_uploads))
			.setVisibility(View.VISIBLE);
		}
		
		// Both helpers branch on selectedTab, so they must run after it is set above.
		updateContextIconVisibilities();
		updateFillerVisibility();
	}

	private void updateContextIconVisibilities() {
		if(selectedTab == TAB_HISTORY){
			this.containedView.findViewById(R.id.imageButtonResetHistory)
			.setVisibility(mTaskResultTracker.getResultsArrayAdapter()
					.isEmpty() ? View.GONE : View.VISIBLE);
			this.containedView.findViewById(R.id.imageButtonDelete).setVisibility(View.GONE);
			this.containedView.findViewById(R.id.imageButtonUpload).setVisibility(View.GONE);
			this.containedView.findViewById(R.id.imageButtonEmail).setVisibility(View.GONE);
			((TextView)this.containedView.findViewById(R.id.textview_title)).setText(R.string.title_history);
		}else if(selectedTab == TAB_PENDING_UPLOADS){
			this.containedView.findViewById(R.id.listview_history_tasks).setVisibility(View.GONE);
			this.containedView.findViewById(R.id.listview_pending_uploads).setVisibility(View.VISIBLE);
			
			
			this.containedView.findViewById(R.id.imageButtonResetHistory).setVisibility(View.GONE);
			// With two files selected, for example, delete, upload and e-mail show, the title is
			// label_n_selected formatted with 2, and the label reads deselect all with
			// mGoing2SelectAll false.
			int num = countSelected();
			this.containedView.findViewById(R.id.imageButtonDelete).setVisibility(num > 0 ? View.VISIBLE : View.GONE);
			this.containedView.findViewById(R.id.imageButtonUpload).setVisibility(num > 0 ? View.VISIBLE : View.GONE);
			this.containedView.findViewById(R.id.imageButtonEmail).setVisibility(num > 0 ? View.VISIBLE : View.GONE);
			if(num > 0)
				((TextView)this.containedView.findViewById(R.id.textview_title)).setText(
						String.format(getString(R.string.label_n_selected), num));
			else
				((TextView)this.containedView.findViewById(R.id.textview_title)).setText(R.string.title_history);
			
			// Keeps the select label and mGoing2SelectAll in step with the selection, whichever
			// way it changed.
			if(num <= 0){
				((TextView)this.containedView.findViewById(R.id.textViewSelect)).setText(R.string.label_select_all);
				mGoing2SelectAll = true;
			}else{
				((TextView)this.containedView.findViewById(R.id.textViewSelect)).setText(R.string.label_deselect_all);
				mGoing2SelectAll = false;
			}
		}
	}

	private void updateFillerVisibility() {
		if(selectedTab == TAB_HISTORY){
			// The filler shows only on the history tab and only when that history is empty.
			this.containedView.findViewById(R.id.linearLayoutFiller)
			.setVisibility(mTaskResultTracker.getResultsArrayAdapter()
					.isEmpty() ? View.VISIBLE : View.GONE);
		}else if(selectedTab == TAB_PENDING_UPLOADS){
			this.containedView.findViewById(R.id.linearLayoutFiller)
			.setVisibility(View.GONE);
		}
	}
	

	private void updatePendingResultList() {
		if(mResultFilesSelection == null)
		{
			mResultFilesSelection = new Hashtable<File, Boolean>();
		}
		
		if(mDataUploaderServer == null){
			mDataUploaderServer = new DataUploaderServer();
			mDataUploaderServer.setDataUploaderEventListener(this);
		}
		
		// A new adapter is built on each call, while the selection map and server are created
		// once; File equality compares path names, so selections carry over to the rebuilt list.
		mArrayAdapter = new SavedResultsArrayAdapter(
				 this.getActivity(), R.layout.layout_history_uploads_list_item, 
					R.id.checkbox_selected);
		// Suppresses a redraw for each file added while the server fills the adapter; the list
		// draws once setAdapter is called below.
		mArrayAdapter.setNotifyOnChange(false);
		mDataUploaderServer.popuplateArrayAdapter(
				mArrayAdapter);
		// The server receives the same adapter it just filled.
		mDataUploaderServer.setArrayAdapter(mArrayAdapter);

		((ListView)this.containedView.findViewById(R.id.listview_pending_uploads)).setAdapter(
				mArrayAdapter);
	}
	
	private boolean isSelected(File f){
		Boolean b = mResultFilesSelection.get(f);
		if(b == null) return false;
		else return b;
	}
	
	/**
	 * Counts entries mapped to true, which is every entry in the map.
	 */
	private int countSelected(){
		int count = 0;
		Enumeration<File> ix = mResultFilesSelection.keys();
		while(ix.hasMoreElements()){
			File f = ix.nextElement();
			if(isSelected(f)){
				count++;
			}
		}
		return count;
	}
	
	private void selectAll() {
		// runOnUiThread runs the body at once when already on the UI thread and posts it
		// otherwise.
		this.getActivity().runOnUiThread(new Runnable(){
			public void run(){
				for(int index = 0; index < mArrayAdapter.getCount(); index++){
					mResultFilesSelection.put(mArrayAdapter.getItem(index), true);
				}
				
				mArrayAdapter.notifyDataSetChanged();
				updateContextIconVisibilities();
			}
		});
	}
	
	private void deselectAll() {
		this.getActivity().runOnUiThread(new Runnable(){
			public void run(){
				mResultFilesSelection.clear();
				mArrayAdapter.notifyDataSetChanged();
				updateContextIconVisibilities();
			}
		});
	}

	@Override
	public void onConfirmed(int type) {
		// Collects the selected files into a vector before dispatch and records their count for
		// the later toasts.
		Vector<File> files = new Vector<File>();
		Enumeration<File> ex = mResultFilesSelection.keys();
		while(ex.hasMoreElements()){
			File f = ex.nextElement();
			if(isSelected(f)){
				files.add(f);
			}
		}
		mTotalSelection = files.size();
		if(type == SavedResultsActionConfirmationDialogFragment.TYPE_EMAIL){
			// E-mail is given the absolute path of the activity's external cache directory along
			// with the files.
			mDataUploaderServer.emailSelectedResults(files, 
					super.getActivity().getExternalCacheDir().getAbsolutePath());
		}else if(type == SavedResultsActionConfirmationDialogFragment.TYPE_DELETE){
			mDataUploaderServer.deleteSelectedResults(files);
			// The delete toast is posted right after deleteSelectedResults returns, apart from
			// onDeleteSelectedComplete.
			getActivity().runOnUiThread(new Runnable(){
				public void run(){
					String msg = String.format(
							getString(R.string.msg_success_delete), mTotalSelection);
					Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
				}
			});
		}else if(type == SavedResultsActionConfirmationDialogFragment.TYPE_UPLOAD){
			mDataUploaderServer.uploadSelectedResults(files, 0);
		}
	}

	@Override
	public void onCanceled(int type) {
		// Only an upload cancel is forwarded to the server; cancelling delete or e-mail does
		// nothing here.
		if(type == SavedResultsActionConfirmationDialogFragment.TYPE_UPLOAD){
			mDataUploaderServer.cancel();
		}
	}
	
	@Override
	public void onDeleteSelectedComplete() {
		getActivity().runOnUiThread(new Runnable(){
			public void run(){
				// Empties the adapter and refills it from the server so deleted files drop out of
				// the list.
				mArrayAdapter.clear();
				mDataUploaderServer.popuplateArrayAdapter(
						mArrayAdapter);
				// Already on the UI thread, so deselectAll runs at once and the forced redraw
				// below sees no selection.
				deselectAll();
				
				selectTab(HistoryFragment.TAB_PENDING_UPLOADS, true);
			}
		});
	}


	@Override
	public void onEmailSelectedComplete() {
		deselectAll();
	}


	@Override
	public void onUploadSelectedComplete(final int total) {
		final android.app.Activity activity = getActivity();
		// When the fragment is not attached to an activity nothing is updated, and any kept dialog
		// stays as it is.
		if(activity == null)
			return;
		
		activity.runOnUiThread(new Runnable(){
			public void run(){
				mArrayAdapter.clear();
				mDataUploaderServer.popuplateArrayAdapter(
						mArrayAdapter);
				deselectAll();
				
				selectTab(HistoryFragment.TAB_PENDING_UPLOADS, true);
			}
		});
		
		// Dismisses the kept upload dialog and drops the reference.
		if(uploadConfirmationDialog != null){
			uploadConfirmationDialog.dismiss();
			uploadConfirmationDialog = null;
		}
		
		activity.runOnUiThread(new Runnable(){
			public void run(){
		// With total 2 and three files selected, msg_success_upload is formatted with 2 and then
		// 3.
		String msg = String.format(
				getString(R.string.msg_success_upload), total, 
				HistoryFragment.this.mTotalSelection);
		
		android.widget.Toast.makeText(
				getContext(), msg, android.widget.Toast.LENGTH_LONG).show();
			}
		});
	}


	/**
	 * The start callbacks need no UI change here and are left empty.
	 */
	@Override
	public void onDeleteSelectedStart() {
	}


	@Override
	public void onEmailSelectedStart() {
	}


	@Override
	public void onUploadSelectedStart() {
	}
}
