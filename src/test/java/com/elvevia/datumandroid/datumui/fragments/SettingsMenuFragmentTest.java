package com.elvevia.datumandroid.datumui.fragments;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Switch;

import com.elvevia.datumandroid.datumui.DatumAndroidFragmentActivity;
import com.elvevia.datumandroid.global.ActivationSettings;
import com.elvevia.datumandroid.global.UserSettings;
import com.elvevia.datumandroid.tasks.services.FragmentCompatibleTaskRunnerService;
import com.elvevia.datumcommon.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.Duration;

/**
 * The Settings tab shows each switch in its stored state and keeps the state a tap gives; a switch
 * whose group the activation leaves out is not shown at all.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsMenuFragmentTest {
    /**
     * Kept in a field so restoreSettings can destroy the service after the test.
     */
    private ServiceController<FragmentCompatibleTaskRunnerService> runner;

    @After
    public void restoreSettings() {
        // the settings singletons and the broadcast manager outlive the test
        runner.destroy();
        // Restores the defaults so the enableControlResultsUpload parsed here does not reach later
        // tests.
        ActivationSettings.getInstance().reset();
        UserSettings.getInstance().setAutoUploadResultEnabled(true);
    }

    @Test
    public void switchesShowTheStoredStateAndHiddenGroupsHideTheirSwitches() {
        ShadowEnvironment.addExternalDir(new File(RuntimeEnvironment.getApplication().getCacheDir(), "sdcard").getPath());
        // what a granted activation stores: result upload may be controlled (the activation itself stays refused)
        ActivationSettings.getInstance().parseSettings(
                "<settings><setting name=\"enableControlResultsUpload\" default_value=\"true\"/></settings>");
        // Set explicitly so the switch starts checked, whatever an earlier test stored.
        UserSettings.getInstance().setAutoUploadResultEnabled(true);
        runner = Robolectric.buildService(FragmentCompatibleTaskRunnerService.class).create(); // the service the app binds
        DatumAndroidFragmentActivity main = Robolectric.buildActivity(DatumAndroidFragmentActivity.class).setup().get();
        main.findViewById(R.id.tab_settings).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View settings = main.getSupportFragmentManager().findFragmentById(R.id.settings_content_fragment).getView();

        // no account access: the account and test customization groups, with their switches, are hidden
        assertFalse(settings.findViewById(R.id.switchAutoReactivation).isShown());
        // Both switches are hidden only because the parsed settings grant nothing but
        // result-upload control.
        assertFalse(settings.findViewById(R.id.switchUdpStreamStats).isShown());

        Switch upload = settings.findViewById(R.id.switchUploadResult);
        assertTrue(upload.isShown());
        assertTrue(upload.isChecked());
        // One tap turns the switch off and writes the new state to UserSettings. The idle runs any
        // listener the tap posted.
        upload.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(upload.isChecked());
        assertFalse(UserSettings.getInstance().isAutoUploadResultEnabled());
    }
}
