/*
 * Runs a messaging test through a TestManager and reports its counters as task results. The
 * constructor turns the parameters into a MessagingTaskConfig, and startTesting builds a Test from
 * it and hands it to the manager with a listener. The listener's callbacks drive timing, status
 * and pass: success wraps up directly, while failure sets a reason code and aborts. Abort, from
 * failure or user cancel, stops the test by id and wraps up. Wrap-up runs once and broadcasts
 * generateResultsBundle, which copies the test's MsgStat counters into string entries.
 */
package com.elvevia.datumandroid.tasks.tasklogic;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.elvevia.datumandroid.tasks.config.MessagingTaskConfig;
import com.elvevia.datumandroid.tasks.services.FragmentCompatibleTaskRunnerService;
import com.jalririx.message_test.MessagingTestResult;
import com.jalririx.message_test.MsgStat;
import com.jalririx.ts.core.enums.Initiator;
import com.jalririx.ts.core.enums.TestName;
import com.jalririx.ts.core.test.ProgressUpdate;
import com.jalririx.ts.core.test.Test;
import com.jalririx.ts.core.test.TestListener;
import com.jalririx.ts.core.test.TestResult;
import com.jalririx.ts.test_runner.TestManager;

import java.util.concurrent.TimeoutException;

public class MessagingTask extends Task {

    private final TestManager testManager;
    private final MessagingTaskConfig taskConfig;
    /**
     * Built anew by prepareTest on each startTesting; null until then, which performAbort checks.
     */
    private Test test;
    /**
     * Shown in display metrics; set to "running" on test start and "completed" on success, while a
     * failure leaves the last value.
     */
    private String status = "ready";

    public MessagingTask(TestManager testManager, Bundle parameters) {
        super(parameters);
        this.testManager = testManager;
        taskConfig = new MessagingTaskConfig();
        // Parameters are copied into the config here, so the test settings and the name and type
        // shown are fixed at construction.
        taskConfig.importFrom(parameters);
    }
    private void prepareTest() {
        // Uses the first name listed for the message test type; setInitiator records who started
        // the run.
        test = new Test(TestName.MESSAGE.getNames()[0]);
        test.setConfig(taskConfig.getMessageConfig());
        test.setInitiator(Initiator.VTA);
    }

    @Override
    public Bundle getDisplayableMetrics() {
        Bundle bundle = new Bundle();

        bundle.putString("task_status_message", status);
        // taskResult goes in as a Serializable so the display can show the final outcome.
        bundle.putSerializable(KEY_TASK_RESULT, taskResult);
        bundle.putString("task_name", taskConfig.getTaskName());
        bundle.putString("task_type", taskConfig.getTaskType());

        return bundle;
    }

    @Override
    public void startTesting() {
        // Cleared before each run so an abort from an earlier run does not keep the failure
        // handling below from setting reasons.
        aborted = false;
        prepareTest();

        // The listener callbacks, not this method, drive timing, status, pass and wrap-up.
        testManager.runTest(test, new TestListener() {
            @Override
            public void onTestStart() {
                // Elapsed time starts when the test reports starting, not when startTesting is
                // called.
                startTrackingElapsedTime();
                Log.e(LOGTAG, "onTestStart");
                status = "running";
            }

            /**
             * Callback function that is called when the Test successfully completes.
             *
             * @param results A generic results object
             */
            @Override
            public void onTestComplete(TestResult results) {
                Log.e(LOGTAG, "onTestComplete");

                pass = true;
                stopTrackingElapsedTime();
                if (results != null) {
                    // Stored on the test so getMessageTestResult can read the statistics during
                    // the wrap-up that follows; a null result leaves any earlier value in place.
                    test.setTestResult(results);
                    Log.e(LOGTAG, "results: " + results);
                }
                status = "completed";
                wrapUpTesting();
            }

            /**
             * Callback function that is called when the Test fails.
             *
             * @param error A {@link Throwable} describing the error
             */
            @Override
            public void onTestFailed(Throwable error) {

                stopTrackingElapsedTime();
                pass = false;

                Log.e(LOGTAG, "onTestFailed " + (error != null ? error.getMessage() : ""));
                // If the task was already aborted, by the user or an earlier abort, the existing
                // reason and message are kept and no second abort is made. Otherwise a
                // TimeoutException gives reason "01", any other error gives "82" with its message,
                // and a null error sets neither before aborting.
                if (!aborted) {

                    if (error instanceof TimeoutException) {
                        setTaskResultMessage("Timed Out");
                        setAbortedReason("01");
                    } else if (error != null){
                        setAbortedReason("82");
                        setTaskResultMessage("Exception with messaging test: " + error.getMessage());
                    }
                    // performAbort stops the test and wraps up, so results are broadcast with pass
                    // false.
                    performAbort();
                }

                if (test.getTestResult() != null)
                    Log.e(LOGTAG, "results: " + test.getTestResult().toString());
            }

            @Override
            public void onTestResultUpdate(ProgressUpdate progressUpdate) {

            }
        });
    }

