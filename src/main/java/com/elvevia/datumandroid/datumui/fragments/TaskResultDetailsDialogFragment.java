/*
 * Shows the details of one finished task from a bundle handed in through setParameter: a title, an
 * optional line chart of per-second throughput bins, and one key/value row per result detail.
 * onCreateView picks how to turn the stored result into ResultDetail entries, scans them once for
 * the pass flag, and then builds the rows, marking the main throughput values with a check mark
 * when the task passed. The close button broadcasts a pop to the root screen. Tapping the summary
 * container opens an external view intent, but only for app-download results. Screen tracking
 * reports this screen on resume and scrTestResults on destroy.
 */
package com.elvevia.datumandroid.datumui.fragments;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elvevia.datumandroid.datumui.analytics.UmetrixDataAnalytics;
import com.elvevia.datumandroid.tasks.result.AppDownloadTaskResult;
import com.elvevia.datumandroid.tasks.result.BaseTaskResult;
import com.elvevia.datumandroid.tasks.result.GeneralTaskResult;
import com.elvevia.datumandroid.tasks.tasklogic.Task;
import com.elvevia.datumandroid.utils.InternalCommunication;
import com.elvevia.datumandroid.utils.SysUtil;
import com.elvevia.datumcommon.R;
import com.elvevia.datumandroid.tasks.result.ResultDetail;
import com.jalririx.umx.stats.OneSecondBin;
import com.jalririx.umx.task.TaskResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class TaskResultDetailsDialogFragment extends Fragment implements View.OnClickListener{
    private final String LOGTAG = "ResultDetails";
    /**
     * Read by onCreateView and onClick; setParameter must be called before the view is created,
     * because onCreateView reads it without a null check.
     */
    private Bundle resultData;

    public void setParameter(Bundle _resultData){
        this.resultData = _resultData;
    }

    @Override
    public void onResume() {
        super.onResume();

        UmetrixDataAnalytics.getInstance(null).trackScreen(this.getActivity(), "scrResultDetails");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        UmetrixDataAnalytics.getInstance(null).trackScreen(this.getActivity(), "scrTestResults");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup viewGroup, Bundle savedInstanceState) {
        super.onCreateView(inflater, viewGroup, savedInstanceState);

        // The five parameter format strings are joined with semicolons into one string, e.g.
        // "A;B;C;D;E", which is handed to the result object below along with the four
        // direction-specific formats.
        String format = getString(R.string.format_result_params_0);
        format += ";"+getString(R.string.format_result_params_1);
        format += ";"+getString(R.string.format_result_params_2);
        format += ";"+getString(R.string.format_result_params_3);
        format += ";"+getString(R.string.format_result_params_4);
        String formatDownlink = getString(R.string.format_downlink);
        String formatUplink = getString(R.string.format_uplink);
        String formatDownload = getString(R.string.format_download);
        String formatUpload = getString(R.string.format_upload);

        View parentView = inflater.inflate(R.layout.layout_history_task_overview_details, viewGroup, false);

        TextView textViewTitle = (TextView) parentView.findViewById(R.id.textViewTitle);
        textViewTitle.setText(resultData.getString("TaskName"));

        LinearLayout layout = (LinearLayout) parentView.findViewById(R.id.linearlayout_task_summary_container);
        layout.setOnClickListener(this);

        boolean showDiagram = true;
        // PING tasks never get a chart, even when they carry throughput bins.
        final String taskType = resultData.getString(Task.BookKeepingDataElement.Type.name());
        if ("PING".equals(taskType))
            showDiagram = false;

        ArrayList<Parcelable> osbArray = resultData.getParcelableArrayList(Task.SummaryDataElement.OneSecondBin.name());
        // A chart needs at least two bins; with zero or one bin no chart view is added.
        if (osbArray != null && osbArray.size() > 1 && showDiagram) {
            View graphicalView = setupThroughputChartView(osbArray);
            // Chart height is 200 dp converted to pixels with layout weight 1, e.g. 600 px on a
            // 480 dpi screen.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPixel(200), 1);
            graphicalView.setLayoutParams(layoutParams);
            layout.addView(graphicalView);
        }

        ArrayList<ResultDetail> arrResultDetails;

        // Resource ids are looked up in this package; without an attached activity the fixed
        // package name is used instead.
        String packageName = (super.getActivity() == null) ? "com.elvevia.datumandroid" : super.getActivity().getPackageName();

        // The stored result may be missing, a BaseTaskResult or a TaskResult.
        Serializable storedResult = resultData.getSerializable(Task.KEY_TASK_RESULT);
        // With no serialized result, a GeneralTaskResult is built around the whole bundle and
        // reads the details from its entries.
        if (null == storedResult) {
            GeneralTaskResult taskResult = new GeneralTaskResult();
            taskResult.setFormat(format);
            taskResult.setFormatUplink(formatUplink);
            taskResult.setFormatDownlink(formatDownlink);
            taskResult.setFormatUpload(formatUpload);
            taskResult.setFormatDownload(formatDownload);
            taskResult.setResultBundle(resultData);
            arrResultDetails = taskResult.getTaskResultDetailsFromBundle();
        } else if (storedResult instanceof BaseTaskResult) {
            // A serialized BaseTaskResult gets the same format strings before it is asked for its
            // displayable details.
            BaseTaskResult taskResult = (BaseTaskResult) storedResult;
            taskResult.setFormat(format);
            taskResult.setFormatUplink(formatUplink);
            taskResult.setFormatDownlink(formatDownlink);
            taskResult.setFormatUpload(formatUpload);
            taskResult.setFormatDownload(formatDownload);
            arrResultDetails = taskResult.getDisplayableResultDetails();
        } else if (storedResult instanceof TaskResult) {
            // A library TaskResult supplies its details without any of the format strings.
            TaskResult taskResult = (TaskResult) storedResult;
            arrResultDetails = taskResult.getDisplayableResultDetails();
        } else {
            arrResultDetails = null;
        }

        // Only the first detail whose key is "Pass" (any case) decides; its value must be "Y" or
        // "y" for the task to count as passed, and any other value or a missing entry leaves it
        // false.
        boolean isPass = false;
        for (ResultDetail key : arrResultDetails) {
            String aKey = key.getKey();
            if( "Pass".equalsIgnoreCase(aKey) ) {
                String v = key.getValue();
                isPass = "Y".equalsIgnoreCase(v);
                break;
            }
        }

        // Rows are added after the chart, in the order the details list returns them.
        for (ResultDetail key : arrResultDetails) {
            String k = key.getKey();
            String name = key.getName();
            String value = key.getValue();
            String unit = key.getUnit();

            // Watches get the vertical row layout, other devices the horizontal one.
            LinearLayout vl = (LinearLayout) inflater.inflate(SysUtil.isWatch() ? R.layout.layout_setting_row_v : R.layout.layout_setting_row_h, null);

            TextView tvk = (TextView) vl.findViewById(R.id.textviewKey);
            tvk.setText(name);
            // Spaces and hyphens are stripped from the display name to find a matching view id,
            // e.g. "Mean Down-link" becomes "MeanDownlink"; the value view looks up the same name
            // with a "Value_" prefix.
            String cleanId = name.replace(" ", "").replace("-", "");
            int id = getResources().getIdentifier(cleanId, "id", packageName);
            // When no such id resource exists, the view keeps the layout's shared id and only an
            // error is logged.
            if( id != 0 ) {
                tvk.setId(id);
            } else {
                Log.e(LOGTAG, "Id not found for result key: "+ cleanId);
            }

            // A non-empty unit is appended after a space, e.g. "12.5" and "Mbps" give "12.5 Mbps".
            if( null != unit && !unit.isEmpty() )
                value += " "+unit;
            TextView tvv = (TextView) vl.findViewById(R.id.textviewValue);
            // For a passed task the Measured, DownstreamMeanThroughput and UpstreamMeanThroughput
            // values are coloured and prefixed with a check mark and a space; the unit is already
            // attached at this point.
            if( isPass &&
                    ("Measured".equalsIgnoreCase(k) ||
                    "DownstreamMeanThroughput".equalsIgnoreCase(k) ||
                    "UpstreamMeanThroughput".equalsIgnoreCase(k)) ) {
                tvv.setTextColor(getResources().getColor(R.color.clr_clickable));
                value = '\u2713'+" "+value;
            }

            tvv.setText(value);
            // Rows with an empty name start the value at the text start instead of using the
            // layout's own alignment.
            if( name.isEmpty() )
                tvv.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);

            id = getResources().getIdentifier("Value_"+cleanId, "id", packageName);
            if( id != 0 ) {
                tvv.setId(id);
            } else {
                Log.e(LOGTAG, "Id not found for result value: "+ cleanId);
            }

            layout.addView(vl);
        }

        final View read = parentView.findViewById(R.id.imgButtonClose);
        read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing pops the navigation back to the root screen through an internal
                // broadcast rather than removing only this fragment.
                InternalCommunication.broadcastPop2Root(TaskResultDetailsDialogFragment.this.getContext());
            }
        });

        return parentView;

    }

    /**
     * Handles taps on the summary container registered in onCreateView.
     */
    @Override
    public void onClick(View view) {
        if(resultData == null){
            return;
        }

        Serializable storedTaskResult = resultData.getSerializable(Task.KEY_TASK_RESULT);
        // Every result type other than AppDownloadTaskResult, including a missing one, ignores the
        // tap.
        if((storedTaskResult instanceof AppDownloadTaskResult) == false){
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://accounts.google.com/EmbeddedSetup/identifier?flowName=EmbeddedSetupAndroid"));
        // NEW_TASK lets the external viewer start in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        startActivity(intent);
    }

    /**
     * Builds a single-series line chart where bin n (counted from 1) is plotted at x = n with its
     * binValue as y, so three bins become points at x 1, 2 and 3.
     */
    private GraphicalView setupThroughputChartView(ArrayList<Parcelable> oneSecondBins){
        // get the points (our OSB values at specific time interval(sec))
        XYSeries renderSeries = new XYSeries("One Second Bin Throughput");
        int i=0;
        Iterator it = oneSecondBins.iterator();
        while(it.hasNext()){
            // Each element must be a OneSecondBin; any other Parcelable fails the cast.
            OneSecondBin osb = (OneSecondBin) it.next();
            i++;
            renderSeries.add(i,osb.binValue);
        }

        // This will render our point
        XYSeriesRenderer xyRenderer = new XYSeriesRenderer();
        // Sizes here are given in dp and converted with dpToPixel, so the chart scales with screen
        // density.
        xyRenderer.setLineWidth(dpToPixel(2));
        xyRenderer.setColor(getResources().getColor(R.color.clr_chart));

        // This will help put point together and other chart renderer setting
        XYMultipleSeriesRenderer mXYRenderer = new XYMultipleSeriesRenderer();
        mXYRenderer.addSeriesRenderer(xyRenderer);
        mXYRenderer.setMarginsColor(getResources().getColor(R.color.clr_transparent));
        // Panning is turned off on both axes and the legend is hidden for the single series.
        mXYRenderer.setPanEnabled(false,false);
        mXYRenderer.setShowGrid(true);
        // Margins follow the library's top, left, bottom, right order, so the 68 dp value is the
        // left margin beside the right-aligned y labels.
        mXYRenderer.setMargins( new int[]{dpToPixel(10), dpToPixel(68), dpToPixel(10), dpToPixel(10)} );
        mXYRenderer.setLabelsTextSize(dpToPixel(12));
        mXYRenderer.setShowLegend(false);
        mXYRenderer.setYLabelsAlign(Paint.Align.RIGHT);
        mXYRenderer.setYLabelsPadding(dpToPixel(4));
        mXYRenderer.setXTitle(getString(R.string.osb_throughput_x_title));
        mXYRenderer.setAxisTitleTextSize(dpToPixel(14));
        mXYRenderer.setYTitle(getString(R.string.osb_throughput_y_title));
        mXYRenderer.setAxesColor(getResources().getColor(R.color.clr_axis));
        mXYRenderer.setXLabelsColor(getResources().getColor(R.color.clr_black));
        mXYRenderer.setYLabelsColor(0,getResources().getColor(R.color.clr_black));



        // This will be used to create data series
        XYMultipleSeriesDataset mDataset = new XYMultipleSeriesDataset();
        mDataset.addSeries(renderSeries);

        return ChartFactory.getLineChartView(getActivity(), mDataset, mXYRenderer);

    }

    /**
     * Converts dp to whole pixels by scaling with densityDpi over the 160 dpi baseline and
     * truncating, e.g. 2 dp at 420 dpi is 5.25 and becomes 5.
     */
    private int dpToPixel(float dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float px = dp * displayMetrics.densityDpi / 160f;
        return (int) px;
    }
}
