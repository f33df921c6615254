package com.elvevia.datumandroid.log;

import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;

import com.elvevia.datumandroid.DatumAndroidApplication;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Umetrix logger.
 */
public class UmxLogger {
	
	private static UmxLogger instance;
	public static UmxLogger getInstance() {
		if (instance == null) {
			instance = new UmxLogger();
		}
		
		return instance;
	}
	
	private final String LOGTAG = UmxLogger.class.getSimpleName();
	private final int MAX_LOG_FILES = 5;
	private final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";
	private final String TAG_INSTANT_RESULT = "#instantaneousResult";
	private final String TAG_TEST_RESULT = "#testResult";
	
	private FileWriter writer;
	
	private boolean mServerRunning;
    private ServerSocket mServerSocket;
    private ArrayList<Socket> connectionPool;
	
    
    public void startLMServer(final int port) {
    	if (mServerRunning) {
    		return;
    	}
    	
    	if (connectionPool == null) {
    		connectionPool = new ArrayList<>();
    	}
    	
    	new Thread(new Runnable() {
			@Override
			public void run() {
				doStartLMServer(port);
			}
		}).start();
    }
    
    
    private void doStartLMServer(final int port) {
        try 
        {
            mServerSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
            mServerRunning = true;
            Log.i(LOGTAG, "The server is listening at port " + port);
        } 
        catch (IOException ioe) 
        {
        	Log.e(LOGTAG, "Failed to start the server: " + ioe.getLocalizedMessage());
        }
        
        while (mServerRunning) 
        {
        	try 
        	{ 
                final Socket s = mServerSocket.accept();  
                connectionPool.add(s);
                
                new Thread(new Runnable() {
					
					@Override
					public void run() {
						receive(s);
					}
				}).start();
			} 
        	catch (Throwable e) 
        	{
        		Log.e(LOGTAG, Log.getStackTraceString(e));
                mServerRunning = false;
			}
        }
        
        if (mServerSocket != null) {
        	try {
        		mServerSocket.close();
        	} 
        	catch (Throwable e) {
        	}
        }
        
        mServerRunning = false;
    }
    
    
    private void send(String msg) {
    	if (!mServerRunning) {
    		return;
    	}
    	
    	short userCode = UmxPacket.USER_CODE_CMD_RESULT;
    	
    	if (msg.startsWith(TAG_INSTANT_RESULT)) {
    		userCode = UmxPacket.USER_CODE_INSTANT_RESULT;
    	}
    	else if (msg.startsWith(TAG_TEST_RESULT)) {
    		userCode = UmxPacket.USER_CODE_TEST_RESULT;
    	}
    	
    	final byte[] data = new UmxPacket(userCode, new StrPacketData(msg)).serialize();
    	
		new Thread(new Runnable() {
			@Override
			public void run() {
				for (int i=0; i<connectionPool.size(); i++) {
					Socket s = connectionPool.get(i);
					if (!s.isClosed()) {
						try {
							s.getOutputStream().write(data);
						} 
						catch (Throwable e) {
							Log.e(LOGTAG, Log.getStackTraceString(e));
						}
					}
				}
			}
		}).start();
    }
    
    
    private void receive(Socket socket) {
    	boolean valid = true;
    	int bufSize = 2048;
    	byte[] buf = new byte[bufSize];
    	int readCnt = 0;
    	
    	UmxPacket umxPacket;
    	int pktLen;
    	
        while (mServerRunning && valid)
        {
            int read = 0;
            
            try 
            {
            	read = socket.getInputStream().read(buf, readCnt, bufSize - readCnt);
            	if (read < 0) {
            		valid = false;
            		continue;
            	}
            	if (read == 0) {
            		SystemClock.sleep(1000);
            		continue;
            	}
            	readCnt += read;
            	
            	umxPacket = new UmxPacket();
            	pktLen = umxPacket.deserialize(buf, 0, readCnt);
            	
            	while (pktLen > 0)
            	{
            		if (umxPacket.getUserCode() == UmxPacket.USER_CODE_AUTOMATION_CMD) 
            		{
            			String line = umxPacket.getData().toString();
            			
            			String tag = null;
            			
            			if (line.startsWith("#")) 
            			{
            				String cmd = null;
            				int idx = line.indexOf(" ");
            				
            				if (idx > 0) 
            				{
            					cmd = line.substring(0, idx);
            					line = line.substring(idx + 1);
            				}
            				
            				if (cmd != null) 
            				{
			                    if (cmd.startsWith(TAG_INSTANT_RESULT) || cmd.startsWith(TAG_TEST_RESULT)) {
			                    	tag = null;
			                    }
			                    else
			                    {
			                    	tag = cmd.substring(1);
			                    }
            				}
            			}
            			
            			if (!line.isEmpty())
            			{
	            			Intent intent = new Intent();
	                        intent.setAction("com.elvevia.datumandroid.AUTO");
                            intent.putExtra("sms", "<Datum " + line + ">");
                            if (tag != null && !tag.isEmpty())
                            	intent.putExtra("tag", tag);
	                        
                            DatumAndroidApplication.getInstance().sendBroadcast(intent);
            			}
            		}
            		else {
            			Log.e(LOGTAG, "Unknown user code received: " + umxPacket.getUserCode());
            		}
            		
            		// Drop the handled packet from the front of the buffer
            		for (int i=0; i<readCnt-pktLen; i++) {
                		buf[i] = buf[i + pktLen];
                	}
        			
            		readCnt -= pktLen;
            		pktLen = umxPacket.deserialize(buf, 0, readCnt);
            	}
            	
            }
            catch (SocketTimeoutException e) 
            {
            }
            catch (IOException e) 
            {
                valid = false;
            }
            
            SystemClock.sleep(1000);
        }
        
        try {
        	socket.close();
        }
        catch (Throwable e) {
        }
    }
    
	
	/**
	 * Opens a new log file for writing.
	 */
	public void start() {
		if (writer != null) {
			return;
		}
		
    	String logFolder = getLogFolder();
    	new File(logFolder).mkdirs();

    	String logFileName = maintenance(logFolder);
    	
    	try {
			writer = new FileWriter(logFolder + File.separator + logFileName);
		} catch (IOException e) {
			Log.e(LOGTAG, Log.getStackTraceString(e));
		}
	}
	
