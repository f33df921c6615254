package com.jalririx.ts.test_runner;

import android.text.TextUtils;

import com.jalririx.ts.core.Crashlytics;
import com.jalririx.ts.core.enums.Initiator;
import com.jalririx.ts.core.enums.TestName;
import com.jalririx.ts.core.logging.Log;
import com.jalririx.ts.core.model.ConfigurationKey;
import com.jalririx.ts.core.model.Parameter;
import com.jalririx.ts.core.test.Test;
import com.jalririx.ts.core.user.UserManager;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The entry point for initiating actions. Creates appropriate test classes according to the test name passed in the action
 *
 * @see com.jalririx.ts.core.test.Test
 */
@Singleton
public class ActionManager {
    private static final String TAG = ActionManager.class.getSimpleName();

    public static final String TEST_START = "test_start";
    public static final String TEST_STOP = "test_stop";

    private final TestManager testManager;
    private final UserManager userManager;

    @Inject
    public ActionManager(TestManager testManager, UserManager userManager) {
        this.testManager = testManager;
        this.userManager = userManager;
    }

    /**
     * Entry point for initiating actions
     *
     * @param parameter The test configuration
     * @param initiator Who initiated test (remote or local). {@link Initiator}
     * @see Parameter
     */
    public void execute(Parameter parameter, Initiator initiator) {
        // A missing type becomes an empty string, which matches neither case, so the call returns
        // null.
        String action = parameter.findStringValueBy(ConfigurationKey.TYPE, "");
        String testId = parameter.findStringValueBy(ConfigurationKey.TEST_ID, "");
        TestName testName = TestName.findTestName(parameter.findStringValueBy(ConfigurationKey.NAME, ""));
        // The returned observable may be null for an unknown action, and nothing is subscribed
        // then.
        Observable observable = execute(action, testId, testName, parameter, initiator);
        // Nothing keeps the subscription, so the action cannot be cancelled through this entry
        // point.
        if (observable != null) {
            observable.subscribe();
        }
    }

    /**
     * Initiate an action
     *
     * @param action    Action type. Currently the supported types are {@link ActionManager#TEST_START} and {@link ActionManager#TEST_STOP}
     * @param testId    The unique id of test
     * @param testName  {@link TestName}
     * @param parameter can contain configuration, precondition, etc. {@link Parameter}
     * @param initiator Who initiated test (remote or local). {@link Initiator}
     * @return observable
     */
    public synchronized Observable execute(String action, String testId, TestName testName, Parameter parameter, Initiator initiator) {
        Log.d(TAG, "Action:" + action + " testId:" + testId + " testName:" + testName + " initiator:" + initiator.name());
        if (parameter != null) {
            Log.d(TAG, "Parameters:" + parameter.toString());
        }

        // Stays null when the action matches neither case, and the caller receives null.
        Observable result = null;
        switch (action) {
            case TEST_START:
                if (testName != null) {
                    result = startTest(testName, parameter, initiator);
                    break;
                } else {
                    // Reading the name here assumes parameter is non-null, even though the log
                    // line below checks it.
                    Log.e(TAG, "Invalid test name provided:" + parameter.findStringValueBy(ConfigurationKey.NAME, ""));
                    Crashlytics.log("Invalid test name provided:" + parameter.findStringValueBy(ConfigurationKey.NAME, "") +
                            " action: " + action + " initiator: " + initiator.name() + " parameters: " + (parameter == null ? " empty params " : parameter.toString()));
                }
                // fallback to the next case
            case TEST_STOP:
                result = stopTest(testId, parameter);
                break;
            default:
                break;
        }

        return result;
    }

    private Observable<Test> startTest(TestName testName, Parameter parameter, Initiator initiator) {
        // The first constructor argument is passed as null; any id is assigned later, after
        // addTest.
        Test test = new Test(null, testName.name());
        test.setParameters(parameter);
        test.setInitiator(initiator);
        test.setParameters(parameter);

        // Values from the parameter take precedence, and the current user's values are used only
        // when a key is absent.
        String fromUserName = parameter.findStringValueBy(ConfigurationKey.FROM_USERNAME, userManager.getUserName());
        String fromMTSUserKey = parameter.findStringValueBy(ConfigurationKey.FROM_MTS_USER, userManager.getMtsUser());
        // -1 marks an absent correlation id.
        int corrId = parameter.findIntValueBy(ConfigurationKey.CORR_ID, -1);
        int testRemainingCount = parameter.findIntValueBy(ConfigurationKey.TESTS_REMAINING_COUNT,
                userManager.getTestsRemainingCount());

        // Writes the user's remaining count back even when the parameter had no value, so an
        // absent key leaves the count unchanged.
        userManager.setTestsRemainingCount(testRemainingCount);
        test.setFromUserName(fromUserName);
        test.setFromMtsUser(fromMTSUserKey);
        test.setCorrId(corrId);

        return testManager.addTest(test);
    }

    private Observable<Boolean> stopTest(String testId, Parameter parameter) {
        // Precedence is an explicit testId, then a test name, then the MTS user.
        Observable<Boolean> o;
        String fromUserName = parameter != null ?
                parameter.findStringValueBy(ConfigurationKey.FROM_USERNAME, "") : "";
        if (TextUtils.isEmpty(testId)) {
            // From here on parameter is dereferenced without a null check, unlike the line above.
            String testName = parameter.findStringValueBy(ConfigurationKey.TEST_NAME, "");
            if (TextUtils.isEmpty(testName)) {
                // Stop the test associated with mtsUser
                String forMTSUserName = parameter.findStringValueBy(ConfigurationKey.FOR_MTS_USER, "");
                o = testManager.stopTestsByMtsUser(forMTSUserName);
            } else {
                // Stop the tests with the given name
                TestName name = TestName.findTestName(testName);
                // An unknown name stops nothing and reports success.
                o = name != null ? testManager.stopTestsByName(name.name()) : Observable.just(true);
            }
        } else {
            // Stop the test with the given id
            o = testManager.stopTestById(testId);
        }
        // The stop work is subscribed on the IO scheduler, but the caller still has to subscribe.
        return o.subscribeOn(Schedulers.io());
    }
}
