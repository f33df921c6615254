package com.elvevia.datumandroid.http;

public class BasicStatusLine {
	private final int statusCode;
	private final String reasonPhrase;

	public BasicStatusLine(int statusCode, String reasonPhrase) {
		this.statusCode = statusCode;
		this.reasonPhrase = reasonPhrase;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public String getReasonPhrase() {
		return reasonPhrase;
	}

	@Override
	public String toString() {
		// Renders as "200 OK"; a null reason phrase prints as "null".
		return statusCode + " " + reasonPhrase;
	}
}
