/*
 * Collects log records for one component, keeping only those at or below a numeric level
 * threshold, where 1 is error and 10 is verbose. The shortcuts e through v pass the current tag to
 * add(tag, text, level). That method echoes the text to MLog, builds a LogRecord and offers it to
 * add(LogRecord), which either stores the record and sends it to Log.logToTS or only sends it to
 * Log.d. The other Collection methods delegate straight to the backing list.
 */
package com.jalririx.ts.core.logging.log;

import com.jalririx.ts.core.logging.Log;
import com.jalririx.ts.core.logging.MLog;
import com.jalririx.ts.core.utils.Utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class LogList implements Collection<LogRecord> {
    private String tag;
    private int requiredLogLevel;  // the maximum log level of logging, records above this one are not saved

    /**
     * Backing list for every Collection method; records are appended in call order.
     */
    private List<LogRecord> logRecords;

    public LogList(int requiredLogLevel) {
        this(null, requiredLogLevel);
    }

    public LogList(String tag, int requiredLogLevel) {
        this.tag = tag;
        this.requiredLogLevel = requiredLogLevel;
        logRecords = new ArrayList<>();
    }

    @Override
    public int size() {
        return logRecords.size();
    }

    @Override
    public boolean isEmpty() {
        return logRecords.isEmpty();
    }

    @Override
    public boolean contains(Object o) {
        return logRecords.contains(o);
    }

    @Override
    public Iterator<LogRecord> iterator() {
        return logRecords.iterator();
    }

    @Override
    public Object[] toArray() {
        return logRecords.toArray();
    }

    @Override
    public <T> T[] toArray(T[] array) {
        return logRecords.toArray(array);
    }

    public void e(String text) {
        add(tag, text, 1);
    }

    public void e(String text, Throwable throwable) {
        // The stack trace is folded into the message text, so the stored record carries it in its
        // description.
        text += " StackTrace: " + Utils.getStackTrace(throwable);
        add(tag, text, 1);
    }

    public void w(String text) {
        add(tag, text, 2);
    }

    public void i(String text) {
        add(tag, text, 3);
    }

    public void d(String text) {
        add(tag, text, 4);
    }

    /**
     * Levels 5 to 9 have no MLog method of their own and fall through to MLog.v, but each is still
     * stored only when requiredLogLevel is at least that number.
     */
    public void d5(String text) {
        add(tag, text, 5);
    }
    public void d6(String text) {
        add(tag, text, 6);
    }
    public void d7(String text) {
        add(tag, text, 7);
    }
    public void d8(String text) {
        add(tag, text, 8);
    }
    public void d9(String text) {
        add(tag, text, 9);
    }

    public void v(String text) {
        add(tag, text, 10);
    }

    @Override
    public boolean add(LogRecord logRecord) {
        // Lower numbers are more severe, so a record is kept when its level is at most the
        // threshold; with requiredLogLevel 3, levels 1 to 3 are stored and level 4 goes only to
        // Log.d.
        if (requiredLogLevel >= logRecord.getLogLevel()) {
            logRecords.add(logRecord);
            Log.logToTS(logRecord.getTag(), logRecord.getDescription());
            return true;
        }
        Log.d(logRecord.getTag(), logRecord.getDescription());
        return false;
    }

    public void add(String text, int logLevel) {
        add(tag, text, logLevel);
    }

    public void add(String tag, String text, int logLevel) {
        // A null tag becomes empty so that MLog and the record built here get a string.
        if (tag == null) {
            tag = "";
        }
        // Only levels 1 to 4 have their own MLog method; any other value, including 0, negatives
        // and 5 to 10, goes to MLog.v.
        if (logLevel == 1)
            MLog.e(tag, text);
        else if (logLevel == 2)
            MLog.w(tag, text);
        else if (logLevel == 3)
            MLog.i(tag, text);
        else if (logLevel == 4)
            MLog.d(tag, text);
        else
            MLog.v(tag, text);

        LogRecord logRecord = new LogRecord(tag, text, logLevel);
        // An Exception from add(LogRecord) or the Log calls inside it is logged here and does not
        // reach the caller.
        try {
            add(logRecord);
        } catch (Exception e) {
            Log.e("LogList", e);
            e.printStackTrace();
        }
    }

    @Override
    public boolean remove(Object o) {
        return logRecords.remove(o);
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        return logRecords.containsAll(collection);
    }

    @Override
    public boolean addAll(Collection<? extends LogRecord> collection) {
        // Unlike add(LogRecord), bulk adding skips the level check and the Log forwarding.
        return logRecords.addAll(collection);
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        return logRecords.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        return logRecords.retainAll(collection);
    }

    @Override
    public void clear() {
        logRecords.clear();
    }

    public int getRequiredLogLevel() {
        return requiredLogLevel;
    }

    /**
     * Affects only later calls that use the stored tag; records already in the list keep the tag
     * they were created with.
     */
    public void setTag(String tag) {
        this.tag = tag;
    }
}
