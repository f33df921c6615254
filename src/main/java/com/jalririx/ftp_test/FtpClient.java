package com.jalririx.ftp_test;

import android.os.Bundle;
import android.util.Log;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.OutputStreamWriter;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

public class FtpClient {

	private static final String LOGTAG = "FTP_CLIENT";
	/**
	 * Timeout passed to every reply read in this class, and the wall-clock limit of the loop that
	 * skips extra 2xx lines after USER.
	 */
	public static final long DEFAULT_TIMEOUT_MILLIS = 5000;

	private static final int DEFAULT_CONTROL_CONNECTION_PORT = 21;

	public enum FileTransferMode { BINARY, TEXT }
	
	// Types of Data Connections
	public static enum Type { FTP_UPLOAD, FTP_DOWNLOAD }

	/**
	 * Read during login: BINARY sends TYPE I, TEXT sends SYST and then TYPE A, so it must be set
	 * before getControlConnection is called.
	 */
	private FileTransferMode transferMode = FileTransferMode.BINARY;
	/**
	 * Set only on the TEXT login path, from the SYST reply; it stays false for binary sessions.
	 */
	private boolean remoteServerIsWindows = false;
	/**
	 * hostname is the URL without its scheme (host[:port]/path); hostAddressString is just the
	 * host, and it is also reused as every data address.
	 */
	private String hostname, hostAddressString;
	
	// Control Connection 
	private FtpConnection controlConnection;
	/**
	 * Most recent data connection; each getDataConnection call replaces it, and a closed one
	 * triggers a fresh PASV/EPSV before the next is built.
	 */
	private FtpConnection dataConnection;
	
	// Status for Identify Failure Reason
	private int step ;	// kept current step
	/**
	 * Phase codes written to step; after an exception getLocationFailed returns the last one
	 * entered, e.g. 12 (STEP_CTR_READ) when a reply was missing or wrong, 1 when a data socket
	 * failed to connect.
	 */
	private int STEP_NA = 0; 
	private int STEP_AUTO = 10;
	private int STEP_CTR_CONNECTION = 11;
	private int STEP_CTR_READ = 12;
	private int STEP_CTR_WRITE = 13;
	private int STEP_DATA_CONNECTION = 1;

	public boolean isAsciiFileTransferMode() {
		return (transferMode == FileTransferMode.TEXT);
	}

	public void setFileTransferMode(FileTransferMode m) {
		transferMode = m;
	}
	
	public boolean isRemoteServerWindows(){
		return remoteServerIsWindows;
	}

	public int getLastControlConnectionResponseCode() {
		return controlConnection == null ? -1 : controlConnection.getLastResponseCode();
	}
	
	public int getLastDataConnectionResponseCode() {
		return dataConnection == null ? -1 : dataConnection.getLastResponseCode();
	}
	
	public String getLastControlConnectionResponseMsg() {
		return controlConnection == null ? null : controlConnection.getLastResponseMsg();
	}
	
	public String getLastDataConnectionResponseMsg() {
		return dataConnection == null ? null : dataConnection.getLastResponseMsg();
	}
	
	/**
	 * Returns last Data connection response (if available), otherwise returns 
	 * last Control connection response. If different connection types have
	 * the same response time, the control connection response will be returned, 
	 * if available.
	 * 
	 * @return Last response code for the last connection (if available), or
	 * 		-1 if there is no connection
	 */
	public int getLastFTPResponseCode() {
		if (dataConnection == null && controlConnection == null)
			return -1;
		
		if (dataConnection == null || controlConnection == null) {
			return dataConnection == null ? controlConnection.getLastResponseCode() : dataConnection.getLastResponseCode(); 			
		}
		
		// lastUseTime only advances on reply lines whose code parses, so a connection that never
		// got a numbered reply keeps 0 and loses to the other.
		if (dataConnection.getLastUseTime() > controlConnection.getLastUseTime())
			return dataConnection.getLastResponseCode();
		else
			return controlConnection.getLastResponseCode();
	}
	
	/**
	 * Returns last Data connection response (if available), otherwise returns 
	 * last Control connection response. If different connection types have
	 * the same response time, the control connection response will be returned, 
	 * if available.
	 * 
	 * @return Last response message for the last connection (if available), or
	 * 		null if there is no connection
	 */
	public String getLastFTPResponseMsg() {
		if (dataConnection == null && controlConnection == null)
			return null;
		
		if (dataConnection == null || controlConnection == null) {
			return dataConnection == null ? controlConnection.getLastResponseMsg() : dataConnection.getLastResponseMsg(); 			
		}
		
		if (dataConnection.getLastUseTime() > controlConnection.getLastUseTime())
			return dataConnection.getLastResponseMsg();
		else
			return controlConnection.getLastResponseMsg();
	}

