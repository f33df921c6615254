/*
 * Builds a multipart/form-data POST body from text fields plus one file payload and sends it with
 * HttpURLConnection on a worker thread. Callers set fields with setField and can change the file
 * content type or boundary, then call sendFile. sendFile writes the body in a fixed order: fields,
 * file header, raw bytes, then the closing boundary. All boundary strings are derived from one
 * begin value, so the header's boundary and the body delimiters stay matched. sendFile blocks
 * until the worker finishes or its timeout elapses, then returns the parsed response or null.
 */
package com.elvevia.datumandroid.utils;

import android.util.Log;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * This class is used to form and send a http multipart request
 */
public class MultiPartForm {
    private static final String LOGTAG = "DataUploaderServer";
    
    /**
     * Result of one upload; the constructor replaces a null message or body with an empty string
     * so callers can use them without null checks.
     */
    public class FormResponse 
    {
        public int    responseCode = -1;
        public String responseMessage;
        public String body;
     
        public FormResponse(int responseCode, String responseMsg, String responseBody)
        {
            this.responseCode = responseCode;
            this.responseMessage = responseMsg;
            this.body = responseBody;
            
            if (null == responseMessage)
                responseMessage = "";

            if (null == body)
                body = "";
        }
    }

    /**
     * Target of every sendFile call on this instance; it is fixed at construction, where a
     * malformed URL string makes the constructor throw.
     */
    private URL connectURL;
    String beginBoundary;
    String endingBoundary;
    String contentBoundary;
    /**
     * Text fields sent before the file part; a second setField with the same name replaces the
     * earlier value.
     */
    private Hashtable<String, String> formFields;
    private String contentType;
    
    public String getFileContentType() {
		return contentType;
	}

	public void setFileContentType(String fileContentType) {
		this.contentType = fileContentType;
	}
	
	static final String CONTENT_DISP = "Content-Disposition: form-data; name=";
	
	public static final String GZIP_CONTENTTYPE = "application/gzip";
	public static final String TEXTPLAIN_CONTENTTYPE = "text/plain";

    /**
     * Sets a default boundary and text/plain as the file part's type; both can be changed before
     * sendFile.
     */
    public MultiPartForm(String urlString) throws IOException {
        connectURL = new URL(urlString);
        formFields = new Hashtable<String, String>();
        setBeginBoundary("ou812--------------8c405ee4e38917c");
        setFileContentType(TEXTPLAIN_CONTENTTYPE);
    }

    public String getBeginBoundary() {
        return beginBoundary;
    }

    /**
     * Derives both delimiters from the given value: with X, parts are separated by --X and the
     * body ends with --X--. The Content-Type header sends the bare value. The other two setters
     * are protected, and calling them alone would leave the header and body out of step.
     */
    public void setBeginBoundary(String beginBoundary) {
        this.beginBoundary = beginBoundary;
        this.setContentBoundary("--" + getBeginBoundary());
        setEndingBoundary(getContentBoundary() + "--");
    }

    protected String getContentBoundary() {
        return contentBoundary;
    }

    protected void setContentBoundary(String delimiter) {
        this.contentBoundary = delimiter;
    }

    protected String getEndingBoundary() {
        return endingBoundary;
    }

    protected void setEndingBoundary(String endingBoundary) {
        this.endingBoundary = endingBoundary;
    }

    /** add a form field to the request */
    public void setField(String name, String value) {
        formFields.put(name, value);
    }
    
    /**
     * Set from this call's upload result after the join. It stays null when the upload throws or
     * has not finished in time.
     */
    FormResponse formResponse = null;
    
