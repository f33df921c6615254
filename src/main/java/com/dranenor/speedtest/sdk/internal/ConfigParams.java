/*
 * Holds the device, network, locale and app details handed to the native layer, as a value built
 * once through the constructor. Every field is final and package-private, is set from the
 * constructor parameter of the same name, and is read back through its getter or printed by
 * toString.
 */
package com.dranenor.speedtest.sdk.internal;

import com.dranenor.speedtest.sdk.result.ConnectionType;

/* This class is used to share the ConfigParams interface with the Native Layer */
public final class ConfigParams {

    final String mCarrierName;

    /**
     * Mcc and Mnc are kept as strings, so a code with leading zeros such as 01 keeps them, which
     * an int would drop.
     */
    final String mMcc;

    final String mMnc;

    final String mIsoCountryCode;

    final String mAppPackageName;

    final String mAppVersion;

    final String mConnectionString;

    /**
     * Stored next to mConnectionString, so the connection is described both as plain text and as a
     * typed ConnectionType value.
     */
    final ConnectionType mConnectionType;

    final String mLocale;

    final String mDeviceId;

    final String mModel;

    final String mOsVersion;

    final String mDeviceProviderName;

    /**
     * The only primitive field, so unlike the others it can never be null.
     */
    final int mDeviceProviderSource;


    /**
     * Assigns each argument as given, with no null or format checks, so any value, including null,
     * is stored and later returned unchanged.
     */
    public ConfigParams(String mCarrierName, String mMcc, String mMnc, String mIsoCountryCode, String mAppPackageName, String mAppVersion, String mConnectionString, ConnectionType mConnectionType, String mLocale, String mDeviceId, String mModel, String mOsVersion, String mDeviceProviderName, int mDeviceProviderSource) {
        this.mCarrierName = mCarrierName;
        this.mMcc = mMcc;
        this.mMnc = mMnc;
        this.mIsoCountryCode = mIsoCountryCode;
        this.mAppPackageName = mAppPackageName;
        this.mAppVersion = mAppVersion;
        this.mConnectionString = mConnectionString;
        this.mConnectionType = mConnectionType;
        this.mLocale = mLocale;
        this.mDeviceId = mDeviceId;
        this.mModel = mModel;
        this.mOsVersion = mOsVersion;
        this.mDeviceProviderName = mDeviceProviderName;
        this.mDeviceProviderSource = mDeviceProviderSource;
    }

    public String getAppPackageName() {
        return mAppPackageName;
    }

    public String getAppVersion() {
        return mAppVersion;
    }

    public String getCarrierName() {
        return mCarrierName;
    }

    public String getConnectionString() {
        return mConnectionString;
    }

    public ConnectionType getConnectionType() {
        return mConnectionType;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public String getDeviceProviderName() {
        return mDeviceProviderName;
    }

    public int getDeviceProviderSource() {
        return mDeviceProviderSource;
    }

    public String getIsoCountryCode() {
        return mIsoCountryCode;
    }

    public String getLocale() {
        return mLocale;
    }

    public String getMcc() {
        return mMcc;
    }

    public String getMnc() {
        return mMnc;
    }

    public String getModel() {
        return mModel;
    }

    public String getOsVersion() {
        return mOsVersion;
    }

    @Override
    public String toString() {
        // Prints every field, including mDeviceId, and a null string field appears as the text
        // null because string concatenation converts it.
        return "ConfigParams{" +
                "mCarrierName=" + mCarrierName + "," +
                "mMcc=" + mMcc + "," +
                "mMnc=" + mMnc + "," +
                "mIsoCountryCode=" + mIsoCountryCode + "," +
                "mAppPackageName=" + mAppPackageName + "," +
                "mAppVersion=" + mAppVersion + "," +
                "mConnectionString=" + mConnectionString + "," +
                "mConnectionType=" + mConnectionType + "," +
                "mLocale=" + mLocale + "," +
                "mDeviceId=" + mDeviceId + "," +
                "mModel=" + mModel + "," +
                "mOsVersion=" + mOsVersion + "," +
                "mDeviceProviderName=" + mDeviceProviderName + "," +
                "mDeviceProviderSource=" + mDeviceProviderSource +
                "}";
    }

}
