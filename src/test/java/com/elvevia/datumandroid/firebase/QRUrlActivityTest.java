package com.elvevia.datumandroid.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.elvevia.datumandroid.global.ActivationSettings;
import com.elvevia.datumcommon.R;

import java.net.InetAddress;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The QR URL screen against a local automation server (the QR URL carries no port, so it listens
 * on port 80, with the plain HTTP a granted activation may set): Retry after a failed call asks the
 * server again, and Cancel while it waits for the answer closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class QRUrlActivityTest {

    @Test
    public void retryAsksAgainAndCancelLeavesTheLoadingScreen() throws Exception {
        ActivationSettings.getInstance().parseSettings("<ActivationResponse><setting name=\"datumBaseHttps\" default_value=\"false\"/></ActivationResponse>");
        try (MockWebServer server = new MockWebServer()) {
            // First answer: a 500, which brings up the error layout. Second answer: never sent, so
            // after Retry the screen stays loading for Cancel.
            server.enqueue(new MockResponse().setResponseCode(500));
            server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE));
            server.start(InetAddress.getByName("127.0.0.1"), 80);
            Intent intent = new Intent().putExtra("automationURL", "http://127.0.0.1/mobile/qr.aspx?id=7");
            QRUrlActivity activity = Robolectric.buildActivity(QRUrlActivity.class, intent).setup().get();
            View loading = activity.findViewById(R.id.loading_layout);
            View error = activity.findViewById(R.id.error_layout);
            // Waits on the server side for the first call before polling the screen.
            assertNotNull(server.takeRequest(10, TimeUnit.SECONDS));
            // Polls for up to 5 s (100 × 50 ms), because the failure reaches the UI from a
            // background call.
            for (int i = 0; i < 100 && error.getVisibility() != View.VISIBLE; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(View.VISIBLE, error.getVisibility());

            activity.findViewById(R.id.retryButton).performClick();
            // Retry shows the loading layout at once, before any answer arrives.
            assertEquals(View.VISIBLE, loading.getVisibility());
            assertEquals("/mobile/qr.aspx?id=7", server.takeRequest(10, TimeUnit.SECONDS).getPath());

            activity.findViewById(R.id.cancelButton_loading).performClick();
            assertTrue(activity.isFinishing());
            // A Cancel during loading finishes the screen with RESULT_CANCELED.
            assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        }
    }
}
