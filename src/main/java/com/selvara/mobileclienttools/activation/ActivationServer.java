/*
 * Sends activate, peek and validity-check requests to a server as XML over HTTP POST, and reports
 * the outcome through an ActivationServerListener. Each public request method fills a Hashtable of
 * parameters and calls sendRequest, which makes sure a listener exists and then starts a worker
 * thread in requestActivation. The worker runs sendActivationCommand once. When that call asks for
 * a retry, it runs once more as the final pass, against the 307 Location stored in redirect2 or,
 * if there is none, the default server. The state field becomes ACTIVE before the thread starts
 * and returns to IDLE when it ends; cancelActivation works through a flag plus a thread interrupt.
 */
package com.selvara.mobileclienttools.activation;

import android.util.Log;

import com.elvevia.datumandroid.utils.MiscUtils;
import com.selvara.mobileclienttools.activation.exceptions.ActivationException;

import java.io.ByteArrayInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Hashtable;

import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParser;

public class ActivationServer {
    public static final String ANON_ACTIVATION_CODE = "ANON_ACTIVATION_CODE_PLACEHOLDER";
    /**
     * A customer code that starts with this prefix picks the dev server URL, and the prefix is
     * removed before the code goes into the request XML.
     */
    public static final String DEV_PREFIX = "[dev]";
    /**
     * These keys are used only to pass values through the Hashtable into sendActivationCommand;
     * the XML attribute names are written separately there.
     */
    private static final String ACTIVATION_PARAM_PRODUCT_ID = "activation_param_product_id";
    private static final String ACTIVATION_PARAM_COMMAND = "activation_param_command";
    private static final String ACTIVATION_PARAM_DEVICE_ID = "activation_param_deviceid";
    private static final String ACTIVATION_PARAM_CUSTOMER_CODE = "activation_param_customer_code";
    private static final String ACTIVATION_PARAM_SERVER_CODE = "activation_param_server_code";
    private static final String ACTIVATION_PARAM_CUSTOMER_EMAIL = "activation_param_customer_email";
    /**
     * The command string becomes the element name of the inner request, for example <Activate
     * ...></Activate>.
     */
    private static final String ACTIVATE_COMMAND = "Activate";
    private static final String PEEK_COMMAND = "Peek";
    private static final String CHECKVALID_COMMAND = "CheckValid";
    private static final String RELEASE_COMMAND = "Release";
    /**
     * Written as the version attribute of the outer ActivationRequest wrapper.
     */
    private static String ACTIVATION_VERSION = "2.0";
    /**
     * Used when no redirect location is given and the live system property is unset.
     */
    private static final String LIVE_ACTIVATION_SERVER = "https://activation.vendor.example/Activation/ActivationServer.ashx";
    private static final String DEV_ACTIVATION_SERVER = "https://dev-activation.vendor.example/ActivationServer/ActivationServer.ashx";
    // Settings that point the client at another activation server (e.g. one on this machine)
    public static final String LIVE_SERVER_PROPERTY = "activation.server.live";
    /**
     * Both properties are read through System.getProperty whenever a pass has no redirect
     * location, so a 307 Location overrides them.
     */
    public static final String DEV_SERVER_PROPERTY = "activation.server.dev";
    private final String LOGTAG = "ActivationSrv";
    /**
     * Passed as both the connect and the read timeout in milliseconds, so each limit is 20000 ms.
     */
    private final int timeLimit = 20 * 1000; // 20 seconds;
    /**
     * Set by requestActivation and set back to null by the worker when it finishes;
     * cancelActivation interrupts whatever thread it holds.
     */
    Thread activationServicesThread;
    private ActivationServerListener mListener;
    /**
     * Holds the last ServerStates value passed to setServerState.
     */
    private int state;
    /**
     * Location header from a 307 on the first pass; it stays null when the header is missing or
     * empty, and the second pass then falls back to the default URL.
     */
    private String redirect2;
    /**
     * Reset at the start of every request and checked only in the exception handler, where it
     * turns a failure into onActivationCanceled.
     */
    private boolean cancelActivation = false;

    public ActivationServer() {
    }

