/*
 * Shows a dialog for editing one TestTag's value, either as free text with a Done button or as a
 * single-choice list, then reports the updated tag through EditTagListener and dismisses itself.
 * setParameters must be called before the view is created, because onCreateView reads backingData
 * at once. The listener is optional. A required tag whose stored value is empty keeps the dialog
 * open on back, shaking the control the user still has to use.
 */
package com.elvevia.datumandroid.datumui.testtagging;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elvevia.datumandroid.datumui.fragments.ResizableDialogFragment;
import com.elvevia.datumcommon.R;

import java.util.ArrayList;

public class EditTagDialogFragment extends ResizableDialogFragment implements AdapterView.OnItemClickListener,
		View.OnClickListener, DialogInterface.OnKeyListener
{
	public interface EditTagListener
	{
		/**
		 * Called after the tag's value has been written, with the position and view given to
		 * setParameters passed back unchanged so the caller can refresh that row.
		 */
		void onTagEditted(TestTag theTag, int position, View viewClicked);
	}

	/**
	 * Set by setParameters; the dialog writes its result directly into this object.
	 */
	TestTag backingData;
	int position;
	View clickedView;

	ArrayAdapter<String> theAdapter;
	ListView listViewValue;
	EditText editTextValue;
	Button buttonDone;
	LayoutInflater mInflater;

	EditTagListener listener;

	Handler mHandler;

	public void setParameters(TestTag backingData, int position, View clickedView)
	{
		this.backingData = backingData;
		this.position = position;
		this.clickedView = clickedView;
	}

	public void setEditTagListener(EditTagListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_TITLE, 0);

		mHandler = new Handler();
	}

	@Override
	public Dialog onCreateDialog(Bundle b)
	{
		// Registering this fragment as key listener is what lets onKey intercept the back key.
		Dialog result = new Dialog(getActivity(), R.style.DatumDialogTheme);
		result.setOnKeyListener(this);
		return result;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle b)
	{
		getDialog().getWindow().setGravity(Gravity.CENTER);

		String description = backingData.getDescription();
		if (description == null) description = "";
		// Type 1: free-form text entry
		if (backingData.getType() == TestTag.TYPE_TEXT)
		{
			// A space is added only when there is a description, so "Notes" becomes "Notes (max
			// 256 characters)" and an empty one becomes just "(max 256 characters)".
			if (!description.isEmpty()) description += " ";
			description += "(max 256 characters)";
		}

		mInflater = inflater;
		View result = mInflater.inflate(R.layout.layout_testtag_edittag, container);

		((TextView) result.findViewById(R.id.textview_name)).setText(backingData.getName());
		((TextView) result.findViewById(R.id.textview_description)).setText(description);

		if (backingData.getType() == TestTag.TYPE_TEXT)
		{
			editTextValue = (EditText) result.findViewById(R.id.edittext_value);
			editTextValue.setText(backingData.getValue());
			editTextValue.setVisibility(View.VISIBLE);
			buttonDone = (Button) result.findViewById(R.id.button_done);
			buttonDone.setOnClickListener(this);
			buttonDone.setVisibility(View.VISIBLE);
		}
		// Type 0: choice from a list
		else if (backingData.getType() == TestTag.TYPE_CHOICE)
		{
			ArrayList<String> valuesArray = new ArrayList<String>();

			// An optional tag gets a "no selection" row at index 0, which shifts every choice down
			// by one; the offsets in setSelection, setItemChecked and onItemClick all rely on
			// this.
			if (!backingData.isRequired())
			{
				valuesArray.add(super.getString(R.string.label_tag_choice_no_selection));
			}

			String[] choices = backingData.getChoices();

			for (int i = 0; i < choices.length; i++)
			{
				valuesArray.add(choices[i]);
			}

			theAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_single_choice,
					valuesArray);

			listViewValue = (ListView) result.findViewById(R.id.listview_value);
			listViewValue.setItemsCanFocus(false);
			listViewValue.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			listViewValue.setAdapter(theAdapter);
			listViewValue.setVisibility(View.VISIBLE);
			// Maps choice index to list row; for an optional tag choice index 2 becomes row 3, and
			// a choice index of -1 lands on row 0, the no-selection row.
			listViewValue.setSelection(backingData.getChoiceIndex() + (backingData.isRequired() ? 0 : 1));
			listViewValue.setItemChecked(backingData.getChoiceIndex() + (backingData.isRequired() ? 0 : 1), true);
			listViewValue.setOnItemClickListener(this);
		}
		return result;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// For an optional tag, row 0 stores an empty value and choice index -1 (0 - 1); any other
		// row stores its text, so row 3 gives choice index 2.
		String result = (position <= 0 && !backingData.isRequired()) ? "" : theAdapter.getItem(position);
		backingData.setChoiceIndex(position - (backingData.isRequired() ? 0 : 1));
		backingData.setValue(result);

		if (listener != null)
		{
			listener.onTagEditted(backingData, this.position, clickedView);
		}

		dismiss();
	}

	@Override
	public void onClick(View view)
	{
		// Empty text on a required tag only shakes the field and keeps the dialog open; an
		// optional tag may be saved empty.
		if (editTextValue.getText().length() == 0 && backingData.isRequired())
		{
			editTextValue.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.shake));
		}
		else
		{
			backingData.setValue(editTextValue.getText().toString());

			if (listener != null)
			{
				listener.onTagEditted(backingData, this.position, clickedView);
			}

			dismiss();
		}
	}

	@Override
	public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event)
	{
		// Captures the back button to enforce the non-completed required
		// element
		if ((backingData.isRequired() && (event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN) && (backingData
				.getValue().length() == 0)))
		{
			if (backingData.getType() == TestTag.TYPE_TEXT)
			{
				// Back is judged on the saved value, not the typed text, so if text was typed but
				// not saved the Done button shakes instead of the field.
				if (editTextValue.getText().length() == 0)
				{
					editTextValue.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.shake));
				}
				else
				{
					buttonDone.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.shake));
				}
			}
			else
			{
				listViewValue.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.shake));
			}
			// Returning true consumes the back key so the dialog stays open; false lets the
			// default handling close it.
			return true;
		}
		return false;
	}
}
