/*
 * Polls a Gmail account every five seconds for unread inbox messages. Each new message is turned
 * into sender, recipient, subject, body and timestamp and passed to
 * MsgMgr.getInst().handleGMailReceived. The same Gmail client can also send a plain-text email.
 * init must supply a non-null client before start or sendMessage do anything. A Hashtable of
 * message ids, used by the timer thread and by callers, marks each id as delivered (false) or
 * marked read (true). stop cancels polling and queues a batch delete of the ids marked read;
 * cleanup stops and then forgets every id.
 */
package com.jalririx.message_test;

import android.os.AsyncTask;
import android.text.Html;

import com.google.api.client.util.Base64;
import com.google.api.client.util.StringUtils;
import com.google.api.services.gmail.Gmail;
import com.google.api.services.gmail.model.BatchDeleteMessagesRequest;
import com.google.api.services.gmail.model.ListMessagesResponse;
import com.google.api.services.gmail.model.MessagePart;
import com.google.api.services.gmail.model.MessagePartBody;
import com.google.api.services.gmail.model.MessagePartHeader;
import com.google.api.services.gmail.model.ModifyMessageRequest;
import com.jalririx.ts.core.Crashlytics;
import com.jalririx.ts.core.logging.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/*
 * (MsgGmailMgr)
 *
 * Description: In charge of G-Mail account management.
 */
public class MsgGmailMgr
{
    private static final String TAG = MsgGmailMgr.class.getSimpleName();

    /**
     * Used both as the first delay and as the period, so the first poll runs five seconds after
     * start and later polls follow every five seconds.
     */
    private static final int POLL_INTERVAL_MS = 5000;

    /**
     * Gmail API shorthand for the authenticated account, passed as the user id in every request.
     */
    private static final String ACCOUNT_USER = "me";

    /**
     * Gmail search query: only unread messages in the inbox are listed. Removing the UNREAD label
     * in markAsRead therefore keeps a message out of later list results.
     */
    private static final String ACCOUNT_QUERY = "in:inbox is:unread";

    /**
     * Set only by init, and only to a non-null client. start, sendMessage, delMessage and
     * batchDelMessage log and return early while it is null.
     */
    private Gmail mGmail;

    /**
     * Non-null only between start and stop. start creates a timer only when this is null, so a
     * repeated start does not schedule a second task.
     */
    private Timer mPollTimer;

    // Hashtable<String, Boolean> (<mId, isRead>)
    private Hashtable<String, Boolean> mEmailReceived;

    /**
     * Does no setup; init must run before start or sendMessage.
     */
    public MsgGmailMgr()
    {
    }

    /**
     * A null client is logged and ignored, which keeps any earlier client. The id table is created
     * only once, so a later init keeps the ids already seen and poll still skips them.
     */
    public void init(Gmail gmail)
    {
        if (gmail == null)
        {
            Log.e(TAG, "init() gmail is NULL");
            return;
        }

        mGmail = gmail;

        if (mEmailReceived == null)
        {
            mEmailReceived = new Hashtable<String, Boolean>();
        }
    }

    /**
     * Returns without scheduling anything while init has not supplied a client.
     */
    public void start()
    {
        if (mGmail == null)
        {
            Log.e(TAG, "start() mGmail is NULL");
            return;
        }

        if (mPollTimer == null)
        {
            mPollTimer = new Timer();
            synchronized (mPollTimer)
            {
                Log.d(TAG, "start() G-Mail thread started. Interval: " + POLL_INTERVAL_MS + " Delay start: " + POLL_INTERVAL_MS);
                // java.util.Timer runs all its tasks on one background thread, so two polls never
                // overlap. At a fixed rate, a poll that takes longer than the period is followed
                // by catch-up runs with no delay.
                mPollTimer.scheduleAtFixedRate(new TimerTask()
                {
                    @Override
                    public void run()
                    {
                        poll();
                    }
                }, POLL_INTERVAL_MS, POLL_INTERVAL_MS);
            }
        }
    }