    /**
     * Pushes the current state to a new listener at once so it starts in sync; passing null clears
     * it, and the next sendRequest then installs a no-op listener.
     */
    public void setActivationEventListener(ActivationServerListener activationServerListener) {
        mListener = activationServerListener;
        if (activationServerListener != null) {
            activationServerListener.onActivationServerStateChange(getServerState());
        }
    }

    public int getServerState() {
        return state;
    }

    /**
     * The flag is set before the interrupt, so an exception the worker raises afterwards is
     * reported as a cancel; if the request completes without an exception the flag has no effect.
     * The field is copied first because the worker may null it at the same time.
     */
    public void cancelActivation() {
        cancelActivation = true;
        Thread thread = activationServicesThread;
        if (thread != null) {
            thread.interrupt();
        }
    }

    /**
     * sendActivationCommand calls mListener without null checks, so a listener that ignores every
     * callback is installed when none is set.
     */
    private void sendRequest(Hashtable<String, String> hashtable) {
        if (mListener == null) {
            mListener = new ActivationServerListener() {
                @Override
                public void onActivationServerStateChange(int state) {
                }

                @Override
                public void onActivationRequest(String request) {
                }

                @Override
                public void onActivationResponse(String response) {
                }

                @Override
                public void onActivationError(ActivationError reason) {
                }

                @Override
                public void onActivationCanceled() {
                }

                @Override
                public void onActivationTimedOut() {
                }
            };
        }
        requestActivation(hashtable, timeLimit);
    }

    /**
     * Hashtable rejects null values, so a null argument here throws NullPointerException on the
     * caller's thread. The empty server code is left out of the XML by the length check in
     * sendActivationCommand.
     */
    public void requestActivation(String app, String deviceId, String customerCode, String email) {
        Hashtable<String, String> hashtable = new Hashtable<>();
        hashtable.put(ACTIVATION_PARAM_PRODUCT_ID, app);
        hashtable.put(ACTIVATION_PARAM_COMMAND, ACTIVATE_COMMAND);
        hashtable.put(ACTIVATION_PARAM_DEVICE_ID, deviceId);
        hashtable.put(ACTIVATION_PARAM_CUSTOMER_CODE, customerCode);
        hashtable.put(ACTIVATION_PARAM_CUSTOMER_EMAIL, email);
        hashtable.put(ACTIVATION_PARAM_SERVER_CODE, "");
        sendRequest(hashtable);
    }

    /**
     * No email is stored, so userEmail is omitted. The empty customer code still appears as
     * customerActivationCode='' because only null is skipped, and since it lacks the dev prefix
     * the live server is used.
     */
    public void requestValidation(String app, String deviceId, String serverCode) {
        Hashtable<String, String> hashtable = new Hashtable<>();
        hashtable.put(ACTIVATION_PARAM_PRODUCT_ID, app);
        hashtable.put(ACTIVATION_PARAM_COMMAND, CHECKVALID_COMMAND);
        hashtable.put(ACTIVATION_PARAM_DEVICE_ID, deviceId);
        hashtable.put(ACTIVATION_PARAM_CUSTOMER_CODE, "");
        hashtable.put(ACTIVATION_PARAM_SERVER_CODE, serverCode);
        sendRequest(hashtable);
    }

    /**
     * Same as the three-argument form, but a customer code such as "[dev]ABC" routes the check to
     * the dev server with code "ABC".
     */
    public void requestValidation(String app, String deviceId, String serverCode, String customerCode) {
        Hashtable<String, String> hashtable = new Hashtable<>();
        hashtable.put(ACTIVATION_PARAM_PRODUCT_ID, app);
        hashtable.put(ACTIVATION_PARAM_COMMAND, CHECKVALID_COMMAND);
        hashtable.put(ACTIVATION_PARAM_DEVICE_ID, deviceId);
        hashtable.put(ACTIVATION_PARAM_CUSTOMER_CODE, customerCode);
        hashtable.put(ACTIVATION_PARAM_SERVER_CODE, serverCode);
        sendRequest(hashtable);
    }

