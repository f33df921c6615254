/*
 * Builds a dialog with one input row per tag, pre-filled with the tag's current value or its
 * default, and writes the entered text back into the same TestTag objects when OK passes
 * validation. setParameters must be called before the view is created, because onCreateView
 * iterates the tags it stores. tagViews is filled in the same order as backingData, and onClick
 * relies on that order to pair each row with its tag. Every dismissal reports to the listener
 * whether OK completed, together with the beforeRun flag given at setup.
 */
package com.elvevia.datumandroid.datumui.testtagging;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elvevia.datumandroid.datumui.fragments.ResizableDialogFragment;
import com.elvevia.datumcommon.R;

import java.util.ArrayList;
import java.util.List;

/**
 * DialogFragment subclass that prompts users for their information regarding
 * the test tags passed to it. This dialog is auto generated based on those
 * test tags.
 * 
 */
public class TestTagDialogFragment extends ResizableDialogFragment implements
		View.OnClickListener {

	private TestTag[] backingData;
	/**
	 * Stays true unless OK succeeds, so closing the dialog any other way reports it as cancelled.
	 */
	private boolean isCancelled = true;
	private ArrayList<View> tagViews;
	private TagDialogEventListener listener;
	/**
	 * Only handed back to the listener on dismiss.
	 */
	private boolean beforeRun;

	public void setParameters(TestTag[] tags, TagDialogEventListener listener,
			boolean beforeRun) {
		backingData = tags;
		this.listener = listener;
		this.beforeRun = beforeRun;
	}

	@Override
	public View onCreateView(LayoutInflater inf, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inf, container, savedInstanceState);

		tagViews = new ArrayList<View>();
		View v = inf.inflate(R.layout.layout_testtags_dialog, container);

		v.findViewById(R.id.btnCancel).setOnClickListener(this);
		v.findViewById(R.id.btnOk).setOnClickListener(this);
		LinearLayout llayout = (LinearLayout) v
				.findViewById(R.id.linearLayoutContent);

		for (TestTag tag : backingData) {
			View tagView = null;

			if (tag.getType() == TestTag.TYPE_CHOICE) {
				tagView = inf.inflate(R.layout.layout_setting_row_choice, null);
				MaterialAutoCompleteTextView autoCompleteTextView = tagView
						.findViewById(R.id.edittext);
				// An empty current value falls back to the default, so a value entered earlier
				// wins over the default.
				autoCompleteTextView
						.setText(TextUtils.isEmpty(tag.getValue()) ? tag
								.getDefaultValue() : tag.getValue());
				// The choices are copied into a list that backs the dropdown suggestions.
				List<String> choices = new ArrayList<>();
				for (int i = 0; i < tag.getChoiceCount(); i++) {
					choices.add(tag.getChoiceAtIndex(i));
				}
				autoCompleteTextView
						.setAdapter(new ArrayAdapter<>(tagView.getContext(),
								android.R.layout.simple_dropdown_item_1line,
								choices));

			} else if (tag.getType() == TestTag.TYPE_TEXT) {
				tagView = inf
						.inflate(R.layout.layout_setting_tag_edittext, null);
				TextInputEditText edittext = tagView.findViewById(R.id.edittext);
				edittext.setText(TextUtils.isEmpty(tag.getValue()) ? tag
						.getDefaultValue() : tag.getValue());
			}

			if (tagView != null) {
				// configure the remaining elements of this tag view
				TextView textView = (TextView) tagView
						.findViewById(R.id.textview);

				if (TextUtils.isEmpty(tag.getDescription())) {
					textView.setVisibility(View.GONE);
				} else {
					textView.setVisibility(View.VISIBLE);
					textView.setText(tag.getDescription());
				}

				TextInputLayout inputLayout = tagView
						.findViewById(R.id.tiLayout);
				// Required tags get a leading asterisk, e.g. "*Text_Tag".
				String hint = (tag.isRequired()) ? "*" : "";
				hint = hint + tag.getName();
				inputLayout.setHint(hint);

				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
				tagView.setLayoutParams(params);

				llayout.addView(tagView);
				// Added in the same order as the tags, so onClick can read row i against
				// backingData[i].
				tagViews.add(tagView);
			}
		}

		View requiredNag = v.findViewById(R.id.textview_required_tag_nag);
		// The notice checks the shared TestTagDataModel tags, not the tags passed to this dialog,
		// and shows while some required visible tag there is unset.
		requiredNag
				.setVisibility(TestTagDataModel.getInstance()
						.areAllRequiredTagsSet() ? View.GONE
						: View.VISIBLE);

		return v;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// Notifies the listener before the base class finishes dismissing; without a listener the
		// result is dropped.
		if (listener != null) {
			listener.onTagDialogDismissed(beforeRun, isCancelled);
		}

		super.onDismiss(dialog);
	}

	@Override
	public void onClick(View v) {
		// Reset on each click so that only a fully successful OK leaves it false.
		isCancelled = true;

		if (v.getId() == R.id.btnOk) {
			boolean valuesAreValid = true;
			ArrayList<String> vals = new ArrayList<String>();

			// first of all validate the input
			for (int i = 0; i < tagViews.size(); i++) {
				View tagView = tagViews.get(i);

				if (tagView != null) {
					// Both row layouts use the same id for their input, and both widgets are
					// EditText subclasses, so one cast reads either kind.
					EditText editText = (EditText) tagView
							.findViewById(R.id.edittext);
					String value = editText.getText().toString();
					vals.add(value);
					TextInputLayout inputLayout = (TextInputLayout) tagView
							.findViewById(R.id.tiLayout);

					if (backingData[i].isRequired()
							&& TextUtils.isEmpty(value)) {
						valuesAreValid = false;
						inputLayout.setError(getString(R.string.msg_tag_required));
					} else {
						inputLayout.setError(null);
					}
				}
			}

			// Values are written back only when all rows pass, so a failed OK leaves every tag
			// unchanged and the dialog open.
			if (valuesAreValid) {
				isCancelled = false;

				for (int i = 0; i < vals.size(); i++) {
					backingData[i].setValue(vals.get(i));
				}

				// dismiss leads to onDismiss, which reports isCancelled as false.
				dismiss();
			}
		} else if (v.getId() == R.id.btnCancel) {
			dismiss();
		}
	}

	/**
	 * Implemented by the caller that opens the dialog; dialogCancelled is false only after a
	 * validated OK.
	 */
	public interface TagDialogEventListener {
		public void onTagDialogDismissed(boolean beforeRun,
				boolean dialogCancelled);
	}
}
