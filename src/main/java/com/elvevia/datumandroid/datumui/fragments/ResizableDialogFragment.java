/*
 * Base class for the app's dialogs. It removes the title, centres the window, makes the dialog
 * non-cancelable and sizes the window in onStart from the screen size. Subclasses call
 * super.onCreateView for the window setup and then inflate their own layout, because this class
 * returns null.
 */
package com.elvevia.datumandroid.datumui.fragments;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.elvevia.datumandroid.utils.SysUtil;
import com.elvevia.datumcommon.R;

public class ResizableDialogFragment extends UmxDialogFragment {
	
	/**
	 * Only read on round watches, where true also caps the height at 70% of the screen height.
	 * Everywhere else the height wraps the content.
	 */
	protected boolean mBiDirResizable = false;
	
	public ResizableDialogFragment() {
		super();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_TITLE, 0);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		if(getDialog() != null && getDialog().getWindow() != null) {
			getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		    getDialog().getWindow().setGravity(Gravity.CENTER);
		}
		
		return null;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The dialog is non-cancelable, so a back press or an outside touch does not close any
		// subclass dialog. Each subclass must call dismiss itself.
		super.setCancelable(false);
	    return new Dialog(getActivity(), R.style.UmxDlgTheme);
	}
	
	@Override
	public void onStart() {
	    super.onStart();    

	   // Resources.getSystem() gives the metrics of the whole display, independent of this
	   // fragment's resources.
	   int deviceWidth = super.getResources().getSystem().getDisplayMetrics().widthPixels;
	   int deviceHeight = super.getResources().getSystem().getDisplayMetrics().heightPixels;

	    int width = deviceWidth;
	    int height = WindowManager.LayoutParams.WRAP_CONTENT;

	    // A watch with a square screen keeps the full screen width.
	    if(SysUtil.isWatch()) {
	    	if(SysUtil.isScreenRound()) {
	    		width = 76 * deviceWidth / 100;
	    		if(mBiDirResizable) {
	    			height = 70 * deviceHeight / 100;
	    		}
	    	}
	    } else {
		    // Width is 80% of the shorter side. For example, a 1080x1920 screen gives 864 pixels
		    // in either orientation.
		    if(deviceWidth < deviceHeight) {
		    	width = deviceWidth * 80 / 100;
		    } else {
		    	width = deviceHeight * 80 / 100;
		    	
		    }
	    }

	    super.getDialog().getWindow().setLayout(width, height);
	}
}