    /**
     * generateResultsBundle calls this inside a try, so a missing test or result ends that bundle
     * early rather than failing wrap-up.
     */
    public MessagingTestResult getMessageTestResult () {
        return (MessagingTestResult) test.getTestResult();
    }

    @Override
    public void performAbort() {
        // The aborted flag makes the abort run once, whether it comes from a failure callback,
        // userCancelTask or another caller.
        if(aborted)
            return;
        aborted = true;
        super.setAborted(aborted);

        if (test != null) {
            // The stop request is subscribed to but not awaited, and wrap-up follows at once; any
            // onTestFailed call that comes after finds aborted already set and skips its reason
            // handling.
            testManager.stopTestById(test.getTestId()).subscribe();

        }

        wrapUpTesting();
    }

    @Override
    public void userCancelTask() {
        //user has requested to cancel task
        setAbortedReason("02");
        setTaskResultMessage("Canceled");
        canceledByUser = true;

        Log.d(LOGTAG, "abortTask");
        performAbort();
    }

    @Override
    public void wrapUpTesting() {
        // Guarded by wrappedUp so the success, failure and abort paths, which can overlap,
        // broadcast results only once.
        if (wrappedUp)
            return;
        wrappedUp = true;
        // Stops timing here too, because an abort can reach wrap-up before onTestComplete or
        // onTestFailed has run.
        stopTrackingElapsedTime();
        super.wrapUpTesting();
        // Results are generated after the base wrap-up and sent with the same completion action as
        // the logging task.
        Intent notifyTaskCompleteIntent = new Intent("!3_action_notify_task_complete");
        notifyTaskCompleteIntent.putExtras(generateResultsBundle());
        FragmentCompatibleTaskRunnerService.getInstance().broadcast(notifyTaskCompleteIntent);
    }

