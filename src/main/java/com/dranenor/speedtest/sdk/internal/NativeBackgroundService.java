package com.dranenor.speedtest.sdk.internal;

import com.dranenor.speedtest.sdk.config.ValidatedConfig;

/* This class is used to share the BackgroundService interface with the Native Layer: the engine
 * starts and stops the SDK's background work (foreground service or scheduled jobs) through it. */
public interface NativeBackgroundService {
    /**
     * Takes a config that already passed validation, not a raw Config.
     */
    void setConfig(ValidatedConfig config);

    void start();

    void stop();
}
