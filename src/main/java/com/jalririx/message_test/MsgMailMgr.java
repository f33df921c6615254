/*
 * Keeps one IMAP connection to a mailbox, watches its inbox and spam folders for new mail, and
 * sends plain-text mail over SMTP. A caller first runs init(), which stores the settings and runs
 * connect() off the main thread; connect() opens the folders, attaches the count listeners and
 * starts an IdleThread per folder, then reports to MsgMgr. New or unread messages flow through
 * parse() on a serial executor and reach MsgMgr.handleMailReceived. Messages in spam are moved
 * into the inbox, so they end up on the inbox path. cleanup() runs disconnect(), which deletes
 * marked inbox messages, clears the sent folder if mail was sent, and closes the store.
 */
package com.jalririx.message_test;

import android.os.AsyncTask;
import android.os.Looper;
import android.text.Html;

import com.jalririx.ts.core.logging.Log;
import com.sun.mail.imap.IMAPFolder;
import com.sun.mail.imap.IMAPMessage;
import com.sun.mail.imap.IMAPStore;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Properties;

import javax.mail.Address;
import javax.mail.AuthenticationFailedException;
import javax.mail.Authenticator;
import javax.mail.BodyPart;
import javax.mail.Flags;
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.NoSuchProviderException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.event.MessageCountAdapter;
import javax.mail.event.MessageCountEvent;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.search.FlagTerm;

import org.apache.commons.lang3.StringUtils;

public class MsgMailMgr {
    private enum Proto {
        IMAP,
        SMTP
    }

    /**
     * Built from the two boolean flags given to init(); SSL wins when both are set, and UNKNOWN
     * makes connect() and send() refuse to run.
     */
    private enum ConType {
        SSL,
        TLS,
        UNKNOWN
    }

    private enum MailBox {
        ALL_MAIL,
        INBOX,
        OUTBOX,
        SPAM,
        TRASH
    }

    private final static String TAG = "MsgMailMgr";

    /**
     * Each array lists folder short names that connect() matches, case-sensitively, against
     * Folder.getName() of every folder on the server.
     */
    private static final String[] ALL_LABEL = new String[] {"All Mail"};
    private static final String[] INBOX_LABEL = new String[] {"Inbox", "INBOX"};
    private static final String[] OUTBOX_LABEL = new String[] {"Sent", "Sent Mail"};
    private static final String[] SPAM_LABEL = new String[] {"Spam", "Junk", "Bulk Mail"};
    private static final String[] TRASH_LABEL = new String[] {"Trash", "Deleted"};

    private static final int SPAM_INTERVAL = 15000;
    /**
     * connect() tries store.connect at most this many times; RETRY_TIMEOUT is the pause in
     * milliseconds between attempts that return without an exception.
     */
    private static final int RETRY = 6;
    private static final int RETRY_TIMEOUT = 10000;
    private static final String IMAP = "imaps";
    private static final String SMTP = "smtp";
    private static final String BODY_MULTI = "multipart/*";
    private static final String BODY_HTML = "text/html";
    private static final String BODY_PLAIN = "text/plain";

    /**
     * Connection settings written by init() and read later by connect() and send() on background
     * threads.
     */
    private String emailAddr;
    private String emailPw;
    private String imapSrv;
    private int imapPort;
    private ConType imapCon;
    private String smtpSrv;
    private int smtpPort;
    private ConType smtpCon;
    private String outboxFolderName;
    /**
     * The open flags are set by connect() only after the listener and idle thread for that folder
     * exist; check() polls a folder only while its flag is true.
     */
    private boolean isInboxOpened;
    private boolean isSpamOpened;
    /**
     * Set by a successful send(); tells disconnect() to empty the sent folder.
     */
    private boolean isMailSent;

    private IMAPStore store;
    private IMAPFolder inbox;
    private IMAPFolder spam;
    /**
     * Messages queued by markMessageForDelete(); it exists only between a successful connect() and
     * the next disconnect(), so marks made outside that window are dropped.
     */
    private ArrayList<Message> inboxDel;

    private IdleThread inboxIdle;
    private IdleThread spamIdle;

