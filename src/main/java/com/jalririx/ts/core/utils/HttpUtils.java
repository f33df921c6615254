/*
 * Checks whether a URL answers over HTTP, but only after Android reports an active connected
 * network.
 */
package com.jalririx.ts.core.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {

    /**
     * Makes a blocking network call, so Android forbids it on the main thread. Only the connect
     * timeout is set, to 3 s. Codes 101 to 399 count as reachable: 200 and 302 are true, while 100
     * and 404 are false. Any IOException counts as unreachable.
     */
    public static boolean isUrlReachable(String urlStr, Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();

        boolean reachable;
        if (isConnected) {
            try {
                URL url = new URL(urlStr);
                HttpURLConnection urlc = (HttpURLConnection) url.openConnection();
                urlc.setConnectTimeout(3 * 1000);
                urlc.connect();
                reachable = (urlc.getResponseCode() > 100 && urlc.getResponseCode() < 400);
            } catch (IOException e) {
                reachable = false;
            }
        } else {
            reachable = false;
        }
        return reachable;
    }
}
