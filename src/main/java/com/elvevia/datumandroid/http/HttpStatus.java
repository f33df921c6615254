/*
 * Status code constants taken from HttpURLConnection: 200 and 400.
 */
package com.elvevia.datumandroid.http;

import java.net.HttpURLConnection;

public class HttpStatus {
	public final static int SC_OK = HttpURLConnection.HTTP_OK;
	public final static int SC_BAD_REQUEST = HttpURLConnection.HTTP_BAD_REQUEST;
}
