package com.dranenor.speedtestengine.reporting.models;

/**
 * Value state of DeviceInfo: one final field per property (in DeviceReportValue's constructor
 * order), its getters, toBuilder, value equality over all of them, and DeviceReportBuilder, the
 * builder DeviceInfo.builder hands out. DeviceReportValue is the concrete class with the Gson
 * adapter. Unset builder values stay null (0/false for sdkInt and rooted).
 */
abstract class DeviceReportBase extends DeviceInfo {
    /**
     * Boxed Boolean and Integer fields may be null, meaning unset. rooted and sdkInt are
     * primitives and cannot be null, so an unset builder gives false and 0 for them.
     */
    private final String uuid;
    private final String timestamp;
    private final String deviceId;
    private final String androidId;
    private final String meid;
    private final String imei;
    private final String legacyDeviceId;
    /**
     * Boxed, so null stays distinct from false: equals tells them apart, and in hashCode null adds
     * 0 where false adds 1237.
     */
    private final Boolean deviceSecure;
    private final Boolean keyguardSecure;
    /**
     * Boxed like radioType, so null (unset) stays distinct from 0.
     */
    private final Integer telephonyPhoneType;
    private final boolean rooted;
    private final StorageStats storageInfo;
    private final DisplayInfoList displayInfo;
    private final LocaleReport keyguardInfo;
    private final String platform;
    private final int sdkInt;
    private final String buildFingerprint;
    private final String buildBrand;
    private final String buildDevice;
    private final String buildHardware;
    private final String buildId;
    private final String buildManufacturer;
    private final String buildModel;
    private final String buildProduct;
    private final String buildRelease;
    private final Integer radioType;
    private final String radioVersion;
    private final String odmSku;
    private final String sku;
    private final String socManufacturer;
    private final String socModel;

