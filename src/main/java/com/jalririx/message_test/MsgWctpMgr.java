/*
 * Submits one WCTP client message as a raw HTTP/1.0 POST and records whether the server accepted
 * it. The caller sets the URL, credentials, recipient and payload fields, then calls start(). On
 * the calling thread, start() opens the socket, builds the XML, writes it, reads the whole reply
 * and parses it. stop() closes the streams and the socket. The outcome is read through
 * getErrorCode(), which starts at Integer.MAX_VALUE and becomes -1 on success or Integer.MAX_VALUE
 * minus an offset that identifies the kind of failure.
 */
package com.jalririx.message_test;

import com.jalririx.ts.core.logging.Log;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Locale;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class MsgWctpMgr {

    private static final String TAG = MsgWctpMgr.class.getSimpleName();

    /**
     * In milliseconds; used both as the connect timeout and as the read timeout for every socket
     * read.
     */
    private int mTimeout = 10000;
    private String mUrl;
    private String mUser;
    private String mPassword;
    private String mTo;
    private String mUuid;
    private String mCarrier;
    private String mNetwork;
    /**
     * -1 means the reply contained a success element. Otherwise the value is Integer.MAX_VALUE
     * minus 5 (socket error), 6 (connect timeout), 7 (timeout after connecting), 8 (other I/O,
     * including a malformed URL), 9 (XML build or parse failure) or 10 (reply without a success
     * element).
     */
    private int mErrorCode = Integer.MAX_VALUE;
    /**
     * mTimestamp is taken when the payload is built and is embedded in it. mSentTimestamp is taken
     * right after the request bytes are written. Both are reset to -1 when a parsed reply is not a
     * success.
     */
    private long mTimestamp = -1;
    private long mSentTimestamp = -1;

    /**
     * Set by start() and left open until stop() closes and clears them.
     */
    private Socket mSocket;
    private BufferedReader mIn;
    private OutputStream mOut;

    public void setTimeout(int timeout) {
        mTimeout = timeout;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setUser(String user) {
        mUser = user;
    }

    public void setPassword(String password) {
        mPassword = password;
    }

    public void setTo(String to) {
        mTo = to;
    }

    public void setUuid(String uuid) {
        mUuid = uuid;
    }

    public void setCarrier(String carrier) {
        mCarrier = carrier;
    }

    public void setNetwork(String network) {
        mNetwork = network;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    public long getSentTimestamp() {
        return mSentTimestamp;
    }

    /**
     * Blocks for the whole exchange. Failures are recorded in the error code rather than thrown.
     */
    public void start() {
        connect();
    }

    public void stop() {
        disconnect();
    }

    private void connect() {
        String path = "";
        try {
            URL url = new URL(mUrl);
            int port = url.getPort();
            String host = url.getHost();

            path = url.getPath();
            // URL.getPort() returns -1 when the URL names no port, and this check maps that to 80.
            if (port <= 0) port = 80;

            Log.d(TAG, "connect(): Host: { " + host + ":" + port + " } Path: {" + path + " }");
            mSocket = new Socket();
            mSocket.connect(new InetSocketAddress(host, port), mTimeout);
            mSocket.setSoTimeout(mTimeout);
            mIn = new BufferedReader(new InputStreamReader(mSocket.getInputStream()));
            mOut = mSocket.getOutputStream();
            // send() handles its own exceptions, so the handlers below cover only URL parsing and
            // socket setup.
            send(path);
        } catch (SocketTimeoutException e) {
            Log.e(TAG, "connect() SocketTimeoutException");
            mErrorCode = Integer.MAX_VALUE - 6;
        } catch (SocketException e) {
            Log.e(TAG, "connect() SocketException");
            mErrorCode = Integer.MAX_VALUE - 5;
        } catch (IOException e) {
            Log.e(TAG, "connect() IOException");
            mErrorCode = Integer.MAX_VALUE - 8;
        }
    }

    /**
     * Closes the reader, then the writer, then the socket, and nulls each, so a repeated call
     * finds nothing to close.
     */
    private void disconnect() {
        try {
            if (mIn != null) {
                Log.d(TAG, "disconnect(): mIn");
                mIn.close();
                mIn = null;
            }
            if (mOut != null) {
                Log.d(TAG, "disconnect(): mOut");
                mOut.close();
                mOut = null;
            }
            if (mSocket != null) {
                Log.d(TAG, "disconnect(): mSocket");
                mSocket.close();
                mSocket = null;
            }
        } catch (IOException e) {
            Log.e(TAG, "disconnect(): IOException");
        }
    }

    /**
     * Writes the whole request at once, stamps the send time before flushing, logs the request
     * line by line with the password masked, then reads the reply on the same socket.
     */
    private void send(String path) {
        try {
            String message = buildWctpMessage();
            String data = buildHttpData(path, message);
            mOut.write(data.getBytes());
            mSentTimestamp = System.currentTimeMillis();
            mOut.flush();
            String[] lines = data.split("\r\n");
            for (String line : lines) {
                // keep the password out of the log
                if (mPassword != null && !mPassword.isEmpty()) {
                    line = line.replace(mPassword, "****");
                }
                Log.d(TAG, "send(): " + line.replace("\r\n", ""));
            }
            recv();
        } catch (ParserConfigurationException e) {
            Log.e(TAG, "send(): ParserConfigurationException");
            mErrorCode = Integer.MAX_VALUE - 9;
        } catch (TransformerConfigurationException e) {
            Log.e(TAG, "send(): TransformerConfigurationException");
            mErrorCode = Integer.MAX_VALUE - 9;
        } catch (TransformerException e) {
            Log.e(TAG, "send(): TransformerException");
            mErrorCode = Integer.MAX_VALUE - 9;
        } catch (SAXException e) {
            Log.e(TAG, "send(): SAXException");
            mErrorCode = Integer.MAX_VALUE - 9;
        } catch (SocketTimeoutException e) {
            Log.e(TAG, "send() SocketTimeoutException");
            mErrorCode = Integer.MAX_VALUE - 7;
        } catch (SocketException e) {
            Log.e(TAG, "send() SocketException");
            mErrorCode = Integer.MAX_VALUE - 5;
        } catch (IOException e) {
            Log.e(TAG, "send(): IOException");
            mErrorCode = Integer.MAX_VALUE - 8;
        }
    }

    /**
     * Skips the HTTP status line and headers up to the first empty line, then reads the body until
     * the server closes the connection, as the request's Connection: close asks. The HTTP status
     * code is not examined; only the XML body sets the result.
     */
    private void recv() throws ParserConfigurationException, SAXException, IOException {
        String temp = "";
        while (true) {
            temp = mIn.readLine();
            if (temp == null || temp.equals("")) break;
            Log.d(TAG, "recv(): " + temp);
        }
        char[] buffer = new char[1024];
        StringBuffer sh = new StringBuffer();
        int size = 0;
        while (true) {
            // Each read waits at most mTimeout. A stalled server raises SocketTimeoutException,
            // which send() records.
            size = mIn.read(buffer);
            if (size < 0) break;
            String data = new String(buffer, 0, size);
            sh.append(data);
        }
        String res = sh.toString();
        mErrorCode = parseResponse(res);
        // clear data when error
        if (mErrorCode != -1) {
            mTimestamp = -1;
            mSentTimestamp = -1;
        }
        // Splitting on '>' puts each XML tag on its own log line.
        String reslines[] = res.split(">");
        for (String line : reslines) {
            Log.d(TAG, "recv(): " + line + ">");
        }
    }

    /**
     * Builds an indented UTF-8 XML document with a WCTP DOCTYPE. wctp-Operation contains
     * wctp-SubmitClientMessage, which holds a header and a payload. The header names the
     * originator, with the user as senderID and the password as miscInfo, and the recipient mTo.
     * The payload holds one alphanumeric text node.
     */
    private String buildWctpMessage() throws ParserConfigurationException, TransformerException {
        TransformerFactory tf = TransformerFactory.newInstance();
        Transformer transformer = tf.newTransformer();
        Properties outFormat = new Properties();
        outFormat.setProperty(OutputKeys.INDENT, "yes");
        outFormat.setProperty(OutputKeys.METHOD, "xml");
        outFormat.setProperty(OutputKeys.OMIT_XML_DECLARATION, "no");
        outFormat.setProperty(OutputKeys.VERSION, "1.0");
        outFormat.setProperty(OutputKeys.ENCODING, "UTF-8");
        outFormat.setProperty(OutputKeys.DOCTYPE_SYSTEM, "http://dtd.wctp.org/wctp-dtd-v1r1.dtd");
        transformer.setOutputProperties(outFormat);
        DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder docBuilder = docFactory.newDocumentBuilder();
        // root elements
        Document doc = docBuilder.newDocument();
        Element rootElement = doc.createElement("wctp-Operation");
        rootElement.setAttribute("wctpVersion", "wctp-dtd-v1r1");
        doc.appendChild(rootElement);

        // Header elements
        Element msgElement = doc.createElement("wctp-SubmitClientMessage");
        rootElement.appendChild(msgElement);
        Element headerElement = doc.createElement("wctp-SubmitClientHeader");
        msgElement.appendChild(headerElement);
        Element originatorElement = doc.createElement("wctp-ClientOriginator");
        originatorElement.setAttribute("senderID", mUser);
        originatorElement.setAttribute("miscInfo", mPassword);
        headerElement.appendChild(originatorElement);
        Element destElement = doc.createElement("wctp-Recipient");
        destElement.setAttribute("recipientID", mTo);
        headerElement.appendChild(destElement);

        // data elements
        Element dataElement = doc.createElement("wctp-Payload");
        msgElement.appendChild(dataElement);
        Element alfaNumElement = doc.createElement("wctp-Alphanumeric");
        dataElement.appendChild(alfaNumElement);
        {
            // Example: uuid 'u1', carrier 'c', network 'lte' at time 1700000000000 give
            // 'wctp,u1:c:lte:1700000000000'. The 'wctp,' prefix sits inside the first field, so
            // splitting on ':' still gives four fields.
            mTimestamp = System.currentTimeMillis();
            String userdata = "wctp," + String.format(Locale.US, MsgUtils.TEXT_BODY_FORMAT, mUuid,
                    mCarrier, mNetwork, String.valueOf(mTimestamp));
            alfaNumElement.appendChild(doc.createTextNode(userdata));
        }
        DOMSource source = new DOMSource(doc.getDocumentElement());
        ByteArrayOutputStream byteOutput = new ByteArrayOutputStream();
        transformer.transform(source, new StreamResult(byteOutput));

        return byteOutput.toString();
    }

    /**
     * Content-Length counts the bytes of the XML in the default charset, and a blank line
     * separates the headers from the XML.
     */
    private String buildHttpData(String path, String message) {
        StringBuffer sb = new StringBuffer();
        sb.append("POST " + path + " HTTP/1.0\r\n");
        sb.append("Content-Length: " + message.getBytes().length + "\r\n");
        sb.append("Content-type: text/xml\r\n");
        sb.append("Connection: close\r\n\r\n");
        sb.append(message + "\r\n");
        return sb.toString();
    }

    /**
     * Returns -1 when the reply has at least one wctp-ClientSuccess element, and Integer.MAX_VALUE
     * - 10 otherwise. A body that is not well-formed XML throws SAXException instead.
     */
    private int parseResponse(String data) throws ParserConfigurationException, SAXException, IOException {
        int code = -1;
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // do not expand entities from the server's response
        factory.setExpandEntityReferences(false);
        setParserFeature(factory, "http://xml.org/sax/features/external-general-entities", false);
        setParserFeature(factory, "http://xml.org/sax/features/external-parameter-entities", false);
        setParserFeature(factory, "http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        DocumentBuilder builder = factory.newDocumentBuilder();
        Document doc = builder.parse(new InputSource(new StringReader(data)));
        Node success = doc.getElementsByTagName("wctp-ClientSuccess").item(0);
        if (success == null) code = Integer.MAX_VALUE - 10;
        return code;
    }

    /**
     * Sets one parser feature and only logs when the parser does not support it, so the remaining
     * settings are still applied.
     */
    private static void setParserFeature(DocumentBuilderFactory factory, String feature, boolean value) {
        try {
            factory.setFeature(feature, value);
        } catch (ParserConfigurationException e) {
            Log.d(TAG, "parseResponse(): feature not supported: " + feature);
        }
    }
}
