/*
 * Lists the projects held in DataModel.availableProjects in an untitled dialog. Each project is a
 * Bundle whose "project", "user", "hardwareversion" and "softwareversion" strings fill one row; on
 * a watch only the name is shown. Tapping a row passes its index and Bundle to the listener and
 * closes the dialog.
 */
package com.elvevia.datumandroid.datumui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.elvevia.datumandroid.global.DataModel;
import com.elvevia.datumandroid.utils.SysUtil;
import com.elvevia.datumcommon.R;

public class ProjectsListDialogFragment extends DialogFragment implements AdapterView.OnItemClickListener {
	/**
	 * May be null; a tap then only dismisses the dialog.
	 */
	private ProjectsListListener mListener;
	ProjectsListArrayAdapter mArrayAdapter;
	/**
	 * Saved in onCreateView and used by the adapter's getView, so rows can only be built after the
	 * view is created.
	 */
	LayoutInflater mInflater;
	
	public interface ProjectsListListener {
		public void onProjectSelected(int index, Bundle projectValues);
	}
	
	private class ProjectsListArrayAdapter extends ArrayAdapter<Bundle> {

		public ProjectsListArrayAdapter(Context context, int textViewResourceId, Bundle[] objects) {
			super(context, textViewResourceId, objects);
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			
			// A recycled row is reused as is; a new one is inflated only when none is offered.
			if (view==null) {
				view = mInflater.inflate(R.layout.layout_projects_list_item,null);
			}
			
			Bundle b = getItem(position);
			String project = b.getString("project");
			String username = b.getString("user");
			String datumhardwareversion = b.getString("hardwareversion");
			String datumsoftwareversion = b.getString("softwareversion");

			((TextView) view.findViewById(R.id.checkedtextview_project_name)).setText(project);
			
			// On a watch the whole details table is hidden and the user and version fields are
			// left unset.
			if (SysUtil.isWatch()) {//hide the project details on Watch
				view.findViewById(R.id.tablelayout_location_values).setVisibility(View.GONE);
			} else {
				((TextView) view.findViewById(R.id.textview_project_user)).setText(username);
				((TextView) view.findViewById(R.id.textview_project_hardware)).setText(datumhardwareversion);
				((TextView) view.findViewById(R.id.textview_project_software)).setText(datumsoftwareversion);
			}
			return view;
		}
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setStyle(DialogFragment.STYLE_NO_TITLE, 0);
	}

	public void setProjectsListListener(ProjectsListListener listener) {
		mListener = listener;
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return new Dialog(getActivity(), R.style.DatumDialogTheme);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mInflater = inflater;
		
		View view = mInflater.inflate(R.layout.layout_listview_dialog, container);

		// Built from the current DataModel.availableProjects each time the view is created, so
		// changes made later are not shown until the view is rebuilt.
		mArrayAdapter = new ProjectsListArrayAdapter(getActivity(), R.layout.layout_projects_list_item, DataModel.availableProjects);
		ListView lv = (ListView)view.findViewById(R.id.listview_child);
		lv.setAdapter(mArrayAdapter);
		lv.setOnItemClickListener(this);
		
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
		if (mListener != null) {
			// The position is also the index into availableProjects, because the adapter holds the
			// projects in array order.
			mListener.onProjectSelected(pos,((ProjectsListArrayAdapter)(adapterView.getAdapter())).getItem(pos));
		}
		
		// Closes the dialog whether or not a listener was set.
		dismiss();
	}		
}
