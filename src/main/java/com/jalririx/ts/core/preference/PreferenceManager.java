package com.jalririx.ts.core.preference;

import android.content.Context;

import com.jalririx.ts.core.base.BasePreferenceManager;
import com.jalririx.ts.core.enums.TestName;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Same caching rule as the long-term manager: each getter loads its key once into a field, and
 * setters update the field and the store together.
 */
@Singleton
public class PreferenceManager extends BasePreferenceManager {

    public static final String DEFAULT_PREF = "Default";
    public static final String LIFE_TIME = "LifeTime";
    public static final String CAPACITY = "Capacity";
    public static final String DELETE_ON_UPLOAD = "DeleteOnUpload";
    public static final String LAST_AUTH_DATE = "LastAuthDate";

    private final String CURRENT_TEST_NUMBER = "CurrentTestNumber";
    private final String TESTS_REMAINING_COUNT = "TestsRemainingCount";
    private final String AUTHORIZATION_SKIPPED = "AuthorizationSkipped";
    private final String TAS_FIREBASE_CREDENTIALS = "TasFirebaseCredentials";
    private final String CLIENT_ID = "ClientId";
    private final String MTS_USER = "MtsUser";
    private final String IMSI = "IMSI";
    private final String USERNAME = "UserName";
    private final String RUN_ID = "RunId";
    private final String E10_AUTHORIZED = "E10Authorized";
    private final String AUTH_MIGRATION = "AuthMigration";
    private final String IS_NR_SUPPORTED = "isNrSupported";
    private final String IS_NR_EXTRACTED = "isNrExtracted";
    private final String IS_DEVICE_ENROLLED = "isDeviceEnrolled";
    private final String IS_DEVICE_OWNER_RECEIVED = "isDeviceOwnerReceived";

    private final String IS_LOCATION_POPUP_SKIPPED = "isLocationPopupSkipped";
    private final String IS_ACCESSIBILITY_POPUP_SKIPPED = "isAccessibilityPopupSkipped";
    private final String QR_USER = "QR_USER";
    private final String QR_CUSTOMER = "QR_CUSTOMER";
    private final String AVAILABLE_TESTS = "AVAILABLE_TESTS";

    private Long currentTestNumber;
    private Long lastAuthDate;
    private Boolean authorizationSkipped;
    private Integer testsRemainingCount;
    private String firebaseCredentials;
    private String clientId;
    private String mtsUser;
    private String imsi;
    private String userName;
    private Long runId;
    private Boolean deleteOnUpload;
    private Long capacity;
    private String lifeTime;
    private Boolean e10Authorized;
    private Boolean authMigration;
    private Boolean isNRSupported;
    private Boolean isNRExtracted;
    private Boolean isDeviceEnrolled;
    private String qrUser;
    private String qrCustomer;
    private Boolean isDeviceOwnerReceived;
    private List<TestName> availableTests;

    @Inject
    PreferenceManager(Context context,
                      PreferenceBackupManager backupManager) {
        super(context, DEFAULT_PREF, backupManager);
    }

    /**
     * To return long current test number from the preference manager
     *
     * @return - current test number
     */
    public long getCurrentTestNumber() {
        if (currentTestNumber == null) {
            // A missing key reads as 0, so callers cannot tell an unset test number from test
            // number zero.
            currentTestNumber = getLong(CURRENT_TEST_NUMBER, 0);
        }
        return currentTestNumber;
    }

    public void setCurrentTestNumber(Long currentTestNumber) {
        this.currentTestNumber = currentTestNumber;
        putLong(CURRENT_TEST_NUMBER, currentTestNumber);
    }

    /**
     * To return Long presentation of the last auth date from the preference manager
     *
     * @return - last auth date
     */
    public long getLastAuthDate() {
        if (lastAuthDate == null) {
            // -1 means no auth date has been stored yet.
            lastAuthDate = getLong(LAST_AUTH_DATE, -1L);
        }
        return lastAuthDate;
    }