	/**
	 * Credentials come from the Bundle keys "user" and "password".
	 */
	public FtpConnection getControlConnection(String server, String scope, Bundle userInfo, String mobileId, 
			                                  int connectTimeout, int transferTimeout) throws Exception {
		return getControlConnection(server, scope, userInfo.getString("user"), userInfo.getString("password"), 
				DEFAULT_CONTROL_CONNECTION_PORT, mobileId, connectTimeout, transferTimeout);
	}

	// default
	public FtpConnection getControlConnection(String server, String scope, String user, String password, String mobileId,
											  int connectTimeout, int transferTimeout) throws Exception {
		return getControlConnection(server, scope, user, password, DEFAULT_CONTROL_CONNECTION_PORT, mobileId, connectTimeout, transferTimeout);
	}
	
	public FtpConnection getControlConnection(String server, String scopeName, String user, String password, int port, String mobileId,
			                                  int connectTimeout, int transferTimeout) throws Exception {

		// Starting at STEP_AUTO means a failure in the scheme check or URL parsing, before any
		// socket work, reports 10.
		step = STEP_AUTO ;
		return worker_getControlConnection(server, scopeName, user, password, port, mobileId, connectTimeout, transferTimeout) ;
	}

	public int getLocationFailed() {
		return step ;
	}

