/*
 * POST request carrying an optional text body that HttpClient writes in full.
 */
package com.elvevia.datumandroid.http;

import java.net.URI;

public class HttpPost extends HttpRequest {
	private String entity;

	public HttpPost(String url) {
		super(url);
	}
	
	public HttpPost(URI uri) {
		super(uri);
	}

	public String getEntity() {
		return entity;
	}

	/**
	 * Null sends an empty body.
	 */
	public void setEntity(String entity) {
		this.entity = entity;
	}
}
