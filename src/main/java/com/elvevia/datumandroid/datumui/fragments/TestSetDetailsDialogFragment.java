/*
 * Shows a selected test set: its own parameters as fixed rows, and its tasks as an expandable list
 * whose groups are tasks and whose children are each task's configuration details. onCreateView
 * reads the shared DataModel.selectedTestSetBundle and rebuilds a UmxTestSet with one
 * GeneralTaskConfig per task bundle. Only then does it attach the adapter, which reads
 * selectedTestSet on every call. determineLayout chooses vertical or horizontal rows by key for
 * both the parameter rows and the task detail rows.
 */
package com.elvevia.datumandroid.datumui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elvevia.datumandroid.global.DataModel;
import com.elvevia.datumandroid.models.UmxTestSet;
import com.elvevia.datumandroid.tasks.config.ConfigDetail;
import com.elvevia.datumandroid.tasks.config.GeneralTaskConfig;
import com.elvevia.datumandroid.utils.InternalCommunication;
import com.elvevia.datumcommon.R;

public class TestSetDetailsDialogFragment extends Fragment implements View.OnClickListener {
    /**
     * Built in onCreateView; the adapter dereferences it, so the list must not be bound before it
     * is set.
     */
    private UmxTestSet selectedTestSet;
    /**
     * Entries starting with "*" match any key ending in the rest; the others match the whole key.
     * Both comparisons ignore case.
     */
    private final String[] vParams = { "guid", "name", "type", "*url", "*remotepath" };     // Params to show vertical, others are horizontal

    /**
     * Returns the vertical row layout for listed keys, e.g. "Name" or "downloadUrl" (which ends in
     * "url"), and the horizontal one for everything else, e.g. "port", and for a null key.
     */
    private int determineLayout(String key) {
        if( null != key )
            for (String vP : vParams) {
                if( vP.startsWith("*") ) {
                    if( key.toLowerCase().endsWith(vP.toLowerCase().substring(1)) )
                        return R.layout.layout_setting_row_v;
                } else if (key.equalsIgnoreCase(vP)) {
                    return R.layout.layout_setting_row_v;
                }
            }

        return R.layout.layout_setting_row_h;
    }

