package com.elvevia.datumandroid.firebase;

import android.os.SystemClock;

import com.elvevia.datumandroid.global.ActivationSettings;
import com.elvevia.datumandroid.log.UmxLogger;
import com.elvevia.datumandroid.tasks.services.UmxTaskRunnerBase;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public final class Heartbeat {

    /**
     * Public and mutable, unlike the other rates; next() uses it while the runner is busy and an
     * interleaving test is active.
     */
    public static int HEARTBEAT_RATE_BUSY_INTERLEAVING = 10*1000;

    /**
     * Created lazily by getInstance() without locking. The constructor is public, so other
     * instances can also be made.
     */
    private static Heartbeat instance = null;
    private final String LOGTAG = "UmxHeartbeat";
    private final int HEARTBEAT_RATE_IDLE = 10*1000; // milliseconds
    private final int HEARTBEAT_RATE_BUSY = 60*1000; // milliseconds
    private final int HEARTBEAT_RETRY_INTERVAL = 10; // seconds
    /**
     * FIFO queue of pending pings; every access synchronizes on this list.
     */
    private ArrayList<PingResponse> responses = new ArrayList<PingResponse>();
    /**
     * Starts with no permits, so each release() wakes the timed wait in next() early.
     */
    private Semaphore semaphore = new Semaphore(0);
    private boolean mStopped = true;
    /**
     * Identifies the current loop thread; volatile so an older loop thread sees that it has been
     * replaced.
     */
    private volatile Thread mThread;
    /**
     * Next sequence number; reset to 0 by start() and post-incremented by add() and auto().
     */
    private long mSequence;
    /**
     * Status of the last ping the server accepted with HTTP 200; beating() uses it to drop
     * repeated skippable pings.
     */
    private int mLastEventStatusCode;
    private boolean mStrictMode; // if true, only reboot events are sent to the server

    public static Heartbeat getInstance() {
        if (instance == null) {
            instance = new Heartbeat();
        }
        return instance;
    }

    public Heartbeat() {
    }

    public void setStrictMode(boolean strict) {
        mStrictMode = strict;

        UmxLogger.i(LOGTAG, "turn on strict mode: " + strict);
    }

    /**
     * The sequence is assigned under the lock so numbers stay unique and match queue order. The
     * permit is released after the lock is dropped.
     */
    public void add(PingResponse msg) {
        synchronized (responses) {
            msg.setSequence(mSequence ++);
            responses.add(msg);
        }
        semaphore.release(1);
    }

    /**
     * Queues an auto ping only when the queue is empty and returns its sequence. It returns 0 when
     * events are already pending, because they will be posted first anyway. The permit is released
     * only for a sequence above 0.
     */
    public long pingNow() {

        long seq = 0;

        synchronized (responses) {

            if (responses.isEmpty()) {
                PingResponse resp = auto();
                responses.add(resp);

                seq = resp.getSequence();
            }
        }

        if (seq > 0) {
            semaphore.release(1);
        }

        return seq;
    }

    /**
     * Synchronized, and does nothing while a loop is running, so repeated calls never start a
     * second thread.
     */
    public synchronized void start() {
        if (!mStopped) {
            return;
        }

        mStopped = false;
        mSequence = 0; // reset on start
        mLastEventStatusCode = 0;

        mThread = new Thread(
                new Runnable() {
                    @Override
                    public void run() {
                        beating();
                    }
                }
        );
        mThread.start();
    }

    /**
     * The released permit lets a next() blocked for up to 60 s return at once and see the stopped
     * flag.
     */
    public void stop() {
        mStopped = true;
        semaphore.release(1); // wake up the wait in next()
    }

    public boolean isStopped() {
        return mStopped;
    }

    /**
     * Also true when this thread is no longer mThread. An old loop still running after a
     * stop()/start() pair therefore exits on its own.
     */
    private boolean isAborted() {
        return mStopped || mThread != Thread.currentThread();
    }

    private void beating() {
        UmxLogger.i(LOGTAG, "Heartbeat started");

        // Discards events queued while no thread was running.
        reset();

        // End time of the previous post. Starting at 0 makes the 1-second check below fail for the
        // first ping.
        long started = 0;

        while (!isAborted()) {

            PingResponse ping = next();

            if (ping == null) {
                break;
            }

            if (!ping.isReboot() && mStrictMode) {
                // ignore to avoid unnecessary pings under strict mode
                UmxLogger.i(LOGTAG, ping.toString() + "/[IgnoredAuto]");
                continue;
            }

            // Drops a skippable ping that repeats the last accepted status within 1 s of the
            // previous post. For example, a post ends at t=5000 ms and the next ping with the same
            // status is handled at t=5400: 400 < 1000, so it is skipped.
            if (ping.isSkippable() && mLastEventStatusCode == ping.getStatusCode() && SystemClock.elapsedRealtime() - started < 1*1000) {
                UmxLogger.i(LOGTAG, ping.toString() + "/[SKIPPED]");
                continue;
            }

            boolean posted = post(ping);

            while (!posted && !ping.isAutoGenerated() && !ping.isSkippable()) {
                sleep(HEARTBEAT_RETRY_INTERVAL);
                posted = isAborted() || post(ping);
            }
            started = SystemClock.elapsedRealtime();
        }

        UmxLogger.i(LOGTAG, "Heartbeat stopped");
    }

    /**
     * Leftover permits are drained first, so a release for an event already taken cannot cut the
     * next wait short.
     */
    private PingResponse next() {

        semaphore.drainPermits();

        PingResponse ping = fetch();
        if (ping != null) {
            return ping;
        }

        // wait for a new event
        long waiting;
        // Waits 10 s while idle, paused or waiting. Any other runner state waits 60 s, or
        // HEARTBEAT_RATE_BUSY_INTERLEAVING during an interleaving test.
        switch (UmxFCMConsumer.getInstance().getRunnerState()) {

            case IDLE:
            case BUSY_PAUSED:
            case BUSY_WAITING:
                waiting = HEARTBEAT_RATE_IDLE;
                break;

            default:
                if (UmxFCMConsumer.getInstance().isInterleavingTest()) {
                    waiting = HEARTBEAT_RATE_BUSY_INTERLEAVING;
                }
                else {
                    waiting = HEARTBEAT_RATE_BUSY;
                }
                break;
        }

        // wait at least 20 seconds before the first ping
        if (mSequence <= 0 && waiting < 20000) {
            // With the 10 s idle rate and nothing numbered since start, the first wait becomes
            // 20000 ms. The 60 s busy rate is left unchanged.
            waiting = 20000;
        }

        try {
            // Returns early when add(), pingNow() or stop() releases a permit. Whether it timed
            // out is not checked, because the queue is re-read below either way.
            semaphore.tryAcquire(1, waiting, TimeUnit.MILLISECONDS);
        }
        catch (Throwable e) {
            // exception safe
        }

        if (isAborted()) {
            return null;
        }

        // An event that arrived during the wait takes priority over an auto ping.
        if ((ping = fetch()) != null) {
            return ping;
        }

        // the auto generated ping
        return auto();
    }

    /**
     * Builds an auto ping from the device and group channels, lets the consumer fill in its state,
     * then marks and numbers it. The caller decides whether to queue it.
     */
    private PingResponse auto() {
        String deviceChannel = FirebaseUtil.getDeviceChannel();
        String groupId = FirebaseUtil.getGroupChannel();

        PingResponse ping = new PingResponse(deviceChannel, groupId, 0, null, true);
        UmxFCMConsumer.getInstance().updateHeartbeat(ping, true);

        ping.setAutoGenerated(true);
        ping.setSequence(mSequence ++);

        return ping;
    }

    /*
        drop skippable events superseded by newer ones and return the next one to post
     */
    private PingResponse fetch() {
        // Example: queue [S1, S2, N] with S skippable returns N and logs S1 and S2 as skipped.
        // Queue [S1, S2] returns S2. An empty queue returns null.
        PingResponse event = null;

        synchronized (responses) {
            while (!responses.isEmpty()) {
                if (event != null) {
                    UmxLogger.i(LOGTAG, event.toString() + "/[SKIPPED!]");
                }

                event = responses.get(0);
                responses.remove(0);

                if (!event.isSkippable()) {
                    break;
                }
            }
            return event;
        }
    }

    private void reset() {
        synchronized (responses) {
            responses.clear();
        }
    }

    /**
     * Sleeps in 1-second steps and checks for abort after each one, so stop() ends a retry within
     * about a second.
     */
    private void sleep(int secs) {
        for (int i = 0; i < secs; i++) {
            SystemClock.sleep(1*1000);
            if (isAborted()) {
                break;
            }
        }
    }

    /**
     * Without a configured server it reports success unsent, which ends any retry. The result is
     * true whenever any HTTP status arrived, even an error; it is false only when an exception
     * came first.
     */
    private boolean post(PingResponse msg) {
        String serverIp = ActivationSettings.getInstance().getTestSetServer();

        if (serverIp == null) {
            return true;
        }

        msg.try2deliver();

        // Half the matching rate: 30000 ms for a busy ping, 5000 ms otherwise.
        int timeout = msg.isBusy() ? HEARTBEAT_RATE_BUSY : HEARTBEAT_RATE_IDLE;
        timeout /= 2; // try to finish quickly

        int statusCode = 0;
        long started = SystemClock.elapsedRealtime();

        try {
            String mPingURL = ActivationSettings.formatServerUrl(serverIp, ActivationSettings.getInstance().isHttpsEnforced()) + "/Mobile/Ping.aspx";

            URL url;
            url = new URL(mPingURL);

            HttpURLConnection conn = null;
            conn = (HttpURLConnection) url.openConnection();
            conn.setInstanceFollowRedirects(true);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            conn.setRequestMethod("POST");

            conn.setRequestProperty("Connection","Close");
            // Content-Length is taken from these bytes, which use the platform default charset.
            byte[] postContentBytes = msg.toXml().getBytes();
            conn.setRequestProperty( "Content-Length", ""+postContentBytes.length );
            conn.setRequestProperty( "Content-Type", "text/xml" );

            // Send our out-going data
            conn.connect();
            conn.getOutputStream().write(postContentBytes);
            statusCode = conn.getResponseCode();
            conn.disconnect();

            String message = "[" + statusCode + "]";
            UmxLogger.i(LOGTAG, msg.toString() + "/" + message + "/" + (SystemClock.elapsedRealtime() - started) + "ms");

            // Only a 200 updates the last status. Other codes are reported to FirebaseUtil but
            // still count as posted.
            if (statusCode == 200) {
                mLastEventStatusCode = msg.getStatusCode();
            }
            else {
                FirebaseUtil.onHeartbeatFailed(msg.getStatusCode(), statusCode);
            }
        }
        catch (Exception e) {
            UmxLogger.e(LOGTAG, msg.toString() + "/[FAILED:" + e.getLocalizedMessage() + "]/" + (SystemClock.elapsedRealtime() - started) + "ms", e);
        }
        return statusCode > 0;
    }
}
