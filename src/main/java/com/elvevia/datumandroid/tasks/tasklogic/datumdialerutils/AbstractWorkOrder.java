package com.elvevia.datumandroid.tasks.tasklogic.datumdialerutils;

/**
 * Base for request bodies: subclasses override getMethod and getContentType, and toString supplies
 * the body text that gets sent.
 */
public abstract class AbstractWorkOrder {
	/**
	 * Reports whether POST or PUT is the http method
	 */
	public boolean isPostOrPut() {
		// Only POST and PUT requests get an output stream and Content-Length; the comparison
		// ignores case.
		return ("POST".equalsIgnoreCase(getMethod()) || "PUT".equalsIgnoreCase(getMethod()));
	}

	/**
	 * Defaults to text/xml
	 */
	public String getContentType() {
		return "text/xml";
	}

	/**
	 * This is the http method
	 * @return e.g. GET, POST, etc
	 */
	public String getMethod() {
		return "POST";
	}
}