    /**
     * Groups map by position to selectedTestSet's tasks, and children to the ConfigDetail list of
     * that task; ids are just the positions, and hasStableIds returns false.
     */
    private BaseExpandableListAdapter mTaskParamsAdapter = new BaseExpandableListAdapter() {
        @Override
        public Object getChild(int listPosition, int expandedListPosition) {
            GeneralTaskConfig task = (GeneralTaskConfig) selectedTestSet.getTasks().get(listPosition);
            return task.getTaskDetails().get(expandedListPosition);
        }

        @Override
        public long getChildId(int listPosition, int expandedListPosition) {
            return expandedListPosition;
        }

        @Override
        public View getChildView(int listPosition, final int expandedListPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {
            // Each task is cast to GeneralTaskConfig, the type onCreateView adds.
            GeneralTaskConfig task = (GeneralTaskConfig) selectedTestSet.getTasks().get(listPosition);
            ConfigDetail detail = (ConfigDetail) task.getTaskDetails().get(expandedListPosition);

            String k = detail.getKey();
            String name = detail.getName();
            String value = detail.getValue();
            String unit = detail.getUnit();

            // A non-empty unit is appended after a space, e.g. "30" with "s" shows "30 s".
            if (null != unit && !unit.isEmpty())
                value += " " + unit;

            LayoutInflater layoutInflater = (LayoutInflater) getContext().
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // convertView is never reused here because the row layout depends on the key, so a
            // recycled view could carry the other layout.
            convertView = layoutInflater.inflate(determineLayout(k), null);

            TextView tvk = (TextView) convertView.findViewById(R.id.textviewKey);
            tvk.setText(name);
            TextView tvv = (TextView) convertView.findViewById(R.id.textviewValue);
            tvv.setText(value);
            // Rows take the colour of their group's parity, so all details of task 0 use the even
            // colour and those of task 1 the odd one.
            convertView.setBackgroundColor(getResources().getColor((listPosition & 1) == 0 ? R.color.clr_bg_even : R.color.clr_bg_odd));

            return convertView;
        }

        @Override
        public int getChildrenCount(int listPosition) {
            GeneralTaskConfig task = (GeneralTaskConfig) selectedTestSet.getTasks().get(listPosition);
            return task.getTaskDetails().size();
        }

        @Override
        public Object getGroup(int listPosition) {
            return selectedTestSet.getTasks().get(listPosition);
        }

        @Override
        public long getGroupId(int listPosition) {
            return listPosition;
        }

        @Override
        public int getGroupCount() {
            return selectedTestSet.getTasks().size();
        }

        @Override
        public View getGroupView(int listPosition, boolean isExpanded,
                                 View convertView, ViewGroup parent) {
            // Group rows always use the vertical layout, so a recycled view can be reused as is.
            if (convertView == null) {
                LayoutInflater layoutInflater = (LayoutInflater) getContext().
                        getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = layoutInflater.inflate(R.layout.layout_setting_row_v, null);
            }

            GeneralTaskConfig task = (GeneralTaskConfig) selectedTestSet.getTasks().get(listPosition);

            TextView tvk = (TextView) convertView.findViewById(R.id.textviewKey);
            // The label is always the generic name label; the value is the task name.
            tvk.setText(getString(R.string.label_name));
            TextView tvv = (TextView) convertView.findViewById(R.id.textviewValue);
            tvv.setText(task.getTaskName());
            convertView.setBackgroundColor(getResources().getColor((listPosition & 1) == 0 ? R.color.clr_bg_even : R.color.clr_bg_odd));
            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public boolean isChildSelectable(int listPosition, int expandedListPosition) {
            return true;
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.layout_test_set_details_dialog, container, false);

        View read = view.findViewById(R.id.imgButtonClose);
        read.setOnClickListener(this);

        // Both bundles come from the static DataModel.selectedTestSetBundle, which must be filled
        // before this fragment creates its view.
        Bundle testSetData = DataModel.selectedTestSetBundle.getBundle("extra_task_list_testset_parameters");

        Parcelable[] taskList = DataModel.selectedTestSetBundle.getParcelableArray("extra_task_list_task_parameters");
        selectedTestSet = new UmxTestSet();
        selectedTestSet.importFrom(testSetData);
        // Only formats 1 to 4 go into each task config; format 0 is used below for the test-set
        // rows.
        String format = getString(R.string.format_task_params_1);
        format += ";"+getString(R.string.format_task_params_2);
        format += ";"+getString(R.string.format_task_params_3);
        format += ";"+getString(R.string.format_task_params_4);
        String formatDownlink = getString(R.string.format_downlink);
        String formatUplink = getString(R.string.format_uplink);
        String formatDownload = getString(R.string.format_download);
        String formatUpload = getString(R.string.format_upload);

        // Each task bundle gets the formats, is imported, and is appended in array order, which is
        // also the group order in the list.
        for (int i = 0; i < taskList.length; i++) {
            Parcelable task = taskList[i];
            Bundle taskParameter = (Bundle) task;

            GeneralTaskConfig elem = new GeneralTaskConfig();
            elem.setFormat(format);
            elem.setFormatUplink(formatUplink);
            elem.setFormatDownlink(formatDownlink);
            elem.setFormatUpload(formatUpload);
            elem.setFormatDownload(formatDownload);
            elem.importFrom(taskParameter);
            selectedTestSet.addTask(elem);
        }

        LinearLayout layout = view.findViewById(R.id.linearlayout_test_set_parameters_details);
        final String tpf = getString(R.string.format_task_params_0);
        // format_task_params_0 lists "key:label" pairs separated by semicolons, e.g.
        // "guid:ID;name:Name"; the key is looked up in the test-set bundle and the label is shown.
        String[] params = tpf.split(";");
        for (int i = 0; i < params.length; i++) {
            String p = params[i];
            String[] kv = p.split(":");
            String k = kv[0];
            // Keys absent from the bundle produce no row, and rows appear in the order of the
            // format string.
            if( testSetData.containsKey(k) ) {
                String v = testSetData.getString(k);
                // The guid row shows the normalized form from UmxTestSet instead of the raw bundle
                // string.
                if( k.equals("guid") ) v = selectedTestSet.getNormalizedGuid();   // show formatted guid
                LinearLayout vl = (LinearLayout) inflater.inflate(determineLayout(k), null);

                TextView tvk = (TextView) vl.findViewById(R.id.textviewKey);
                tvk.setText(kv[1]);
                TextView tvv = (TextView) vl.findViewById(R.id.textviewValue);
                tvv.setText(v);
                layout.addView(vl);
            }
        }

        ExpandableListView taskDetailsListView = view.findViewById(R.id.listViewTaskParameters);
        // Bound only after all tasks are added, since the adapter reads selectedTestSet.
        taskDetailsListView.setAdapter(mTaskParamsAdapter);

        return view;
    }

    @Override
    public void onClick(View view) {
        // Only the close button is handled; other views given this listener do nothing.
        if(view.getId() == R.id.imgButtonClose){
            InternalCommunication.broadcastPop2Root(this.getContext());
        }
    }
}
