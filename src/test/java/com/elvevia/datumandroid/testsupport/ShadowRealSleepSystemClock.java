package com.elvevia.datumandroid.testsupport;

import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

/**
 * Test host support: on a device SystemClock.sleep waits; Robolectric's paused clock returns at
 * once and moves the clock on, so a thread that sleeps in a loop (the cell info refresh, the
 * startup check) races the clock far ahead of real time and every task timed by it goes wrong.
 * Here sleep waits in real time; the clock moves as the test's looper pump moves it. Registered in
 * robolectric.properties, because such threads start with the Application and outlive their test.
 */
@Implements(SystemClock.class)
public class ShadowRealSleepSystemClock extends ShadowPausedSystemClock {

    /**
     * Blocks the calling thread for the full time without moving the clock itself.
     */
    @Implementation
    protected static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // An interrupt ends the wait early; the flag is set again so the sleeping thread's
            // loop can see it.
            Thread.currentThread().interrupt();
        }
    }
}
