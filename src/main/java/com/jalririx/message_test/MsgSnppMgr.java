/*
 * Runs one SNPP paging session over a TCP socket and records its result as an error code and two
 * timestamps. Callers set the server, port, credentials, recipient and tag fields, then call
 * start(). connect() opens the socket and reads the greeting; each reply goes to process(), whose
 * current state picks the next command, and send() writes that command and feeds the next reply
 * back into process(). The whole LOGI, PAGE, MESS, SEND, QUIT exchange therefore runs as nested
 * calls inside start(). A reply without the expected code jumps straight to QUIT, and stop()
 * closes whatever is still open.
 */
package com.jalririx.message_test;

import com.jalririx.ts.core.logging.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Locale;

public class MsgSnppMgr {
    private static final String TAG = MsgSnppMgr.class.getSimpleName();

    /**
     * process() acts only on L0_CONNECT, L2_LOGIN, L1_PAGER, L1_MESSAGE, L1_SEND and L1_QUIT; any
     * other state falls to its default branch and does nothing.
     */
    private enum State {
        L0_NONE,
        L0_CONNECT,

        L1_PAGER,
        L1_MESSAGE,
        L1_RESET,
        L1_SEND,
        L1_QUIT,
        L1_HELP,

        L2_DATA,
        L2_LOGIN,
        L2_PAGER,
        L2_LEVEL,
        L2_ALERT,
        L2_COVERAGE,
        L2_HOLDUNTIL,
        L2_CALLERID,
        L2_SUBJECT,

        L3_2WAY,
        L3_PING,
        L3_EXPTAG,
        L3_NOQUEUEING,
        L3_ACKREAD,
        L3_RTYPE,
        L3_MCRESPONSE,
        L3_PAGER,
        L3_SEND,
        L3_MSTATUS,
        L3_KTAG
    };

    /**
     * Stays Integer.MAX_VALUE until a step writes one of the MAX_VALUE-n codes, or until an
     * accepted SEND writes -1; later writes replace earlier ones, so getErrorCode() returns the
     * last one.
     */
    private int mErrorCode = Integer.MAX_VALUE;

    /**
     * mTimestamp is taken when PAGE is accepted, just before MESS. mSentTimestamp is taken when
     * any reply to SEND arrives. Both stay -1 if the session stops earlier.
     */
    private long mTimestamp = -1;
    private long mSentTimestamp = -1;

    private Socket mSocket = null;
    private PrintWriter mOut = null;
    private BufferedReader mIn = null;
    private State mState = State.L0_NONE;

    /**
     * Used as both the connect timeout and the socket read timeout, in milliseconds, so it must be
     * set before start().
     */
    private int mTimeout = 10*1000; // default 10 seconds

    private String mServer;
    private int mPort;
    private String mUser;
    private String mPassword;
    private String mTo;
    private String mUuid;

    private String mCarrier;
    private String mNetwork;


    public void setTimeout(int timeout) { mTimeout = timeout; }

    public void setServer(String server) { mServer = server; }

    public void setPort(int port) { mPort = port; }

    public void setUser(String user) { mUser = user; }

    public void setPassword(String password) { mPassword = password; }

    public void setTo(String to) { mTo = to; }


    public void setUuid(String uuid) { mUuid = uuid; }


    public void setCarrier(String carrier) { mCarrier = carrier; }

    public void setNetwork(String network) { mNetwork = network; }

    public int  getErrorCode() { return mErrorCode; }

    public long getTimestamp() { return mTimestamp; }

    public long getSentTimestamp() { return mSentTimestamp; }


    public MsgSnppMgr() {
    }

    /**
     * Blocks for the whole exchange. When QUIT's reply is processed, the connection is already
     * closed before this returns.
     */
    public void start() {
        connect();
    }

    /**
     * disconnect() nulls each field it closes, so calling this after the session has already
     * disconnected itself does nothing.
     */
    public void stop() {
        disconnect();
    }

