/*
 * Keeps a registry of one-shot automation actions keyed by generated string ids. addAction stores
 * an action and returns its id, and processAction later removes and runs the action for that id.
 * Ids come from a process-wide counter, so they run "1", "2", "3" and so on.
 */
package com.elvevia.datumandroid.datumsmshandler;

import android.util.Log;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class GenericAutomationActionProcessor {
    private static final String LOGTAG = GenericAutomationActionProcessor.class.getSimpleName();

    private static AtomicInteger actionId = new AtomicInteger(0);
    private static HashMap<String, GenericAction> idToActionMap = new HashMap<>();

    public interface GenericAction {
        public void perform();
    }

    public static String addAction(GenericAction action) {
        final String id = generatedActionId();
        synchronized (idToActionMap) {
            idToActionMap.put(id, action);
        }
        return id;
    }

    /**
     * Synchronized so that the increment and the read happen together and two callers cannot get
     * the same id. The first id returned is "1".
     */
    private static synchronized String generatedActionId() {
        actionId.addAndGet(1);
        return "" + actionId.get();
    }


    /**
     * The entry is removed under the lock before perform runs, so a second call with the same id
     * only logs that nothing was found. perform runs on the caller's thread outside the lock, and
     * its exceptions are logged rather than thrown.
     */
    public static void processAction(String id) {
        GenericAction action = null;
        synchronized (idToActionMap) {
            action = idToActionMap.get(id);
            if (action != null) {
                idToActionMap.remove(id);
            }
        }
        if (action != null) {
            try {
                action.perform();
            }
            catch (Exception e) {
                Log.d(LOGTAG, "Error processing automation action (id=" + id + "):" + e.getMessage());
            }
        }
        else {
            Log.d(LOGTAG, "No automation action found for id=" + id);
        }
    }
}
