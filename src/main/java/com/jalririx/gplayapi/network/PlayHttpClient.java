/*
 * Sends GET and POST requests over HttpURLConnection and turns each reply into a PlayResponse.
 * Both paths append the query string to the URL, copy every Headers entry onto the connection and
 * connect. They then hand the body stream (status 200) or the error stream (any other status) to
 * buildPlayResponse, which drains it into the response. Any exception while connecting or reading
 * is logged, and the method returns null instead of throwing. The connection is disconnected in
 * finally once it has been opened, and callers must check for null as well as isSuccessful.
 */
package com.jalririx.gplayapi.network;

import android.util.Log;

import com.jalririx.gplayapi.Constants;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

public class PlayHttpClient {
    public PlayResponse get(String request, Headers headers) throws IOException {
        return get(request, headers, new Params());
    }

    public PlayResponse get(String request, Headers headers, Params params) throws IOException {
        // A null Params becomes a null string, which the next overload treats like an empty query,
        // leaving the URL unchanged.
        return get(request, headers, params == null ? null : params.toString());
    }

    public PlayResponse get(String request, Headers headers, String params) throws IOException {
        if (params != null && !params.isEmpty()) {
            if (request.indexOf("?")>0) {
                request += "&" + params;
            } else {
                request += "?" + params;
            }
        }

        HttpURLConnection con = null;
        PlayResponse response = null;

        try {
            URL url = new URL(request);
            con = (HttpURLConnection)url.openConnection();
            con.setUseCaches(false);
            con.setDoInput(true); // get response

            // Host is set before the caller's headers, so a Headers entry named Host replaces it.
            con.setRequestProperty("Host", url.getHost());
            con.setRequestMethod("GET");

            // headers must not be null; a null here throws inside the try, which is logged and
            // yields a null response.
            HashMap<String, String> headerData = headers.getHeaders();
            for (String name : headerData.keySet()) {
                con.setRequestProperty(name, headerData.get(name));
            }

            con.connect();

            int responseCode = con.getResponseCode();
            // Only 200 counts as success; any other code, including other 2xx codes, reads the
            // error stream instead of the body.
            response = buildPlayResponse(responseCode, responseCode == 200 ? con.getInputStream() : null, responseCode == 200 ? null : con.getErrorStream(), true);
        } catch (Exception e) {
            // Any failure, including a malformed URL or a broken 200 body, ends here and makes the
            // method return null.
            Log.e(Constants.LOGTAG, Log.getStackTraceString(e));
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }

        return response;
    }

    public PlayResponse post(String request, Headers headers, byte[] data) throws IOException {
        return post(request, headers, null, data);
    }

    public PlayResponse post(String request, Headers headers, Params params, byte[] data) throws IOException {
        if (params != null && !params.isEmpty()) {
            if (request.indexOf("?")>0) {
                request += "&" + params;
            } else {
                request += "?" + params;
            }
        }

        // An empty array counts as no body, so output is not enabled and Content-Length is sent as
        // 0.
        boolean hasData = data != null && data.length > 0;
        boolean hasContentType = false;

        HttpURLConnection con = null;
        PlayResponse response = null;

        try {
            URL url = new URL(request);
            con = (HttpURLConnection)url.openConnection();
            con.setUseCaches(false);
            con.setDoInput(true); // get response
            // Output is enabled only when there is a body, which getOutputStream below needs.
            con.setDoOutput(hasData);

            con.setRequestProperty("Host", url.getHost());
            con.setRequestMethod("POST");

            HashMap<String, String> headerData = headers.getHeaders();
            for (String name : headerData.keySet()) {
                con.setRequestProperty(name, headerData.get(name));
                // Matched case-insensitively, so a caller's Content-Type in any spelling
                // suppresses the protobuf default below.
                if (name.equalsIgnoreCase("Content-type")) {
                    hasContentType = true;
                }
            }

            // Set after the caller's headers, so it replaces any Content-Length they supplied; a
            // 120-byte body sends "120".
            con.setRequestProperty("Content-Length", hasData ? ""+data.length : "0");

            if (!hasContentType && hasData) {
                con.setRequestProperty("Content-Type", "application/x-protobuf");
            }

            con.connect();

            // The body must be written before getResponseCode is read, because reading the code
            // completes the request.
            if (hasData) {
                OutputStream os = con.getOutputStream();
                os.write(data);
            }

            int responseCode = con.getResponseCode();

            response = buildPlayResponse(responseCode, responseCode == 200 ? con.getInputStream() : null, responseCode == 200 ? null : con.getErrorStream(), true);
        } catch (Exception e) {
            Log.e(Constants.LOGTAG, Log.getStackTraceString(e));
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }

        return response;
    }

    /**
     * Reads only one of the two streams, chosen by code, in 1024-byte chunks until read returns 0
     * or -1, and copies the bytes into a new PlayResponse; with cleanup set, both streams are
     * closed afterwards.
     */
    private PlayResponse buildPlayResponse(int code, InputStream in, InputStream error, boolean cleanup) {
        PlayResponse response = new PlayResponse(code);

        byte[] buffer = new byte[1024];
        int size;
        Throwable readError = null;

        try {
            if (code == 200) {
                if (in != null) {
                    size = in.read(buffer, 0, 1024);
                    while (size > 0) {
                        response.addResponse(buffer, size);

                        size = in.read(buffer, 0, 1024);
                    }
                }
            } else {
                if (error != null) {
                    size = error.read(buffer, 0, 1024);
                    while (size > 0) {
                        response.addError(buffer, size);

                        size = error.read(buffer, 0, 1024);
                    }
                }
            }
        } catch (Throwable th) {
            // A read failure on an error body is dropped and the partial error bytes are kept;
            // only a broken 200 body is reported.
            if (code == 200) {
                readError = th;
            }
        }

        // Failures while closing are ignored so they cannot hide the result or the saved read
        // error.
        if (cleanup) {
            try {
                if (in != null) {
                    in.close();
                }
                if (error != null) {
                    error.close();
                }
            } catch (Throwable th) {}
        }

        // A body that broke off is no answer: get and post log it and answer null, as when the store is unreachable
        if (readError != null) {
            throw new RuntimeException(readError);
        }

        return response;
    }
}
