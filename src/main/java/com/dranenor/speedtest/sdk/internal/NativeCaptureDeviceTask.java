package com.dranenor.speedtest.sdk.internal;

import com.dranenor.speedtest.sdk.config.CoverageTriggerConfig;

/* This class is used to share the CaptureDeviceTask interface with the Native Layer: the engine
 * asks for a capture of the device state (a background report) and hands it new coverage-trigger
 * configs; the result goes back through the NativeCaptureDeviceCallback */
public interface NativeCaptureDeviceTask {
    /**
     * triggerType records why the capture was asked for: distance moved, network change or the
     * periodic timer.
     */
    void captureState(NativeCaptureDeviceCallback callback, TriggerCause triggerType, String configName, boolean isBackground);

    void onConfigUpdate(CoverageTriggerConfig coverageTriggerConfig);

    void cancel();
}
