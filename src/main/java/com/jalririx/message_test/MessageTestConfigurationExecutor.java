/*
 * Runs one message test case end to end. After the configured delay it sends a message through the
 * MsgMgr singleton, keyed by the test's uuid. If either end is email, the send waits for each
 * emission of the executor's mail connection subject; otherwise it happens at once. It then waits
 * processingResultsTimeout seconds and loads every report for that uuid. processResult classifies
 * each report's send and receive side, pegs counters on the shared MsgStat and turns finished
 * reports into MessageTestResult objects. The whole chain is bounded by the test timeout, any
 * error yields an empty list, and onDestroy releases the subject and mail subscription at the end.
 */
package com.jalririx.message_test;

import android.content.Context;

import com.elvevia.datumcommon.R;

import com.jalririx.message_test.enums.Mode;
import com.jalririx.message_test.model.Snpp;
import com.jalririx.message_test.model.Wctp;
import com.jalririx.message_test.model.message.MessageTest;
import com.jalririx.message_test.model.message.SnppMessageTest;
import com.jalririx.message_test.model.message.WctpMessageTest;
import com.jalririx.ts.core.logging.log.LogList;
import com.jalririx.ts.core.test.TestConfigurationExecutor;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * MessageTestConfigurationExecutor
 */
public class MessageTestConfigurationExecutor extends TestConfigurationExecutor {

    private final String TAG = this.getClass().getSimpleName();
    private final long DEFAULT_PROCESSING_RESULTS_TIMEOUT = 30;

    public MessageTestExecutor testExecutor;
    public MessageTest messageTest;
    /**
     * Set by executeConfiguration to the test timeout minus 10 seconds. It is both the wait before
     * reports are read and the latency limit in processResult, so processResult depends on
     * executeConfiguration having run first.
     */
    public long processingResultsTimeout;
    private MsgStat msgStat;
    /**
     * Created fresh on each run and completed in onDestroy.
     */
    private BehaviorSubject<MessageTest> startTestSubject;
    /**
     * Subscription to the mail connection subject, kept so it can be replaced or disposed.
     */
    private Disposable mailConnectDisposable;

    public MessageTestConfigurationExecutor(Context context, MessageTestExecutor messageTestExecutor, MsgStat msgStat, LogList log) {
        super(context, messageTestExecutor, log);
        testExecutor = messageTestExecutor;
        this.msgStat = msgStat;
    }

    public MessageTestExecutor getMessageTestExecutor() {
        return (MessageTestExecutor) getTestExecutor();
    }

    /**
     * The timeout check runs synchronously before the Observable exists: a timeout of 40 gives a
     * 30-second wait, but 10 gives 0 and throws. The delay lets reports arrive before getAllReport
     * is read. timeout(testTimeOur) starts counting when the delayed subscription begins and
     * leaves a 10-second margin for processing. An expiry or any other error becomes an empty
     * list, and doFinally calls onDestroy on completion, error or disposal.
     */
    public Observable<List<MessageTestResult>> executeConfiguration(MessageTest messageTest, MessagingTestConfig config) {
        this.messageTest = messageTest;

        long testTimeOur = messageTest.getTimeout();
        processingResultsTimeout = testTimeOur - 10;
        if (processingResultsTimeout < 1) {
            throw new RuntimeException("The timeout value is extremely low, check your configuration");
        }

        return Observable.fromCallable(() -> {
            log.setTag(TAG);
            log.i("Start test configuration execution");
            startTestSubject = BehaviorSubject.create();
            // Email on either side defers the send to the mail connection subject; every other
            // mode sends inside the callable.
            if (messageTest.getFromMode().equals(Mode.EMAIL) || messageTest.getToMode().equals(Mode.EMAIL)) {
                subscribeToEmailConnectionStatus();
            } else {
                startTest(messageTest);
            }
            return messageTest;
        })
        .delay(processingResultsTimeout, TimeUnit.SECONDS)
        .map(r -> processResult(MsgMgr.getInst().getAllReport(messageTest.getUuid())))
        .doOnError(error -> error.printStackTrace())
        .timeout(testTimeOur, TimeUnit.SECONDS)
        .delaySubscription(messageTest.getDelay(), TimeUnit.SECONDS)
        .onErrorResumeNext(error -> {
            return Observable.just(new ArrayList<>());
        })
        .doFinally(() -> onDestroy());
    }

