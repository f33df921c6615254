/*
 * Gson-mapped entry that ties a task id to strings of the form "caller|receiver" or
 * "caller|receiver|callId". The accessors split each string on '|'. parsePairList returns null for
 * JSON that Gson cannot parse.
 */
package com.jalririx.call_test.umx;

import com.google.gson.Gson;

public class M2MPair {
    private String taskId;
    private String[] pairs;

    public int numberOfPairs() {
        return pairs==null ? 0 : pairs.length;
    }

    public String getTaskId() {
        return this.taskId;
    }

    public String getCaller(int idx) {
        return this.pairs[idx].split("\\|")[0];
    }

    public String getReceiver(int idx) {
        return this.pairs[idx].split("\\|")[1];
    }

    public String getCallId(int idx) {
        String[] arr = this.pairs[idx].split("\\|");
        // A third field is optional, so two-field entries give a null call id.
        if (arr.length >= 3) {
            return arr[2];
        }
        return null;
    }

    public static M2MPair[] parsePairList(String jsonStr) {
        try {
            return new Gson().fromJson(jsonStr, M2MPair[].class);
        } catch (Exception e) {
            // No implementation here
        }
        return null;
    }
}
