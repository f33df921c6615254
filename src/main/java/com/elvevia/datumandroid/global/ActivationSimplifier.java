/*
 * Applies an activation or validation XML reply from the activation server to the client's global
 * state, which lives in the ActivationCredentials and ActivationSettings singletons.
 * handleResponse clears any earlier error, parses and saves credentials and settings, recomputes
 * the user level, and then acts on the new settings: it configures the lab model for lab users,
 * re-requests SU for packet capture and sets the NTP server. Credentials and settings are parsed
 * before UserLevel.updateUserLevel because the later steps read the values those parses just
 * stored. The error, reset and version-check entry points work on the same singletons.
 */
package com.elvevia.datumandroid.global;

import android.util.Log;

import com.elvevia.datum.datumlab.DatumLabModel;
import com.elvevia.datumandroid.DatumAndroidApplication;
import com.elvevia.datumandroid.firebase.FirebaseUtil;
import com.elvevia.datumandroid.utils.PcatController;
import com.elvevia.datumandroid.utils.SysUtil;
import com.elvevia.datumcommon.R;
import com.jalririx.umx.utils.NtpUtils;
import com.selvara.mobileclienttools.activation.ActivationServer;
import com.selvara.mobileclienttools.activation.exceptions.BlockedClientException;

public class ActivationSimplifier {
    /**
     * A full activation starts from a cleared credential set and always checks automation
     * registration afterwards.
     */
    public static void handleActivationResponse(String xml) {
        handleResponse(xml, true, true);
    }
    /**
     * A plain validation merges the reply into the existing credentials and skips the automation
     * check.
     */
    public static void handleValidationResponse(String xml) {
        handleResponse(xml, false, false);
    }
    public static void handleValidationResponse(String xml, boolean verifyAndRegisterAutomation) {
        handleResponse(xml, false, verifyAndRegisterAutomation);
    }

    private static void handleResponse(String xml, boolean isActivationResponse, boolean verifyAutomationRegistration) {
        // always clear the activation error
        ActivationCredentials.getInstance().setActivationError(null);
        
        // reset must come before retainCustomerCredentials, and both before parseCredentials, so
        // the values from the reply land on top of the kept customer credentials.
        if (isActivationResponse) {
            // reset all credentials and copy customer credentials
            ActivationCredentials.getInstance().reset();
            ActivationCredentials.getInstance().retainCustomerCredentials();
        }

        // load the new credentials
        ActivationCredentials.getInstance().parseCredentials(xml);
        ActivationCredentials.getInstance().saveProperties();

        // load the new settings
        ActivationSettings.getInstance().reset();
        // Settings, unlike credentials, are reset before parsing on every reply, whether it is an
        // activation or a validation.
        ActivationSettings.getInstance().parseSettings(xml);
        ActivationSettings.getInstance().saveProperties();

        // update the user level
        UserLevel.updateUserLevel();
        
        // The lab model is refreshed only after the user level has been recomputed from the newly
        // parsed settings.
        if (UserLevel.isDatumLabUser()) {
            updateDatumLabModel();
        }

        // need to re-request SU if packet capture is enabled to get SU privileges
        if (ActivationSettings.getInstance().getBooleanProperty("enablePacketCapture")) {
            Log.e(ActivationSimplifier.class.getSimpleName(), "request SU");
            PcatController.getInstance().requestSu();
        } else {
            Log.e(ActivationSimplifier.class.getSimpleName(), "didn't request SU");
        }
        
        // Update the ntp server
        String ntpServer = ActivationSettings.getInstance().getStringProperty("ntpServerAddress");
        // This runs on every handled reply, so the NTP server always follows the latest settings.
        NtpUtils.getInstance().setNtpServer(ntpServer);
        
        if (verifyAutomationRegistration) {
            verifyAutomationRegistration();
        }
    }