    private void subscribeToEmailConnectionStatus() {
        // This subscription is disposed in onDestroy(); until then every emission from the
        // subject starts the test again.
        if (mailConnectDisposable != null) {
            // An earlier subscription is dropped first, so repeated calls do not stack; startTest
            // reads the messageTest field set by executeConfiguration.
            mailConnectDisposable.dispose();
        }
        mailConnectDisposable = getMessageTestExecutor().getMailConnectSubject().subscribe(configurationAvailable -> {
            startTest(messageTest);
        });
    }

    public String setupTestCaseTitle(MessageTest messageTest) {
        String fromTitle = messageTest.getFromMode().getNameForUI();
        String toTitle = messageTest.getToMode().getNameForUI();
        String adrressTo = messageTest.getTo();

        // When sender and receiver addresses match, the receiver shown in the title is replaced by
        // the loopback string.
        if (messageTest.getFrom().equals(messageTest.getTo())) {
            adrressTo = getContext().getString(R.string.message_test_loopback);
        }

        return getContext().getString(R.string.message_test_case_title, fromTitle, toTitle, adrressTo);
    }

    public void onDestroy() {
        if (startTestSubject != null) {
            startTestSubject.onComplete();
        }
        // The disposable is nulled after disposal, so a later call does not dispose it again.
        if (mailConnectDisposable != null) {
            mailConnectDisposable.dispose();
            mailConnectDisposable = null;
        }
    }

    // Launch a Message Test.
    private void startTest(MessageTest messageTest) {
        log.d("startTest()");
        System.currentTimeMillis();
        log.d("startTest(): Starting!");
        String uuid = messageTest.getUuid();
        String addressFrom = messageTest.getFrom();
        String addressTo = messageTest.getTo();
        boolean isRemote = messageTest.isRemote();
        log.d(String.format(Locale.US,
                "startTest(): [" + uuid + "]: %s:<%s> -> %s:<%s>",
                messageTest.getFromMode().name(), addressFrom,
                messageTest.getToMode().name(), addressTo));
        if (messageTest.getFromMode().equals(Mode.MMS)) {
            log.d(String.format(Locale.US,
                    "startTest(): mmsc:<%s:%s:%d> remote:<%s>",
                    messageTest.getMmsc().server, messageTest.getMmsc().proxy, messageTest.getMmsc().port,
                    isRemote));
        }
        // Dispatches on the sender mode, always passing the uuid that getAllReport later uses.
        // SNPP and WCTP cast the test to the matching subclass to read their server settings; a
        // mode without a case sends nothing.
        switch (messageTest.getFromMode()) {
            case SMS:
                MsgMgr.getInst().sendSms(addressFrom, addressTo, uuid, isRemote, messageTest.getMsgContent());
                break;
            case MMS:
                MsgConfig.MMSC mmsc = messageTest.getMmsc();
                MsgMgr.getInst().sendMms(addressFrom, addressTo, uuid, mmsc.server, mmsc.proxy, mmsc.port, isRemote);
                break;
            case EMAIL:
                MsgMgr.getInst().sendEmail(addressFrom, addressTo, uuid, messageTest.getToMode().getModeId(), isRemote);
                break;
            case SNPP:
                Snpp snpp = ((SnppMessageTest) messageTest).getSnpp();

                MsgMgr.getInst().sendSnpp(addressFrom, snpp.getPort(), snpp.getUser(),
                        snpp.getPassword(), addressTo, uuid, isRemote);
                break;
            case WCTP:
                Wctp wctp = ((WctpMessageTest) messageTest).getWctp();

                MsgMgr.getInst().sendWctp(addressFrom, wctp.getUser(),
                        wctp.getPassword(), addressTo, uuid, isRemote);
                break;
        }
    }

