/*
 * Shows only the tags whose isVisible is true, taken from the array passed to setBackingData, each
 * row with name, value, description and a required marker. Required tags with an empty value get a
 * red background. setBackingData must run before the list asks for rows, since getCount reads the
 * filtered list. Observers are never stored, so notifyDataSetChanged reaches no list.
 */
package com.elvevia.datumandroid.datumui.testtagging;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvevia.datumcommon.R;

import java.util.ArrayList;

public class TestTagListAdapter extends BaseAdapter
{
	public void setBackingData(TestTag[] backingData)
	{
		this.backingData = backingData;

		// Rebuilt on each call, so positions index the visible tags only: with backing data
		// [hidden A, visible B], position 0 is B.
		visibleTagsArray = new ArrayList<TestTag>();

		for (TestTag nextTag : this.backingData)
		{
			if (nextTag.isVisible())
			{
				visibleTagsArray.add(nextTag);
			}
		}
	}

	private TestTag[] backingData;
	private ArrayList<TestTag> visibleTagsArray;

	@Override
	public boolean areAllItemsEnabled()
	{
		return true;
	}

	@Override
	public boolean isEnabled(int position)
	{
		return true;
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer)
	{
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer)
	{
	}

	@Override
	public int getCount()
	{
		return visibleTagsArray.size();
	}

	@Override
	public TestTag getItem(int position)
	{
		return visibleTagsArray.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// Every row reports id 0, and hasStableIds says ids are not stable.
		return 0;
	}

	@Override
	public boolean hasStableIds()
	{
		return false;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
			// Reused views are safe to rebind because there is only one view type.
			convertView = inflater.inflate(R.layout.layout_testtag_groupview, null);
		}

		TestTag nextTag = visibleTagsArray.get(position);

		((TextView) convertView.findViewById(R.id.textview_required_indicator))
				.setVisibility(nextTag.isRequired() ? View.VISIBLE : View.INVISIBLE);
		((TextView) convertView.findViewById(R.id.textview_name)).setText(nextTag.getName());
		((TextView) convertView.findViewById(R.id.textview_value)).setText(nextTag.getValue());

		TextView descriptionTextView = ((TextView) convertView.findViewById(R.id.textview_description));
		descriptionTextView.setText(nextTag.getDescription());
		// A blank or whitespace-only description is hidden with INVISIBLE, which keeps its space
		// in the row layout.
		descriptionTextView.setVisibility((nextTag.getDescription().trim().length() == 0) ? View.INVISIBLE
				: View.VISIBLE);

		// Checks the case where we are a required entry field, and our value
		// is actually empty (no response yet)
		if (nextTag.isRequired() && nextTag.getValue().length() == 0)
		{
			convertView.setBackgroundColor(Color.RED);
		}
		else
		{
			// Recycled views must be reset here, or a red row would keep its color when reused.
			convertView.setBackgroundColor(Color.TRANSPARENT);
		}

		// Stores the TestTag on the row view so code holding the view can read which tag it shows.
		convertView.setTag(nextTag);

		return convertView;
	}

	@Override
	public int getItemViewType(int position)
	{
		return 0;
	}

	@Override
	public int getViewTypeCount()
	{
		return 1;
	}

	@Override
	public boolean isEmpty()
	{
		// Always false, even with zero visible tags, so an AdapterView never shows its empty view.
		return false;
	}
}
