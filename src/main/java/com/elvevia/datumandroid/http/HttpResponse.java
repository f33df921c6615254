/*
 * Collects a response's status line, entity and headers, keeping one value per header for
 * case-insensitive lookup.
 */
package com.elvevia.datumandroid.http;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HttpResponse {
	private BasicStatusLine basicStatusLine;
	private HttpEntity entity;
	private Map<String, String> flattedHeaders = new HashMap<>();
	
	public BasicStatusLine getBasicStatusLine() {
		return basicStatusLine;
	}
	
	public BasicStatusLine getStatusLine() {
		return basicStatusLine;
	}

	public void setBasicStatusLine(BasicStatusLine basicStatusLine) {
		this.basicStatusLine = basicStatusLine;
	}

	public HttpEntity getEntity() {
		return entity;
	}

	public void setEntity(HttpEntity entity) {
		this.entity = entity;
	}

	/**
	 * Keeps the first value per header under a lowercased name, and skips empty lists and the null
	 * key, which HttpURLConnection uses for the status line.
	 */
	public void setHeaders(Map<String, List<String>> fields) {
		for (String key : fields.keySet()) {
			if (key == null)
				continue;
			
			List<String> values = fields.get(key);
			
			if (values == null || values.isEmpty())
				continue;

			flattedHeaders.put(key.toLowerCase(), values.get(0));
		}
	}

	/**
	 * Lowercases the key to match setHeaders but returns a Header with the caller's spelling; null
	 * if absent.
	 */
	public Header getFirstHeader(String key) {
		String value = flattedHeaders.get(key.toLowerCase());
		return value != null ? new Header(key, value) : null;
	}
}