    /**
     * Each pass re-evaluates every report of the test. Counters are mostly pegged only while a
     * report is not yet reported, so a report seen again is not counted twice. Expiry FAILED and
     * the PENDING pegs are the exceptions and fire on each pass.
     */
    public List<MessageTestResult> processResult(List<MsgReport> listOfReport) {
        int rN = 0;
        long nowMs = System.currentTimeMillis();
        // With processingResultsTimeout of 30, the limit is 30000 ms.
        long timeOutMs = TimeUnit.SECONDS.toMillis(processingResultsTimeout);

        List<MessageTestResult> result = new ArrayList<>();

        for (MsgReport r : listOfReport) {
            boolean expired = false;
            boolean toDone = false;
            boolean fromDone = false;
            int fec = r.getFromErrorCode();
            long fromSentTimestampMs = r.getFromSentTimestampMs();
            // rN only numbers reports in the log lines.
            rN += 1;

            log.d("processAutoResult(): #" + rN + " " + r.toString());

            /** Locally generated message, the report is located at sender side */
            if (!r.isFromRemote()) {
                int fromType = r.getFromType();
                long fromTimestampMs = r.getFromTimestampMs();

                // Send latency runs from creation to sent time: created at 1000 and sent at 4000
                // gives 3000 ms, within a 30000 ms limit, so SUCCESS.
                long fromLatencyMs = fromSentTimestampMs - fromTimestampMs;
                // Age is measured against the current time and drives the expiry check.
                long age = nowMs - fromTimestampMs;
                if (!r.isReported()) {
                    msgStat.pegOmSend(fromType, MsgStat.OmType.ATTEMPT);
                }
                // A missing creation timestamp ends the send side at once as SENT_FAILED, without
                // expiry.
                if (fromTimestampMs == -1) {
                    // MsgMgr has no caller context!
                    fromDone = true;
                    expired = false;
                    if (!r.isReported()) {
                        msgStat.pegOmSend(fromType, MsgStat.OmType.FAILED);
                    }
                    // assign fake error
                    r.setFromErrorCode(MsgError.SENT_FAILED);
                } else {
                    // MsgMgr has caller listener
                    if (fromSentTimestampMs == -1 || fec == MsgError.UNKNOWN) {
                        // caller can't update latency timely, for whatever reason
                        // (172800000 ms = 48 hours)
                        if (age >= 172800000L) {
                            // get too old
                            fromDone = true;
                            expired = true;
                            msgStat.pegOmSend(fromType, MsgStat.OmType.FAILED);
                            r.setFromErrorCode(MsgError.SENT_FAILED);
                        } else {
                            // The send timeout code is set once, so TIMEOUT is counted only on
                            // first sight.
                            if (fec != MsgError.SENT_TIMEOUT) {
                                if (!r.isReported()) {
                                    msgStat.pegOmSend(fromType, MsgStat.OmType.TIMEOUT);
                                }
                                r.setFromErrorCode(MsgError.SENT_TIMEOUT);
                            }
                        }
                    } else if (fec == MsgError.OK) {
                        // Created at 1000 and sent at 41000 gives 40000 ms, which is over a 30000
                        // ms limit, so the report falls to the SENT_TIMEOUT branch.
                        if (fromLatencyMs <= timeOutMs) {
                            if (!r.isReported()) {
                                msgStat.pegOmSend(fromType, MsgStat.OmType.SUCCESS);
                            }
                        } else {
                            if (fromSentTimestampMs == -1 && age >= 172800000L) {
                                fromDone = true;
                                expired = true;
                                msgStat.pegOmSend(fromType, MsgStat.OmType.FAILED);
                                r.setFromErrorCode(MsgError.SENT_FAILED);
                            } else {
                                if (fec != MsgError.SENT_TIMEOUT) {
                                    if (!r.isReported()) {
                                        msgStat.pegOmSend(fromType, MsgStat.OmType.TIMEOUT);
                                    }
                                    r.setFromErrorCode(MsgError.SENT_TIMEOUT);
                                }
                            }
                        }
                        // With an OK code the send side is done whatever the latency, unlike the
                        // waiting branch above, where fromDone stays false unless the report has
                        // expired.
                        fromDone = true;
                    } else {
                        // Any other send error code ends the send side and keeps that code; FAILED
                        // is counted once.
                        fromDone = true;
                        if (!r.isReported()) {
                            msgStat.pegOmSend(fromType, MsgStat.OmType.FAILED);
                        }
                    }
                    // A timed-out report that was already reported pegs PENDING on every pass.
                    if (r.getFromErrorCode() == MsgError.SENT_TIMEOUT && r.isReported()) {
                        msgStat.pegOmSend(fromType, MsgStat.OmType.PENDING);
                    }
                }
            } else {
                // With a remote sender the send side is not evaluated here.
                fromDone = false;
            }

            /** Remotely generated message, the report is located at receiver side */
            if (!r.isToRemote()) {
                long fromTimestampMs = r.getFromTimestampMs();
                int tt = r.getToType();
                int tec = r.getToErrorCode();
                long tdc = r.getToTimestampMs();

                // Receive latency is measured from the sender's creation time, so it includes the
                // send time: created at 1000 and received at 25000 gives 24000 ms.
                long latencyMs = tdc - fromTimestampMs;
                long age = nowMs - fromTimestampMs;

                if (r.isFromRemote() || fromSentTimestampMs == -1 ||
                        fec == MsgError.OK ||
                        fec == MsgError.UNKNOWN ||
                        fec == MsgError.SENT_TIMEOUT ||
                        fec == MsgError.SENT_FAILED) {
                    // A missing creation timestamp fails the receive side at once.
                    if (fromTimestampMs == -1) {
                        toDone = true;
                        if (!r.isReported()) {
                            msgStat.pegOmRecv(tt, MsgStat.OmType.FAILED);
                        }
                        // RECV_FAILED marks a failed receive; remote-sender reports with this code
                        // are not returned.
                        r.setToErrorCode(MsgError.RECV_FAILED);
                    } else {
                        // No receive timestamp or an UNKNOWN code means the message has not
                        // arrived yet: it expires after the age limit, otherwise it is a receive
                        // timeout.
                        if (tdc == -1 || tec == MsgError.UNKNOWN) {
                            // callee can't update timestamp timely, for whatever reason
                            if (age >= 172800000L) {
                                toDone = true;
                                expired = true;
                                msgStat.pegOmRecv(tt, MsgStat.OmType.FAILED);
                                r.setToErrorCode(MsgError.RECV_FAILED);
                            } else {
                                // RECV_TIMEOUT marks a receive timeout, set once like the send
                                // timeout code.
                                if (r.getToErrorCode() != MsgError.RECV_TIMEOUT) {
                                    if (!r.isReported()) {
                                        msgStat.pegOmRecv(tt, MsgStat.OmType.TIMEOUT);
                                    }
                                    r.setToErrorCode(MsgError.RECV_TIMEOUT);
                                }
                            }
                        } else if (tec == MsgError.OK) {
                            if (latencyMs <= timeOutMs) {
                                if (!r.isReported()) {
                                    msgStat.pegOmRecv(tt, MsgStat.OmType.SUCCESS);
                                }
                            } else {
                                if (age >= 172800000L) {
                                    // LatencyMs > timeOutMs && age (timestamp from requester) is too old
                                    toDone = true;
                                    expired = true;
                                    msgStat.pegOmRecv(tt, MsgStat.OmType.FAILED);
                                    r.setToErrorCode(MsgError.RECV_FAILED);
                                } else {
                                    if (r.getToErrorCode() != MsgError.RECV_TIMEOUT) {
                                        if (!r.isReported()) {
                                            msgStat.pegOmRecv(tt, MsgStat.OmType.TIMEOUT);
                                        }
                                        r.setToErrorCode(MsgError.RECV_TIMEOUT);
                                    }
                                }
                            }
                            // With an OK receive code the receive side is done whatever the
                            // latency.
                            toDone = true;
                        } else {
                            toDone = true;
                            if (!r.isReported()) {
                                msgStat.pegOmRecv(tt, MsgStat.OmType.FAILED);
                            }
                        }
                    }
                } else {
                    toDone = true;
                }
                // MMS (type 2): also count the content download result as type 3
                if (tt == MsgReport.MMS) {
                    int dec = r.getToDllErrorCode();
                    // Skip the download update when nothing was received and no OK result is known
                    if (tdc == -1 && tec != MsgError.OK) {
                        // Do nothing!
                    } else {
                        // The download result is counted under MMS_DLL as SUCCESS or FAILED, once
                        // per unreported report.
                        if (dec == MsgError.OK) {
                            if (!r.isReported()) msgStat.pegOmRecv(MsgReport.MMS_DLL, MsgStat.OmType.SUCCESS);
                        } else {
                            if (!r.isReported()) msgStat.pegOmRecv(MsgReport.MMS_DLL, MsgStat.OmType.FAILED);
                        }
                    }
                }
                // Like the send side, a reported receive timeout pegs PENDING on every pass.
                if (r.getToErrorCode() == MsgError.RECV_TIMEOUT && r.isReported()) {
                    msgStat.pegOmRecv(tt, MsgStat.OmType.PENDING);
                }
            }

            log.d("processAutoResult(): #" + rN + " toRemote: " + r.isToRemote() + " fromRemote: "
                    + r.isFromRemote() + " fromDel: " + fromDone + " toDel: " + toDone);

            // Expired reports are deleted without being added to the results.
            if (expired) {
                log.d("processAutoResult(): #" + rN + "Expired: " + r.getOutput());
                MsgMgr.getInst().deleteReport(r);
            } else {
                // local msg
                if (!r.isToRemote() && !r.isFromRemote()) {
                    if (fromDone && toDone) {
                        // send & recv success/timeout
                        log.d("processAutoResult(): #" + rN + " Success or Expired: report and delete!");
                        // Pending markers move from 0 to 1 when a report is first returned while
                        // timed out, and from 1 to 2 when it is returned again as finished.
                        if (r.getFromPending() == 1) {
                            r.setFromPending(2);
                        }
                        if (r.getToPending() == 1) {
                            r.setToPending(2);
                        }
                        result.add(setupResultList(r));
                        MsgMgr.getInst().deleteReport(r);
                    } else if (!fromDone && !toDone) {
                        // both timed out
                        if (r.getFromErrorCode() == MsgError.SENT_TIMEOUT && !r.isReported()) {
                            log.d("processAutoResult(): #" + rN + " Send timeout: report, mark, and update!");
                            if (r.getFromPending() == 0) {
                                r.setFromPending(1);
                            }
                            if (r.getToPending() == 0) {
                                r.setToPending(1);
                            }
                            result.add(setupResultList(r));
                            MsgMgr.getInst().deleteReport(r);
                        } else {
                            log.d("processAutoResult(): #" + rN + " Send timeout, keep until expired!");
                            MsgMgr.getInst().deleteReport(r);
                        }
                    } else if (!fromDone && toDone) {
                        log.d("processAutoResult(): #" + rN + " Send timeout or Received success: report and delete!");
                        result.add(setupResultList(r));
                        MsgMgr.getInst().deleteReport(r);
                    } else { // fromDone && !toDone
                        // Only the first sight of a receive timeout is returned, with the receive
                        // side marked pending.
                        if (r.getToErrorCode() == MsgError.RECV_TIMEOUT && !r.isReported()) {
                            log.d("processAutoResult(): #" + rN + " Received timeout: report, mark, and update!");
                            if (r.getToPending() == 0) {
                                r.setToPending(1);
                            }
                            result.add(setupResultList(r));
                            MsgMgr.getInst().deleteReport(r);
                        } else {
                            log.d("processAutoResult(): #" + rN + " Received timeout, keep until expired!");
                            MsgMgr.getInst().deleteReport(r);
                        }
                    }
                } else if (r.isToRemote()) {
                    // remote receiver
                    r.setToPending(-1);
                    if (fromDone) {
                        log.d("processAutoResult(): #" + rN + " Success or Expired: report and delete!");
                        if (r.getFromPending() == 1) {
                            r.setFromPending(2);
                        }
                        result.add(setupResultList(r));
                        MsgMgr.getInst().deleteReport(r);
                    } else {
                        if (r.getFromErrorCode() == MsgError.SENT_TIMEOUT && !r.isReported()) {
                            log.d("processAutoResult(): #" + rN + " Send timeout: report, mark, and update!");
                            if (r.getFromPending() == 0) {
                                r.setFromPending(1);
                            }
                            result.add(setupResultList(r));
                            MsgMgr.getInst().deleteReport(r);
                        } else {
                            log.d("processAutoResult(): #" + rN + " [OLD] Send timeout: no report, keep until expired!");
                        }
                    }
                } else if (r.isFromRemote()) { // remote sender
                    // The send side is remote, so its marker is -1 and the receive side's is 2.
                    // The report is always deleted.
                    r.setFromPending(-1);
                    r.setToPending(2);
                    log.d("processAutoResult(): #" + rN + " Success: report and delete!");
                    if (r.getToErrorCode() != MsgError.RECV_FAILED) {
                        result.add(setupResultList(r));
                    }
                    MsgMgr.getInst().deleteReport(r);
                }
            }
            log.d("processAutoResult(): #" + rN + " " + r.toString());
        }
        log.d("processAutoResult(): " + msgStat.toString());
        return result;
    }

