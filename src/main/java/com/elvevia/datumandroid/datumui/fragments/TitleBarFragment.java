/*
 * Builds the app's title bar with back, overflow and start-test buttons, a title and a device
 * label. Clicks on the buttons and the title go to one TitleBarOnClickListener. onCreateView
 * colours the bar by runtime mode, caches the views and puts their ids in the static *_BUTTON
 * fields so listeners can tell clicks apart. Setters can be called off the UI thread because they
 * post through mHandler or runOnUiThread. A title set before the view exists is only stored, and
 * onCreateView applies it.
 */
package com.elvevia.datumandroid.datumui.fragments;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elvevia.datumandroid.global.UmxRuntime;
import com.elvevia.datumandroid.utils.PermissionUtil;
import com.elvevia.datumandroid.utils.StringUtils;
import com.elvevia.datumandroid.utils.SysUtil;
import com.elvevia.datumcommon.R;

public class TitleBarFragment extends Fragment implements View.OnClickListener {

	public interface TitleBarOnClickListener {
		void onTitleBarButtonClick(View v);
	}
	
	/**
	 * Bit flags combined with | for setVisibleButtons; for example SHOW_OVERFLOW_BUTTON |
	 * SHOW_BACK_BUTTON is 0x05.
	 */
	public final static int SHOW_NO_BUTTONS = 0x00;
	public final static int SHOW_OVERFLOW_BUTTON = 0x01;
	public final static int SHOW_START_TEST_BUTTON = 0x02;
	public final static int SHOW_BACK_BUTTON = 0x04;
	
	TitleBarOnClickListener mListener;
	
	/**
	 * Filled with view ids in onCreateView; until a view has been created they hold 0.
	 */
	public static int BACK_BUTTON;
	public static int OVERFLOW_BUTTON;
	public static int START_TEST_BUTTON;
	
	TextView textViewTitle;	
	View titleBar;
	/**
	 * Kept so a title set before onCreateView is shown once the view exists.
	 */
	String title="";
	View buttonBack;
	View buttonOverflow;
	View buttonStartTest;
	Handler mHandler;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mHandler = new Handler();
	}
		
    @Override
    public void onResume() {
       super.onResume();
    }	    

	public void setTitle(final String tx) {
		title = tx;
		if(textViewTitle != null) { 
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					textViewTitle.setText(tx);
				}
			});
		}		
	}
	private TextView textViewDeviceLabel;
	/**
	 * Runs only while attached, and shows tx after a 'Device: ' prefix, passed through
	 * StringUtils.notConfiguredIfEmpty.
	 */
	public void setDeviceLabel(final String tx) {
		if(getActivity() != null) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					textViewDeviceLabel.setText("Device: "+ StringUtils.notConfiguredIfEmpty(tx));
				}
			});
		}		
	}
	public void showDeviceLabel(final boolean b) {
		if(getActivity() != null) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					textViewDeviceLabel.setVisibility(b ? View.VISIBLE : View.GONE);
				}
			});
		}		
	}
	
	/**
	 * Each flag is tested on its own bit. Overflow and start-test become GONE when unset, while
	 * back is disabled and its indicator made INVISIBLE, so it keeps its space. Example: mask 0x06
	 * shows start-test and back and hides overflow.
	 */
	public void setVisibleButtons(final int visibleMask)  {

		mHandler.post(new Runnable() {
			@Override
			public void run() {
				
				boolean showOverflow = ((visibleMask & SHOW_OVERFLOW_BUTTON) == SHOW_OVERFLOW_BUTTON ? true : false);
				boolean showStartTest = ((visibleMask & SHOW_START_TEST_BUTTON) == SHOW_START_TEST_BUTTON ? true : false);
				boolean showBack = ((visibleMask & SHOW_BACK_BUTTON) == SHOW_BACK_BUTTON ? true : false);
				
				if(showOverflow == true && SysUtil.isScreenRoundWatch()){
					//we do not show the overflow menu on a round watch
					showOverflow = false;
				}
				buttonOverflow.setVisibility(showOverflow == true ? View.VISIBLE : View.GONE);
				buttonStartTest.setVisibility(showStartTest == true ? View.VISIBLE : View.GONE);
				buttonBack.setEnabled(showBack);
				buttonBack.findViewById(R.id.imageview_back_indicator).setVisibility(showBack == true ? View.VISIBLE : View.INVISIBLE);
			}
		});		
	}

	public void setTitleBarOnClickListener(TitleBarOnClickListener l) {
		mListener = l;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		titleBar = inflater.inflate(R.layout.layout_title_bar, container, false);	
		
		// Forced HTTP access takes priority over the free-version colour; in full mode without
		// forced HTTP the layout's own background stays.
		if(UmxRuntime.isForceHttpAccess()) {
			titleBar.setBackgroundColor(Color.rgb(105, 105, 105));
		} else if(!PermissionUtil.isFullVersion()) {			
			titleBar.setBackgroundColor(Color.rgb(52, 93, 157));	//free		
		}			
		
		buttonBack = titleBar.findViewById(R.id.clickable_back);
		buttonOverflow = titleBar.findViewById(R.id.clickable_overflow);
		buttonStartTest = titleBar.findViewById(R.id.clickable_start_test);
				
		// Any failure while loading the app icon is swallowed, leaving the layout's default image.
		try {
			ApplicationInfo ai = super.getActivity().getApplicationInfo();
			PackageManager pm = super.getActivity().getPackageManager();
			((ImageView)titleBar.findViewById(R.id.imageview_datum_icon)).setImageDrawable(ai.loadIcon(pm));
		} catch(Throwable t) {
		}
		
		BACK_BUTTON = R.id.clickable_back;
		OVERFLOW_BUTTON = R.id.clickable_overflow;
		START_TEST_BUTTON = R.id.clickable_start_test;;
		
		buttonBack.setOnClickListener(this);		
		buttonOverflow.setOnClickListener(this);
		buttonStartTest.setOnClickListener(this);
		
		textViewTitle = (TextView) titleBar.findViewById(R.id.textview_application_title);
		textViewTitle.setText(this.title);
		textViewTitle.setOnClickListener(this);
		
		textViewDeviceLabel = (TextView) titleBar.findViewById(R.id.textview_device_label);
		
		// On watches the back button is hidden; round screens also lose overflow, and the title is
		// centred and given a button background.
		if(SysUtil.isWatch()){ 
			titleBar.findViewById(R.id.clickable_back).setVisibility(View.GONE);
			
			if(SysUtil.isScreenRound()){ 
				buttonOverflow.setVisibility(View.GONE);
				//overflow menu doesnt show on round
				textViewTitle.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
				textViewTitle.setBackground(super.getResources().getDrawable(R.drawable.button_bg));
			}
		}
		
		return titleBar;
	}
	
	@Override
	public void onClick(View v) {
		if(mListener != null) {
			mListener.onTitleBarButtonClick(v);
		}
	}

	/**
	 * Unlike setVisibleButtons this changes the views directly, so it must run on the UI thread
	 * after onCreateView has set buttonBack.
	 */
	public void setBackButtonEnabled(boolean enabled) {
		buttonBack.setClickable(enabled);
		buttonBack.findViewById(R.id.imageview_back_indicator).setVisibility(enabled == true ? View.VISIBLE : View.INVISIBLE);
	}
}
