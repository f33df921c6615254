/*
 * Shows an overflow menu as an untitled dialog pinned to the top right of the screen. Its entries
 * depend on a static status shared by every instance, on whether the device is a watch, and on
 * whether a test is running or being polled for. A tap looks up the entry by its display text,
 * calls the matching listener callback and closes the menu. Callers should set the status and the
 * listener before the dialog is shown, because the list is built once when its view is created and
 * taps without a listener only dismiss.
 */
package com.elvevia.datumandroid.datumui.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.elvevia.datum.datumlab.DatumLabController;
import com.elvevia.datumandroid.DatumAndroidApplication;
import com.elvevia.datumandroid.tasks.services.FragmentCompatibleTaskRunnerService;
import com.elvevia.datumandroid.utils.SysUtil;
import com.elvevia.datumcommon.R;

import java.util.ArrayList;
import java.util.List;

public class OverflowDialogFragment extends ResizableDialogFragment implements AdapterView.OnItemClickListener, DialogInterface.OnKeyListener {
	//Overflow Status Labels
	public static final int OVERFLOW_MAIN = 0;
	/**
	 * The four status values 0 to 3 are the only ones setOverflowStatus accepts; each selects a
	 * branch of the switch in onCreateView.
	 */
	public static final int OVERFLOW_PRETEST = 1;
	public static final int OVERFLOW_FINISHING_TEST = 2;
	public static final int OVERFLOW_TESTING = 3;
	/**
	 * Static, so one status is shared by all instances and kept between showings; it starts at 0,
	 * which is OVERFLOW_MAIN.
	 */
	private static int overflowStatus;
	/**
	 * Every callback is guarded by a null check, so with no listener a tap just closes the menu.
	 */
	private OverflowDialogEventListener mListener;
	
	public interface OverflowDialogEventListener {
		void onEmailSupportPressed();
		void onAboutPressed();
		void onHelpPressed();
		void onQuitPressed();
		void onNavigateTo(int tabIndex);
		void onSkipTaskPressed();
		void onCancelTestPressed();
		void onCancelPretestPressed();
		void onResetHistoryPressed();
		void onAutomationConfigurationPressed();
		void onDebugPressed();
	}

	public static void setOverflowStatus(int status) {
		// Out-of-range values are ignored and the old status stays; for example,
		// setOverflowStatus(4) changes nothing.
		if (status >= 0 && status <=3) {
			overflowStatus = status;
		}
	}
	
