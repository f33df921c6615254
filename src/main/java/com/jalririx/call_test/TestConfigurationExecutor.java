/*
 * Bundles the Android Context, the LogList and the owning TestExecutor for a test configuration,
 * and forwards result setup to that executor.
 */
package com.jalririx.call_test;

import android.content.Context;

import com.jalririx.ts.core.logging.log.LogList;
import com.jalririx.ts.core.result.Result;
import com.jalririx.ts.core.result.ResultKey;
import com.jalririx.ts.core.test.TestExecutor;

public class TestConfigurationExecutor
{
    protected Context context;
    protected LogList log;
    protected final String LOGTAG;

    private TestExecutor testExecutor;

    public TestConfigurationExecutor(Context context, TestExecutor testExecutor, LogList log)
    {
        this.context = context;
        this.log = log;
        this.testExecutor = testExecutor;
        // Removes every "Executor" from the executor's class name, so a CallTestExecutor gives the
        // tag CallTest.
        this.LOGTAG = testExecutor.getClass().getSimpleName().replace("Executor", "");
    }

    public Context getContext()
    {
        return context;
    }

    public TestExecutor getTestExecutor()
    {
        return testExecutor;
    }

    public Result setupResult(ResultKey key)
    {
        return testExecutor.setupResult(key);
    }

    public Result setupResult(String name)
    {
        return testExecutor.setupResult(name);
    }
}
