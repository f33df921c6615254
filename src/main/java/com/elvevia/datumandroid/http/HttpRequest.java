package com.elvevia.datumandroid.http;

import java.net.HttpURLConnection;
import java.net.URI;
import java.util.LinkedHashMap;
import java.util.Map;

public class HttpRequest {
	private final String url;
	private final Map<String, String> headers = new LinkedHashMap<>();
	/**
	 * Set from within this package once a connection is opened; while it is null, abort() does
	 * nothing.
	 */
	HttpURLConnection connection;

	public HttpRequest(String url) {
		this.url = url;
	}

	public HttpRequest(URI uri) {
		this(uri.toString());
	}

	public String getUrl() {
		return url;
	}

	public Map<String, String> getHeaders() {
		return headers;
	}

	public void setHeader(String name, String value) {
		headers.put(name, value);
	}

	public void addHeader(String name, String value) {
		String old = headers.get(name);
		// Repeated names are joined into one value, so "a" then "b" gives "a, b"; setHeader
		// replaces instead.
		headers.put(name, old == null ? value : old + ", " + value);
	}

	public void abort() {
		HttpURLConnection c = connection;
		if (c != null) {
			c.disconnect();
		}
	}
}
