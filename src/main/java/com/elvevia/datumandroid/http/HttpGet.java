/*
 * GET request type; HttpClient picks the method by checking for this class.
 */
package com.elvevia.datumandroid.http;

import java.net.URI;

public class HttpGet extends HttpRequest {

	public HttpGet(String url) {
		super(url);
	}

	public HttpGet(URI uri) {
		super(uri);
	}
}
