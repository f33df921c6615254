/*
 * Name-to-value map that PlayHttpClient sets, entry by entry, as request properties on the
 * connection.
 */
package com.jalririx.gplayapi.network;

import java.util.HashMap;

public class Headers extends HttpData {

    public HashMap<String,String> getHeaders() {
        return mData;
    }
}
