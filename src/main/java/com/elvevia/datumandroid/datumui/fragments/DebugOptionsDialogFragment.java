/*
 * Shows a centred, untitled dialog of debug checkboxes, each tied to a static flag on
 * DatumAndroidApplication or DataModel. onCreateView inflates the layout, sets several boxes from
 * the current flag values, and only then attaches one shared listener to every box. When a box is
 * toggled, the listener matches the view id and writes the new checked state into the matching
 * static field. The change applies across the whole process at once, because the fields are static
 * and nothing here keeps a copy of them.
 */
package com.elvevia.datumandroid.datumui.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.fragment.app.DialogFragment;

import com.elvevia.datumandroid.DatumAndroidApplication;
import com.elvevia.datumandroid.global.DataModel;
import com.elvevia.datumcommon.R;

public class DebugOptionsDialogFragment extends DialogFragment {
    
    /**
     * The fragment framework needs a public no-argument constructor to recreate this dialog after
     * a configuration change.
     */
    public DebugOptionsDialogFragment() {
        super();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    
        // STYLE_NO_TITLE removes the title area of the window; theme 0 keeps the default, which
        // makes no difference because onCreateDialog builds the Dialog with its own theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        
        // When the fragment is shown as a dialog, onCreateDialog runs before onCreateView, so
        // getDialog() already returns the window to centre here.
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        
        LayoutInflater layoutInflater = inflater;
        View layout = layoutInflater.inflate(R.layout.layout_debug, container);
    
        //Finding our views here to update them.
        CheckBox checkbox_debug_ntp_always_fails = (CheckBox) layout.findViewById(R.id.checkbox_debug_ntp_always_fails);
        // Boxes are set before any listener is attached, because setChecked on a box that already
        // had the listener would fire onCheckedChanged and write the same value straight back into
        // the flag.
        checkbox_debug_ntp_always_fails.setChecked(DatumAndroidApplication.debug_ntpAlwaysFails);
    
        CheckBox checkbox_debug_short_expiration_grace_period = (CheckBox) layout.findViewById(R.id.checkbox_debug_short_expiration_grace_period);
        checkbox_debug_short_expiration_grace_period.setChecked(DatumAndroidApplication.shortExpirationGracePeriod);
    
        CheckBox checkbox_debug_force_expiration_date = (CheckBox) layout.findViewById(R.id.checkbox_debug_force_expiration_date);
        checkbox_debug_force_expiration_date.setChecked(DatumAndroidApplication.forceExpirationDate);
    
        CheckBox checkbox_debug_allow_flash = (CheckBox) layout.findViewById(R.id.checkbox_debug_allow_flash);
        checkbox_debug_allow_flash.setChecked(DatumAndroidApplication.allowFlash);
        
        CheckBox checkbox_debug_use_old_test_config = (CheckBox) layout.findViewById(R.id.checkbox_debug_use_old_test_config);
        // The box with the old-test-config id both shows and writes useNewConfigTest, here and in
        // the listener branch, so checked means the flag is true.
        checkbox_debug_use_old_test_config.setChecked(DatumAndroidApplication.useNewConfigTest);
        
        CheckBox checkbox_debug_accepted_agreement = (CheckBox) layout.findViewById(R.id.checkbox_debug_accepted_agreement);
        // This box reflects DataModel's agreement flag rather than a DatumAndroidApplication
        // field.
        checkbox_debug_accepted_agreement.setChecked(DataModel.didAcceptAgreement);
        
        CheckBox checkbox_debug_fake_wifi = (CheckBox) layout.findViewById(R.id.checkbox_debug_fake_wifi);
        checkbox_debug_fake_wifi.setChecked(DatumAndroidApplication.fakeWifi);
    
        //Assigning our listener for each checkbox

        checkbox_debug_ntp_always_fails.setOnCheckedChangeListener(checkboxListener);
        checkbox_debug_short_expiration_grace_period.setOnCheckedChangeListener(checkboxListener);
        checkbox_debug_force_expiration_date.setOnCheckedChangeListener(checkboxListener);
        checkbox_debug_allow_flash.setOnCheckedChangeListener(checkboxListener);
        // This box and every box found after it are not set from a flag first, so each opens in
        // the checked state the layout defines, whatever the flag it writes currently holds.
        CheckBox checkbox_debug_always_fail_getLine1Number = (CheckBox) layout.findViewById(R.id.checkbox_debug_always_fail_getLine1Number);
        checkbox_debug_always_fail_getLine1Number.setOnCheckedChangeListener(checkboxListener);
        CheckBox checkbox_debug_always_save_file = (CheckBox) layout.findViewById(R.id.checkbox_debug_always_save_file);
        checkbox_debug_always_save_file.setOnCheckedChangeListener(checkboxListener);
        checkbox_debug_use_old_test_config.setOnCheckedChangeListener(checkboxListener);
        checkbox_debug_fake_wifi.setOnCheckedChangeListener(checkboxListener);
        checkbox_debug_accepted_agreement.setOnCheckedChangeListener(checkboxListener);
        CheckBox checkbox_debug_hide_wifi_alert = (CheckBox) layout.findViewById(R.id.checkbox_debug_hide_wifi_alert);
        checkbox_debug_hide_wifi_alert.setOnCheckedChangeListener(checkboxListener);
        CheckBox checkbox_debug_config = (CheckBox) layout.findViewById(R.id.checkbox_debug_config);
        checkbox_debug_config.setOnCheckedChangeListener(checkboxListener);
        CheckBox checkbox_debug_shouldregister = (CheckBox) layout.findViewById(R.id.checkbox_debug_shouldregister);
        checkbox_debug_shouldregister.setOnCheckedChangeListener(checkboxListener);
        CheckBox checkbox_debug_start_goes_to_config_test = (CheckBox) layout.findViewById(R.id.checkbox_debug_start_goes_to_config_test);
        checkbox_debug_start_goes_to_config_test.setOnCheckedChangeListener(checkboxListener);
    
        CheckBox checkbox_always_fail_request_media_server = (CheckBox) layout.findViewById(R.id.checkbox_always_fail_request_media_server);
        checkbox_always_fail_request_media_server.setOnCheckedChangeListener(checkboxListener);
    
        CheckBox checkbox_always_fail_activation = (CheckBox) layout.findViewById(R.id.checkbox_always_fail_activation);
        checkbox_always_fail_activation.setOnCheckedChangeListener(checkboxListener);
    
        CheckBox checkbox_always_fail_registration = (CheckBox) layout.findViewById(R.id.checkbox_always_fail_registration);
        checkbox_always_fail_registration.setOnCheckedChangeListener(checkboxListener);
        
        CheckBox checkbox_always_fail_request_projects = (CheckBox) layout.findViewById(R.id.checkbox_always_fail_request_projects);
        checkbox_always_fail_request_projects.setOnCheckedChangeListener(checkboxListener);
        
        CheckBox checkbox_always_fail_request_test_set_data = (CheckBox) layout.findViewById(R.id.checkbox_always_fail_request_test_set_data);
        checkbox_always_fail_request_test_set_data.setOnCheckedChangeListener(checkboxListener);
        
        return layout;
    }
    
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog uses the app's dialog theme. Because this method supplies the Dialog, the
        // style set in onCreate only adds its no-title window feature.
        return new Dialog(getActivity(), R.style.DatumDialogTheme); 
    }
    
    /**
     * The CheckboxListener to update the values depending on whichever checkbox is checked.
     */
    CompoundButton.OnCheckedChangeListener checkboxListener = new CompoundButton.OnCheckedChangeListener() {
        
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The listener dispatches on the view id rather than on the view object, so one
            // instance can serve every box. An id that matches no branch passes through all the
            // tests and changes nothing.
            int buttonId = buttonView.getId();
            if (buttonId == R.id.checkbox_debug_ntp_always_fails) {
                // Makes NTP fail, as if there were no internet connection
                DatumAndroidApplication.debug_ntpAlwaysFails = isChecked;
            }
            else if (buttonId == R.id.checkbox_debug_short_expiration_grace_period) {
                // Each branch copies isChecked into exactly one static flag and does nothing else;
                // code that reads these flags sees the new value on its next read.
                DatumAndroidApplication.shortExpirationGracePeriod = isChecked;
            }
            else if (buttonId == R.id.checkbox_debug_force_expiration_date) {
                DatumAndroidApplication.forceExpirationDate = isChecked;
            }
            else if (buttonId == R.id.checkbox_debug_allow_flash) {
                DatumAndroidApplication.allowFlash = isChecked;
            }
            else if (buttonId == R.id.checkbox_debug_always_fail_getLine1Number) {
                DatumAndroidApplication.alwaysFailGetLine1Number = isChecked;
            }
            else if (buttonId == R.id.checkbox_debug_use_old_test_config) {
                DatumAndroidApplication.useNewConfigTest = isChecked;
            }
            else if (buttonId == R.id.checkbox_debug_config) {
                DatumAndroidApplication.showConfig = isChecked;
            }
            else if (buttonId == R.id.checkbox_debug_start_goes_to_config_test) {
                DatumAndroidApplication.startTestGoesToConfigTest = isChecked;
            }
            else if (buttonId == R.id.checkbox_always_fail_activation) {
                DatumAndroidApplication.alwaysFailActivation = isChecked;
            }
            else if (buttonId == R.id.checkbox_always_fail_registration) {
                DatumAndroidApplication.alwaysFailRegistration = isChecked;
            }
            else if (buttonId == R.id.checkbox_always_fail_request_media_server) {
                DatumAndroidApplication.alwaysFailMediaServer = isChecked;
            }
            else if (buttonId == R.id.checkbox_always_fail_request_projects) {
                DatumAndroidApplication.alwaysFailProjects = isChecked;
            }
            else if (buttonId == R.id.checkbox_always_fail_request_test_set_data) {
                DatumAndroidApplication.alwaysFailTestSet = isChecked;
            }
            else if (buttonId == R.id.checkbox_debug_accepted_agreement) {
                // Unlike the other branches, this one writes a field on DataModel, the same field
                // that set the agreement box in onCreateView.
                DataModel.didAcceptAgreement = isChecked;
            }
            else if (buttonId == R.id.checkbox_debug_fake_wifi) {
                DatumAndroidApplication.fakeWifi = isChecked;
            }
        }
    };
}
