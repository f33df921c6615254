/*
 * Builds and drives the screen where a user sets up a test run. The settings rows shown are chosen
 * from the static DataModel fields and the activation and user settings singletons, and the Run
 * button is guarded by activation, tag, default-dialer, phone-number and network checks before the
 * run is handed to mListener. onResume, a local broadcast and dialog dismissals all call
 * doUpdateStuff, which calls updateAvailableOptions. That method rebuilds itemsList as an ordered
 * list of row ids, and the adapter turns each id into a row through getViewForLabel and
 * getSubtextForLabel. TestSetServer callbacks update DataModel and post view refreshes through
 * mHandler. Readiness dialogs report back through listener callbacks that re-enter the run chain,
 * with checkIsReadyForTesting marking a pending check.
 */
package com.elvevia.datumandroid.datumui.fragments;

import android.app.role.RoleManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telecom.TelecomManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elvevia.datumandroid.DatumAndroidApplication;
import com.elvevia.datumandroid.configurationservers.ProjectServer;
import com.elvevia.datumandroid.configurationservers.ServerStates;
import com.elvevia.datumandroid.configurationservers.TestSetServer;
import com.elvevia.datumandroid.datumsmshandler.DatumSmsReceiver;
import com.elvevia.datumandroid.datumui.DatumAndroidFragmentActivity;
import com.elvevia.datumandroid.datumui.DatumFragmentController;
import com.elvevia.datumandroid.datumui.DatumFragmentImplementation;
import com.elvevia.datumandroid.datumui.IUmxDialogListener;
import com.elvevia.datumandroid.datumui.testtagging.TestTag;
import com.elvevia.datumandroid.datumui.testtagging.TestTagDataModel;
import com.elvevia.datumandroid.datumui.testtagging.TestTagDialogFragment;
import com.elvevia.datumandroid.firebase.FirebaseUtil;
import com.elvevia.datumandroid.global.ActivationCredentials;
import com.elvevia.datumandroid.global.ActivationSettings;
import com.elvevia.datumandroid.global.ActivationSimplifier;
import com.elvevia.datumandroid.global.ActivationUtil;
import com.elvevia.datumandroid.global.DataModel;
import com.elvevia.datumandroid.global.UserLevel;
import com.elvevia.datumandroid.global.UserSettings;
import com.elvevia.datumandroid.utils.PermissionUtil;
import com.elvevia.datumandroid.utils.StringUtils;
import com.elvevia.datumandroid.utils.SysUtil;
import com.elvevia.datumandroid.xml.EmailVerificationResponse;
import com.elvevia.datumcommon.R;
import com.jalririx.umx.metrics.UmxConnectivityManager;
import com.jalririx.umx.metrics.UmxTestMetrics;
import com.selvara.mobileclienttools.activation.ActivationServer;

import java.util.ArrayList;
import java.util.List;

