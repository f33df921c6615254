/*
 * Turns a task Bundle into a call or gaming configuration object by matching the bundle's "type"
 * string against fixed task type names, then lets the chosen object parse the same Bundle. Several
 * type names share one class and differ only in the constructor flag. Mobile-to-mobile and
 * custom-call types first look up the other party's number. Parsing goes through whichever of
 * BaseTaskConfig or TaskConfig the object is, with BaseTaskConfig checked first.
 */
package com.elvevia.datumandroid.tasks.config;

import android.os.Bundle;

import com.elvevia.datumandroid.global.UserSettings;
import com.jalririx.umx.metrics.UmxTestMetrics;
import com.jalririx.umx.task.CommonTaskConfig;
import com.jalririx.umx.task.TaskConfig;

public class TaskConfigurationFactory {
    public static CommonTaskConfig getTaskConfig(Bundle bundle) {

        String taskType = bundle.getString("type");
        // Stays null for any unmatched or missing type, in which case nothing is imported and null
        // is returned to the caller.
        CommonTaskConfig rv = null;

        if ("MOBILE_ORIGINATED_CALL".equals(taskType)) {
            rv = new MoTaskConfig();
        } else if ("MOBILE_ORIGINATED_CALL_MULTIRAB".equals(taskType)) {
            rv = new MoMrabTaskConfig();
        } else if ("MOBILE_TO_MOBILE_CALL".equals(taskType)) {
            // The manually entered number from UserSettings is passed through getPhoneNumberEx,
            // and the result is given to the config as the other party.
            String otherParty = UmxTestMetrics.voiceTelephonyManager().getPhoneNumberEx(
                    UserSettings.getInstance().getManuallyEnteredPhoneNumber());
            rv = new com.jalririx.call_test.umx.M2MTaskConfig(otherParty);
        } else if ("MOBILE_TO_MOBILE_CALL_MULTIRAB".equals(taskType)) {
            String otherParty = UmxTestMetrics.voiceTelephonyManager().getPhoneNumberEx(
                    UserSettings.getInstance().getManuallyEnteredPhoneNumber());
            rv = new M2MMRABTaskConfig(otherParty);
        } else if ("MOBILE_TERMINATED_CALL".equals(taskType)) {
            rv = new MtTaskConfig(true);
        } else if ("MOBILE_TERMINATED_CALL_MULTIRAB".equals(taskType)) {
            // This and the SVD variant below both map to MtMrabTaskConfig with the flag set to
            // true.
            rv = new MtMrabTaskConfig(true);
        } else if ("MOBILE_TERM_CALL_MRAB_SVD".equals(taskType)) {
            rv = new MtMrabTaskConfig(true);
        } else if ("DIALER_MOBILE_ORIGINATED_CALL".equals(taskType)) {
            // Dialer-originated calls reuse the terminated-call classes with the flag set to
            // false.
            rv = new MtTaskConfig(false);
        } else if ("DIALER_MOBILE_ORIGINATED_CALL_MULTIRAB".equals(taskType)) {
            rv = new MtMrabTaskConfig(false);
        } else if ("MOBILE_ORIG_CALL_MRAB_SVD".equals(taskType)) {
            rv = new MoMrabTaskConfig();

        } else if ("MOBILE_GAMING".equals(taskType)
                || "CLOUD_GAMING".equals(taskType)) {
            rv = new CloudGamingTaskConfig();

        } else if ("MOBILE_ORIGINATED_CUSTOM_CALL".equals(taskType)) {
            String otherParty = UmxTestMetrics.voiceTelephonyManager().getPhoneNumberEx(
                    UserSettings.getInstance().getManuallyEnteredPhoneNumber());
            rv = new com.jalririx.call_test.umx.MOCustomTaskConfig(otherParty);
        } else if ("MOBILE_ORIGINATED_CUSTOM_CALL_MULTIRAB".equals(taskType)) {
            String otherParty = UmxTestMetrics.voiceTelephonyManager().getPhoneNumberEx(
                    UserSettings.getInstance().getManuallyEnteredPhoneNumber());
            rv = new com.jalririx.call_test.umx.MOMRABCustomTaskConfig(otherParty);
        }

        // Initialize the config object with values specified
        // in the task description.
        if (rv instanceof BaseTaskConfig) {
            ((BaseTaskConfig) rv).importFrom(bundle);
        } else if (rv instanceof TaskConfig) {
            ((TaskConfig) rv).importFrom(bundle);
        }

        return rv;
    }
}