    /**
     * Parameters are positional, and the order is shared with DeviceReportValue and
     * DeviceReportBuilder.build. Most neighbours are Strings, so a swapped pair still compiles and
     * only shows up as values landing in the wrong fields.
     */
    DeviceReportBase(String uuid, String timestamp, String deviceId, String androidId, String meid, String imei, String legacyDeviceId, Boolean deviceSecure, Boolean keyguardSecure, Integer telephonyPhoneType, boolean rooted, StorageStats storageInfo, DisplayInfoList displayInfo, LocaleReport keyguardInfo, String platform, int sdkInt, String buildFingerprint, String buildBrand, String buildDevice, String buildHardware, String buildId, String buildManufacturer, String buildModel, String buildProduct, String buildRelease, Integer radioType, String radioVersion, String odmSku, String sku, String socManufacturer, String socModel) {
        this.uuid = uuid;
        this.timestamp = timestamp;
        this.deviceId = deviceId;
        this.androidId = androidId;
        this.meid = meid;
        this.imei = imei;
        this.legacyDeviceId = legacyDeviceId;
        this.deviceSecure = deviceSecure;
        this.keyguardSecure = keyguardSecure;
        this.telephonyPhoneType = telephonyPhoneType;
        this.rooted = rooted;
        this.storageInfo = storageInfo;
        this.displayInfo = displayInfo;
        this.keyguardInfo = keyguardInfo;
        this.platform = platform;
        this.sdkInt = sdkInt;
        this.buildFingerprint = buildFingerprint;
        this.buildBrand = buildBrand;
        this.buildDevice = buildDevice;
        this.buildHardware = buildHardware;
        this.buildId = buildId;
        this.buildManufacturer = buildManufacturer;
        this.buildModel = buildModel;
        this.buildProduct = buildProduct;
        this.buildRelease = buildRelease;
        this.radioType = radioType;
        this.radioVersion = radioVersion;
        this.odmSku = odmSku;
        this.sku = sku;
        this.socManufacturer = socManufacturer;
        this.socModel = socModel;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public String getTimestamp() {
        return timestamp;
    }

    @Override
    public String getDeviceId() {
        return deviceId;
    }

    @Override
    public String getAndroidId() {
        return androidId;
    }

    @Override
    public String getMeid() {
        return meid;
    }

    @Override
    public String getImei() {
        return imei;
    }

    @Override
    public String getLegacyDeviceId() {
        return legacyDeviceId;
    }

    @Override
    public Boolean getDeviceSecure() {
        return deviceSecure;
    }

    @Override
    public Boolean getKeyguardSecure() {
        return keyguardSecure;
    }

    @Override
    public Integer getTelephonyPhoneType() {
        return telephonyPhoneType;
    }

    @Override
    public boolean isRooted() {
        return rooted;
    }

    @Override
    public StorageStats getStorageInfo() {
        return storageInfo;
    }

    @Override
    public DisplayInfoList getDisplayInfo() {
        return displayInfo;
    }

    @Override
    public LocaleReport getKeyguardInfo() {
        return keyguardInfo;
    }

    @Override
    public String getPlatform() {
        return platform;
    }

    @Override
    public int getSdkInt() {
        return sdkInt;
    }

    @Override
    public String getBuildFingerprint() {
        return buildFingerprint;
    }

    @Override
    public String getBuildBrand() {
        return buildBrand;
    }

    @Override
    public String getBuildDevice() {
        return buildDevice;
    }

    @Override
    public String getBuildHardware() {
        return buildHardware;
    }

    @Override
    public String getBuildId() {
        return buildId;
    }

    @Override
    public String getBuildManufacturer() {
        return buildManufacturer;
    }

    @Override
    public String getBuildModel() {
        return buildModel;
    }

    @Override
    public String getBuildProduct() {
        return buildProduct;
    }

    @Override
    public String getBuildRelease() {
        return buildRelease;
    }

    @Override
    public Integer getRadioType() {
        return radioType;
    }

    @Override
    public String getRadioVersion() {
        return radioVersion;
    }

    @Override
    public String getOdmSku() {
        return odmSku;
    }

    @Override
    public String getSku() {
        return sku;
    }

    @Override
    public String getSocManufacturer() {
        return socManufacturer;
    }

    @Override
    public String getSocModel() {
        return socModel;
    }

    /**
     * Returns a builder preloaded with every value of this report, so one setter and build yield a
     * copy that differs in that field only.
     */
    @Override
    public Builder toBuilder() {
        return new DeviceReportBuilder(this);
    }

    /**
     * Reads the other side through DeviceInfo getters, so any DeviceInfo with the same values is
     * equal, whatever its class. Object fields use equals, with null matching only null; rooted
     * and sdkInt compare with ==.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DeviceInfo)) {
            return false;
        }
        DeviceInfo that = (DeviceInfo) o;
        // Fields are checked in declaration order, and the first mismatch ends the check.
        return (this.uuid == null ? that.getUuid() == null : this.uuid.equals(that.getUuid()))
                && (this.timestamp == null ? that.getTimestamp() == null : this.timestamp.equals(that.getTimestamp()))
                && (this.deviceId == null ? that.getDeviceId() == null : this.deviceId.equals(that.getDeviceId()))
                && (this.androidId == null ? that.getAndroidId() == null : this.androidId.equals(that.getAndroidId()))
                && (this.meid == null ? that.getMeid() == null : this.meid.equals(that.getMeid()))
                && (this.imei == null ? that.getImei() == null : this.imei.equals(that.getImei()))
                && (this.legacyDeviceId == null ? that.getLegacyDeviceId() == null : this.legacyDeviceId.equals(that.getLegacyDeviceId()))
                && (this.deviceSecure == null ? that.getDeviceSecure() == null : this.deviceSecure.equals(that.getDeviceSecure()))
                && (this.keyguardSecure == null ? that.getKeyguardSecure() == null : this.keyguardSecure.equals(that.getKeyguardSecure()))
                && (this.telephonyPhoneType == null ? that.getTelephonyPhoneType() == null : this.telephonyPhoneType.equals(that.getTelephonyPhoneType()))
                && this.rooted == that.isRooted()
                && (this.storageInfo == null ? that.getStorageInfo() == null : this.storageInfo.equals(that.getStorageInfo()))
                && (this.displayInfo == null ? that.getDisplayInfo() == null : this.displayInfo.equals(that.getDisplayInfo()))
                && (this.keyguardInfo == null ? that.getKeyguardInfo() == null : this.keyguardInfo.equals(that.getKeyguardInfo()))
                && (this.platform == null ? that.getPlatform() == null : this.platform.equals(that.getPlatform()))
                && this.sdkInt == that.getSdkInt()
                && (this.buildFingerprint == null ? that.getBuildFingerprint() == null : this.buildFingerprint.equals(that.getBuildFingerprint()))
                && (this.buildBrand == null ? that.getBuildBrand() == null : this.buildBrand.equals(that.getBuildBrand()))
                && (this.buildDevice == null ? that.getBuildDevice() == null : this.buildDevice.equals(that.getBuildDevice()))
                && (this.buildHardware == null ? that.getBuildHardware() == null : this.buildHardware.equals(that.getBuildHardware()))
                && (this.buildId == null ? that.getBuildId() == null : this.buildId.equals(that.getBuildId()))
                && (this.buildManufacturer == null ? that.getBuildManufacturer() == null : this.buildManufacturer.equals(that.getBuildManufacturer()))
                && (this.buildModel == null ? that.getBuildModel() == null : this.buildModel.equals(that.getBuildModel()))
                && (this.buildProduct == null ? that.getBuildProduct() == null : this.buildProduct.equals(that.getBuildProduct()))
                && (this.buildRelease == null ? that.getBuildRelease() == null : this.buildRelease.equals(that.getBuildRelease()))
                && (this.radioType == null ? that.getRadioType() == null : this.radioType.equals(that.getRadioType()))
                && (this.radioVersion == null ? that.getRadioVersion() == null : this.radioVersion.equals(that.getRadioVersion()))
                && (this.odmSku == null ? that.getOdmSku() == null : this.odmSku.equals(that.getOdmSku()))
                && (this.sku == null ? that.getSku() == null : this.sku.equals(that.getSku()))
                && (this.socManufacturer == null ? that.getSocManufacturer() == null : this.socManufacturer.equals(that.getSocManufacturer()))
                && (this.socModel == null ? that.getSocModel() == null : this.socModel.equals(that.getSocModel()));
    }

    /**
     * Covers the same 31 values as equals, in constructor order. Each step multiplies by 1000003
     * and XORs in the value, with null as 0. A field hashed here but left out of equals would let
     * equal reports hash apart.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= uuid == null ? 0 : uuid.hashCode();
        h *= 1000003;
        h ^= timestamp == null ? 0 : timestamp.hashCode();
        h *= 1000003;
        h ^= deviceId == null ? 0 : deviceId.hashCode();
        h *= 1000003;
        h ^= androidId == null ? 0 : androidId.hashCode();
        h *= 1000003;
        h ^= meid == null ? 0 : meid.hashCode();
        h *= 1000003;
        h ^= imei == null ? 0 : imei.hashCode();
        h *= 1000003;
        h ^= legacyDeviceId == null ? 0 : legacyDeviceId.hashCode();
        h *= 1000003;
        h ^= deviceSecure == null ? 0 : deviceSecure.hashCode();
        h *= 1000003;
        h ^= keyguardSecure == null ? 0 : keyguardSecure.hashCode();
        h *= 1000003;
        h ^= telephonyPhoneType == null ? 0 : telephonyPhoneType.hashCode();
        h *= 1000003;
        // 1231 and 1237 are what Boolean.hashCode gives for true and false, so rooted hashes as
        // its boxed form would.
        h ^= rooted ? 1231 : 1237;
        h *= 1000003;
        h ^= storageInfo == null ? 0 : storageInfo.hashCode();
        h *= 1000003;
        h ^= displayInfo == null ? 0 : displayInfo.hashCode();
        h *= 1000003;
        h ^= keyguardInfo == null ? 0 : keyguardInfo.hashCode();
        h *= 1000003;
        h ^= platform == null ? 0 : platform.hashCode();
        h *= 1000003;
        // sdkInt is XORed in as is, the same value Integer.hashCode would give.
        h ^= sdkInt;
        h *= 1000003;
        h ^= buildFingerprint == null ? 0 : buildFingerprint.hashCode();
        h *= 1000003;
        h ^= buildBrand == null ? 0 : buildBrand.hashCode();
        h *= 1000003;
        h ^= buildDevice == null ? 0 : buildDevice.hashCode();
        h *= 1000003;
        h ^= buildHardware == null ? 0 : buildHardware.hashCode();
        h *= 1000003;
        h ^= buildId == null ? 0 : buildId.hashCode();
        h *= 1000003;
        h ^= buildManufacturer == null ? 0 : buildManufacturer.hashCode();
        h *= 1000003;
        h ^= buildModel == null ? 0 : buildModel.hashCode();
        h *= 1000003;
        h ^= buildProduct == null ? 0 : buildProduct.hashCode();
        h *= 1000003;
        h ^= buildRelease == null ? 0 : buildRelease.hashCode();
        h *= 1000003;
        h ^= radioType == null ? 0 : radioType.hashCode();
        h *= 1000003;
        h ^= radioVersion == null ? 0 : radioVersion.hashCode();
        h *= 1000003;
        h ^= odmSku == null ? 0 : odmSku.hashCode();
        h *= 1000003;
        h ^= sku == null ? 0 : sku.hashCode();
        h *= 1000003;
        h ^= socManufacturer == null ? 0 : socManufacturer.hashCode();
        h *= 1000003;
        h ^= socModel == null ? 0 : socModel.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // Lists every field in constructor order, printing null ones as "null". The nested
        // storage, display and keyguard parts print through their own toString.
        return "DeviceReport{"
                + "uuid=" + uuid
                + ", timestamp=" + timestamp
                + ", deviceId=" + deviceId
                + ", androidId=" + androidId
                + ", meid=" + meid
                + ", imei=" + imei
                + ", legacyDeviceId=" + legacyDeviceId
                + ", deviceSecure=" + deviceSecure
                + ", keyguardSecure=" + keyguardSecure
                + ", telephonyPhoneType=" + telephonyPhoneType
                + ", rooted=" + rooted
                + ", storageInfo=" + storageInfo
                + ", displayInfo=" + displayInfo
                + ", keyguardInfo=" + keyguardInfo
                + ", platform=" + platform
                + ", sdkInt=" + sdkInt
                + ", buildFingerprint=" + buildFingerprint
                + ", buildBrand=" + buildBrand
                + ", buildDevice=" + buildDevice
                + ", buildHardware=" + buildHardware
                + ", buildId=" + buildId
                + ", buildManufacturer=" + buildManufacturer
                + ", buildModel=" + buildModel
                + ", buildProduct=" + buildProduct
                + ", buildRelease=" + buildRelease
                + ", radioType=" + radioType
                + ", radioVersion=" + radioVersion
                + ", odmSku=" + odmSku
                + ", sku=" + sku
                + ", socManufacturer=" + socManufacturer
                + ", socModel=" + socModel
                + "}";
    }

    /**
     * Mutable, unsynchronized builder behind DeviceInfo.builder and toBuilder. Setting a field
     * twice keeps the last value. build can be called more than once, and each call makes a new
     * DeviceReportValue from the current values.
     */
    static final class DeviceReportBuilder extends Builder {
        private String uuid;
        private String timestamp;
        private String deviceId;
        private String androidId;
        private String meid;
        private String imei;
        private String legacyDeviceId;
        private Boolean deviceSecure;
        private Boolean keyguardSecure;
        private Integer telephonyPhoneType;
        /**
         * The explicit false and 0 are the primitive defaults anyway, and build passes them when
         * these setters were never called.
         */
        private boolean rooted = false;
        private StorageStats storageInfo;
        private DisplayInfoList displayInfo;
        private LocaleReport keyguardInfo;
        private String platform;
        private int sdkInt = 0;
        private String buildFingerprint;
        private String buildBrand;
        private String buildDevice;
        private String buildHardware;
        private String buildId;
        private String buildManufacturer;
        private String buildModel;
        private String buildProduct;
        private String buildRelease;
        private Integer radioType;
        private String radioVersion;
        private String odmSku;
        private String sku;
        private String socManufacturer;
        private String socModel;

        /**
         * Starts with every value unset: null for objects, false for rooted and 0 for sdkInt.
         */
        DeviceReportBuilder() {
        }

        /**
         * Copies each value from source through its getters. The nested storage, display and
         * keyguard objects are shared by reference, not cloned.
         */
        DeviceReportBuilder(DeviceInfo source) {
            this.uuid = source.getUuid();
            this.timestamp = source.getTimestamp();
            this.deviceId = source.getDeviceId();
            this.androidId = source.getAndroidId();
            this.meid = source.getMeid();
            this.imei = source.getImei();
            this.legacyDeviceId = source.getLegacyDeviceId();
            this.deviceSecure = source.getDeviceSecure();
            this.keyguardSecure = source.getKeyguardSecure();
            this.telephonyPhoneType = source.getTelephonyPhoneType();
            this.rooted = source.isRooted();
            this.storageInfo = source.getStorageInfo();
            this.displayInfo = source.getDisplayInfo();
            this.keyguardInfo = source.getKeyguardInfo();
            this.platform = source.getPlatform();
            this.sdkInt = source.getSdkInt();
            this.buildFingerprint = source.getBuildFingerprint();
            this.buildBrand = source.getBuildBrand();
            this.buildDevice = source.getBuildDevice();
            this.buildHardware = source.getBuildHardware();
            this.buildId = source.getBuildId();
            this.buildManufacturer = source.getBuildManufacturer();
            this.buildModel = source.getBuildModel();
            this.buildProduct = source.getBuildProduct();
            this.buildRelease = source.getBuildRelease();
            this.radioType = source.getRadioType();
            this.radioVersion = source.getRadioVersion();
            this.odmSku = source.getOdmSku();
            this.sku = source.getSku();
            this.socManufacturer = source.getSocManufacturer();
            this.socModel = source.getSocModel();
        }

        /**
         * Setters store their argument as given, with no check, and return this for chaining.
         * Passing null clears a value that toBuilder copied in.
         */
        @Override
        public Builder setUuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        @Override
        public Builder setTimestamp(String timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        @Override
        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        @Override
        public Builder setAndroidId(String androidId) {
            this.androidId = androidId;
            return this;
        }

        @Override
        public Builder setMeid(String meid) {
            this.meid = meid;
            return this;
        }

        @Override
        public Builder setImei(String imei) {
            this.imei = imei;
            return this;
        }

        @Override
        public Builder setLegacyDeviceId(String legacyDeviceId) {
            this.legacyDeviceId = legacyDeviceId;
            return this;
        }

        /**
         * Null is accepted and means unset; equals and hashCode treat it as a value of its own.
         */
        @Override
        public Builder setDeviceSecure(Boolean deviceSecure) {
            this.deviceSecure = deviceSecure;
            return this;
        }

        @Override
        public Builder setKeyguardSecure(Boolean keyguardSecure) {
            this.keyguardSecure = keyguardSecure;
            return this;
        }

        /**
         * Stored as given; no range check is made here.
         */
        @Override
        public Builder setTelephonyPhoneType(Integer telephonyPhoneType) {
            this.telephonyPhoneType = telephonyPhoneType;
            return this;
        }

        /**
         * Primitive, so rooted has no unset state, and a builder copied from a report cannot clear
         * it back to unknown.
         */
        @Override
        public Builder setRooted(boolean rooted) {
            this.rooted = rooted;
            return this;
        }

        @Override
        public Builder setStorageInfo(StorageStats storageInfo) {
            this.storageInfo = storageInfo;
            return this;
        }

        @Override
        public Builder setDisplayInfo(DisplayInfoList displayInfo) {
            this.displayInfo = displayInfo;
            return this;
        }

        @Override
        public Builder setKeyguardInfo(LocaleReport keyguardInfo) {
            this.keyguardInfo = keyguardInfo;
            return this;
        }

        @Override
        public Builder setPlatform(String platform) {
            this.platform = platform;
            return this;
        }

        /**
         * Any int is stored. 0 is also what an unset builder yields, so a report cannot tell 0 set
         * from never set.
         */
        @Override
        public Builder setSdkInt(int sdkInt) {
            this.sdkInt = sdkInt;
            return this;
        }

        @Override
        public Builder setBuildFingerprint(String buildFingerprint) {
            this.buildFingerprint = buildFingerprint;
            return this;
        }

        @Override
        public Builder setBuildBrand(String buildBrand) {
            this.buildBrand = buildBrand;
            return this;
        }

        @Override
        public Builder setBuildDevice(String buildDevice) {
            this.buildDevice = buildDevice;
            return this;
        }

        @Override
        public Builder setBuildHardware(String buildHardware) {
            this.buildHardware = buildHardware;
            return this;
        }

        @Override
        public Builder setBuildId(String buildId) {
            this.buildId = buildId;
            return this;
        }

        @Override
        public Builder setBuildManufacturer(String buildManufacturer) {
            this.buildManufacturer = buildManufacturer;
            return this;
        }

        @Override
        public Builder setBuildModel(String buildModel) {
            this.buildModel = buildModel;
            return this;
        }

        @Override
        public Builder setBuildProduct(String buildProduct) {
            this.buildProduct = buildProduct;
            return this;
        }

        @Override
        public Builder setBuildRelease(String buildRelease) {
            this.buildRelease = buildRelease;
            return this;
        }

        @Override
        public Builder setRadioType(Integer radioType) {
            this.radioType = radioType;
            return this;
        }

        @Override
        public Builder setRadioVersion(String radioVersion) {
            this.radioVersion = radioVersion;
            return this;
        }

        @Override
        public Builder setOdmSku(String odmSku) {
            this.odmSku = odmSku;
            return this;
        }

        @Override
        public Builder setSku(String sku) {
            this.sku = sku;
            return this;
        }

        @Override
        public Builder setSocManufacturer(String socManufacturer) {
            this.socManufacturer = socManufacturer;
            return this;
        }

        @Override
        public Builder setSocModel(String socModel) {
            this.socModel = socModel;
            return this;
        }

        /**
         * No field is required and nothing is validated, so an empty builder builds a report of
         * nulls, false and 0. Arguments go positionally, so keep them in step with
         * DeviceReportBase's constructor.
         */
        @Override
        public DeviceInfo build() {
            return new DeviceReportValue(uuid, timestamp, deviceId, androidId, meid, imei, legacyDeviceId, deviceSecure, keyguardSecure, telephonyPhoneType, rooted, storageInfo, displayInfo, keyguardInfo, platform, sdkInt, buildFingerprint, buildBrand, buildDevice, buildHardware, buildId, buildManufacturer, buildModel, buildProduct, buildRelease, radioType, radioVersion, odmSku, sku, socManufacturer, socModel);
        }
    }
}
