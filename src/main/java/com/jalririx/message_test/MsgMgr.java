/*
 * Runs a message-delivery measurement. It sends tagged SMS, MMS, e-mail, SNPP and WCTP test
 * messages and records each one as a MsgReport row in a Room database, keyed by a caller-supplied
 * uuid. Sent reports, incoming SMS, MMS downloads and mail replies that carry the same uuid later
 * complete that row. Send work, receive work and MMS download completions each run on their own
 * serial executor, so tasks of one kind run one at a time in submission order. init must run
 * first: it stores the context, registers the three broadcast receivers and creates the file
 * tables that link integer file ids in PendingIntents to MMS files on disk.
 */
package com.jalririx.message_test;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;

import androidx.room.Room;

import com.google.android.mms.MMSPart;
import com.google.android.mms.pdu_alt.GenericPdu;
import com.google.android.mms.pdu_alt.NotificationInd;
import com.google.android.mms.pdu_alt.PduParser;
import com.google.android.mms.pdu_alt.RetrieveConf;
import com.google.android.mms.pdu_alt.SendConf;
import com.google.api.services.gmail.Gmail;
import com.jalririx.message_test.mms.MmsHttpClient;
import com.jalririx.message_test.mms.MmsMessageInfo;
import com.jalririx.ts.core.Crashlytics;
import com.jalririx.ts.core.logging.Log;
import com.jalririx.ts.core.utils.NetworkUtils;
import com.jalririx.ts.core.utils.SafeParseUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executor;

import javax.mail.Message;

import org.apache.commons.lang3.StringUtils;

/**
 * All state lives in the single instance returned by getInst. Apart from the volatile e-mail
 * counter, fields are read and written without locks, both from caller threads and from tasks on
 * the three executors.
 */
public class MsgMgr {
    // ========================================================================
    // Constants
    // ========================================================================
    private static final String TAG = MsgMgr.class.getSimpleName();

    /**
     * 48 × 60 × 60 × 1000 = 172,800,000 ms. A mail reply that matches no stored report is deleted,
     * or marked for deletion, once the send time in its tag is older than this.
     */
    public static final long MAX_KEEP_RECORD = 48 * 60 * 60 * 1000L; // milliseconds, 48 hours

    // ========================================================================
    // Singleton
    // ========================================================================
    private static MsgMgr mInstance = null;

    /**
     * Lazily creates the one instance. The method is synchronized so two threads arriving together
     * cannot build two instances. The instance can do nothing useful until init supplies a
     * context.
     */
    public static synchronized MsgMgr getInst() {
        if (mInstance == null) {
            mInstance = new MsgMgr();
        }

        return mInstance;
    }

    // ========================================================================
    // Member Variable
    // ========================================================================
    private Context mContext;
    /**
     * Set by init when the receiver is registered and set back to null by cleanup. Because init
     * only registers while the field is null, calling init again does not register a second copy.
     */
    private SmsSentReceiver smsSentReceiver;
    /**
     * Same pattern as the SMS receiver, for the MMS_ACTION_SENT broadcast that handleMmsSentReport
     * processes.
     */
    private MmsSentReceiver mmsSentReceiver;
    /**
     * Same pattern again, for the MMS_ACTION_DLL broadcast whose completion goes to
     * handleMmsDllCompleted.
     */
    private MmsDllReceiver mmsDllReceiver;
    /**
     * Supplies PendingIntent request codes, MMS file ids and download file names. Distinct request
     * codes keep one PendingIntent from being replaced by another under FLAG_UPDATE_CURRENT.
     */
    private Random mRandom = new Random();
    /**
     * Created lazily by getSendExecutor. Sends never overlap each other, but they can run
     * alongside receive and download tasks.
     */
    private Executor mSendExecutor;
    private Executor mRecvExecutor;
    private Executor mDllExecutor;
    /**
     * Maps the fileId stored in an MMS sent PendingIntent to the encoded MMS file. sendMms writes
     * entries from the send executor, and handleMmsSentReport removes them from the receive
     * executor. Hashtable's synchronized methods keep those two threads from corrupting the map.
     */
    private Hashtable<Integer, File> mSendFiles;
    /**
     * Maps the fileId of a pending MMS download to the cache file that SmsManager writes into.
     * handleMmsReceived fills it and handleMmsDllCompleted drains it.
     */
    private Hashtable<Integer, File> mDownloadFiles;
    /**
     * initEmail creates this manager when a Gmail service is passed and creates the mail manager
     * otherwise, without clearing the other one. sendEmail tries this manager first.
     */
    private MsgGmailMgr mMsgGmailMgr;
    private MsgMailMgr mMsgMailMgr;
    /**
     * Number of SMS-to-e-mail sends still awaiting a reply through Gmail. sendSms increments it,
     * and handleGMailReceived decrements it and stops the Gmail service when it reaches 0.
     */
    private volatile int mNumberOfExpEmail;
    /**
     * The mail handlers match these with contains against the reply's sender to class the origin
     * as SMS or MMS. The default "none" matches only a sender that contains that text.
     */
    private String mSmsGwDomain = "none";
    private String mMmsGwDomain = "none";
    /**
     * Built by getDb on first use once a context exists.
     */
    private MsgDb mDatabase;
    /**
     * Optional listener. It gets the first chance to handle each incoming SMS and receives the
     * mail connection events.
     */
    private Callback callBack;

    // ========================================================================
    // API methods
    // ========================================================================
    public void init(Context context) {
        // The first context stored is kept, and later init calls do not replace it. Everything
        // below uses the stored context, not the argument.
        if (mContext == null) {
            mContext = context;
            Log.d(TAG, "init(): context: " + mContext);
        }

        // Runs on every init call, even when the receivers are already registered.
        MmsHttpClient.initMmsConfigManager(mContext);

        // An exception from any registration silently skips the receivers after it. The file
        // tables below are still created.
        try {
            if (smsSentReceiver == null) {
                smsSentReceiver = new SmsSentReceiver();
                Log.d(TAG, "init(): register SMS_ACTION_SENT receiver: " + smsSentReceiver);
                // Registering on the application context matches cleanup, which unregisters from
                // the same object.
                mContext.getApplicationContext().registerReceiver(smsSentReceiver,
                        new IntentFilter("com.jalririx.networkanalyzer.messageperf.SMS_ACTION_SENT"));
            }

            if (mmsSentReceiver == null) {
                mmsSentReceiver = new MmsSentReceiver();
                Log.d(TAG, "init(): register MMS_ACTION_SENT receiver: " + mmsSentReceiver);
                mContext.getApplicationContext().registerReceiver(mmsSentReceiver,
                        new IntentFilter("com.jalririx.networkanalyzer.messageperf.MMS_ACTION_SENT"));
            }

            if (mmsDllReceiver == null) {
                mmsDllReceiver = new MmsDllReceiver();
                Log.d(TAG, "init(): register MMS_ACTION_DLL receiver: " + mmsDllReceiver);
                mContext.getApplicationContext().registerReceiver(mmsDllReceiver,
                        new IntentFilter("com.jalririx.networkanalyzer.messageperf.MMS_ACTION_DLL"));
            }
        } catch (Exception exception) {
            //ignore
        }

        // Created once and kept. cleanup empties both tables but never sets them to null, so a
        // later send can still use them.
        if (mSendFiles == null) {
            mSendFiles = new Hashtable<>();
        }

        if (mDownloadFiles == null) {
            mDownloadFiles = new Hashtable<>();
        }
    }

    /**
     * Undoes init. It unregisters the receivers, then deletes every file still waiting in both
     * tables. A sent or download broadcast that arrives afterwards finds no file entry for its id.
     * The context, database, executors, callback and e-mail managers are left in place.
     */
    public void cleanup() {
        Log.d(TAG, "cleanup()");

        // Needs the context stored by init. An exception while unregistering is swallowed and
        // skips the receivers after it.
        try {
            if (smsSentReceiver != null) {
                Log.d(TAG, "cleanup(): unregister SMS_ACTION_SENT receiver: " + smsSentReceiver);
                mContext.getApplicationContext().unregisterReceiver(smsSentReceiver);
                smsSentReceiver = null;
            }

            if (mmsSentReceiver != null) {
                Log.d(TAG, "cleanup(): unregister MMS_ACTION_SENT receiver: " + mmsSentReceiver);
                mContext.getApplicationContext().unregisterReceiver(mmsSentReceiver);
                mmsSentReceiver = null;
            }

            if (mmsDllReceiver != null) {
                Log.d(TAG, "cleanup(): unregister MMS_ACTION_DLL receiver: " + mmsDllReceiver);
                mContext.getApplicationContext().unregisterReceiver(mmsDllReceiver);
                mmsDllReceiver = null;
            }
        } catch (Exception exception) {
            // ignore
        }

        if (mSendFiles != null) {
            Log.d(TAG, "cleanup(): Cleanup send files.");
            // keys() is not fail-fast, so entries may be removed while enumerating
            Enumeration<Integer> e = mSendFiles.keys();
            while (e.hasMoreElements()){
                try {
                    // The entry is removed before the delete, so it leaves the table even if
                    // deleting the file fails. Any exception stays inside this try and the loop
                    // moves on to the next key.
                    File file = mSendFiles.remove(e.nextElement());
                    if (file.exists()) {
                        file.delete();
                    }
                } catch (Exception exception) {
                    //ignore
                }
            }

            // Drops any entries the enumeration did not visit, for example ones added during the
            // loop, without deleting their files.
            mSendFiles.clear();
        }

        if (mDownloadFiles != null) {
            Log.d(TAG, "cleanup(): Cleanup download files.");
            Enumeration<Integer> e = mDownloadFiles.keys();
            while (e.hasMoreElements()){
                try {
                    File file = mDownloadFiles.remove(e.nextElement());
                    if (file.exists()) {
                        file.delete();
                    }
                } catch (Exception exception) {
                    //ignore
                }
            }

            // Same as for send files: unvisited download entries are dropped without deleting
            // their files.
            mDownloadFiles.clear();
        }
    }