    public void stop()
    {
        if (mPollTimer != null)
        {
            synchronized (mPollTimer)
            {
                Log.d(TAG, "stop() G-Mail thread stopped.");
                // Timer.cancel stops future runs but does not interrupt a poll already running.
                // Clearing the field lets a later start create a fresh timer.
                mPollTimer.cancel();
                mPollTimer = null;

                // Queues deletion of every id marked read on another thread, so stop does not wait
                // for the network.
                cleanupMail();
            }
        }
    }

    /**
     * stop runs first so cleanupMail still sees the read ids. Clearing the table before it would
     * leave nothing to delete, and later polls would treat every unread message as new.
     */
    public void cleanup()
    {
        stop();

        if (mEmailReceived != null) mEmailReceived.clear();
    }

    /**
     * Builds a MIME message locally and sends it through the Gmail API. Returns MsgError.OK on
     * success and MsgError.MMS.MESSAGE_FORMAT_CORRUPT when building the message throws
     * MessagingException, for example on an unparseable address. Returns MsgError.MMS.IO_ERROR
     * when no client is set or the request throws IOException.
     */
    public int sendMessage(String from, String to, String subject, String body)
    {
        if (mGmail == null)
        {
            Log.e(TAG, "sendMessage() mGmail is NULL");
            return MsgError.MMS.IO_ERROR;
        }

        int errCode = MsgError.MMS.IO_ERROR;

        try
        {
            Properties props = new Properties();
            // The session only supplies defaults for building the message; no mail transport is
            // opened from it.
            Session session = Session.getDefaultInstance(props, null);
            MimeMessage mmsg = new MimeMessage(session);

            mmsg.setFrom(new InternetAddress(from));
            mmsg.addRecipient(Message.RecipientType.TO, new InternetAddress(to));
            mmsg.setSubject(subject);
            mmsg.setText(body);

            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            mmsg.writeTo(buffer);
            // The Gmail API raw field takes the whole MIME message in URL-safe base64.
            String encodedEmail = Base64.encodeBase64URLSafeString(buffer.toByteArray());

            com.google.api.services.gmail.model.Message mg = new com.google.api.services.gmail.model.Message();
            mg.setRaw(encodedEmail);

            mg = mGmail.users().messages().send(ACCOUNT_USER, mg).execute();

            // The labels of the sent message are only logged; the returned code does not depend on
            // them.
            List<String> mLabel = mg.getLabelIds();
            for (String lStr : mLabel)
            {
                if (mg.getId() != null)
                {
                    Log.d(TAG, "sendMessage() mLabel=" + lStr + " mId=" + mg.getId());
                }
                else
                {
                    Log.d(TAG, "sendMessage() mLabel=" + lStr);
                }
            }

            // Reached only after execute returned without throwing.
            errCode = MsgError.OK;
        }
        catch (MessagingException e)
        {
            Log.e(TAG, "sendMessage() " + e.toString());

            errCode = MsgError.MMS.MESSAGE_FORMAT_CORRUPT;
        }
        catch (IOException e)
        {
            Log.e(TAG, "sendMessage() " + e.toString());
        }

        return errCode;
    }

    /**
     * Records the id as read before calling the API, so poll skips the message and cleanupMail
     * deletes it even if the request fails. Removing the UNREAD label drops the message from
     * ACCOUNT_QUERY results. The request runs synchronously; poll calls this on the timer thread.
     */
    public void markAsRead(String mId)
    {
        if (mEmailReceived != null)
        {
            mEmailReceived.put(mId, true);
        }

        try
        {
            List<String> labels = new ArrayList<>();
            labels.add("UNREAD");
            ModifyMessageRequest modRequest = new ModifyMessageRequest().setRemoveLabelIds(labels);
            mGmail.users().messages().modify(ACCOUNT_USER, mId, modRequest).execute();

            Log.d(TAG, "markAsRead() mId=" + mId);
        }
        catch (IOException e)
        {
            Log.e(TAG, "markAsRead() " + e.toString());
        }
    }

