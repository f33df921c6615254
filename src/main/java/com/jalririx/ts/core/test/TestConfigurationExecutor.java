package com.jalririx.ts.core.test;

import android.content.Context;

import com.jalririx.ts.core.logging.log.LogList;
import com.jalririx.ts.core.result.Result;
import com.jalririx.ts.core.result.ResultKey;

/**
 * Holds context, log and test executor for test configuration; results are set up through the test executor.
 */
public class TestConfigurationExecutor {
    /** Context */
    protected Context context;
    /** Object for logging */
    protected LogList log;

    /**
     * Every setupResult call goes to this executor; if it is null these calls fail.
     */
    private TestExecutor testExecutor;

    /**
     * Constructor
     * @param context context to access android system
     * @param testExecutor test executor used to set up results
     * @param log object for logging
     */
    public TestConfigurationExecutor(final Context context, TestExecutor testExecutor, final LogList log) {
        this.context = context;
        this.log = log;
        this.testExecutor = testExecutor;
    }

    public Context getContext() {
        return this.context;
    }

    public TestExecutor getTestExecutor() {
        return this.testExecutor;
    }

    /**
     * Passes straight to the test executor, so results are created and owned there.
     */
    public Result setupResult(final ResultKey key) {
        return testExecutor.setupResult(key);
    }

    public Result setupResult(final String key) {
        return testExecutor.setupResult(key);
    }

}
