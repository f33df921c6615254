/*
 * Shows account and activation details in a dialog, with buttons to save the auto-reactivation
 * setting, reset activation, or email support. onCreateView fills the text views from the
 * ActivationCredentials and UserLevel singletons and decides whether the reactivation warning and
 * the contact-support button appear. onClick handles all three buttons and dismisses the dialog
 * after any click. The reset path calls the listener given to setListener, so that listener must
 * be set before reset is tapped or the request goes nowhere.
 */
package com.elvevia.datumandroid.datumui.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elvevia.datumandroid.datumui.analytics.UmetrixDataAnalytics;
import com.elvevia.datumandroid.global.ActivationCredentials;
import com.elvevia.datumandroid.global.DataModel;
import com.elvevia.datumandroid.global.UserLevel;
import com.elvevia.datumandroid.global.UserSettings;
import com.elvevia.datumandroid.utils.MiscUtils;
import com.elvevia.datumandroid.utils.SysUtil;
import com.elvevia.datumcommon.R;

public class AccountInfoFragment extends ResizableDialogFragment implements View.OnClickListener {
	public static final String TAG = "Account Info";
	private Button resetButton;
	private Button doneButton;
	private Button contactSupportButton;
	private CheckBox checkBoxAutoReactivationView;
	/**
	 * Receives the reset request. If it is null, reset only records the analytics event and closes
	 * the dialog.
	 */
	private LogInFragment.LogInFragmentEventListener listener;

	public void setListener(LogInFragment.LogInFragmentEventListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
	}
	
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = new Dialog(getActivity(), R.style.DatumDialogTheme);
		// Taps outside the dialog don't close it.
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
    }
	
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.layout_account_info, container);
		this.checkBoxAutoReactivationView = (CheckBox) rootView.findViewById(R.id.checkBoxAutoReactivationView);
		// The checkbox starts from the stored setting. Changes are written back only when Done is
		// pressed, not by the other buttons.
		this.checkBoxAutoReactivationView.setChecked(UserSettings.getInstance().isAutoReactivationEnabled());
		this.resetButton = (Button) rootView.findViewById(R.id.button_customer_activation_reset);
		this.resetButton.setOnClickListener(this);
		this.doneButton = (Button) rootView.findViewById(R.id.button_done);
		this.doneButton.setOnClickListener(this);
		this.contactSupportButton = (Button) rootView.findViewById(R.id.button_grace_period_option_contact_support);
		this.contactSupportButton.setOnClickListener(this);	

		String customerCode = ActivationCredentials.getInstance().getStringProperty("customerActivationCode");
		String customerEmailAddress = ActivationCredentials.getInstance().getStringProperty("customerEmailAddress");
	
		((TextView)rootView.findViewById(R.id.textview_customer_valid_until_date)).setText(ActivationCredentials.getInstance().getReadableExpirationDate());
		((TextView)rootView.findViewById(R.id.textview_activation_value)).setText(ActivationCredentials.getInstance().getStringProperty("activation_code"));
		((TextView)rootView.findViewById(R.id.textview_customer_activation_value)).setText(customerCode + " " + UserLevel.getStringUserLevel());
		((TextView)rootView.findViewById(R.id.textview_customer_email_value)).setText(customerEmailAddress);

        //Warning to reactivate must only be shown if the error shall be displayed
        
		int visibility = (ActivationCredentials.getInstance().hasTestBlockingActivationError()
							|| ActivationCredentials.getInstance().gracePeriodHasExpired()) ? View.VISIBLE : View.GONE;
		// The warning needs an error condition (a blocking test error or an expired grace period)
		// and also a true result from SysUtil.shallDisplayActivationError. If either is missing,
		// the prompt and the contact-support button are GONE and take no space in the layout.
		if(visibility == View.VISIBLE) {
			boolean shallDisplay = SysUtil.shallDisplayActivationError();
			if(!shallDisplay) {
				visibility = View.GONE;
			}
		}
		((TextView)rootView.findViewById(R.id.textview_reactivate_prompt)).setVisibility(visibility);
		this.contactSupportButton.setVisibility(visibility);

		return rootView;
	}

	@Override
	public void onClick(View view) {
		if(view.getId() == R.id.button_done) {
			UserSettings.getInstance().setAutoReactivationEnabled(this.checkBoxAutoReactivationView.isChecked());
		} else if(view.getId() == R.id.button_customer_activation_reset) {
			// The event is tracked before the listener check, so it is recorded even when no
			// listener is set.
			UmetrixDataAnalytics.getInstance(null).trackEvent("actLogout");
			if(listener != null){
				listener.onLogInFragmentResetActivation();
			}
		} else if(view.getId() == R.id.button_grace_period_option_contact_support) {
			//Send an email to customer support
			String customerActivationCode = ActivationCredentials.getInstance().getStringProperty("customerActivationCode");
			String activationCode = ActivationCredentials.getInstance().getStringProperty("activation_code");
			Intent intent = new Intent(Intent.ACTION_SEND);
			
			// Each labeled value goes on its own line; a null property shows up as the text null
			// through string concatenation.
			String body = "Customer Code: " + customerActivationCode;
			body += "\nActivation Code: " + activationCode;
			body += "\nDeviceId: " + ActivationCredentials.getInstance().getDeviceId();
			body += "\nSoftware Version: " + DataModel.appVersion;
			body += "\nDevice Model: " + MiscUtils.getDeviceHardwareVersion();
			body += "\nOS Version: " + MiscUtils.getDeviceSoftwareVersion();
			intent.putExtra(Intent.EXTRA_TEXT, body);
			
			intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_subject));
			// Development builds, or the alwaysEmailTheTeam flag, address the mail to the team
			// recipient instead of the support recipient.
			if(DataModel.isDev || DataModel.alwaysEmailTheTeam) {
				intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { "devteam@vendor.example" });
			} else {
				intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { "support@vendor.example" });
			}

			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// ACTION_SEND with type text/plain, wrapped in a chooser, lets the user pick among the
			// apps that accept a plain-text send.
			intent.setType("text/plain");
			startActivity(Intent.createChooser(intent,"Email customer support"));
		}
		// Every click reaches this line, whatever the view id, so each button closes the dialog
		// after its action.
		this.dismiss();
	}
}