    /**
     * Deletes one message on AsyncTask's shared pool and returns at once. A failure is only
     * printed and recorded with Crashlytics, and the id stays in the local table.
     */
    public void delMessage(final String mId)
    {
        if (mGmail == null)
        {
            Log.e(TAG, "delMessage() mGmail is NULL");
            return;
        }

        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    mGmail.users().messages().delete(ACCOUNT_USER, mId).execute();
                } catch (IOException e) {
                    e.printStackTrace();
                    Crashlytics.recordException(e);
                }
            }
        });
    }

    /**
     * Collects every id whose value is true and sends them in one batch. Ids still false, meaning
     * delivered but not marked read, are left in Gmail.
     */
    private void cleanupMail()
    {
        if (mEmailReceived != null && mEmailReceived.size() > 0)
        {
            List<String> mIds = new ArrayList<>();

            for (String mId : mEmailReceived.keySet())
            {
                // Hashtable rejects null values, so this unboxing only ever meets true or false.
                if (mEmailReceived.get(mId)) // Mail is read
                {
                    Log.d(TAG, "cleanupMail() Delete G-Mail with mId: " + mId);
                    mIds.add(mId);
                }
            }

            if (mIds.size() > 0)
            {
                batchDelMessage(mIds);
            }
        }
    }

    /**
     * Sends all the ids in a single batchDelete request on AsyncTask's shared pool. The ids stay
     * in mEmailReceived afterwards, and a failure is only printed and recorded.
     */
    private void batchDelMessage(final List<String> mIds)
    {
        if (mGmail == null)
        {
            Log.e(TAG, "batchDelMessage() mGmail is NULL");
            return;
        }

        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    BatchDeleteMessagesRequest batchDelRequest = new BatchDeleteMessagesRequest();
                    batchDelRequest.setIds(mIds);
                    mGmail.users().messages().batchDelete(ACCOUNT_USER, batchDelRequest).execute();
                } catch (IOException e) {
                    e.printStackTrace();
                    Crashlytics.recordException(e);
                }
            }
        });
    }

    /**
     * Walks every page of unread inbox messages and fetches each id not yet in mEmailReceived. It
     * extracts the message's fields and delivers it if all five are present. Any exception ends
     * the run; the next timer tick starts again from the first page, and ids stored earlier are
     * still skipped.
     */
    private void poll()
    {
        try
        {
            ListMessagesResponse response = mGmail.users().messages().list(ACCOUNT_USER).setQ(ACCOUNT_QUERY).execute();
            // A list response without messages means no unread mail, and the loop ends without
            // fetching anything.
            while (response.getMessages() != null)
            {
                for (com.google.api.services.gmail.model.Message message : response.getMessages())
                {
                    String mId = message.getId();

                    String mFrom = null;
                    String mTo = null;
                    String mSubject = null;
                    String mBody = null;
                    String mDate = null;

                    long mNow = System.currentTimeMillis();

                    // Change to now() as default
                    long mTimestamp = mNow;

                    // Ids already delivered or marked read are not fetched again. A message that
                    // is fetched but neither delivered nor marked read is not stored, so every
                    // later poll fetches it again.
                    if (mId != null && mEmailReceived.get(mId) != null) continue; // Received email

                    com.google.api.services.gmail.model.Message fullMessage = mGmail.users().messages().get(ACCOUNT_USER, mId).execute();
                    if (fullMessage != null)
                    {
                        MessagePart payload = fullMessage.getPayload();
                        if (payload != null)
                        {
                            List<MessagePartHeader> partHeaders = payload.getHeaders();
                            if (partHeaders != null)
                            {
                                for (MessagePartHeader header : partHeaders)
                                {
                                    // Header names match regardless of case; if a header repeats,
                                    // its last value wins.
                                    if (header.getName().equalsIgnoreCase("Date"))
                                    {
                                        mDate = header.getValue();
                                    }
                                    else if (header.getName().equalsIgnoreCase("From"))
                                    {
                                        mFrom = header.getValue();
                                    }
                                    else if (header.getName().equalsIgnoreCase("To"))
                                    {
                                        mTo = header.getValue();
                                    }
                                    else if (header.getName().equalsIgnoreCase("Subject"))
                                    {
                                        mSubject = header.getValue();
                                    }
                                }
                            }

                            String messagePartMimeType = payload.getMimeType();
                            if (messagePartMimeType != null)
                            {
                                // A single-part plain-text message uses its own body,
                                // base64-decoded and read as UTF-8.
                                if (messagePartMimeType.contains("text/plain"))
                                {
                                    MessagePartBody messagePartBody = payload.getBody();
                                    if (messagePartBody != null)
                                    {
                                        mBody = StringUtils.newStringUtf8(Base64.decodeBase64(messagePartBody.getData()));
                                    }
                                }
                                else if (messagePartMimeType.contains("multipart/related"))
                                {
                                    // In a multipart/related message, only text/html parts supply
                                    // the body, converted from HTML to trimmed plain text; with
                                    // several HTML parts, the last one wins. Any other part type
                                    // marks the message read. If an HTML part still gave a body,
                                    // the message is delivered and its table entry is then
                                    // overwritten with false.
                                    List<MessagePart> messageParts = payload.getParts();
                                    if (messageParts != null)
                                    {
                                        for (MessagePart part : messageParts)
                                        {
                                            String messagePartPartsMimeType = part.getMimeType();
                                            if (messagePartPartsMimeType.contains("text/html"))
                                            {
                                                MessagePartBody messagePartBody = part.getBody();
                                                if (messagePartBody != null)
                                                {
                                                    mBody = Html.fromHtml(StringUtils.newStringUtf8(Base64.decodeBase64(messagePartBody.getData())), Html.FROM_HTML_MODE_LEGACY).toString().trim();
                                                }
                                            }
                                            else
                                            {
                                                Log.w(TAG, "poll() unhandled messagePartPartsMimeType=" + messagePartPartsMimeType);
                                                markAsRead(mId);
                                            }
                                        }
                                    }
                                }
                                else
                                {
                                    // Any other top-level type, such as multipart/alternative,
                                    // leaves mBody null, so the message is marked read and never
                                    // delivered.
                                    Log.w(TAG, "poll() unhandled messagePartMimeType=" + messagePartMimeType);
                                    markAsRead(mId);
                                }
                            }
                        }

                        // Gmail's internalDate, in epoch milliseconds, is preferred. The Date
                        // header is parsed only when internalDate is absent, and a header that
                        // fails to parse falls back to the time of this poll.
                        if (fullMessage.getInternalDate() != null)
                        {
                            mTimestamp = fullMessage.getInternalDate();
                        }
                        else if (mDate != null)
                        {
                            try
                            {
                                // The US locale lets English day and month abbreviations parse
                                // whatever the device language.
                                SimpleDateFormat mSDF = new SimpleDateFormat("EEE, dd MMM yyy HH:mm:ss Z", Locale.US);
                                mSDF.setTimeZone(TimeZone.getTimeZone("UTC"));
                                mTimestamp = mSDF.parse(mDate).getTime();
                            }
                            catch (ParseException e)
                            {
                                mTimestamp = mNow;
                            }
                        }
                    }

                    // Delivery needs every field, so a single missing header or a null body skips
                    // the message.
                    if (mId != null && mFrom != null && mTo != null && mSubject != null && mBody != null)
                    {
                        // When MsgMgr has no instance, nothing is stored or delivered, and the
                        // message is fetched again on the next poll. Otherwise the id is stored as
                        // false before the handler is called, and the timestamp passed is the
                        // later of mTimestamp and mNow. Example: a message with internalDate 1,000
                        // ms before mNow is reported with mNow.
                        if (MsgMgr.getInst() != null)
                        {
                            Log.d(TAG, "poll() mId=" + mId + " Timestamp: " + MsgUtils.getTimestampBeautify(mNow));

                            // Insert received email into hashlist
                            mEmailReceived.put(mId, false);

                            // Notify handler a new G-Mail is received
                            MsgMgr.getInst().handleGMailReceived(mId, mFrom, mTo, mSubject, mBody, (mTimestamp > mNow) ? mTimestamp : mNow);
                        }
                    }
                }

                // Later pages repeat the same query with the page token from the previous
                // response.
                if (response.getNextPageToken() != null)
                {
                    response = mGmail.users().messages().list(ACCOUNT_USER).setQ(ACCOUNT_QUERY).setPageToken(response.getNextPageToken()).execute();
                }
                else
                {
                    // No page token means this was the last page.
                    break;
                }
            }
        }
        catch (Exception e)
        {
            Log.e(TAG, "poll() " + e.toString());
        }
    }
}
