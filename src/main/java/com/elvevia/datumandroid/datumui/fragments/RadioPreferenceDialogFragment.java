/*
 * Shows a single-choice list of radio preference labels taken from the list_radio_preferences
 * array and preselects the row at DataModel.radioPreference. On OK, it passes the checked row's
 * index to the registered listener. Both buttons close the dialog.
 */
package com.elvevia.datumandroid.datumui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elvevia.datumandroid.global.DataModel;
import com.elvevia.datumcommon.R;

public class RadioPreferenceDialogFragment extends ResizableDialogFragment implements View.OnClickListener {
	private ListView lv;
	private SelectRadioPreferenceListener mListener;
	
	public void setSelectRadioPreferenceListener(SelectRadioPreferenceListener listener) {
		mListener = listener;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View v = inflater.inflate(R.layout.layout_listview_dialog, container);

		v.findViewById(R.id.btnCancel).setOnClickListener(this);
		v.findViewById(R.id.btnOk).setOnClickListener(this);
		TextView title = (TextView) v.findViewById(R.id.textviewTitle);
		title.setText(R.string.setting_radio_preference);
		String[] radioPrefs = super.getResources().getStringArray(R.array.list_radio_preferences);
		lv = (ListView) v.findViewById(R.id.listview_child);
		lv.setAdapter(new ArrayAdapter(getActivity(),
				R.layout.layout_test_set_popup_list_item,
				radioPrefs));
		lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		lv.setItemsCanFocus(true);
		// DataModel.radioPreference is used directly as a list position, so it must be a valid
		// index into list_radio_preferences.
		lv.setSelection(DataModel.radioPreference);
		lv.setItemChecked(DataModel.radioPreference, true);

		return v;
	}

	@Override
	public void onClick(View v) {
		
		if(v.getId() == R.id.btnOk) {
			if(mListener != null) {
				// getCheckedItemPosition returns ListView.INVALID_POSITION (-1) if no row is
				// checked, and the listener receives that value unchanged.
				mListener.onRadioPreferenceSelected(lv.getCheckedItemPosition());
			}
		}
		// Runs for both buttons. If no listener is set, OK only closes the dialog.
		super.dismiss();
		
	}
	
	/**
	 * The host receives the chosen position in the list_radio_preferences array.
	 */
	public interface SelectRadioPreferenceListener {
		public void onRadioPreferenceSelected(int which);
	}

}
