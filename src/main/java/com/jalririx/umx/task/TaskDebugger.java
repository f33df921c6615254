/*
 * Collects timestamped context/message pairs under the object's lock and joins them into one
 * comma-separated string on request.
 */
package com.jalririx.umx.task;

import android.util.Pair;

import com.jalririx.umx.utils.NtpUtils;
import com.elvevia.datumandroid.utils.StringUtils;

import java.util.ArrayList;

/**
 * Debugging support for adding/removing task messages.
 */
public class TaskDebugger {

    private ArrayList<Pair<String, String>> messages;


    /**
     * Constructor.
     */
    public TaskDebugger() {
        messages = new ArrayList();
    }


    /**
     * Reset the debug messages.
     */
    public synchronized void reset() {
        messages.clear();
    }


    /**
     * Add a new message.
     */
    public synchronized void addMessage(String context, String message) {
        if ((context != null) && (message != null)) {
            // Each message gets the current NTP-synchronised time appended in short readable form.
            // Pairs with a null context or message are dropped without notice.
            String dbgMessage = message + " @ " + StringUtils.timestampToReadableString_short(
                                    NtpUtils.getInstance().getSyncBasedCurrentTimeMillis());
            Pair<String, String> debug = new Pair(context, dbgMessage);
            messages.add(debug);
        }
    }


    /**
     * Return all the messages.
     */
    @Override
    public synchronized String toString() {
        // Starting from null means an empty list returns null, not an empty string. For example,
        // one entry gives "ctx:msg @ time" and two entries are joined by a comma.
        String dbg = null;
        for (Pair<String, String> msg : messages) {
            String m = msg.first + ":" + msg.second;
            if (dbg == null) dbg = m;
            else dbg += "," + m;
        }
        return dbg;
    }
}
