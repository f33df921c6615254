/*
 * Captures logcat output of warning level and above into text files in an "applogs" folder beside
 * the app's external files directory, and prunes old files there. getInstance creates one shared
 * instance. When no context or external directory is available, the folder stays null and every
 * method that needs it returns at once. startLogging runs logcat on its own thread and appends
 * each line, stamped with the current date, to a new file. stopLogging clears the loop flag,
 * destroys the stored process and interrupts the thread; deleteExcessLogs works apart from the
 * logging thread.
 */
package com.elvevia.datumandroid.utils;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Date;

public class ApplicationEventLogger {
	String LOGTAG = "ApplicationEventLogger";

	/**
	 * Made on the first getInstance call; the context passed to any later call is ignored.
	 */
	private static ApplicationEventLogger mInstance = null;
	private boolean keepLogging;
	private Thread loggingThread;
	/**
	 * Volatile so that stopLogging, running on another thread, sees the process the logging thread
	 * started.
	 */
	private volatile Process loggingProcess;
	private final String PREFIX_LOG_FILE_NAME = "datum_log_";
	private String activeLogFolder;

	public ApplicationEventLogger(Context context) {
		if (context != null) {
			File externalFileDir = context.getExternalFilesDir(null);
			if (externalFileDir != null) {
				// The folder is a sibling of the external files directory; it stays null when
				// either the context or that directory is missing.
				activeLogFolder = externalFileDir.getParentFile().getAbsolutePath() + File.separator + "applogs";
			}
		}
	}

	public static ApplicationEventLogger getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new ApplicationEventLogger(context);
		}
		return mInstance;
	}

	public String getLogFoder() {
		return activeLogFolder;
	}

	/**
	 * Deletes the oldest logs when 5 or more are found, keeping the newest 4.
	 */
	public void deleteExcessLogs() {
		if (activeLogFolder == null) {
			return;
		}
		try {
			File dir = new File(activeLogFolder);
			if (!dir.exists()) {
				return;
			}
			// Only files with the log prefix are counted, so other files in the folder are never
			// deleted.
			File[] files = dir.listFiles((dir1, name) -> name.startsWith(PREFIX_LOG_FILE_NAME));
			int filesLimit = 5;
			if (files.length >= filesLimit) {
				// Names differ only by the millisecond start stamp, so sorting by path puts the
				// oldest first while stamps have equal digit counts; with 6 files the loop deletes
				// indexes 0 and 1 and keeps 4.
				Arrays.sort(files);
				for (int i = 0; i < files.length - (filesLimit - 1); i++) {
					Log.d(LOGTAG, "deleting " + files[i].getName());
					files[i].delete();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void startLogging() {
		if (activeLogFolder == null) {
			return;
		}
		keepLogging = true;
		loggingThread = new Thread(new Runnable() {

			@Override
			public void run() {
				// Each start writes to a new file named by its start time.
				String fileName = PREFIX_LOG_FILE_NAME + System.currentTimeMillis() + ".txt";
				// Split into arguments for exec; the "*:W" filter keeps warnings and above from
				// every tag.
				String cmd = "logcat *:W";
				String[] cmdParams = cmd.split(" ");

				try {
					File folder = new File(activeLogFolder);
					if (!folder.exists()) {
						folder.mkdirs();
					}
					File logFile = new File(folder, fileName);
					BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(logFile, true));
					Process process = Runtime.getRuntime().exec(cmdParams);
					// Published so that stopLogging can destroy it; destroying it ends the stream
					// the loop reads.
					loggingProcess = process;
					try {
						BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
						// The loop checks keepLogging only after a readLine returns; stopLogging
						// destroys the process, which ends the stream, so the loop ends at once.
						do {
							String line = reader.readLine();
							if (line != null) {
								// Each line is flushed at once, so the file stays current if the
								// process is killed.
								String fullLine = new Date() + " " + line + "\n";
								bufferedWriter.append(fullLine);
								bufferedWriter.flush();
							}
						} while (keepLogging);
					} finally {
						// Runs even when a read throws, so the process is killed and the file
						// closed.
						process.destroy();
						bufferedWriter.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		loggingThread.start();
	}

	public void stopLogging() {
		keepLogging = false;
		Process process = loggingProcess;
		if (process != null) {
			process.destroy();
		}
		if (loggingThread != null) {
			loggingThread.interrupt();
		}
	}

	public void clearLogBuffer() {
	}
}
