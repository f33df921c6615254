/*
 * Shows a live dashboard while a task runner service executes network tests. A Timer thread polls
 * the service once a second for a metrics Bundle, copies its entries into the shared static
 * UiValues, and calls updateStatus, which posts the actual view updates to the main-thread
 * Handler. The service's event callbacks (task, cycle, testing, pause, upload, media-server) reset
 * or switch parts of the screen through the same handler or runOnUiThread. Browser, WebRTC and
 * video tasks get their views from lazy getters that add them to one shared container and record a
 * requested orientation. onTaskStart applies that orientation and onTaskComplete restores it, and
 * buttons and dialogs answer the service through local broadcasts.
 */
package com.elvevia.datumandroid.datumui.fragments;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jaedongchicken.ytplayer.YoutubePlayerView;
import com.elvevia.datumandroid.DatumAndroidApplication;
import com.elvevia.datumandroid.datumui.DatumAndroid;
import com.elvevia.datumandroid.datumui.DatumFragmentController;
import com.elvevia.datumandroid.datumui.DatumFragmentImplementation;
import com.elvevia.datumandroid.datumui.IUmxDialogListener;
import com.elvevia.datumandroid.datumui.customviews.BandwidthMeterView;
import com.elvevia.datumandroid.firebase.FirebaseUtil;
import com.elvevia.datumandroid.global.ActivationSettings;
import com.elvevia.datumandroid.global.DataModel;
import com.elvevia.datumandroid.global.UiValues;
import com.elvevia.datumandroid.global.UserLevel;
import com.elvevia.datumandroid.global.UserSettings;
import com.elvevia.datumandroid.tasks.services.FragmentCompatibleTaskRunnerService;
import com.elvevia.datumandroid.tasks.tasklogic.RealtimeKpiTracker;
import com.elvevia.datumandroid.utils.InternalCommunication;
import com.elvevia.datumandroid.utils.MetricUtils;
import com.elvevia.datumandroid.utils.StringUtils;
import com.elvevia.datumandroid.utils.SysUtil;
import com.elvevia.datumcommon.R;
import com.jalririx.ts.http_web_test.web_view.HttpWebBrowserViewWrapper;
import com.jalririx.umx.metrics.UmxRttmColumns;
import com.jalririx.umx.metrics.UmxRttmRow;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import org.webrtc.SurfaceViewRenderer;

/**
 * Acts as the service's event listener, its status displayer and the view provider for tasks that
 * need a browser, video or WebRTC surface, plus the listener for its own confirmation and wait
 * dialogs.
 */
public class TestRunningFragment extends Fragment implements DatumFragmentImplementation, View.OnTouchListener, FragmentCompatibleTaskRunnerService.TaskRunnerEventListener, View.OnClickListener, IUmxDialogListener, FragmentCompatibleTaskRunnerService.TaskStatusDisplayer, WaitNextScheduledTestDialog.Listener {
    
    /**
     * Running-mode values; updateTitle only checks for RM_AUTO, so RM_TBD and any other value get
     * the manual or free-mode title.
     */
    public static final int RM_TBD=0;
    public static final int RM_AUTO=1;
    
    /**
     * Set through setRunningMode; it defaults to 0 (RM_TBD) and is read only when the idle title
     * is built.
     */
    private int mRunningMode;

    private String LOGTAG = "TestRunningFragment";

    /**
     * Root view inflated in onCreateView; several callbacks return early when it is null, while
     * helpers such as updateCurrentTaskCycle and the compact-mode toggles assume it exists.
     */
    private View containedView;
    private YoutubePlayerView youtubePlayerView;
    private WebView webView;
    
    /**
     * Wrapper view created lazily by getWebViewWrapper and removed and destroyed only by a deep
     * dashboard reset.
     */
    private HttpWebBrowserViewWrapper webViewWrapper;
    /**
     * Set to true before the creation attempt, so a failed creation is not retried until a deep
     * reset or init() clears it.
     */
    private boolean webViewWrapperInitialized;
    
    private SurfaceViewRenderer surfaceViewRenderer;
    private Button stopLoggingButton;
    private ConfirmCancelAllDialog cancelAllDialog;

    /**
     * Guards single creation of the video player view; it is cleared only by a deep reset.
     */
    private boolean youtubeViewInitialized;
    
    /**
     * Creation guards for the WebView and the WebRTC renderer, cleared by init() and by a deep
     * reset.
     */
    private boolean webViewInitialized;
    private boolean surfaceViewInitialized;

    /**
     * Created in onCreate, which runs on the main thread, so runnables posted here touch views on
     * the UI thread even when the caller is the Timer or a service thread.
     */
    private Handler mHandler;
    /**
     * A non-null value means polling is active; startUpdatingTestDashboard returns early in that
     * case, and stopUpdatingTestDashboard cancels the timer and nulls this field.
     */
    private Timer updateTimer;
    private BandwidthMeterView mThroughputChartView;
    /**
     * Overlay status line created together with the WebRTC renderer; updateStatus mirrors
     * UiValues.statusMessage into it, and a deep reset removes it.
     */
    private TextView mTxtViewFloatingStatus;

    private DatumFragmentController mFragmentController;
    
    /**
     * True from onCreate/onResume until onPause; while false, the polling task skips copying
     * metrics and the pause callbacks skip dialog handling.
     */
    private boolean fragmentVisible;
    
    /**
     * A value above 0 means the wait-for-next-scheduled-test dialog should be visible;
     * onTestingResumed sets 0, and any value at or below 0 makes syncWaitNextScheduledTestDialog
     * dismiss the dialogs.
     */
    private long testingPausedAtMs;
    private WaitNextScheduledTestDialog waitNextScheduledTestDialog;
    private AlertDialog cancelAutomationTestingAlertDlg;

    /**
     * Filled from the "task_name" metric on each poll and cleared by onTaskStart, so a new task
     * never briefly shows the previous task's name.
     */
    private String taskName="";

    /**
     * Numeric "target" parameter of the current task, or -1 when it is absent or unparsable; it is
     * passed to the throughput meter with each value.
     */
    private double testTarget;
    
    /**
     * Fills the real-time KPI table: it looks up TextViews by id in the root view and picks labels
     * and values by radio technology. It remembers the last technology shown, so labels are
     * rewritten only when the technology changes.
     */
    class UIMap {
        
        private final View mView;
        /**
         * Holds the RAT string from the previous row (or the "_lte" marker of the NSA fallback)
         * and is compared case-sensitively against the new one.
         */
        private String lastRat; //UI update optimization
        
        public UIMap(View v) {
            mView = v;
        }
        
        /**
         * Gives the view zero width with the given weight, so inside a horizontal LinearLayout the
         * weight alone sets its share of the width; an unknown id is ignored.
         */
        public void setLayoutWeight(int id, int weight) {
            TextView tv = (TextView) mView.findViewById(id);
            if (tv == null) {
                return;
            }
            tv.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        }
        
        /**
         * Writes to the value cell; ids not present in the layout are silently skipped.
         */
        public void setValue(int id, String value) {
            TextView tv = (TextView) mView.findViewById(id);
            if (tv != null) {
                tv.setText(value);
            }
        }
        
        /**
         * Behaves exactly like setValue; the separate name only marks label cells at call sites.
         */
        public void setLabel(int id, String value) {
            TextView tv = (TextView) mView.findViewById(id);
            if (tv != null) {
                tv.setText(value);
            }
        }
        