    public void setLastAuthDate(Long lastAuthDate) {
        this.lastAuthDate = lastAuthDate;
        putLong(LAST_AUTH_DATE, lastAuthDate);
    }

    /**
     * To return boolean value that indicate if authorization has been skipped
     *
     * @return - true if authorization has been skipped, otherwise false
     */
    public boolean getAuthorizationSkipped() {
        if (authorizationSkipped == null) {
            authorizationSkipped = getBoolean(AUTHORIZATION_SKIPPED, false);
        }
        return authorizationSkipped;
    }

    public void setAuthorizationSkipped(boolean authorizationSkipped) {
        this.authorizationSkipped = authorizationSkipped;
        putBoolean(AUTHORIZATION_SKIPPED, authorizationSkipped);
    }

    /**
     * To return integer value that indicate of the remaining tests count
     *
     * @param testsRemainingCount - tests remaining counter
     * @return - tests remaining counter
     */
    public int getTestsRemainingCount(int testsRemainingCount) {
        // The argument is used only as the default on the first load; once a value is cached,
        // later arguments are ignored.
        if (this.testsRemainingCount == null) {
            this.testsRemainingCount = getInt(TESTS_REMAINING_COUNT, testsRemainingCount);
        }
        return this.testsRemainingCount;
    }

    public void setTestsRemainingCount(int testsRemainingCount) {
        this.testsRemainingCount = testsRemainingCount;
        putInt(TESTS_REMAINING_COUNT, testsRemainingCount);
    }

    /**
     * To return String value for firebase credential
     *
     * @return - firebase credential
     */
    public String getFirebaseCredentials() {
        if (firebaseCredentials == null) {
            firebaseCredentials = getString(TAS_FIREBASE_CREDENTIALS, "");
        }
        return firebaseCredentials;
    }

    public void setFirebaseCredentials(String firebaseCredentials) {
        this.firebaseCredentials = firebaseCredentials;
        putString(TAS_FIREBASE_CREDENTIALS, firebaseCredentials);
    }

    /**
     * To return String value that indicate for which client user is authorized
     *
     * @return - client id
     */
    public String getClientId() {
        if (clientId == null) {
            clientId = getString(CLIENT_ID, "");
        }
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
        putString(CLIENT_ID, clientId);
    }

    /**
     * To return String value for MTS User
     *
     * @return - mts User
     */
    public String getMtsUser() {
        if (mtsUser == null) {
            mtsUser = getString(MTS_USER, "");
        }
        return mtsUser;
    }

    public void setMtsUser(String mtsUser) {
        this.mtsUser = mtsUser;
        putString(MTS_USER, mtsUser);
    }

    /**
     * To return String value for IMSI
     *
     * @return - IMSI
     */
    public String getImsi() {
        if (imsi == null) {
            imsi = getString(IMSI, "");
        }
        return imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
        putString(IMSI, imsi);
    }

    /**
     * To return String value that indicate the name of User
     *
     * @return - user name
     */
    public String getUserName() {
        if (userName == null) {
            userName = getString(USERNAME, "");
        }
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
        putString(USERNAME, userName);
    }

    /**
     * To return the current RunId
     *
     * @return - runId
     */
    public long getRunId() {
        if (runId == null) {
            runId = getLong(RUN_ID, 0);
        }
        return runId;
    }

    public void setRunId(long runId) {
        this.runId = runId;
        putLong(RUN_ID, runId);
    }

    /**
     * To return boolean value: 'true' if necessary to delete file archive from storage
     * on successful upload to the server
     *
     * @param deleteOnUpload - true if necessary to delete, otherwise false
     * @return - delete or not on upload
     */
    public boolean getDeleteOnUpload(boolean deleteOnUpload) {
        if (this.deleteOnUpload == null) {
            // The default given on the first call is cached, so a different default passed later
            // has no effect until the process restarts.
            this.deleteOnUpload = getBoolean(DELETE_ON_UPLOAD, deleteOnUpload);
        }
        return this.deleteOnUpload;
    }