    /**
     * Runs on the thread that delivers IMAP events while the inbox IdleThread waits in idle();
     * each new inbox message is handed to parse(), which queues the work elsewhere.
     */
    private MessageCountAdapter inboxCntAdapter = new MessageCountAdapter() {
        @Override
        public void messagesAdded(MessageCountEvent e) {
            Message[] messages = e.getMessages();

            Log.d(TAG, "++++ NEW MESSAGE: INBOX (" + messages.length + ") ++++");

            for(Message message : messages)
                parse(message);
        }
    };

    /**
     * Moves each newly arrived spam message into the inbox, where the inbox listener or the next
     * check() can parse it; a failed move is dropped and the message stays in spam until check()
     * tries again.
     */
    private MessageCountAdapter spamCntAdapter = new MessageCountAdapter() {
        @Override
        public void messagesAdded(MessageCountEvent e) {
            Message[] messages = e.getMessages();

            Log.d(TAG, "++++ NEW MESSAGE: SPAM (" + messages.length + ") ++++");

            if (messages.length > 0) {
                try {
                    spam.moveMessages(e.getMessages(), inbox);
                } catch (MessagingException ex) {
                    // Ignored
                }
            }
        }
    };

    /*
     * Entry points.
     */

    /**
     * Init IMAP/SMTP parameters and connect to the IMAP server
     * @param addr - email address
     * @param pw - email password
     * @param imapSrv - IMAP server address
     * @param imapPort - IMAP server port
     * @param imapSsl - is SSL enable for IMAP
     * @param imapTls - is TLS enable for IMAP
     * @param smtpSrv - SMTP server address
     * @param smtpPort - SMTP server port
     * @param smtpSsl - is SSL enable for SMTP
     * @param smtpTls - is TLS enable for SMTP
     */
    public void init(String addr, String pw,
                     String imapSrv, int imapPort, boolean imapSsl, boolean imapTls,
                     String smtpSrv, int smtpPort, boolean smtpSsl, boolean smtpTls) {
        // Only copies settings and starts the connection; success or failure is reported later
        // through MsgMgr callbacks, not returned here.
        Log.d(TAG, "init()");

        emailAddr = addr;
        emailPw = pw;

        this.imapSrv = imapSrv;
        this.imapPort = imapPort;

        if (imapSsl)
            this.imapCon = ConType.SSL;
        else if (imapTls)
            this.imapCon = ConType.TLS;
        else
            this.imapCon = ConType.UNKNOWN;

        this.smtpSrv = smtpSrv;
        this.smtpPort = smtpPort;

        if (smtpSsl)
            this.smtpCon = ConType.SSL;
        else if (smtpTls)
            this.smtpCon = ConType.TLS;
        else
            this.smtpCon = ConType.UNKNOWN;

        // Resets the state flags so a second init() starts from a clean slate before the new
        // connect() runs.
        isInboxOpened = isSpamOpened = isMailSent = false;

        // Android forbids network I/O on the main thread, so a main-thread call is pushed to the
        // shared thread pool; any other thread runs connect() directly and blocks until it
        // finishes.
        if (Looper.myLooper() == Looper.getMainLooper())
            AsyncTask.THREAD_POOL_EXECUTOR.execute(this::connect);
        else
            connect();
    }


