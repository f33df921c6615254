package com.jalririx.voice_mail_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.telecom.DisconnectCause;
import android.telephony.TelephonyManager;

import com.jalririx.call_test.InCallServiceMgr;
import com.jalririx.ts.core.deviceinfo.DeviceInfoHelper;
import com.jalririx.ts.core.enums.Status;
import com.jalririx.ts.core.enums.TestName;
import com.jalririx.ts.core.test.Test;
import com.jalririx.ts.core.test.TestExecutor;
import com.jalririx.ts.test_runner.TestExecutorFactory;
import com.jalririx.ts.test_runner.TestExecutorFactory_MembersInjector;
import com.jalririx.voice_mail_test.message_indicator.MessageIndicatorCallback;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The voicemail call test, made by TestExecutorFactory for TestName.VOICEMAIL_CALL: on the
 * message-waiting indicator it calls the access number, sends the password and the delete DTMF,
 * hangs up and passes. The call events are fed in as InCallServiceMgr hands them on.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceMailCallTestExecutorTest {

    @org.junit.Test
    public void callsMailboxOnIndicatorAndDeletesTheMessage() {
        Application context = RuntimeEnvironment.getApplication();
        // The executor dials by starting an ACTION_CALL activity, which needs CALL_PHONE.
        shadowOf(context).grantPermissions(Manifest.permission.CALL_PHONE);
        TestExecutorFactory factory = new TestExecutorFactory(context);
        // Dagger normally injects this field, and the factory needs it to build the executor.
        TestExecutorFactory_MembersInjector.injectDeviceInfoHelper(factory,
                new DeviceInfoHelper(null, context.getSystemService(TelephonyManager.class)));
        VoiceMailConfig config = new VoiceMailConfig(true, 10, 30_000L, 0L, 0L,
                "", "1234#", 0L, "7", 0L, "5550100", "", "", 0L);
        TestExecutor executor = factory.createTestExecutor(config, TestName.VOICEMAIL_CALL, 10);
        Test test = new Test("voicemail");
        test.setConfig(config);
        AtomicReference<Test> done = new AtomicReference<>();
        executor.start(test).subscribe(done::set);
        // Lets the work posted by start run before the indicator event arrives.
        shadowOf(Looper.getMainLooper()).idle();

        ((MessageIndicatorCallback) executor).onMessageWaitingIndicatorChanged(true);
        // Raising the indicator is what makes the executor dial the configured number.
        Intent call = shadowOf(context).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:5550100", call.getDataString());

        // The executor itself receives the call events that InCallServiceMgr hands on.
        InCallServiceMgr.Callback events = (InCallServiceMgr.Callback) executor;
        events.onCallDialing();
        events.onCallActive(true);
        // Runs the work posted once the call is active: the password and delete DTMF.
        shadowOf(Looper.getMainLooper()).idle();
        ((MessageIndicatorCallback) executor).onMessageWaitingIndicatorChanged(false);
        // Clearing the indicator while connected counts as a successful delete. A local disconnect
        // then ends the run as passed.
        events.onCallDisconnected(DisconnectCause.LOCAL, null, 0);
        long deadline = System.currentTimeMillis() + 10_000;
        while (done.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }

        VoiceMailResult result = (VoiceMailResult) test.getTestResult();
        assertNotNull(done.get());
        assertEquals(Status.PASSED.getStateName(), result.getStatus());
        assertEquals("5550100", result.getRemoteMdn());
        // One delete tried and one confirmed by the indicator going off.
        assertEquals(Integer.valueOf(1), result.getDeleteAttempt());
        assertEquals(Integer.valueOf(1), result.getDeleteSuccess());
    }
}