    /**
     * connect to snpp server
     */
    private void connect() {
        // SocketTimeoutException and SocketException both extend IOException, so they are caught
        // ahead of the general handler, and each leaves its own code in mErrorCode.
        try {
            Log.d(TAG, "connect(): " +
                    "Host: { " + mServer + ":" + mPort + " } " + "Timeout: { " + mTimeout + " " + mTimeout + " }");

            setState(State.L0_CONNECT);

            // The socket is created before connecting, so a failed connect still leaves mSocket
            // set and stop() will close it.
            mSocket = new Socket();
            mSocket.connect(new InetSocketAddress(mServer, mPort), mTimeout);
            // Makes readLine() in recv() throw SocketTimeoutException after mTimeout ms instead of
            // blocking indefinitely.
            mSocket.setSoTimeout(mTimeout);

            mIn  = new BufferedReader(new InputStreamReader(mSocket.getInputStream()));
            // Auto-flush makes each println reach the server at once; without it, recv() would
            // wait for a reply to a command still sitting in the buffer.
            mOut = new PrintWriter(mSocket.getOutputStream(), true);
            // Reads the greeting while the state is L0_CONNECT, which starts the chain of
            // commands.
            process(recv());
        }
        catch (java.net.SocketTimeoutException e) {
            Log.e(TAG, "connect() SocketTimeoutException");
            mErrorCode = Integer.MAX_VALUE-6;
        } catch (SocketException e) {
            Log.e(TAG, "connect() SocketException");
            mErrorCode = Integer.MAX_VALUE-5;
        } catch (IOException e) {
            Log.e(TAG, "connect() IOException");
            mErrorCode = Integer.MAX_VALUE-8;
        }
    }

    /**
     * disconnect from snpp server
     */
    private void disconnect() {
        // Closes the reader, writer and socket in that order and nulls each one, so a repeated
        // call skips what is already closed.
        try {
            if (mIn != null) {
                Log.d(TAG, "disconnect(): " +"mIn");
                mIn.close();
                mIn = null;
            }
            if (mOut != null) {
                Log.d(TAG, "disconnect(): " +"mOut");
                mOut.close();
                mOut = null;
            }
            if (mSocket != null) {
                Log.d(TAG, "disconnect(): " +"mSocket");
                mSocket.close();
                mSocket = null;
            }
        }
        catch (IOException e) {
            Log.e(TAG, "disconnect(): IOException");
        }
    }

    /**
     * send command to snpp server
     *
     * @param cmd snpp command
     */
    private void send(String cmd) {
        // With no connection the command is dropped and no reply is processed, which ends the
        // nested chain.
        if ((mSocket != null) && (mOut != null)) {
            mOut.println(cmd);
            process(recv());
        } else {
            Log.e(TAG, "send() mSocket or mOut is NULL");
            return;
        }
    }

    /**
     * read response from snpp server
     *
     * @return snpp response
     */
    private String recv() {
        // Returns "" on end of stream, on a read error or when there is no connection, so
        // process() never gets null. Since "" starts with no reply code, the current state treats
        // it as a rejection and writes its own failure code over the one set here; the exception
        // is L1_QUIT, which only disconnects.
        String read = "";

        if ((mSocket != null) && (mIn != null)) {
            try {
                read = mIn.readLine();
                // end of stream when the server closes the connection
                if (read == null) {
                    read = "";
                }
            }
            catch (SocketTimeoutException e) {
                Log.e(TAG, "recv() SocketTimeoutException");
                mErrorCode = Integer.MAX_VALUE-7;
            } catch (SocketException e) {
                Log.e(TAG, "recv() SocketException");
                mErrorCode = Integer.MAX_VALUE-5;
            } catch (IOException e) {
                Log.e(TAG, "recv() IOException");
                mErrorCode = Integer.MAX_VALUE-8;
            }
        } else {
            Log.e(TAG, "recv() mSocket or mIn is NULL");
        }

        return read;
    }