    /**
     * Stop IMAP/SMTP operation and disconnect from server
     * @param notif - flag for send notification to MsgMgr when disconnection is over
     */
    public void cleanup(boolean notif) {
        Log.d(TAG, "cleanup()");

        // Same dispatch as init(): disconnect() does network I/O, so it leaves the main thread.
        if (Looper.myLooper() == Looper.getMainLooper())
            AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> disconnect(notif));
        else
            disconnect(notif);
    }


    /**
     * Polling Inbox & Spam folders
     */
    public void checkMessage() {
        Log.d(TAG, "checkMessage()");

        // Polling is meant as a fallback next to the IDLE listeners, and uses the same main-thread
        // dispatch as init().
        if (Looper.myLooper() == Looper.getMainLooper())
            AsyncTask.THREAD_POOL_EXECUTOR.execute(this::check);
        else
            check();
    }


    /**
     * Sending mail.
     * @param from - sender email address
     * @param to - destination email address
     * @param subj - subject text
     * @param body - body (text) content
     * @return result code
     */
    public int sendMessage(String from, String to, String subj, String body) {
        Log.d(TAG, "sendMessage()");

        // Unlike the other entry points this does not switch threads: send() blocks on the
        // network, so the caller must already be off the main thread.
        return send(from, to, subj, body);
    }


    /**
     * Mark (for delete on disconnect) a given email message
     * @param message - email message to be marked
     */
    public void markMessageForDelete(Message message) {
        // A null list means no connection is up; the mark is then silently dropped.
        if (inboxDel != null) {
            Log.d(TAG, "markMessageForDelete(): " + message.getMessageNumber());
            inboxDel.add(message);
        }
    }


    /*
     * Private util, should only call on background thread.
     */

    private void connect() {
        // Opens the store with retries, requires IDLE support, finds the inbox, spam and sent
        // folders, and starts watching them. Every failure path reports through
        // onMailConnectFailed, and those after the store exists call disconnect(false) to release
        // what was opened.
        Properties props = new Properties();
        boolean supportIdle = false;

        // Peek mode fetches message bodies without setting the Seen flag, so reading a message in
        // parse() does not mark it read on the server.
        props.setProperty("mail.imap.peek", "true");
        props.setProperty("mail.imap.timeout", "30000");
        props.setProperty("mail.imap.connectiontimeout", "30000");

        // Without SSL or STARTTLS the connection is not attempted at all.
        if (imapCon == ConType.SSL)
            props.setProperty("mail.imap.ssl.enable", "true");
        else if (imapCon == ConType.TLS) {
            props.put("mail.imap.starttls.enable", "true");
        }
        else {
            Log.w(TAG, "connect(): Both SSL & TLS are disable!");
            MsgMgr.getInst().onMailConnectFailed("Error: Mail: SSL & TLS are disable");
            return;
        }

        Log.d(TAG, "connect(): Properties: " + props.toString());

        try {
            store = (IMAPStore)Session.getInstance(props).getStore(IMAP);
        } catch (NoSuchProviderException e) {
            Log.e(TAG, "connect(): Error: IMAP provider not found!");
            MsgMgr.getInst().onMailConnectFailed("Error: Mail: IMAP provider not found!");
            return;
        }

        Log.d(TAG, "connect(): " + imapSrv + ":" + imapPort + " @ " + emailAddr);

        // An attempt that throws goes straight to the next one with no pause; only a call that
        // returns while still unconnected sleeps. If all six throw, the loop ends after six quick
        // tries.
        for (int retry = 1; retry <= RETRY; retry++) {
            try {
                Log.d(TAG, "connect(): connecting to imap server (" + retry + "/" + RETRY + ")...");
                store.connect(imapSrv, imapPort, emailAddr, emailPw);
                if (store.isConnected())
                    break;

                try {
                    Thread.sleep(RETRY_TIMEOUT);
                } catch (InterruptedException e) {
                    // Ignored
                }
            } catch (MessagingException e) {
                Log.w(TAG, "connect(): Warn: " + e.getLocalizedMessage());
            }
        }

        // After the loop the store may still be unconnected; that is checked here, not inside the
        // loop.
        if (!store.isConnected()) {
            Log.e(TAG, "connect(): Error: Cannot connect to server!");
            MsgMgr.getInst().onMailConnectFailed("Error: Mail: Cannot connect to server!");
            disconnect(false);
            return;
        }

        try {
            // New mail is detected only through IMAP IDLE, so a server without it is rejected even
            // if the folders could be opened.
            supportIdle = store.hasCapability("IDLE");
            Log.d(TAG, "connect(): Server IMAP's IDLE capability: " + supportIdle);
        } catch (MessagingException e) {
            Log.e(TAG, "connect(): Warn: " + e.getLocalizedMessage());
        }

        if (!supportIdle) {
            Log.e(TAG, "connect(): Error: Server not support IMAP's IDLE!");
            MsgMgr.getInst().onMailConnectFailed("Error: Mail: Server not support IMAP's IDLE!");
            disconnect(false);
            return;
        }

        try {

            // The "*" pattern lists every folder at every depth. Matching uses the short name but
            // opening uses the full path, so nested folders such as a provider's "[Gmail]/Spam"
            // are found; when two folders match the same list, the later one replaces the field.
            Folder[] f = store.getDefaultFolder().list("*");
            for(Folder fd : f) {
                Log.d(TAG, "connect(): Found folder: " + fd.getFullName());
                if(Arrays.asList(INBOX_LABEL).contains(fd.getName())) {
                    Log.d(TAG, "connect(): Opening inbox...");
                    inbox = (IMAPFolder) store.getFolder(fd.getFullName());
                    if(inbox != null)
                        inbox.open(Folder.READ_WRITE);
                }
                else if (Arrays.asList(SPAM_LABEL).contains(fd.getName())) {
                    Log.d(TAG, "connect(): Opening spam...");
                    spam = (IMAPFolder) store.getFolder(fd.getFullName());
                    if(spam != null)
                        spam.open(Folder.READ_WRITE);
                }
                else if (Arrays.asList(OUTBOX_LABEL).contains(fd.getName())) {
                    // The sent folder is not opened now; only its path is kept for the cleanup in
                    // disconnect().
                    outboxFolderName = fd.getFullName();
                }
            }
        } catch(MessagingException e) {
            Log.w(TAG, "connect(): Warn: " + e.getLocalizedMessage());
        }

        // Only an open inbox counts as success; a missing spam or sent folder just leaves that
        // feature off.
        if(inbox != null && inbox.isOpen()) {
            if(supportIdle) {
                Log.d(TAG, "connect(): Add inbox count listener...");
                inbox.addMessageCountListener(inboxCntAdapter);

                Log.d(TAG, "connect(): Starting inbox idle thread...");
                // Each folder gets its own thread because IMAPFolder.idle() blocks the calling
                // thread until the server sends an update.
                inboxIdle = new IdleThread(inbox);
                inboxIdle.setDaemon(false);
                inboxIdle.start();
                isInboxOpened = true;

                if(spam != null && spam.isOpen()) {
                    Log.d(TAG, "connect(): Add spam count listener...");
                    spam.addMessageCountListener(spamCntAdapter);

                    Log.d(TAG, "connect(): Starting spam idle thread...");
                    spamIdle = new IdleThread(spam);
                    spamIdle.setDaemon(false);
                    spamIdle.start();
                    isSpamOpened = true;
                }
            }

            // Created only here, so markMessageForDelete() starts accepting messages only once the
            // connection is fully up.
            inboxDel = new ArrayList<>();

            Log.d(TAG, "connect(): Notify Message Manager...");
            MsgMgr.getInst().onMailConnectSuccess();

            Log.d(TAG, "connect(): Done!");
            return;
        }

        Log.e(TAG, "connect(): Error: Cannot open Inbox folder!");
        MsgMgr.getInst().onMailConnectFailed("Error: Mail: Cannot open Inbox folder!");
        disconnect(false);
    }

    private void disconnect(boolean notif) {

        // Stopping the idle threads first clears their run flags; each thread leaves its loop once
        // its current idle() call returns, which can happen when the folder is closed below.
        if (inboxIdle != null) {
            Log.d(TAG, "disconnect(): Stopping inbox idle thread...");
            inboxIdle.kill();
            inboxIdle = null;
        }

        if (spamIdle != null) {
            Log.d(TAG, "disconnect(): Stopping spam idle thread...");
            spamIdle.kill();
            spamIdle = null;
        }

        if(inbox != null) {
            Log.d(TAG, "disconnect(): Remove inbox count listener...");
            inbox.removeMessageCountListener(inboxCntAdapter);

            // The inbox field is set to null only after a successful close; if the inbox was not
            // open or closing failed, the field keeps its old value.
            if (inbox.isOpen()) {
                try {
                    if (inboxDel != null && !inboxDel.isEmpty()) {
                        Log.d(TAG, "disconnect(): Cleaning inbox...");

                        int delCnt = inboxDel.size();
                        Message[] messages = new Message[delCnt];
                        inboxDel.toArray(messages);

                        Log.d(TAG, "disconnect(): Deleting " + delCnt + " from inbox...");

                        // Marking DELETED and then expunging just those messages removes them from
                        // the server; inboxDel is cleared only when this succeeds.
                        inbox.setFlags(messages, new Flags(Flags.Flag.DELETED), true);
                        inbox.expunge(messages);

                        inboxDel.clear();
                    }

                    Log.d(TAG, "disconnect(): Closing inbox...");
                    inbox.close();
                    inbox = null;
                } catch (MessagingException e) {
                    Log.w(TAG, "disconnect(): Warn: " + e.getLocalizedMessage());
                }
            }

            // Cleared even if closing failed, so check() stops polling this folder.
            isInboxOpened = false;
        }

        if(spam != null) {
            Log.d(TAG, "disconnect(): Remove spam count listener...");
            spam.removeMessageCountListener(spamCntAdapter);

            if (spam.isOpen()) {
                try {
                    Log.d(TAG, "disconnect(): Closing spam...");
                    spam.expunge();
                    spam.close();
                    spam = null;
                } catch (MessagingException e) {
                    Log.w(TAG, "disconnect(): Warn: " + e.getLocalizedMessage());
                }
            }

            isSpamOpened = false;
        }

        if(store != null) {
            // Runs only when this session sent mail and a sent folder was found; it deletes every
            // message in that folder, not only those sent here.
            if (isMailSent && StringUtils.isNotEmpty(outboxFolderName)) {
                try {
                    Log.d(TAG, "connect(): Opening outbox...");
                    IMAPFolder outbox = (IMAPFolder) store.getFolder(outboxFolderName);
                    outbox.open(IMAPFolder.READ_WRITE);

                    Log.d(TAG, "disconnect(): Cleaning outbox...");
                    Message[] messages = outbox.getMessages();

                    Log.d(TAG, "disconnect(): Deleting " + messages.length + " from outbox...");

                    // isMailSent is reset and the folder is closed only when there was something
                    // to delete; an empty sent folder leaves the flag set.
                    if(messages != null && messages.length > 0) {
                        outbox.setFlags(messages, new Flags(Flags.Flag.DELETED), true);
                        outbox.expunge(messages);

                        Log.d(TAG, "disconnect(): Closing outbox...");
                        outbox.close();
                        isMailSent = false;
                    }

                } catch (MessagingException e) {
                    Log.w(TAG, "disconnect(): Warn: " + e.getLocalizedMessage());
                }
            }

            // Closing the store ends the IMAP connection; store is set to null only when the close
            // succeeds.
            try {
                Log.d(TAG, "disconnect(): Closing store...");
                store.close();
                store = null;
            } catch (MessagingException e) {
                Log.w(TAG, "disconnect(): Warn: " + e.getLocalizedMessage());
            }
        }

        // Dropping the list makes later markMessageForDelete() calls do nothing until the next
        // successful connect().
        if(inboxDel != null) {
            inboxDel.clear();
            inboxDel = null;
        }

        // connect() passes false when cleaning up after its own failure, so MsgMgr gets only the
        // failure callback and not a disconnect as well.
        if(notif) {
            Log.d(TAG, "disconnect(): Notify Message Manager...");
            MsgMgr.getInst().onMailDisconnected();
        }

        Log.d(TAG, "disconnect(): Done!");
    }

    private void check() {
        int unreadInbox = 0;

        // Does nothing until connect() has opened the inbox; a failed inbox search still lets the
        // spam step run.
        if(inbox == null || !isInboxOpened)
            return;

        try {
            // Finds messages without the Seen flag. Because peek mode keeps parse() from setting
            // Seen, a message stays in this result, and is parsed again on each poll, until
            // something else flags or removes it.
            Message[] unreadMessages = inbox.search(
                    new FlagTerm(new Flags(Flags.Flag.SEEN), false));

            unreadInbox = unreadMessages.length;
            Log.d(TAG, "check(): Inbox: Total: " + inbox.getMessageCount()
                                            + " Unread: " + unreadInbox);
            for (Message message : unreadMessages)
                parse(message);

        } catch (MessagingException e) {
            // Ignored
        }

        // The spam step runs only when the spam folder was opened with its listener and idle
        // thread.
        if(spam == null || !isSpamOpened)
            return;

        try {
            Message[] arrMessages = spam.getMessages();
            int spamCount = 0;

            if (arrMessages != null)
                spamCount = arrMessages.length;

            Log.d(TAG, "check(): Spam: Total: " + spam.getMessageCount());

            // Every message in spam is moved to the inbox, not just new ones, so anything missed
            // by the spam listener is caught here.
            if (spamCount > 0)
                spam.moveMessages(arrMessages, inbox);

        } catch (MessagingException e) {
            // Ignored
        }
    }

    /**
     * Builds a new SMTP session for each call and sends one plain-text message. It returns
     * MsgError.OK on success and MsgError.SENT_FAILED on every failure, including when neither SSL
     * nor TLS is set.
     */
    private int send(String from, String to, String subj, String body) {
        Log.d(TAG, "send(): " + from + " -> " + to);

        try {
            Properties props = new Properties();

            // Sets up a new Session on each call from the stored SMTP settings, with 30-second
            // connect and read timeouts.
            props.put("mail.smtp.host", smtpSrv);
            props.put("mail.smtp.port", String.valueOf(smtpPort));
            props.put("mail.smtp.auth", "true");
            props.setProperty("mail.smtp.connectiontimeout", "30000");
            props.setProperty("mail.smtp.timeout", "30000");

            // SSL is done by giving the socket factory class as a property, so the socket is
            // encrypted from the start; TLS instead upgrades a plain connection with STARTTLS.
            if (smtpCon == ConType.SSL) {
                props.put("mail.smtp.socketFactory.port", String.valueOf(smtpPort));
                props.put("mail.smtp.socketFactory.class", "javax.net.ssl.SSLSocketFactory");
            }
            else if (smtpCon == ConType.TLS) {
                props.put("mail.smtp.starttls.enable", "true");
            }
            else {
                Log.w(TAG, "send(): Both SSL & TLS are disable!");
                return MsgError.SENT_FAILED;
            }

            Log.d(TAG, "send(): Properties: " + props.toString());

            // The login always uses the stored address and password, whatever the from argument
            // holds.
            Session session = Session.getInstance(props,
                    new Authenticator() {
                        @Override
                        protected PasswordAuthentication getPasswordAuthentication() {
                            Log.d(TAG, "send(): Password Authentication...");
                            return new PasswordAuthentication(emailAddr, emailPw);
                        }
                    });

            MimeMessage message = new MimeMessage(session);
            message.setFrom(new InternetAddress(from));
            message.addRecipient(Message.RecipientType.TO, new InternetAddress(to));
            message.setSubject(subj);
            message.setText(body);

            Transport.send(message);
            // Marks that the server may have saved a copy in the sent folder, which disconnect()
            // will then empty.
            isMailSent = true;

            return MsgError.OK;

        } catch (AuthenticationFailedException e) {
            Log.e(TAG, "send(): Error: " + e.getLocalizedMessage());
        } catch (IllegalStateException e) {
            Log.e(TAG, "send(): Error: " + e.getLocalizedMessage());
        } catch (AddressException e) {
            Log.e(TAG, "send(): Error: " + e.getLocalizedMessage());
        } catch (NoSuchProviderException e) {
            Log.e(TAG, "send(): Error: " + e.getLocalizedMessage());
        } catch (MessagingException e) {
            Log.e(TAG, "send(): Error: " + e.getLocalizedMessage());
        }

        return MsgError.SENT_FAILED;
    }

    private void parse(Message msg) {
        // The app-wide serial executor runs one task at a time in submission order, so messages
        // from the listeners and from check() are handed to MsgMgr one by one.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            int msgNum = msg.getMessageNumber();
            ((IMAPMessage)msg).setPeek(true);
            try {
                String body = "";
                // A text/plain message gives its content as is; other non-multipart types leave
                // the body empty.
                if (msg.isMimeType(BODY_PLAIN)) {
                    Log.d(TAG, "parse(): [" + msgNum + "] " + BODY_PLAIN);
                    body = msg.getContent().toString();

                } else if (msg.isMimeType(BODY_MULTI)) {
                    Log.d(TAG, "parse(): [" + msgNum + "] " + BODY_MULTI);

                    MimeMultipart mimeMultipart = (MimeMultipart)msg.getContent();
                    int count = mimeMultipart.getCount();
                    for (int i = 0; i < count; i++) {
                        BodyPart bPart = mimeMultipart.getBodyPart(i);
                        if (bPart.isMimeType(BODY_PLAIN)) {
                            Log.d(TAG, "parse(): [" + msgNum + "]  + " + BODY_PLAIN);
                            body += bPart.getContent().toString();

                        } else if (bPart.isMimeType(BODY_HTML)) {
                            Log.d(TAG, "parse(): [" + msgNum + "]  + " + BODY_HTML);
                            // HTML parts are turned into plain text and trimmed; plain and HTML
                            // parts are appended in part order, so a message with both forms
                            // carries the text twice. Nested multiparts count as unknown and add
                            // nothing.
                            body += Html.fromHtml((String)bPart.getContent(), 0).toString().trim();

                        } else
                            Log.d(TAG, "parse(): [" + msgNum + "] Multipart mime type unknown!");
                    }
                }

                Address[] from = null, to = null;
                Date date = null;
                String subj = null;

                from = msg.getFrom();
                to = msg.getRecipients(Message.RecipientType.TO);
                date = msg.getReceivedDate();
                subj = msg.getSubject();

                // Messages with no sender, no To recipients, no received date or no subject are
                // dropped without notice to MsgMgr.
                if (from == null || to == null || date == null || subj == null) {
                    Log.e(TAG, "parse(): Message param(s) is NULL!");
                    return;
                }

                // An empty subject passes; a non-empty subject is kept only when it contains one
                // of the two marker substrings, so ordinary mail is skipped.
                if (StringUtils.isNotEmpty(subj) &&
                        !subj.contains("sms.messagetest.example") &&
                        !subj.contains("mms.messagetest.example")) {
                    Log.e(TAG, "parse(): Message not send by Landslide message's test!");
                    return;
                }

                // Only the first sender and the first To recipient are passed on; the rest are
                // ignored.
                if (from[0] == null || to[0] == null) {
                    Log.e(TAG, "parse(): Message from[0] or to[0] is null!");
                    return;
                }

                // The Message object is passed along so MsgMgr can later hand it back to
                // markMessageForDelete(); the date is the received time in epoch milliseconds.
                MsgMgr.getInst().handleMailReceived(msg, from[0].toString(), to[0].toString(),
                                                    subj, body, date.getTime());

            } catch (MessagingException e) {
                Log.w(TAG, "parse(): Warn: [" + msgNum + "] " + e.getLocalizedMessage());
            } catch (IOException e) {
                Log.w(TAG, "parse(): Warn: [" + msgNum + "] " + e.getLocalizedMessage());
            }
        });
    }

    /**
     * Keeps one folder in IMAP IDLE; new-message events come to the count listener added in
     * connect(), not through this thread.
     */
    private static class IdleThread extends Thread {

        private final IMAPFolder folder;
        private volatile boolean running = true;

        public IdleThread(IMAPFolder folder) {
            this.folder = folder;
        }

        /**
         * Only clears the run flag; it does not interrupt the thread or wake a blocked idle()
         * call.
         */
        public synchronized void kill() {
            if (!running)
                return;
            running = false;
        }

        @Override
        public void run() {
            // The volatile flag lets kill() on another thread be seen here; the loop checks it
            // only between idle() calls.
            while (running) {
                try {
                    Log.d(TAG, "---- IDLE " + folder.getName().toUpperCase() + " ----");
                    folder.idle();
                } catch (Exception e) {
                    try {
                        // Any idle() failure, such as a closed folder or a dropped connection,
                        // leads to a 5-second wait before the next try, so a broken connection
                        // does not make the loop spin.
                        Thread.sleep(5000);
                    } catch (InterruptedException ie) {
                        // Ignored
                    }
                }
            }
        }
    }

}
