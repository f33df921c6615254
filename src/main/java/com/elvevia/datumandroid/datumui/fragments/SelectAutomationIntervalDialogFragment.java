/*
 * Lets the user edit the automated test cycle interval in minutes, prefilled from
 * DataModel.getTestCycleIntervalMinutes(true), and reports an accepted value to the listener on
 * OK. An out-of-range entry keeps the dialog open, while cancel, or OK with an empty field, closes
 * it with no callback.
 */
package com.elvevia.datumandroid.datumui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.elvevia.datumandroid.global.DataModel;
import com.elvevia.datumcommon.R;

public class SelectAutomationIntervalDialogFragment extends ResizableDialogFragment implements View.OnClickListener {

	private SelectAutomationIntervalListener mListener;
	
	private EditText editTextMinutes;
	
	public void setListener(SelectAutomationIntervalListener mListener) {
		this.mListener = mListener;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		super.onCreateView(inflater, container, savedInstanceState);
		View v = inflater.inflate(R.layout.layout_automation_interval_dialog, container);

		editTextMinutes = (EditText) v.findViewById(R.id.editTextMinutes);
		// Concatenating with an empty string turns the int into text for the field.
		editTextMinutes.setText("" + DataModel.getTestCycleIntervalMinutes(true));
		
		v.findViewById(R.id.btnOk).setOnClickListener(this);
		v.findViewById(R.id.btnCancel).setOnClickListener(this);

		return v;
	}

	@Override
	public void onClick(View view) {
		boolean dismissDialog = true;
		
		if(view.getId() == R.id.btnOk) {
			String strMinutes = editTextMinutes.getText().toString();
			if(!strMinutes.isEmpty()) {
				int mins = 0;
				try {
					// Text that cannot be parsed, such as "abc" or a number beyond int range,
					// leaves mins at 0, and 0 is then accepted.
					mins = Integer.parseInt(strMinutes);
				} catch(Throwable ignored) {
					
				}
				
				// Accept 0 or an interval between 5 minutes & 24 hours. Otherwise, we do not accept
				if(mins == 0 || (mins >= 5 && mins <= 1440)) {
					// mListener must be set before OK is pressed with a valid value. For example,
					// 5, 60 and 1440 are passed on.
					mListener.onAutomationIntervalSelected(mins);
				} else {
					// Values such as 4 or 1441 keep the dialog open with no message shown.
					dismissDialog = false;
				}
			}
		
		}
		
		if(dismissDialog) {
			super.dismiss();
		}
		
	}

	public interface SelectAutomationIntervalListener {
		public void onAutomationIntervalSelected(int minutes);
	}
}