	private FtpConnection worker_getControlConnection(String server, String scopeName, String user, String password, int port, String mobileID,
			                                          int connectTimeout, int transferTimeout) throws Exception {

		if (!server.startsWith("ftp://")) {
			throw new Exception("Invalid host: " + server);
		}

		this.hostname = server.replaceFirst("ftp://", "");
		
		// The name tested and prefixed is scopeName, not the host parsed from the URL.
		user = applyHostNameUserCompliance(scopeName, user);
		
		controlConnection = new FtpConnection();
		controlConnection.isControlConnection = true;
		hostAddressString = hostname.substring(0,hostname.indexOf("/"));
		// the port comes from the host string only; the port argument is not used
		port = DEFAULT_CONTROL_CONNECTION_PORT;
		// For "[::1]" the last colon sits before "]", so it is discarded as a separator; for
		// "[::1]:2121" the colon after "]" yields port 2121 and host "[::1]".
		int portSeparator = hostAddressString.lastIndexOf(":");
		// a colon inside a bracketed IPv6 address is not a port separator
		if (hostAddressString.indexOf("]") > -1 && portSeparator < hostAddressString.indexOf("]")) {
			portSeparator = -1;
		}
		if (portSeparator > -1) {
			// "srv:2121" becomes port 2121 and host "srv"; a non-numeric suffix makes parseInt
			// throw NumberFormatException while step is still STEP_AUTO.
			port = Integer.parseInt(hostAddressString.substring(portSeparator + 1));
			hostAddressString = hostAddressString.substring(0, portSeparator);
		}

		// create control socket and connect to the server
		step = STEP_CTR_CONNECTION ;
		try {
			Log.w(LOGTAG, hostAddressString + " " + port);
			controlConnection.socketRef = new Socket();
			
		    // With linger enabled for 30 seconds, close on this socket can block up to that long
		    // while unsent data drains.
		    controlConnection.socketRef.setSoLinger(true, 30);
		        
			InetSocketAddress sockAddr = new InetSocketAddress(hostAddressString,port);
		    
			controlConnection.socketRef.connect(sockAddr,connectTimeout);
			// transferTimeout becomes the socket read timeout, so any blocking readLine on this
			// connection ends with SocketTimeoutException after that many milliseconds.
			controlConnection.socketRef.setSoTimeout(transferTimeout);
		}
		catch (UnknownHostException exception) {
			exception.printStackTrace();
			throw exception;
		}
		catch (IOException exception) {
			exception.printStackTrace();
			throw exception;
		}

		try {
			// open communication streams and set up local buffered readers/writers
			controlConnection.iStream = new DataInputStream(controlConnection.socketRef.getInputStream());
			controlConnection.iStreamReader = new InputStreamReader(controlConnection.iStream);
			controlConnection.iLineReader = new LineNumberReader(controlConnection.iStreamReader);
			controlConnection.oStream = new DataOutputStream(controlConnection.socketRef.getOutputStream());
			// OutputStreamWriter buffers internally, so every command below is flushed right after
			// it is written or it would never reach the server.
			controlConnection.oStreamWriter = new OutputStreamWriter(controlConnection.oStream);
		}
		catch (IOException exception) {
			exception.printStackTrace();
			throw exception;
		}

		try {

			// process greeting received from the FTP server ('Ready' message' if connection established successfully)
			String response = null;
			step = STEP_CTR_READ ;
			response = controlConnection.timeBoundReadLine(DEFAULT_TIMEOUT_MILLIS);
			// Any 2xx greeting, such as 220, is accepted.
			if ((response == null) || (!response.startsWith("2"))) {
				controlConnection.status ="Response error, invalid server greeting: " + response;
				throw new IOException(controlConnection.status);
			}

			// USER command to authenticate
			step = STEP_CTR_WRITE ;
			response = "USER " + user + "\r\n";
			Log.w(LOGTAG, "USER *****");
			controlConnection.oStreamWriter.write(response);
			controlConnection.oStreamWriter.flush();
			step = STEP_CTR_READ ;
			response = controlConnection.timeBoundReadLine(DEFAULT_TIMEOUT_MILLIS);
			// Anything but 331 enters recovery: if the reply is 2xx, for instance a leftover line
			// of a multi-line greeting, further lines are read while they keep starting with 2 and
			// the time limit has not passed; the line that ends the loop must then be 331.
			if ((response == null) || !(response.startsWith("331"))) {

				long currTime = System.currentTimeMillis();
				
				if (response != null && response.startsWith("2")) {
					boolean timeoutReached = false;
					while(!timeoutReached) {

						if (response == null || !response.startsWith("2"))
							break;

						// currTime is taken once before the loop, so the limit covers all extra
						// reads together, though a single read can still block up to the socket
						// read timeout.
						if (System.currentTimeMillis() - currTime >= DEFAULT_TIMEOUT_MILLIS) {
							timeoutReached = true;
							break;
						}
						
						Log.w(LOGTAG, "ftpStart");
						response = controlConnection.timeBoundReadLine(DEFAULT_TIMEOUT_MILLIS);
					}
				}

				if (response == null || !response.startsWith("331")) {
					controlConnection.status = "Response error, USER: " + response;
					throw new IOException(controlConnection.status);
				}
			}

			// PASSWORD command to authenticate
			step = STEP_CTR_WRITE ;
			response = "PASS " + password + "\r\n";
			Log.w(LOGTAG, "PASS *****");
			controlConnection.oStreamWriter.write(response);
			controlConnection.oStreamWriter.flush();
			step = STEP_CTR_READ ;
			response = controlConnection.timeBoundReadLine(DEFAULT_TIMEOUT_MILLIS);
			// Only 230 is accepted after PASS; any other reply, including 202 or a 332 account
			// request, aborts login.
			if ((response == null) || !(response.startsWith("230")) ) {
				controlConnection.status ="Response error, PASS: " + response;
				throw new IOException(controlConnection.status);
			}
			
			// TYPE command to set transfer to binary (I) or ASCII (A)
			step = STEP_CTR_WRITE ;
			if (transferMode == FileTransferMode.BINARY) {
				response = "TYPE I\r\n";
				Log.w(LOGTAG, "TYPE I");
			}
			else {
				// For ASCII transfers, check the server's system information to
				// flag whether it is a Windows server.
				controlConnection.oStreamWriter.write("SYST\r\n");
				controlConnection.oStreamWriter.flush();
				response = controlConnection.timeBoundReadLine(DEFAULT_TIMEOUT_MILLIS);
				
				if (response == null || !response.startsWith("215")) {
					controlConnection.status = "Response error, SYST: " + response;
					throw new IOException(controlConnection.status);
				}
				
				// A server counts as Windows when the SYST text mentions windows, or mentions both
				// unix and emulated, compared case-insensitively.
				remoteServerIsWindows = ((response.toLowerCase().contains("windows")) || 
						(response.toLowerCase().contains("unix") && response.toLowerCase().contains("emulated")));
				
				response = "TYPE A\r\n";
				Log.w(LOGTAG, "TYPE A");
			}
			controlConnection.oStreamWriter.write(response);
			controlConnection.oStreamWriter.flush();
			step = STEP_CTR_READ ;
			response = controlConnection.timeBoundReadLine(DEFAULT_TIMEOUT_MILLIS);
			if ((response == null) || !(response.startsWith("200")) ) {
				controlConnection.status ="Response error, TYPE I: " + response;
				throw new IOException(controlConnection.status);
			}

			// Split file path up into directories and file name
			controlConnection.directories = this.hostname.split("/");

			// change directory if necessary
			Log.w(LOGTAG, "CWD *****");
			// directories keeps the host at index 0 and the file name at the last index; for
			// "srv:2121/a/b/f.bin" it is [srv:2121, a, b, f.bin], so this loop sends CWD a then
			// CWD b, and "srv/f.bin" sends none.
			for (int i=1; i < controlConnection.directories.length-1 ;i++) {
				step = STEP_CTR_WRITE ;
				response = "CWD " + controlConnection.directories[i] +"\r\n";
				controlConnection.oStreamWriter.write(response);
				controlConnection.oStreamWriter.flush();
				step = STEP_CTR_READ ;
				response = controlConnection.timeBoundReadLine(DEFAULT_TIMEOUT_MILLIS);
				if ( (response == null) || !(response.startsWith("250")) ) {
					controlConnection.status ="Response error, CWD: " + response;
					throw new IOException(controlConnection.status);
				}
			}

			// The passive port is obtained during login, so the first getDataConnection can
			// connect without another round trip.
			acquireNewDataConnectionPort();
		}
		catch (IOException exception) {
			// close open socket and readers/writers
			exception.printStackTrace();
			try {
				// close reads one pending line and sends QUIT before the streams and socket are
				// closed; the original exception is rethrown afterwards.
				controlConnection.close();
			}
			catch (Exception e) {
				e.printStackTrace();
			}

			throw exception;
		}

		step = STEP_CTR_WRITE ;
		// mobileID is announced in a NOOP once login succeeds; the reply line is read, consuming
		// it before the next command, but its code is not checked.
		String response = "NOOP streamID=" + mobileID + "\r\n"; 
		controlConnection.oStreamWriter.write(response);
		controlConnection.oStreamWriter.flush();
		Log.w(LOGTAG, response);
		step = STEP_CTR_READ ;
		response = controlConnection.timeBoundReadLine(DEFAULT_TIMEOUT_MILLIS);

		return controlConnection;

	}

