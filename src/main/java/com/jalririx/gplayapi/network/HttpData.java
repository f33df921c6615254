/*
 * Name-to-value store shared by headers and query parameters; put skips null values, so a lookup
 * later finds no entry rather than null.
 */
package com.jalririx.gplayapi.network;

import java.util.HashMap;

public abstract class HttpData {
    protected HashMap<String,String> mData;

    public HttpData() {
        mData = new HashMap<>();
    }

    public void put(String name, String data) {
        if (null != data) {
            mData.put(name, data);
        }
    }

    public void remove(String name) {
        mData.remove(name);
    }
}
