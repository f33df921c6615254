/*
 * Assembles a DeviceInfo report describing the device from providers injected into a factory. The
 * static create method picks DeviceInfoApi26 on API 26 and above and DeviceInfoBase below that.
 * The caller then calls create(FieldFilter), which fills a Builder from builder() step by step and
 * builds the result. The filter's keys decide which optional fields are collected, while a random
 * UUID, the timestamp, the keyguard-info report, root status and build fields are filled on every
 * call. Telephony fields also depend on the READ_PHONE_STATE grant and the SDK level.
 */
package com.dranenor.speedtestengine.reporting.models;

import OKL.ReportModel;
import OKL.AndroidIdDataSource;
import OKL.AndroidVersion;
import OKL.DeviceBuildInfo;
import OKL.DeviceIdManager;
import OKL.LegacyDeviceId;
import OKL.OptionalValue;
import OKL.PermissionsChecker;
import OKL.PermissionsMonitor;
import OKL.RootedDeviceChecker;
import OKL.TelephonyCompat;

import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dranenor.speedtestengine.reporting.FieldFilter;

import java.util.UUID;

public abstract class DeviceInfo extends ReportModel {
    /**
     * Produces one report restricted by a FieldFilter. DeviceInfoBase and DeviceInfoApi26 both
     * implement it.
     */
    public interface Factory2 {
        DeviceInfo create(FieldFilter filter);
    }

    /**
     * Factory chosen on API 26 and above. It passes every dependency unchanged to DeviceInfoBase
     * and differs only in the telephony step.
     */
    static class DeviceInfoApi26 extends DeviceInfoBase {
        DeviceInfoApi26(Context context,
                        PermissionsChecker checker,
                        AndroidIdDataSource androidIdProvider,
                        KeyguardManager keyguardManager,
                        StorageStats.StorageStatsProvider storageInfoProvider,
                        RootedDeviceChecker rootedDeviceChecker,
                        LegacyDeviceId deviceIdProvider,
                        DeviceBuildInfo buildInfo,
                        DeviceIdManager deviceIdManager,
                        LocaleReport.LocaleFactory keyguardInfoFactory)
        {
            super(context,
                    checker,
                    androidIdProvider,
                    keyguardManager,
                    storageInfoProvider,
                    rootedDeviceChecker,
                    deviceIdProvider,
                    buildInfo,
                    deviceIdManager,
                    keyguardInfoFactory);
        }

        /**
         * Runs the base step first, so phone type and the legacy id are set as usual. It then
         * fetches the manager again and returns early on null, which covers both a missing service
         * and a missing READ_PHONE_STATE grant. IMEI and MEID are read only when
         * AndroidVersion.getSdkInt() is below 29, and no filter key gates them. On SDK 28 both are
         * set; on SDK 29 neither is.
         */
        @Override
        protected void addTelephonyInfo(Builder builder, FieldFilter filter) {
            super.addTelephonyInfo(builder, filter);

            TelephonyManager manager = getTelephonyManager();
            if (manager == null) {
                return;
            }

            if (AndroidVersion.getSdkInt() < 29) {
                builder.setImei(manager.getImei());
                builder.setMeid(manager.getMeid());
            }
        }

    }

    /**
     * Holds the injected providers and queries them anew on each create call, so one instance can
     * produce many reports.
     */
    public static class DeviceInfoBase implements Factory2
    {
        protected final Context context;
        protected final PermissionsChecker permissionChecker;
        private final AndroidIdDataSource androidIdProvider;
        protected final KeyguardManager keyguardManager;
        private final StorageStats.StorageStatsProvider storageProvider;
        private final RootedDeviceChecker rootDetector;
        private final LegacyDeviceId deviceIdProvider;
        private final DeviceBuildInfo buildInfo;
        private final DeviceIdManager deviceIdManager;
        private final LocaleReport.LocaleFactory keyguardInfoFactory;

        public DeviceInfoBase(Context context,
                       PermissionsChecker checker,
                       AndroidIdDataSource androidIdProvider,
                       KeyguardManager keyguardManager,
                       StorageStats.StorageStatsProvider storageInfoProvider,
                       RootedDeviceChecker rootedDeviceChecker,
                       LegacyDeviceId deviceIdProvider,
                       DeviceBuildInfo buildInfo,
                       DeviceIdManager deviceIdManager,
                       LocaleReport.LocaleFactory keyguardInfoFactory)
        {
            this.context = context;
            permissionChecker = checker;
            this.androidIdProvider = androidIdProvider;
            this.keyguardManager = keyguardManager;
            storageProvider = storageInfoProvider;
            rootDetector = rootedDeviceChecker;
            this.deviceIdProvider = deviceIdProvider;
            this.buildInfo = buildInfo;
            this.deviceIdManager = deviceIdManager;
            this.keyguardInfoFactory = keyguardInfoFactory;
        }

