/*
 * Builds a KeyguardReport from a KeyguardManager and a Flag. The Flag must be a
 * ScreenStateReceiver, because create casts it and would otherwise throw ClassCastException.
 */
package com.dranenor.speedtestengine.reporting.models;

import android.app.KeyguardManager;

import OKL.DeviceIdSource;
import OKL.Flag;
import OKL.KeyguardCompat;
import OKL.ScreenStateReceiver;

public class KeyguardReportFactory {

    private final KeyguardManager keyguardManager;
    private final Flag deviceInfo;

    public KeyguardReportFactory(final KeyguardManager keyguardManager, final Flag deviceInfo) {
        this.keyguardManager = keyguardManager;
        this.deviceInfo = deviceInfo;
    }

    public KeyguardReport create() {
        final KeyguardReport.Builder builder = KeyguardReport.builder();
        final DeviceIdSource isSecure = KeyguardCompat.isDeviceLocked(keyguardManager);
        // When KeyguardCompat gives no value, setSecure is not called and the secure flag keeps
        // the builder's default.
        if (isSecure.isPresent()) {
            builder.setSecure((Boolean) isSecure.get());
        }
        builder.setKeyguardLocked(keyguardManager.isKeyguardLocked());
        builder.setElapsedSinceBoot(((ScreenStateReceiver) deviceInfo).getLastScreenOffTime());
        builder.setUptime(((ScreenStateReceiver) deviceInfo).getLastScreenOnTime());
        // Stores the canonical name android.app.KeyguardManager as the source class.
        builder.setSourceClass(KeyguardManager.class);
        return builder.build();
    }

}