    @Override
    public Bundle generateResultsBundle() {

        // Get test statistics after test completion
        MsgStat stat = null;
        // The base entries are added first, so they survive any failure in the try block.
        Bundle resultBundle = super.generateResultsBundle();

        // If the test or its result is missing, the exception is caught and printed, and the
        // bundle returns with only the entries put before the failure.
        try {
            MessagingTestResult testResult = getMessageTestResult();
            stat = testResult.getStatistic();
            // Result_Type is "aborted" for an aborted task and "seconds" otherwise.
            resultBundle.putString("Result_Type", (isAborted())? "aborted":"seconds");
            // Each counter is written as a decimal string, e.g. an smsSendAttempt of 3 becomes
            // "3"; a null statistic writes "" for every counter, but the per-message list below is
            // still added.
            resultBundle.putString(Task.SummaryDataElement.smsSendAttempt.name(), (stat!=null)?String.valueOf(stat.getSmsSendAttempt()):"");
            resultBundle.putString(Task.SummaryDataElement.smsSendSuccess.name(), (stat!=null)?String.valueOf(stat.getSmsSendSuccess()):"");
            resultBundle.putString(Task.SummaryDataElement.smsSendFailed.name(), (stat!=null)?String.valueOf(stat.getSmsSendFailed()):"");
            resultBundle.putString(Task.SummaryDataElement.smsSendTimeout.name(), (stat!=null)?String.valueOf(stat.getSmsSendTimeout()):"");
            resultBundle.putString(Task.SummaryDataElement.smsSendPending.name(), (stat!=null)?String.valueOf(stat.getSmsSendPending()):"");
            resultBundle.putString(Task.SummaryDataElement.smsRecvSuccess.name(), (stat!=null)?String.valueOf(stat.getSmsRecvSuccess()):"");
            resultBundle.putString(Task.SummaryDataElement.smsRecvFailed.name(), (stat!=null)?String.valueOf(stat.getSmsRecvFailed()):"");
            resultBundle.putString(Task.SummaryDataElement.smsRecvTimeout.name(), (stat!=null)?String.valueOf(stat.getSmsRecvTimeout()):"");
            resultBundle.putString(Task.SummaryDataElement.smsRecvPending.name(), (stat!=null)?String.valueOf(stat.getSmsRecvPending()):"");

            // MMS has three extra receive counters with Dll in their names, beyond the send and
            // receive counters that SMS and email have.
            resultBundle.putString(Task.SummaryDataElement.mmsSendAttempt.name(), (stat!=null)?String.valueOf(stat.getMmsSendAttempt()):"");
            resultBundle.putString(Task.SummaryDataElement.mmsSendSuccess.name(), (stat!=null)?String.valueOf(stat.getMmsSendSuccess()):"");
            resultBundle.putString(Task.SummaryDataElement.mmsSendFailed.name(), (stat!=null)?String.valueOf(stat.getMmsSendFailed()):"");
            resultBundle.putString(Task.SummaryDataElement.mmsSendTimeout.name(), (stat!=null)?String.valueOf(stat.getMmsSendTimeout()):"");
            resultBundle.putString(Task.SummaryDataElement.mmsSendPending.name(), (stat!=null)?String.valueOf(stat.getMmsSendPending()):"");
            resultBundle.putString(Task.SummaryDataElement.mmsRecvSuccess.name(), (stat!=null)?String.valueOf(stat.getMmsRecvSuccess()):"");
            resultBundle.putString(Task.SummaryDataElement.mmsRecvFailed.name(), (stat!=null)?String.valueOf(stat.getMmsRecvFailed()):"");
            resultBundle.putString(Task.SummaryDataElement.mmsRecvTimeout.name(), (stat!=null)?String.valueOf(stat.getMmsRecvTimeout()):"");
            resultBundle.putString(Task.SummaryDataElement.mmsRecvPending.name(), (stat!=null)?String.valueOf(stat.getMmsRecvPending()):"");
            resultBundle.putString(Task.SummaryDataElement.mmsRecvDllSuccess.name(), (stat!=null)?String.valueOf(stat.getMmsRecvDllSuccess()):"");
            resultBundle.putString(Task.SummaryDataElement.mmsRecvDllFailed.name(), (stat!=null)?String.valueOf(stat.getMmsRecvDllFailed()):"");
            resultBundle.putString(Task.SummaryDataElement.mmsRecvDllTimeout.name(), (stat!=null)?String.valueOf(stat.getMmsRecvDllTimeout()):"");

            resultBundle.putString(Task.SummaryDataElement.emailSendAttempt.name(), (stat!=null)?String.valueOf(stat.getEmailSendAttempt()):"");
            resultBundle.putString(Task.SummaryDataElement.emailSendSuccess.name(), (stat!=null)?String.valueOf(stat.getEmailSendSuccess()):"");
            resultBundle.putString(Task.SummaryDataElement.emailSendFailed.name(), (stat!=null)?String.valueOf(stat.getEmailSendFailed()):"");
            resultBundle.putString(Task.SummaryDataElement.emailSendTimeout.name(), (stat!=null)?String.valueOf(stat.getEmailSendTimeout()):"");
            resultBundle.putString(Task.SummaryDataElement.emailSendPending.name(), (stat!=null)?String.valueOf(stat.getEmailSendPending()):"");
            resultBundle.putString(Task.SummaryDataElement.emailRecvSuccess.name(), (stat!=null)?String.valueOf(stat.getEmailRecvSuccess()):"");
            resultBundle.putString(Task.SummaryDataElement.emailRecvFailed.name(), (stat!=null)?String.valueOf(stat.getEmailRecvFailed()):"");
            resultBundle.putString(Task.SummaryDataElement.emailRecvTimeout.name(), (stat!=null)?String.valueOf(stat.getEmailRecvTimeout()):"");
            resultBundle.putString(Task.SummaryDataElement.emailRecvPending.name(), (stat!=null)?String.valueOf(stat.getEmailRecvPending()):"");

            // SNPP and WCTP report only send counters.
            resultBundle.putString(Task.SummaryDataElement.snppSendAttempt.name(), (stat!=null)?String.valueOf(stat.getSnppSendAttempt()):"");
            resultBundle.putString(Task.SummaryDataElement.snppSendSuccess.name(), (stat!=null)?String.valueOf(stat.getSnppSendSuccess()):"");
            resultBundle.putString(Task.SummaryDataElement.snppSendFailed.name(), (stat!=null)?String.valueOf(stat.getSnppSendFailed()):"");
            resultBundle.putString(Task.SummaryDataElement.snppSendTimeout.name(), (stat!=null)?String.valueOf(stat.getSnppSendTimeout()):"");
            resultBundle.putString(Task.SummaryDataElement.snppSendPending.name(), (stat!=null)?String.valueOf(stat.getSnppSendPending()):"");

            resultBundle.putString(Task.SummaryDataElement.wctpSendAttempt.name(), (stat!=null)?String.valueOf(stat.getWctpSendAttempt()):"");
            resultBundle.putString(Task.SummaryDataElement.wctpSendSuccess.name(), (stat!=null)?String.valueOf(stat.getWctpSendSuccess()):"");
            resultBundle.putString(Task.SummaryDataElement.wctpSendFailed.name(), (stat!=null)?String.valueOf(stat.getWctpSendFailed()):"");
            resultBundle.putString(Task.SummaryDataElement.wctpSendTimeout.name(), (stat!=null)?String.valueOf(stat.getWctpSendTimeout()):"");
            resultBundle.putString(Task.SummaryDataElement.wctpSendPending.name(), (stat!=null)?String.valueOf(stat.getWctpSendPending()):"");

            // The per-message results list is added last, read again from the stored result.
            resultBundle.putParcelableArrayList(Task.SummaryDataElement.messagesTestsBundle.name(), getMessageTestResult().getMessageTestResult());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return resultBundle;
    }

    @Override
    public String getType() {
        // Fixed type string for this task.
        return "MESSAGE_TEST";
    }
}