        /**
         * Each step writes its own builder fields, and build runs last. The UUID is regenerated
         * per call, so successive reports differ in that field.
         */
        @Override
        public DeviceInfo create(FieldFilter filter) {
            Builder builder = DeviceInfo.builder();
            builder.setUuid(UUID.randomUUID().toString());
            // The timestamp field receives the value of deviceIdManager.getDeviceGuid().
            builder.setTimestamp(this.deviceIdManager.getDeviceGuid());

            // Filter checks use only containsKey, so the value stored under a key is ignored. When
            // a key is absent, that field is never set on the builder.
            if (filter.containsKey("deviceId")) {
                String deviceId = deviceIdProvider.getDeviceId();
                builder.setDeviceId(deviceId);
            }

            if (filter.containsKey("androidId")) {
                String androidId = androidIdProvider.getAndroidId(context);
                builder.setAndroidId(androidId);
            }

            addTelephonyInfo(builder, filter);
            addKeyguardInfo(builder, filter);

            if (filter.containsKey("storage")) {
                StorageStats storageInfo = storageProvider.createStorageStats();
                builder.setStorageInfo(storageInfo);
            }

            if (filter.containsKey("displayManager")) {
                // Create and store a DisplayInfo model with the current properties
                // of the device's display.
                DisplayManager displayManager = (DisplayManager)context.getSystemService(
                    Context.DISPLAY_SERVICE);

                DisplayInfoList displayInfo = DisplayInfoList.fromDisplayManager(displayManager);
                builder.setDisplayInfo(displayInfo);
            }

            // Filled regardless of the filter, as are root status and build fields below.
            LocaleReport keyguardInfo = keyguardInfoFactory.createReport();
            builder.setKeyguardInfo(keyguardInfo);

            addRootInfo(builder);
            addBuildInfo(builder);

            return builder.build();
        }

        /**
         * Phone type is set only when the filter has telephonyPhoneType. The legacy device id is
         * set below SDK 29 whenever a manager is available, with no filter key involved. Nothing
         * is added when getTelephonyManager returns null.
         */
        protected void addTelephonyInfo(Builder builder, FieldFilter filter) {
            TelephonyManager manager = getTelephonyManager();
            if (manager == null) {
                return;
            }

            if (filter.containsKey("telephonyPhoneType")) {
                builder.setTelephonyPhoneType(manager.getPhoneType());
            }

            if (Build.VERSION.SDK_INT < 29) {
                builder.setLegacyDeviceId(manager.getDeviceId());
            }
        }

        private void addRootInfo(Builder builder) {
            boolean isRooted = rootDetector.isRooted();
            builder.setRooted(isRooted);
        }

        /**
         * Returns null both when TelephonyCompat finds no manager and when READ_PHONE_STATE is not
         * granted, so callers need only one null check. The injected checker must be a
         * PermissionsMonitor for the cast below to succeed.
         */
        protected TelephonyManager getTelephonyManager() {
            TelephonyManager manager = TelephonyCompat.getTelephonyManager(context);
            if (manager == null) {
                return null;
            }

            PermissionsMonitor monitor = (PermissionsMonitor)permissionChecker;
            boolean hasPermission = monitor.isGranted("android.permission.READ_PHONE_STATE");
            if (!hasPermission) {
                return null;
            }

            return manager;
        }

        protected void addKeyguardInfo(Builder builder, FieldFilter filter) {
            // isDeviceSecure and isKeyguardSecure are independent filter keys. The second asks the
            // injected KeyguardManager directly.
            if (filter.containsKey("isDeviceSecure")) {
                builder.setDeviceSecure(OptionalValue.of(keyguardManager).get());
            }
            if (filter.containsKey("isKeyguardSecure")) {
                builder.setKeyguardSecure(keyguardManager.isKeyguardSecure());
            }
        }

        /**
         * Platform is the constant android. Most fields come from android.os.Build statics. Radio
         * version, the SKUs, the SoC fields and the radio type come from buildInfo, with the
         * wrapped values unwrapped through get(); the radio type is taken from getPreviewSdkInt.
         */
        private void addBuildInfo(Builder builder) {
            builder.setPlatform("android");
            buildInfo.readSdkInt();
            builder.setSdkInt(Build.VERSION.SDK_INT);
            builder.setBuildFingerprint(Build.FINGERPRINT);
            builder.setBuildBrand(Build.BRAND);
            builder.setBuildDevice(Build.DEVICE);
            buildInfo.readHardware();
            builder.setBuildHardware(Build.HARDWARE);
            builder.setBuildId(Build.ID);
            buildInfo.readManufacturer();
            builder.setBuildManufacturer(Build.MANUFACTURER);
            builder.setBuildModel(Build.MODEL);
            builder.setBuildProduct(Build.PRODUCT);
            String radioVersion = buildInfo.getRadioVersion();
            builder.setRadioVersion(radioVersion);
            String odmSku = buildInfo.getOdmSku().get();
            builder.setOdmSku(odmSku);
            String sku = buildInfo.getSku().get();
            builder.setSku(sku);
            String socManufacturer = buildInfo.getSocManufacturer().get();
            builder.setSocManufacturer(socManufacturer);
            String socModel = buildInfo.getSocModel().get();
            builder.setSocModel(socModel);
            builder.setBuildRelease(Build.VERSION.RELEASE);
            Integer radioType = buildInfo.getPreviewSdkInt().get();
            builder.setRadioType(radioType);
        }
    }

