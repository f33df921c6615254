package com.jalririx.call_test;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.telephony.TelephonyManager;

import com.jalririx.ts.core.deviceinfo.DeviceInfoHelper;
import com.jalririx.ts.core.enums.Status;
import com.jalririx.ts.core.enums.TestName;
import com.jalririx.ts.core.test.ProgressUpdate;
import com.jalririx.ts.core.test.Test;
import com.jalririx.ts.core.test.TestExecutor;
import com.jalririx.ts.core.test.TestListener;
import com.jalririx.ts.core.test.TestResult;
import com.jalririx.ts.test_runner.TestExecutorFactory;
import com.jalririx.ts.test_runner.TestExecutorFactory_MembersInjector;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The voice call test, made by TestExecutorFactory for TestName.VOICE_CALL, refuses a config whose
 * timeout does not exceed the call duration before any call is placed.
 */
@RunWith(RobolectricTestRunner.class)
public class CallTestExecutorTest {

    /**
     * Equal values, 60 000 each, are refused as well, so the timeout must be strictly above the
     * duration.
     */
    @org.junit.Test
    public void timeoutNotAboveDurationIsRefused() {
        Application context = RuntimeEnvironment.getApplication();
        CallConfig config = new CallConfig();
        config.setDuration(60_000);
        config.setTimeout(60_000);
        TestExecutorFactory factory = new TestExecutorFactory(context);
        // The factory's DeviceInfoHelper is set by hand, built on Robolectric's TelephonyManager.
        TestExecutorFactory_MembersInjector.injectDeviceInfoHelper(factory,
                new DeviceInfoHelper(null, context.getSystemService(TelephonyManager.class)));
        TestExecutor executor = factory.createTestExecutor(config, TestName.VOICE_CALL, 10);
        List<Throwable> failures = new ArrayList<>();
        // Collects failure callbacks; failures.get(0) throws if no failure was reported.
        executor.setTestListener(new TestListener() {
            @Override public void onTestStart() {}
            @Override public void onTestComplete(TestResult results) {}
            @Override public void onTestFailed(Throwable throwable) { failures.add(throwable); }
            @Override public void onTestResultUpdate(ProgressUpdate progressUpdate) {}
        });
        Test test = new Test("call");
        test.setConfig(config);

        // blockingLast waits for the stream to end. The 10 s timeout makes a hung start fail the
        // test instead of blocking. The refusal is checked as a FAILED status and a listener
        // callback.
        executor.start(test).timeout(10, TimeUnit.SECONDS).blockingLast();

        assertEquals(Status.FAILED.getStateName(), test.getTestResult().getStatus());
        assertEquals("Test timeout cannot be less than the call duration!", failures.get(0).getMessage());
    }
}
