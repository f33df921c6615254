/*
 * Mirrors messages to Android logcat and, once started, to a plain-text file, filtering by a
 * numeric level. A lazily created shared instance backs the static e, w, i, d and v methods.
 * startLogging rotates any existing current file into numbered backups through maintenance before
 * opening a fresh FileWriter, and stopLogging closes it. Between the two, log writes timestamped,
 * tagged lines and flushes after each message.
 */
package com.jalririx.ts.core.logging;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class MLog
{
    /**
     * Created on the first getInstance call.
     */
    private static MLog instance = null;

    private final String LOGTAG = "MTALog";
    private final String LOG_PATH = "/sdcard/Android/data/com.elvevia.datumandroid/applogs";
    private final int LOG_LEVEL_ERROR = 1;
    private final int LOG_LEVEL_WARNING = 2;
    private final int LOG_LEVEL_INFO = 3;
    private final int LOG_LEVEL_DEBUG = 4;
    private final int LOG_LEVEL_VERBOSE = 10;
    /**
     * Number of numbered backups, mta0.log to mta3.log, kept beside the current mta.log.
     */
    private final int MAX_LOG_FILES = 4;
    private final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";

    private int mLogLevel;
    /**
     * Non-null only while logging is started; log skips the file when it is null.
     */
    private FileWriter writer = null;


    public MLog()
    {
    }

    public static MLog getInstance()
    {
        if (instance == null)
        {
            instance = new MLog();
        }
        return instance;
    }

    public void startLogging(int logLevel)
    {
        // A second call while a writer is open is ignored, so the level cannot change without
        // stopLogging first.
        if (writer != null)
            return;

        if (logLevel <= 0)
            return;

        mLogLevel = logLevel;

        // Levels above 10 are clamped to 10.
        if (logLevel > LOG_LEVEL_VERBOSE)
            mLogLevel = LOG_LEVEL_VERBOSE;

        // Index -1 yields the current file name mta.log in LOG_PATH.
        String strLogPath = getLogFileName(-1);
        maintenance(strLogPath);

        try
        {
            // FileWriter without append starts an empty file; on failure writer stays null and
            // file logging stays off.
            writer = new FileWriter(strLogPath);
        }
        catch (IOException e)
        {
            Log.e(LOGTAG, Log.getStackTraceString(e));
        }

    }

    public void stopLogging()
    {
        if (writer != null)
        {
            try
            {
                writer.close();
            }
            catch (IOException e)
            {
                Log.e(LOGTAG, Log.getStackTraceString(e));
            }
            // Clearing the writer lets startLogging run again.
            writer = null;
        }
    }

    private void _e(String tag, String msg)
    {
        Log.e(tag, msg);

        if ((mLogLevel >= LOG_LEVEL_ERROR))
            log(tag, "E", msg);
    }

    private void _w(String tag, String msg)
    {
        Log.w(tag, msg);

        if ((mLogLevel >= LOG_LEVEL_WARNING))
            log(tag, "W", msg);
    }

    private void _i(String tag, String msg)
    {
        Log.i(tag, msg);

        if ((mLogLevel >= LOG_LEVEL_INFO))
            log(tag, "I", msg);
    }

    private void _d(String tag, String msg)
    {
        Log.d(tag, msg);

        if ((mLogLevel >= LOG_LEVEL_DEBUG))
            log(tag, "D", msg);
    }

    /**
     * Unlike the other levels, verbose messages are not sent to logcat.
     */
    private void _v(String tag, String msg)
    {
        if ((mLogLevel >= LOG_LEVEL_VERBOSE))
            log(tag, "V", msg);
    }

    private void log(String tag, String type, String msg)
    {
        if (writer == null || msg == null || msg.isEmpty())
            return;

        // Locking on the writer serializes concurrent callers so their lines do not interleave.
        synchronized (writer)
        {
            String strTime = new SimpleDateFormat(DATE_FORMAT, Locale.US).format(System.currentTimeMillis());
            String strMsgParts[] = msg.split("\n");

            // Needed because a message made only of newlines, such as a single newline, splits
            // into an empty array.
            if (strMsgParts.length > 0)
            {
                try
                {
                    // For a two-line message, the first line is written as the bracketed time,
                    // type and tag followed by its trimmed text, and the second as four spaces
                    // plus its trimmed text.
                    writer.write("[" + strTime + "," + type + "," + tag + "] " + strMsgParts[0].trim() + "\n");

                    if (strMsgParts.length > 1)
                    {
                        for (int i = 1; i < strMsgParts.length; ++i)
                        {
                            writer.write("    " + strMsgParts[i].trim() + "\n");
                        }
                    }
                    writer.flush();
                }
                catch (IOException e)
                {
                    Log.e(LOGTAG, Log.getStackTraceString(e));
                }
            }
        }
    }

    private String getLogFileName(int nIndex)
    {
        String strFilePath = LOG_PATH + File.separator + "mta";
        // Index 2 gives mta2.log; a negative index gives mta.log.
        strFilePath += (nIndex >= 0 ? nIndex : "");
        strFilePath += ".log";

        return strFilePath;
    }

    /**
     * If mta.log exists it is moved to the first free name among mta0.log to mta3.log; for
     * example, with mta0 and mta1 present it becomes mta2.log.
     */
    private void maintenance(String strCurFilePath)
    {
        File curFile = new File(strCurFilePath);
        if (!curFile.exists())
            return;

        String strNewFilePath = null;

        for (int i = 0 ; i < MAX_LOG_FILES ; ++i)
        {
            strNewFilePath = getLogFileName(i);
            File newFile = new File(strNewFilePath);
            if (!newFile.exists())
                break;

            strNewFilePath = null;
        }

        // All four backups exist: mta0.log is deleted, mta1 to mta3 each shift down one index, and
        // the current file takes mta3.log, so higher numbers are newer.
        if (strNewFilePath == null)
        {
            File f = new File(getLogFileName(0));
            f.delete();

            for (int i = 0 ; i < (MAX_LOG_FILES - 1); ++i)
            {
                File curLogFile = new File(getLogFileName(i + 1));
                File newLogFile = new File(getLogFileName(i));
                curLogFile.renameTo(newLogFile);
            }

            strNewFilePath = getLogFileName(MAX_LOG_FILES - 1);
        }

        curFile.renameTo(new File(strNewFilePath));
    }

    public static void e(String tag, String msg)
    {
        getInstance()._e(tag, msg);
    }

    public static void e(String tag, Throwable tr)
    {
        // The whole stack trace becomes the message, so log writes its lines after the first with
        // a four-space indent.
        getInstance()._e(tag, Log.getStackTraceString(tr));
    }

    public static void w(String tag, String msg)
    {
        getInstance()._w(tag, msg);
    }

    public static void i(String tag, String msg)
    {
        getInstance()._i(tag, msg);
    }

    public static void d(String tag, String msg)
    {
        getInstance()._d(tag, msg);
    }

    public static void v(String tag, String msg)
    {
        getInstance()._v(tag, msg);
    }

    public static String stackTraceToString(Throwable e)
    {
        StringWriter errors = new StringWriter();
        // If getMessage returns null, StringWriter appends the text null before the colon.
        errors.append(e.getMessage()).append(":");
        e.printStackTrace(new PrintWriter(errors));
        return errors.toString();
    }
}
