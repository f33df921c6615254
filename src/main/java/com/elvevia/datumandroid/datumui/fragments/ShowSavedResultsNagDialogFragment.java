/*
 * A DialogFragment subclass whose only member is a no-argument constructor that calls super.
 */
package com.elvevia.datumandroid.datumui.fragments;

import androidx.fragment.app.DialogFragment;

public class ShowSavedResultsNagDialogFragment extends DialogFragment {

	public ShowSavedResultsNagDialogFragment() {
		super();
	}
}
