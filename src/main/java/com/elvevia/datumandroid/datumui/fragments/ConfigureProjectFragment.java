/*
 * Presents a full-screen dialog where the user picks a device ID and then either loads a project
 * configuration or starts lab polling for test execution. It shares state with the rest of the app
 * through the static DataModel fields, reading them to fill the dialog and writing the chosen ID
 * and project back. onCreate starts a background run() that may auto-start polling after two
 * seconds, unless a click or a dismissal sets the interrupted flag first. onCreateView builds the
 * view once, picks an ID, and may ask the ProjectServer for projects. The listener callbacks then
 * clear the busy state, refresh the project list, and close the dialog when it was opened only to
 * refresh.
 */
package com.elvevia.datumandroid.datumui.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.elvevia.datum.datumlab.DatumLabController;
import com.elvevia.datum.datumlab.DatumLabModel;
import com.elvevia.datumandroid.DatumAndroidApplication;
import com.elvevia.datumandroid.configurationservers.ProjectServer;
import com.elvevia.datumandroid.global.ActivationCredentials;
import com.elvevia.datumandroid.global.DataModel;
import com.elvevia.datumandroid.global.UserLevel;
import com.elvevia.datumandroid.global.UserSettings;
import com.elvevia.datumandroid.utils.SysUtil;
import com.elvevia.datumcommon.R;

import java.util.ArrayList;

/**
 * One object plays three roles: the ProjectServer listener, the click handler for every button,
 * and the Runnable behind the auto-poll thread started in onCreate.
 */
public class ConfigureProjectFragment extends FullScreenDialogFragment implements ProjectServer.ProjectServerListener, View.OnClickListener, Runnable {