    /**
     * Registers the device for automation when the automation UI flag is on. Otherwise it
     * deregisters the device from the configured test-set server, but only when that URL is
     * non-blank. It returns the flag so callers know which branch ran.
     */
    public static boolean verifyAutomationRegistration() {
        boolean enableAutomation = SysUtil.isDeviceAutomationUiEnabled();
        if (enableAutomation) {
            FirebaseUtil.registerDeviceForAutomation();
        } else {
            String serverUrl = ActivationSettings.getInstance().getTestSetServer();
            if (serverUrl != null && serverUrl.trim().length() > 0) {
                FirebaseUtil.deregisterDeviceForAutomation(serverUrl);
            }
        }
        return enableAutomation;
    }

    private static void updateDatumLabModel() {
        // set the community in the model
        DataModel.deviceMetricoCommunityCode = "";
        // set the imei for test requests if we have one
        if (DataModel.savedImeisList.size() > 0) {
            DataModel.requestImei = DataModel.savedImeisList.get(0);
        } else {
        	DataModel.requestImei = ActivationCredentials.getInstance().getDeviceId();
        	DataModel.getInstance().saveImei(DataModel.requestImei);
        }
        
        // set the server URL
        String url = ActivationSettings.getInstance().getAutoConfigUrl();
        DatumLabModel.datumLabUrl = url.substring(0, url.indexOf("/Mobile")) + "/WebServices/TES.svc";
        System.out.println("############################# " + DatumLabModel.datumLabUrl);
        
        
            try {
                // If DatumLabPollingPeriod is missing or not numeric, any exception from the
                // lookup or the parse falls back to a 1-second polling period.
                int i = Integer.parseInt(ActivationSettings.getInstance().getStringProperty("DatumLabPollingPeriod"));
                DatumLabModel.pollingPeriod_seconds = i;
            } catch (Exception e) {
                DatumLabModel.pollingPeriod_seconds = 1;
            }
        
        System.out.println("pp: " + DatumLabModel.pollingPeriod_seconds);
    }
    
    public static void handleActivationError(ActivationServer.ActivationError activationError) {
        // need to re-request SU if packet capture is enabled to get SU privileges
        if (ActivationSettings.getInstance().getBooleanProperty("enablePacketCapture")) {
            Log.e(ActivationSimplifier.class.getSimpleName(), "request SU");
            PcatController.getInstance().requestSu();
        } else {
            Log.e(ActivationSimplifier.class.getSimpleName(), "didn't request SU");
        }
        
        // Update the reported error
        ActivationCredentials.getInstance().setActivationError(activationError);
    }

    /**
     * Resets all account data.
     */
    public static void resetActivation() {
        // The automation flag and server URL are captured before the reset, so deregistration
        // targets the account being cleared.
        boolean isAutomationEnabled = SysUtil.isDeviceAutomationUiEnabled();
        String serverUrl = ActivationSettings.getInstance().getTestSetServer();
        try {
            ActivationCredentials.getInstance().reset();
            ActivationSettings.getInstance().reset();
            DatumLabModel.reset();
            UserLevel.updateUserLevel();
        } finally {
            if (isAutomationEnabled) {
                if (serverUrl != null && serverUrl.trim().length() > 0) {
                    FirebaseUtil.deregisterDeviceForAutomation(serverUrl);
                }
            }
        }
    }

    // Compare configured versionString to local client version and
    // notify the listener if different
    public static boolean isValidClientVersion(ActivationServer.ActivationServerListener activationServerListener) {
        final String version = ActivationSettings.getInstance().getStringProperty("VersionString");
        final String versionString = DatumAndroidApplication.getInstance().versionName;

        // An empty VersionString disables the check; any other value must exactly equal the
        // installed versionName. For example, "5.2" against "5.2.1" is a mismatch: the listener
        // receives an error backed by BlockedClientException, and the method returns false.
        if (version.length() > 0 && !version.equals(versionString)) {
            // Version mismatch
            String message = DatumAndroidApplication.getInstance().getString(R.string.err_activation_mismatch);
            ActivationServer.ActivationError error = new ActivationServer.ActivationError(message, new BlockedClientException());
            activationServerListener.onActivationError(error);
            
            return false;
        }

        return true;
    }
}