	/**
	 * Uploads data as the file part named fieldName with the given filename and returns the
	 * server's reply, or null. data must not be null, since its length is logged before the worker
	 * starts.
	 */
	public FormResponse sendFile(final String fieldName, 
    							 final String fileName, 
    							 final byte[] data, 
    							 final int timeoutMillis) throws Exception
    {
    	Log.w(LOGTAG, "Uploading " + fileName + ", " + data.length + " bytes");

    	// The value is in milliseconds (the upload service passes its remaining time budget). For
    	// inputs of 2 or more, it is split in half between the connect and read timeouts. For
    	// example, 30000 gives 15000 each, and the join below waits for their sum, 30000.
    	// Below 2, both fall back to 40000.
    	int dataRequestTimeout = 40000;
    	if (timeoutMillis >= 2)
    		dataRequestTimeout = timeoutMillis / 2;

    	int connectionTimeout = 40000;
     	if (timeoutMillis >= 2)
    		connectionTimeout = timeoutMillis / 2;
     	
     	// Cleared first so that, while the upload runs, the field no longer holds the previous
     	// call's response.
     	formResponse = null;
     	// One-slot array the worker writes its result into, because the anonymous Runnable can
     	// only capture final locals; it stays null unless the whole request succeeds.
     	final FormResponse[] result = new FormResponse[1];
     	
     	final int finalConnectionTimeout = connectionTimeout;
     	final int finalDataRequestTimeout = dataRequestTimeout;
     	
     	// The request runs on its own thread so the join below can bound the total wait.
     	Thread t = new Thread(new Runnable(){

			@Override
			public void run() {
				HttpURLConnection conn = null;
		        DataOutputStream dos = null;
		        long totalBytes = 0;
		        int responseCode;
		        String responseMsg;

		        byte[] formFields = null;
		        byte[] fileHeader = null;
		        byte[] fileTrailer = null;

		        try 
		        { 
			        // Each part is converted to bytes once with the platform default charset, so
			        // the Content-Length total counts exactly the bytes later written.
			        formFields     = getFormfields().getBytes();
			        fileHeader     = getFileheader(fieldName, fileName).getBytes();
			        fileTrailer    = getFiletrailer().getBytes();			        
			        totalBytes = formFields.length + fileHeader.length + data.length     + fileTrailer.length;
			        
			        conn = (HttpURLConnection) connectURL.openConnection();
			        conn.setInstanceFollowRedirects(true);
			        conn.setDoOutput(true);
			        conn.setConnectTimeout(finalConnectionTimeout);
			        conn.setReadTimeout(finalDataRequestTimeout);

			        conn.setRequestMethod("POST"); 
			        conn.setRequestProperty("Connection", "Close");
			        // The header carries the bare boundary; body lines prefix it with -- as
			        // multipart requires.
			        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + getBeginBoundary());
			        conn.setRequestProperty("Content-Length", (totalBytes + ""));
			        conn.setRequestProperty("Cache-Control", "no-cache");
			        conn.setRequestProperty("Cache-Control", "no-transform");

			        conn.connect();
			        OutputStream os = conn.getOutputStream(); // open connection;begin data transfer.
			        dos = new DataOutputStream(os);

			        dos.write(formFields);

			        dos.write(fileHeader);

			        dos.write(data);

			        dos.write(fileTrailer);
			        dos.flush();

			        // For error status codes HttpURLConnection throws from getInputStream, so the
			        // catch below runs and no FormResponse is produced even though the code was
			        // read.
			        responseCode = conn.getResponseCode();
			        responseMsg = conn.getResponseMessage();
			        InputStream is = conn.getInputStream();
			        String responseBody = new String(MiscUtils.streamToBytes(is));

			        dos.close();
			        is.close();
			        
			        result[0] = new FormResponse(responseCode, responseMsg, responseBody); 
			        
			    } catch (Exception e) { 
			    	e.printStackTrace();
			    } finally {
			    	// Disconnect runs on every path, including failures, to release the
			    	// connection.
			    	if (null != conn)
			    		conn.disconnect();
			    }			
			}
     	});

     	t.start();
     	// Waits at most the summed timeouts, which is 80000 ms when the input is below 2. A worker
     	// still running is not interrupted and keeps going after this returns.
     	t.join(dataRequestTimeout + connectionTimeout);
     	
     	formResponse = result[0];
     	return formResponse;
    }

    /** returns a string that represents the form fields */
    private String getFormfields() {
        // Each field becomes a part: a boundary line, a disposition with the quoted name, a blank
        // line, the value and CRLF. Hashtable enumeration order is unspecified, so field order in
        // the body is not guaranteed. An empty table yields an empty string.
        String result = "";
        if (formFields != null) {
            Enumeration<String> formNames = formFields.keys();

            while (formNames.hasMoreElements()) {
                String formKey = formNames.nextElement();
                String formValue = formFields.get(formKey);
                result += getContentBoundary()
                		+ "\r\n" 
                		+ CONTENT_DISP + "\"" + formKey + "\""
                        + "\r\n\r\n" + formValue
                        + "\r\n";
            }
        }

        return result;
    }

    private String getFileheader(String serverFieldName, String localFileName) {
        // Starts the file part with the field name and filename in the disposition line and the
        // configured content type, ending in the blank line after which the raw file bytes follow.
        String result = getContentBoundary() + "\r\n" + CONTENT_DISP + "\"" + serverFieldName + "\"" + "; filename=\"" + localFileName + "\"\r\n" 
        				+ "Content-type: " + getFileContentType() + "\r\n\r\n";

        return result;
    }

    private String getFiletrailer() {
        // The leading CRLF ends the file data before the closing --boundary-- delimiter.
        return "\r\n" + getEndingBoundary();
    }    
}