	/**
	 * Sends EPSV when the control socket is IPv6 and PASV when it is IPv4, then stores the port in
	 * controlConnection; the address is always hostAddressString, not the IP in the reply.
	 */
	public void acquireNewDataConnectionPort() throws Exception {

		// PASV command to determine where data socket should connect to
		step = STEP_CTR_WRITE ;
		
		String response = null;		
		if (controlConnection.socketRef.getInetAddress() instanceof Inet6Address)
		{
			Log.w(LOGTAG, "PASV");
			response = "EPSV" + "\r\n";
		}
		else if (controlConnection.socketRef.getInetAddress() instanceof Inet4Address)
		{
			Log.w(LOGTAG, "PASV");
			response = "PASV" + "\r\n";
		}
		
		// getInetAddress is null on an unconnected socket, so neither branch matches and this
		// generic Exception is thrown.
		if (response == null)
			throw new Exception("Unknown control connection network type");
		
		controlConnection.oStreamWriter.write(response);
		controlConnection.oStreamWriter.flush();
		step = STEP_CTR_READ ;
		response = controlConnection.timeBoundReadLine(DEFAULT_TIMEOUT_MILLIS);
		if (response == null) { // no response from the server
			controlConnection.status ="Response error, Passive Mode: " + response;
			throw new IOException(controlConnection.status);
		}
		
		// The text between the first '(' and ')' is taken; a reply without ')' makes substring
		// throw StringIndexOutOfBoundsException, and any reply not starting with 229 is parsed as
		// PASV.
		String remoteAddress = response.substring(response.indexOf("(")+1, response.indexOf(")"));
		if (response.startsWith("229")) { // EPSV
			// EPSV example: "(|||6446|)" becomes ",,,6446,", split drops the trailing empty string
			// and leaves four parts, so the port is part 3, 6446.
			String[] controlConnectionIPCom = remoteAddress.replace("|", ",").split(",");
			
			if (controlConnectionIPCom.length == 4) {
				controlConnection.dataAddress = hostAddressString;
				controlConnection.dataPort = Integer.parseInt(controlConnectionIPCom[3]);
			}
			else {
				controlConnection.status = "Response error, invalid EPSV parameter list";
				throw new IOException(controlConnection.status);				
			}
		}
		else { // PASV
			String[] controlConnectionIPCom = remoteAddress.split(",");
			if (controlConnectionIPCom.length == 6) {
				controlConnection.dataAddress = hostAddressString;
				// PASV sends the port as two bytes: "(192,168,1,2,19,137)" gives 19*256+137 =
				// 5001; the four address parts are ignored.
				controlConnection.dataPort = Integer.parseInt(controlConnectionIPCom[4])*256
					+ Integer.parseInt(controlConnectionIPCom[5]);
			}
			else {
				controlConnection.status = "Response error, invalid PASV parameter list";
				throw new IOException(controlConnection.status);				
			}
		}
	}