    /**
     * Builds the same parameters as requestActivation; only the command name differs.
     */
    public void peekActivation(String app, String deviceId, String customerCode, String email) {
        Hashtable<String, String> hashtable = new Hashtable<>();
        hashtable.put(ACTIVATION_PARAM_PRODUCT_ID, app);
        hashtable.put(ACTIVATION_PARAM_COMMAND, PEEK_COMMAND);
        hashtable.put(ACTIVATION_PARAM_DEVICE_ID, deviceId);
        hashtable.put(ACTIVATION_PARAM_CUSTOMER_CODE, customerCode);
        hashtable.put(ACTIVATION_PARAM_CUSTOMER_EMAIL, email);
        hashtable.put(ACTIVATION_PARAM_SERVER_CODE, "");
        sendRequest(hashtable);
    }

    /**
     * Runs on the caller's thread for ACTIVE and on the worker thread for IDLE, so listeners get
     * state callbacks on both; the local copy guards against mListener changing mid-call.
     */
    private void setServerState(int state) {
        this.state = state;
        ActivationServerListener listener = mListener;
        if (listener != null) {
            listener.onActivationServerStateChange(state);
        }
    }

    /**
     * Example: the first pass gets a 307 with Location X, returns true, and the second pass posts
     * to X with finalPass true so that failures are reported. A first-pass network error also
     * returns true, and the retry then goes to the default URL because redirect2 is null.
     */
    private void requestActivation(final Hashtable<String, String> hashtable, final int timeout) {
        cancelActivation = false;
        redirect2 = null;
        setServerState(ServerStates.ACTIVE);
        activationServicesThread = new Thread(() -> {
            if (sendActivationCommand(null, hashtable, timeout, false)) {
                sendActivationCommand(redirect2, hashtable, timeout, true);
            }
            // Cleared before IDLE is announced, so a cancel issued after that point has no thread
            // to interrupt.
            activationServicesThread = null;
            setServerState(ServerStates.IDLE);
        });
        activationServicesThread.start();
    }

    // Escapes characters that are special inside a single-quoted XML attribute value.
    private static String escapeXmlAttribute(String value) {
        // A null becomes "null" once appended to the StringBuffer.
        if (value == null) {
            return null;
        }
        // The ampersand must be replaced first; otherwise "a<b" would become "a&amp;lt;b" instead
        // of "a&lt;b".
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("'", "&apos;").replace("\"", "&quot;");
    }