    private String LOGTAG = "ConfigureProjectFragment";
    /**
     * Holds the view inflated on the first onCreateView; later calls reuse it, so listeners are
     * attached only once.
     */
    private View containedView;
    private TextInputLayout tiLayoutConfigurationId;
    private TextView configurationErrorMessageView;
    private ProjectServer mProjectServer = null;
    /**
     * mBusy is set by updateStatus and makes onClick ignore every click while a project request is
     * pending. interrupted is set by any click or dismissal and checked by run() after its delay.
     */
    private boolean mBusy, interrupted;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DatumAndroidApplication.setLaunchMode("Normal");
        // run() sleeps, so it goes on its own thread rather than the UI thread; it does not wait
        // for the view to exist.
        new Thread(this).start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating and wiring happen only once; the code below this block runs on every call and
        // re-applies visibility and the ID text.
        if (containedView == null) {
            View dialogView = inflater.inflate(R.layout.layout_settings_project_selection, container);
            dialogView.findViewById(R.id.button_retrieve_project_data).setOnClickListener(this);
            dialogView.findViewById(R.id.button_load_project_data).setOnClickListener(this);
            ((MaterialAutoCompleteTextView) dialogView.findViewById(R.id.edittext_device_id_imei)).setThreshold(20);
            ((MaterialAutoCompleteTextView) dialogView.findViewById(R.id.spinner_projects)).addTextChangedListener(new TextWatcher() {
                @Override // android.text.TextWatcher
                public void afterTextChanged(Editable s) {
                    ConfigureProjectFragment.this.updateProjectDetails();
                }

                @Override // android.text.TextWatcher
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override // android.text.TextWatcher
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            });
            dialogView.findViewById(R.id.imgButtonClose).setOnClickListener(this);
            dialogView.findViewById(R.id.button_start_polling_datumlab).setOnClickListener(this);
            this.containedView = dialogView;
            this.tiLayoutConfigurationId = (TextInputLayout) this.containedView.findViewById(R.id.tiLayoutConfigurationId);
            this.configurationErrorMessageView = (TextView) this.containedView.findViewById(R.id.textview_configuration_error_message);
        }
        // Lab users see only the ID field and the polling button; other users get the retrieve and
        // load controls instead.
        if (UserLevel.isDatumLabUser()) {
            this.containedView.findViewById(R.id.linearLayoutProject).setVisibility(View.GONE);
            this.containedView.findViewById(R.id.button_retrieve_project_data).setVisibility(View.GONE);
            this.containedView.findViewById(R.id.button_load_project_data).setVisibility(View.GONE);
            this.containedView.findViewById(R.id.viewSeparator).setVisibility(View.GONE);
            this.containedView.findViewById(R.id.button_start_polling_datumlab).setVisibility(View.VISIBLE);
            // Lab users always start from the first saved ID, when one has been saved.
            if (!DataModel.savedImeisList.isEmpty()) {
                DataModel.requestImei = DataModel.savedImeisList.get(0);
            }
        } else {
            this.containedView.findViewById(R.id.linearLayoutProject).setVisibility(View.VISIBLE);
            this.containedView.findViewById(R.id.button_retrieve_project_data).setVisibility(View.VISIBLE);
            this.containedView.findViewById(R.id.button_start_polling_datumlab).setVisibility(View.GONE);
            this.containedView.findViewById(R.id.viewSeparator).setVisibility(View.VISIBLE);
            if (SysUtil.isWatch()) {
                this.containedView.findViewById(R.id.tablelayout_project_values).setVisibility(View.GONE);
            }
            // For non-lab users an empty requestImei falls back first to the last successful ID,
            // then to the activation device ID. For example, with requestImei "" and
            // successfulImei "ABC", the field shows "ABC".
            if (DataModel.requestImei.length() == 0) {
                if (DataModel.successfulImei.length() > 0) {
                    DataModel.requestImei = DataModel.successfulImei;
                } else {
                    DataModel.requestImei = ActivationCredentials.getInstance().getDeviceId();
                }
            }
        }
        View view = this.containedView;
        if (view != null) {
            MaterialAutoCompleteTextView editText = (MaterialAutoCompleteTextView) view.findViewById(R.id.edittext_device_id_imei);
            editText.setText(DataModel.requestImei);
            // The dropdown is backed directly by DataModel.savedImeisList.
            editText.setAdapter(new ArrayAdapter(getContext(), android.R.layout.simple_dropdown_item_1line, DataModel.savedImeisList));
        }
        // One ProjectServer is kept per fragment instance and survives view re-creation, with this
        // fragment as its listener.
        if (this.mProjectServer == null) {
            this.mProjectServer = new ProjectServer();
            this.mProjectServer.setProjectServerListener(this);
        }
        updateProjectList();
        String imei = DataModel.requestImei;
        // Projects are fetched automatically only when refreshConfig is set and an ID is known.
        // updateStatus(true) comes first, so clicks stay ignored until a callback clears mBusy.
        if (imei != null && !imei.isEmpty() && DataModel.refreshConfig) {
            updateStatus(true, null);
            this.mProjectServer.requestProjectsFromDatumBase();
        }
        return this.containedView;
    }

    /**
     * mBusy changes at once on the calling thread, while the view changes are posted to the UI
     * thread, so the server callbacks can call this from any thread. The error text shows only
     * when not busy and a message is given: (false, "Canceled request") hides the progress bar and
     * shows that text, while (true, anything) hides the error.
     */
    private void updateStatus(final boolean busy, final String errMsg) {
        this.mBusy = busy;
        getActivity().runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                ConfigureProjectFragment.this.containedView.findViewById(R.id.progressBar).setVisibility(busy ? View.VISIBLE : View.INVISIBLE);
                ConfigureProjectFragment.this.configurationErrorMessageView.setVisibility(!busy && errMsg != null ? View.VISIBLE : View.INVISIBLE);
                ConfigureProjectFragment.this.configurationErrorMessageView.setText(errMsg == null ? "" : errMsg);
            }
        });
    }

    /**
     * Closes the dialog only when it was opened for an automatic refresh. Clearing the flag first
     * means later callbacks do nothing, and the state-loss variant dismisses even after the
     * activity state has been saved.
     */
    private void autoDismissIfRefreshing() {
        if (DataModel.refreshConfig) {
            DataModel.refreshConfig = false;
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDismiss(DialogInterface anInterface) {
        // Stops the background run() from starting polling once the dialog is gone.
        this.interrupted = true;
        super.onDismiss(anInterface);
    }

    @Override
    public void onDestroyView() {
        Log.d(this.LOGTAG, "@onDestroyView()");
        // Clearing both flags keeps a later opening of this dialog from auto-requesting or
        // auto-configuring.
        DataModel.attemptAutoConfig = false;
        DataModel.refreshConfig = false;
        super.onDestroyView();
    }

    /**
     * The view work is posted to the UI thread because callbacks may arrive off it.
     */
    private void updateProjectList() {
        getActivity().runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                MaterialAutoCompleteTextView spinnerProjects = (MaterialAutoCompleteTextView) ConfigureProjectFragment.this.containedView.findViewById(R.id.spinner_projects);
                View tTableLayoutProjectValues = ConfigureProjectFragment.this.containedView.findViewById(R.id.tablelayout_project_values);
                View tTiLayoutProjects = ConfigureProjectFragment.this.containedView.findViewById(R.id.tiLayoutProjects);
                // Projects are listed only for the ID that last succeeded. With requestImei "X"
                // and successfulImei "Y", the list stays hidden and the load button is disabled
                // even if projects are stored.
                boolean displayProjects = DataModel.requestImei != null && DataModel.requestImei.equals(DataModel.successfulImei) && DataModel.availableProjects != null && DataModel.availableProjects.length > 0;
                if (displayProjects) {
                    tTiLayoutProjects.setVisibility(View.VISIBLE);
                    tTableLayoutProjectValues.setVisibility(View.VISIBLE);
                    ConfigureProjectFragment.this.containedView.findViewById(R.id.button_load_project_data).setVisibility(View.VISIBLE);
                    ConfigureProjectFragment.this.containedView.findViewById(R.id.button_load_project_data).setEnabled(true);
                    // The shown name defaults to the first project's "project" value and is
                    // overridden by the previously selected project's name when one exists.
                    String saveProject = null;
                    ArrayList<String> projectList = new ArrayList<>();
                    for (Bundle availableProject : DataModel.availableProjects) {
                        projectList.add(availableProject.getString("project"));
                        if (saveProject == null) {
                            saveProject = availableProject.getString("project");
                        }
                    }
                    if (DataModel.selectedProjectBundle != null) {
                        saveProject = DataModel.selectedProjectBundle.getString("project");
                    }
                    // setText fires the TextWatcher, so the detail rows update for this name
                    // before the adapter is replaced.
                    spinnerProjects.setText(saveProject);
                    spinnerProjects.setAdapter(new ArrayAdapter(ConfigureProjectFragment.this.getContext(), android.R.layout.simple_dropdown_item_1line, projectList));
                } else {
                    tTiLayoutProjects.setVisibility(View.INVISIBLE);
                    tTableLayoutProjectValues.setVisibility(View.INVISIBLE);
                    // The load button stays visible in both branches; only its enabled state tells
                    // whether there is something to load.
                    ConfigureProjectFragment.this.containedView.findViewById(R.id.button_load_project_data).setVisibility(View.VISIBLE);
                    ConfigureProjectFragment.this.containedView.findViewById(R.id.button_load_project_data).setEnabled(false);
                }
            }
        });
    }

    /**
     * The first project whose "project" value equals the field text fills the user, hardware,
     * software, and code rows. When no project matches, or none are stored, all four rows are
     * cleared.
     */
    private void updateProjectDetails() {
        Bundle project = null;
        String projectName = ((MaterialAutoCompleteTextView) this.containedView.findViewById(R.id.spinner_projects)).getText().toString();
        if (DataModel.availableProjects != null) {
            for (int index = 0; index < DataModel.availableProjects.length; index++) {
                Bundle projectBundle = DataModel.availableProjects[index];
                if (projectBundle.getString("project").equals(projectName)) {
                    project = projectBundle;
                    break;
                }
            }
        }
        TextView textView = (TextView) this.containedView.findViewById(R.id.textview_project_user);
        String valueStr;
        if (project != null) {
            valueStr = project.getString("user");
        } else {
            valueStr = "";
        }
        textView.setText(valueStr);
        TextView textView2 = (TextView) this.containedView.findViewById(R.id.textview_project_hardware);
        if (project != null) {
            valueStr = project.getString("hardwareversion");
        } else {
            valueStr = "";
        }
        textView2.setText(valueStr);
        TextView textView3 = (TextView) this.containedView.findViewById(R.id.textview_project_software);
        if (project != null) {
            valueStr = project.getString("softwareversion");
        } else {
            valueStr = "";
        }
        textView3.setText(valueStr);
        ((TextView) this.containedView.findViewById(R.id.textview_project_device_code)).setText(project != null ? project.getString("code") : "");
    }

    @Override // com.elvevia.datumandroid.configurationservers.ProjectServer.ProjectServerListener
    public void onProjectRequestError(String errorMessage) {
        // Unlike the timed-out case, error and cancel also redraw the project list before showing
        // their message.
        DataModel.attemptAutoConfig = false;
        updateProjectList();
        updateStatus(false, errorMessage);
        autoDismissIfRefreshing();
    }

    @Override // com.elvevia.datumandroid.configurationservers.ProjectServer.ProjectServerListener
    public void onProjectRequestTimedOut() {
        updateStatus(false, "The project request has timed out.");
        DataModel.attemptAutoConfig = false;
        autoDismissIfRefreshing();
    }

    @Override // com.elvevia.datumandroid.configurationservers.ProjectServer.ProjectServerListener
    public void onProjectRequestCanceled() {
        DataModel.attemptAutoConfig = false;
        updateProjectList();
        updateStatus(false, "Canceled request");
        autoDismissIfRefreshing();
    }

    @Override // com.elvevia.datumandroid.configurationservers.ProjectServer.ProjectServerListener
    public void onProjectRequestSuccess() {
        Log.d(this.LOGTAG, "onProjectRequestSuccess()");
        updateStatus(false, null);
        DataModel.attemptAutoConfig = false;
        DataModel.cachedTestSetXml = "";
        DataModel.selectedTestSetBundle = null;
        DataModel.cachedTestSetBundle = null;
        DataModel.getInstance().saveAll();
        updateProjectList();
        autoDismissIfRefreshing();
    }

    /**
     * Registration callbacks are not used by this dialog and do nothing.
     */
    @Override // com.elvevia.datumandroid.configurationservers.ProjectServer.ProjectServerListener
    public void onFriendlyUserRegistrationSuccess() {
    }

    @Override // com.elvevia.datumandroid.configurationservers.ProjectServer.ProjectServerListener
    public void onFriendlyUserRegistrationError(String errorMessage) {
    }

    @Override // com.elvevia.datumandroid.configurationservers.ProjectServer.ProjectServerListener
    public void onFriendlyUserRegistrationTimedOut() {
    }

    @Override // com.elvevia.datumandroid.configurationservers.ProjectServer.ProjectServerListener
    public void onFriendlyUserRegistrationCanceled() {
    }

    @Override // com.elvevia.datumandroid.configurationservers.ProjectServer.ProjectServerListener
    public void onFetchCachedProjectSuccess() {
        DataModel.attemptAutoConfig = false;
        autoDismissIfRefreshing();
    }

    @Override // com.elvevia.datumandroid.configurationservers.ProjectServer.ProjectServerListener
    public void onFetchCachedProjectError(String errorMessage) {
        DataModel.attemptAutoConfig = false;
        autoDismissIfRefreshing();
    }

    private void hideKeyboard() {
        View anchor = getView();
        if (anchor != null) {
            ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(anchor.getWindowToken(), 0);
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Setting this before the busy check means any click, even one that is ignored, cancels
        // the pending auto-poll in run().
        this.interrupted = true;
        // While a request is pending, every button is ignored, including close.
        if (this.mBusy) {
            return;
        }
        hideKeyboard();
        if (v.getId() == R.id.imgButtonClose) {
            dismiss();
        } else if (v.getId() == R.id.button_retrieve_project_data) {
            this.tiLayoutConfigurationId.setError(null);
            // The saved-ID list gets the trimmed value, while requestImei keeps the text exactly
            // as typed; for example, " AB " is saved as "AB" but requested as " AB ".
            DataModel.requestImei = ((EditText) this.containedView.findViewById(R.id.edittext_device_id_imei)).getText().toString();
            if (DataModel.requestImei.length() > 0) {
                DataModel.getInstance().saveImei(DataModel.requestImei.trim());
                updateStatus(true, null);
                this.mProjectServer.requestProjectsFromDatumBase();
            } else {
                // An empty ID shows an error on the field and sends no request.
                this.tiLayoutConfigurationId.setError(getString(R.string.msg_configuration_id));
            }
        } else if (v.getId() == R.id.button_load_project_data) {
            int iPosition = -1;
            Bundle project = null;
            String projectName = ((MaterialAutoCompleteTextView) this.containedView.findViewById(R.id.spinner_projects)).getText().toString();
            int index = 0;
            // If no name matches, nothing is loaded and the dialog stays open. Also throws if
            // availableProjects is null.
            while (index < DataModel.availableProjects.length) {
                Bundle projectBundle = DataModel.availableProjects[index];
                if (projectBundle.getString("project").equals(projectName)) {
                    iPosition = index;
                    project = projectBundle;
                    break;
                }
                index++;
            }
            if (project == null) {
                return;
            }
            // iPosition is the matched project's index in availableProjects, stored as the
            // selected index.
            onProjectSelected(iPosition, project);
            this.mResult = 1;
            dismiss();
        } else if (v.getId() == R.id.button_start_polling_datumlab) {
            DataModel.requestImei = ((EditText) this.containedView.findViewById(R.id.edittext_device_id_imei)).getText().toString();
            if (DataModel.requestImei.length() > 0) {
                DataModel.getInstance().saveImei(DataModel.requestImei.trim());
                // Any running poll is stopped before a new one starts with the typed ID.
                DatumLabController.getInstance().stopPollingForTestExecution();
                try {
                    DatumLabController.getInstance().startPollingForTestExecution(DatumLabModel.datumLabUrl, DataModel.requestImei, DatumLabModel.pollingPeriod_seconds);
                    this.mResult = 1;
                    dismiss();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            // This is reached only when the typed ID is empty.
            this.tiLayoutConfigurationId.setError(getString(R.string.msg_configuration_id));
        }
    }

    /**
     * Stores the chosen project and resets the test set selection to the project's default index
     * taken from "extra_test_set_index" (0 when the project has none), then persists everything.
     */
    private void onProjectSelected(int position, Bundle projectBundle) {
        Log.d(this.LOGTAG, "onProjectSelected");
        DataModel.selectedProjectIndex = position;
        DataModel.newProjectSelected = true;
        DataModel.selectedProjectBundle = projectBundle;
        DataModel.defaultTestSetIndex = DataModel.selectedProjectBundle.getInt("extra_test_set_index", 0);
        DataModel.selectedTestSetIndex = DataModel.defaultTestSetIndex;
        // The cached index is kept equal to the new selection, and the test set bundle is cleared
        // so that it is chosen again.
        DataModel.cachedProjectIndex = DataModel.selectedProjectIndex;
        DataModel.selectedTestSetBundle = null;
        // The device community code comes from the project's "code" entry.
        DataModel.deviceMetricoCommunityCode = DataModel.selectedProjectBundle.getString("code");
        DataModel.getInstance().saveAll();
    }

    @Override // java.lang.Runnable
    public void run() {
        // The autoPolling setting is used once: it is cleared as soon as it is read, whether or
        // not polling then starts.
        boolean isLastBatteryTestFinished = UserSettings.getInstance().getBooleanProperty("autoPolling");
        if (isLastBatteryTestFinished) {
            UserSettings.getInstance().setUserSetting("autoPolling", Boolean.valueOf(false));
        }
        // Auto-polling needs all of these: the setting was on, the user is a lab user, and at
        // least one saved ID exists.
        if (isLastBatteryTestFinished && UserLevel.isDatumLabUser() && DataModel.savedImeisList != null && !DataModel.savedImeisList.isEmpty()) {
            // Gives the user two seconds to click or close; either one sets interrupted and stops
            // the auto-start.
            SystemClock.sleep(2000L);
            if (this.interrupted) {
                return;
            }
            // Only the first saved ID is used, trimmed; if it is blank, nothing happens.
            String strTrim = DataModel.savedImeisList.get(0).trim();
            if (strTrim.length() > 0) {
                DataModel.requestImei = strTrim;
                try {
                    DatumLabController.getInstance().startPollingForTestExecution(DatumLabModel.datumLabUrl, DataModel.requestImei, DatumLabModel.pollingPeriod_seconds);
                    // dismiss must run on the UI thread, and this method runs on the background
                    // thread.
                    super.getActivity().runOnUiThread(new Runnable() {
                        @Override // java.lang.Runnable
                        public void run() {
                            ConfigureProjectFragment.this.dismiss();
                        }
                    });
                } catch (Exception e) {
                    // On failure the trace is printed and the dialog stays open for manual use.
                    e.printStackTrace();
                }
            }
        }
    }

    @Override // com.elvevia.datumandroid.configurationservers.ProjectServer.ProjectServerListener
    public void onProjectServerStateChange(int state) {
    }
}