	// ---------------------------------------------------------------------------------------
	//  getDataConnection()
	// ---------------------------------------------------------------------------------------
	public FtpConnection getDataConnection(FtpConnection parent, Bundle userInfo, int connectTimeout, int transferTimeout) throws Exception {
        // Reads the Bundle keys "type" and "mobileId".
        return getDataConnection(parent, userInfo.getString("type"), userInfo.getString("mobileId"), connectTimeout, transferTimeout);
    }
	
	// default
    public FtpConnection getDataConnection(FtpConnection parent, String type, String mobileID, int connectTimeout, int transferTimeout) throws Exception {
    	// "FTP_DOWNLOAD" and "BANDWIDTH_DOWNLINK_FTP" map to a download; any other string, null
    	// included, means upload.
    	FtpClient.Type strtype = ("FTP_DOWNLOAD".equals(type) || "BANDWIDTH_DOWNLINK_FTP".equals(type)?Type.FTP_DOWNLOAD:Type.FTP_UPLOAD);

    	step = STEP_NA ;
		return getDataConnection(parent, strtype, mobileID, connectTimeout, transferTimeout);
	}
    
	public FtpConnection getDataConnection(FtpConnection parent, Type type, String mobileID, int connectTimeout, int transferTimeout) throws Exception {
		FtpConnection child = null;

		try	{
			// The catch rethrows unchanged, so exceptions and the step value reach the caller
			// exactly as the worker left them.
			child = worker_getDataConnection(parent, type, mobileID, connectTimeout, transferTimeout);
		} catch(Exception e) {
			throw e;
		}

    	return child;
	}
	