    /**
     * Picks the mail transport. A non-null Gmail service selects the Gmail API manager and resets
     * the expected-reply counter to 0. Otherwise the IMAP/SMTP manager is set up with the given
     * server, port and SSL/TLS settings. An existing manager is reused and re-initialised.
     */
    public void initEmail(Gmail service, String username, String password,
                          String imapServer, String smtpServer,
                          int imapPort, boolean imapSsl, boolean imapTls,
                          int smtpPort, boolean smtpSsl, boolean smtpTls) {
        if (service != null) {
            Log.d(TAG, "initEmail(): Using GMail's API!");
            mNumberOfExpEmail = 0;
            if (mMsgGmailMgr == null) {
                mMsgGmailMgr = new MsgGmailMgr();
            }

            mMsgGmailMgr.init(service);
        } else {
            Log.d(TAG, "initEmail(): Using Mail's IMAP/SMTP!");
            if (mMsgMailMgr == null) {
                mMsgMailMgr = new MsgMailMgr();
            }

            mMsgMailMgr.init(username, password, imapServer, imapPort, imapSsl, imapTls, smtpServer, smtpPort, smtpSsl, smtpTls);
        }
    }

    /**
     * Releases and clears both managers; close is passed only to the IMAP/SMTP manager. Afterwards
     * sendEmail records SENT_FAILED, and both mail handlers return before queueing any work.
     */
    public void cleanupEmail(boolean close) {
        if (mMsgGmailMgr != null) {
            Log.d(TAG, "cleanupEmail(): Clean up GMailMgr");
            mMsgGmailMgr.cleanup();
            mMsgGmailMgr = null;
        }

        if (mMsgMailMgr != null) {
            Log.d(TAG, "cleanupEmail(): Clean up MailMgr close=" + close);
            mMsgMailMgr.cleanup(close);
            mMsgMailMgr = null;
        }
    }

    /**
     * Polls only the IMAP/SMTP manager. The Gmail path is driven by startGmailService and
     * stopGmailService instead.
     */
    public void checkMessage() {
        if (mMsgMailMgr != null) {
            mMsgMailMgr.checkMessage();
        }
    }

    /**
     * This and the next two methods forward connection events from the mail manager to the
     * registered callback. They do nothing when no callback is registered.
     */
    public void onMailConnectSuccess() {
        if (callBack != null) {
            this.callBack.onMailConnectSuccess();
        }
    }

    public void onMailConnectFailed(String errMsg) {
        if (callBack != null) {
            this.callBack.onMailConnectFailed(errMsg);
        }
    }

    public void onMailDisconnected() {
        if (callBack != null) {
            this.callBack.onMailDisconnected();
        }
    }

    /**
     * The value is matched with contains, so any substring of a reply's sender address selects the
     * SMS type.
     */
    public void setSmsGwDomain(String smsGwDomain) {
        mSmsGwDomain = smsGwDomain;
    }

    /**
     * Same rule as the SMS domain, tested only after the SMS domain fails to match.
     */
    public void setMmsGwDomain(String mmsGwDomain) {
        mMmsGwDomain = mmsGwDomain;
    }

    /**
     * Both Gmail service methods do nothing until initEmail has created the Gmail manager. sendSms
     * calls start for each SMS addressed to an e-mail target.
     */
    public void startGmailService() {
        if (mMsgGmailMgr != null) {
            mMsgGmailMgr.start();
        }
    }

