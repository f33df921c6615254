package com.elvevia.datumandroid.tasks.tasklogic.connections;

import android.os.SystemClock;

import com.elvevia.datum.udp.model.data.packet.Packet;
import com.elvevia.datumandroid.tasks.tasklogic.TaskError;

import java.net.InetAddress;
import java.util.Hashtable;
import java.util.Vector;

import org.w3c.dom.Document;

// TODO: Either move the thread & data transfer code into this file, or separate the classes that are extended from this class into their own
// project.
public abstract class AbsStreamConnection
{
    public enum Direction { UPLOAD, DOWNLOAD }

    public class ConnectionParameters
    {
        public String mediaServerDns;
        public int mediaServerPort;
        public InetAddress mediaServerInetAddress;
        public String mediaServerIpAddress;
    }

    protected boolean canceled = false;
    public Direction direction;
    public String streamId;
    Thread dataTransferThread;
    public long expectedStreamDuration = 0;
    public ConnectionParameters connectionParameters = new AbsStreamConnection.ConnectionParameters();
    private long taskStartTimeMs;

    public Direction getDirection() { return direction; }
    public void setStreamId(String streamId) { this.streamId = streamId; }

    /**
     * Cancel only sets a flag. The preflight wait loop checks it between its 100 ms sleeps.
     */
    public void cancel() { canceled = true; }
    public boolean canceled() { return canceled; }

    public Vector<TaskError> nonFatalErrors;
    public TaskError fatalError;
    boolean encounteredFatalError = false;

    /**
     * Log a non-fatal error for this connection. The error will be stored in the {@link #nonFatalErrors} vector
     * @param error the non-fatal error to store
     */
    public void logNonFatalError(TaskError error)
    {
        nonFatalErrors.add(error);
    }

    /**
     * Log a fatal error for this connection. The error will be stored in {@link #fatalError} and is reported
     * through {@link #encounteredFatalError()}
     * @param error the fatal error to store
     */
    public void logFatalError(TaskError error)
    {
        this.fatalError = error;
        // The flag is set together with fatalError, so encounteredFatalError() reports true only
        // after some fatal error has been logged.
        encounteredFatalError = true;
    }

    public boolean encounteredFatalError() {
        return encounteredFatalError;
    }

    public boolean isStreaming()
    {
        // Copy the field once so the null check and isAlive() use the same reference, even if
        // another thread reassigns dataTransferThread.
        Thread dataTransferThread = this.dataTransferThread;
        return dataTransferThread != null && dataTransferThread.isAlive();
    }

    public abstract void startDataTransfer();

    public long getTaskStartTimeMs() { return taskStartTimeMs; }

    public void setTaskStartTimeMs(long milliseconds) { this.taskStartTimeMs = milliseconds; }

    public abstract Packet getRequestPacket(); // TODO: Bad design coupling raw UDP packet logic to generic AbsStreamConnection

    public abstract Packet getStopPacket(boolean firstIteration);  // TODO: Same thing as above & same thing as below

    public abstract double getThroughput();  // TODO: this is UDP specific, get it out of here

    public abstract int getProgress(); // TODO: get this out of here

    public abstract Hashtable<String, String> getResultsHashtable();

    public abstract Document getResultsDocument();

    public class PreflightResponse
    {
        public boolean success;
        public String message;
        public Exception exception;
    }

    /**
     * Blocks the caller for at most about 5 seconds. Name resolution runs on its own thread so the
     * wait can be cut short by the timeout or by cancel.
     */
    public void performPreflightCheck()
    {
        final PreflightResponse preflightResponseToPost = new PreflightResponse();
        Thread thread = new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    connectionParameters.mediaServerInetAddress = InetAddress.getByName(connectionParameters.mediaServerDns);
                    connectionParameters.mediaServerIpAddress = connectionParameters.mediaServerInetAddress.getHostAddress();
                    preflightResponseToPost.success = true;
                }
                catch (Exception e)
                {
                    // On failure only the IP string is set. mediaServerInetAddress keeps whatever
                    // value it had before.
                    connectionParameters.mediaServerIpAddress = "0.0.0.0";
                    e.printStackTrace();
                    preflightResponseToPost.success = false;
                    preflightResponseToPost.exception = e;
                    preflightResponseToPost.message = "Error resolving IP address " + connectionParameters.mediaServerDns + " " + e.getClass().getName() + " " + e.getMessage();
                }
            }
        });

        // elapsedRealtime() is monotonic, so changes to the wall clock cannot stretch or shorten
        // the 5000 ms limit.
        long timestamp = SystemClock.elapsedRealtime();

        thread.start();

        // Loop until we're done, or 5 seconds has passed, or we have been canceled
        while (thread.isAlive() && SystemClock.elapsedRealtime() - timestamp < 5000 && !canceled)
        {
            // Interrupts are swallowed, and the loop keeps waiting until one of its three
            // conditions ends it.
            try { Thread.sleep(100); } catch (Exception e) { }
        }

        // Whenever the address is still null here, the result is a failure with the timeout
        // message. This covers a timeout, a cancel, and a resolution exception, whose message is
        // replaced.
        if (connectionParameters.mediaServerInetAddress == null)
        {
            preflightResponseToPost.success = false;
            preflightResponseToPost.message = "Timed out while trying to resolve IP address";
        }

        // Read the listener once so a concurrent setConnectionListener(null) cannot slip between
        // the check and the call.
        ConnectionListener listener = this.listener;
        if (listener != null)
        {
            // TODO: Log preflight result
            listener.onPreflightCompleted(this, preflightResponseToPost);
        }
    }

    protected ConnectionListener listener;

    public interface ConnectionListener
    {
        void onPreflightStarted(AbsStreamConnection ins);
        void onPreflightCompleted(AbsStreamConnection ins, AbsStreamConnection.PreflightResponse response);
        void onDataTransferStarted(AbsStreamConnection ins);
        void onFirstByteTransferred(AbsStreamConnection ins);
        void onDataTransferCompleted(AbsStreamConnection ins);
        void onFatalError(AbsStreamConnection ins, TaskError error);
    }

    public final void setConnectionListener(ConnectionListener listener)
    {
        this.listener = listener;
    }

    /**
     * Takes the number of valid bytes in length, because the buffer may hold more than one
     * response.
     */
    public abstract void processResponseBuffer(byte[] buffer, int length, boolean stopPacketReceived) throws Exception;
}
