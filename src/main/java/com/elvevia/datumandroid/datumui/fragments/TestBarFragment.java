/*
 * Inflates a bar with previous and next buttons and forwards each click to one listener set by the
 * host. Clicks are ignored until setTestBarListener supplies a listener. The host tells the
 * buttons apart by the clicked view's id.
 */
package com.elvevia.datumandroid.datumui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.elvevia.datumcommon.R;

public class TestBarFragment extends Fragment implements View.OnClickListener{

	public interface TestBarFragmentListener {
		void onTestBarButtonClick(View v);
	}
	
	TestBarFragmentListener myListener;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.layout_fragment_test_bar, container, false);
		v.findViewById(R.id.button_prev_fragment).setOnClickListener(this);
		v.findViewById(R.id.button_next_fragment).setOnClickListener(this);
		return v;
	}

	public void setTestBarListener(TestBarFragmentListener l) {
		myListener = l;
	}
	@Override
	public void onClick(View v) {

		if(myListener != null) {
			myListener.onTestBarButtonClick(v);
		}
	}	
}
