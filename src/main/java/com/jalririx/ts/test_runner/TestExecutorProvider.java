package com.jalririx.ts.test_runner;

import android.util.ArrayMap;

import com.jalririx.ts.core.enums.TestName;
import com.jalririx.ts.core.test.Config;
import com.jalririx.ts.core.test.TestExecutor;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One shared registry of live executors, grouped by test name and keyed by primary id.
 */
@Singleton
public class TestExecutorProvider {
    private TestExecutorFactory testExecutorFactory;
    /**
     * A plain HashMap and ArrayMap with no synchronization, so callers on different threads are
     * not coordinated.
     */
    private Map<TestName, ArrayMap<String, TestExecutor>> testExecutors;

    @Inject
    TestExecutorProvider(TestExecutorFactory testExecutorFactory) {
        this.testExecutorFactory = testExecutorFactory;
        testExecutors = new HashMap<>();
    }

    /**
     * Returns an instance of {@link TestExecutor} that was created to execute a test specified by given ID.
     *
     * @param primaryId the ID specifies the test which executor is requested
     * @return an instance of {@link TestExecutor}
     */
    public TestExecutor getTestExecutorById(String primaryId) {
        TestExecutor testExecutor = null;
        // Linear search across all names; the first match wins.
        for (ArrayMap<String, TestExecutor> executorArrayMap : testExecutors.values()) {
            if (executorArrayMap.containsKey(primaryId)) {
                testExecutor = executorArrayMap.get(primaryId);
                break;
            }
        }
        return testExecutor;
    }

    /**
     * Returns an instance of {@link TestExecutor} that was created to execute a test specified by given test name.
     *
     * @param testName the name of the test which executor is requested
     * @return an instance of {@link TestExecutor}
     */
    public TestExecutor getTestExecutorByName(String testName) {
        // An unknown name produces null, which then throws on name() in the overload.
        return getTestExecutorByName(TestName.findTestName(testName));
    }

    public TestExecutor getTestExecutorByName(TestName testName) {
        ArrayMap<String, TestExecutor> executorArrayMap = testExecutors.get(testName);
        TestExecutor testExecutor = (executorArrayMap != null && executorArrayMap.size() > 0) ?
                executorArrayMap.valueAt(0) : null;
        if (testExecutor == null) {
            // With no live executor, a new one is created and stored under a null primary id,
            // replacing any earlier entry under null for that name.
            testExecutor = createTestExecutor(null, null, testName.name(), -1);
        }

        return testExecutor;
    }

    /**
     * Creates an instance of {@link TestExecutor} for the test specified by given test name and stores it.
     *
     * @param config    the configuration of a test
     * @param primaryId the ID of the test the executor is stored under
     * @param testName  the name of the test which executor is requested
     * @param logLevel  the log level setting for a test
     * @return an instance of {@link TestExecutor}
     */
    public TestExecutor createTestExecutor(Config config, String primaryId, String testName, int logLevel) {
        TestName name = TestName.findTestName(testName);
        TestExecutor testExecutor = testExecutorFactory.createTestExecutor(config, name, logLevel);
        ArrayMap<String, TestExecutor> executorArrayMap = testExecutors.get(name);
        if (executorArrayMap == null) {
            executorArrayMap = new ArrayMap<>();
            testExecutors.put(name, executorArrayMap);
        }
        // An existing primary id is overwritten, and a null executor from the factory is stored as
        // well.
        executorArrayMap.put(primaryId, testExecutor);
        return testExecutor;
    }

    /**
     * Removes test executor from memory.
     *
     * @param primaryId the ID specifies the test which executor is requested
     */
    public void removeExecutorById(String primaryId) {
        // Only the first map holding the id is searched; an id should be present under at most one
        // name.
        for (ArrayMap<String, TestExecutor> executorArrayMap : testExecutors.values()) {
            if (executorArrayMap.containsKey(primaryId)) {
                executorArrayMap.remove(primaryId);
                break;
            }
        }
    }
}