        /**
         * Shows one row of real-time KPIs; the caller passes null while the tracker is not ready.
         */
        public void displayRttmRow(UmxRttmRow row) {
            // With no row, the RAT and all three value cells show "-", while the labels and
            // lastRat keep their previous state.
            if (row == null) {
                setValue(R.id.text_RAT, "-");
                setValue(R.id.rttmValue1, "-");
                setValue(R.id.rttmValue2, "-");
                setValue(R.id.rttmValue3, "-");
                return;
            }
            
            String ratValue = row.getDisplayable(UmxRttmColumns.RAT);
            // The upper-cased copy is only for display; ratValue keeps the original text for the
            // comparisons below.
            String RAT = ratValue.toUpperCase();
            
            // Band text comes from the LTE band column for LTE and NSA-anchor rows and from the NR
            // band column for NR rows. For example, an LTE row with bands "2|4" displays "LTE,
            // Band: 2,4". Other technologies show no band.
            String band = null;
            if ("LTE".equalsIgnoreCase(ratValue) || "NR NSA(LTE)".equalsIgnoreCase(ratValue)) {
                band = row.getDisplayable(UmxRttmColumns.LTE_BANDS);
            } else if ("NR SA".equalsIgnoreCase(ratValue) || "NR NSA".equalsIgnoreCase(ratValue)) {
                band = row.getDisplayable(UmxRttmColumns.NrBand);
            } 
            if (band != null && !band.isEmpty()) {
                RAT += ", Band: " + band.replace("|", ","); 
            }
            setValue(R.id.text_RAT, RAT);
            
            if ("LTE".equalsIgnoreCase(ratValue)) {
                
                // Labels and row-3 visibility change only when the technology differs from the
                // last row, while values are refreshed on every call.
                if (!ratValue.equals(lastRat)) {
                    setLabel(R.id.rttmLabel1, "EARFCN");
                    setLabel(R.id.rttmLabel2, "PCI");
                    setLabel(R.id.rttmLabel3, "RSRP, RSRQ");
                    mView.findViewById(R.id.rttmRow3).setVisibility(View.VISIBLE);
                }
                
                setValue(R.id.rttmValue1, row.getDisplayable(UmxRttmColumns.EARFCN));
                setValue(R.id.rttmValue2, row.getDisplayable(UmxRttmColumns.LtePCI));
                final String rsrp = row.getDisplayable(UmxRttmColumns.LteRsrp);
                final String rsrq = row.getDisplayable(UmxRttmColumns.LteRsrq);
                // Both LTE signal values share the third cell, for example "-95, -11".
                final String rsrpAndRsrq = rsrp + ", " + rsrq;
                setValue(R.id.rttmValue3, rsrpAndRsrq);
                
            } else if ("NR SA".equalsIgnoreCase(ratValue) ||"NR NSA".equalsIgnoreCase(ratValue)) {
                
                if (!ratValue.equals(lastRat)) {
                    setLabel(R.id.rttmLabel1, "SS RSRP");
                    setLabel(R.id.rttmLabel2, "SS RSRQ");
                    setLabel(R.id.rttmLabel3, "Temp");
                    mView.findViewById(R.id.rttmRow3).setVisibility(View.VISIBLE);
                }
                
                setValue(R.id.rttmValue1, row.getDisplayable(UmxRttmColumns.NrSsRsrp));
                setValue(R.id.rttmValue2, row.getDisplayable(UmxRttmColumns.NrSsRsrq));
                setValue(R.id.rttmValue3, row.getDisplayable(UmxRttmColumns.BatteryTemp));
                
            } else if ("NR NSA(LTE)".equalsIgnoreCase(ratValue)) {
                
                // Marker stored in lastRat when an NSA anchor row falls back to LTE values, so
                // switching between the NR and LTE sub-layouts of the same RAT still rewrites the
                // labels.
                final String nsaRat = "_lte";
                final String nsaSSRSRP = row.getDisplayable(UmxRttmColumns.NrSsRsrp);
                final String nsaSSRSRQ = row.getDisplayable(UmxRttmColumns.NrSsRsrq);
                // NR signal values are used when at least one of SS-RSRP or SS-RSRQ is neither
                // empty nor "-"; otherwise the row shows the LTE RSRP/RSRQ instead.
                if ((!"-".equals(nsaSSRSRP) && !TextUtils.isEmpty(nsaSSRSRP))
                    || (!"-".equals(nsaSSRSRQ) && !TextUtils.isEmpty(nsaSSRSRQ))) {
                    if (!ratValue.equals(lastRat)) {
                        setLabel(R.id.rttmLabel1, "SS RSRP");
                        setLabel(R.id.rttmLabel2, "SS RSRQ");
                        setLabel(R.id.rttmLabel3, "Temp");
                        mView.findViewById(R.id.rttmRow3).setVisibility(View.VISIBLE);
                    }
                    
                    setValue(R.id.rttmValue1, row.getDisplayable(UmxRttmColumns.NrSsRsrp));
                    setValue(R.id.rttmValue2, row.getDisplayable(UmxRttmColumns.NrSsRsrq));
                    setValue(R.id.rttmValue3, row.getDisplayable(UmxRttmColumns.BatteryTemp));
                } else {
                    // Reassigning ratValue makes the final assignment store "_lte" rather than "NR
                    // NSA(LTE)".
                    ratValue = nsaRat;
                    if (!nsaRat.equals(lastRat)) {
                        setLabel(R.id.rttmLabel1, "RSRP");
                        setLabel(R.id.rttmLabel2, "RSRQ");
                        setLabel(R.id.rttmLabel3, "Temp");
                        mView.findViewById(R.id.rttmRow3).setVisibility(View.VISIBLE);
                    }
                    
                    setValue(R.id.rttmValue1, row.getDisplayable(UmxRttmColumns.LteRsrp));
                    setValue(R.id.rttmValue2, row.getDisplayable(UmxRttmColumns.LteRsrq));
                    setValue(R.id.rttmValue3, row.getDisplayable(UmxRttmColumns.BatteryTemp));
                }
                
            } else if ("wifi".equalsIgnoreCase(ratValue)) {
                
                if (!ratValue.equals(lastRat)) {
                    setLabel(R.id.rttmLabel1, "RSSI");
                    setLabel(R.id.rttmLabel2, "SSID");
                    setLabel(R.id.rttmLabel3, "");
                    // Wi-Fi, CDMA, WCDMA and the default branch use at most two cells, so row 3 is
                    // hidden and its value blanked.
                    mView.findViewById(R.id.rttmRow3).setVisibility(View.GONE);
                }
                
                setValue(R.id.rttmValue1, row.getDisplayable(UmxRttmColumns.WiFiRSSI));
                setValue(R.id.rttmValue2, row.getDisplayable(UmxRttmColumns.WiFiSSID));
                setValue(R.id.rttmValue3, "");

            }else if ("cdma".equalsIgnoreCase(ratValue)) {
               
                if (!ratValue.equals(lastRat)) {
                    setLabel(R.id.rttmLabel1, "Ecio");
                    setLabel(R.id.rttmLabel2, "");
                    setLabel(R.id.rttmLabel3, "");
                    mView.findViewById(R.id.rttmRow3).setVisibility(View.GONE);
                }
                
                setValue(R.id.rttmValue1, row.getDisplayable(UmxRttmColumns.CdmaECIO));
                setValue(R.id.rttmValue2, "");
                setValue(R.id.rttmValue3, "");
                
            } else if ("wcdma".equalsIgnoreCase(ratValue)) {
                
                if (!ratValue.equals(lastRat)) {
                    setLabel(R.id.rttmLabel1, "PSC");
                    setLabel(R.id.rttmLabel2, "");
                    setLabel(R.id.rttmLabel3, "");
                    mView.findViewById(R.id.rttmRow3).setVisibility(View.GONE);
                }
                
                setValue(R.id.rttmValue1, row.getDisplayable(UmxRttmColumns.WcdmaPSC));
                setValue(R.id.rttmValue2, "");
                setValue(R.id.rttmValue3, "");
                
            } else {//RSSI
                
                // Any technology not matched above, including an empty or unknown RAT, falls back
                // to showing the generic RSSI column.
                if (!ratValue.equals(lastRat)) {
                    setLabel(R.id.rttmLabel1, "RFValue");
                    setLabel(R.id.rttmLabel2, "");
                    setLabel(R.id.rttmLabel3, "");
                    mView.findViewById(R.id.rttmRow3).setVisibility(View.GONE);
                }
                setValue(R.id.rttmValue1, row.getDisplayable(UmxRttmColumns.RSSI));
                setValue(R.id.rttmValue2, "");
                setValue(R.id.rttmValue3, "");
                
            }
            
            // Remembered only after a full update, so a null row never changes which labels are
            // considered current.
            lastRat = ratValue;
        }
        
    }
    
    private UIMap rttmUiMap;
    
    /**
     * Computed in resetDashboardSync; it gates the KPI table's visibility and its per-tick refresh
     * in updateStatus.
     */
    private boolean rttmEnabled;
    /**
     * True while a task has forced landscape; the top bar, bottom status, separator, status bar
     * and KPI table stay hidden, and resets do not re-show the status bar.
     */
    private boolean compactMode;
    
    /**
     * Both use -1 for "none". requestedOrientation is set by the view getters and consumed by
     * adjustScreenOrientation; screenOrientation holds the orientation to restore when the task
     * completes.
     */
    private int screenOrientation;
    private int requestedOrientation;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(LOGTAG, "@onCreate()");
        
        // The no-argument Handler binds to the current thread's looper; onCreate runs on the main
        // thread, so this is the UI handler.
        mHandler=new Handler();
        
