/*
 * Wraps one FTP socket, control or data, in public stream fields that FtpClient fills, and records
 * the code, text and time of the last numbered reply line read through timeBoundReadLine. close()
 * tears the connection down once: for a control connection it first reads one pending line and
 * sends QUIT, then closes the outermost open input and output wrappers and finally the socket.
 */
package com.jalririx.ftp_test;

import android.util.Log;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.OutputStreamWriter;
import java.net.Socket;

public class FtpConnection {

	/**
	 * Set by FtpClient on the control connection; it decides whether close() reads a pending line
	 * and sends QUIT.
	 */
	public boolean isControlConnection = false;
	private String LOGTAG = "FTPConnection";
	
	private boolean isClosed = false;
	
	// address of the data connection, taken from the control connection's host address
	public String dataAddress = "", directories[];
	/* port for data connection opened by server. manipulated by control connection and retrieved by data connection. */
	public int dataPort = 0;	
	
	/** Communication channel for responses from remote FTP server. */
	String streamResponse = "";
	Exception streamException = null;
	
	private int lastResponseCode = -1;
	/**
	 * Stays 0 until a reply parses; FtpClient compares it to pick the more recently used
	 * connection.
	 */
	private long lastUseTime;
	
	/** If not null, this is the last response message from the server. */
	private String lastResponseMsg = null;
	
	/** Reference to open client-server socket. */
	public Socket socketRef = null; 

	public DataInputStream iStream = null;
	public InputStreamReader iStreamReader = null;
	public LineNumberReader iLineReader = null;
	public DataOutputStream oStream = null;
	public OutputStreamWriter oStreamWriter = null;
	public String status = null;
	
	public boolean isClosed() {
		return isClosed;
	}

	public FtpConnection() {	
        isClosed = false;
	}

	public int getLastResponseCode() {
		return lastResponseCode;
	}

	public String getLastResponseMsg() {
		return lastResponseMsg;
	}

	public long getLastUseTime() {
		return lastUseTime;
	}

	private void setLastResponseCode(String resp) {
		
		if (resp == null)
			return;
		
		try {
			resp = resp.trim();
			// "230 Login successful" gives code 230 and message "Login successful"; "230" alone
			// gives an empty message, and a line that does not start with a number leaves all
			// three values as they were.
			String[] sa = resp.split(" ", 2);
			lastResponseCode = Integer.parseInt(sa[0]);
			lastResponseMsg = sa.length == 2 ? sa[1] : "";
			lastUseTime = System.currentTimeMillis();
		}
		catch (Exception ex) { }
	}

	/**
	 * Read errors are logged and rethrown. The finally block records whatever line was read; on an
	 * error the line stays "", and at end of stream it is null, so neither changes the stored
	 * reply.
	 */
	public synchronized String timeBoundReadLine(long timeout) throws Exception {
		// The completed response from the remote FTP server.
		streamResponse = "";
		try {
			streamException = null;
			try {
				streamResponse = iLineReader.readLine();
				Log.w("FtpControlConnection", "response: " + streamResponse);
			} catch (Exception ex) {
				ex.printStackTrace();
				streamException = ex;
			}
	
			if (streamException != null)
				throw streamException;
	
			return streamResponse;
		}
		finally {
			setLastResponseCode(streamResponse);
		}
	}

	public void close() {
		// Starting from "" lets the failure notes below be concatenated onto status.
		if (status == null)
			status = "";

		if (!isClosed) {
			// Marked closed first, so any later close call returns at once.
			isClosed = true;
			if (isControlConnection) {

				try {
					// The one-second read timeout stops a silent server from holding close while
					// the pending reply line is read.
					socketRef.setSoTimeout(1000);
					timeBoundReadLine(1000);
				} catch (Exception ex) {
				}

				Log.w(LOGTAG, "QUIT\r\n");

				// politely logoff FTP server
				try {
					oStreamWriter.write("QUIT\r\n");
					oStreamWriter.flush();
				} catch (IOException exception) {
					exception.printStackTrace();
				}
			}
			// close all open streams
			if (iLineReader != null) {
				try {
					Log.e(LOGTAG, "iLineReader.close");
					iLineReader.close();
				} catch (IOException e) {
					e.printStackTrace();
					status = status.concat(" : iLineReader close exception");
				}
			} else if (iStreamReader != null) {
				try {
					Log.e(LOGTAG, "iStreamReader.close");
					iStreamReader.close();
				} catch (IOException e) {
					e.printStackTrace();
					status = "iStreamReader close exception";
				}
			} else if (iStream != null) {
				try {
					Log.e(LOGTAG, "iStream.close");
					iStream.close();
				} catch (IOException e) {
					e.printStackTrace();
					status = status.concat(" : iStream close exception");
				}
			}
			iLineReader = null;
			iStreamReader = null;
			iStream = null;
			// Output follows the same rule: the writer is flushed and closed, which closes oStream
			// beneath it.
			if (oStreamWriter != null) {
				try {
					Log.e(LOGTAG, "oStreamWriter.close");
					oStreamWriter.flush();
					oStreamWriter.close();
				} catch (IOException e) {
					e.printStackTrace();
					status = status.concat(" : oStreamWriter close exception");
				}
				oStreamWriter = null;
			} else if (oStream != null) {
				try {
					Log.e(LOGTAG, "oStream.close");
					oStream.flush();
					oStream.close();
				} catch (IOException e) {
					e.printStackTrace();
					status = status.concat(" : oStream close exception");
				}
			}
			oStreamWriter = null;
			oStream = null;
			// The socket is closed last, after its streams.
			if (socketRef != null) {
				try {
					Log.e(LOGTAG, "socketRef.close");
					socketRef.close();
				} catch (IOException e) {
					e.printStackTrace();
					status = status.concat(" : socketRef close exception");
				}
			}
			socketRef = null;
		}
	}
}