public class ConfigureTestFragment extends TabFragment implements
        TestSetServer.TestSetServerListener, DatumFragmentImplementation,
        android.widget.AdapterView.OnItemClickListener,
        SelectTestSetDialogFragment.SelectTestSetListener,
        RadioPreferenceDialogFragment.SelectRadioPreferenceListener,
        SelectTestCyclesDialogFragment.SelectTestCyclesListener,
        View.OnClickListener, WifiDialogFragment.WifiDialogListener,
        ActivationServer.ActivationServerListener, DialerConfirmationDialogFragment.DialerConfirmationDialogListener,
        DevicePhoneNumberDialogFragment.DevicePhoneNumberDialogListener, TestTagDialogFragment.TagDialogEventListener, IUmxDialogListener, SelectAutomationIntervalDialogFragment.SelectAutomationIntervalListener, EnterDescriptionDialogFragment.DescriptionDialogListener {
    private String LOGTAG = "ConfigureTestFragment";

    /**
     * Created in onCreate with the no-argument constructor, so it is tied to the Looper of the
     * thread that created the fragment. Server and dialog callbacks use it to run view updates on
     * that thread.
     */
    private Handler mHandler;
    private LayoutInflater mInflater;
    private TextView textviewTestsetError;
    private ListView mListView;
    /**
     * updateAvailableOptions recomputes this in both of its branches from the activation state and
     * DataModel before it reads it. The assignments made in the server callbacks only last until
     * that recomputation.
     */
    private boolean showOtherOptions = false;
    private TestSetServer mTestSetServer;
    private ConfigureTestArrayAdapter mConfigureTestArrayAdapter;
    private DatumFragmentController mFragmentController;
    private Button buttonStartTest;
    /**
     * Ordered row ids, where list position equals ListView position. onItemClick and the adapter
     * both index it, so it must be the same list the adapter was built with. Each
     * updateAvailableOptions call replaces it with a new list.
     */
    private List<Integer> itemsList;
    /**
     * Set to true just before a readiness dialog (default dialer, phone number, dialer
     * confirmation) is shown. onNumberEntered continues toward starting the test only while it is
     * still true.
     */
    boolean checkIsReadyForTesting = false;

    /**
     * Registration happens after super.onAttach so getContext is available. It goes to the
     * application-wide LocalBroadcastManager and is paired with the unregister in onDetach.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        IntentFilter filter = new IntentFilter("filter_datum_internal_communication");
        LocalBroadcastManager.getInstance(super.getContext().getApplicationContext()).registerReceiver(mBroadcaseReceiver,filter);
    }

    @Override
    public void onDetach() {
        // Any failure while unregistering is swallowed so that super.onDetach still runs.
        try {
            LocalBroadcastManager.getInstance(super.getContext().getApplicationContext()).unregisterReceiver(mBroadcaseReceiver);
        } catch (Throwable t) {}
        super.onDetach();
    }

    /**
     * Reacts only when the event extra matches the remote automation device info update, ignoring
     * case. The device and group rows are then rebuilt through doUpdateStuff, and every other
     * event is ignored.
     */
    private BroadcastReceiver mBroadcaseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String event = intent.getStringExtra("key_internal_communication_event");
            if ("event_update_remote_automation_device_info".equalsIgnoreCase(event)) {
                doUpdateStuff();
            }
        }
    };

    /**
     * Sets up the handler, the row inflater and a TestSetServer that reports back to this
     * fragment. These must exist before onResume calls doUpdateStuff.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(LOGTAG, "onCreate()");
        mHandler = new Handler();
        mInflater = (LayoutInflater) getActivity().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        mTestSetServer = new TestSetServer();
        mTestSetServer.setTestSetServerListener(this);

        // Project data is loaded from the cache only while no projects are loaded yet. The
        // ProjectServer result is not read here; it is expected to fill DataModel.
        if (DataModel.availableProjects == null) {
            ProjectServer projectServer = new ProjectServer();
            projectServer.getCachedProject();
        }
    }

    /**
     * Inflates the screen and routes the Run button and the refresh icon to this fragment's
     * onClick.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_test_flow_configure_test_set, container, false);

        mListView = view.findViewById(R.id.listview_test_set_options);

        textviewTestsetError = view.findViewById(R.id.textview_testset_error_message);

        buttonStartTest = view.findViewById(R.id.button_run_tests);
        buttonStartTest.setOnClickListener(this);

        view.findViewById(R.id.imageview_refresh).setOnClickListener(this);
        // INVISIBLE hides the refresh icon but keeps its layout space. Automation mode has no
        // project to refresh.
        if (SysUtil.isDeviceAutomationUiEnabled()) {
            view.findViewById(R.id.imageview_refresh).setVisibility(View.INVISIBLE);
        }

        // Mode precedence is device automation first, then VTA, then manual.
        String title;
        if (SysUtil.isDeviceAutomationUiEnabled())
            title = getString(R.string.mode_automation);
        else if (DatumAndroidApplication.isVtaMode())
            title = getString(R.string.mode_vta);
        else
            title = getString(R.string.mode_manual);

        ((TextView) view.findViewById(R.id.textview_title)).setText(title);

        // On a watch the title is tappable, and onClick handles it exactly like the refresh icon.
        if (SysUtil.isWatch())
            view.findViewById(R.id.textview_title).setOnClickListener(this);

        return view;
    }

    private ListView getListView() {
        return mListView;
    }

    private void setListAdapter(ListAdapter a) {
        mListView.setAdapter(a);
    }

    /**
     * Inflates a fresh row on every call, with no view reuse, for one row id. Each branch fills
     * the key and value texts and then renames the child views. onClick tells the two switches
     * apart by those new ids (SettingRttmValue, SettingOneSecondBinValue). An id with no branch
     * returns null.
     */
    private View getViewForLabel(int labelID) {

        View v = null;
        if (labelID == R.id.SettingTestSet) {
            v = mInflater.inflate(R.layout.layout_setting_row, null);
            ((TextView) v.findViewById(R.id.textviewKey))
                    .setText(R.string.setting_test_set);
            ((TextView) v.findViewById(R.id.textviewValue))
                    .setText(getSubtextForLabel(labelID));
            ((TextView) v.findViewById(R.id.textviewValue))
                    .setTextColor(getResources()
                            .getColor(R.color.clr_clickable));

            // Renaming must come after the setText calls, because those lookups use the layout's
            // original ids.
            v.findViewById(R.id.textviewKey).setId(R.id.SettingTestSetName);
            v.findViewById(R.id.textviewValue)
                    .setId(R.id.SettingTestSetValue);
        } else if (labelID == R.id.SettingRadioReference) {
            v = mInflater.inflate(R.layout.layout_setting_row, null);
            ((TextView) v.findViewById(R.id.textviewKey))
                    .setText(R.string.setting_radio_preference);
            ((TextView) v.findViewById(R.id.textviewValue))
                    .setText(getSubtextForLabel(labelID));
            ((TextView) v.findViewById(R.id.textviewValue))
                    .setTextColor(getResources()
                            .getColor(R.color.clr_clickable));

            v.findViewById(R.id.textviewKey).setId(
                    R.id.SettingRadioReferenceName);
            v.findViewById(R.id.textviewValue).setId(
                    R.id.SettingRadioReferenceValue);
        } else if (labelID == R.id.SettingAutomationIntervalValue) {
            // Reads the interval with getTestCycleIntervalMinutes(true), while
            // updateAvailableOptions decides visibility with the false variant. A value of 15
            // shows "15", and 0 or less shows "Disabled".
            int minutes = DataModel.getTestCycleIntervalMinutes(true);
            v = mInflater.inflate(R.layout.layout_setting_row, null);
            ((TextView) v.findViewById(R.id.textviewKey))
                    .setText("Minutes between cycles");
            ((TextView) v.findViewById(R.id.textviewValue))
                    .setText(minutes > 0 ? ""+minutes : "Disabled");
            ((TextView) v.findViewById(R.id.textviewValue))
                    .setTextColor(getResources()
                            .getColor(R.color.clr_clickable));

            v.findViewById(R.id.textviewKey).setId(
                    R.id.SettingAutomationIntervalName);
            v.findViewById(R.id.textviewValue).setId(
                    R.id.SettingAutomationIntervalValue);
        } else if (labelID == R.id.SettingNumberOfCycles) {
            v = mInflater.inflate(R.layout.layout_setting_row, null);
            ((TextView) v.findViewById(R.id.textviewKey))
                    .setText(R.string.setting_number_of_cycles);
            ((TextView) v.findViewById(R.id.textviewValue))
                    .setText(getSubtextForLabel(labelID));
            ((TextView) v.findViewById(R.id.textviewValue))
                    .setTextColor(getResources()
                            .getColor(R.color.clr_clickable));

            v.findViewById(R.id.textviewKey).setId(R.id.SettingNumberOfCyclesName);
            v.findViewById(R.id.textviewValue).setId(
                    R.id.SettingNumberOfCyclesValue);
        } else if (labelID == R.id.SettingRttm) {
            // In automation mode the switch is forced on whatever the user setting is. onClick
            // then ignores taps on it, so the stored setting does not change.
            v = mInflater.inflate(R.layout.layout_setting_row_switch, null);
            ((TextView) v.findViewById(R.id.textviewKey))
                    .setText(R.string.setting_rttm);

            ((Switch) v.findViewById(R.id.switchOption))
                    .setChecked(SysUtil.isDeviceAutomationUiEnabled() || UserSettings.getInstance().isRttmEnabled());
            ((Switch) v.findViewById(R.id.switchOption))
                    .setOnClickListener(this);

            v.findViewById(R.id.textviewKey).setId(R.id.SettingRttmName);
            v.findViewById(R.id.switchOption).setId(
                    R.id.SettingRttmValue);
        } else if (labelID == R.id.SettingOneSecondBin) {
            // The one-second-bin option counts as enabled when it was never stored, because the
            // default passed is true.
            v = mInflater.inflate(R.layout.layout_setting_row_switch, null);
            ((TextView) v.findViewById(R.id.textviewKey))
                    .setText(R.string.setting_one_second_bin);

            ((Switch) v.findViewById(R.id.switchOption))
                    .setChecked(UserSettings.getInstance().getBooleanProperty("enableOneSecondBin",true));
            ((Switch) v.findViewById(R.id.switchOption))
                    .setOnClickListener(this);

            v.findViewById(R.id.textviewKey).setId(R.id.SettingOneSecondBinName);
            v.findViewById(R.id.switchOption).setId(
                    R.id.SettingOneSecondBinValue);
        } else if (labelID == R.id.SettingTestTag) {
            // The block layout gives room for the multi-line tag summary from getSubtextForLabel.
            v = mInflater.inflate(R.layout.layout_setting_row_block, null);
            ((TextView) v.findViewById(R.id.textviewKey))
                    .setText(R.string.setting_test_tag);
            ((TextView) v.findViewById(R.id.textviewValue))
                    .setText(getSubtextForLabel(R.id.SettingTestTag));
            ((TextView) v.findViewById(R.id.textviewValue))
                    .setTextColor(getResources()
                            .getColor(R.color.clr_clickable));

            v.findViewById(R.id.textviewKey).setId(R.id.SettingTestTagName);
            v.findViewById(R.id.textviewValue).setId(
                    R.id.SettingTestTagValue);
        } else if (labelID == R.id.SettingDescription) {
            // Long descriptions are cut to two lines and end with an ellipsis.
            v = mInflater.inflate(R.layout.layout_setting_row_block, null);
            ((TextView) v.findViewById(R.id.textviewKey))
                    .setText(R.string.setting_description);
            ((TextView) v.findViewById(R.id.textviewValue))
                    .setText(getSubtextForLabel(R.id.SettingDescription));
            ((TextView) v.findViewById(R.id.textviewValue))
                    .setTextColor(getResources()
                            .getColor(R.color.clr_clickable));
            ((TextView) v.findViewById(R.id.textviewValue))
                    .setMaxLines(2);
            ((TextView) v.findViewById(R.id.textviewValue))
                    .setEllipsize(TextUtils.TruncateAt.END);

            v.findViewById(R.id.textviewKey).setId(R.id.SettingDescriptionName);
            v.findViewById(R.id.textviewValue).setId(
                    R.id.SettingDescriptionValue);
        } else if (labelID == R.id.SettingTestDetails) {
            // The value view is hidden and the key is colored as clickable, so the row acts as a
            // link. The key view takes the row's own id.
            v = mInflater.inflate(R.layout.layout_setting_row, null);
            v.findViewById(R.id.textviewValue).setVisibility(View.GONE);
            ((TextView) v.findViewById(R.id.textviewKey)).setTextColor(getResources()
                    .getColor(R.color.clr_clickable));
            ((TextView) v.findViewById(R.id.textviewKey))
                    .setText(R.string.setting_view_test_details);
            v.findViewById(R.id.textviewKey).setId(R.id.SettingTestDetails);
        } else if (labelID == R.id.SettingDevice) {
            // Device and group rows show a not-configured placeholder when empty, and onItemClick
            // has no branch for them, so they are display only.
            v = mInflater.inflate(R.layout.layout_setting_row, null);
            ((TextView) v.findViewById(R.id.textviewKey))
                    .setText(R.string.setting_device);
            ((TextView) v.findViewById(R.id.textviewValue)).setText(StringUtils.notConfiguredIfEmpty(FirebaseUtil.getDeviceLabel()));

            v.findViewById(R.id.textviewKey).setId(R.id.SettingDeviceName);
            v.findViewById(R.id.textviewValue).setId(
                    R.id.SettingDeviceValue);
        } else if (labelID == R.id.SettingGroup) {
            v = mInflater.inflate(R.layout.layout_setting_row, null);
            ((TextView) v.findViewById(R.id.textviewKey))
                    .setText(R.string.setting_group);
            ((TextView) v.findViewById(R.id.textviewValue)).setText(StringUtils.notConfiguredIfEmpty(FirebaseUtil.getGroupChannelName()));

            v.findViewById(R.id.textviewKey).setId(R.id.SettingGroupName);
            v.findViewById(R.id.textviewValue).setId(
                    R.id.SettingGroupValue);
        }
        return v;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Log.d(LOGTAG, "onHiddenChanged " + hidden);
    }

    /**
     * Runs doUpdateStuff on each resume, so changes made on other screens or in dialogs show when
     * the fragment returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        doUpdateStuff();
        Log.d(LOGTAG, "onResume()");
    }

    /**
     * When auto-configuration is pending, the project dialog opens with this fragment as listener.
     * Its dismissal comes back to dialogDidDismiss under the "configure_project" tag.
     */
    @Override
    public void onStart() {
        super.onStart();
        Log.d(LOGTAG, "onStart()");
        if (DataModel.attemptAutoConfig) {
            ConfigureProjectFragment dialog = new ConfigureProjectFragment();
            dialog.setDialogListener(this);
            dialog.show(getActivity().getSupportFragmentManager(), "configure_project");
        }
    }

    /**
     * Syncs the test set names from the selected project bundle, rebuilds the rows and, outside
     * automation mode, starts a download when needed.
     */
    private void doUpdateStuff() {
        Log.d(LOGTAG, "doUpdateStuff()");
        if (DataModel.selectedProjectBundle != null) {
            DataModel.availableTestSetNames = (String[]) DataModel.selectedProjectBundle.get("extra_test_sets_list");
            if (DataModel.availableTestSetNames != null
                    && DataModel.availableTestSetNames.length > 0) {
                // selectedTestSetIndex must fall inside the names array. For example, with three
                // names it must be 0, 1 or 2.
                DataModel.selectedTestSetName = DataModel.availableTestSetNames[DataModel.selectedTestSetIndex];
            }else{
                // A project without test sets drops any earlier test set selection, so the extra
                // rows and the Run path see no bundle.
                DataModel.selectedTestSetBundle = null;

            }
        }
        // Rows are rebuilt before the fetch decision so the screen reflects the current DataModel
        // at once.
        updateAvailableOptions();
        if (!SysUtil.isDeviceAutomationUiEnabled()) {
            // A fetch starts only when either bundle is missing, no request is running and the
            // test set is not local. The idle check stops a second fetch from starting while the
            // first one is still running.
            Log.d(LOGTAG, "cachedTestSetBundle==null? " + (DataModel.cachedTestSetBundle == null));
            // server state 0 means no request is in progress
            if ((DataModel.selectedTestSetBundle == null || DataModel.cachedTestSetBundle == null) && mTestSetServer.getServerState() == ServerStates.IDLE && !DataModel.isLocalTestSet()) {
                Log.d(LOGTAG,"call fetchTestSet");
                mTestSetServer.fetchTestSet();
            }
        }

        if (DataModel.deviceMetricoCommunityCode != null) {
            int codeLength = DataModel.deviceMetricoCommunityCode.length();
        }
    }

    /**
     * Returns the value text for a row. The test set branch is checked in order: automation name,
     * fetching, no tests, loaded test set name, prompt to pick a test, and finally prompt to pick
     * a project.
     */
    private String getSubtextForLabel(int labelID) {
        // A busy server wins over any loaded name, so the row shows the fetching message during a
        // download. onTestSetServerStateChange redraws the row when the server becomes active.
        if (labelID == R.id.SettingTestSet) {
            if (SysUtil.isDeviceAutomationUiEnabled()) {
                return StringUtils.notConfiguredIfEmpty(FirebaseUtil.getTestSetName());
            } else if (mTestSetServer != null && mTestSetServer.getServerState() != ServerStates.IDLE) {
                return getString(R.string.msg_fetching_test);
            } else if (DataModel.selectedProjectBundle != null
                    && (DataModel.availableTestSetNames == null || DataModel.availableTestSetNames.length == 0)) {
                return getString(R.string.msg_no_tests);
            } else if (DataModel.selectedTestSetBundle != null) {
                Bundle bd = DataModel.selectedTestSetBundle.getBundle("extra_task_list_testset_parameters");
                return bd.getString("name");
            } else if (DataModel.availableTestSetNames != null
                    && DataModel.availableTestSetNames.length > 0
                    && DataModel.selectedProjectBundle != null)
                return getString(R.string.msg_select_test);
            return getString(R.string.msg_select_project);
        } else if (labelID == R.id.SettingRadioReference) {
            // Indexes the radio preference labels by DataModel.radioPreference, so the stored
            // value must be a valid position in that resource array.
            return (super.getResources().getStringArray(
                    R.array.list_radio_preferences))[DataModel.radioPreference];
        } else if (labelID == R.id.SettingNumberOfCycles) {
            // A stored count of 0 means run forever. For example, 5 shows "5", while 0 shows the
            // forever label.
            String text = "" + DataModel.totalCycles;
            if (DataModel.totalCycles == 0)
                text = getString(R.string.label_forever);
            return text;
        } else if (labelID == R.id.SettingDescription) {
            // A null or empty description shows the prompt text instead.
            if (DataModel.testDescription != null && DataModel.testDescription.length() > 0)
                return DataModel.testDescription;
            else
                return getString(R.string.msg_enter_description);
        } else if (labelID == R.id.SettingTestTag) {
            // Joins every visible tag as "name: value" lines, with a null value shown as empty.
            // For example, tags A=1 and B=null give "A: 1\nB: ". With no visible tags this returns
            // null.
            String tagValueStr = null;
            for (TestTag tag : TestTagDataModel.getInstance().getTags()) {
                if (tag.isVisible()) {
                    String tagText = tag.getName() + ": " + (tag.getValue() == null ? "" : tag.getValue());
                    if (tagValueStr == null)
                        tagValueStr = tagText;
                    else
                        tagValueStr += "\n" + tagText;
                }
            }
            return tagValueStr;
        } else {
            return "";
        }
    }

    /**
     * Synchronized because both lifecycle code and the posted server callbacks call it. It
     * rebuilds the row list from scratch, and the order of the add calls is the display order.
     */
    private synchronized void updateAvailableOptions() {
        itemsList = new ArrayList<>();
        // A blocking activation error that should be shown replaces every row with the error text.
        // itemsList then stays empty, which also hides the Run button below.
        boolean licenseExpired = ActivationCredentials.getInstance().hasTestBlockingActivationError();
        if (licenseExpired && SysUtil.shallDisplayActivationError()) {
            String message = ActivationCredentials.getInstance().getActivationError().getMessage();
            textviewTestsetError.setText(message);
            textviewTestsetError.setVisibility(View.VISIBLE);
            showOtherOptions = false;
        } else {
            // Automation mode shows device and group rows. Manual mode shows test set and radio
            // preference rows.
            if (SysUtil.isDeviceAutomationUiEnabled()) {
                itemsList.add(R.id.SettingDevice);
                itemsList.add(R.id.SettingGroup);
            } else {
                itemsList.add(R.id.SettingTestSet);
                itemsList.add(R.id.SettingRadioReference);
            }
            // Rows beyond the first two need a loaded test set bundle, except in automation mode.
            showOtherOptions = DataModel.selectedTestSetBundle != null || SysUtil.isDeviceAutomationUiEnabled();
        }
        Log.d(LOGTAG, "@updateAvailableOptions - showOtherOptions " + showOtherOptions);

        if (showOtherOptions) {
            boolean shouldIncludePhone = ActivationSettings.getInstance().getBooleanProperty("enablePhoneNumberLogging");

            if (!shouldIncludePhone && (DataModel.cachedTestSetXml != null
                    && DataModel.cachedTestSetXml.length() != 0
                    && DataModel.cachedTestSetXml.indexOf("MOBILE_ORIGINATED") > -1))
                shouldIncludePhone = true;

            ActivationSettings.getInstance().getBooleanProperty("enablePacketCapture");
            // The RTTM row appears in automation mode or when RTTM logging is enabled in the
            // activation settings.
            boolean shouldIncludeRTTM = (SysUtil.isDeviceAutomationUiEnabled() || ActivationSettings.getInstance().isRttmLoggingEnabled());

            ActivationSettings.getInstance().getBooleanProperty("enableControlResultsUpload");

            if (!SysUtil.isDeviceAutomationUiEnabled()) {
                // The interval row needs SMS triggering enabled and a positive interval from
                // getTestCycleIntervalMinutes(false).
                if (ActivationSettings.getInstance().isSmsTriggerEnabled() && DataModel.getTestCycleIntervalMinutes(false) > 0) {
                    itemsList.add(R.id.SettingAutomationIntervalValue);
                }
                itemsList.add(R.id.SettingNumberOfCycles);
            }

            if (shouldIncludePhone) {
                SysUtil.isDeviceAutomationUiEnabled();
            }

            // The one-second-bin and description rows are added in both modes.
            if (shouldIncludeRTTM)
                itemsList.add(R.id.SettingRttm);
            itemsList.add(R.id.SettingOneSecondBin);

            itemsList.add(R.id.SettingDescription);
            // The tag row appears only when at least one tag is visible. The details row appears
            // only outside automation mode.
            if (!SysUtil.isDeviceAutomationUiEnabled()) {
                if (TestTagDataModel.getInstance().getVisibleTagsCount()>0)
                    itemsList.add(R.id.SettingTestTag);
                itemsList.add(R.id.SettingTestDetails);
            }

        }
        // A new adapter is built each time around the new itemsList, with the application context,
        // and the item click listener is attached again.
        setListAdapter(mConfigureTestArrayAdapter = new ConfigureTestArrayAdapter(
                DatumAndroidApplication.getInstance(),
                R.layout.layout_setting_row, itemsList));
        getListView().setOnItemClickListener(this);

        // The Run button is hidden in automation mode. Otherwise it shows only when there is at
        // least one row, so it is hidden in the activation error case.
        int visibility = View.GONE;
        if (!SysUtil.isDeviceAutomationUiEnabled())
            visibility = (itemsList.size() > 0 ? View.VISIBLE : View.GONE);
        buttonStartTest.setVisibility(visibility);
        mConfigureTestArrayAdapter.notifyDataSetChanged();

    }

    /**
     * Both configuration dialogs trigger the same refresh. Dismissals with any other tag are
     * ignored.
     */
    @Override
    public void dialogDidDismiss(String dialogTag, int id) {
        if ("configure_test".equals(dialogTag)) {
            doUpdateStuff();
        } else if ("configure_project".equals(dialogTag)) {
            doUpdateStuff();
        }
    }

    /**
     * Maps the clicked position to its row id through itemsList and opens that row's dialog with
     * this fragment as listener. Device, group and switch rows have no branch here; switches are
     * handled in onClick.
     */
    @Override
    public void onItemClick(AdapterView<?> a, View v, int index, long id) {
        int labelId = itemsList.get(index);
        // The test set picker opens only when there is a project with at least one test set,
        // outside automation mode.
        if (labelId == R.id.SettingTestSet) {
            if (!SysUtil.isDeviceAutomationUiEnabled() && DataModel.availableTestSetNames != null
                    && DataModel.availableTestSetNames.length > 0
                    && DataModel.selectedProjectBundle != null) {
                SelectTestSetDialogFragment dialog = new SelectTestSetDialogFragment();
                dialog.setStyle(1, 0);
                dialog.setSelectTestSetListener(this);
                dialog.show(getActivity().getSupportFragmentManager(),
                        "Select Test Set Dialog");
            }
        } else if (labelId == R.id.SettingRadioReference) {
            RadioPreferenceDialogFragment dialog = new RadioPreferenceDialogFragment();
            dialog.setSelectRadioPreferenceListener(this);
            dialog.show(getActivity().getSupportFragmentManager(),
                    "Radio Preference");
        }
        else if (labelId == R.id.SettingAutomationIntervalValue) {
            // The interval row is visible whenever SMS triggering is on, but it opens its dialog
            // only when local automation control is enabled.
            if (ActivationSettings.getInstance().isLocalAutomationControlEnabled()) {
                SelectAutomationIntervalDialogFragment dialog = new SelectAutomationIntervalDialogFragment();
                dialog.setListener(this);
                dialog.show(getActivity().getSupportFragmentManager(), "Test Automation");
            }
        }
        else if (labelId == R.id.SettingNumberOfCycles) {
            SelectTestCyclesDialogFragment dialog = new SelectTestCyclesDialogFragment();
            dialog.setSelectTestCyclesListener(this);
            dialog.show(getActivity().getSupportFragmentManager(),
                    "Select Test Set Dialog");
        } else if (labelId == R.id.SettingDescription) {
            EnterDescriptionDialogFragment dialog = new EnterDescriptionDialogFragment();
            dialog.setListener(this);
            dialog.show(getActivity().getSupportFragmentManager(),
                    "Enter Description Dialog");
        } else if (labelId == R.id.SettingTestTag) {
            // false marks the tag editor as a plain edit, so onTagDialogDismissed will not start a
            // run afterward.
            completeRequiredTags(false);
        }
        else if(labelId == R.id.SettingTestDetails){
            // Navigation is skipped without a loaded test set or a listener.
            if(DataModel.selectedTestSetBundle!=null && mListener!=null)
                mListener.onNavigationTo(4,null);
        }
    }

    /**
     * isBeforeRun is passed through the tag dialog and back to onTagDialogDismissed, where it
     * decides whether to resume onRunTest.
     */
    private void completeRequiredTags(boolean isBeforeRun) {
        TestTagDialogFragment dialog = new TestTagDialogFragment();
        dialog.setParameters(TestTagDataModel.getInstance().getVisibleTags(),this,isBeforeRun);
        dialog.show(getActivity().getSupportFragmentManager(), "Edit Tags");
    }

    /**
     * Called when a fresh test set download succeeds. Tags are parsed from the cached XML, and the
     * cycle count is reset to the test set's "repeat" value; for example, "3" gives 3 cycles.
     */
    @Override
    public void onRequestTestSetComplete() {
        Log.d(LOGTAG, "onRequestTestSetComplete()");
        TestTagDataModel.getInstance().setTags(TestTag.createFromString(DataModel.cachedTestSetXml));
        showOtherOptions = true;
        Log.d(LOGTAG, "showOtherOptions " + showOtherOptions);
        // Requires DataModel.selectedTestSetBundle to be filled before this callback. A missing or
        // non-numeric repeat value makes parseInt throw NumberFormatException.
        Bundle bd = DataModel.selectedTestSetBundle.getBundle("extra_task_list_testset_parameters");
        DataModel.defaultTotalCycles = Integer.parseInt(bd.getString("repeat"));
        DataModel.totalCycles = DataModel.defaultTotalCycles;

        // View changes are posted through mHandler rather than done directly in the callback.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                textviewTestsetError.setVisibility(View.GONE);
                textviewTestsetError.setText("");
                buttonStartTest.setEnabled(true);
                updateAvailableOptions();
            }
        });
    }

    /**
     * Falls back to the cached test set when cached XML exists and the message is not an HTTP
     * response code error. A message containing "HTTP Response Code" shows the error even when a
     * cache exists. cachedTestSetXml must not be null here.
     */
    @Override
    public void onRequestTestSetError(final String message) {
        Log.d(LOGTAG, "onRequestTestSetError " + message);
        if (DataModel.cachedTestSetXml.length() > 0 && !message.contains("HTTP Response Code")) {
            mTestSetServer.fetchCachedTestSet();
        } else {
            // In the error case the Run button is re-enabled after being disabled at fetch start,
            // and the message is shown above the rows.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    buttonStartTest.setEnabled(true);
                    showOtherOptions = false;
                    textviewTestsetError.setVisibility(View.VISIBLE);
                    textviewTestsetError.setText(message);
                    updateAvailableOptions();
                }
            });
        }
    }

    /**
     * Mirrors the fresh download path, but also restores the selected test set name from the
     * bundle. It shows the download error text while still enabling Run with the cached content.
     */
    @Override
    public void onRequestCachedTestSetComplete() {
        Log.d(LOGTAG, "onRequestCachedTestSetComplete()");
        TestTagDataModel.getInstance().setTags(TestTag.createFromString(DataModel.cachedTestSetXml));
        Bundle bd = DataModel.selectedTestSetBundle.getBundle("extra_task_list_testset_parameters");
        DataModel.defaultTotalCycles = Integer.parseInt(bd.getString("repeat"));
        DataModel.totalCycles = DataModel.defaultTotalCycles;
        DataModel.selectedTestSetName = bd.getString("name");

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                textviewTestsetError.setVisibility(View.VISIBLE);
                textviewTestsetError.setText(ConfigureTestFragment.super.getString(R.string.err_downloading_test));
                buttonStartTest.setEnabled(true);
                showOtherOptions = true;
                updateAvailableOptions();
            }
        });
    }

    /**
     * The Run button is disabled for the whole download and the old error text is cleared. The
     * completion and error callbacks enable the button again.
     */
    @Override
    public void onRequestTestSetStart() {
        Log.d(LOGTAG, "onRequestTestSetStart");

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                textviewTestsetError.setVisibility(View.GONE);
                textviewTestsetError.setText("");
                showOtherOptions = false;
                buttonStartTest.setEnabled(false);
                updateAvailableOptions();
            }
        });
    }

    /**
     * Only the ACTIVE state triggers a redraw, which lets the test set row switch to its fetching
     * text.
     */
    @Override
    public void onTestSetServerStateChange(int newState) {
        Log.d(LOGTAG, "onTestSetServerStateChanged");

        if (newState == ServerStates.ACTIVE) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mConfigureTestArrayAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Stores the choice and downloads that test set. The result arrives through the TestSetServer
     * callbacks above.
     */
    @Override
    public void onTestSetSelected(int position, String name) {
        System.out.println("********** onTestSetSelected");
        DataModel.selectedTestSetIndex = position;
        DataModel.selectedTestSetName = name;
        mTestSetServer.fetchTestSet();
    }

    /**
     * The value is stored first and the redraw is posted, so the row reads the new value from
     * DataModel.
     */
    @Override
    public void onRadioPreferenceSelected(int radioPreference) {
        DataModel.radioPreference = radioPreference;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mConfigureTestArrayAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onTestCyclesSelected(int cycles) {
        DataModel.totalCycles = cycles;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mConfigureTestArrayAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The interval row reads its value back from DataModel through getTestCycleIntervalMinutes.
     */
    @Override
    public void onAutomationIntervalSelected(int minutes) {
        DataModel.setTestCycleIntervalMinutes(minutes);
        mConfigureTestArrayAdapter.notifyDataSetChanged();
    }

    /**
     * Activation checks come first. An expired licence resets activation. An expired grace period
     * reactivates automatically only when both the activation settings and the user settings allow
     * it, and resets activation otherwise.
     */
    private void onRunTest() {
        if (ActivationCredentials.getInstance().hasLicencedExpired()) {
            handleResetActivation();
        } else if (ActivationCredentials.getInstance().gracePeriodHasExpired()) {
            if (ActivationSettings.getInstance().isAutoReactivationEnabled() && UserSettings.getInstance().isAutoReactivationEnabled())
                handleGracePeriodExpired();
            else
                handleResetActivation();
        } else if (DataModel.selectedTestSetBundle != null){
            if(isReadyForTesting()){
                prepareToRunTest();
            }
        }
    }

    /**
     * Checks five run conditions. When all hold, the test starts. Otherwise one confirmation
     * dialog receives every flag.
     */
    private void prepareToRunTest() {
        boolean shouldIncludeRTTM = ((SysUtil.isDeviceAutomationUiEnabled() || UserSettings.getInstance().isRttmEnabled()));
        boolean shouldIncludeOneSecondBin = UserSettings.getInstance().getBooleanProperty("enableOneSecondBin",true);
        // The overlay is acceptable when the build is not the full version, when the device is a
        // watch, when the test set has none of the three dialer-related markers, or when overlay
        // permission is granted. For example, a full-version phone running a test set with
        // testMethod="Android Dialer" and no overlay permission gets false here.
        boolean shouldAllowOverlay = !PermissionUtil.isFullVersion() || SysUtil.isWatch()
                || !((DataModel.cachedTestSetXml.indexOf("testMethod=\"Android Dialer\"") >= 0) || (DataModel.cachedTestSetXml.indexOf("type=\"MOBILE_TO_MOBILE") >= 0) || (DataModel.cachedTestSetXml.indexOf("type=\"MOBILE_ORIG_CALL_MRAB_SVD\"") >= 0))
                || Settings.canDrawOverlays(getActivity());
        boolean anyMoTask = DataModel.anyMoTask();
        // The default-dialer role is needed only for full-version, non-watch runs with a
        // mobile-originated task when the app is not already the default dialer.
        boolean shouldBeDefaultDialer = SysUtil.isUmetrixDataDefaultDialer() || SysUtil.isWatch() || !anyMoTask || !PermissionUtil.isFullVersion();

        boolean userSettingsCloseEnough = UserSettings.getInstance().isNtpSyncEnabled();

        // Every flag must be true to skip the confirmation dialog.
        if (userSettingsCloseEnough && shouldAllowOverlay && shouldBeDefaultDialer && shouldIncludeOneSecondBin && shouldIncludeRTTM)
            handleStartTest();
        else {
            String FRAGMENT_COMMUNITYOPTION = "Community Options";
            RealTimeMetricConfirmationDialogFragment dialog = new RealTimeMetricConfirmationDialogFragment();
            dialog.setParameter(this, shouldIncludeRTTM, shouldIncludeOneSecondBin, shouldAllowOverlay, shouldBeDefaultDialer, userSettingsCloseEnough);
            dialog.show(getActivity().getSupportFragmentManager(),
                    FRAGMENT_COMMUNITYOPTION);
        }
    }

    /**
     * Handles the Run button, the refresh icon and watch title, and the two row switches, which
     * are recognized by the ids assigned in getViewForLabel.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_run_tests) {
            onRunTest();
        }
        else if (v.getId() == R.id.imageview_refresh || v.getId() == R.id.textview_title) {
            // Refresh is ignored in automation mode and for a local test set. Otherwise it asks
            // the project dialog to reload the configuration.
            if (!SysUtil.isDeviceAutomationUiEnabled() && !DataModel.isLocalTestSet()) {
                DataModel.refreshConfig = true;
                ConfigureProjectFragment dialog = new ConfigureProjectFragment();
                dialog.setDialogListener(this);
                dialog.show(getActivity().getSupportFragmentManager(), "configure_project");
            }
        } else if (v.getId() == R.id.SettingRttmValue) {
            // In automation mode the RTTM switch still toggles on screen, but the stored setting
            // is left unchanged.
            if (!SysUtil.isDeviceAutomationUiEnabled()) {
                Switch setting = (Switch) v;
                UserSettings.getInstance().setRttmEnabled(setting.isChecked());
            }
        } else if (v.getId() == R.id.SettingOneSecondBinValue) {
            Switch setting = (Switch) v;
            UserSettings.getInstance().setUserSetting("enableOneSecondBin",setting.isChecked());
        }
    }

    /**
     * Runs a pre-activation check with the stored activation code and email. If it passes, an
     * activation request starts, and its result arrives later through the ActivationServerListener
     * callbacks.
     */
    private void handleGracePeriodExpired() {
        ActivationServer server = new ActivationServer();
        server.setActivationEventListener(this);
        EmailVerificationResponse checkResponse = ActivationUtil.preActivationCheck(ActivationCredentials.getInstance().getStringProperty("customerActivationCode"), ActivationCredentials.getInstance().getStringProperty("customerEmailAddress"), "manually");
        if (checkResponse.isSucceed()) {
            server.requestActivation("DatumAndroid", ActivationCredentials.getInstance().getDeviceId(), ActivationCredentials.getInstance().getStringProperty("customerActivationCode"), ActivationCredentials.getInstance().getStringProperty("customerEmailAddress"));
        } else {
            // A failed pre-check becomes an activation error and follows the same path as a
            // server-reported error.
            onActivationError(checkResponse.toActivationError());
        }
    }

    /**
     * Shown after a reactivation is cancelled, times out or fails.
     */
    private void handleUnableToReactivate() {
        GracePeriodExpiredDialogFragment dialog = new GracePeriodExpiredDialogFragment();
        dialog.show(getActivity().getSupportFragmentManager(),
                "Grace Period Expired");
    }

    /**
     * Needs setFragmentController to have been called first; otherwise mFragmentController is
     * null.
     */
    private void handleResetActivation() {
        mFragmentController.resetActivation(true);
    }

    /**
     * Last step before the run starts. It returns quietly without a loaded test set, and hands the
     * run to mListener only when the active network matches the radio preference.
     */
    public void handleStartTest() {
        if (DataModel.selectedTestSetBundle == null)
            return;

        if (isRadioPreferenceCompatible()) {
            if (mListener != null) {
                mListener.onRunTestClicked();
            }
        }
    }

    /**
     * Returns true when the run may go ahead. When it returns false, the network warning dialog is
     * already showing, and its continue button leads to onWifiContinueClick.
     */
    private boolean isRadioPreferenceCompatible() {
        // Unknown or anonymous users who chose to hide the popup skip the check.
        if ((UserLevel.isUnknownUser() || UserLevel.isAnonymousUser()) && (UserSettings.getInstance().getBooleanProperty("hideRadioPreferencePopup",false) == true))
            return true;

        // SMS-triggered runs and a detached fragment also skip the check, because no dialog can be
        // shown or waited on in those cases.
        if (DatumSmsReceiver.handlingSms)
            return true;

        if (super.getActivity() == null)
            return true;
        UmxConnectivityManager.UmxNetworkInfo activeNetwork = UmxTestMetrics.umxConnectivityManager().getActiveNetworkInfo();
        String networktype = null;

        if (activeNetwork != null)
            networktype = activeNetwork.getTypeName();

        // Any preference value other than 0, 1 or 2 leaves compatible true.
        boolean compatible = true;
        // 0 = any network, 1 = cellular, 2 = WiFi
        switch (DataModel.radioPreference) {
            // For example, preference 2 (WiFi) while on cellular makes isWiFi false, so the dialog
            // opens.
            case 0:
                compatible = !activeNetwork.isNoNetwork();
                break;
            case 1:
                compatible = activeNetwork.isMobile();
                break;
            case 2:
                compatible = activeNetwork.isWiFi();
                break;
        }

        if (!compatible) {
            String[] radioPrefList = (super.getResources()
                    .getStringArray(R.array.list_radio_preferences));
            // The dialog shows the chosen preference's label next to the current network type
            // name, or the no-network text when there is no network.
            networktype = (activeNetwork.isNoNetwork() ? super.getString(R.string.no_network) : networktype);
            WifiDialogFragment dialog = new WifiDialogFragment();
            dialog.setWifiDialogListener(this);
            dialog.setAdvancedMode(
                    radioPrefList[DataModel.radioPreference],
                    networktype);
            dialog.show(getActivity().getSupportFragmentManager(),
                    "WiFi Dialog");
        }

        return compatible;
    }

    /**
     * Returns true only when the run can proceed now. false means a dialog is showing, and that
     * dialog's callback resumes the flow later.
     */
    private boolean isReadyForTesting() {
        // A newly selected project is handled once. The flag is cleared, and the tag dialog is
        // forced first only if anyRequiredTagsSet returns true.
        boolean showTagDialogFirst = DataModel.newProjectSelected;

        if(showTagDialogFirst) {
            DataModel.newProjectSelected = false;
            showTagDialogFirst = TestTagDataModel.getInstance().anyRequiredTagsSet();
        }

        // The tag editor also opens whenever some required tag is still unset. Its dismissal
        // re-enters onRunTest.
        if (showTagDialogFirst || !TestTagDataModel.getInstance().areAllRequiredTagsSet()) {
            completeRequiredTags(true);
            return false;
        } else {
            // The dialer role is required for MT or mobile-to-mobile tasks, and for MOC tasks
            // outside unmanned mode. It is asked for only on full-version builds where the app is
            // not yet the default dialer.
            boolean isDefaultDialer = DataModel.anyMtOrM2MTask();
            boolean isMOC = DataModel.anyMOCTask();

            if ((isDefaultDialer || (!DatumAndroidApplication.isUnmannedMode() && isMOC)) && (!SysUtil.isUmetrixDataDefaultDialer()) && (PermissionUtil.isFullVersion())) {
                checkIsReadyForTesting = true;
                // Both buttons clear the pending flag. The accept button opens the system
                // default-dialer request, whose result goes to the activity under
                // REQUESTCODE_DEFAULT_DIALER, so Run must be pressed again.
                AlertDialogHelper.buildAlertDialog(getActivity(), R.string.title_warning, R.string.msg_need_tobe_default_dialer, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //go to default dialer setting page
                        if (SysUtil.isAndroid10OrNewer()) {
                            // RoleManager exists from Android 10, which the version check guards.
                            // Older releases use the TelecomManager change-default-dialer intent
                            // with this package name.
                            RoleManager roleManager = (RoleManager) getContext().getSystemService(Context.ROLE_SERVICE);
                            Intent intent = roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER);
                            startActivityForResult(intent, DatumAndroidFragmentActivity.REQUESTCODE_DEFAULT_DIALER);
                        } else {
                            Intent setDefaultDialerIntent = new Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER);
                            setDefaultDialerIntent.putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, getActivity().getPackageName());
                            startActivityForResult(setDefaultDialerIntent, DatumAndroidFragmentActivity.REQUESTCODE_DEFAULT_DIALER);
                        }
                        checkIsReadyForTesting = false;
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkIsReadyForTesting = false;
                    }
                });
                return false;
            } else {
                // The phone-number and dialer-confirmation steps apply only to full-version
                // builds.
                if (PermissionUtil.isFullVersion()) {
                    // Any MO, MT or mobile-to-mobile task type in the cached XML requires a known
                    // line number.
                    boolean promptText = DataModel.cachedTestSetXml.indexOf("type=\"MOBILE_ORIGINATED") > -1;
                    promptText = promptText || DataModel.cachedTestSetXml.indexOf("type=\"MOBILE_TERMINATED") > -1;
                    promptText = promptText || DataModel.cachedTestSetXml.indexOf("type=\"MOBILE_TO_MOBILE") > -1;

                    if (promptText) {
                        String editTextPhoneNumber = UserSettings.getInstance().getManuallyEnteredPhoneNumber();
                        // The manually entered number is passed to getPhoneNumberEx. An empty
                        // result opens the number dialog, and onNumberEntered repeats this check.
                        String lineNumber = UmxTestMetrics.voiceTelephonyManager().getPhoneNumberEx(editTextPhoneNumber);

                        if (lineNumber.isEmpty()) {
                            checkIsReadyForTesting = true;
                            DevicePhoneNumberDialogFragment dialog = new DevicePhoneNumberDialogFragment();
                            dialog.setListener(this);
                            dialog.show(getActivity().getSupportFragmentManager(),
                                    "Enter Phone Number Dialog");
                            return false;
                        }
                    }

                    // A DIALER_MOBILE marker in the test set forces the dialer confirmation
                    // dialog. Confirming goes straight to prepareToRunTest without repeating the
                    // checks above.
                    boolean hideDialerDialog = DataModel.cachedTestSetXml.indexOf("DIALER_MOBILE") > -1;
                    boolean prompRequired = hideDialerDialog;

                    if (prompRequired) {
                        checkIsReadyForTesting = true;
                        DialerConfirmationDialogFragment dialog = new DialerConfirmationDialogFragment();
                        dialog.setListener(this);
                        dialog.show(getActivity().getSupportFragmentManager(),
                                "Confirm Dialer");
                        return false;
                    }
                }
                // Reached when no dialog was needed, including every check on non-full-version
                // builds after the tag step.
                return true;
            }
        }
    }

    /**
     * Must be called before Run can reach handleResetActivation.
     */
    @Override
    public void setFragmentController(DatumFragmentController controller) {
        mFragmentController = controller;
    }

    /**
     * Storing hideRadioPreferencePopup only skips future network checks for unknown or anonymous
     * users. This continue click starts the run directly, without checking the network again.
     */
    @Override
    public void onWifiContinueClick(View v) {
        UserSettings.getInstance().setUserSetting("hideRadioPreferencePopup",true);
        if (mListener != null)
            mListener.onRunTestClicked();
    }

    @Override
    public void onActivationServerStateChange(int newState) {

    }

    /**
     * Cancel and timeout both end in the grace-period dialog, with no retry.
     */
    @Override
    public void onActivationCanceled() {
        handleUnableToReactivate();
    }

    @Override
    public void onActivationTimedOut() {
        handleUnableToReactivate();
    }

    @Override
    public void onDialerConfirmed() {
        prepareToRunTest();
    }

    /**
     * Redraws the rows, then reads the line number again and continues only if it is now
     * non-empty, a readiness dialog was pending, and isReadyForTesting passes again.
     */
    @Override
    public void onNumberEntered() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mConfigureTestArrayAdapter.notifyDataSetChanged();
            }
        });
        String editTextPhoneNumber = UserSettings.getInstance().getManuallyEnteredPhoneNumber();
        String lineNumber = UmxTestMetrics.voiceTelephonyManager().getPhoneNumberEx(editTextPhoneNumber);

        // The && order means isReadyForTesting, which can open another dialog, runs only when the
        // first two conditions hold. The pending flag is cleared in both branches.
        if (!lineNumber.isEmpty() && checkIsReadyForTesting && isReadyForTesting()) {
            checkIsReadyForTesting = false;
            handleStartTest();
        } else
            checkIsReadyForTesting = false;
    }

    /**
     * The description row reads the new text from DataModel on redraw.
     */
    @Override
    public void onDescriptionEntered() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mConfigureTestArrayAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The error is passed to ActivationSimplifier before the grace-period dialog is shown.
     */
    @Override
    public void onActivationError(ActivationServer.ActivationError error) {
        ActivationSimplifier.handleActivationError(error);
        handleUnableToReactivate();
    }

    /**
     * Chooses which ActivationSimplifier handler parses the next response. It relies on
     * onActivationRequest running before the matching onActivationResponse.
     */
    boolean isValidating = false;

    /**
     * Requests containing "<CheckValid" are treated as validation requests. Every other request is
     * treated as an activation request.
     */
    @Override
    public void onActivationRequest(String request) {
        isValidating = request.indexOf("<CheckValid") > -1;
    }

    /**
     * After the response is handled, the readiness checks run again and the run starts. This
     * resumes the Run press that triggered reactivation without checking the licence again.
     */
    @Override
    public void onActivationResponse(String response) {
        if (isValidating)
            ActivationSimplifier.handleValidationResponse(response);
        else
            ActivationSimplifier.handleActivationResponse(response);

        if(isReadyForTesting())
            handleStartTest();
    }

    /**
     * A cancelled tag dialog changes nothing. Otherwise the rows are refreshed so the tag summary
     * updates.
     */
    @Override
    public void onTagDialogDismissed(boolean isBeforeRun, boolean isCancelled) {

        if(isCancelled) return;

        this.doUpdateStuff();

        // When the editor was opened by Run, the whole run chain is repeated on the UI thread.
        // Because newProjectSelected was cleared earlier, the editor opens again only if required
        // tags are still unset.
        if (isBeforeRun) {
            super.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onRunTest();
                }
            });
        }
    }

    @Override
    public void onRequestCachedTestSetError(String message) {
    }

    /**
     * Adapter over row ids. getView ignores the recycled view and the stored items, and builds
     * each row from the outer itemsList through getViewForLabel.
     */
    class ConfigureTestArrayAdapter extends ArrayAdapter<Integer> {

        public ConfigureTestArrayAdapter(Context context, int viewID,
                                         List<Integer> items) {
            super(context, viewID, items);
        }

        @Override
        public View getView(int index, View v, ViewGroup p) {

            // Reads the fragment's current itemsList rather than getItem, so the list and the
            // adapter must be replaced together, as updateAvailableOptions does.
            return getViewForLabel(itemsList.get(index));
        }
    }
}