    public void setDeleteOnUpload(boolean deleteOnUpload) {
        this.deleteOnUpload = deleteOnUpload;
        putBoolean(DELETE_ON_UPLOAD, deleteOnUpload);
    }

    /**
     * To return long capacity
     *
     * @return - capacity long
     */
    public long getCapacity() {
        if (capacity == null) {
            // -1 means no capacity has been stored.
            capacity = getLong(CAPACITY, -1);
        }
        return capacity;
    }

    public void setCapacity(long capacity) {
        this.capacity = capacity;
        putLong(CAPACITY, capacity);
    }

    /**
     * To return String lifetime
     *
     * @return - life time Str
     */
    public String getLifeTime(String lifeTime) {
        if (this.lifeTime == null) {
            // The default is cached the same way: a first call with a null default leaves the
            // field null, so the store is read again next time.
            this.lifeTime = getString(LIFE_TIME, lifeTime);
        }
        return this.lifeTime;
    }

    public void setLifeTime(String lifeTime) {
        this.lifeTime = lifeTime;
        putString(LIFE_TIME, lifeTime);
    }

    /**
     * To return boolean value about authorization by e10
     *
     * @param e10Authorized
     * @return - true if authorized by e10, otherwise false
     */
    public Boolean getE10Authorized(boolean e10Authorized) {
        // Returns a boxed Boolean but it is always set from a primitive, so it is never null after
        // this line.
        if (this.e10Authorized == null) {
            this.e10Authorized = getBoolean(E10_AUTHORIZED, e10Authorized);
        }
        return this.e10Authorized;
    }

    public void setE10Authorized(boolean e10Authorized) {
        this.e10Authorized = e10Authorized;
        putBoolean(E10_AUTHORIZED, e10Authorized);
    }

    /**
     * To return boolean value about authorization migration
     *
     * @param authMigration
     * @return - true if authorized
     */
    public Boolean getAuthMigration(boolean authMigration) {
        if (this.authMigration == null) {
            this.authMigration = getBoolean(AUTH_MIGRATION, authMigration);
        }
        return this.authMigration;
    }

    public void setAuthMigration(boolean authMigration) {
        this.authMigration = authMigration;
        putBoolean(AUTH_MIGRATION, authMigration);
    }

    /**
     * To return boolean value about NR is live and assigned to current device
     *
     * @param isNRSupported
     * @return - true if NR is live and available, otherwise false
     */
    public boolean isNRSupported(boolean isNRSupported) {
        if (this.isNRSupported == null) {
            this.isNRSupported = getBoolean(IS_NR_SUPPORTED, isNRSupported);
        }
        return this.isNRSupported;
    }

    public void setNRSupported(boolean NRSupported) {
        this.isNRSupported = NRSupported;
        putBoolean(IS_NR_SUPPORTED, NRSupported);
    }

    /**
     * To return boolean value about NR extracted
     *
     * @param isNRExtracted
     * @return - true if NR is extracted, otherwise false
     */
    public boolean isNRExtracted(boolean isNRExtracted) {
        if (this.isNRExtracted == null) {
            this.isNRExtracted = getBoolean(IS_NR_EXTRACTED, isNRExtracted);
        }
        return this.isNRExtracted;
    }

    public void setNRExtracted(boolean NRExtracted) {
        this.isNRExtracted = NRExtracted;
        putBoolean(IS_NR_EXTRACTED, NRExtracted);
    }

    /**
     * To return boolean value about the device is Owner is Enrolled
     *
     * @param isDeviceEnrolled
     * @return - true if device owner is enrolled, otherwise false
     */
    public boolean isDeviceEnrolled(boolean isDeviceEnrolled) {
        if (this.isDeviceEnrolled == null) {
            this.isDeviceEnrolled = getBoolean(IS_DEVICE_ENROLLED, isDeviceEnrolled);
        }
        return this.isDeviceEnrolled;
    }

