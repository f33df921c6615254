package com.jalririx.ts.core.logging;

/**
 * Static log facade: writes to logcat and, through {@link LogManager}, to the app log files.
 * d7 and d10 are debug messages of the verbose levels 7 and 10.
 */
public final class Log {

    /**
     * Shared by all static calls. Each level method writes to logcat first, then to the log files.
     */
    private static final LogManager logManager = new LogManager();

    private Log() {
    }

    public static void v(String tag, String msg) {
        android.util.Log.v(tag, msg);
        logManager.print("V", tag, msg);
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
        logManager.print("D", tag, msg);
    }

    /**
     * Same as d: the verbose level is not checked, so these messages always log.
     */
    public static void d7(String tag, String msg) {
        d(tag, msg);
    }

    public static void d10(String tag, String msg) {
        d(tag, msg);
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
        logManager.print("I", tag, msg);
    }

    public static void w(String tag, String msg) {
        android.util.Log.w(tag, msg);
        logManager.print("W", tag, msg);
    }

    public static void w(String tag, String msg, Throwable tr) {
        w(tag, msg + "\n" + getStackTraceString(tr));
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
        logManager.print("E", tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        e(tag, msg + "\n" + getStackTraceString(tr));
    }

    public static void e(String tag, Throwable tr) {
        e(tag, getStackTraceString(tr));
    }

    /**
     * Writes only through LogManager's TS log, at level D; nothing goes to logcat.
     */
    public static void logToTS(String tag, String msg) {
        logManager.printToTSLog("D", tag, msg);
    }

    public static String getStackTraceString(Throwable tr) {
        return android.util.Log.getStackTraceString(tr);
    }
}
