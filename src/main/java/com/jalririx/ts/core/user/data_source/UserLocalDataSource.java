/*
 * Maps each user setting onto one of two injected preference stores. Customer and imei go to
 * LongTermPreferenceManager, and every other value goes to PreferenceManager. Each method is a
 * single call into the chosen store with no caching, so a read returns whatever the store gives at
 * that moment. The getters that take a fallback argument hand it to the store unchanged. Both
 * stores can also be fetched through their getters, which lets callers read or write them without
 * going through this class.
 */
package com.jalririx.ts.core.user.data_source;

import com.jalririx.ts.core.enums.TestName;
import com.jalririx.ts.core.preference.LongTermPreferenceManager;
import com.jalririx.ts.core.preference.PreferenceManager;

import java.util.List;

import javax.inject.Inject;

public class UserLocalDataSource {
    /**
     * Not final and assigned only in the constructor. Holds every setting except customer and
     * imei.
     */
    private PreferenceManager preferenceManager;
    /**
     * Holds only customer and imei, kept apart from the short-term values above.
     */
    private LongTermPreferenceManager longTermPreferenceManager;

    @Inject
    public UserLocalDataSource(PreferenceManager preferenceManager,
                               LongTermPreferenceManager longTermPreferenceManager) {
        this.preferenceManager = preferenceManager;
        this.longTermPreferenceManager = longTermPreferenceManager;
    }

    public long getLastAuthDate() {
        return preferenceManager.getLastAuthDate();
    }

    public void setLastAuthDate(long lastAuthDate) {
        preferenceManager.setLastAuthDate(lastAuthDate);
    }

    public boolean isAuthorizationSkipped() {
        return preferenceManager.getAuthorizationSkipped();
    }

    public void setAuthorizationSkipped(boolean authorizationSkipped) {
        preferenceManager.setAuthorizationSkipped(authorizationSkipped);
    }

    /**
     * Synchronized on this data source, so concurrent get and set calls for the remaining-test
     * count run one at a time. A read followed by a write is still two separate locked steps.
     */
    public synchronized int getTestsRemainingCount(int defaultValue) {
        return preferenceManager.getTestsRemainingCount(defaultValue);
    }

    public synchronized void setTestsRemainingCount(int count) {
        preferenceManager.setTestsRemainingCount(count);
    }

    public String getClientId() {
        return preferenceManager.getClientId();
    }

    public void setClientId(String clientId) {
        preferenceManager.setClientId(clientId);
    }

    /**
     * Customer is read from the long-term store, not from the store that holds the client id and
     * user name.
     */
    public String getCustomer() {
        return longTermPreferenceManager.getCustomer();
    }

    public void setCustomer(String customer) {
        longTermPreferenceManager.setCustomer(customer);
    }

    /**
     * Imei is kept in the long-term store, while imsi, just below, is kept in the short-term one.
     */
    public String getImei() {
        return longTermPreferenceManager.getImei();
    }

    public void setImei(String imei) {
        longTermPreferenceManager.setImei(imei);
    }

    public String getImsi() {
        return preferenceManager.getImsi();
    }

    public void setImsi(String imsi) {
        preferenceManager.setImsi(imsi);
    }

    public String getMtsUser() {
        return preferenceManager.getMtsUser();
    }

    public void setMtsUser(String mtsUser) {
        preferenceManager.setMtsUser(mtsUser);
    }

    public String getUserName() {
        return preferenceManager.getUserName();
    }

    public void setUserName(String userName) {
        preferenceManager.setUserName(userName);
    }

    public long getRunId() {
        return preferenceManager.getRunId();
    }

    public void setRunId(long runId) {
        preferenceManager.setRunId(runId);
    }

    public boolean isDeleteOnUpload(boolean defValue) {
        return preferenceManager.getDeleteOnUpload(defValue);
    }

    public void setDeleteOnUpload(boolean status) {
        preferenceManager.setDeleteOnUpload(status);
    }

    public long getCapacity() {
        return preferenceManager.getCapacity();
    }

    public void setCapacity(long capacity) {
        preferenceManager.setCapacity(capacity);
    }

    /**
     * The lifeTime argument is forwarded unchanged to the store's getter, and PreferenceManager
     * decides what it is used for.
     */
    public String getLifeTime(String lifeTime) {
        return preferenceManager.getLifeTime(lifeTime);
    }

    public void setLifeTime(String lifeTime) {
        preferenceManager.setLifeTime(lifeTime);
    }

    public long getCurrentTestNumber() {
        return preferenceManager.getCurrentTestNumber();
    }

    /**
     * The runId parameter carries the current test number and goes to setCurrentTestNumber, not
     * setRunId.
     */
    public void setCurrentTestNumber(long runId) {
        preferenceManager.setCurrentTestNumber(runId);
    }

    /**
     * Method names differ between layers: authorization migration is stored through the
     * AuthMigration accessors.
     */
    public boolean isAuthorizationMigration(boolean defValue) {
        return preferenceManager.getAuthMigration(defValue);
    }

    public void setAuthorizationMigration(boolean authMigration) {
        preferenceManager.setAuthMigration(authMigration);
    }

    public boolean isE10Authorized(boolean defValue) {
        return preferenceManager.getE10Authorized(defValue);
    }

    public void setE10Authorized(boolean authorized) {
        preferenceManager.setE10Authorized(authorized);
    }

    public boolean isNRSupported(boolean defValue) {
        return preferenceManager.isNRSupported(defValue);
    }

    public void setNRSupported(boolean nrSupported) {
        preferenceManager.setNRSupported(nrSupported);
    }

    public boolean isNRExtracted(boolean defaultValue) {
        return preferenceManager.isNRExtracted(defaultValue);
    }

    public void setNRExtracted(boolean nrExtracted) {
        preferenceManager.setNRExtracted(nrExtracted);
    }

    /**
     * Saving takes plain strings, while getAvailableTests returns TestName values and takes a
     * TestName fallback list, so the two sides use different element types.
     */
    public void saveAvailableTests(List<String> availableTests) {
        preferenceManager.saveAvailableTests(availableTests);
    }

    public List<TestName> getAvailableTests(List<TestName> defaultAvailableTests) {
        return preferenceManager.getAvailableTests(defaultAvailableTests);
    }

    /**
     * Exposes the shared store itself. Writes made through it bypass this class, including the
     * synchronized count methods.
     */
    public LongTermPreferenceManager getLongTermPreferenceManager() {
        return longTermPreferenceManager;
    }

    public PreferenceManager getPreferenceManager() {
        return preferenceManager;
    }

    public boolean isLocationPopupSkipped(boolean defaultValue) {
        return preferenceManager.isLocationPopupSkipped(defaultValue);
    }

    public void setLocationPopupSkipped(boolean locationPopupSkipped) {
        preferenceManager.setLocationPopupSkipped(locationPopupSkipped);
    }

    public boolean isAccessibilityPopupSkipped(boolean defaultValue) {
        return preferenceManager.isAccessibilityPopupSkipped(defaultValue);
    }

    public void setAccessibilityPopupSkipped(boolean locationPopupSkipped) {
        preferenceManager.setAccessibilityPopupSkipped(locationPopupSkipped);
    }
}
