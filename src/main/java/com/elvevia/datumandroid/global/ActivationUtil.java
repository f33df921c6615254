/*
 * Checks an activation code or email with the server without changing client configuration, and
 * verifies email addresses and one-time codes. peekActivation starts an ActivationServer request
 * and then polls a private listener, whose callbacks record a response, error, cancellation or
 * timeout. preActivationCheck calls peekActivation and, when the reply enables email verification
 * for the given test, chains into verifyEmail. verifyEmail and verifyOtp each run a Retrofit call
 * from getClientSecurityApi on a new thread and join it, so they block the caller and report only
 * through the EmailVerificationResponse the caller passes in.
 */
package com.elvevia.datumandroid.global;

import android.net.Uri;
import android.os.SystemClock;

import com.elvevia.datumandroid.firebase.AutomationServerApiUtil;
import com.elvevia.datumandroid.xml.ActivationResponse;
import com.elvevia.datumandroid.xml.ClientSecurityApi;
import com.elvevia.datumandroid.xml.EmailVerificationResponse;
import com.selvara.mobileclienttools.activation.ActivationServer;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;

import org.simpleframework.xml.convert.AnnotationStrategy;
import org.simpleframework.xml.core.Persister;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

/**
 * Utility methods related to activation functionality in the DatumAndroid client
 */
public class ActivationUtil {
    /**
     * Returns whether the client is activated, i.e. the user is neither anonymous nor unknown
     */
    public static boolean isActivated() {
        // Every user level other than anonymous or unknown counts as activated.
        return !(UserLevel.isAnonymousUser() || UserLevel.isUnknownUser());
    }

    /**
     * Peek the activation (validate a code/email) without making any client configuration changes.
     * This method blocks until the activation server reports a response, time out, cancellation or error.
     * @param activationCode the activation code to use (null if using an email only account)
     * @param email the email to use (can be null)
     * @param timeout currently unused
     * @return the ActivationResponse if successful
     * @throws ActivationUtilException if there was a problem
     */
    public static ActivationResponse peekActivation(final String activationCode, final String email, int timeout) throws ActivationUtilException {
        // Each call creates its own server and listener, so separate peeks never share outcome
        // state.
        ActivationServer server = new ActivationServer();
        InternalUtil_ActivationServerListener listener = new InternalUtil_ActivationServerListener();
        server.setActivationEventListener(listener);
        // When email is null, a fixed address is sent, because the peek call always takes an email
        // argument.
        server.peekActivation("DatumAndroid",
                ActivationCredentials.getInstance().getDeviceId(), activationCode,
                email != null ? email : "automation@mail.example" /* need to pick something for the email address
                for activations using only a code */);
        // Polls every 250 ms until any terminal listener callback marks the request done; the
        // calling thread is blocked for the whole wait.
        while (!listener.isDone()) {
            SystemClock.sleep(250);
        }

        // Outcomes are checked in a fixed order: a response first, then timeout, then
        // cancellation, then a reported error, and finally a generic message. Every case other
        // than a parsed response ends in ActivationUtilException.
        String response = listener.getResponse();
        if (response != null) {
            try {
                Persister persister = new Persister();
                // Any failure reading the XML into ActivationResponse is rethrown with the
                // parser's message appended.
                return persister.read(ActivationResponse.class, response);
            } catch (Exception e) {
                throw new ActivationUtilException("Error parsing activation response:" + e.getMessage());
            }
        } else if (listener.isTimedOut()) {
            throw new ActivationUtilException("Timed Out verifying activation code");
        } else if (listener.isCancelled()) {
            throw new ActivationUtilException("Activation code verification was cancelled");
        } else {
            ActivationServer.ActivationError err = listener.getError();
            if (err != null) {
                throw new ActivationUtilException(err.getMessage());
            } else {
                throw new ActivationUtilException("Unknown error validation activation code");
            }
        }
    }

