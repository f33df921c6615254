/*
 * Acts as an injectable facade over UserRepository for user, licence and session settings. Most
 * methods delegate directly, and some getters pass a default used when nothing is stored. A few
 * values live only in memory: landslideVersion and the exceed-test-count report flag. Two subjects
 * signal events: sessionRegisteredSubject gets whether the client id is non-empty on each
 * setClientId, and the reset subject gets true at the end of reset. reset and restore return lazy
 * Completables that do nothing until subscribed.
 */
package com.jalririx.ts.core.user;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Pair;

import com.jalririx.ts.core.enums.LifeTime;
import com.jalririx.ts.core.enums.TestCount;
import com.jalririx.ts.core.preference.PreferenceBackupAgent;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UserManager {
    /**
     * Count returned when none is stored, and the value written back by reset.
     */
    private final int DEFAULT_TESTS_REMAINING_COUNT = TestCount.UNDEFINED.getLicenseType();
    private final boolean DEFAULT_DELETE_ON_UPLOAD = false;
    private final LifeTime DEFAULT_LIFE_TIME = LifeTime.UNLIMITED;
    /**
     * shouldReportMobileInfoResultsForAllTests returns this constant. No stored setting backs it.
     */
    private final boolean DEFAULT_REPORT_MOBILE_INFO_RESULTS_WITH_ALL_TESTS = true;
    /**
     * Written as the last auth date and as the capacity when registration data is reset.
     */
    public static final long UNAUTHORIZED = -1L;
    /**
     * Upper bound for run ids; incrementAndGetRunId wraps before reaching it.
     */
    public static final long MAX_NUMBER_OF_CURRENT_TEST = 10000;
    private String landslideVersion;
    private PublishSubject<Boolean> resetRegistrationDataSubject;
    private BehaviorSubject<Boolean> sessionRegisteredSubject;
    private PreferenceBackupAgent backupAgent;
    private UserRepository userRepository;
    /**
     * Starts true, is cleared by didReportExceedTestCount, and is set true again only when a
     * positive remaining count is stored. It is not persisted, so a new instance starts at true.
     */
    private boolean shouldReportNextExceedTestCount = true;

    @Inject
    public UserManager(UserRepository userRepository,
                       PreferenceBackupAgent backupAgent) {
        this.userRepository = userRepository;
        this.backupAgent = backupAgent;
        this.resetRegistrationDataSubject = PublishSubject.create();
        this.sessionRegisteredSubject = BehaviorSubject.create();
    }

    public Observable<Pair<String, SharedPreferences>> subscribeToPreferenceChange() {
        // Merges the change streams of the regular and the long-term preference managers, passing
        // null to each registration.
        return Observable.merge(userRepository.getLocalDataSource().getPreferenceManager().registerOnPreferencesChange(null),
                userRepository.getLocalDataSource().getLongTermPreferenceManager().registerOnPreferencesChange(null));
    }

    public String getClientId() {
        return userRepository.getClientId();
    }

    public void setClientId(String clientId) {
        userRepository.setClientId(clientId);
        // A null or empty id emits false, and any other id emits true.
        sessionRegisteredSubject.onNext(!TextUtils.isEmpty(clientId));
    }

    public long getLastAuthDate() {
        return userRepository.getLastAuthDate();
    }

    public void setLastAuthDate(long lastAuthDate) {
        userRepository.setLastAuthDate(lastAuthDate);
    }

    public boolean isAuthorizationSkipped() {
        return userRepository.isAuthorizationSkipped();
    }

    public void setAuthorizationSkipped(boolean authorizationSkipped) {
        userRepository.setAuthorizationSkipped(authorizationSkipped);
    }

    public int  getTestsRemainingCount() {
        return userRepository.getTestsRemainingCount(DEFAULT_TESTS_REMAINING_COUNT);
    }

    public void setTestsRemainingCount(int testsRemainingCount) {
        userRepository.setTestsRemainingCount(testsRemainingCount);
        // Storing zero or a negative count does not re-arm the report flag.
        if (testsRemainingCount > 0) {
            shouldReportNextExceedTestCount = true;
        }
    }

    public boolean shouldReportMobileInfoResultsForAllTests() {
        return DEFAULT_REPORT_MOBILE_INFO_RESULTS_WITH_ALL_TESTS;
    }

    public String getCustomer() {
        return userRepository.getCustomer();
    }

    public void setCustomer(String customer) {
        userRepository.setCustomer(customer);
    }

    public String getImei() {
        return userRepository.getImei();
    }

    public void setImei(String imei) {
        userRepository.setImei(imei);
    }

    public String getImsi() {
        return userRepository.getImsi();
    }

    public void setImsi(String imsi) {
        userRepository.setImsi(imsi);
    }

    public String getMtsUser() {
        return userRepository.getMtsUser();
    }

    public void setMtsUser(String mtsUser) {
        userRepository.setMtsUser(mtsUser);
    }

    public String getUserName() {
        return userRepository.getUserName();
    }

    public void setUserName(String userName) {
        userRepository.setUserName(userName);
    }

    public PublishSubject<Boolean> getResetRegistrationDataSubject() {
        return resetRegistrationDataSubject;
    }

    /**
     * Synchronized so that two callers on this instance cannot read the same stored id and both
     * return its successor. A stored 9998 gives 9999. A stored 9999 gives 1, since 10000 is not
     * below the limit, so returned ids range from 1 to 9999.
     */
    synchronized public long incrementAndGetRunId() {
        long runId = userRepository.getRunId();
        runId = (runId + 1) < MAX_NUMBER_OF_CURRENT_TEST ? runId + 1 : 1;
        userRepository.setRunId(runId);

        return runId;
    }

    public void resetRunId() {
        // The next incrementAndGetRunId after this returns 2.
        userRepository.setRunId(1);
    }

    public boolean isDeleteOnUpload() {
        return userRepository.isDeleteOnUpload(DEFAULT_DELETE_ON_UPLOAD);
    }

    public void setDeleteOnUpload(boolean deleteOnUpload) {
        userRepository.setDeleteOnUpload(deleteOnUpload);
    }

    public long getCapacity() {
        return userRepository.getCapacity();
    }

    public void setCapacity(long capacity) {
        userRepository.setCapacity(capacity);
    }

    public String getLifeTime() {
        return userRepository.getLifeTime(DEFAULT_LIFE_TIME.name());
    }

    public void setLifeTime(String lifeTime) {
        userRepository.setLifeTime(lifeTime);
    }

    public boolean isE10Authorized() {
        return userRepository.isE10Authorized(false);
    }

    public void setE10Authorized(boolean E10Authorized) {
        userRepository.setE10Authorized(E10Authorized);
        // Granting E10 writes the unlimited count straight to the repository, not through
        // setTestsRemainingCount, so the report flag is left as it was. Revoking leaves the count
        // unchanged.
        if (E10Authorized) {
            userRepository.setTestsRemainingCount(TestCount.UNLIMITED.getLicenseType());
        }
    }

    public String getLandslideVersion() {
        return landslideVersion;
    }

    public void setLandslideVersion(String landslideVersion) {
        this.landslideVersion = landslideVersion;
    }

    public long getCurrentTestNumber() {
        return userRepository.getCurrentTestNumber();
    }

    public void setCurrentTestNumber(long currentTestNumber) {
        userRepository.setCurrentTestNumber(currentTestNumber);
    }

    public boolean isAuthorizationMigration() {
        // Reads as true when nothing has been stored.
        return userRepository.isAuthorizationMigration(true);
    }

    public void setAuthorizationMigration(boolean authorizationMigration) {
        userRepository.setAuthorizationMigration(authorizationMigration);
    }

    public boolean shouldReportNextExceedTestCount() {
        return shouldReportNextExceedTestCount;
    }

    public void didReportExceedTestCount() {
        this.shouldReportNextExceedTestCount = false;
    }

    public boolean isLocationPopupSkipped() {
        return userRepository.isLocationPopupSkipped(false);
    }

    public void setLocationPopupSkipped(boolean locationPopupSkipped) {
        userRepository.setLocationPopupSkipped(locationPopupSkipped);
    }

    public boolean isAccessibilityPopupSkipped()
    {
        return userRepository.isAccessibilityPopupSkipped(false);
    }

    public void setAccessibilityPopupSkipped(boolean accessibilityPopupSkipped)
    {
        userRepository.setAccessibilityPopupSkipped((accessibilityPopupSkipped));
    }

    private void resetAuthorization() {
        // Clears the skip flag, marks the last auth date as UNAUTHORIZED and restores the default
        // remaining count.
        setAuthorizationSkipped(false);
        setLastAuthDate(UNAUTHORIZED);
        setTestsRemainingCount(DEFAULT_TESTS_REMAINING_COUNT);
    }

    public void saveAvailableTests(List<String> availableTests) {
        userRepository.saveAvailableTests(availableTests);
    }

    /**
     * When isLogout is true, customer, MTS user, user name and IMEI are kept. Otherwise they are
     * cleared to "". In both cases authorization, client id, lifetime, capacity and
     * delete-on-upload return to their defaults.
     */
    public Completable reset(boolean isLogout) {
        return Completable.fromAction(() -> {
            if (!isLogout) {
                setCustomer("");
                setMtsUser("");
                setUserName("");
                setImei("");
            }
            resetAuthorization();
            setTestsRemainingCount(DEFAULT_TESTS_REMAINING_COUNT);
            // The empty id also pushes false to sessionRegisteredSubject.
            setClientId("");
            setLifeTime(DEFAULT_LIFE_TIME.name());
            setCapacity(UNAUTHORIZED);
            setDeleteOnUpload(DEFAULT_DELETE_ON_UPLOAD);
            // Emitted last, so observers of the reset subject see the already-cleared values.
            resetRegistrationDataSubject.onNext(true);
        });
    }

    public Completable restore() {
        return Completable.fromAction(() -> {
            // Long-term preference data is cleared before the backup from local storage is
            // restored.
            userRepository.getLocalDataSource().getLongTermPreferenceManager().resetLocalData();
            backupAgent.restoreBackupFromLocalStorage();
        });
    }
}
