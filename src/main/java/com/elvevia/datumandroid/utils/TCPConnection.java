/*
 * Wraps a TCP socket and runs each connect, read and write on its own worker thread. The caller
 * waits on that thread with a join timeout, so it is not blocked indefinitely by the network.
 * GetInstance builds the connection and returns null on failure, keeping the exception for
 * getLastException. Results come back from the worker threads through shared instance fields, so
 * overlapping calls on one instance overwrite each other's results.
 */
package com.elvevia.datumandroid.utils;

import android.util.Log;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

public class TCPConnection {
	public  Socket                  socketRef;
	public  InputStream             iStream;
	public  InputStreamReader       iStreamReader;
	public  OutputStream            oStream;
	public  OutputStreamWriter      oStreamWriter;
	public  String					status;

    /**
     * Static, so it reflects the latest GetInstance call across all instances.
     */
    private static Exception lastException;
    private String	LOGTAG = "TCPConnection";
    /**
     * Written by the worker threads and read by the calling thread after join returns.
     */
    boolean			success = false;
    int 			readSize = -1;
    Exception		exception = null;
    /**
     * The constructor replaces this default with the connect timeout, so the read and write waits
     * use that value.
     */
    int             transactionTimeout = 5000;

	private TCPConnection(final InetAddress address, final int port, final int connectTimeout, final int soTimeout) throws Exception {

        // Starts as true; only a failure in the worker clears it.
        success = true;
        transactionTimeout = connectTimeout;

		Thread newConnectionThread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					InetSocketAddress endpoint = new InetSocketAddress(address, port);
					socketRef = new Socket();
					// Connect is bounded by connectTimeout. setSoTimeout then bounds each blocking
					// read on the socket itself.
					socketRef.connect(endpoint, connectTimeout);
					socketRef.setSoTimeout(soTimeout);
					socketRef.setKeepAlive(true);
					iStream = socketRef.getInputStream();
					iStreamReader = new InputStreamReader(iStream);
					oStream = socketRef.getOutputStream();
					oStreamWriter = new OutputStreamWriter(oStream);

				} catch (Exception e) {
					Log.w(LOGTAG, "error in create connection thread", e);
					exception = e;
					success = false;
				}
			}
		});

		newConnectionThread.start();

		// Waits for the connect timeout plus a 500 ms margin so that the worker's own timeout can
		// fire first.
		newConnectionThread.join(connectTimeout + 500);

		if (!success) {
			// Releases a partly opened socket, then rethrows the worker's exception on the
			// caller's thread, or a generic one when none was recorded.
			close();

            if (exception != null)
                throw exception;
            else
                throw new Exception("TCPConnection failure");
		}
	}

	public static TCPConnection GetInstance(InetAddress address, int port, int connectTimeout, int soTimeout) {

        TCPConnection connection = null;

        // Cleared first, so a null result always goes with the exception from this call.
        lastException = null;

        try {
            connection = new TCPConnection(address, port, connectTimeout, soTimeout);
        } catch (Exception e) {
            lastException = e;
        }

	    return connection;
    }

    public static Exception getLastException() {
        return lastException;
    }

	/**
	 * Waits up to transactionTimeout, the connect timeout; on timeout it closes the socket, waits
	 * for the worker thread to end and returns -1.
	 */
	public int read(final byte[] buffer, final int offset, final int length) throws Exception {

		// Both results are reset so that values from an earlier call cannot leak into this one.
		readSize = -1;
		exception = null;

		Thread readThread = new Thread(new Runnable() {
			@Override
			public void run() {
				// With no stream the worker does nothing and the call returns -1.
				if (iStream != null) {
					try {
						readSize = iStream.read(buffer, offset, length);
					} catch (Exception e) {
						exception = e;
                        readSize = -1;
					}
				}
			}
		});

		readThread.start();

		readThread.join(transactionTimeout);

		if (readThread.isAlive()) {
			// Closing the socket makes the blocked read throw, which lets the join below finish.
			// The timeout is reported as -1, not as an exception.
			close();
			readThread.join();
			return -1;
		}

		if (exception != null) {
			throw exception;
        }

		return readSize;
	}

    public int readFull(final byte[] buffer, final int max) throws Exception {

        readSize = -1;
        exception = null;

        // No worker thread is started when there is no stream; -1 is returned.
        if (iStream == null) {
            return readSize;
        }

        Thread readThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    int total = 0;
                    int len = max;
                    int offset = 0;
                    // Reads repeatedly until max bytes have arrived or read returns 0 or -1. For
                    // example, with max 10, a first read of 4 moves offset to 4 and len to 6, and
                    // a second read of 6 brings readSize to 10 and stops the loop.
                    int read = iStream.read(buffer, 0, len);
                    while (read > 0) {
                        // readSize starts at -1, so the first chunk replaces it instead of being
                        // added to it.
                        readSize = readSize <= 0 ? read : readSize + read;
                        if (readSize >= max) {
                            break;
                        } else {
                            total += read;
                            offset = total;
                            len = max - total;
                        }

                        read = iStream.read(buffer, offset, len);
                    }

                } catch (Exception e) {
                    exception = e;
                    readSize = -1;
                }
            }
        });

        readThread.start();

        readThread.join(transactionTimeout);

        if (readThread.isAlive()) {
            close();
            readThread.join();
            return -1;
        }

        if (exception != null) {
            throw exception;
        }

        return readSize;
    }

    public void write(final byte[] buffer) throws Exception {

        exception = null;

        Thread writeThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    oStream.write(buffer);
                    oStream.flush();
                } catch (Exception e) {
                    exception = e;
                }
            }
        });

        writeThread.start();

        writeThread.join(transactionTimeout);

        // An exception from the write thread is rethrown on the caller's thread.
        if (exception != null) {
            throw exception;
        }
    }

    public void close() {
        // Status is set only if nothing was recorded before.
        if (status == null)
            status = "Closing Socket";
        if (socketRef != null) {
            // Closing the socket also closes its streams. Errors are logged, not thrown, and the
            // reference is cleared so that repeated calls do nothing.
            try {socketRef.close();} catch (Throwable e) {Log.e(LOGTAG, Log.getStackTraceString(e));}
            socketRef = null;
        }
    }
}
