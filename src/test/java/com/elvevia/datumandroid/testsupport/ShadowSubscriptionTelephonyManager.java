package com.elvevia.datumandroid.testsupport;

import android.telephony.TelephonyManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowTelephonyManager;

/**
 * Test host support: a device hands out a TelephonyManager for every subscription id, while
 * Robolectric's returns null for ids it was not given. Here an id it was not given gets the
 * manager it was asked on, as on a single-SIM device. Registered in robolectric.properties,
 * because the Application's start (UmxTestMetrics) asks for them before any test code runs.
 */
@Implements(TelephonyManager.class)
public class ShadowSubscriptionTelephonyManager extends ShadowTelephonyManager {

    /**
     * Robolectric fills this with the TelephonyManager this shadow belongs to.
     */
    @RealObject
    private TelephonyManager realManager;

    @Implementation
    @Override
    protected TelephonyManager createForSubscriptionId(int subId) {
        // The base shadow gives null for ids it was not given; those ids get the receiving manager
        // instead of null.
        TelephonyManager manager = super.createForSubscriptionId(subId);
        return manager != null ? manager : realManager;
    }
}