	public FtpConnection worker_getDataConnection(FtpConnection parent, Type type, String mobileID, int connectTimeout, int transferTimeout) throws Exception {

		// On the first call dataConnection is null and the port from login is used; once the
		// previous data connection is closed, a new PASV/EPSV refreshes controlConnection, which
		// reaches the new connection only when parent is that same object.
		if((dataConnection != null) && dataConnection.isClosed()) {
			acquireNewDataConnectionPort();
		}
		
		dataConnection = new FtpConnection();
		dataConnection.dataAddress = parent.dataAddress;
		dataConnection.dataPort = parent.dataPort;
		// Split file path up into directories and file name
		dataConnection.directories = parent.directories;

		switch(type) {
			case FTP_UPLOAD:
		
				String response = "";
		
				step = STEP_CTR_WRITE ;
		    	Log.w(LOGTAG, "STOR *****");
		    	// For f.bin and mobileID m1 the command becomes STOR <millis>_m1_f.bin.uploaded; a
		    	// name already ending in .uploaded, in any letter case, is kept as is.
		    	String filename = dataConnection.directories[dataConnection.directories.length-1];
		    	if (!filename.toLowerCase().endsWith(".uploaded")) {
		    		filename += ".uploaded";
		    	}

		    	response = "STOR " + System.currentTimeMillis() + "_" + mobileID + "_" + filename +"\r\n";
		    	// The command goes out first, the data socket connects next, and only then is the
		    	// 1xx preliminary reply read from parent.
		    	parent.oStreamWriter.write(response);
		    	parent.oStreamWriter.flush();
		    	
		    	step = STEP_DATA_CONNECTION ;
		    	try {
		        	InetSocketAddress sockAddr = new InetSocketAddress(dataConnection.dataAddress,dataConnection.dataPort);

		        	dataConnection.socketRef = new Socket();

		        	dataConnection.socketRef.setSoLinger(true, 30);
		        	
		        	dataConnection.socketRef.connect(sockAddr,connectTimeout);
		        	dataConnection.socketRef.setSoTimeout(transferTimeout);
		        }
				catch (UnknownHostException exception) {
					exception.printStackTrace();
					dataConnection.status ="Unknown upload data socket creation failure : " + exception.getMessage();
					dataConnection.close();
					throw exception;
				}
				catch (IOException exception) {
					exception.printStackTrace();
					dataConnection.status ="Upload data socket creation failure : " + exception.getMessage();
					dataConnection.close();
					throw exception;
				}

		    	step = STEP_CTR_READ ;
		    	response = parent.timeBoundReadLine(DEFAULT_TIMEOUT_MILLIS);
		    	// Only a 1xx reply such as 150 or 125 means the transfer started; the text goes
		    	// into parent.status because the reply came on the control connection.
		    	if ( (response == null) || !(response.startsWith("1")) ) {
		    		parent.status = "Response error, STOR: " + response;
		    		dataConnection.close();
		    		throw new IOException(parent.status);
		    	}
		
				// open communication streams and set up local buffered readers/writers
		    	try {
		    		// An upload exposes only oStream. The break sits inside the try, and the catch
		    		// rethrows, so this case never falls through into FTP_DOWNLOAD.
		    		dataConnection.oStream = new DataOutputStream(dataConnection.socketRef.getOutputStream());
		
		    		break;
		        }
				catch (IOException exception) {
					
					exception.printStackTrace();
					dataConnection.status ="Data output stream creation failure : " + exception.getMessage();
					throw exception;		
		        }
				
			case FTP_DOWNLOAD:
				step = STEP_CTR_WRITE;
				
		    	Log.w(LOGTAG, "RETR *****");
	
		    	// RETR sends the last path segment unchanged, without the prefix or suffix an
		    	// upload gets.
		    	response = "RETR " + dataConnection.directories[dataConnection.directories.length-1] +"\r\n";
		    	parent.oStreamWriter.write(response);
		    	parent.oStreamWriter.flush();
		    	step = STEP_DATA_CONNECTION ;
		        try {
		        	InetSocketAddress sockAddr = new InetSocketAddress(dataConnection.dataAddress,dataConnection.dataPort);
		        	dataConnection.socketRef = new Socket();
		
		        	dataConnection.socketRef.setSoLinger(true, 30);
		        	
		        	dataConnection.socketRef.connect(sockAddr,connectTimeout);
		        	dataConnection.socketRef.setSoTimeout(transferTimeout);
		        } catch (UnknownHostException exception) {
		        	exception.printStackTrace();
		        	dataConnection.status = "Unknown download data socket creation failure : " + exception.getMessage();
		        	dataConnection.close();
		        	// Unlike the upload case, an unknown host is rethrown as an IOException
		        	// carrying the status text.
		        	throw new IOException(dataConnection.status);
		        } catch (IOException exception) {
		        	exception.printStackTrace();
		        	dataConnection.status = "Download data socket creation failure : " + exception.getMessage();
		        	dataConnection.close();
		        	throw exception;
		        }
		
		        step = STEP_CTR_READ ;
		        response = parent.timeBoundReadLine(DEFAULT_TIMEOUT_MILLIS);
		
		        if ( (response == null) || !(response.startsWith("1")) ) {
		        	parent.status = "Response error, RETR: " + response;
		        	dataConnection.close();
		        	throw new IOException(parent.status);
		        }
		
				// open communication streams and set up local buffered readers/writers
		    	try {
		    		// A download gets only iStream; iLineReader stays null, so close() takes its
		    		// iStream branch for this connection.
		    		dataConnection.iStream = new DataInputStream(dataConnection.socketRef.getInputStream());
		        } catch (IOException exception) {
		        	exception.printStackTrace();
		        	dataConnection.status = "Data input stream creation failure : " + exception.getMessage();
		        	throw exception;
		        }
		        break;
		}
		
		return dataConnection;
	}
	
	protected String applyHostNameUserCompliance(String hostName, String user) {
		// Example: scope "a.ftphost.example" and user "bob" give "a.ftphost.example|bob"; a user
		// already containing "a.ftphost.example|" anywhere is kept, and a null name returns user
		// unchanged.
		if (hostName != null && hostName.toLowerCase().endsWith(".ftphost.example")) {

			int idx = user.indexOf(hostName + "|");
			if (idx < 0) {
				user = hostName + "|" + user; 
			}
			
		}
		
		return user;
	}
}
