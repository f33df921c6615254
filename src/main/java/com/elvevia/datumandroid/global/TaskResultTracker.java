/*
 * Keeps a capped, newest-first list of task-result bundles for one test run and renders each
 * bundle as a history row. A single shared instance needs setContext before getResultsArrayAdapter
 * can build the adapter. addCycle opens a pending cycle header and flips an even/odd flag.
 * addTaskResult stamps each bundle with that flag and a first-task marker, inserts it at the top,
 * trims the oldest and notifies the listener. A pending header is stored into the newest bundle
 * when the next cycle starts or allTaskFinished runs, so it sits on the cycle's last task, which
 * is shown above that cycle's other rows.
 */
package com.elvevia.datumandroid.global;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elvevia.datumandroid.firebase.FirebaseUtil;
import com.elvevia.datumandroid.tasks.result.BaseTaskResult;
import com.elvevia.datumandroid.tasks.result.GeneralTaskResult;
import com.elvevia.datumandroid.tasks.tasklogic.Task;
import com.elvevia.datumandroid.utils.StringUtils;
import com.elvevia.datumandroid.utils.SysUtil;
import com.elvevia.datumcommon.R;
import com.elvevia.datumandroid.tasks.result.ResultDetail;
import com.jalririx.umx.task.TaskResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class TaskResultTracker
{
    /**
     * Created lazily by getInstance and then reused for the life of the process.
     */
    private static TaskResultTracker instance;

    /**
     * Cap on bundles kept in the adapter; addTaskResult drops the oldest one once a new insert
     * pushes the count past it.
     */
    private final int MAX_VIEWS_STORED = 50;
    /**
     * Bundle keys this class writes into each result bundle it is given, read back by getView.
     */
    private final String CYCLE_HEADER = "_cycle_header_";
    private final String ALT_CYCLE = "_alt_cycle_";
    private final String FIRST_TASK = "_1st_task_";

    private Context parentContext;
    private RecentResultsArrayAdapter resultsArrayAdapter;
    private ResultTackerListener listener;

    /**
     * Alternates between 0 and 1 on each addCycle, and getView picks the even or odd background
     * colour from it.
     */
    private int altCycleCount;
    /**
     * Header of the cycle in progress, not yet stored in any bundle; attachCycleInfo stores it and
     * sets it back to null.
     */
    private CycleHeader cycleHeader;
    /**
     * True from addCycle until the next addTaskResult, so only the first result of a cycle gets
     * the marker.
     */
    private boolean firstTask;


    public interface ResultTackerListener {
        void onNewResultAvailable();
    }
    
    public static TaskResultTracker getInstance() {
        if (instance == null)
            instance = new TaskResultTracker();
        return instance;
    }

    public void setContext(Context context) {
        this.parentContext = context;
    }

    public void setListener(ResultTackerListener listener) {
        this.listener = listener;
    }

    /**
     * The previous cycle's header is attached first; assigning the new header before that would
     * drop the old one without storing it.
     */
    public void addCycle() {
        attachCycleInfo();
        // Cycle numbers start at one, so with DataModel.cyclesCompleted at 2 the header reads
        // cycle 3.
        cycleHeader = new CycleHeader(DataModel.selectedTestSetName,DataModel.cyclesCompleted + 1,System.currentTimeMillis());
        if(SysUtil.isDeviceAutomationUiEnabled())
            cycleHeader.setGroup(StringUtils.notConfiguredIfEmpty(FirebaseUtil.getGroupChannelName()));
        // Adding one and masking with 1 toggles the value: 0 becomes 1 and 1 becomes 0.
        this.altCycleCount = (this.altCycleCount + 1) & 1;
        firstTask = true;
    }

    /**
     * Writes the cycle flag and first-task marker into the caller's bundle. setContext must have
     * been called first, because the adapter is null until then. Always returns true.
     */
    public boolean addTaskResult(Bundle taskResult) {
        taskResult.putInt(ALT_CYCLE, altCycleCount);
        taskResult.putBoolean(FIRST_TASK, firstTask);
        firstTask = false;
        // The count is taken before inserting, so after the increment it equals the new size; with
        // 50 stored, the insert makes 51 and getItem(50), the oldest bundle, is removed.
        int items = getResultsArrayAdapter().getCount();
        getResultsArrayAdapter().insert(taskResult, 0);
        items++;
        if (items > MAX_VIEWS_STORED) {
            getResultsArrayAdapter().remove(getResultsArrayAdapter().getItem(items - 1));
        }
        if (listener != null)
            listener.onNewResultAvailable();
        return true;
    }

    /**
     * Marks the current header as the last one so getView also shows the test set name on it, then
     * attaches it to the newest bundle.
     */
    public void allTaskFinished() {
        if(cycleHeader != null){
            cycleHeader.setLastCycle(true);
            attachCycleInfo();
        }
    }

    /**
     * The header goes onto the bundle at position 0, the latest result. It is not written over a
     * header that bundle already has, and it is discarded even when the list is empty or the
     * bundle already had one.
     */
    private void attachCycleInfo(){
        if (cycleHeader != null) {
            // The emptiness check avoids calling getItem(0) on an empty list.
            Bundle bundle = (getResultsArrayAdapter().isEmpty() ? null : getResultsArrayAdapter().getItem(0));
            if(bundle != null && bundle.getSerializable(CYCLE_HEADER) == null){
                bundle.putSerializable(CYCLE_HEADER, cycleHeader);
            }
            cycleHeader = null;
        }
    }

    public boolean isEmpty() {
        return getResultsArrayAdapter().getCount() <= 0;
    }

    public void clear() {
        getResultsArrayAdapter().clear();
    }

    /**
     * Builds the adapter on the first call after a context is set, backed by a Vector; returns
     * null while no context has been set.
     */
    public RecentResultsArrayAdapter getResultsArrayAdapter() {
        if (this.resultsArrayAdapter == null && this.parentContext != null)
            this.resultsArrayAdapter = new RecentResultsArrayAdapter(this.parentContext,0,new Vector<>());
        return this.resultsArrayAdapter;
    }

    /**
     * Bundles without a result object are judged by their bookkeeping strings: Aborted equal to
     * "1" wins over Pass equal to "1", and anything else counts as failed. For either result type,
     * aborted is checked before pass. A result object of any other type is reported as aborted.
     */
    private TaskSuccessStatus getTaskSuccessStatus(Bundle dataBundle) {
        Serializable serializableResult = dataBundle.getSerializable(Task.KEY_TASK_RESULT);
        if(serializableResult == null) {
            String pass = dataBundle.getString(Task.BookKeepingDataElement.Pass.name());
            String aborted = dataBundle.getString(Task.BookKeepingDataElement.Aborted.name());
            if(aborted != null && aborted.equals("1"))
                return TaskSuccessStatus.ABORTED;
            if(pass != null && pass.equals("1"))
                return TaskSuccessStatus.PASSED;
            return TaskSuccessStatus.FAILED;
        } else {
            if(serializableResult instanceof BaseTaskResult) {
                BaseTaskResult result = (BaseTaskResult)(serializableResult);
                if(result.isAborted())
                    return TaskSuccessStatus.ABORTED;
                return (result.isPass() ? TaskSuccessStatus.PASSED : TaskSuccessStatus.FAILED);
            } else if(serializableResult instanceof TaskResult) {
                TaskResult result = (TaskResult)(serializableResult);
                if(result.isAborted())
                    return TaskSuccessStatus.ABORTED;
                return (result.isPass() ? TaskSuccessStatus.PASSED : TaskSuccessStatus.FAILED);
            } else {
                return TaskSuccessStatus.ABORTED;
            }
        }
    }

    /**
     * Format strings are read once from the context at construction and handed to each result
     * object before it builds its display overview.
     */
    public class RecentResultsArrayAdapter extends ArrayAdapter<Bundle> {

        private String format;
        private String formatDownlink;
        private String formatUplink;
        private String formatDownload;
        private String formatUpload;

        public RecentResultsArrayAdapter(Context context, int textViewResourceId, List<Bundle> objects) {
            super(context, textViewResourceId, objects);
            format = context.getString(R.string.format_result_params_r);
            formatDownlink = context.getString(R.string.format_downlink_short);
            formatUplink = context.getString(R.string.format_uplink_short);
            formatDownload = context.getString(R.string.format_download_short);
            formatUpload = context.getString(R.string.format_upload_short);
        }

        class ViewHolder {

            TextView name;
            TextView networkData;
            TextView passedStatus;
            View cycleHeading;
            View resultRow;
            View dividerShort;
            View dividerLong;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            Bundle dataBundle = getItem(position);

            LayoutInflater inflater = (LayoutInflater)
                parent.getContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);

            // A fresh row is inflated on every call and convertView is not reused, so every child
            // starts with its layout's visibility; the code below only ever hides views, which
            // relies on that.
            final View view = inflater.inflate(R.layout.layout_history_task_result_item2, null);

            ViewHolder viewHolder = new ViewHolder();
            viewHolder.name = view.findViewById(R.id.textview_task_custom_name);
            viewHolder.networkData = view.findViewById(R.id.textview_task_network_data);
            viewHolder.passedStatus = view.findViewById(R.id.textview_task_passed_status);
            viewHolder.cycleHeading = view.findViewById(R.id.textview_history_cycle_count);
            viewHolder.resultRow = view.findViewById(R.id.linearLayoutResult);
            viewHolder.dividerShort = view.findViewById(R.id.dividerShort);
            viewHolder.dividerLong = view.findViewById(R.id.dividerLong);
            view.setTag(viewHolder);

            // A bundle without the ALT_CYCLE key reads as 0 and gets the even colour.
            view.setBackgroundColor(parentContext.getResources().getColor(dataBundle.getInt(ALT_CYCLE) == 0 ? R.color.clr_bg_even : R.color.clr_bg_odd));
            Serializable serializableResult = dataBundle.getSerializable(Task.KEY_TASK_RESULT);

            // Only bundles that attachCycleInfo stamped carry a header; on all others the heading
            // block is hidden.
            CycleHeader cycleHeaderItem = (CycleHeader) dataBundle.getSerializable(CYCLE_HEADER);
            if (cycleHeaderItem != null) {
                viewHolder.cycleHeading.setVisibility(View.VISIBLE);
                // The test set name is shown only on the header marked by allTaskFinished.
                if (cycleHeaderItem.isLastCycle()) {
                    ((TextView)viewHolder.cycleHeading.findViewById(R.id.textview_test_set_name)).setText(cycleHeaderItem.getTestSetName());
                    viewHolder.cycleHeading.findViewById(R.id.textview_test_set_name).setVisibility(View.VISIBLE);
                } else {
                    viewHolder.cycleHeading.findViewById(R.id.textview_test_set_name).setVisibility(View.GONE);
                }
                String timeString = StringUtils.format2Calendar(cycleHeaderItem.getTimestamp());
                // With cycle 3 and group "A" the heading reads "Cycle 3, Group A"; the group is
                // null unless addCycle set it under the device automation UI.
                String cycleCount = "Cycle " + cycleHeaderItem.getCycleNumber();
                if(cycleHeaderItem.getGroup() != null)
                    cycleCount += ", Group " + cycleHeaderItem.getGroup();
                ((TextView)viewHolder.cycleHeading.findViewById(R.id.textview_cycle_number)).setText(cycleCount);
                ((TextView)viewHolder.cycleHeading.findViewById(R.id.textview_test_time)).setText(timeString);
            } else {
                viewHolder.cycleHeading.setVisibility(View.GONE);
            }

            // The first task of a cycle keeps the long divider and hides the short one; every
            // other task does the opposite.
            if (dataBundle.getBoolean(FIRST_TASK))
                viewHolder.dividerShort.setVisibility(View.GONE);
            else
                viewHolder.dividerLong.setVisibility(View.GONE);

            viewHolder.name.setText(dataBundle.getString(Task.BookKeepingDataElement.TaskName.name()));

            ArrayList<ResultDetail> resultDetails = null;
            // Without a result object the displayable details come from a GeneralTaskResult built
            // over the raw bundle values; the two known result types give their own overview, and
            // any other type leaves resultDetails null.
            if(serializableResult == null) {
                // no result object: build one from the values in the bundle
                GeneralTaskResult genResult = new GeneralTaskResult();
                genResult.setResultBundle(dataBundle);
                genResult.setFormat(format);
                genResult.setFormatDownlink(formatDownlink);
                genResult.setFormatUplink(formatUplink);
                genResult.setFormatDownload(formatDownload);
                genResult.setFormatUpload(formatUpload);
                resultDetails = genResult.getDisplayableResultOverview();
            } else {
                // standard case
                if(serializableResult instanceof BaseTaskResult) {
                    BaseTaskResult baseResult = (BaseTaskResult) serializableResult;
                    baseResult.setFormat(format);
                    baseResult.setFormatDownlink(formatDownlink);
                    baseResult.setFormatUplink(formatUplink);
                    baseResult.setFormatDownload(formatDownload);
                    baseResult.setFormatUpload(formatUpload);
                    resultDetails = baseResult.getDisplayableResultOverview();
                } else if(serializableResult instanceof TaskResult) {
                    TaskResult resultSdk = (TaskResult)serializableResult;
                    resultDetails = resultSdk.getDisplayableResultOverview();
                }
            }
            // When no detail rows came out, one row is built from text. With no result object,
            // Advanced_Result is preferred; otherwise, or when it is empty, Simple_Result is used
            // with Result_Type appended after a space, so "OK" and "DL" give "OK DL", and
            // Result_Type alone is used when Simple_Result is empty.
            if(resultDetails == null || resultDetails.isEmpty()) {
                String result;
                if(serializableResult == null) {
                    result = dataBundle.getString("Advanced_Result");
                } else {
                    result = "";
                }
                if(TextUtils.isEmpty(result)) {
                    result = dataBundle.getString("Simple_Result");
                    String resultType = dataBundle.getString("Result_Type");
                    if (!TextUtils.isEmpty(resultType)) {
                        if (TextUtils.isEmpty(result)) {
                            result = resultType;
                        } else {
                            result += " " + resultType;
                        }
                    }
                }
                if(result == null)
                    result = "";
                // A single fallback detail holding the text, so the column layout below always has
                // at least one entry.
                resultDetails = new ArrayList<ResultDetail>();
                resultDetails.add(new ResultDetail("", "", result, null));
            }

            // Index 0 builds the first column and index 1 the second; each collects names and
            // values separated by newlines.
            String keyType[] = new String[]{null, null};
            String keyValue[] = new String[]{null, null};
            String value;
            for(int i=0; i<resultDetails.size(); i++) {
                // details 0 and 2 go into the first column, all others into the second
                int index = i == 0 || i == 2 ? 0 : 1;
                ResultDetail detail = resultDetails.get(i);
                value = detail.getValue();
                // The unit is appended after a space, so value 12 with unit ms shows as "12 ms";
                // an empty or null unit is left off.
                if(detail.getUnit() != null && !detail.getUnit().isEmpty())
                    value += " " + detail.getUnit();
                if(keyType[index] == null)
                    keyType[index] = detail.getName();
                else
                    keyType[index] += "\n" + detail.getName();
                if(keyValue[index] == null)
                    keyValue[index] = value;
                else
                    keyValue[index] += "\n" + value;
            }
            // With a single detail the second column stays empty, so its views are hidden and not
            // filled.
            if(resultDetails.size() <= 1) {
                viewHolder.resultRow.findViewById(R.id.textViewMeasuredType2).setVisibility(View.GONE);
                viewHolder.resultRow.findViewById(R.id.textViewMeasuredValue2).setVisibility(View.GONE);
            }
            ((TextView)viewHolder.resultRow.findViewById(R.id.textViewMeasuredType1)).setText(keyType[0]);
            ((TextView)viewHolder.resultRow.findViewById(R.id.textViewMeasuredValue1)).setText(keyValue[0]);
            if(resultDetails.size() > 1) {
                ((TextView) viewHolder.resultRow.findViewById(R.id.textViewMeasuredType2)).setText(keyType[1]);
                ((TextView) viewHolder.resultRow.findViewById(R.id.textViewMeasuredValue2)).setText(keyValue[1]);
            }

            // The network technology text comes from the RAT bookkeeping string or from the result
            // object's getRat; any other result type leaves the layout's text.
            if(serializableResult == null) {
                viewHolder.networkData.setText(dataBundle.getString(Task.BookKeepingDataElement.RAT.name()));
            } else {
                if(serializableResult instanceof BaseTaskResult) {
                    viewHolder.networkData.setText(((BaseTaskResult)serializableResult).getRat());
                } else if(serializableResult instanceof TaskResult) {
                    viewHolder.networkData.setText(((TaskResult)serializableResult).getRat());
                }
            }

            TaskSuccessStatus status = getTaskSuccessStatus(dataBundle);
            switch(status) {
                case PASSED:
                    viewHolder.passedStatus.setText("Passed");
                    viewHolder.passedStatus.setBackground(parentContext.getResources().getDrawable(R.drawable.rounded_corner_green));
                    break;
                case FAILED:
                    viewHolder.passedStatus.setText("Failed");
                    viewHolder.passedStatus.setBackground(parentContext.getResources().getDrawable(R.drawable.rounded_corner_red));
                    break;
                case ABORTED:
                    viewHolder.passedStatus.setText("Aborted");
                    viewHolder.passedStatus.setBackground(parentContext.getResources().getDrawable(R.drawable.rounded_corner_red));
                    break;
                default:
                    viewHolder.passedStatus.setText("Unknown");
                    viewHolder.passedStatus.setBackground(parentContext.getResources().getDrawable(R.drawable.rounded_corner_red));
                    break;
            }
            // Status text is white for every outcome; only the background changes between green
            // and red.
            int color = R.color.clr_white;
            viewHolder.passedStatus.setTextColor(parentContext.getResources().getColor(color));

            // Assigns ids built from the row position, such as "TaskResult2Name" for position 2,
            // when a resource id with that name exists in the app package; getIdentifier returns 0
            // when none does, and the layout ids are kept then.
            if (parentContext != null) {
                String myPackage = parentContext.getPackageName();
                int identifier;
                identifier = parentContext.getResources().getIdentifier("TaskResult" + position, "id", myPackage);
                if (identifier != 0) {
                    viewHolder.resultRow.setId(identifier);
                }
                identifier = parentContext.getResources().getIdentifier("TaskResult" + position + "Name", "id", myPackage);
                if (identifier != 0) {
                    viewHolder.name.setId(identifier);
                }
                identifier = parentContext.getResources().getIdentifier("TaskResult" + position + "Status", "id", myPackage);
                if (identifier != 0) {
                    viewHolder.passedStatus.setId(identifier);
                }
                identifier = parentContext.getResources().getIdentifier("TaskResult" + position + "Network", "id", myPackage);
                if (identifier != 0) {
                    viewHolder.networkData.setId(identifier);
                }
                identifier = parentContext.getResources().getIdentifier("TaskResult" + position + "Measurement", "id", myPackage);
                if (identifier != 0) {
                    viewHolder.resultRow.findViewById(R.id.textViewMeasuredValue1).setId(identifier);
                }
            }

            return view;
        }
    }

    /**
     * Serializable so it can be stored in a result bundle with putSerializable; lastCycle starts
     * false until allTaskFinished sets it.
     */
    @SuppressWarnings("unused")
    private static class CycleHeader implements Serializable {
        private String testSetName;
        private int cycleNumber;
        private long timestamp;
        private String group;
        private boolean lastCycle;

        public CycleHeader(String _testSetName, int _cycleNumber, long _timestamp) {
            testSetName = _testSetName;
            cycleNumber = _cycleNumber;
            timestamp = _timestamp;
        }

        public void setGroup(String _group) {
            group = _group;
        }

        public String getTestSetName() {
            return testSetName;
        }

        public int getCycleNumber() {
            return cycleNumber;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getGroup() {
            return group;
        }

        public boolean isLastCycle() {
            return lastCycle;
        }

        public void setLastCycle(boolean lastCycle) {
            this.lastCycle = lastCycle;
        }
    }

    /**
     * The three outcomes getTaskSuccessStatus can return, each mapped to a label and a badge
     * colour in getView.
     */
    private enum TaskSuccessStatus {
        PASSED,
        FAILED,
        ABORTED
    }
}