    public static TypeAdapter<DeviceInfo> createTypeAdapter(Gson gson) {
        // Serialization of DeviceInfo through Gson is delegated to
        // DeviceReportValue.DeviceReportTypeAdapter.
        return new DeviceReportValue.DeviceReportTypeAdapter(gson);
    }

    public static Builder builder() {
        // Returns a new builder each time; create obtains one per report.
        return new DeviceReportBase.DeviceReportBuilder();
    }

    public static Factory2 create(
            Context context,
            PermissionsChecker checker,
            AndroidIdDataSource androidIdProvider,
            KeyguardManager keyguardManager,
            StorageStats.StorageStatsProvider storageInfoProvider,
            RootedDeviceChecker rootedDeviceChecker,
            LegacyDeviceId deviceIdProvider,
            DeviceBuildInfo buildInfo,
            DeviceIdManager deviceIdManager,
            LocaleReport.LocaleFactory keyguardInfoFactory)
    {
        // Build.VERSION_CODES.O is API 26, so a device on 26 gets DeviceInfoApi26 and one on 25
        // gets DeviceInfoBase. Both receive the same arguments in the same order.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return new DeviceInfoApi26(
                    context,
                    checker,
                    androidIdProvider,
                    keyguardManager,
                    storageInfoProvider,
                    rootedDeviceChecker,
                    deviceIdProvider,
                    buildInfo,
                    deviceIdManager,
                    keyguardInfoFactory);
        }
        return new DeviceInfoBase(
                context,
                checker,
                androidIdProvider,
                keyguardManager,
                storageInfoProvider,
                rootedDeviceChecker,
                deviceIdProvider,
                buildInfo,
                deviceIdManager,
                keyguardInfoFactory);
    }

    abstract public String getPlatform();

    abstract public Integer getTelephonyPhoneType();

    abstract public Boolean getDeviceSecure();

    abstract public Boolean getKeyguardSecure();

    abstract public String getBuildRelease();

    abstract public int getSdkInt();

    abstract public String getBuildFingerprint();

    abstract public String getBuildBrand();

    abstract public String getBuildDevice();

    abstract public String getBuildHardware();

    abstract public String getBuildId();

    abstract public String getBuildManufacturer();

    abstract public String getBuildModel();

    abstract public String getBuildProduct();

    abstract public DisplayInfoList getDisplayInfo();

    abstract public String getDeviceId();

    abstract public String getTimestamp();

    abstract public String getUuid();

    abstract public StorageStats getStorageInfo();

    abstract public String getAndroidId();

    abstract public Builder toBuilder();

    abstract public String getRadioVersion();

    abstract public String getOdmSku();

    abstract public LocaleReport getKeyguardInfo();

    abstract public String getSku();

    abstract public String getSocManufacturer();

    abstract public String getSocModel();

    abstract public Integer getRadioType();

    abstract public boolean isRooted();

    abstract public String getLegacyDeviceId();

    /**
     * IMEI and MEID are set only by DeviceInfoApi26, and only below SDK 29.
     */
    abstract public String getImei();

    abstract public String getMeid();

    /**
     * Each setter returns a Builder so calls can be chained, and build produces the DeviceInfo.
     */
    abstract public static class Builder
    {
        abstract public Builder setPlatform(String value);

        abstract public Builder setTelephonyPhoneType(Integer value);

        abstract public Builder setDeviceSecure(Boolean value);

        abstract public Builder setKeyguardSecure(Boolean value);

        abstract public Builder setBuildRelease(String value);

        abstract public Builder setSdkInt(int value);

        abstract public Builder setBuildFingerprint(String value);

        abstract public Builder setBuildBrand(String value);

        abstract public Builder setBuildDevice(String value);

        abstract public Builder setBuildHardware(String value);

        abstract public Builder setBuildId(String value);

        abstract public Builder setBuildManufacturer(String value);

        abstract public Builder setBuildModel(String value);

        abstract public Builder setBuildProduct(String value);

        abstract public Builder setDeviceId(String value);

        abstract public Builder setTimestamp(String value);

        abstract public Builder setUuid(String value);

        abstract public Builder setStorageInfo(StorageStats value);

        abstract public Builder setAndroidId(String value);

        abstract public Builder setDisplayInfo(DisplayInfoList value);

        abstract public Builder setRadioVersion(String value);

        abstract public Builder setOdmSku(String value);

        abstract public Builder setSku(String value);

        abstract public Builder setSocManufacturer(String value);

        abstract public Builder setSocModel(String value);

        abstract public Builder setRadioType(Integer value);

        abstract public Builder setRooted(boolean value);

        abstract public Builder setLegacyDeviceId(String value);

        abstract public Builder setImei(String value);

        abstract public Builder setMeid(String value);

        abstract public Builder setKeyguardInfo(LocaleReport value);

        abstract public DeviceInfo build();
    }
}