    /**
     * process snpp response
     *
     * @param resp snpp response
     */
    private void process(String resp) {
        Log.d(TAG, "process(): " + resp);

        // Set once the exchange must end, either after SEND's reply or after any rejected reply,
        // so that QUIT is sent below.
        boolean quit = false;
        switch(getState()) {
            case L0_CONNECT:
                String l1_login = "";
                // The state is changed before send(), because send() processes the reply
                // synchronously using whatever state is current.
                if (resp.startsWith("220")) {
                    l1_login = "LOGI " + mUser + " " + mPassword;
                    // The log line masks the password, while the command actually sent contains
                    // it.
                    Log.d(TAG, "process(): " + "LOGI " + mUser + " ****");
                    setState(State.L2_LOGIN);
                    send(l1_login);
                } else {
                    mErrorCode = Integer.MAX_VALUE-9;
                    quit = true;
                    Log.e(TAG, "process(): connect failed!");
                }
                break;

            case L2_LOGIN:
                String l1_page = "";
                // A reply starting with "250" accepts the login and moves on to PAGE for mTo;
                // anything else records MAX_VALUE-10 and quits.
                if (resp.startsWith("250")) {
                    l1_page = "PAGE " + mTo;
                    Log.d(TAG, "process(): " + l1_page);
                    setState(State.L1_PAGER);
                    send(l1_page);
                } else {
                    mErrorCode = Integer.MAX_VALUE-10;
                    quit = true;
                    Log.e(TAG, "process(): login failed!");
                }
                break;

            case L1_PAGER:
                String l2_message = "";
                // The timestamp is taken first, so the same value appears in the MESS text and in
                // getTimestamp(). For example, uuid u1, carrier C, network N and time 1000 give
                // "MESS snpp,u1:C:N:1000"; an unset field prints as "null".
                if (resp.startsWith("250")) {
                    // timestamp for message_log
                    mTimestamp = System.currentTimeMillis();
                    // use MESS to put prefix for client
                    l2_message = "MESS snpp," +
                            String.format(Locale.US,"%s:%s:%s:%s",
                                    mUuid, mCarrier, mNetwork, String.valueOf(mTimestamp));

                    Log.d(TAG, "process(): " + l2_message);
                    setState(State.L1_MESSAGE);
                    send(l2_message);
                } else {
                    mErrorCode = Integer.MAX_VALUE-11;
                    quit = true;
                    Log.e(TAG, "process(): page failed!");
                }
                break;

            case L1_MESSAGE:
                String send = "SEND";
                if (resp.startsWith("250")) {
                    Log.d(TAG, "process(): " + send);
                    setState(State.L1_SEND);
                    send(send);
                } else {
                    mErrorCode = Integer.MAX_VALUE-12;
                    quit = true;
                    Log.e(TAG, "process(): message failed!");
                }
                break;

            // mSentTimestamp is recorded whatever the reply says; only a reply starting with "250"
            // sets the success code -1.
            case L1_SEND:
                mSentTimestamp = System.currentTimeMillis();
                if (resp.startsWith("250")) {
                    mErrorCode = -1;
                    quit = true;
                    Log.d(TAG, "process(): send successful!");
                } else {
                    mErrorCode = Integer.MAX_VALUE-13;
                    quit = true;
                    Log.e(TAG, "process(): send failed!");
                }
                break;

            // Reached with the reply to QUIT, whatever its content; disconnecting here ends the
            // nesting that started in connect().
            case L1_QUIT:
                disconnect();
                break;
            default:
                break;
        }

        // The state is set to L1_QUIT before sending, so the QUIT reply lands in the branch that
        // disconnects.
        if (quit) {
            String l1_quit = "QUIT";
            Log.d(TAG, "process(): " + l1_quit);
            setState(State.L1_QUIT);
            send(l1_quit);
        }
    }

    private void setState(State state) { mState = state; }

    private State getState() { return mState; }
}