    public void setDeviceEnrolled(boolean deviceEnrolled) {
        this.isDeviceEnrolled = deviceEnrolled;
        putBoolean(IS_DEVICE_ENROLLED, deviceEnrolled);
    }

    /**
     * To return String mts User after QR Scan
     *
     * @return - mts user str
     */
    public String getQRUser() {
        if (qrUser == null) {
            qrUser = getString(QR_USER, "");
        }
        return qrUser;
    }

    public void setQRUser(String qrUser) {
        this.qrUser = qrUser;
        putString(QR_USER, qrUser);
    }

    /**
     * To return String customer after QR Scan
     *
     * @return - customer name str
     */
    public String getQRCustomer() {
        if (qrCustomer == null) {
            qrCustomer = getString(QR_CUSTOMER, "");
        }
        return qrCustomer;
    }

    public void setQRCustomer(String qrCustomer) {
        this.qrCustomer = qrCustomer;
        putString(QR_CUSTOMER, qrCustomer);
    }

    /**
     * To return boolean value about the device owner is received
     *
     * @param isDeviceOwnerReceived
     * @return - true if device owner is received, otherwise false
     */
    public boolean isDeviceOwnerReceived(boolean isDeviceOwnerReceived) {
        if (this.isDeviceOwnerReceived == null) {
            this.isDeviceOwnerReceived = getBoolean(IS_DEVICE_OWNER_RECEIVED, isDeviceOwnerReceived);
        }
        return this.isDeviceOwnerReceived;
    }

    public void saveDeviceOwnerReceived(boolean deviceOwnerReceived) {
        this.isDeviceOwnerReceived = deviceOwnerReceived;
        putBoolean(IS_DEVICE_OWNER_RECEIVED, deviceOwnerReceived);
    }

    public void saveAvailableTests(List<String> availableTests) {
        final List<TestName> tests = new ArrayList<>();
        // Unknown names are dropped from the cached list, yet the full raw list is stored, so the
        // stored data can hold names that the cache does not.
        for (String testName : availableTests) {
            TestName test = TestName.findTestName(testName);
            if (test != null) {
                tests.add(test);
            }
        }
        this.availableTests = tests;
        putStringList(AVAILABLE_TESTS, availableTests);
    }

    public List<TestName> getAvailableTests(List<TestName> tests) {
        // A cached list of zero or one entries is treated as not loaded and rebuilt from storage
        // each call, with the given tests as the default.
        if (availableTests == null || availableTests.isEmpty() || availableTests.size() == 1) {
            availableTests = new ArrayList<>();
            final List<String> testStrings = new ArrayList<>();
            for (TestName name : tests) {
                // Default names use name(), so TestName.findTestName must accept enum constant
                // names for the fallback to yield any tests.
                testStrings.add(name.name());
            }
            for (String testName : getStringList(AVAILABLE_TESTS, testStrings)) {
                TestName test = TestName.findTestName(testName);
                if (test != null) {
                    availableTests.add(test);
                }
            }
        }
        return availableTests;
    }

    /**
     * These two popup flags are not cached and go to the store on every call.
     */
    public boolean isLocationPopupSkipped(boolean isLocationPopupSkipped) {
        return getBoolean(IS_LOCATION_POPUP_SKIPPED, isLocationPopupSkipped);
    }

    public void setLocationPopupSkipped(boolean isLocationPopupSkipped) {
        putBoolean(IS_LOCATION_POPUP_SKIPPED, isLocationPopupSkipped);
    }

    public boolean isAccessibilityPopupSkipped(boolean isAccessibilityPopupSkipped) {
        return getBoolean(IS_ACCESSIBILITY_POPUP_SKIPPED, isAccessibilityPopupSkipped);
    }

    public void setAccessibilityPopupSkipped(boolean isAccessibilityPopupSkipped) {
        putBoolean(IS_ACCESSIBILITY_POPUP_SKIPPED, isAccessibilityPopupSkipped);
    }
}
