package com.jalririx.ts.test_runner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.jalririx.ts.config_listener.ConfigManagerImpl;
import com.jalririx.ts.core.LicenseHandler;
import com.jalririx.ts.core.enums.Initiator;
import com.jalririx.ts.core.enums.TestResult;
import com.jalririx.ts.core.location.LocationHandler;
import com.jalririx.ts.core.logging.LogManager;
import com.jalririx.ts.core.model.ConfigurationKey;
import com.jalririx.ts.core.model.Parameter;
import com.jalririx.ts.core.enums.TestName;
import com.jalririx.ts.core.preference.LongTermPreferenceManager_Factory;
import com.jalririx.ts.core.preference.PreferenceBackupAgent;
import com.jalririx.ts.core.preference.PreferenceBackupManager;
import com.jalririx.ts.core.preference.PreferenceManager_Factory;
import com.jalririx.ts.core.test.Test;
import com.jalririx.ts.core.test.TestSession;
import com.jalririx.ts.core.test.TestSessionListener;
import com.jalririx.ts.core.user.UserManager;
import com.jalririx.ts.core.user.UserRepository_Factory;
import com.jalririx.ts.core.user.data_source.UserLocalDataSource;
import com.jalririx.ts.core.utils.DateUtils;
import com.jalririx.ts.reporting.ReportManagerImpl;
import com.jalririx.ts.reporting.ts.TSReportManager_Factory;
import com.jalririx.ts.reporting.uds.UDSReportManager_Factory;
import com.jalririx.ts.reporting.vta.VTAReportManager_Factory;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A TS config, parsed as ConfigManagerImpl parses the polled file, is started through ActionManager
 * and TestManager, wired as the app's Dagger graph wires them. No licence file exists, so the test
 * is refused: it comes out failed and is never queued.
 */
@RunWith(RobolectricTestRunner.class)
public class TestManagerTest {

    @org.junit.Test
    public void unlicensedTestIsFailedAndNotQueued() {
        // Built by hand the way the Dagger graph wires it, using the generated factories and
        // members injector.
        Application context = RuntimeEnvironment.getApplication();
        PreferenceBackupAgent backupAgent = new PreferenceBackupAgent(context);
        PreferenceBackupManager backupManager = new PreferenceBackupManager(context, backupAgent);
        UserManager userManager = new UserManager(UserRepository_Factory.newInstance(new UserLocalDataSource(
                PreferenceManager_Factory.newInstance(context, backupManager),
                LongTermPreferenceManager_Factory.newInstance(context, backupManager))), backupAgent);
        TestRepository testRepository = new TestRepository();
        TestManager testManager = TestManager_Factory.newInstance(context, testRepository, TestScheduler_Factory.newInstance(),
                new LocationHandler(context), userManager, () -> null);
        // LicenseHandler finds no licence file, so TestManager refuses the test.
        TestManager_MembersInjector.injectLicenseHandler(testManager, new LicenseHandler());

        // The same XML shape ConfigManagerImpl parses from the polled file: one PING test with a
        // 10 s timeout.
        Parameter parameter = new ConfigManagerImpl().parseConfig(
                "<config><log en=\"true\" level=\"10\"/><test name=\"PING\" timeout=\"10000\"/></config>");
        // Only the first emission is taken. The 10 s timeout fails the test instead of blocking
        // when nothing is emitted.
        Test test = (Test) new ActionManager(testManager, userManager).execute(
                parameter.findStringValueBy(ConfigurationKey.TYPE, ""), "",
                TestName.findTestName(parameter.findStringValueBy(ConfigurationKey.NAME, "")), parameter, Initiator.TS)
                .timeout(10, TimeUnit.SECONDS).blockingFirst();

        assertEquals(TestResult.State.FAILED, test.getResult().getState());
        // A refused test must not be left in the repository.
        assertNull(testRepository.getTestByTestId(test.getTestId()));
    }

    @org.junit.Test
    public void localTestLogDropsLinesOlderThanItsLiveTime() throws Exception {
        File log = File.createTempFile("tests", ".txt");
        log.deleteOnExit();
        // The line is dated 15 days back, which the test expects to be past
        // LOCAL_TESTS_LOG_LIVE_TIME. It is formatted with LINE_START so print recognises the date.
        String oldDate = DateUtils.getFormattedDate(LogManager.LINE_START, System.currentTimeMillis() - TimeUnit.DAYS.toMillis(15));
        Files.write(log.toPath(), (oldDate + "D] tag : old line\n").getBytes(StandardCharsets.UTF_8));

        // Writing a new line is what prunes the expired ones.
        new LogManager().print("tag", "new line", log.getPath(), LogManager.LOCAL_TESTS_LOG_LIVE_TIME).blockingGet();

        String content = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        assertFalse(content, content.contains("old line"));
        assertTrue(content, content.contains("new line"));
    }

    // A test without a config fails, alone or in a session that has no id yet, and no run stays
    // tracked once they end.
    @org.junit.Test
    public void failedRunsStayFailedAndLeaveNoActiveRun() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        TestRepository testRepository = new TestRepository();
        TestScheduler testScheduler = TestScheduler_Factory.newInstance();
        // Neither test gets a config, so both runs fail.
        StartTestUseCase useCase = StartTestUseCase_Factory.newInstance(context, TestExecutorProvider_Factory.newInstance(null),
                new ReportManagerImpl(UDSReportManager_Factory.newInstance(), TSReportManager_Factory.newInstance(context),
                        VTAReportManager_Factory.newInstance()), testRepository, testScheduler);
        TestManager testManager = TestManager_Factory.newInstance(context, testRepository, testScheduler,
                new LocationHandler(context), null, () -> useCase);

        Test single = new Test("PING");
        single.setInitiator(Initiator.VTA);
        testManager.forceRunTest(single, null);
        Test inSession = new Test("PING");
        testManager.forceRunTestSession(new TestSession(Collections.singletonList(inSession), false, 10, 0, 0, 0, ""),
                new TestSessionListener() {
                    public void onTestSessionStart() { }
                    public void onTestSessionComplete() { }
                    public void onTestSessionFailed(Throwable throwable) { }
                });
        long deadline = System.currentTimeMillis() + 10_000;
        // Waits until both tests are complete and TestManager has dropped them from its active
        // set.
        while ((!single.getStatus().isCompleted() || !inSession.getStatus().isCompleted() || testManager.hasActiveTests())
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }

        assertEquals(TestResult.State.FAILED, single.getResult().getState());
        // Null-safe, so a missing result fails as a value mismatch instead of a
        // NullPointerException.
        assertEquals(TestResult.State.FAILED, inSession.getResult() == null ? null : inSession.getResult().getState());
        assertFalse(testManager.hasActiveTests());
    }
}
