/*
 * Declares how device information is added, requested and cleared, and how
 * DeviceStateChangeHandler listeners are added and removed. requestDeviceInfo may throw
 * JSONException, so callers must handle or pass it on.
 */
package com.dranenor.speedtest.sdk.internal;

import org.json.JSONException;

/**
 * Provides device information to the native layer
 */
public interface DeviceInfo {
    void addDeviceIpInfo(String ip, String appPackageName, DeviceInfoCollectionState collectionState);

    void requestDeviceInfo(DeviceInfoHandler deviceInfoHandler, DeviceInfoCollectionState collectionState, boolean onlyServerRequired) throws JSONException;

    void clear();

    void addDeviceStateHandler(DeviceStateChangeHandler deviceStateHandler);

    void removeDeviceStateHandler(DeviceStateChangeHandler deviceStateHandler);
}