	/**
	 * Logs the specified message with the given tag.
	 * @param tag - The application's tag for the log message.
	 * @param msg - The message you would like logged.
	 */
	public void log(String tag, String msg) {
		if ("DatumAuto".equalsIgnoreCase(tag)) {
			send(msg);
		}
		
		if (writer == null) {
			return;
		}
		
		synchronized (writer) {
			DateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT, Locale.US);
			String currentTime = dateFormat.format(System.currentTimeMillis());
			
			try {
				writer.write(currentTime + " " + tag + ": " + msg + "\n");
				writer.flush();
			} catch (IOException e) {
				Log.e(LOGTAG, Log.getStackTraceString(e));
			}
		}
	}
	
	/**
	 * Logs the specified message with the given tag and call stack of the provided throwable parameter.
	 * @param tag
	 * @param msg
	 * @param throwable
	 */
	public void log(String tag, String msg, Throwable throwable) {
		String indent = "";
		for (int i = 0; i < DATE_FORMAT.length() + tag.length() + 3; ++i) {
			indent += " ";
		}
		
		String[] lines = Log.getStackTraceString(throwable).split("\n");
		for (String line : lines) {
			msg += "\n" + indent + line.trim();
		}
		
		log(tag, msg);
	}
	
	/**
	 * Closes the current log file.
	 */
	public void stop() {
		if (writer != null) {
			try {
				writer.close();
			} catch (IOException e) {
				Log.e(LOGTAG, Log.getStackTraceString(e));
			}

			writer = null;
		}
	}
	
	private String getLogFolder() {
		return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + "UmetrixData" + File.separator + "Logs";
	}
	
	private String getLogFileName(int idx) {
		return String.format("umx%d.log", idx);
	}
	
	private String maintenance(String folder) {
		for (int i = 0; i < MAX_LOG_FILES; ++i) {
			String fileName = getLogFileName(i);
			
			File file = new File(folder, fileName);
			if (!file.exists()) {
				return fileName;
			}
		}
		
		String fileName = getLogFileName(0);
		File file = new File(folder, fileName);
		
		if (file.delete()) {
			for (int i = 1; i < MAX_LOG_FILES; ++i) {
				if (!(new File(folder, getLogFileName(i))).renameTo(new File(folder, getLogFileName(i - 1)))) {
					Log.e(LOGTAG, "Failed to rename log file: " + fileName);
				}
			}
		} else {
			Log.e(LOGTAG, "Failed to delete log file: " + fileName);
		}
		
		return getLogFileName(MAX_LOG_FILES - 1);
	}
	
	/**
	 * Sends an INFORMATION message to the Logger
	 * @param tag - Used to identify the source of a log message.  It usually identifies the class or
	 *              activity where the log call occurs.
	 * @param msg - The message you would like logged.
	 */
	public static void i(String tag, String msg) {
		Log.i(tag, msg);
		UmxLogger.getInstance().log(tag, msg);
	}
	
	/**
	 * Sends an ERROR message to the Logger
	 * @param tag - Used to identify the source of a log message.  It usually identifies the class or
	 *              activity where the log call occurs.
	 * @param msg - The message you would like logged.
	 */
	public static void e(String tag, String msg) {
		Log.e(tag, msg);
		UmxLogger.getInstance().log(tag, msg);
	}
	
	/**
	 * Sends an ERROR message to the Logger
	 * @param tag - Used to identify the source of a log message.  It usually identifies the class or
	 *              activity where the log call occurs.
	 * @param msg - The message you would like logged.
	 * @param tr  - An exception to log
	 */
	public static void e(String tag, String msg, Throwable tr) {
		Log.e(tag, msg, tr);
		UmxLogger.getInstance().log(tag, msg, tr);
	}
}