	public static int getOverflowStatus() {
		return overflowStatus;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_TITLE, 0);
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = new Dialog(getActivity(), R.style.DatumDialogTheme);
		// Routes key events to onKey so that the Menu key closes the menu.
		dialog.setOnKeyListener(this);
		return dialog;
	}
	
	public void setOverflowDialogEventListener(OverflowDialogEventListener listener) {
		mListener = listener;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		getDialog().getWindow().setGravity(Gravity.TOP|Gravity.RIGHT);
		
		View v = inflater.inflate(R.layout.layout_listview_dialog, container);

    	List<String> tabTitles = new ArrayList<String>();
    	Resources resources = getActivity().getResources();
    	// On a watch the three navigation entries come first; onItemClick maps them to tab indices
    	// 0, 1 and 2.
    	if (SysUtil.isWatch()) {
    		tabTitles.add(resources.getString(R.string.tab_label_testing));
    		tabTitles.add(resources.getString(R.string.tab_label_settings));
    		tabTitles.add(resources.getString(R.string.tab_label_history));
    	}

    	switch (overflowStatus) {
    		case OVERFLOW_MAIN:
	    		tabTitles.add(resources.getString(R.string.overflow_about));
	    		tabTitles.add(resources.getString(R.string.overflow_help));
	    		// Email support is offered only off-watch, while no test runs and the lab
	    		// controller is not polling; a null service counts as no test running.
	    		if (!SysUtil.isWatch() && !(FragmentCompatibleTaskRunnerService.getInstance() != null && FragmentCompatibleTaskRunnerService.getInstance().isRunningTest())
	    			&& !DatumLabController.getInstance().isPollingForTestExecution()) {
	    			tabTitles.add(resources.getString(R.string.overflow_email_support));
	    		}
	    		// Reset history is hidden while a test runs; a null service again counts as idle.
	    		if (FragmentCompatibleTaskRunnerService.getInstance() == null || !FragmentCompatibleTaskRunnerService.getInstance().isRunningTest()) {
	    			tabTitles.add(resources.getString(R.string.overflow_reset_history));
	    		}

		        if(SysUtil.isDeviceAutomationUiEnabled()) {
		            tabTitles.add(resources.getString(R.string.automation_configuration));
		        }
	
				tabTitles.add(resources.getString(R.string.overflow_quit));
				
				// add an option to show the debug dialog
				if (DatumAndroidApplication.enableDebugPopup) {
		    		tabTitles.add(resources.getString(R.string.overflow_debug_menu));
				}
	    		break;
    		case OVERFLOW_PRETEST:
	    		tabTitles.add(resources.getString(R.string.overflow_cancel_pretest));
	    		break;
    		case OVERFLOW_FINISHING_TEST:
	    		// This single entry is informational; the list is disabled for this status below,
	    		// so it cannot be tapped.
	    		tabTitles.add(resources.getString(R.string.overflow_finishing_testing));
	    		break;
    		case OVERFLOW_TESTING:
	    		tabTitles.add(resources.getString(R.string.overflow_skip_task));
	    		tabTitles.add(resources.getString(R.string.overflow_cancel_all));
	    		break;
    	}
    	
		ListView lv = (ListView)v.findViewById(R.id.listview_child);
		lv.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, tabTitles));
		lv.setOnItemClickListener(this);
		// The list is enabled for every status except OVERFLOW_FINISHING_TEST.
		lv.setEnabled((overflowStatus != OVERFLOW_FINISHING_TEST));
		
		return v;
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
		// Entries are matched by their text rather than position, because which entries appear and
		// in what order varies with status and device.
		String title = (String) adapterView.getAdapter().getItem(pos);
    	Resources resources = getActivity().getResources();

    	// Navigation labels are checked in this first chain and action labels in the second chain
    	// below.
    	if (resources.getString(R.string.tab_label_testing).equals(title)) {
    		if (mListener != null) {
    			mListener.onNavigateTo(0);
    		}
    	} else if (resources.getString(R.string.tab_label_settings).equals(title)) {
    		if (mListener != null) {
    			mListener.onNavigateTo(1);
    		}
    	} else if (resources.getString(R.string.tab_label_history).equals(title)) {
    		if (mListener != null) {
    			mListener.onNavigateTo(2);
    		}
    	}
    	
    	if (resources.getString(R.string.overflow_cancel_pretest).equals(title)) {
    		if (mListener != null) {
    			mListener.onCancelPretestPressed();
    		}
    	} else if (resources.getString(R.string.overflow_skip_task).equals(title)) {
    		if (mListener != null) {
    			mListener.onSkipTaskPressed();
    		}
    	} else if (resources.getString(R.string.overflow_cancel_all).equals(title)) {
    		if (mListener != null) {
    			// Cancel-all does not call the listener here; it opens a confirmation dialog and
    			// hands the listener to it.
    			ConfirmCancelAllDialog cancelDialog = new ConfirmCancelAllDialog();
    			cancelDialog.setListener(mListener);
    			cancelDialog.showAllowStateLoss(getFragmentManager(), "Confirm Cancel All Dialog");
    		}
    	} else if (resources.getString(R.string.overflow_about).equals(title)) {
    		if (mListener != null) {
    			mListener.onAboutPressed();
    		}
    	} else if (resources.getString(R.string.overflow_help).equals(title)) {
    		if (mListener != null) {
    			mListener.onHelpPressed();
    		}
    	} else if (resources.getString(R.string.overflow_email_support).equals(title)) {
    		if (mListener != null) {
    			mListener.onEmailSupportPressed();
    		}
        } else if (resources.getString(R.string.automation_configuration).equals(title)) {
            if (mListener != null) {
                mListener.onAutomationConfigurationPressed();
            }
    	} else if (resources.getString(R.string.overflow_quit).equals(title)) {
    		if (mListener != null) {
    			mListener.onQuitPressed();
    		}
        } else if (resources.getString(R.string.overflow_reset_history).equals(title)) {
            if (mListener != null) {
                mListener.onResetHistoryPressed();
            }
    	} else if (resources.getString(R.string.overflow_debug_menu).equals(title)) {
			if (mListener != null) {
				mListener.onDebugPressed();
			}
    	}
		// Runs after every tap, including one whose text matched no branch.
		dismiss();
	}
			
	@Override
	public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
		// Only the key-down of Menu is consumed; returning false lets other keys, such as Back,
		// get their default handling.
		if ((keyEvent.getKeyCode() == KeyEvent.KEYCODE_MENU) && (keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
			dismiss();
			return true;
		}
		return false;
	}
}