        fragmentVisible=true;
        // Starts with no pending orientation request and nothing to restore.
        screenOrientation = requestedOrientation = -1;
        
    }

    @Override 
    public void onResume() {
        Log.d(LOGTAG, "@onResume()");

        super.onResume();
        
        this.fragmentVisible = true;
        
        // Pause or resume events that arrived while the fragment was hidden only updated
        // testingPausedAtMs, so the dialog state is brought in line here.
        syncWaitNextScheduledTestDialog();
    }
    
    @Override 
    public void onPause() {
        Log.d(LOGTAG, "@onPause()");
        // Stops the polling task from copying metrics until the fragment is resumed again.
        this.fragmentVisible = false;
        super.onPause();
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(LOGTAG, "@onCreateView()");
        
        Log.d(LOGTAG, "create new containedView");
        // Inflated without attaching; the fragment framework adds it to the container.
        containedView = inflater.inflate(R.layout.layout_running_test, container, false);
        
        // Clears the lazy-creation flags, so getters add fresh views into the new layout's
        // container.
        init();

        View v=containedView.findViewById(R.id.linearlayout_media_server_progress);
        v.setVisibility(View.GONE);

        View notesButton=containedView.findViewById(R.id.linearlayout_running_task_status);
        // INVISIBLE keeps the space reserved so the layout does not jump when updateStatus shows
        // it.
        notesButton.setVisibility(View.INVISIBLE);
        // Watches never show the KPI table or the running-status block.
        if(SysUtil.isWatch())
        {
            containedView.findViewById(R.id.logged_data_table).setVisibility(View.GONE);
            containedView.findViewById(R.id.linearlayout_running_task_status).setVisibility(View.GONE);
        }
        
        this.mThroughputChartView = (BandwidthMeterView) containedView.findViewById(R.id.bandwidthMeterView);
        
        rttmUiMap = new UIMap(containedView);
        
        stopLoggingButton = containedView.findViewById(R.id.button_stop_logging);
        // All three buttons share this listener and are told apart by id in onClick(int).
        stopLoggingButton.setOnClickListener(this);
        stopLoggingButton.setVisibility(View.GONE);
        containedView.findViewById(R.id.button_stop).setOnClickListener(this);
        containedView.findViewById(R.id.button_skip).setOnClickListener(this);
        
        // Runs directly because this is the main thread; it also resets UiValues and computes
        // rttmEnabled before showContent reads it.
        resetDashboardSync(false);        

        containedView.findViewById(R.id.component_task_status_bar).setVisibility(View.GONE);
        
        TextView title = ((TextView) containedView.findViewById(R.id.textview_task_name));
        title.setText("Preparing to run tests");
        
        // Starts in the idle state: test sections hidden, the remote-launch status shown and the
        // mode title set.
        this.showContent(false);
        this.updateTitle(false);
        
        return containedView;
    }

    /**
     * Title shown while testing: the start-testing label for unknown users, otherwise the selected
     * test set name, which the automation UI replaces with the Firebase test set name passed
     * through StringUtils.notConfiguredIfEmpty.
     */
    private String getConfiguredTestSetName() {
        String title;

        if (UserLevel.isUnknownUser()) {
            title = getString(R.string.label_start_testing);
        } else {
            title = DataModel.selectedTestSetName;

            if (SysUtil.isDeviceAutomationUiEnabled()) {
                title = StringUtils.notConfiguredIfEmpty(FirebaseUtil.getTestSetName());
            }
        }
        return title;
    }

    /**
     * Detaches the root view from its parent before the normal teardown; when there is no parent,
     * the resulting NullPointerException is caught and printed.
     */
    @Override
    public void onDestroyView () {
        if (this.containedView != null) {
            try {
                ViewGroup p = (ViewGroup) this.containedView.getParent();
                p.removeView(this.containedView);
            } catch (Exception e) {
                e.printStackTrace(); 
            }
        }
        
        super.onDestroyView();
    }
    
    /**
     * Only affects the idle title, which is rebuilt on the next updateTitle(false) call.
     */
    public void setRunningMode(int runningMode) {
        this.mRunningMode=runningMode;
    }
    
    /**
     * Writes the view directly with no handler post, so callers must already be on the main
     * thread.
     */
    public void updateAutomationStatus(String msg) {
        if (containedView != null) {
            TextView tv = (TextView) containedView.findViewById(R.id.textview_remote_launch_status);
            tv.setText(msg);
        }
    }

    @Override
    public void setFragmentController(DatumFragmentController fc) {
        this.mFragmentController=fc;
    }
    
    /**
     * Forces the next getWebView, getWebViewWrapper or getWebRTCSurfaceViewRenderer call to create
     * a new view; the video player flag is left untouched.
     */
    private void init() {
        surfaceViewInitialized=false;
        webViewWrapperInitialized=false;
        webViewInitialized = false;
    }

    /**
     * Called from updateStatus on the main thread; it copies the polled progress value into the
     * bar.
     */
    public void updateTaskProgress() {
        ProgressBar progressbar=(ProgressBar) containedView.findViewById(R.id.progressbar_task_progress);
        progressbar.setProgress(UiValues.progressBarValue);
    }
    
    /**
     * Renders the current UiValues. The work is posted to the main handler, so the Timer thread
     * can call this after each poll.
     */
    public void updateStatus() {
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                // The view may have been destroyed between posting and running.
                if (containedView == null) {
                    return;
                }
                try {
                    if (!SysUtil.isWatch()) {
                    	containedView.findViewById(R.id.linearlayout_running_task_status).setVisibility(View.VISIBLE);
                    }
                    updateCurrentTaskCycle(false);

                    ((TextView) containedView.findViewById(R.id.textview_status_time_value)).setText(UiValues.elapsedTime);
                    ((TextView) containedView.findViewById(R.id.textview_status_time_type)).setText(UiValues.elapsedTime != null && !UiValues.elapsedTime.isEmpty() ? "s" : "");
                    // The measurement pair is shown only when a measurement type is set, and
                    // blanked otherwise.
                    if (UiValues.currentMeasurementType != null && UiValues.currentMeasurementType.length() > 0) {
                        ((TextView) containedView.findViewById(R.id.textview_status_measurement_value)).setText(UiValues.currentMeasurementValue);
                        ((TextView) containedView.findViewById(R.id.textview_status_measurement_type)).setText(UiValues.currentMeasurementType);
                        

                    } else {
                        ((TextView) containedView.findViewById(R.id.textview_status_measurement_value)).setText("");
                        ((TextView) containedView.findViewById(R.id.textview_status_measurement_type)).setText("");
                    }

                    // Normalises null in the shared state so later readers get an empty string.
                    if (UiValues.statusMessage == null) {
                        UiValues.statusMessage = "";
                    }

                    ((TextView) containedView.findViewById(R.id.textview_task_name)).setText(taskName);
                    ((TextView) containedView.findViewById(R.id.textview_status_messages)).setText(UiValues.statusMessage);
                    // The overlay exists only after a WebRTC renderer was created.
                    if (mTxtViewFloatingStatus != null) {
                        mTxtViewFloatingStatus.setText(UiValues.statusMessage);
                    }
                    
                    containedView.findViewById(R.id.progressbar_task_progress).setVisibility(UiValues.showProgressBar ? View.VISIBLE : View.GONE);
                    containedView.findViewById(R.id.layout_test_flow_multirab_progress).setVisibility(UiValues.showMultiRabProgress ? View.VISIBLE : View.GONE);

                    if (UiValues.showProgressBar) {
                        updateTaskProgress();
                    }

                    // The meter is fed the latest sample and the task's target each tick once the
                    // poller has seen an instantaneous throughput.
                    if (UiValues.showThroughputGraph) {
                        updateThroughputChart(UiValues.graphTime, UiValues.graphThroughput);
                        containedView.findViewById(R.id.layout_chart_container).setVisibility(View.VISIBLE);
                        mThroughputChartView.setVisibility(View.VISIBLE);
                    }

                    if (UiValues.showRttGraph) {
                        // Requires a packet count above 0; updateRttChart only records the packet
                        // number and draws nothing.
                        if(UiValues.graphPacketNumber > 0) {
                            containedView.findViewById(R.id.layout_chart_container).setVisibility(View.VISIBLE);
                            updateRttChart(UiValues.graphPacketNumber, UiValues.graphRtt);
                        }
                    }
                    
                    if (UiValues.showMultiRabProgress) {
                        updateMultiRabProgress();
                    }

                    // Only ever shown here; resetDashboardSync hides it again.
                    if (UiValues.showStopLogging) {
                        stopLoggingButton.setVisibility(View.VISIBLE);
                    }

                    if (UiValues.verbose) {
                        TextView tv = (TextView) containedView.findViewById(R.id.textViewVerbose);
                        // The scrolling movement method is installed only the first time the
                        // verbose view becomes visible.
                        if (tv.getVisibility() != View.VISIBLE) {
                            tv.setVisibility(View.VISIBLE);
                            tv.setMovementMethod(new ScrollingMovementMethod());
                        }
                        
                        String currentText = tv.getText().toString();
                        // The text is replaced only when the details grew longer than what is
                        // displayed, since the log is treated as append-only; equal or shorter
                        // text leaves the view untouched.
                        if (UiValues.details.length() > currentText.length()) {
                            tv.setText(UiValues.details);
                            
                            Layout layout = tv.getLayout();

                            if (layout != null) {
                                // Scroll offset is the total text height minus the visible height.
                                // For example, 1200 px of text in a 400 px view scrolls to 800 so
                                // the newest lines show; text that fits scrolls to 0.
                                int scrollDelta = layout.getLineTop(tv.getLineCount()) 
                                        - tv.getBottom() + tv.getTop();
                                if (scrollDelta <= 0) {
                                    tv.scrollTo(0, 0);
                                } else {
                                    tv.scrollTo(0, scrollDelta);
                                }
                            }
                        }
                    }

                    if (rttmEnabled) {
                        updateRttmTable();
                    }
                    
                    if (UiValues.alert != null) {
                        // Shown once and then cleared, but the next poll reloads it from the
                        // "alert" metric, so an alert the service keeps reporting will toast
                        // again.
                        Toast.makeText(getActivity().getApplicationContext(), UiValues.alert, Toast.LENGTH_LONG).show();
                        UiValues.alert = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();  
                } 
            }
        });
    }
    
    public void updateRttmTable() {
        if (rttmUiMap == null) {
            return;
        }
        
        // A null row while the tracker is not ready makes the table show dashes.
        UmxRttmRow r = !RealtimeKpiTracker.isReady() ? null : RealtimeKpiTracker.getInstance().getDisplayableRow();
        rttmUiMap.displayRttmRow(r);
    }

    public void updateRemoteAutomationDeviceInfo() {
    }

    /**
     * Only the throughput value and testTarget reach the meter.
     */
    public void updateThroughputChart(double time, double value) {
        if (mThroughputChartView != null) {
            mThroughputChartView.setThroughput(value, testTarget);
        }
    }
    
    /**
     * Starts at -1 so the first real packet number always counts as new; resetCharts restores -1.
     */
    private double lastPacketNumber=-1;
    
    /**
     * Ignores repeated packet numbers and otherwise only remembers the latest one.
     */
    public void updateRttChart(double packetNumber, double value) {
    	if(packetNumber == lastPacketNumber)
            return;

        lastPacketNumber=packetNumber;
    }

    /**
     * Copies the five polled step values into the five multi-RAB progress bars in order.
     */
    public void updateMultiRabProgress() {
        ProgressBar progressBar = null;

        progressBar = (ProgressBar) containedView.findViewById(R.id.progressbar_mrab_step_one_progress);
        progressBar.setProgress(UiValues.mrabStepOneProgress);
        progressBar = (ProgressBar) containedView.findViewById(R.id.progressbar_mrab_step_two_progress);
        progressBar.setProgress(UiValues.mrabStepTwoProgress);
        progressBar = (ProgressBar) containedView.findViewById(R.id.progressbar_mrab_step_three_progress);
        progressBar.setProgress(UiValues.mrabStepThreeProgress);
        progressBar = (ProgressBar) containedView.findViewById(R.id.progressbar_mrab_step_four_progress);
        progressBar.setProgress(UiValues.mrabStepFourProgress);
        progressBar = (ProgressBar) containedView.findViewById(R.id.progressbar_mrab_step_five_progress);
        progressBar.setProgress(UiValues.mrabStepFiveProgress);
    }

    /**
     * Hides the throughput meter and the verbose log and forgets the last packet number; a missing
     * root view throws inside the try and is only printed.
     */
    public void resetCharts() {
        Log.w(LOGTAG,"@resetCharts()");
        try {
            if(mThroughputChartView != null)
            	mThroughputChartView.setVisibility(View.GONE);
            lastPacketNumber = -1;
            
            containedView.findViewById(R.id.textViewVerbose).setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace(); 
        } 
    }
    
    /**
     * Starts the once-a-second poller unless one is already running.
     */
    public void startUpdatingTestDashboard() {
        if (this.updateTimer != null) {
            return;
        }
        Log.e(LOGTAG, "@startUpdatingTestDashboard() - spawn new updater");
        // At this point no timer exists, so this call only clears the status and resets the
        // dashboard and UiValues.
        stopUpdatingTestDashboard();

        // Must come after the reset above, which sets the spinner flag to false.
        UiValues.progressSpinnerVisible = true;
        TimerTask updaterTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread, so it only fills UiValues and leaves view work to
                // posted runnables.
                try {
                    FragmentCompatibleTaskRunnerService taskRunnerService=FragmentCompatibleTaskRunnerService.getInstance();
                    Bundle metrics = taskRunnerService.getCurrentDisplayableMetrics();
                    
                    // Without metrics, or while the fragment is paused, UiValues keep their
                    // previous values and nothing is redrawn.
                    if (metrics != null && fragmentVisible) {

                        // "#.#" gives one decimal for RTT. "#" gives whole seconds with
                        // DecimalFormat's default half-even rounding, so 12.5 shows "12" and 13.5
                        // shows "14".
                        NumberFormat elapsedTimeFormat = new DecimalFormat("#.#");
                        NumberFormat elapsedTimeFormatZero = new DecimalFormat("#");
                        
                        // A missing key reads as 0.0f, so the elapsed time shows "0".
                        double elapsedTime = metrics.getFloat("_elapsed_seconds_");

                        UiValues.elapsedTime = elapsedTimeFormatZero.format(elapsedTime);

                        UiValues.graphTime = elapsedTime;
                        // The bar's visibility follows key presence; when the key is absent,
                        // getInt reads 0.
                        UiValues.showProgressBar = metrics.containsKey("task_progress");
                        UiValues.progressBarValue = metrics.getInt("task_progress");
                        UiValues.progressSpinnerMessage = metrics.getString("task_name");
                        UiValues.showRttmData = metrics.getBoolean("rttm_data", false);
                        UiValues.showStopLogging = metrics.getBoolean("stop_logging", false);

                        TestRunningFragment.this.taskName = metrics.getString("task_name");

                        // At most one media view is handled per tick, checked in the order
                        // browser, WebRTC surface, video player.
                        if (metrics.containsKey("webview")) {
                            UiValues.showBrowserStatus = metrics.getBoolean("webview");
                            final boolean browserVisible = UiValues.showBrowserStatus;

                            // View visibility must change on the main thread; the chart container
                            // is hidden while a media view occupies the screen.
                            mHandler.post(new Runnable() {

                                @Override
                                public void run() {
                                    if (webView != null) {
                                        webView.setVisibility(browserVisible ? View.VISIBLE : View.INVISIBLE);
                                    }
                                    if (TestRunningFragment.this.containedView != null) {
                                        containedView.findViewById(R.id.linearlayout_webbrower_task_status).setVisibility(browserVisible ? View.VISIBLE : View.INVISIBLE);
                                    }
                                    containedView.findViewById(R.id.layout_chart_container).setVisibility(View.GONE);
                                }
                            });
                        } else if (metrics.containsKey("surfaceview")) {
                            final boolean showSurfaceView = metrics.getBoolean("surfaceview");
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (surfaceViewRenderer != null) {
                                        surfaceViewRenderer.setVisibility(showSurfaceView ? View.VISIBLE : View.INVISIBLE);
                                    }
                                    if (TestRunningFragment.this.containedView != null) {
                                        containedView.findViewById(R.id.linearlayout_webbrower_task_status).setVisibility(showSurfaceView ? View.VISIBLE : View.INVISIBLE);
                                    }
                                    containedView.findViewById(R.id.layout_chart_container).setVisibility(View.GONE);
                                }
                            });
                        } else if (metrics.containsKey("youtubeview")) {
                            final boolean showYoutubeView = metrics.getBoolean("youtubeview");
                            mHandler.post(()->{
                                if (youtubePlayerView != null) {
                                    youtubePlayerView.setVisibility(showYoutubeView ? View.VISIBLE : View.INVISIBLE);
                                }
                                containedView.findViewById(R.id.linearlayout_webbrower_task_status).setVisibility(showYoutubeView ? View.VISIBLE : View.INVISIBLE);
                                containedView.findViewById(R.id.layout_chart_container).setVisibility(View.GONE);
                            });
                        }

                        // Watches skip the RTT graph and measurement.
                        if (!SysUtil.isWatch() && metrics.containsKey("rtt")) {
                            UiValues.showRttGraph = true;
                            // One decimal, for example 23.46 becomes "23.5".
                            UiValues.currentMeasurementValue = elapsedTimeFormat.format(metrics.getDouble("rtt"));
                            UiValues.currentMeasurementType = "mean rtt";
                        }
                        
                        if(metrics.containsKey("packet_number")) {
                            UiValues.graphPacketNumber = metrics.getInt("packet_number");
                            // The per-packet RTT is read only together with its packet number.
                            UiValues.graphRtt = metrics.getDouble("packet_rtt");
                        }

                        if (metrics.containsKey("mean_throughput")) {
                            // Processed after RTT, so when both keys are present the mean
                            // throughput wins the measurement fields.
                            UiValues.currentMeasurementValue = MetricUtils.formatThroughput(metrics.getDouble("mean_throughput"));
                            
                            String ls = metrics.getString("mean_throughput_label");
                            // The service may supply its own label; otherwise a default one is
                            // used.
                            UiValues.currentMeasurementType = ls == null ? "Mean Throughput" : ls;
                        }

                        if (metrics.containsKey("bytes_transferred")) {
                            UiValues.bytesTransferred = metrics.getLong("bytes_transferred");
                        }

                        if (!SysUtil.isWatch() && metrics.containsKey("instantaneous_throughput")) {
                            UiValues.showThroughputGraph = true;
                            UiValues.graphThroughput = metrics.getDouble("instantaneous_throughput");
                            UiValues.graphTime = elapsedTime;
                        }

                        // The presence of the first step enables all five bars; missing later
                        // steps read as 0.
                        if (metrics.containsKey("mrab_progress_1")) {
                            UiValues.showMultiRabProgress = true;
                            UiValues.mrabStepOneProgress = metrics.getInt("mrab_progress_1");
                            UiValues.mrabStepTwoProgress = metrics.getInt("mrab_progress_2");
                            UiValues.mrabStepThreeProgress = metrics.getInt("mrab_progress_3");
                            UiValues.mrabStepFourProgress = metrics.getInt("mrab_progress_4");
                            UiValues.mrabStepFiveProgress = metrics.getInt("mrab_progress_5");
                        }

                        if (metrics.containsKey("task_status_message")) {
                            UiValues.statusMessage = metrics.getString("task_status_message");
                        } else {
                            // Without an explicit status message, the task type is displayed
                            // instead.
                            UiValues.statusMessage = metrics.getString("task_type");
                        }

                        if (metrics.containsKey("browser_messages")) {
                            UiValues.showBrowserStatus = true;
                            UiValues.browserStatusMessages = metrics.getStringArray("browser_messages");
                        }

                        if (metrics.containsKey("task_verbose")) {
                            UiValues.verbose = true;
                            UiValues.details = metrics.getString("task_verbose");
                        }
                        
                        // Overwritten on every tick, so it becomes null whenever the service stops
                        // sending an alert.
                        UiValues.alert = metrics.getString("alert", null);

                        // Hands rendering to the main thread.
                        updateStatus();
                        

                    }
                } catch (Exception e) {
                    // An uncaught exception in a TimerTask would terminate the Timer thread, so
                    // errors are swallowed to keep polling.
                    e.printStackTrace(); 
                }
            }
        };
        
        this.updateTimer = new Timer();
        // First poll after 100 ms, then every 1000 ms measured from the end of each previous run.
        this.updateTimer.schedule(updaterTask, 100, 1 * 1000);
    }

    /**
     * Stops polling and returns the dashboard to its empty state; onTestingEnd calls it on the UI
     * thread.
     */
    public void stopUpdatingTestDashboard() {
        Log.d(LOGTAG, "@stopUpdatingTestDashboard()");
        UiValues.statusMessage = "";
        UiValues.progressSpinnerVisible = false;

        // Runs before the timer is cancelled, so a tick already in progress may still repaint
        // once.
        resetTestDashboard(false);
        
        if (this.updateTimer != null) {
            try {
            this.updateTimer.cancel();
            // cancel stops future runs and purge drops the cancelled task from the queue.
            this.updateTimer.purge();
        } catch (Exception e) {
                e.printStackTrace();  
            }
        }
        // A cancelled Timer cannot schedule again, so the next start must create a new one.
        this.updateTimer = null;
    }
    
    /**
     * Set by the posted reset once it has finished; the calling thread polls it.
     */
    private boolean done;
    /**
     * Makes dashboard resets synchronous from any thread. On the main thread it runs directly,
     * since waiting on itself would never end. Elsewhere it posts the reset and blocks the caller
     * in 200 ms steps until the main thread has run it.
     */
    private void resetTestDashboard(final boolean deep) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            resetDashboardSync(deep);
        } else {
            done=false;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    resetDashboardSync(deep);
                    done=true;
                }
            });
            
            while (!done) {
                SystemClock.sleep(200); 
            }
        }
    }
    
    /**
     * Resets the shared UiValues and the dashboard views. With deep set, it also removes the
     * lazily created media views so the next task builds new ones.
     */
    private void resetDashboardSync(boolean deep) {
        try {
        
            // Done before the null check, so the shared state is cleared even without a view.
            UiValues.resetUiValues();
            if (this.containedView == null) {
                return;
            }
            
            resetCharts();
            
            // Each removal also clears the matching creation flag, letting the next getter call
            // create a fresh view.
            if (deep && this.webView != null) {
                ViewGroup webViewContainer = (ViewGroup) containedView.findViewById(R.id.linearlayout_webbrower_task_status);
                webViewContainer.removeView(this.webView);
                this.webView.destroy();
                this.webView = null;
                webViewInitialized = false;
            }
            
            if (deep && this.webViewWrapper != null) {
                ViewGroup webViewContainer = (ViewGroup) containedView.findViewById(R.id.linearlayout_webbrower_task_status);
                webViewContainer.removeView(this.webViewWrapper);
                this.webViewWrapper.destroy();
                this.webViewWrapper = null;
                webViewWrapperInitialized = false;
            }
            
            if (deep && surfaceViewRenderer != null) {
                ViewGroup webViewContainer = (ViewGroup) containedView.findViewById(R.id.linearlayout_webbrower_task_status);
                webViewContainer.removeView(this.surfaceViewRenderer);
                // The overlay status line belongs to the renderer, so it is removed with it.
                if (mTxtViewFloatingStatus != null) {
                    webViewContainer.removeView(mTxtViewFloatingStatus);
                }
                mTxtViewFloatingStatus = null;
                this.surfaceViewRenderer = null;
                surfaceViewInitialized = false;
            }

            if (deep && youtubePlayerView != null) {
                ViewGroup webViewContainer = (ViewGroup) containedView.findViewById(R.id.linearlayout_webbrower_task_status);
                webViewContainer.removeView(youtubePlayerView);
                youtubePlayerView = null;
                youtubeViewInitialized = false;
            }

            // Always on when the automation UI is active, even on a watch; otherwise the user
            // setting, the activation setting and a non-watch device are all required.
            rttmEnabled = SysUtil.isDeviceAutomationUiEnabled()
                        || (UserSettings.getInstance().isRttmEnabled() && ActivationSettings.getInstance().isRttmLoggingEnabled() && !SysUtil.isWatch());
            
            containedView.findViewById(R.id.layout_chart_container).setVisibility(View.GONE);
            containedView.findViewById(R.id.linearlayout_webbrower_task_status).setVisibility(View.GONE);
            containedView.findViewById(R.id.linearlayout_media_server_progress).setVisibility(View.GONE);
            // In compact mode the status bar stays hidden.
            if (!compactMode) {
                containedView.findViewById(R.id.component_task_status_bar).setVisibility(View.VISIBLE);
            }
            if (!SysUtil.isWatch()) {
            	containedView.findViewById(R.id.linearlayout_running_task_status).setVisibility(View.INVISIBLE);
            }

            if (!SysUtil.isWatch()) {
                // The KPI table and its separator show only when RTTM is on and the layout is not
                // compact.
                containedView.findViewById(R.id.logged_data_table).setVisibility((rttmEnabled && !compactMode) ? View.VISIBLE : View.GONE);
                containedView.findViewById(R.id.separator1).setVisibility(rttmEnabled && !compactMode ? View.VISIBLE : View.GONE);
            }

            if (stopLoggingButton != null) {
                stopLoggingButton.setVisibility(View.GONE);
            }

            ((TextView) containedView.findViewById(R.id.textview_status_measurement_value)).setText("");
            ((TextView) containedView.findViewById(R.id.textview_status_measurement_type)).setText("");
            ((TextView) containedView.findViewById(R.id.textview_status_time_value)).setText("");
            ((TextView) containedView.findViewById(R.id.textview_status_time_type)).setText("s");

            // Clearing the verbose text makes the length comparison in updateStatus start from
            // zero for the next task.
            TextView tv = (TextView) containedView.findViewById(R.id.textViewVerbose);
            tv.setVisibility(View.GONE);
            tv.setText("");
        } catch (Exception e) {
            e.printStackTrace();  
        }
    }

    /**
     * Running title: the configured test set name. Idle title: VTA or automation for RM_AUTO,
     * otherwise the free mode for unknown users or the manual mode.
     */
    private void updateTitle(final boolean runningTest) {
        if (containedView == null) {
            return;
        }

        String title;

        if (runningTest) {
            title = getConfiguredTestSetName();
        } else {
            if (mRunningMode == RM_AUTO) {
                title = DatumAndroidApplication.isVtaMode()? 
                        getString(R.string.mode_vta):
                        getString(R.string.mode_automation);
                
            } else {
                title = UserLevel.isUnknownUser() ?
                        getString(R.string.mode_free):
                        getString(R.string.mode_manual);
                
            }
        }

        TextView title_component = ((TextView) containedView.findViewById(R.id.textview_title));
        title_component.setText(title);
    }
    
    /**
     * Switches between the testing layout and the idle layout; the remote-launch status is shown
     * only when not testing.
     */
    private void showContent(boolean testingMode) {
        if (containedView == null) {
            return;
        }
        
        if (!SysUtil.isWatch()) {
            // INVISIBLE rather than GONE keeps the table's space while idle.
            containedView.findViewById(R.id.logged_data_table).setVisibility(rttmEnabled && testingMode ? View.VISIBLE : View.INVISIBLE);
        }
        
        containedView.findViewById(R.id.separator1).setVisibility(testingMode ? View.VISIBLE : View.INVISIBLE);
        containedView.findViewById(R.id.component_task_status_bar).setVisibility(testingMode ? View.VISIBLE : View.INVISIBLE);
        containedView.findViewById(R.id.linerLayoutBottomStatus).setVisibility(testingMode ? View.VISIBLE : View.INVISIBLE);
        containedView.findViewById(R.id.textview_remote_launch_status).setVisibility(testingMode ? View.GONE : View.VISIBLE);
    }
    

    /**
     * Switches to the media-server preparation screen: test sections hidden, server progress shown
     * and the stop and skip buttons removed until preparation completes.
     */
    @Override
    public void onMediaServerRequestStart() {
        if (containedView == null) {
            return;
        }
        
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                try {
                    showContent(false);
                    containedView.findViewById(R.id.linearlayout_media_server_progress).setVisibility(View.VISIBLE);
                    containedView.findViewById(R.id.linerLayoutBottomStatus).setVisibility(View.VISIBLE);
                    containedView.findViewById(R.id.textview_status_messages).setVisibility(View.GONE);
                    containedView.findViewById(R.id.textview_status_current_task_cycle).setVisibility(View.GONE);
                    containedView.findViewById(R.id.button_stop).setVisibility(View.GONE);
                    containedView.findViewById(R.id.button_skip).setVisibility(View.GONE);

                    ((TextView) containedView.findViewById(R.id.textview_task_name)).setText(R.string.msg_preparing_test);
                } catch (Exception e) {
                    e.printStackTrace();  
                }
            }
        });
    }

    @Override
    public void onMediaServerRequestProgress(final int progress) {
    }

    /**
     * Restores the testing layout and buttons after preparation; with zero or fewer servers
     * prepared, the preparation screen is left as it is.
     */
    @Override
    public void onMediaServerRequestComplete(final int serversPrepared) {
        if (serversPrepared <= 0 || containedView == null) {
            return;
        }

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    showContent(true);
                    containedView.findViewById(R.id.linearlayout_media_server_progress).setVisibility(View.GONE);
                    containedView.findViewById(R.id.textview_status_messages).setVisibility(View.VISIBLE);
                    containedView.findViewById(R.id.textview_status_current_task_cycle).setVisibility(View.VISIBLE);
                    containedView.findViewById(R.id.button_stop).setVisibility(View.VISIBLE);
                    containedView.findViewById(R.id.button_skip).setVisibility(View.VISIBLE);

                    ((TextView) containedView.findViewById(R.id.textview_task_name)).setText("");
                } catch (Exception e) {
                    e.printStackTrace(); 
                }
            }
        });
    }

    /**
     * Shows a one-line status in the task-name field on an otherwise cleared dashboard, used
     * between the phases of a run.
     */
    private void updateSimpleStatusMessage(String msg) {
        final String fmsg = msg;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Running inside the posted runnable means the main thread, so the reset executes
                // directly instead of waiting.
                resetTestDashboard(false);
                
                if (containedView == null) {
                    return;
                }
                
                try {
                    ((TextView) containedView.findViewById(R.id.textview_task_name)).setText(fmsg == null ? "" : fmsg);
                    containedView.findViewById(R.id.linearlayout_media_server_progress).setVisibility(View.GONE);

                    if (!compactMode) {
                        containedView.findViewById(R.id.component_task_status_bar).setVisibility(View.VISIBLE);
                    }
                    if (!SysUtil.isWatch()) {
                    	containedView.findViewById(R.id.linearlayout_running_task_status).setVisibility(View.INVISIBLE);
                    }
                    
                    if (!compactMode) {
                        containedView.findViewById(R.id.textview_task_name).setVisibility(View.VISIBLE);
                    }
                    
                    ((TextView) containedView.findViewById(R.id.textview_status_measurement_value)).setText("");
                    ((TextView) containedView.findViewById(R.id.textview_status_measurement_type)).setText("");
                    ((TextView) containedView.findViewById(R.id.textview_status_time_value)).setText("");
                    ((TextView) containedView.findViewById(R.id.textview_status_time_type)).setText("");
                } catch (Exception e) {
                    e.printStackTrace(); 
                }
            }
        });
    }
    
    @Override
    public void onFetchDeviceIpAddressStart() {
        // Each service phase below maps to a fixed status line; the completion callbacks without a
        // body leave the last message in place.
        updateSimpleStatusMessage("Verifying device IP Address");
    }

    @Override
    public void onFetchDeviceIpAddressComplete(int result, String errorMessage) {
    }

    @Override
    public void onSwapHostIpAddressStart(boolean isAutomation) {
        // Only automation runs announce the test-server check.
        if (isAutomation) {
            updateSimpleStatusMessage("Verifying test server...");
        }
    }

    @Override
    public void onSwapHostIpAddressComplete(int result, String errorMessage) {
    }

    @Override
    public void onCycleStart() {
        if (containedView == null) {
            return;
        }
        
        // The second null check covers the view being destroyed after posting.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (containedView == null) {
                    return;
                }
                try {
                    // Clears graphs left over from the previous cycle before values start
                    // arriving.
                    resetCharts();
                    containedView.findViewById(R.id.linearlayout_media_server_progress).setVisibility(View.GONE);
                    containedView.findViewById(R.id.component_task_status_bar).setVisibility(View.VISIBLE);
                    if (!SysUtil.isWatch()) {
                    	containedView.findViewById(R.id.linearlayout_running_task_status).setVisibility(View.INVISIBLE);
                    }
                    containedView.findViewById(R.id.textview_task_name).setVisibility(View.VISIBLE);
                    ((TextView) containedView.findViewById(R.id.textview_task_name)).setText("");
                    
                    ((TextView) containedView.findViewById(R.id.textview_status_measurement_value)).setText("");
                    ((TextView) containedView.findViewById(R.id.textview_status_measurement_type)).setText("");
                    ((TextView) containedView.findViewById(R.id.textview_status_time_value)).setText("");
                    ((TextView) containedView.findViewById(R.id.textview_status_time_type)).setText("s");

                } catch (Exception e) {
                    e.printStackTrace(); 
                }
            }
        });
    }

    @Override
    public void onCycleComplete() {
        if (containedView == null) {
            return;
        }
        
        // The message replaces the dashboard until the next task starts polling again.
        updateSimpleStatusMessage("Completed cycle, preparing collected data...");
    }

    /**
     * Prepares a new task: clear the old name, reset the dashboard (blocking until done when off
     * the main thread), start polling, apply any orientation a view getter requested, then load
     * the task's target.
     */
    @Override
    public void onTaskStart() {
    	this.taskName = "";//prevent of having task name from previous task
    	
        resetTestDashboard(false);
        startUpdatingTestDashboard();
        adjustScreenOrientation();
        
        // Reads the parameters of the task at DataModel.currentTaskIndex.
        this.testTarget = getTestTarget();
    }

    @Override
    public void onTaskComplete() {
        // Orientation is restored first; the deep reset then removes this task's media views so
        // the next task gets new ones.
        restoreScreenOrientation();
        resetTestDashboard(true);
    }

    /**
     * Applies a pending orientation request once. It saves the activity's current orientation
     * (derived from the configuration when the requested one is unspecified), switches when it
     * differs, and enables compact mode for landscape. For example, portrait (1) with a landscape
     * (0) request sets landscape and saves 1 for restore.
     */
    private void adjustScreenOrientation () {
        if (requestedOrientation >= 0 && getActivity() != null) {
            
            screenOrientation = getActivity().getRequestedOrientation();
            if (screenOrientation < 0) {
                // Square or undefined configurations leave screenOrientation negative, so no
                // change is made.
                switch (getResources().getConfiguration().orientation) {
                    case Configuration.ORIENTATION_PORTRAIT: {
                        screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    } break;
                    case Configuration.ORIENTATION_LANDSCAPE: {
                        screenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    } break;
                }
            }
            
            if (screenOrientation >= 0) {
                if (screenOrientation != requestedOrientation) {
                    getActivity().setRequestedOrientation(requestedOrientation);
                    if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        turnOnCompactMode();
                    } else {
                        turnOffCompactMode();
                    }
                } else { // same orientation
                    // Already in the requested orientation, so nothing needs restoring afterwards.
                    screenOrientation = -1;
                }
            }
        }
        
        // Cleared in every case, so a request affects only the task started right after it.
        requestedOrientation = -1;
    }
    
    /**
     * Returns to the saved orientation and the matching compact state, then clears the saved
     * value.
     */
    private void restoreScreenOrientation() {
        if (screenOrientation >= 0 && getActivity() != null) {
            getActivity().setRequestedOrientation(screenOrientation);
            if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                turnOnCompactMode();
            } else {
                turnOffCompactMode();
            }
        }
        
        screenOrientation = -1;
    }
    
    /**
     * Hides all surrounding chrome and asks the host, through a broadcast, to go full screen.
     */
    private void turnOnCompactMode() {
        compactMode = true;
        containedView.findViewById(R.id.linearLayoutTopBar).setVisibility(View.GONE);
        containedView.findViewById(R.id.linerLayoutBottomStatus).setVisibility(View.GONE);
        containedView.findViewById(R.id.separator1).setVisibility(View.GONE);
        containedView.findViewById(R.id.component_task_status_bar).setVisibility(View.GONE);
        if (!SysUtil.isWatch()) {        
            containedView.findViewById(R.id.logged_data_table).setVisibility(View.GONE);
        }
        InternalCommunication.broadcastFullScreenRequest(getContext(), true);
    }
    
    /**
     * Undoes compact mode; the KPI table comes back only when RTTM is enabled and the device is
     * not a watch.
     */
    private void turnOffCompactMode() {
        compactMode = false;
        containedView.findViewById(R.id.linearLayoutTopBar).setVisibility(View.VISIBLE);
        containedView.findViewById(R.id.linerLayoutBottomStatus).setVisibility(View.VISIBLE);
        containedView.findViewById(R.id.separator1).setVisibility(View.VISIBLE);
        containedView.findViewById(R.id.component_task_status_bar).setVisibility(View.VISIBLE);
        if (rttmEnabled && !SysUtil.isWatch()) {
            containedView.findViewById(R.id.logged_data_table).setVisibility(View.VISIBLE);
        }
        InternalCommunication.broadcastFullScreenRequest(getContext(), false);
    }

    @Override
    public void onDataUploadStart(boolean isLastTask) {
        updateSimpleStatusMessage("Uploading results...");
    }

    @Override
    public void onDataUploadComplete() {
        updateSimpleStatusMessage("Completed uploading results...");
    }

    @Override
    public void onCallStart() {
        // With appear-on-top enabled, the app is brought back in front 5 seconds after a call
        // starts.
        if(UserSettings.getInstance().isAppearOnTopEnabled()) {
            requestForeground(5000L);
        }
    }
    
    @Override
    public void onCallRinging() {
    }

    @Override
    public void onCallEnd() {
    }

    /**
     * Tells the controller that testing began, then prepares the running layout on the UI thread.
     */
    @Override
    public void onTestingStart(final boolean hasDynamicTask) {

        if (mFragmentController != null) {
            mFragmentController.onTestingStartEnd(true);
        }

        // Gives the fragment one 200 ms chance to become attached, then gives up without updating
        // the screen.
        if (!isAdded()) {
            SystemClock.sleep(200);
        }
        if (!isAdded()) {
            return;
        }

        this.getActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                ((TextView) containedView.findViewById(R.id.textview_status_messages)).setText("");
                updateCurrentTaskCycle(false);
                // With a dynamic task, the content stays hidden here and is shown later, for
                // example when media-server preparation completes.
                if (!hasDynamicTask) {
                    showContent(true);
                }
                
                updateTitle(true);
            }
        });
    }
    
    @Override
    public void onTestingEnd() {
        // A confirmation dialog still open for stopping is pointless once testing ended.
        if (null != cancelAllDialog) {
            cancelAllDialog.dismissAllowingStateLoss();
            cancelAllDialog = null;
        }

        if (mFragmentController != null) {
            mFragmentController.onTestingStartEnd(false);
        }
        
        resetTestDashboard(false);
        
        if (containedView != null && getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                            
                    ((TextView) containedView.findViewById(R.id.textview_task_name)).setText("");
                    updateCurrentTaskCycle(true);
                    // Runs on the UI thread, so its dashboard reset executes directly; it also
                    // cancels the poller.
                    stopUpdatingTestDashboard();
                    showContent(false);

                    updateTitle(false);
                }
            });
        }
    }

    @Override
    public void onTestingPaused(final String pauseReason, final int progress, final String taskname) {
        // Remote-automation pauses only refresh the task name and counters and never show the wait
        // dialog.
        if ("remote_automation".equalsIgnoreCase(pauseReason)) {
            if (!fragmentVisible) {
                return;
            }
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    TextView tv = containedView.findViewById(R.id.textview_task_name);
                    tv.setText(taskname);
                    updateCurrentTaskCycle(false);
                }
            });
        } else {
            // Recorded even when hidden, so onResume can still show the dialog. The current time
            // is used only after at least one completed cycle; otherwise the dialog's
            // not-available constant is stored.
            testingPausedAtMs = DataModel.cyclesCompleted > 0
                ? Calendar.getInstance().getTimeInMillis()
                : WaitNextScheduledTestDialog.CYCLE_FINISH_TIME_NA;
            
            if (!fragmentVisible) {
                return;
            }
            
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    syncWaitNextScheduledTestDialog();
                }
            });
        }
    }

    @Override
    public void onTestingResumed() {
        // Zero makes the next sync dismiss the wait dialog and any cancel confirmation.
        testingPausedAtMs = 0;
        
        if (!fragmentVisible) {
            return;
        }
        
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                syncWaitNextScheduledTestDialog();
            }
        });
    }

    @Override
    public void onTestConfigurationChanged() {
        if (containedView == null) {
            return;
        }

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateCurrentTaskCycle(false);
            }
        });
    }

    /**
     * Keeps the wait dialog in line with testingPausedAtMs. At or below 0 it dismisses the wait
     * dialog (after detaching its listener) and the cancel confirmation; above 0 it creates and
     * shows the dialog once, or only updates its cycle-finish time.
     */
    private void syncWaitNextScheduledTestDialog() {
        if (testingPausedAtMs <= 0) {
            if (waitNextScheduledTestDialog != null) {
                waitNextScheduledTestDialog.setListner(null);
                waitNextScheduledTestDialog.dismiss();
                waitNextScheduledTestDialog = null;
            }
            if (cancelAutomationTestingAlertDlg != null) {
                cancelAutomationTestingAlertDlg.dismiss();
                cancelAutomationTestingAlertDlg = null;
            }
        } else {
            if (waitNextScheduledTestDialog == null) {
                waitNextScheduledTestDialog = new WaitNextScheduledTestDialog();
                waitNextScheduledTestDialog.setListner(this);
                waitNextScheduledTestDialog.setCycleFinishedAt(testingPausedAtMs);
                waitNextScheduledTestDialog.show(getFragmentManager(), this.getString(R.string.title_automation));
            } else {
                waitNextScheduledTestDialog.setCycleFinishedAt(testingPausedAtMs);
            }
        }
    }

    /**
     * Asks the user whether to abort automation testing.
     */
    @Override
    public void onCancelAutomationTesting() {
        // Forgetting the wait dialog means that, if the user answers No,
        // syncWaitNextScheduledTestDialog creates and shows a new one while testing is still
        // paused.
        waitNextScheduledTestDialog = null;
            
        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_alert_dialog, null);
        
        view.findViewById(R.id.textviewTitle).setVisibility(View.GONE);
        
        ((TextView) view.findViewById(R.id.textviewMsg)).setText(R.string.msg_cancel_test);
        ((Button) view.findViewById(R.id.btnOk)).setText(R.string.btn_yes);
        ((Button) view.findViewById(R.id.btnCancel)).setText(R.string.btn_no);

        AlertDialog.Builder dlgBuilder = new AlertDialog.Builder(TestRunningFragment.this.getContext());
        dlgBuilder.setView(view);

        view.findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelAutomationTestingAlertDlg != null) {
                    cancelAutomationTestingAlertDlg.dismiss();
                    cancelAutomationTestingAlertDlg = null;
                }
                // A Yes answer asks the service, through a local broadcast, to abort all tasks.
                LocalBroadcastManager.getInstance(TestRunningFragment.this.getActivity()).sendBroadcast(new Intent("action_abort_all_tasks"));
            }
        });

        view.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelAutomationTestingAlertDlg != null) {
                    cancelAutomationTestingAlertDlg.dismiss();
                    cancelAutomationTestingAlertDlg = null;
                }
                syncWaitNextScheduledTestDialog();
            }
        });

        cancelAutomationTestingAlertDlg = dlgBuilder.create();
        cancelAutomationTestingAlertDlg.show();
    }

    @Override
    public void onRunAutomationTestingNow() {
        // Forgetting the dialog and broadcasting the resume action leaves onTestingResumed nothing
        // to dismiss.
        waitNextScheduledTestDialog = null;
        LocalBroadcastManager.getInstance(this.getActivity()).sendBroadcast(new Intent("action_resume_task"));
    }

    /**
     * Brings the app's activity to the front after the delay, using a one-shot Timer that cancels
     * itself after firing so its thread ends.
     */
    private void requestForeground(long delay) {
        Timer tmr=new Timer();
        tmr.schedule(new TimerTask() {
            @Override
            public void run() {
                Log.d(LOGTAG, "bring datum into foreground!");
                Intent intent=new Intent();
                // Targets the simple UI activity when it is running, otherwise the fragment-based
                // activity.
                if (DatumAndroid.isSimpleUiRunning()) {
                    intent.setComponent(new ComponentName("com.elvevia.datumandroid", "com.elvevia.datumandroid.datumui.DatumAndroid"));
                } else {
                    intent.setComponent(new ComponentName("com.elvevia.datumandroid", "com.elvevia.datumandroid.datumui.DatumAndroidFragmentActivity"));
                }
                // NEW_TASK is required when starting an activity from the application context;
                // REORDER_TO_FRONT raises an existing instance instead of creating another.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                
                DatumAndroidApplication.getInstance().startActivity(intent);
                
                try {
                    tmr.cancel();
                    tmr.purge();
                } catch ( Exception e) {
                }
            }
        }, delay);
    }

    /**
     * An outside handler is ignored; getHandler always returns the fragment's own main-thread
     * handler.
     */
    @Override
    public void setHandler(Handler handler) {
        
    }

    @Override
    public Handler getHandler() {
        return this.mHandler;
    }

    @Override
    public void setWebView(WebView wv) {
        
    }

    /**
     * Records the orientation the browser task wants and creates the WebView on first use inside
     * the shared media container. Later calls find it again by id; when creation failed or it was
     * removed, the lookup returns null.
     */
    @Override
    public WebView getWebView(int orientation) {
        requestedOrientation = orientation;
        
        if(webViewInitialized == false)
        {
            // Set before the attempt, so a failure is not retried until a deep reset or init().
            webViewInitialized = true;
            try {
                // create the webview on-the-fly
                ViewGroup   webviewContainer = (RelativeLayout) containedView.findViewById(R.id.linearlayout_webbrower_task_status);
                this.webView = new WebView(webviewContainer.getContext());
                this.webView.setId(R.id.webview_webbrowser_test);
                this.webView.setBackgroundColor(getResources().getColor(R.color.clr_content_bg));

                RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                this.webView.setLayoutParams(p);

                webviewContainer.addView(this.webView);
            }catch (Throwable r) {
            	r.printStackTrace();
            	webView = null;
            }
        }
        
        this.webView = (WebView)containedView.findViewById(R.id.webview_webbrowser_test);
        
        return this.webView;
    }

    /**
     * Same lazy pattern as getWebView, but for the HTTP test browser wrapper, with the same id.
     */
    @Override
    public HttpWebBrowserViewWrapper getWebViewWrapper(int orientation) {
        requestedOrientation = orientation;

        if(webViewWrapperInitialized == false)
        {
            webViewWrapperInitialized = true;
            try {
                // create the webview on-the-fly
                ViewGroup   webviewContainer = (RelativeLayout) containedView.findViewById(R.id.linearlayout_webbrower_task_status);
                this.webViewWrapper = new HttpWebBrowserViewWrapper(webviewContainer.getContext());
                this.webViewWrapper.setId(R.id.webview_webbrowser_test);

                this.webViewWrapper.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.clr_content_bg));

                RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                this.webViewWrapper.setLayoutParams(p);

                webviewContainer.addView(this.webViewWrapper);
            }catch (Throwable r) {
                r.printStackTrace();
                webViewWrapper = null;
            }
        }

        this.webViewWrapper = (HttpWebBrowserViewWrapper) containedView.findViewById(R.id.webview_webbrowser_test);

        return this.webViewWrapper;
    }
    
    /**
     * Records the requested orientation and creates, on first use, a horizontally centred WebRTC
     * renderer plus a status line pinned to the bottom centre of the same container.
     */
    @Override
    public SurfaceViewRenderer getWebRTCSurfaceViewRenderer(int orientation, int videoWidth, int videoHeight) {
        requestedOrientation = orientation;
        
        if(surfaceViewInitialized == false)
        {
            surfaceViewInitialized = true;
            try {
                // create the renderer on-the-fly
                ViewGroup   webviewContainer = (RelativeLayout) containedView.findViewById(R.id.linearlayout_webbrower_task_status);
                this.surfaceViewRenderer = new SurfaceViewRenderer(webviewContainer.getContext());
                this.surfaceViewRenderer.setId(R.id.surfaceview_webrtc_test);
                
                RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // -1 is RelativeLayout.TRUE, which switches the rule on.
                p.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
                
                this.surfaceViewRenderer.setLayoutParams(p);
                
                webviewContainer.addView(this.surfaceViewRenderer);
                
                mTxtViewFloatingStatus = new TextView(webviewContainer.getContext());
                mTxtViewFloatingStatus.setTextAppearance(webviewContainer.getContext(), R.style.UmxTextViewStatus);
                RelativeLayout.LayoutParams pTxtViewStatus = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                pTxtViewStatus.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
                pTxtViewStatus.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
                mTxtViewFloatingStatus.setLayoutParams(pTxtViewStatus);
                webviewContainer.addView(mTxtViewFloatingStatus);
                
            }catch (Throwable r) {
                r.printStackTrace();
                surfaceViewRenderer = null;
            }
        }
        
        this.surfaceViewRenderer = (SurfaceViewRenderer)containedView.findViewById(R.id.surfaceview_webrtc_test);
        
        return this.surfaceViewRenderer;
    }

    /**
     * Creates the full-size video player once; unlike the other getters it records no orientation
     * and returns the field without a lookup by id.
     */
    @Override
    public YoutubePlayerView getYoutubePlayerView() {
        if (youtubeViewInitialized == false) {
            youtubeViewInitialized = true;
            try {
                ViewGroup   webviewContainer = (RelativeLayout) containedView.findViewById(R.id.linearlayout_webbrower_task_status);
                this.youtubePlayerView = new YoutubePlayerView(webviewContainer.getContext());
                this.youtubePlayerView.setId(R.id.youtubeview_test);

                RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                this.youtubePlayerView.setLayoutParams(p);

                webviewContainer.addView(this.youtubePlayerView);
            } catch (Throwable r) {
                r.printStackTrace();
                youtubePlayerView = null;
            }
        }

        return youtubePlayerView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes every touch event delivered to this listener.
        return true;
    }
    
    @Override
    public void onClick(View v) {
        onClick(v.getId());
    }

    /**
     * Handles the dashboard buttons by id: stop logging broadcasts a finish request, stop opens a
     * single cancel-all confirmation, and skip broadcasts a skip of the current task.
     */
    public void onClick(int id) {
        if (id == R.id.button_stop_logging) {
            InternalCommunication.broadcastFinishTest(getContext());
        } else if (id == R.id.button_stop) {
            // The null check prevents stacking a second confirmation; dialogDidDismiss and
            // onTestingEnd clear the field.
            if (cancelAllDialog == null) {
                cancelAllDialog = new ConfirmCancelAllDialog();
                cancelAllDialog.setDialogListener(this);
                cancelAllDialog.showAllowStateLoss(getFragmentManager(), "cancel_all");
            }
        } else if (id == R.id.button_skip) {
            Intent cancelTaskBroadcast = new Intent("action_skip_current_task");
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(cancelTaskBroadcast);
        }
    }

    @Override
    public void dialogDidDismiss(String identifier, int returnValue) {
        // A return value of 1 from the cancel-all dialog confirms, so cancellation of all tasks is
        // broadcast; any other value only forgets the dialog.
        if ("cancel_all".equals(identifier)) {
            cancelAllDialog = null;
            
            if (returnValue == 1) {
                Intent cancelTaskBroadcast = new Intent("action_cancel_all_tasks");
                LocalBroadcastManager.getInstance(this.getContext()).sendBroadcast(cancelTaskBroadcast);
            }
        }
    }
    
    /**
     * Builds the task and cycle counter, or blanks it when testing ended. For example, index 2 of
     * 5 valid tasks with 0 completed cycles and 0 total cycles gives "Task 3/5 · Cycle 1/∞"; with
     * no valid tasks the task part is "-/-".
     */
    private void updateCurrentTaskCycle(final boolean isTestingEnded) {
        String txt = "";
        if (!isTestingEnded) {
            int currentIdx = DataModel.currentTaskIndex;
            txt += "Task " + (DataModel.validTasksCount != 0 ? (currentIdx + 1) + "/" + DataModel.validTasksCount : "-/-");
            txt += " \u00B7 ";
            txt += "Cycle " + (DataModel.cyclesCompleted + 1) + "/" + (DataModel.totalCycles == 0 ? "\u221E" : DataModel.totalCycles);
        }

        TextView tvwCurrentTaskCycle = (TextView) containedView.findViewById(R.id.textview_status_current_task_cycle);
        tvwCurrentTaskCycle.setText(txt);
    }
    
    private double getTestTarget() {
        String target = "";
        double val = -1;
        
        // The parameter bundle is picked from the test set's task list at the current task index;
        // this lookup is outside the try, so a missing array or index throws to onTaskStart.
        Bundle bundle = (Bundle) DataModel.selectedTestSetBundle
                .getParcelableArray("extra_task_list_task_parameters")[DataModel.currentTaskIndex];
        
        try {
            // A target such as "50" becomes 50.0; an absent key or a failed parse leaves -1.
            if (bundle.containsKey("target")) {
                target = bundle.getString("target");
                val = Double.parseDouble(target);
            }
        } catch (Throwable m) {
        }
        
        return val;
    }
}
