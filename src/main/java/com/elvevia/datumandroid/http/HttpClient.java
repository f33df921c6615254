/*
 * Sends a GET or POST request through HttpURLConnection and returns status, headers and body as an
 * HttpResponse. For status 400 or above, the error body is read into memory and the connection is
 * closed at once. Otherwise the entity keeps the live connection so its stream can be read later,
 * and the caller must call shutdown afterwards.
 */
package com.elvevia.datumandroid.http;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class HttpClient {
	
	private HttpURLConnection urlConnection;

	/**
	 * Milliseconds, so 60000 is one minute; the setters affect only later execute calls.
	 */
	private int connectionTimeout = 60000;
	private int readTimeout = 60000;

	private String userAgent;
	
	public HttpClient() {
	}
	
	public HttpClient(String userAgent) {
		this.userAgent = userAgent;
	}
	
	public void setConnectionTimeout(int timeout) {
		connectionTimeout = timeout;
	}
	
	public void setReadTimeout(int timeout) {
		readTimeout = timeout;
	}
	
	public HttpResponse execute(HttpRequest request) throws IOException {
		return execute(request, false);
	}
	
	public HttpResponse execute(HttpRequest request, boolean keepConnectionAlive) throws IOException {
		// Stays true unless a successful response keeps the connection open for its entity
		boolean errorOccured = true;
		HttpResponse response = new HttpResponse();
		
		urlConnection = (HttpURLConnection) (new URL(request.getUrl())).openConnection();
		request.connection = urlConnection;
		urlConnection.setDoInput(true);
		
		if (request instanceof HttpPost) {
			urlConnection.setDoOutput(true);
			urlConnection.setRequestMethod("POST");
		} else if (request instanceof HttpGet) {
			urlConnection.setRequestMethod("GET");
		}
		
		urlConnection.setInstanceFollowRedirects(true);
		urlConnection.setConnectTimeout(connectionTimeout);
		urlConnection.setReadTimeout(readTimeout);
		urlConnection.setUseCaches(false);
		
		// Set before the request's headers, so a Connection header there replaces it; User-Agent
		// is applied last and wins over one of that name.
		urlConnection.setRequestProperty("Connection", (keepConnectionAlive ? "Keep-alive" : "Close"));
		for (Map.Entry<String, String> param : request.getHeaders().entrySet())
			urlConnection.setRequestProperty(param.getKey(), param.getValue());
		
		if (userAgent != null) {
			urlConnection.setRequestProperty("User-Agent", userAgent);
		}
		
		HttpEntity httpEntity;
		int responseCode;
		String responseMessage;

		try {
			urlConnection.connect();
			
			// Only POST sets doOutput, so GET never opens an output stream; a POST with a null
			// entity sends an empty body.
			if (urlConnection.getDoOutput()) {
				OutputStream os = new BufferedOutputStream(urlConnection.getOutputStream());
				
				if (request instanceof HttpPost) {
					HttpPost httpPost = (HttpPost) request;
					String entry = httpPost.getEntity();
					
					if (entry != null) {
						os.write(entry.getBytes());
					}
				}
				
				os.close();
			}

			responseCode = urlConnection.getResponseCode();
			responseMessage = urlConnection.getResponseMessage();
			response.setHeaders(urlConnection.getHeaderFields());
			
			// Error statuses take their body from getErrorStream, buffered as text with lines
			// joined by CRLF; a null error stream yields an empty entity.
			if (responseCode >= 400) {
				BufferedReader responseReader;
				StringBuffer readAllResponse;
				String line;

				readAllResponse = new StringBuffer();
				InputStream errorStream = urlConnection.getErrorStream();
				
				if (errorStream != null) {
					responseReader = new BufferedReader(new InputStreamReader(errorStream));
					
					while ((line = responseReader.readLine()) != null)
						readAllResponse.append(line + "\r\n");
				}
				
				httpEntity = new HttpEntity(readAllResponse.toString());
			} else {				
				httpEntity = new HttpEntity(urlConnection);
				errorOccured = false;
			}
		} catch (Throwable t) {
			errorOccured = true;
			throw t;
		} finally {
			// Disconnects on a thrown error or an error status; a successful response stays
			// connected until shutdown.
			if (errorOccured) {
				shutdown();
			}
		}
		
		response.setBasicStatusLine(new BasicStatusLine(responseCode, responseMessage));
		response.setEntity(httpEntity);
		
		return response;
	}
	
	public void shutdown() {
		if (urlConnection != null) {
			urlConnection.disconnect();
			urlConnection = null;
		}
	}
	
	/**
	 * Returns this client itself, so callers reach shutdown through it.
	 */
	public HttpClient getConnectionManager() {
		return this;
	}
}