    public void stopGmailService() {
        if (mMsgGmailMgr != null) {
            mMsgGmailMgr.stop();
        }
    }
    /**
     * Queues an SMS send. The body is uuid:carrier:network:timeMs, optionally followed by ^ and
     * the caller's text with each ':' replaced by a space, so the receiver's split on ':' still
     * finds four fields. Example: uuid u1, carrier C, network LTE, time 1000 and text "a:b" give
     * "u1:C:LTE:1000^a b". The row is inserted before sending, and handleSmsSentReport later adds
     * the error code and sent time.
     */
    public void sendSms(final String from, final String to, final String uuid,
                        final boolean target, final String msgContent) {
        getSendExecutor().execute(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "sendSms(): [" + uuid + "] " + from + " -> " + to + " " + target);

                // Without init there is no context for the network, SIM and PendingIntent calls,
                // so the send is dropped.
                if (mContext == null) {
                    Log.e(TAG, "sendMms(): [" + uuid + "] mContext is NULL.");
                    return;
                }

                // verify uuid
                if (getDb().getMsgReportDao().get(uuid) != null) {
                    // A row with this uuid already exists, so the send is refused rather than
                    // overwriting it. Each row therefore describes one send, and every later
                    // handler finds it by this uuid.
                    Log.e(TAG, "sendMms(): [" + uuid + "] Conflict uuid found.");
                    return;
                }

                String networkName = NetworkUtils.getNetworkTypeName(mContext);
                String simCarrier = MsgUtils.getSimCarrier(mContext);
                long now = System.currentTimeMillis();
                Log.d(TAG, "sendSms(): [" + uuid + "] Timestamp: " + MsgUtils.getTimestampBeautify(now));

                // setting SMS target GW
                int msgType = MsgReport.SMS;
                // An '@' in the destination turns this into SMS-to-e-mail: the target type becomes
                // EMAIL. If the Gmail manager exists, one more reply is expected and Gmail polling
                // is started.
                if (to.contains("@")) {
                    msgType = MsgReport.EMAIL;
                    if (mMsgGmailMgr != null) {
                        mNumberOfExpEmail++;
                        startGmailService();
                    }
                }

                String msg = String.format(Locale.US, "%s:%s:%s:%s",
                        uuid,
                        simCarrier,
                        networkName,
                        String.valueOf(now));

                // append text message if existed
                if (msgContent != null && msgContent.length() > 0)
                    msg += "^" + msgContent.replace(":", " ");

                // record this SMS
                MsgReport msgReport = new MsgReport();
                // The origin type stays SMS even for e-mail targets, because the message leaves
                // the phone as an SMS. Only the target type records where it is headed.
                msgReport.setUuid(uuid);
                msgReport.setFromType(MsgReport.SMS);
                msgReport.setFromTimestampMs(now);
                msgReport.setFromCarrier(simCarrier);
                msgReport.setFromAddress(from);
                msgReport.setFromNetwork(networkName);
                msgReport.setToType(msgType);
                msgReport.setToAddress(to);
                msgReport.setToRemote(target);
                msgReport.setMsgContent(msg);
                // Inserted before sendTextMessage, so the sent broadcast handled on the receive
                // executor can find the row.
                getDb().getMsgReportDao().insert(msgReport);

                // set the PendingIntents of message sent report
                Intent sentIntent = new Intent("com.jalririx.networkanalyzer.messageperf.SMS_ACTION_SENT");
                sentIntent.putExtra("extra_uuid", uuid);

                // A random request code keeps concurrent sends from sharing one PendingIntent.
                // Under FLAG_UPDATE_CURRENT a shared PendingIntent would overwrite the uuid extra
                // of an earlier send.
                PendingIntent sentPendingIntent = PendingIntent.getBroadcast(mContext,
                        mRandom.nextInt(),
                        sentIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                if (msgType == MsgReport.EMAIL) {
                    SmsManager smsManager = SmsManager.getDefault();
                    // For e-mail targets the SMS goes to this fixed short code. The destination
                    // address and the gateway marker come before the tagged text, so this body
                    // does not start with the uuid.
                    smsManager.sendTextMessage("6245",
                            null,
                            to + " (sms.gateway.example) " + msg,
                            sentPendingIntent,
                            null);
                } else {
                    // send SMS
                    SmsManager smsManager = SmsManager.getDefault();
                    // No delivery PendingIntent is passed, so only the sent result is recorded for
                    // an SMS.
                    smsManager.sendTextMessage(to,
                            null,
                            msg,
                            sentPendingIntent,
                            null);
                }
            }
        });
    }

    /**
     * Queues an MMS send whose single text part carries the same four-field tag as an SMS. When
     * mmsc, proxy and a usable port are all given, MmsHttpClient posts the encoded PDU directly;
     * otherwise SmsManager sends the file's content URI. Both paths receive the same
     * MMS_ACTION_SENT PendingIntent. Its fileId extra lets handleMmsSentReport find, measure and
     * delete the encoded file.
     */
    public void sendMms(final String from, final String to, final String uuid,
                        final String mmsc, final String proxy, final int port,
                        final boolean target) {
        getSendExecutor().execute(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "sendMms(): [" + uuid + "] " + from + " -> " + to + " loopback: " + !target);
                Log.d(TAG, "sendMms(): [" + uuid + "] MMSC Server: " + mmsc);
                Log.d(TAG, "sendMms(): [" + uuid + "] MMSC Proxy:  " + proxy);
                Log.d(TAG, "sendMms(): [" + uuid + "] MMSC Port:   " + port);

                if (mContext == null) {
                    Log.e(TAG, "sendMms(): [" + uuid + "] mContext is NULL.");
                    return;
                }

                // verify uuid
                if (getDb().getMsgReportDao().get(uuid) != null) {
                    Log.e(TAG, "sendMms(): [" + uuid + "] Conflict uuid found.");
                    return;
                }

                String networkName = NetworkUtils.getNetworkTypeName(mContext);
                String simCarrier = MsgUtils.getSimCarrier(mContext);
                long now = System.currentTimeMillis();

                // ready to send
                int fileId = mRandom.nextInt();
                // Used only by the MmsHttpClient path.
                int subId = SmsManager.getDefaultSmsSubscriptionId();
                Intent sentIntent = new Intent("com.jalririx.networkanalyzer.messageperf.MMS_ACTION_SENT");
                sentIntent.putExtra("extra_uuid", uuid);
                sentIntent.putExtra("extra_file_id_key", fileId);

                PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext,
                        fileId,
                        sentIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                // With no data network, the failure is reported through the same PendingIntent a
                // real send would use. This happens before the row is inserted and before any file
                // exists, so the handler finds neither and returns.
                if (networkName.equalsIgnoreCase("UNKNOWN")) {
                    try {
                        pendingIntent.send(SmsManager.MMS_ERROR_NO_DATA_NETWORK);
                    } catch (PendingIntent.CanceledException ignored) {
                        //simply ignore it
                    }
                    return;
                }

                // record this MMS
                int msgType = MsgReport.MMS;
                // As for SMS, an '@' in the destination makes the target type EMAIL while the
                // origin type stays MMS.
                if (to.contains("@")) {
                    msgType = MsgReport.EMAIL;
                }

                MsgReport msgReport = new MsgReport();
                msgReport.setUuid(uuid);
                msgReport.setFromType(MsgReport.MMS);
                msgReport.setFromTimestampMs(now);
                msgReport.setFromCarrier(simCarrier);
                msgReport.setFromAddress(from);
                msgReport.setFromNetwork(networkName);
                msgReport.setToType(msgType);
                msgReport.setToAddress(to);
                msgReport.setToRemote(target);

                String msg = String.format(Locale.US, "%s:%s:%s:%s",
                        uuid,
                        simCarrier,
                        networkName,
                        now);
                msgReport.setMsgContent(msg);

                String fmt = "default";
                // Records which MMSC settings were used. The result is "default" when none were
                // given, otherwise mmsc/proxy/port with "default" for each unset part; a port of 0
                // or -1 counts as unset. Example: mmsc M, no proxy and port 8080 give
                // "M/default/8080".
                if (!StringUtils.isEmpty(mmsc) || !StringUtils.isEmpty(proxy) || (port != 0 && port != -1)) {
                    fmt = String.format(Locale.US, "%s/%s/%s",
                            StringUtils.isEmpty(mmsc) ? "default" : mmsc,
                            StringUtils.isEmpty(proxy) ? "default" : proxy,
                            (port != 0 && port != -1) ? String.valueOf(port) : "default");
                }

                msgReport.setFromMmsc(fmt);
                getDb().getMsgReportDao().insert(msgReport);

                // build MMS message
                List<MMSPart> partList = new ArrayList<>();
                // One text/plain part holds the tag, so the receiving side can read it back from
                // the retrieved message text. getBytes uses the platform default charset.
                MMSPart part = new MMSPart();
                part.Name = "text";
                part.MimeType = "text/plain";
                part.Data = msg.getBytes();
                partList.add(part);

                MmsMessageInfo msgInfo = new MmsMessageInfo(uuid);
                // After build, location is the content URI handed to SmsManager, and bytes is the
                // encoded PDU that MmsHttpClient posts. The returned file is the one tracked in
                // mSendFiles.
                File dataFile = msgInfo.build(mContext,
                        from,
                        to,
                        "mms.gateway.example",
                        getUriFileProvider(),
                        partList.toArray(new MMSPart[partList.size()]));
                // A null file ends the task, and the inserted row keeps no sent result. A null
                // location is reported as an I/O error through the PendingIntent, and execution
                // then continues to the send below.
                if (dataFile == null) {
                    return;
                } else if (msgInfo.location == null) {
                    try {
                        pendingIntent.send(SmsManager.MMS_ERROR_IO_ERROR);
                    } catch (PendingIntent.CanceledException ignored) {
                        //simply ignore it
                    }
                }
                // Stored before sending, so the sent broadcast can find the file.
                mSendFiles.put(fileId, dataFile);

                if (StringUtils.isEmpty(mmsc) || StringUtils.isEmpty(proxy) || (port == 0 || port == -1)) {
                    // sending with SmsManager
                    Log.d(TAG, "sendMms(): [" + uuid + "] Using SmsManager.");
                    SmsManager.getDefault().sendMultimediaMessage(mContext,
                            msgInfo.location,
                            mmsc,            /* MMSC server, null for default */
                            null,            /* Config override, null for default */
                            pendingIntent);

                } else {
                    // sending with spec. MMSC
                    Log.d(TAG, "sendMms(): [" + uuid + "] Using MmsHttpClient");
                    MmsHttpClient mmsHttpClient = new MmsHttpClient(mContext,
                            uuid,
                            subId,
                            null);
                    // Posts the encoded bytes itself through the given proxy and port, and
                    // receives the PendingIntent for reporting its result.
                    mmsHttpClient.doHttp(mmsc, msgInfo.bytes, "POST", true, proxy, port, pendingIntent);

                }

                Log.d(TAG, "sendMms(): [" + uuid + "] Send Timestamp: " + MsgUtils.getTimestampBeautify(now));
            }
        });
    }

    /**
     * Queues an e-mail carrying the four-field tag to an SMS or MMS gateway. result 2 picks the
     * MMS domain and any other value the SMS domain, and result is also stored as the row's target
     * type. The send runs synchronously inside this task, so the error code and sent time are
     * known before the row's single insert.
     */
    public void sendEmail(final String from, final String to, final String uuid, final int result, final boolean target) {
        getSendExecutor().execute(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "sendEmail(): [" + uuid + "] " + from + " -> " + to + " " + target);

                if (mContext == null) {
                    Log.e(TAG, "sendEmail(): [" + uuid + "] mContext is NULL.");
                    return;
                }

                // verify uuid
                if (getDb().getMsgReportDao().get(uuid) != null) {
                    Log.e(TAG, "sendEmail(): [" + uuid + "] Conflict uuid found.");
                    return;
                }

                String networkName = NetworkUtils.getNetworkTypeName(mContext);
                String simCarrier = MsgUtils.getSimCarrier(mContext);
                long now = System.currentTimeMillis();

                Log.d(TAG, "sendEmail(): [" + uuid + "] Timestamp: " + MsgUtils.getTimestampBeautify(now));

                // Example: result 2 gives mms.gateway.example; result 1 or 0 gives
                // sms.gateway.example.
                String emailDomain = result == 2 ? "mms.gateway.example" : "sms.gateway.example";

                String msg = String.format(Locale.US, "%s:%s:%s:%s",
                        uuid,
                        simCarrier,
                        networkName,
                        String.valueOf(now));

                // record this e-mail
                MsgReport msgReport = new MsgReport();
                msgReport.setUuid(uuid);
                msgReport.setMsgContent(msg);
                msgReport.setFromType(MsgReport.EMAIL);
                msgReport.setFromTimestampMs(now);
                msgReport.setFromCarrier(simCarrier);
                msgReport.setFromAddress(from);
                msgReport.setFromNetwork(networkName);
                msgReport.setToType(result);
                msgReport.setToAddress(to);
                msgReport.setToRemote(target);

                // send mail
                int ret = -1;
                // Outcomes are checked in order: no data network, then the Gmail manager, then the
                // IMAP/SMTP manager, then SENT_FAILED when neither manager exists. The no-network
                // case reuses the SmsManager MMS error constant as its code.
                if (networkName.equalsIgnoreCase("UNKNOWN")) {
                    ret = SmsManager.MMS_ERROR_NO_DATA_NETWORK;
                } else if (mMsgGmailMgr != null) {
                    ret = mMsgGmailMgr.sendMessage(from, to, emailDomain, msg);
                } else if (mMsgMailMgr != null) {
                    ret = mMsgMailMgr.sendMessage(from, to, emailDomain, msg);
                } else {
                    ret = MsgError.SENT_FAILED;
                }

                // The sent time is taken after sendMessage returns, so sent time minus start time
                // covers the whole mail submission.
                msgReport.setFromSentTimestampMs(System.currentTimeMillis());
                msgReport.setFromErrorCode(ret);

                // The row is inserted only here, after the outcome is known. The mail reply
                // handlers later update this row.
                getDb().getMsgReportDao().insert(msgReport);

                Log.d(TAG, "sendEmail(): [" + uuid + "] Sent Timestamp: " + MsgUtils.getTimestampBeautify(msgReport.getFromSentTimestampMs()));
                Log.d(TAG, "sendEmail(): [" + uuid + "] Code: " + ret);
            }
        });
    }

