/*
 * Gson-mapped task entry: a task id plus strings of the form caller|receiver or
 * caller|receiver|callId.
 */
package com.elvevia.datumandroid.firebase;

import com.google.gson.Gson;

public class M2MPair {
    private String taskId;
    private String[] pairs;

    public int numberOfPairs() {
        return pairs == null ? 0 : pairs.length;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getCaller(int inx) {
        // Example: "a|b|c" gives caller a, receiver b and call id c; "a|b" gives a null call id.
        // The index must be below numberOfPairs().
        String[] arr = pairs[inx].split("\\|");
        return arr[0];
    }

    public String getReceiver(int inx) {
        String[] arr = pairs[inx].split("\\|");
        return arr[1];
    }

    public String getCallId(int inx) {
        String[] arr = pairs[inx].split("\\|");
        return arr.length >= 3 ? arr[2] :  null;
    }

    public static M2MPair[] parsePairList(String m2mPairs) {
        try {
            Gson gson = new Gson();
            // Malformed JSON yields null rather than an exception.
            return gson.fromJson(m2mPairs, M2MPair[].class);
        }
        catch (Exception e) {
            return null;
        }
    }
}