    public static void verifyEmail(final String autoConfigUrl, final String email, final boolean isOnlyEmailActivation, final EmailVerificationResponse result) {
        // The result is marked failed first. A null URL therefore returns with succeed false and
        // no message, and an exception in the thread leaves succeed false.
        result.setSucceed(false);
        if (autoConfigUrl == null) {
            return;
        }

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The server base address is derived from the autoconfig URL by way of its
                    // known AutoConfig.aspx path.
                    String baseUrl = AutomationServerApiUtil.getHostNameFromFullUri(Uri.parse(autoConfigUrl), "/Mobile/AutoConfig.aspx");
                    ClientSecurityApi clientSecurityApi = ActivationUtil.getClientSecurityApi(baseUrl);
                    // The server takes this as an integer flag: 1 for an email-only activation, 0
                    // otherwise.
                    int onlyEmailDevice = isOnlyEmailActivation ? 1 : 0;
                    Response<EmailVerificationResponse> response = clientSecurityApi.verifyEmail(email, onlyEmailDevice).execute();
                    if (response != null) {
                        // Only the account status "Active", in any letter case, counts as success;
                        // any other status copies the server's message into the result.
                        if ("Active".equalsIgnoreCase(response.body().getAccountStatus())) {
                            result.setSucceed(true);
                        } else {
                            result.setMsg(response.body().getMsg());
                        }
                    }
                } catch (Throwable t) {
                    // Any Throwable from URL handling, the call or the reply is reported as the
                    // message, and succeed stays false.
                    result.setMsg(t.getLocalizedMessage());
                }

            }
        });

        // Starting the thread and then joining it makes the call synchronous for the caller. An
        // interruption while joining is swallowed, and the method returns whatever the result
        // holds at that moment.
        thread.start();
        try {
            thread.join();
        } catch (Throwable t) {
        }
    }

    public static void verifyOtp(final String autoConfigUrl, final String otp, final String email, final EmailVerificationResponse result) {
        result.setSucceed(false);
        // The message defaults to a generic failure. It is replaced only by exception text; a
        // successful check sets succeed but leaves this message in place.
        result.setMsg("Verification failed");
        if (autoConfigUrl == null) {
            return;
        }

        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String baseUrl = AutomationServerApiUtil.getHostNameFromFullUri(Uri.parse(autoConfigUrl), "/Mobile/AutoConfig.aspx");
                    ClientSecurityApi clientSecurityApi = ActivationUtil.getClientSecurityApi(baseUrl);
                    Response<EmailVerificationResponse> response = clientSecurityApi.verifyOtp(otp, email).execute();
                    // Only a status code of 0 in the reply body counts as verified.
                    if (response != null && response.body().getStatusCode() == 0) {
                        result.setSucceed(true);
                    }
                } catch (Throwable e) {
                    result.setMsg(e.getLocalizedMessage());
                }
            }
        });
        t.start();


        try {
            // This uses the same start-then-join pattern as verifyEmail, so the caller blocks
            // until the check finishes.
            t.join();
        } catch (Throwable ignore) {

        }
    }

    /**
     * Succeeds when the peek works and email verification is off for testId, or when the chained
     * email check passes. A failed peek returns succeed false with the exception message, and no
     * email check runs.
     */
    public static EmailVerificationResponse preActivationCheck(final String activationCode, final String email, final String testId) {
        ////////////////////////////////
        ///// Pre-Activation checks/////
        ////////////////////////////////
        EmailVerificationResponse result = new EmailVerificationResponse();
        ActivationResponse activationResponse = null;

        // Peek the activation first.
        try {
            activationResponse = ActivationUtil.peekActivation(activationCode, email, 0);

        } catch (Exception e) {
            result.setSucceed(false);
            result.setMsg(e.getLocalizedMessage());
        }

        // activationResponse stays null here only when peekActivation threw. When the response is
        // non-null and email verification is on, the autoconfig URL is stored in the result, and
        // verifyEmail then decides succeed as an email-only check.
        if (activationResponse != null) {
            if (activationResponse.isEmailVerificationEnabled(testId)) {
                result.setEmailVerificationEnabled(true);
                result.setAutoConfigUrl(activationResponse.getAutoConfigUrl());
                ActivationUtil.verifyEmail(activationResponse.getAutoConfigUrl(), email, true, result);
            } else {
                result.setSucceed(true);
            }
        }

        return result;
    }

    public static synchronized ClientSecurityApi getClientSecurityApi(String baseUrl) {

        // Every call builds a new Retrofit client and does not reuse the previous one. The client
        // uses lenient XML conversion, 60-second connect, write and read timeouts and no HTTP
        // cache, and the base URL is first normalised through ActivationSettings.formatServerUrl.
        baseUrl = ActivationSettings.formatServerUrl(baseUrl, true);
        SimpleXmlConverterFactory factory = SimpleXmlConverterFactory.createNonStrict(new Persister(new AnnotationStrategy()));
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).cache(null).build();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(client).addConverterFactory(factory).build();
        ClientSecurityApi api = retrofit.create(ClientSecurityApi.class);
        return api;
    }

    /**
     * Used to make peeking for an activation code easier
     */
    private static class InternalUtil_ActivationServerListener implements ActivationServer.ActivationServerListener {

        /**
         * Each callback sets done last, in a finally block, so once the polling thread sees done,
         * the matching outcome field is already set. The atomics make the callbacks' writes
         * visible to the thread that polls.
         */
        private AtomicBoolean done = new AtomicBoolean(false);
        private AtomicBoolean timedOut = new AtomicBoolean(false);
        private AtomicBoolean cancelled = new AtomicBoolean(false);
        private AtomicReference<String> response = new AtomicReference<String>(null);
        private AtomicReference<ActivationServer.ActivationError> error = new AtomicReference<ActivationServer.ActivationError>(null);

        public boolean isDone() {
            return done.get();
        }

        public String getResponse() {
            return response.get();
        }

        public ActivationServer.ActivationError getError() {
            return error.get();
        }

        public boolean isTimedOut() {
            return timedOut.get();
        }

        public boolean isCancelled() {
            return cancelled.get();
        }

        /**
         * Request events are ignored; only the four terminal callbacks end the wait in
         * peekActivation.
         */
        @Override
        public void onActivationRequest(String xml) {
        }

        @Override
        public void onActivationResponse(String xml) {
            try {
                response.set(xml);
            } catch (Exception e) {
            } finally {
                done.set(true);
            }
        }

        @Override
        public void onActivationError(ActivationServer.ActivationError activationError) {
            try {
                error.set(activationError);
            } catch (Exception e) {
            } finally {
                done.set(true);
            }
        }

        @Override
        public void onActivationCanceled() {
            try {
                cancelled.set(true);
            } catch (Exception e) {
            } finally {
                done.set(true);
            }
        }

        @Override
        public void onActivationTimedOut() {
            try {
                timedOut.set(true);
            } catch (Exception e) {
            } finally {
                done.set(true);
            }
        }

        /**
         * State changes are ignored, because only terminal events matter to the polling loop.
         */
        @Override
        public void onActivationServerStateChange(int newState) {
        }
    }

    /**
     * Thrown if there was a problem peeking at an activation code
     */
    public static class ActivationUtilException extends Exception {
        /**
         * Carries only a message, which peekActivation builds from the outcome or the underlying
         * error.
         */
        public ActivationUtilException(String reason) {
            super(reason);
        }
    }
}
