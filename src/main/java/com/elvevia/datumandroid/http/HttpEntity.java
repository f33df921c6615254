/*
 * Holds a response body either as text already read or as a live connection whose input stream is
 * opened on demand.
 */
package com.elvevia.datumandroid.http;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class HttpEntity {
	private HttpURLConnection httpUrlConnection;
	private String content;
	
	public HttpEntity(HttpURLConnection httpUrlConnection) {
		this.httpUrlConnection = httpUrlConnection;
	}
	
	public HttpEntity(String content) {
		this.content = content;
	}
	
	/**
	 * Text content wins over the connection; with neither set this returns null.
	 */
	public InputStream getContent() throws IOException {
		if (content != null)
			return new ByteArrayInputStream(content.getBytes());
		
		return httpUrlConnection == null ? null : httpUrlConnection.getInputStream();
	}
}