    /**
     * Copies one report into a result: numeric timestamps, sizes and pending markers become
     * strings (so -1 becomes "-1"), types are mapped through findByModeId, and remote is true if
     * either side is remote. It is called after processResult has updated the codes and markers,
     * so those updated values are what get copied.
     */
    private MessageTestResult setupResultList(MsgReport r) {
        MessageTestResult result = new MessageTestResult();

        result.setUuid(r.getUuid());
        result.setFromErrorCode(r.getFromErrorCode());
        result.setFromSentTimestampMs(String.valueOf(r.getFromSentTimestampMs()));
        result.setFromType(Mode.Companion.findByModeId(r.getFromType()));
        result.setFromTimestampMs(String.valueOf(r.getFromTimestampMs()));
        result.setFromAddress(r.getFromAddress());
        result.setFromCarrier(r.getFromCarrier());
        result.setFromMmsc(r.getFromMmsc());
        result.setFromNetwork(r.getFromNetwork());
        result.setFromFileSizeBytes(String.valueOf(r.getFromFileSize()));
        result.setFromRespErrorCode(r.getFromRespErrorCode());
        result.setFromPending(String.valueOf(r.getFromPending()));
        result.setToType(Mode.Companion.findByModeId(r.getToType()));
        result.setToErrorCode(r.getToErrorCode());
        result.setToTimestampMs(String.valueOf(r.getToTimestampMs()));
        result.setToAddress(r.getToAddress());
        result.setToCarrier(r.getToCarrier());
        result.setToNetwork(r.getToNetwork());
        result.setToFileSizeBytes(String.valueOf(r.getToFileSize()));
        result.setToDwnlErrorCode(r.getToDllErrorCode());
        result.setToDwnlTimestampMs(String.valueOf(r.getToDllTimestampMs()));
        result.setToPending(String.valueOf(r.getToPending()));
        result.setContent(r.getMsgContent());
        result.setRemote(r.isFromRemote() || r.isToRemote());

        return result;
    }
}