/* SNPP - start */
    public void sendSnpp(final String snppServer, final int snppServerPort, final String snppServerUserName, final String snppServerPassword,
            final String to, final String uuid, final boolean target) {
        // Runs an SNPP page on the send executor and records it with a single insert. MsgSnppMgr
        // is configured, started, and its error code and both timestamps are read before stop is
        // called. There is no context or duplicate-uuid check in this path.
        getSendExecutor().execute(new Runnable() {
            @Override
            public void run() {
                MsgSnppMgr msgSnppMgr = new MsgSnppMgr();

                String networkName = NetworkUtils.getNetworkTypeName(mContext);
                String simCarrier = MsgUtils.getSimCarrier(mContext);

                long tStart;
                long tEnd;
                int ret = 0;

                // With no data network no connection is attempted, and both timestamps are set to
                // -1.
                if (networkName.equalsIgnoreCase("UNKNOWN")) {
                    ret = SmsManager.MMS_ERROR_NO_DATA_NETWORK;
                    tStart = -1L;
                    tEnd = -1L;
                } else {
                    msgSnppMgr.setServer(snppServer);
                    msgSnppMgr.setPort(snppServerPort);
                    msgSnppMgr.setUser(snppServerUserName);
                    msgSnppMgr.setPassword(snppServerPassword);
                    msgSnppMgr.setTo(to);
                    msgSnppMgr.setUuid(uuid);
                    msgSnppMgr.setCarrier(simCarrier);
                    msgSnppMgr.setNetwork(networkName);

                    // The results are read right after start returns and before stop.
                    msgSnppMgr.start();

                    ret = msgSnppMgr.getErrorCode();
                    tStart = msgSnppMgr.getTimestamp();
                    tEnd = msgSnppMgr.getSentTimestamp();

                    msgSnppMgr.stop();
                }

                // record this Message
                MsgReport msgReport = new MsgReport();
                msgReport.setUuid(uuid);
                msgReport.setFromType(MsgReport.SNPP);
                msgReport.setFromTimestampMs(tStart);
                msgReport.setFromSentTimestampMs(tEnd);
                msgReport.setFromCarrier(simCarrier);
                // The SNPP server is stored as the sender address, and the target type is fixed to
                // SMS.
                msgReport.setFromAddress(snppServer);
                msgReport.setFromNetwork(networkName);
                msgReport.setFromErrorCode(ret);

                msgReport.setToType(MsgReport.SMS);
                msgReport.setToAddress(to);
                msgReport.setToRemote(target);
                // The tag uses the send start time when it is positive and the current time
                // otherwise. Example: tStart -1 puts the current milliseconds in the fourth field,
                // keeping the tag parseable as a number.
                if (tStart > 0) {
                    msgReport.setMsgContent(String.format(Locale.US, "%s:%s:%s:%s",
                            uuid, simCarrier, networkName, String.valueOf(tStart)));
                } else {
                    msgReport.setMsgContent(String.format(Locale.US, "%s:%s:%s:%s",
                            uuid, simCarrier, networkName, String.valueOf(System.currentTimeMillis())));
                }

                getDb().getMsgReportDao().insert(msgReport);

                Log.d(TAG, "sendSnpp(): [" + uuid + "] Timestamp: " + MsgUtils.getTimestampBeautify(tStart));
                Log.d(TAG, "sendSnpp(): [" + uuid + "]Sent Timestamp: " + MsgUtils.getTimestampBeautify(tEnd));
                Log.d(TAG, "sendSnpp(): [" + uuid + "] Code: " + ret);

            }
        });
    }
/*
 * SNPP - end
 */

/*
 * WCTP - start
 */
    public void sendWctp(final String wctpServer,
            final String wctpServerUserName, final String wctpServerPassword,
            final String to, final String uuid, final boolean target) {
        // Same flow as sendSnpp, for a WCTP server given as a URL. A null or empty recipient is
        // treated like a missing network, giving the no-network code and -1 times. The tag here
        // always uses tStart, so a skipped send carries -1 as its fourth field.
        getSendExecutor().execute(new Runnable() {
            @Override
            public void run() {
                MsgWctpMgr msgWctpMgr = new MsgWctpMgr();

                String networkName = NetworkUtils.getNetworkTypeName(mContext);
                String simCarrier = MsgUtils.getSimCarrier(mContext);

                long tStart;
                long tEnd;
                int ret = 0;

                if (networkName.equalsIgnoreCase("UNKNOWN")
                        || to == null || to.isEmpty()) {
                    ret = SmsManager.MMS_ERROR_NO_DATA_NETWORK;
                    tStart = -1L;
                    tEnd = -1L;
                } else {
                    msgWctpMgr.setUrl(wctpServer);
                    msgWctpMgr.setUser(wctpServerUserName);
                    msgWctpMgr.setPassword(wctpServerPassword);
                    msgWctpMgr.setTo(to);
                    msgWctpMgr.setUuid(uuid);
                    msgWctpMgr.setCarrier(simCarrier);
                    msgWctpMgr.setNetwork(networkName);

                    msgWctpMgr.start();

                    ret = msgWctpMgr.getErrorCode();
                    tStart = msgWctpMgr.getTimestamp();
                    tEnd = msgWctpMgr.getSentTimestamp();

                    msgWctpMgr.stop();
                }

                // record this Message
                MsgReport msgReport = new MsgReport();
                msgReport.setUuid(uuid);
                msgReport.setFromType(MsgReport.WCTP);
                msgReport.setFromTimestampMs(tStart);
                msgReport.setFromSentTimestampMs(tEnd);
                msgReport.setFromCarrier(simCarrier);
                msgReport.setFromAddress(wctpServer);
                msgReport.setFromNetwork(networkName);
                msgReport.setFromErrorCode(ret);

                msgReport.setToType(MsgReport.SMS);
                msgReport.setToAddress(to);
                msgReport.setToRemote(target);
                msgReport.setMsgContent(String.format(Locale.US, "%s:%s:%s:%s",
                        uuid, simCarrier, networkName, String.valueOf(tStart)));

                getDb().getMsgReportDao().insert(msgReport);
                Log.d(TAG, "sendWctp(): [" + uuid + "] Timestamp: " + MsgUtils.getTimestampBeautify(tStart));
                Log.d(TAG, "sendWctp(): [" + uuid + "] Sent Timestamp: " + MsgUtils.getTimestampBeautify(tEnd));
                Log.d(TAG, "sendWctp(): [" + uuid + "] Code: " + ret);
            }
        });
    }