    /**
     * Returns true only on the first pass, after a non-200 response or a non-cancel exception. On
     * the first pass, non-200 responses and network failures are not reported, but a 200 answer, a
     * missing version attribute and a cancel are reported on either pass.
     */
    private boolean sendActivationCommand(String activationServer, Hashtable<String, String> hashtable,
                                          final int timeout, boolean finalPass) {
        boolean needRetry;
        // Only the first letter of the command is logged.
        Log.i(LOGTAG, "Activating..., time out: " + timeout + ", final: " + finalPass + ", cmd: " + hashtable.get(ACTIVATION_PARAM_COMMAND).substring(0, 1));
        String cmd = hashtable.get(ACTIVATION_PARAM_COMMAND);
        String code = hashtable.get(ACTIVATION_PARAM_CUSTOMER_CODE);
        String deviceId = hashtable.get(ACTIVATION_PARAM_DEVICE_ID);
        String serverActivationCode = hashtable.get(ACTIVATION_PARAM_SERVER_CODE);
        String customerEmail = hashtable.get(ACTIVATION_PARAM_CUSTOMER_EMAIL);
        String productId = hashtable.get(ACTIVATION_PARAM_PRODUCT_ID);
        String serverURL;
        // The customer code is never null here because Hashtable holds no null values. Example:
        // "[dev]ABC123" sends code "ABC123" to the dev URL, unless a redirect location was given.
        if (code.startsWith(DEV_PREFIX)) {
            code = code.substring(DEV_PREFIX.length());
            if (activationServer == null) {
                serverURL = System.getProperty(DEV_SERVER_PROPERTY, DEV_ACTIVATION_SERVER);
            } else {
                serverURL = activationServer;
            }
        } else {
            if (activationServer == null) {
                serverURL = System.getProperty(LIVE_SERVER_PROPERTY, LIVE_ACTIVATION_SERVER);
            } else {
                serverURL = activationServer;
            }
        }

        // Produces for example <Activate clientId='d' customerActivationCode='c' userEmail='e'
        // applicationName='app' requestId='...'></Activate>; values are single-quoted, which is
        // why they go through escapeXmlAttribute.
        StringBuffer params = new StringBuffer();
        params.append("<");
        params.append(cmd);
        if (deviceId != null) {
            params.append(" clientId='");
            params.append(escapeXmlAttribute(deviceId));
            params.append("'");
        }
        if (code != null) {
            params.append(" customerActivationCode='");
            params.append(escapeXmlAttribute(code));
            params.append("'");
        }
        // Activate and Peek pass an empty server code, so this attribute appears only for
        // CheckValid.
        if (serverActivationCode != null && serverActivationCode.length() > 0) {
            params.append(" activationCode='");
            params.append(escapeXmlAttribute(serverActivationCode));
            params.append("'");
        }
        if (customerEmail != null) {
            params.append(" userEmail='");
            params.append(escapeXmlAttribute(customerEmail));
            params.append("'");
        }
        params.append(" applicationName='");
        params.append(escapeXmlAttribute(productId));
        params.append("'");
        // Current time in milliseconds, sent as requestId.
        String requestId = String.valueOf(System.currentTimeMillis());
        if (requestId != null) {
            params.append(" requestId='");
            params.append(requestId);
            params.append("'");
        }
        params.append(">");
        params.append("</");
        params.append(cmd);
        params.append(">");

        // The listener sees the inner element, without the wrapper, once per request and only on
        // the first pass.
        if (!finalPass) {
            mListener.onActivationRequest(params.toString());
        }

        String dataToPost = new StringBuffer().append("<ActivationRequest version='")
                .append(ACTIVATION_VERSION)
                .append("'>")
                .append(params.toString())
                .append("</ActivationRequest>")
                .toString();
        // getBytes uses the platform default charset, and Content-Length below is this byte count,
        // which exceeds the character count for non-ASCII input.
        byte[] data = dataToPost.getBytes();

        // use post request
        HttpURLConnection connection = null;
        DataOutputStream dout = null;
        InputStream stream = null;
        // Starts true on the first pass, so any early return or exception before the answer is
        // read asks for a second pass.
        needRetry = !finalPass;
        try {
            URL url = new URL(serverURL);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setInstanceFollowRedirects(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Connection", "Keep-alive");
            connection.setRequestProperty("Cache-Control", "no-transform");
            connection.setRequestProperty("Content-Length", Long.toString(data.length));
            connection.setRequestProperty("Content-Type", "text/xml");

            connection.connect();

            // post the request
            dout = new DataOutputStream(connection.getOutputStream());
            dout.write(data);
            dout.flush();

            int responseCode = connection.getResponseCode();
            if (responseCode != 200) {
                // Any other non-200 code on the first pass is silent and retried with redirect2
                // still null. Example: 500 twice gives onActivationError with "Response code:500".
                // A 307 on the final pass lands in the else branch and is reported the same way.
                if (responseCode == 307 && !finalPass) {
                    redirect2 = connection.getHeaderField("Location");
                    // An empty Location is turned into null so the second pass uses the default
                    // URL instead of new URL("").
                    if (redirect2 != null && redirect2.isEmpty()) redirect2 = null;
                } else {
                    if (finalPass) {
                        mListener.onActivationError(new ActivationError("Error encountered during activation:\nResponse code:" + responseCode, null));
                    }
                }
                Log.i(LOGTAG, "Done. Need retry: " + needRetry);
                return needRetry;
            }

            // once the server has answered, no second attempt is made
            needRetry = false;
            stream = connection.getInputStream();
            // The whole body is kept as a string because it is both parsed and searched by index
            // below.
            String response = MiscUtils.streamToString(stream);

            // and parse the response
            KXmlParser parser = new KXmlParser();
            parser.setInput(new InputStreamReader(new ByteArrayInputStream(response.getBytes(StandardCharsets.UTF_8))));

            // needRetry is already false here, so a parse failure ends the request and is reported
            // as an error only on the final pass.
            parser.nextTag();
            parser.require(XmlPullParser.START_TAG, null, "ActivationResponse"); //$NON-NLS-1$
            // A response without a version attribute ends with an error and no retry on either
            // pass.
            if (parser.getAttributeValue(null, "version") == null) {
                mListener.onActivationError(new ActivationError("Invalid Activation Version", null));
                Log.i(LOGTAG, "Done. Need retry: " + needRetry);
                return false;
            }

            if (parser.getAttributeValue(null, "result").equals("ok")) {
                // return only the nested response element
                int start = response.indexOf("<ActivationResponse");
                // The second occurrence is the element nested inside the root. Example:
                // <ActivationResponse result='ok' version='2.0'><ActivationResponse
                // a='1'>x</ActivationResponse></ActivationResponse> yields <ActivationResponse
                // a='1'>x</ActivationResponse>.
                if (start >= 0) {
                    start = response.indexOf("<ActivationResponse", start + 1);
                }

                int end = 0;
                if (start > 0) {
                    end = response.indexOf("</ActivationResponse>", start + 1);
                }

                // With no nested element the listener receives an empty string rather than the
                // whole response.
                if (end <= start || start <= 0) {
                    response = "";
                } else {
                    response = response.substring(start, end) + "</ActivationResponse>";
                }

                mListener.onActivationResponse(response);
            } else {
                // error
                String message = null;
                Exception exception = null;
                int event;
                // Only the first TEXT token is examined, since the loop stops at TEXT or
                // END_DOCUMENT. It is expected as name:text. Example:
                // "x.licensemanager.CodeExpired:Expired" maps to class x.exceptions.CodeExpired
                // with message "Activation Error:\nExpired"; text without a colon leaves the
                // generic message.
                do {
                    event = parser.nextToken();
                    if (event == XmlPullParser.END_DOCUMENT || event == XmlPullParser.TEXT) {
                        String cname = parser.getText();
                        int idx = cname == null ? -1 : cname.indexOf(':');

                        if (idx == -1) {
                            break;
                        }

                        String exceptionClassName = cname.substring(0, idx).
                                replaceAll(".licensemanager", ".exceptions");
                        exceptionClassName = exceptionClassName.replace("com.elvevia", "com.selvara.mobileclienttools");
                        message = "Activation Error:\n" + cname.substring(idx + 1);
                        try {
                            // If the class cannot be loaded, instantiated or cast, the failure is
                            // printed and swallowed, and the message built above is still
                            // reported.
                            Class<?> cls = Class.forName(exceptionClassName);
                            exception = (Exception) cls.newInstance();
                            ((ActivationException) exception).setMessage(message);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } while (event != XmlPullParser.END_DOCUMENT && event != XmlPullParser.TEXT);

                if (message == null) {
                    message = "Activation Error:\nMessage: No response or unknown response from server";
                }
                mListener.onActivationError(new ActivationError(message, exception));
            }
        } catch (Exception e) {
            Log.e(LOGTAG, Log.getStackTraceString(e));
            // A cancel takes priority over the timeout and error cases, is reported on either
            // pass, and stops the retry.
            if (cancelActivation) {
                mListener.onActivationCanceled();
                needRetry = false;
            } else if (e instanceof SocketTimeoutException) {
                if (finalPass)
                    mListener.onActivationTimedOut();
            } else {
                if (finalPass) {
                    mListener.onActivationError(new ActivationError("Error encountered during activation: please check your internet connection and try again.", e));
                }
            }
        } finally {
            // Stream, output and connection are closed in that order, and close failures are
            // ignored so that cleanup always finishes.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                }
            }

            if (dout != null) {
                try {
                    dout.close();
                } catch (Exception e1) {
                }
            }

            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Exception e1) {
                }
            }
        }
        Log.i(LOGTAG, "Done. Need retry: " + needRetry);
        return needRetry;
    }

    /**
     * Callbacks run on the worker thread, except onActivationServerStateChange, which also runs on
     * the caller's thread for ACTIVE and inside setActivationEventListener.
     */
    public interface ActivationServerListener {
        void onActivationServerStateChange(int state);

        void onActivationRequest(String request);

        void onActivationResponse(String response);

        void onActivationError(ActivationError reason);

        void onActivationTimedOut();

        void onActivationCanceled();
    }

    /**
     * The exception is null for HTTP-code and version errors; it is the mapped server exception,
     * or the caught one for network failures.
     */
    public static class ActivationError {
        private String errorMessage;
        private Exception errorException;

        public ActivationError(String message, Exception exception) {
            errorMessage = message;
            errorException = exception;
        }

        public Exception getException() { return errorException; }

        public String getMessage() {
            return errorMessage;
        }
    }
}
