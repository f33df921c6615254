/*
 * Gives the rest of the app one place to read and write stored user, authorization and test-run
 * settings. Every method forwards straight to the injected UserLocalDataSource. That data source
 * splits the values between a short-term and a long-term preference store, so the repository keeps
 * no state beyond that one reference. getUserCredentials is the only method that combines values,
 * reading four settings in one pass. Methods without a public modifier can be called only from
 * within this package.
 */
package com.jalririx.ts.core.user;

import com.jalririx.ts.core.user.data_source.UserLocalDataSource;

import java.util.List;

import javax.inject.Inject;

public class UserRepository {
    /**
     * Shared with anyone who calls getLocalDataSource, so writes made through either path land in
     * the same stores.
     */
    private final UserLocalDataSource localDataSource;

    @Inject
    UserRepository(UserLocalDataSource localDataSource) {
        this.localDataSource = localDataSource;
    }

    /**
     * Builds credentials from locally stored values; the flag is not used.
     */
    UserCredentials getUserCredentials(boolean isReload) {
        // Arguments go in the order customer, user name, mtsUser, imei. Customer and imei are read
        // from the long-term store and the other two from the short-term one, each by a separate
        // call.
        return new UserCredentials(getCustomer(), getUserName(), getMtsUser(), getImei());
    }

    long getLastAuthDate() {
        return localDataSource.getLastAuthDate();
    }

    void setLastAuthDate(long lastAuthDate) {
        localDataSource.setLastAuthDate(lastAuthDate);
    }

    boolean isAuthorizationSkipped() {
        return localDataSource.isAuthorizationSkipped();
    }

    void setAuthorizationSkipped(boolean authorizationSkipped) {
        localDataSource.setAuthorizationSkipped(authorizationSkipped);
    }

    /**
     * Locks this repository, and the data source method it calls also locks the data source, so a
     * read here waits for a write made through the same repository. A get followed by a set is
     * still two separate locked steps unless the caller holds a lock across both.
     */
    synchronized int getTestsRemainingCount(int defaultValue) {
        return localDataSource.getTestsRemainingCount(defaultValue);
    }

    synchronized void setTestsRemainingCount(int count) {
        localDataSource.setTestsRemainingCount(count);
    }

    public String getClientId() {
        return localDataSource.getClientId();
    }

    public void setClientId(String clientId) {
        localDataSource.setClientId(clientId);
    }

    public String getCustomer() {
        return localDataSource.getCustomer();
    }

    public void setCustomer(String customer) {
        localDataSource.setCustomer(customer);
    }

    public String getImei() {
        return localDataSource.getImei();
    }

    public void setImei(String imei) {
        localDataSource.setImei(imei);
    }

    public String getImsi() {
        return localDataSource.getImsi();
    }

    public void setImsi(String imsi) {
        localDataSource.setImsi(imsi);
    }

    public String getMtsUser() {
        return localDataSource.getMtsUser();
    }

    public void setMtsUser(String mtsUser) {
        localDataSource.setMtsUser(mtsUser);
    }

    public String getUserName() {
        return localDataSource.getUserName();
    }

    public void setUserName(String userName) {
        localDataSource.setUserName(userName);
    }

    long getRunId() {
        return localDataSource.getRunId();
    }

    void setRunId(long runId) {
        localDataSource.setRunId(runId);
    }

    boolean isDeleteOnUpload(boolean defValue) {
        return localDataSource.isDeleteOnUpload(defValue);
    }

    void setDeleteOnUpload(boolean status) {
        localDataSource.setDeleteOnUpload(status);
    }

    long getCapacity() {
        return localDataSource.getCapacity();
    }

    void setCapacity(long capacity) {
        localDataSource.setCapacity(capacity);
    }

    String getLifeTime(String lifeTime) {
        return localDataSource.getLifeTime(lifeTime);
    }

    void setLifeTime(String lifeTime) {
        localDataSource.setLifeTime(lifeTime);
    }

    long getCurrentTestNumber() {
        return localDataSource.getCurrentTestNumber();
    }

    /**
     * The parameter is named runId but is stored as the current test number, separate from the
     * value setRunId writes.
     */
    void setCurrentTestNumber(long runId) {
        localDataSource.setCurrentTestNumber(runId);
    }

    boolean isAuthorizationMigration(boolean defValue) {
        return localDataSource.isAuthorizationMigration(defValue);
    }

    void setAuthorizationMigration(boolean authMigration) {
        localDataSource.setAuthorizationMigration(authMigration);
    }

    boolean isE10Authorized(boolean defValue) {
        return localDataSource.isE10Authorized(defValue);
    }

    void setE10Authorized(boolean authorized) {
        localDataSource.setE10Authorized(authorized);
    }

    boolean isNRSupported(boolean defValue) {
        return localDataSource.isNRSupported(defValue);
    }

    void setNRSupported(boolean supported) {
        localDataSource.setNRSupported(supported);
    }

    public boolean isNRExtracted(boolean defaultValue) {
        return localDataSource.isNRExtracted(defaultValue);
    }

    public void setNRExtracted(boolean extracted) {
        localDataSource.setNRExtracted(extracted);
    }

    /**
     * Takes test names as plain strings. The data source's getAvailableTests returns TestName
     * values instead, and this repository has no method for reading them.
     */
    public void saveAvailableTests(List<String> tests) {
        localDataSource.saveAvailableTests(tests);
    }

    /**
     * Hands out the same data source this repository uses, which lets callers skip the
     * repository's synchronized count methods.
     */
    public UserLocalDataSource getLocalDataSource() {
        return localDataSource;
    }

    public boolean isLocationPopupSkipped(boolean defaultValue) {
        return localDataSource.isLocationPopupSkipped(defaultValue);
    }

    public void setLocationPopupSkipped(boolean locationPopupSkipped) {
        localDataSource.setLocationPopupSkipped(locationPopupSkipped);
    }

    public boolean isAccessibilityPopupSkipped(boolean defaultValue) {
        return localDataSource.isAccessibilityPopupSkipped(defaultValue);
    }

    public void setAccessibilityPopupSkipped(boolean locationPopupSkipped) {
        localDataSource.setAccessibilityPopupSkipped(locationPopupSkipped);
    }
}
