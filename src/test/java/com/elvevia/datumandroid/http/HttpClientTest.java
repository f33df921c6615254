package com.elvevia.datumandroid.http;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        // Port 0 takes any free port; server.url() builds the matching addresses.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** ProjectServer's registration: a POST with its XML entity and header, answered with headers the caller reads. */
    @Test
    public void postSendsEntityAndHeadersAndReturnsStatusAndHeaders() throws Exception {
        // The identity Content-Encoding lets the body pass undecoded while the header reaches the
        // caller.
        server.enqueue(new MockResponse().setResponseCode(200).setHeader("Content-Encoding", "identity").setBody("<ok/>"));
        HttpPost post = new HttpPost(server.url("/config").toString());
        post.setHeader("Content-Type", "text/xml");
        post.setEntity("<register/>");

        HttpClient client = new HttpClient();
        HttpResponse response = client.execute(post);

        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("text/xml", request.getHeader("Content-Type"));
        assertEquals("<register/>", request.getBody().readUtf8());
        assertEquals(200, response.getStatusLine().getStatusCode());
        // A lower-case header name still finds the header the server sent as "Content-Encoding".
        assertEquals("identity", response.getFirstHeader("content-encoding").getValue());
        assertEquals("<ok/>", read(response.getEntity().getContent()));
        client.shutdown();
    }

    /** An error status still gives the caller the status line and the server's error text. */
    @Test
    public void errorStatusGivesStatusLineAndErrorBody() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404).setBody("no such test set"));
        HttpGet get = new HttpGet(server.url("/testset?mobileId=1").toString());
        // The Accept-Encoding header must reach the server exactly as set.
        get.addHeader("Accept-Encoding", "gzip, deflate");

        HttpResponse response = new HttpClient().execute(get);

        assertEquals("gzip, deflate", server.takeRequest().getHeader("Accept-Encoding"));
        assertEquals(404, response.getStatusLine().getStatusCode());
        // The error text comes back with a trailing "\r\n" that the server did not send.
        assertEquals("no such test set\r\n", read(response.getEntity().getContent()));
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        // Reads until read() returns 0 or -1, then closes the stream.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        in.close();
        return out.toString("UTF-8");
    }
}
