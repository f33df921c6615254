package com.dranenor.speedtest.sdk.internal;

/* What made the Native Layer ask for a device capture (NativeCaptureDeviceTask.captureState):
 * the device moved, the network changed, or the periodic timer fired */
public enum TriggerCause {
    /**
     * There is one cause per capture request, passed to captureState as triggerType.
     */
    DISTANCE,
    NETWORK,
    PERIODIC,
}
