package com.selvara.mobileclienttools.activation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.selvara.mobileclienttools.activation.exceptions.BlockedClientException;
import com.selvara.stubs.ActivationServerStandIn;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Activation and validation against the ActivationServerStandIn or a MockWebServer. Every path
 * here ends refused with a BlockedClientException.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivationServerTest {
    private ActivationServerStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new ActivationServerStandIn();
        // Every test starts with the live server property pointing at the ActivationServerStandIn.
        System.setProperty(ActivationServer.LIVE_SERVER_PROPERTY, standIn.getUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty(ActivationServer.LIVE_SERVER_PROPERTY);
        // Both properties are cleared so no URL carries over to another test.
        System.clearProperty(ActivationServer.DEV_SERVER_PROPERTY);
        standIn.stop();
    }

    @Test
    public void anonymousActivationIsRefused() throws Exception {
        Listener listener = new Listener();
        ActivationServer server = new ActivationServer();
        server.setActivationEventListener(listener);
        // as StartTestingFragment asks for an anonymous activation
        server.requestActivation("DatumAndroid", "device-1", "ANONYMOUS_ACTIVATION_CODE", "anonymous@example.com");

        listener.assertRefused();
        // The request XML carries the client id and customer code as given.
        assertTrue(listener.request.startsWith("<Activate clientId='device-1' customerActivationCode='ANONYMOUS_ACTIVATION_CODE'"));
    }

    @Test
    public void devValidationGoesToDevServerWithoutPrefix() throws Exception {
        MockWebServer dev = new MockWebServer();
        // Error text naming BlockedClientException must surface as that exception type.
        dev.enqueue(new MockResponse().setBody("<ActivationResponse version='2.0' result='error'>"
                + "com.elvevia.activation.licensemanager.BlockedClientException:Refused</ActivationResponse>"));
        // Port 0 on loopback takes any free local port.
        dev.start(java.net.InetAddress.getLoopbackAddress(), 0);
        try {
            // A "[dev]" prefix on the customer code routes to this server, and the prefix is
            // stripped from the request ('CUST').
            System.setProperty(ActivationServer.DEV_SERVER_PROPERTY, dev.url("/ActivationServer/ActivationServer.ashx").toString());
            Listener listener = new Listener();
            ActivationServer server = new ActivationServer();
            server.setActivationEventListener(listener);
            // as DatumAndroidSplashActivity checks a stored activation
            server.requestValidation("DatumAndroid", "device-1", "SERVER-CODE", "[dev]CUST");

            listener.assertRefused();
            // Returns null after 5 s if the request never arrived.
            RecordedRequest request = dev.takeRequest(5, TimeUnit.SECONDS);
            String body = request.getBody().readUtf8();
            assertTrue(body, body.contains("<CheckValid clientId='device-1' customerActivationCode='CUST' activationCode='SERVER-CODE'"));
        } finally {
            dev.shutdown();
        }
    }

    @Test
    public void redirectIsFollowedOnSecondPass() throws Exception {
        MockWebServer front = new MockWebServer();
        // A 307 to the ActivationServerStandIn, whose refusal is the answer the listener must get.
        front.enqueue(new MockResponse().setResponseCode(307).setHeader("Location", standIn.getUrl()));
        front.start(java.net.InetAddress.getLoopbackAddress(), 0);
        try {
            System.setProperty(ActivationServer.LIVE_SERVER_PROPERTY, front.url("/Activation/ActivationServer.ashx").toString());
            Listener listener = new Listener();
            ActivationServer server = new ActivationServer();
            server.setActivationEventListener(listener);
            server.requestActivation("DatumAndroid", "device-1", "CUST", "user@example.com");

            listener.assertRefused();
            // The redirect target is used on the second pass; the front server is not asked again.
            assertEquals(1, front.getRequestCount());
        } finally {
            front.shutdown();
        }
    }

    /**
     * Records callbacks. The latch opens when the state returns to IDLE after having been ACTIVE,
     * i.e. when a request has finished. An IDLE before any ACTIVE is ignored.
     */
    private static class Listener implements ActivationServer.ActivationServerListener {
        final CountDownLatch idle = new CountDownLatch(1);
        volatile boolean active;
        volatile String request;
        volatile String response;
        volatile ActivationServer.ActivationError error;
        volatile int errors;

        void assertRefused() throws InterruptedException {
            // 30 s for the whole request cycle to finish.
            assertTrue("no answer", idle.await(30, TimeUnit.SECONDS));
            assertNull(response);
            // Exactly one error callback per refused request.
            assertEquals(1, errors);
            assertTrue(String.valueOf(error.getException()), error.getException() instanceof BlockedClientException);
            assertTrue(error.getMessage(), error.getMessage().startsWith("Activation Error:\n"));
        }

        @Override
        public void onActivationServerStateChange(int state) {
            if (state == ServerStates.ACTIVE) {
                active = true;
            } else if (active && state == ServerStates.IDLE) {
                idle.countDown();
            }
        }

        @Override
        public void onActivationRequest(String request) {
            this.request = request;
        }

        @Override
        public void onActivationResponse(String response) {
            this.response = response;
        }

        @Override
        public void onActivationError(ActivationServer.ActivationError reason) {
            error = reason;
            errors++;
        }

        @Override
        public void onActivationTimedOut() {
        }

        @Override
        public void onActivationCanceled() {
        }
    }
}
