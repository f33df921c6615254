package com.jalririx.ts.http_web_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.os.Looper;

import com.jalririx.ts.core.enums.HttpMethod;
import com.jalririx.ts.core.enums.Initiator;
import com.jalririx.ts.core.enums.Status;
import com.jalririx.ts.core.enums.TestName;
import com.jalririx.ts.core.test.Test;
import com.jalririx.ts.core.test.TestExecutor;
import com.jalririx.ts.core.test.ProgressUpdate;
import com.jalririx.ts.core.test.TestListener;
import com.jalririx.ts.core.test.TestResult;
import com.jalririx.ts.test_runner.TestExecutorFactory;

import java.net.DatagramSocket;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The HTTP/web executor, created as TestExecutorFactory creates it for TestName.HTTP, runs its
 * cURL step (the app's libcurl.so) against a local MockWebServer.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpTestExecutorTest {

    private static final String BODY = "<html><body>hello</body></html>";

    private MockWebServer server;

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        // Bound to loopback on a free port. server.url then yields URLs that point at this address
        // and port.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private Test run(String url, boolean dns) {
        return run(url, dns, false);
    }

    /**
     * Only url, dns and preflight vary; every other config argument is the same for every test.
     */
    private Test run(String url, boolean dns, boolean preflight) {
        Context context = RuntimeEnvironment.getApplication();
        // Where Android installs the app's native libraries (libcurl.so among them).
        context.getApplicationInfo().nativeLibraryDir = System.getProperty("java.library.path");

        HttpWebBrowserConfig config = new HttpWebBrowserConfig(true, 10, 30_000, 0, 0, 15_000,
                url, null, HttpMethod.GET, new ArrayList<>(), null,
                DisplayMode.Portrait, false, false, false, false, false, true,
                true, dns, preflight, false, false);
        // The test takes the first of TestName.HTTP's names.
        Test test = new Test("1", TestName.HTTP.getNames()[0]);
        test.setConfig(config);
        // The initiator is set on both the test and the executor.
        test.setInitiator(Initiator.VTA);

        TestExecutor executor = new TestExecutorFactory(context).createTestExecutor(config, TestName.HTTP, 10);
        executor.setInitiator(Initiator.VTA);
        executor.setTestListener(new TestListener() { // as StartTestUseCase hands one in
            public void onTestStart() { }
            public void onTestComplete(TestResult results) { }
            public void onTestFailed(Throwable throwable) { }
            public void onTestResultUpdate(ProgressUpdate progressUpdate) { }
        });
        // Returns the last Test the stream emits. The 60 s timeout fails the test instead of
        // hanging.
        return executor.start(test).timeout(60, TimeUnit.SECONDS).blockingLast();
    }

    @org.junit.Test
    public void getsThePage() throws Exception {
        // One queued response for the single request the cURL step makes.
        server.enqueue(new MockResponse().setBody(BODY));

        Test test = run(server.url("/index.html").toString(), false);

        // Returns null if no request arrives within 5 s, and the next line then fails.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/index.html", request.getPath());
        HttpWebBrowserResult result = (HttpWebBrowserResult) test.getTestResult();
        assertEquals(Status.PASSED.getStateName(), result.getStatus());
        // 0 means no HTTP error; the 500 case below must give a nonzero code.
        assertEquals(0, result.getHttpErrorCode());
        // BODY is 31 ASCII characters, so 31 bytes.
        assertEquals(Long.valueOf(BODY.length()), result.getHttpResourcesDwnlBytes());
    }

    @org.junit.Test
    public void failsOnServerError() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));

        Test test = run(server.url("/broken").toString(), false);

        HttpWebBrowserResult result = (HttpWebBrowserResult) test.getTestResult();
        assertEquals(Status.FAILED.getStateName(), result.getStatus());
        assertTrue(result.getHttpErrorCode() != 0);
    }

    @org.junit.Test
    public void dnsServerWithNoAnswerFailsTheDnsStep() throws Exception {
        // LookupProvider asks port 53 of the active network's DNS server, waiting 2 s a query (an absolute
        // name: one query a lookup, none through a search path)
        try (DatagramSocket silent = new DatagramSocket(53, java.net.InetAddress.getByName("127.0.0.1"))) {
            LinkProperties link = new LinkProperties();
            link.addDnsServer(silent.getLocalAddress());
            ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
            // The active network's only DNS server becomes the silent socket.
            shadowOf(connectivity).setLinkProperties(connectivity.getActiveNetwork(), link);

            // The trailing dot makes the name absolute, so only one query is sent.
            Test test = run("http://no-answer.test./", true);

            assertEquals("DNS Lookup Failed", test.getTestResult().getError());
        }
    }

    @org.junit.Test
    public void preflightTakesUrlWithoutScheme() throws Exception {
        // Responses are served in order. A run that skips the preflight would give the cURL step
        // the first response.
        server.enqueue(new MockResponse().setBody(BODY)); // preflight check
        server.enqueue(new MockResponse().setBody(BODY)); // cURL step
        String url = server.url("/index.html").toString().substring("http://".length());

        Test test = run(url, false, true);

        HttpWebBrowserResult result = (HttpWebBrowserResult) test.getTestResult();
        assertNull(result.getError());
        assertEquals(Status.PASSED.getStateName(), result.getStatus());
    }

    @org.junit.Test
    public void webViewScreenWithoutExecutorCloses() {
        // As HttpTestExecutor opens it for a test without an id, or after process death
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // Idling runs any work the activity posted, so finish can take effect before the check.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
    }
}
