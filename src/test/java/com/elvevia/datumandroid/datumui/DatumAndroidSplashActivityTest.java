/*
 * Drives the app's start path under Robolectric. The first test builds the splash, polls the main
 * looper until the splash's timer has started the next activity, then builds the main screen from
 * that same intent. It clicks the History and Settings tabs and checks the pager page and which
 * fragment is resumed after each click. The second test cancels the timer, calls the splash's two
 * project-success callbacks directly, and checks that only one activity start is recorded. The
 * third builds the main screen on its own and checks which tab starts selected. A shared-storage
 * directory is registered before either test that builds the main screen.
 */
package com.elvevia.datumandroid.datumui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.elvevia.datumandroid.datumui.fragments.HistoryFragment;
import com.elvevia.datumandroid.datumui.fragments.SettingsMenuFragment;
import com.elvevia.datumcommon.R;
import com.elvevia.datumandroid.testsupport.ViewTexts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;
import java.util.List;

/**
 * The start path: the splash shows, then starts the main screen, which shows its Tests / History /
 * Settings tabs; a click on a tab shows that tab's screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DatumAndroidSplashActivityTest {

    @Test
    public void splashStartsTheMainScreenWhoseTabsSwitchScreens() throws Exception {
        // A device has shared storage; the Settings tab asks for it.
        ShadowEnvironment.addExternalDir(new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "sdcard").getPath());
        // setup() takes the activity through create, start and resume, so the splash's timer is
        // already running when the polling below begins.
        DatumAndroidSplashActivity splash = Robolectric.buildActivity(DatumAndroidSplashActivity.class).setup().get();
        assertNotNull(splash.getWindow().getDecorView().findViewById(android.R.id.content));

        // The splash waits 3 s on its own timer thread, then starts the main screen.
        Intent next = null;
        // Polls at most 100 times, 100 ms apart, which is about 10 s against the splash's 3 s
        // wait. The sleep lets real time pass for the timer thread, idle() runs whatever is queued
        // on the main looper, and getNextStartedActivity stays null until a start is recorded.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("the splash started no activity", next);
        assertEquals(DatumAndroidFragmentActivity.class.getName(), next.getComponent().getClassName());

        // Building with next hands the main screen the exact intent the splash sent. idleFor then
        // advances the looper clock by 1 s and runs the tasks that fall due in that time.
        DatumAndroidFragmentActivity main = Robolectric.buildActivity(DatumAndroidFragmentActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The labels come from the tab bar when that id is in the layout, and otherwise from the
        // whole view tree around the Tests tab. Either way all three labels must be present.
        List<String> labels = ViewTexts.of(main.findViewById(R.id.fragment_tab_bar) != null
                ? main.findViewById(R.id.fragment_tab_bar) : main.findViewById(R.id.tab_testing).getRootView());
        assertTrue(labels.toString(), labels.contains("Tests") && labels.contains("History") && labels.contains("Settings"));

        ViewPager pager = main.findViewById(R.id.viewpager_active_fragment_container);
        main.findViewById(R.id.tab_history).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Page indices follow the tab order the assertions expect: Tests 0, History 1, Settings 2.
        assertEquals(1, pager.getCurrentItem());
        // The fragment is looked up by its content id and must also be resumed, so the page switch
        // has to carry the fragment's lifecycle along with it.
        Fragment history = main.getSupportFragmentManager().findFragmentById(R.id.history_content_fragment);
        assertTrue(String.valueOf(history), history instanceof HistoryFragment && history.isResumed());

        main.findViewById(R.id.tab_settings).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, pager.getCurrentItem());
        Fragment settings = main.getSupportFragmentManager().findFragmentById(R.id.settings_content_fragment);
        assertTrue(String.valueOf(settings), settings instanceof SettingsMenuFragment && settings.isResumed());
    }

    @Test
    public void aSecondProjectCallbackDoesNotStartTheMainScreenAgain() {
        DatumAndroidSplashActivity splash = Robolectric.buildActivity(DatumAndroidSplashActivity.class).setup().get();
        // With the timer cancelled, any start seen below can only come from the two callbacks.
        splash.splashTimer.cancel(); // the callbacks below stand in for the timer's path
        // After an activation error an enterprise user gets both the cached project and the remote one.
        splash.onFetchCachedProjectSuccess();
        splash.onProjectRequestSuccess();
        // The first call pops the one recorded start and the second must find nothing, so the two
        // callbacks together started the main screen exactly once.
        assertNotNull(shadowOf(splash).getNextStartedActivity());
        assertNull("the main screen was started twice", shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainScreenOpensWithTheTestsTabSelected() {
        // Each test runs in a fresh Robolectric environment, so the storage directory is added
        // again here.
        ShadowEnvironment.addExternalDir(new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "sdcard").getPath());
        DatumAndroidFragmentActivity main = Robolectric.buildActivity(DatumAndroidFragmentActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Built without the splash's intent, the main screen still opens on the Tests tab.
        assertTrue(main.findViewById(R.id.tab_testing).isSelected());
        assertFalse(main.findViewById(R.id.tab_history).isSelected());
    }
}
