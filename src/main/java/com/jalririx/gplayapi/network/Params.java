/*
 * Query-parameter map whose toString joins entries as name=value pairs separated by &, in HashMap
 * iteration order, so the pair order is not fixed; an empty map gives "", which PlayHttpClient
 * treats as no query.
 */
package com.jalririx.gplayapi.network;

import java.util.HashMap;

public class Params extends HttpData {

    public HashMap<String, String> getParams() {
        return mData;
    }

    public void putAll(Params params) {
        mData.putAll(params.getParams());
    }

    public boolean isEmpty() {
        return mData.isEmpty();
    }

    public String toString() {
        String result = null;

        for (String name : mData.keySet()) {
            if (null == result) {
                result = name + "=" + mData.get(name);
            } else {
                result += "&" + name + "=" + mData.get(name);
            }
        }

        return result == null ? "" : result;
    }
}