/*
 * WCTP - end
 */

    public void handleSmsSentReport(final Intent intent, final int resultCode, final long timestamp) {
        // Applies an SMS sent broadcast to the row inserted by sendSms. The uuid extra finds the
        // row, and the result code and the receiver's timestamp become the origin error code and
        // sent time. This runs on the receive executor, which is not ordered with the send task
        // that inserted the row.
        getRecvExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (mContext == null) {
                    Log.e(TAG, "handleSmsSentReport(): mContext is NULL.");
                    return;
                }

                Bundle data = intent.getExtras();
                if (data == null) {
                    Log.e(TAG, "handleSmsSentReport(): extras is NULL.");
                    return;
                }

                // sendSms put this extra in. A uuid with no row means the row was deleted or never
                // inserted, and the report is dropped.
                String uuid = data.getString("extra_uuid");

                MsgReport msgReport = getDb()
                        .getMsgReportDao()
                        .get(uuid);
                if (msgReport == null) {
                    Log.e(TAG, "handleSmsSentReport(): [" + uuid + "] Unexpected uuid found.");
                    return;
                }

                msgReport.setFromErrorCode(resultCode);
                msgReport.setFromSentTimestampMs(timestamp);

                getDb().getMsgReportDao().update(msgReport);

                Log.d(TAG, "handleSmsSentReport(): [" + uuid + "] Timestamp: " + MsgUtils.getTimestampBeautify(msgReport.getFromSentTimestampMs()));
                Log.d(TAG, "handleSmsSentReport(): [" + uuid + "] Code: " + resultCode);
                Log.d(TAG, "handleSmsSentReport(): [" + uuid + "] " + msgReport.toString());
            }
        });
    }

    /**
     * Decodes each PDU from the "pdus" and "format" extras and completes or creates a row for it.
     * The callback sees each message first and can claim it. MsgUtils.parseBody splits the text
     * into a sender override and the tagged part. A tag with the wrong field count gets a
     * name-based uuid built from the text and the phone numbers, so identical untagged texts
     * between the same numbers map to one row.
     */
    public void handleSmsReceived(final Intent intent, final int resultCode, final long timestamp)
    {
        getRecvExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (mContext == null) {
                    Log.e(TAG, "handleSmsReceived(): mContext is NULL.");
                    return;
                }

                Bundle bundle = intent.getExtras();
                if (bundle == null) {
                    Log.e(TAG, "handleSmsReceived(): extras is null!");
                    return;
                }

                // Each PDU is handled on its own, so the parts of a multi-part message are
                // processed separately.
                Object[] pdus = (Object[]) bundle.get("pdus");
                String format = bundle.getString("format");
                for (int i = 0; i < pdus.length; i++) {
                    SmsMessage smsMessage = SmsMessage.createFromPdu((byte[]) pdus[i], format);
                    long originTimestamp = smsMessage.getTimestampMillis();
                    String from = smsMessage.getOriginatingAddress();
                    String text = smsMessage.getMessageBody();

                    Log.d(TAG, "handleSmsReceived(): from=" + from + " text=" + text);
                    Log.d(TAG, "handleSmsReceived(): ts = " + timestamp + " timestamp = " + originTimestamp);

                    // let the registered callback handle the message first
                    if (callBack != null) {
                        // A true result means the callback consumed the message. The whole task
                        // then ends, skipping any later PDUs in this intent.
                        boolean isMessageHandled = callBack.onSmsReceived(from, text);
                        if (isMessageHandled) {
                            return;
                        }
                    }

                    // decode text message, <self.uuid>:<self.carrier>:<self.network>:<self.tstamp>^<messagetext>
                    String[] body = MsgUtils.parseBody(text);
                    // A body that does not parse into two parts stops the loop, skipping this PDU
                    // and all later ones.
                    if (body == null || body.length != 2) {
                        Log.e(TAG, "handleSmsReceived(): message body parse failed.");
                        break;
                    }

                    String msgText = body[1];
                    if (msgText == null) {
                        Log.e(TAG, "handleSmsReceived(): Message body is null.");
                        return;
                    }

                    // A non-null first part replaces the PDU's originating address as the sender.
                    if (body[0] != null) {
                        from = body[0];
                    }

                    // decode SNPP
                    boolean isSnpp = false;
                    // Texts that mention snpp or wctp are expected to carry the tag after the
                    // first comma, and only that second field is kept. Example: "x,u1:C:LTE:1000"
                    // becomes "u1:C:LTE:1000". Rows for these must already exist.
                    if (msgText.contains("snpp") || msgText.contains("wctp")) {
                        String[] tmp = msgText.split(",");
                        msgText = tmp[1];
                        body[1] = msgText;
                        isSnpp = true;
                    }

                    // The msgText may contain extra data separated by ^, so just get the first part (and cut off the extra data)
                    int extraDataStartIdx = msgText.indexOf("^");
                    // A '^' at index 0 is not cut. Example: "u1:C:LTE:1000^hi" becomes
                    // "u1:C:LTE:1000".
                    if (extraDataStartIdx > 0) {
                        msgText = msgText.substring(0, extraDataStartIdx);
                    }

                    // The first field is the uuid only when the tag is well formed; otherwise the
                    // branch below replaces it.
                    String[] bodyElements = msgText.split(":");
                    String uuid = bodyElements[0];

                    // Any field count other than TEXT_BODY_FORMAT_COUNT takes this branch.
                    if (bodyElements.length < MsgUtils.TEXT_BODY_FORMAT_COUNT || bodyElements.length > MsgUtils.TEXT_BODY_FORMAT_COUNT) {
                        // UUID will be generated from body, sender and receiver
                        Log.e(TAG, "handleSmsReceived(): Message body in wrong format. body=" + Arrays.toString(bodyElements));

                        String receiver;
                        String body_sender = body[1];

                        // The local SIM number is both the receiver and the length used to trim
                        // the sender, so only the sender's last digits enter the key. Example:
                        // with receiver "1234567", a sender "+11234567" ends with it and gives
                        // text:1234567:1234567. A sender "+19876543" is longer and keeps its last
                        // 7 characters: text:9876543:1234567.
                        receiver = MsgUtils.getSimNumber(mContext);

                        if (from.endsWith(receiver)) {
                            body_sender = body_sender + ":" + receiver + ":" + receiver;
                        } else {
                            if (from.length() > receiver.length()){
                                body_sender = body_sender + ":" + from.substring(from.length() - receiver.length()) + ":" + receiver;
                            } else {
                                body_sender = body_sender + ":" + from + ":" + receiver;
                            }
                        }
                        Log.d(TAG, "Raw message for UUID: " + body_sender);

                        // nameUUIDFromBytes is deterministic, so the same text, sender tail and
                        // receiver always yield the same uuid. getBytes uses the default charset.
                        UUID uuidGen = UUID.nameUUIDFromBytes(body_sender.getBytes());
                        uuid = uuidGen.toString();

                        Log.d(TAG, "Generated UUID: " + uuid);
                    }

                    // look up the report of this uuid
                    MsgReport report = getDb().getMsgReportDao().get(uuid);
                    boolean insert = false;
                    // A normal SMS with no row gets a new row marked as remote. An SNPP/WCTP
                    // message with no row ends the whole task, skipping any later PDUs.
                    if (report == null) {
                        if (isSnpp) {
                            Log.e(TAG, "handleSmsReceived(): [" + uuid + "] Got SNPP/WCTP message not send by this handset. Ignore!");
                            return;
                        } else {
                            report = new MsgReport();
                            report.setFromRemote(true);
                            insert = true;
                        }
                    }

                    report.setUuid(uuid);
                    // The stored content is the text after the comma split but before the '^' cut.
                    report.setMsgContent(body[1]);

                    // The SMS type is filled in only when the row has none yet. Rows created by a
                    // send keep their send-time type.
                    if (report.getFromType() == MsgReport.NONE) {
                        report.setFromType(MsgReport.SMS);
                    }

                    // Once the message arrives, any origin error code other than -1 or
                    // Integer.MAX_VALUE is replaced with -1.
                    if (report.getFromErrorCode() != -1
                            && report.getFromErrorCode() != Integer.MAX_VALUE) {
                        report.setFromErrorCode(-1);
                    }

                    // A well-formed tag supplies carrier, network and send time. Otherwise the
                    // PDU's service-centre timestamp is used as the send time.
                    if (bodyElements.length == MsgUtils.TEXT_BODY_FORMAT_COUNT) {
                        report.setFromCarrier(bodyElements[1]);
                        report.setFromNetwork(bodyElements[2]);
                        report.setFromTimestampMs(SafeParseUtils.parseLong(bodyElements[3]));
                    } else {
                        report.setFromTimestampMs(originTimestamp);
                    }

                    // The sender address is filled only when it still reads "none", which keeps an
                    // address set at send time.
                    if (report.getFromAddress().equalsIgnoreCase("none")) {
                        report.setFromAddress(from);
                    }

                    // getting destination information
                    if (text.contains("mms.gateway.example")) {
                        report.setToType(MsgReport.MMS);
                    } else {
                        report.setToType(MsgReport.SMS);
                    }
                    // The receiving side describes this phone: its SIM carrier, current network,
                    // the receiver's timestamp, its SIM number and the broadcast result.
                    report.setToCarrier(MsgUtils.getSimCarrier(mContext));
                    report.setToNetwork(NetworkUtils.getNetworkTypeName(mContext));
                    report.setToTimestampMs(timestamp);
                    report.setToAddress(MsgUtils.getSimNumber(mContext));
                    report.setToErrorCode(resultCode);

                    // Rows created above are inserted; rows that already existed are updated.
                    if (insert) {
                        getDb().getMsgReportDao().insert(report);
                    } else {
                        getDb().getMsgReportDao().update(report);
                    }

                    Log.d(TAG, "handleSmsReceived(): [" + uuid + "] From Timestamp: " + MsgUtils.getTimestampBeautify(report.getFromTimestampMs()));
                    Log.d(TAG, "handleSmsReceived(): [" + uuid + "]To Timestamp:   " + MsgUtils.getTimestampBeautify(report.getToTimestampMs()));
                    Log.d(TAG, "handleSmsReceived(): [" + uuid + "]Code: " + resultCode);
                    Log.d(TAG, "handleSmsReceived(): " + report.toString());
                }
            }
        });
    }

    /**
     * Completes an MMS row from the MMS_ACTION_SENT broadcast. The fileId extra finds the encoded
     * file, whose length becomes the sent size before the file is deleted. On RESULT_OK the MMSC
     * reply in EXTRA_MMS_DATA is parsed and its response status stored. Any other result stores
     * SENT_FAILED as the response status.
     */
    public void handleMmsSentReport(final Intent intent, final int resultCode, final long timestamp) {
        getRecvExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (mContext == null) {
                    Log.e(TAG, "handleMmsSentReport(): mContext is NULL.");
                    return;
                }

                Bundle data = intent.getExtras();
                if (data == null) {
                    Log.e(TAG, "handleMmsSentReport(): Extras is null!");
                    return;
                }

                int actualResultCode = resultCode;
                String uuid = data.getString("extra_uuid");
                int fileId = data.getInt("extra_file_id_key");

                // find out file size
                File sendFile = mSendFiles.remove(fileId);
                MsgReport report = getDb()
                        .getMsgReportDao()
                        .get(uuid);
                if (report == null) {
                    Log.e(TAG, "handleMmsSentReport(): [" + uuid + "] Unexpected uuid found.");
                    return;
                }

                // Stays -1 when the reply is missing or is not a send confirmation.
                int respStatus = -1;
                if (actualResultCode == Activity.RESULT_OK) {
                    // filter out WAP PDU in response
                    byte[] resp = intent.getByteArrayExtra(SmsManager.EXTRA_MMS_DATA);
                    if (resp != null) {
                        GenericPdu genericPdu = new PduParser(resp).parse();
                        if (genericPdu instanceof SendConf) {
                            // record WAP PDU response status
                            SendConf sendConf = (SendConf) genericPdu;
                            respStatus = sendConf.getResponseStatus();
                        } else {
                            Log.e(TAG, "handleMmsSentReport(): [" + uuid + "] Invalid response");
                        }
                    } else {
                        Log.e(TAG, "handleMmsSentReport(): [" + uuid + "] Empty response");
                    }
                } else {
                    respStatus = MsgError.SENT_FAILED;
                    Log.e(TAG, "handleMmsSentReport(): [" + uuid + "] Not sent, error=" + actualResultCode);
                    // The HTTP status is only logged; it is not stored in the row.
                    if (actualResultCode == SmsManager.MMS_ERROR_HTTP_FAILURE) {
                        int httpStatus = intent.getIntExtra(SmsManager.EXTRA_MMS_HTTP_STATUS, 0);
                        Log.e(TAG, "handleSmsSentReport(): [" + uuid + "] HTTP failure=" + httpStatus);
                    }
                }

                // Both the transport result and the MMSC response status are kept, with the
                // broadcast's timestamp as the sent time.
                report.setFromErrorCode(actualResultCode);
                report.setFromRespErrorCode(respStatus);
                report.setFromSentTimestampMs(timestamp);
                report.setFromFileSize((int) sendFile.length());

                getDb().getMsgReportDao().update(report);
                sendFile.delete();

                Log.d(TAG, "handleMmsSentReport(): [" + uuid + "] Timestamp: " + MsgUtils.getTimestampBeautify(report.getFromTimestampMs()));
                Log.d(TAG, "handleMmsSentReport(): [" + uuid + "] Code: " + actualResultCode);
                Log.d(TAG, "handleMmsSentReport(): " + report.toString());
            }
        });
    }

    /**
     * Handles a WAP push that carries an MMS PDU in the "data" extra. Only a notification PDU
     * leads to more work. Its content location is downloaded by SmsManager into a new cache file
     * exposed through the file provider. The push's result code and time travel in the download
     * PendingIntent to handleMmsDllCompleted.
     */
    public void handleMmsReceived(final Intent intent, final int resultCode, final long timestamp) {
        getRecvExecutor().execute(new Runnable() {
            public void run() {
                if (mContext == null) {
                    Log.e(TAG, "handleMmsReceived(): mContext is NULL.");
                    return;
                }

                byte[] pduData = intent.getByteArrayExtra("data");
                PduParser pduParser = new PduParser(pduData);
                GenericPdu genericPdu = null;
                // A parse failure is logged, sent to the crash reporter and then treated like a
                // null PDU.
                try {
                    genericPdu = pduParser.parse();
                } catch (RuntimeException exception) {
                    Log.e(TAG, "handleMmsReceived(): Invalid MMS WAP push", exception);
                    Crashlytics.recordException(exception);
                }

                if (genericPdu == null) {
                    Log.e(TAG, "handleMmsReceived(): Invalid WAP push data");
                    return;
                }

                // fileId is both the request code of the download PendingIntent and the
                // mDownloadFiles key, so the completion broadcast can find the file.
                int fileId = mRandom.nextInt();
                String contentLocation = null;
                switch (genericPdu.getMessageType()) {
                    case 130: { // MESSAGE_TYPE_NOTIFICATION_IND
                        NotificationInd notificationInd = (NotificationInd) genericPdu;
                        // The content location bytes become the download URL string, decoded with
                        // the platform default charset.
                        contentLocation = new String(notificationInd.getContentLocation());
                        Log.d(TAG, "handleMmsReceived(): [" + fileId + "] MESSAGE_TYPE_NOTIFICATION_IND: " + contentLocation);
                        break;
                    }
                    case 134: // MESSAGE_TYPE_DELIVERY_IND
                        Log.d(TAG, "handleMmsReceived(): [" + fileId + "] MESSAGE_TYPE_DELIVERY_IND: Skip!");
                        break;
                    case 136: // MESSAGE_TYPE_READ_ORIG_IND
                        Log.d(TAG, "handleMmsReceived(): [" + fileId + "] : Skip!");
                        break;
                    default:
                        break;
                }

                if (contentLocation != null) {
                    // The name is built from the absolute value of a random long. Example: 42
                    // gives "download.42.dat".
                    String fileName = "download." + (String.valueOf(Math.abs(mRandom.nextLong())) + ".dat");
                    Log.d(TAG, "handleMmsReceived(): [" + fileId + "] fileName: " + fileName);

                    // Recorded before the download starts, so the completion handler can read the
                    // file and later delete it.
                    mDownloadFiles.put(fileId, new File(mContext.getCacheDir(), fileName));

                    Uri contentUri = new Uri.Builder()
                            .authority(getUriFileProvider())
                            .path(fileName)
                            .scheme(ContentResolver.SCHEME_CONTENT)
                            .build();

                    Log.d(TAG, "handleMmsReceived(): [" + fileId + "] Timestamp: " + MsgUtils.getTimestampBeautify(timestamp));
                    Log.d(TAG, "handleMmsReceived(): [" + fileId + "] Code: " + resultCode);

                    Intent dllIntent = new Intent("com.jalririx.networkanalyzer.messageperf.MMS_ACTION_DLL");
                    // The push's result code and time travel here because the download broadcast
                    // only brings its own result and time.
                    dllIntent.putExtra("extra_recv_code", resultCode);
                    dllIntent.putExtra("extra_recv_timestamp", timestamp);
                    dllIntent.putExtra("extra_file_id_key", fileId);

                    PendingIntent pendingDllIntent = PendingIntent.getBroadcast(mContext,
                            fileId,
                            dllIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                    // trigger MMS download
                    SmsManager smsManager = SmsManager.getDefault();
                    smsManager.downloadMultimediaMessage(mContext,
                            contentLocation,
                            contentUri,
                            null,
                            pendingDllIntent);
                }
            }
        });
    }

    /**
     * Runs on its own executor when a download finishes. It reads the downloaded file whole,
     * parses it as a retrieve confirmation and extracts the sender and text. The text is then
     * parsed as the four-field tag, and the matching row is completed or created. The row gets
     * three sets of data: the push result and time, the download result and time, and the sender's
     * carrier, network and send time from the tag.
     */
    public void handleMmsDllCompleted(final Intent intent, final int resultCode, final long timestamp) {
        getDllExecutor().execute(new Runnable() {
            public void run() {
                if (mContext == null) {
                    Log.e(TAG, "handleMmsDllCompleted(): mContext is NULL.");
                    return;
                }

                Bundle data = intent.getExtras();
                if (data == null) {
                    Log.e(TAG, "handleMmsDllCompleted(): extras is null!");
                    return;
                }

                int actualResultCode = resultCode;
                int recvResultCode = data.getInt("extra_recv_code");
                long recvTimestamp = data.getLong("extra_recv_timestamp");
                int fileId = data.getInt("extra_file_id_key");

                // get file size
                File downloadFile = mDownloadFiles.remove(fileId);
                String sender = "";
                String text = "";
                if (actualResultCode == Activity.RESULT_OK) {
                    try {
                        // The file length is cast to int and read with a single read call. A short
                        // read is classed as an empty response and not retried.
                        int fileSize = (int) downloadFile.length();
                        FileInputStream fin = new FileInputStream(downloadFile);
                        byte[] pduData = new byte[fileSize];
                        int readSize = fin.read(pduData, 0, fileSize);

                        if (readSize == fileSize) {
                            GenericPdu genericPdu = new PduParser(pduData).parse();
                            if (genericPdu instanceof RetrieveConf) {
                                RetrieveConf retrieveConf = (RetrieveConf) genericPdu;
                                sender = MsgUtils.getRecipients(mContext, retrieveConf);
                                String subject = MsgUtils.getSubject(retrieveConf);
                                text = MsgUtils.getMessageText(retrieveConf);

                                Log.d(TAG, "handleMmsDllCompleted(): [" + fileId + "] from=" + sender + " subject=" + subject + " text=" + text);
                            } else {
                                // Parse problems are stored in the receive code, while file errors
                                // replace the download code.
                                recvResultCode = MsgError.MMS.INVALID_RESPONSE;
                                Log.e(TAG, "handleMmsDllCompleted(): [" + fileId + "] Invalid response");
                            }
                        } else {
                            recvResultCode = MsgError.MMS.EMPTY_RESPONSE;
                            Log.e(TAG, "handleMmsDllCompleted(): [" + fileId + "] Empty response");
                        }
                    } catch (FileNotFoundException exception) {
                        actualResultCode = MsgError.MMS.FILE_NOT_FOUND;
                        Log.e(TAG, "handleMmsDllCompleted(): [" + fileId + "] File not found exception", exception);
                        Crashlytics.recordException(exception);
                    } catch (IOException exception) {
                        actualResultCode = SmsManager.MMS_ERROR_IO_ERROR;
                        Log.e(TAG, "handleMmsDllCompleted(): [" + fileId + "] IO exception", exception);
                        Crashlytics.recordException(exception);
                    }
                } else {
                    Log.e(TAG, "handleMmsDllCompleted(): [" + fileId + "] Not received, error=" + actualResultCode);
                }

                // decode text message, <self.uuid>:<self.carrier>:<self.network>:<self.tstamp>
                String[] body = MsgUtils.parseBody(text);
                // A text that does not split into two parts ends the task without writing a row.
                if (body == null || body.length != 2) {
                    Log.e(TAG, "handleMmsDllCompleted(): [" + fileId + "] message body parse failed.");
                    return;
                }

                if (body[0] != null) {
                    sender = body[0];
                }

                String[] bodyElements = body[1].split(":");
                if (bodyElements == null) {
                    Log.e(TAG, "handleMmsDllCompleted(): [" + fileId + "] message body is null.");
                    return;
                } else if (bodyElements.length < MsgUtils.TEXT_BODY_FORMAT_COUNT || bodyElements.length > MsgUtils.TEXT_BODY_FORMAT_COUNT) {
                    Log.e(TAG, "handleMmsDllCompleted(): [" + fileId + "] Message body in wrong format. body=" + Arrays.toString(bodyElements));
                    return;
                }

                String uuid = bodyElements[0];
                Log.d(TAG, "handleMmsDllCompleted(): [" + fileId + "] [" + uuid + "]");
                MsgReport report = getDb().getMsgReportDao().get(uuid);
                boolean insert = false;
                if (report == null) {
                    report = new MsgReport();
                    report.setFromRemote(true);
                    insert = true;
                }

                report.setUuid(uuid);
                // Content already stored by sendMms is kept; only a row with empty content gets
                // the received tag.
                if (report.getMsgContent() == null || report.getMsgContent().length() == 0) {
                    report.setMsgContent(body[1]);
                }

                // A sender containing '@' means the MMS came from an e-mail address, so the origin
                // type is EMAIL.
                if (sender.contains("@")) {
                    report.setFromType(MsgReport.EMAIL);
                } else {
                    report.setFromType(MsgReport.MMS);
                }

                if (report.getFromErrorCode() != -1
                        && report.getFromErrorCode() != Integer.MAX_VALUE) {
                    report.setFromErrorCode(-1);
                }

                // Unlike the SMS path, this path requires a well-formed tag, so these four fields
                // are always present here.
                report.setFromCarrier(bodyElements[1]);
                report.setFromNetwork(bodyElements[2]);
                report.setFromTimestampMs(SafeParseUtils.parseLong(bodyElements[3]));
                report.setFromAddress(sender);

                report.setToType(MsgReport.MMS);
                report.setToCarrier(MsgUtils.getSimCarrier(mContext));
                report.setToNetwork(NetworkUtils.getNetworkTypeName(mContext));
                report.setToTimestampMs(recvTimestamp);
                report.setToAddress(MsgUtils.getSimNumber(mContext));
                report.setToErrorCode(recvResultCode);
                report.setToDllErrorCode(actualResultCode);
                report.setToDllTimestampMs(timestamp);
                // The downloaded file's length, read before the file is deleted below.
                report.setToFileSize((int) downloadFile.length());

                if (insert) {
                    getDb().getMsgReportDao().insert(report);
                } else {
                    getDb().getMsgReportDao().update(report);
                }

                downloadFile.delete();

                Log.d(TAG, "handleMmsDllCompleted(): [" + uuid + "] From Timestamp: " + MsgUtils.getTimestampBeautify(report.getFromTimestampMs()));
                Log.d(TAG, "handleMmsDllCompleted(): [" + uuid + "] To Timestamp:   " + MsgUtils.getTimestampBeautify(report.getToTimestampMs()));
                Log.d(TAG, "handleMmsDllCompleted(): [" + uuid + "] Dll Timestamp:  " + MsgUtils.getTimestampBeautify(report.getToDllTimestampMs()));
                Log.d(TAG, "handleMmsDllCompleted(): [" + uuid + "] Code: " + actualResultCode);
                Log.d(TAG, "handleMmsDllCompleted(): " + report.toString());
            }
        });
    }

    /**
     * Matches a Gmail reply to a row sent from this phone and only ever updates rows. Replies
     * whose uuid has no row are skipped and deleted from the mailbox once their tag time is older
     * than MAX_KEEP_RECORD. A matched reply is marked read and counts down the expected-reply
     * counter, which stops the Gmail service at zero. Its e-mail side fields are then filled in.
     */
    public void handleGMailReceived(final String id, final String sender, final String receiver, final String subject, final String text, final long timestamp) {
        // Checked on the calling thread before any work is queued.
        if (mMsgGmailMgr == null) {
            Log.e(TAG, "handleGMailReceived(): not initialized!");
            return;
        }

        getRecvExecutor().execute(new Runnable() {
            public void run() {
                if (mContext == null) {
                    Log.e(TAG, "handleGMailReceived(): mContext is NULL.");
                    return;
                }

                Log.d(TAG, "handleGMailReceived(): from=" + sender + " subject=" + subject + " text=" + text);

                String from = sender;
                String[] body = MsgUtils.parseBody(text);

                if (body == null || body.length != 2) {
                    Log.e(TAG, "handleGMailReceived(): Message body parse failed.");
                    return;
                }

                if (body[0] != null) {
                    from = body[0];
                }

                String[] bodyElements = body[1].split(":");
                if (bodyElements == null) {
                    Log.e(TAG, "handleGMailReceived(): Message body is null.");
                    return;
                } else if (bodyElements.length < MsgUtils.TEXT_BODY_FORMAT_COUNT || bodyElements.length > MsgUtils.TEXT_BODY_FORMAT_COUNT) {
                    Log.e(TAG, "handleGMailReceived(): Message body in wrong format.");
                    return;
                }

                // look up the report of this uuid
                MsgReport report = getDb().getMsgReportDao().get(bodyElements[0]);
                if (report == null) {
                    Log.e(TAG, "handleGMailReceived(): Not send by this UE. skip ...");
                    // Example: a tag time of 0 with a current time of 200,000,000 gives a
                    // difference above 172,800,000, so the message is deleted.
                    if (System.currentTimeMillis() - SafeParseUtils.parseLong(bodyElements[3]) > MAX_KEEP_RECORD) {
                        mMsgGmailMgr.delMessage(id);
                    }
                    return;
                }

                mMsgGmailMgr.markAsRead(id);

                // The counter never goes below 0. Reaching 0 stops the service, even when the
                // counter was already 0 before this reply.
                if (mNumberOfExpEmail > 0) {
                    mNumberOfExpEmail--;
                }

                if (mNumberOfExpEmail == 0)
                    stopGmailService();

                Log.d(TAG, "handleGMailReceived(): Remote Timestamp: " + MsgUtils.getTimestampBeautify(SafeParseUtils.parseLong(bodyElements[3])));
                Log.d(TAG, "handleGMailReceived(): E-Mail Timestamp: " + MsgUtils.getTimestampBeautify(timestamp));

                report.setUuid(bodyElements[0]);

                // A matching gateway domain overrides the send-time type. If neither domain
                // matches, the existing type stays.
                if (from.contains(mSmsGwDomain)) {
                    report.setFromType(MsgReport.SMS);
                } else if (from.contains(mMmsGwDomain)) {
                    report.setFromType(MsgReport.MMS);
                }

                if (report.getFromErrorCode() != -1
                        && report.getFromErrorCode() != Integer.MAX_VALUE) {
                    report.setFromErrorCode(-1);
                }

                report.setFromCarrier(bodyElements[1]);
                report.setFromNetwork(bodyElements[2]);
                report.setFromTimestampMs(SafeParseUtils.parseLong(bodyElements[3]));

                report.setToType(MsgReport.EMAIL);
                report.setToCarrier("GMAIL");
                report.setToNetwork("INTERNET");
                report.setToTimestampMs(timestamp);
                report.setToAddress(receiver);
                // Mail receipts always store -1 as the receive error code.
                report.setToErrorCode(-1);

                getDb().getMsgReportDao().update(report);

                Log.d(TAG, "handleGMailReceived(): " + report.toString());
            }
        });
    }

    /**
     * IMAP/SMTP version of handleGMailReceived. A tag with the wrong field count is only logged.
     * Its first field is still used as the uuid, and the mail's sent date, or the current time if
     * that fails, is used as the send time. Matched mail is marked for deletion and its row
     * updated; unmatched mail is marked for deletion once older than MAX_KEEP_RECORD.
     */
    public void handleMailReceived(final Message generalMessage, final String sender, final String receiver, final String subject, final String text, final long recv_ts) {
        if (mMsgMailMgr == null) {
            Log.e(TAG, "handleMailReceived(): not initialized!");
            return;
        }

        getRecvExecutor().execute(new Runnable() {
            public void run() {
                Log.d(TAG, "handleMailReceived(): from=" + sender + " subject=" + subject + " text=" + text);

                if (mContext == null) {
                    Log.e(TAG, "handleMailReceived(): mContext is NULL.");
                    return;
                }

                String from = sender;
                String[] body = MsgUtils.parseBody(text);

                if (body == null || body.length != 2) {
                    Log.e(TAG, "handleMailReceived(): Message body parse failed.");
                    return;
                }

                if (body[0] != null) {
                    from = body[0];
                }

                String[] bodyElements = body[1].split(":");
                if (bodyElements == null) {
                    Log.e(TAG, "handleMailReceived(): Message body is null.");
                    return;
                } else if (bodyElements.length < MsgUtils.TEXT_BODY_FORMAT_COUNT || bodyElements.length > MsgUtils.TEXT_BODY_FORMAT_COUNT) {
                    Log.e(TAG, "handleMailReceived(): Message body in wrong format. body="+ Arrays.toString(bodyElements));
                }

                String uuid;
                // split drops trailing empty strings, so a body of ":::" yields no elements and
                // gets a name-based uuid from the whole body.
                if (bodyElements.length > 0)
                    uuid = bodyElements[0];
                else
                    uuid = UUID.nameUUIDFromBytes(body[1].getBytes()).toString();

                long timestamp;
                if (bodyElements.length == MsgUtils.TEXT_BODY_FORMAT_COUNT) {
                    timestamp = SafeParseUtils.parseLong(bodyElements[3]);
                } else {
                    try {
                        timestamp = generalMessage.getSentDate().getTime();
                    } catch (Exception exception) {
                        timestamp = System.currentTimeMillis();
                    }
                }

                // look up the report of this uuid
                MsgReport report = getDb().getMsgReportDao().get(uuid);
                if (report == null) {
                    Log.e(TAG, "handleMailReceived(): [" + uuid + "] Not send by this UE. skip ...");
                    if (System.currentTimeMillis() - timestamp > MAX_KEEP_RECORD) {
                        mMsgMailMgr.markMessageForDelete(generalMessage);
                    }
                    return;
                }

                // Matched mail is always marked for deletion once it has been processed.
                mMsgMailMgr.markMessageForDelete(generalMessage);

                Log.d(TAG, "handleMailReceived(): [" + uuid + "] Remote Timestamp: " + MsgUtils.getTimestampBeautify(timestamp));
                Log.d(TAG, "handleMailReceived(): [" + uuid + "] E-Mail Timestamp: " + MsgUtils.getTimestampBeautify(recv_ts));

                report.setUuid(uuid);
                report.setMsgContent(body[1]);

                Log.d(TAG, "handleMailReceived(): [" + uuid + "] E-Mail From: " + from);
                // Unlike the Gmail path, the gateway domains set the type only when the row has
                // none yet.
                if (report.getFromType() == MsgReport.NONE) {
                    if (from.contains(mSmsGwDomain)) {
                        report.setFromType(MsgReport.SMS);
                    } else if (from.contains(mMmsGwDomain)) {
                        report.setFromType(MsgReport.MMS);
                    }
                }

                // Only a well-formed tag overwrites carrier, network and send time; otherwise the
                // values stored at send time stay.
                if (bodyElements.length == MsgUtils.TEXT_BODY_FORMAT_COUNT) {
                    report.setFromCarrier(bodyElements[1]);
                    report.setFromNetwork(bodyElements[2]);
                    report.setFromTimestampMs(SafeParseUtils.parseLong(bodyElements[3]));
                }

                report.setToType(MsgReport.EMAIL);
                report.setToCarrier("MAIL");
                report.setToNetwork("INTERNET");
                report.setToTimestampMs(recv_ts);
                report.setToAddress(receiver);
                report.setToErrorCode(-1);

                getDb().getMsgReportDao().update(report);

                Log.d(TAG, "handleMailReceived(): " + report.toString());
            }
        });
    }

    /**
     * Returns null when there is no database yet, which happens before init supplies a context, or
     * when there is no DAO. Callers must handle null as well as a list. This runs on the calling
     * thread: Room refuses main-thread queries unless allowMainThreadQueries is set, and the
     * builder here does not set it.
     */
    public List<MsgReport> getAllReport() {
        MsgDb db = getDb();
        if (db == null) {
            Log.e(TAG, "getAllReport() MsgDb is NULL");
            return null;
        }

        // getDb is called again here rather than reusing db; it returns the same cached instance.
        MsgReportDao dao = getDb().getMsgReportDao();
        if (dao == null) {
            Log.e(TAG, "getAllReport(): MsgReportDao is NULL");
            return null;
        }

        return dao.getAll();
    }

    /**
     * Same null rules as the plain getAllReport; the keyword filtering is done entirely by the DAO
     * query.
     */
    public List<MsgReport> getAllReport(String keyword){
        MsgDb db = getDb();
        if (db == null) {
            Log.e(TAG, "getAllReport() MsgDb is NULL");
            return null;
        }
        MsgReportDao dao = getDb().getMsgReportDao();
        if (dao == null) {
            Log.e(TAG, "getAllReport(): MsgReportDao is NULL");
            return null;
        }
        return dao.getAll(keyword);
    }

    /**
     * Runs on the calling thread, so the Room main-thread rule applies. It returns quietly when
     * the database is not available.
     */
    public void updateReport(MsgReport report) {
        MsgDb db = getDb();
        if (db == null) {
            Log.e(TAG, "updateReport() MsgDb is NULL");
            return;
        }

        MsgReportDao dao = getDb().getMsgReportDao();
        if (dao == null) {
            Log.e(TAG, "updateReport(): MsgReportDao is NULL");
            return;
        }

        dao.update(report);
    }

    /**
     * Same rules as updateReport, for deleting one row.
     */
    public void deleteReport(MsgReport report) {
        MsgDb db = getDb();
        if (db == null) {
            Log.e(TAG, "deleteReport() MsgDb is NULL");
            return;
        }

        MsgReportDao dao = getDb().getMsgReportDao();
        if (dao == null) {
            Log.e(TAG, "deleteReport(): MsgReportDao is NULL");
            return;
        }

        dao.delete(report);
    }

    /**
     * Removes every row, including rows that the send, sent-report or receive handlers may still
     * be waiting to update.
     */
    public void deleteAllReport() {
        MsgDb db = getDb();
        if (db == null) {
            Log.e(TAG, "deleteAllReport() MsgDb is NULL");
            return;
        }

        MsgReportDao dao = getDb().getMsgReportDao();
        if (dao == null) {
            Log.e(TAG, "deleteAllReport(): MsgReportDao is NULL");
            return;
        }

        dao.deleteAll();
    }

    /**
     * Returns -1 when the database or DAO is unavailable, so callers can tell that apart from an
     * empty table.
     */
    public int getNumberOfReport() {
        MsgDb db = getDb();
        if (db == null) {
            Log.e(TAG, "getNumberOfReport() MsgDb is NULL");
            return -1;
        }

        MsgReportDao dao = getDb().getMsgReportDao();
        if (dao == null) {
            Log.e(TAG, "getNumberOfReport(): MsgReportDao is NULL");
            return -1;
        }

        return dao.getCount();
    }

    // ========================================================================
    // Internal private methods
    // ========================================================================
    private MsgDb getDb() {
        // The database is built on first use after init. Before that this returns null, which is
        // why every queued task checks mContext before touching the DAO.
        if (mDatabase == null && mContext != null) {
            mDatabase = Room.databaseBuilder(mContext, MsgDb.class, "MsgDb")
                    .build();
        }

        return mDatabase;
    }

    /**
     * Each getter creates its executor on first call. The three executors are independent, so
     * sends, receipts and downloads can progress at the same time.
     */
    private Executor getSendExecutor() {
        if (mSendExecutor == null) {
            mSendExecutor = new SerialExecutor();
        }

        return mSendExecutor;
    }

    private Executor getRecvExecutor() {
        if (mRecvExecutor == null) {
            mRecvExecutor = new SerialExecutor();
        }

        return mRecvExecutor;
    }

    private Executor getDllExecutor() {
        if (mDllExecutor == null) {
            mDllExecutor = new SerialExecutor();
        }

        return mDllExecutor;
    }

    /**
     * Forms the file provider authority from the package name. The MMS send files and download
     * URIs both use this authority.
     */
    private String getUriFileProvider() {
        return mContext.getPackageName() + ".messageperf.MmsFileProvider";
    }

    /**
     * Holds one callback; registering replaces any earlier one.
     */
    public void registerCallback(Callback callback){
        this.callBack = callback;
        Log.d(TAG, "registerCallback(): " + this.callBack);
    }

    /**
     * Clears only when the same object is passed, so an unregister from an earlier owner does not
     * remove a newer callback.
     */
    public void unregisterCallback(Callback callback){
        if (callback == this.callBack){
            this.callBack = null;
        }
        Log.d(TAG, "unregisterCallback(): " + this.callBack);
    }

    // ========================================================================
    // implementation of SerialExecutor
    // ========================================================================
    private class SerialExecutor implements Executor {
        /**
         * Wrapped tasks waiting their turn. mActive is the task currently handed to the pool, or
         * null when the executor is idle.
         */
        final ArrayDeque<Runnable> mTasks = new ArrayDeque<>();
        Runnable mActive;

        /**
         * Wraps each task so the next queued task starts once it ends, whether normally or by an
         * exception. Exceptions are logged and reported instead of reaching the pool thread. Work
         * starts immediately only when the executor is idle, which gives one-at-a-time,
         * first-in-first-out execution on the shared AsyncTask pool.
         */
        public synchronized void execute(final Runnable r) {
            mTasks.offer(new Runnable() {
                public void run() {
                    try {
                        r.run();
                    } catch (Exception exception) {
                        Log.e(TAG, "Exception occurred:", exception);
                        Crashlytics.recordException(exception);
                    } finally {
                        scheduleNext();
                    }
                }
            });

            if (mActive == null) {
                scheduleNext();
            }
        }

        /**
         * Synchronized together with execute, so checking mActive and polling the queue cannot
         * interleave. A poll that returns null leaves the executor marked idle.
         */
        protected synchronized void scheduleNext() {
            if ((mActive = mTasks.poll()) != null) {
                AsyncTask.THREAD_POOL_EXECUTOR.execute(mActive);
            }
        }
    }

    /**
     * Returning true from onSmsReceived claims the message, and handleSmsReceived then skips its
     * own processing. The other three methods are the mail connection events forwarded by MsgMgr.
     */
    public interface Callback {
        boolean onSmsReceived(String theSender, String theBody);
        void onMailConnectSuccess();
        void onMailConnectFailed(String errMsg);
        void onMailDisconnected();
    }
}
