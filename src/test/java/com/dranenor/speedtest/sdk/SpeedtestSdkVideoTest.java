package com.dranenor.speedtest.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.media.MediaCodecInfo.CodecCapabilities;
import android.media.MediaCodecInfo.CodecProfileLevel;
import android.media.MediaFormat;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.dranenor.speedtest.engine.LocalSpeedtestServer;
import com.dranenor.speedtest.engine.SpeedtestEngine;
import com.dranenor.speedtest.sdk.config.Config;
import com.dranenor.speedtest.sdk.config.Task;
import com.dranenor.speedtest.sdk.config.ValidatedConfig;
import com.dranenor.speedtest.sdk.handler.TestHandlerBase;
import com.dranenor.speedtest.sdk.result.DranenorError;
import com.dranenor.speedtest.sdk.result.Result;
import com.dranenor.speedtest.sdk.result.video.StageResult;
import com.dranenor.speedtest.sdk.video.VideoSuiteResult;
import com.dranenor.speedtest.sdk.video.VideoTestEndState;
import com.dranenor.speedtest.sdk.video.VideoTestError;
import com.dranenor.speedtest.sdk.video.VideoTestErrorType;
import com.dranenor.speedtest.sdk.video.VideoTestView;
import com.elvevia.datumandroid.testsupport.ShadowSurfaceViewWithSurface;

import java.io.InputStream;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

/**
 * A config with a video task, run through SpeedtestSDK: the engine stand-in runs the task through
 * the SDK's video test controller, which plays a real MP4 file (H.264, 320x180, 4 s,
 * src/test/resources/video) served over HTTP from this machine, in the VideoTestView the app lends
 * the SDK. Robolectric has no media decoders, so the host gives the device an H.264 decoder that
 * passes ExoPlayer's samples through, as ExoPlayer's own Robolectric tests do, and the view's
 * SurfaceView a surface to render into (ShadowSurfaceViewWithSurface); the file is fetched and
 * demuxed for real. The main looper is pumped at the pace of the wall clock, so the player's
 * and the stage's timers run as on a device.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = ShadowSurfaceViewWithSurface.class)
public class SpeedtestSdkVideoTest {
    /**
     * The list entry and the shadow decoder are tied together by this name, so both must use the
     * same one.
     */
    private static final String DECODER = "host.decoder.avc";
    private LocalSpeedtestServer speedtestServer;

    @Before
    public void setUp() throws Exception {
        MediaFormat format = new MediaFormat();
        format.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_AVC);
        CodecProfileLevel level = new CodecProfileLevel();
        // High profile at level 6.2, so the capability check does not turn the file's stream down
        // on profile or level.
        level.profile = CodecProfileLevel.AVCProfileHigh;
        level.level = CodecProfileLevel.AVCLevel62;
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder()
                .setName(DECODER)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(format)
                        .setIsEncoder(false)
                        .setProfileLevels(new CodecProfileLevel[] {level})
                        .setColorFormats(new int[] {CodecCapabilities.COLOR_FormatYUV420Flexible})
                        .build())
                .build());
        // Input and output buffers of 100000 bytes each, which must hold the largest sample; the
        // decoder copies each input to output unchanged.
        ShadowMediaCodec.addDecoder(DECODER, new ShadowMediaCodec.CodecConfig(100_000, 100_000, (in, out) -> out.put(in)));

        // The engine reads its server list from this property; tearDown clears it so later tests
        // do not reach a closed server.
        speedtestServer = new LocalSpeedtestServer(7, "Local sponsor", "Local city", "Local country", "Loopback ISP", 0);
        System.setProperty(SpeedtestEngine.SERVERS_PROPERTY, speedtestServer.getAddress());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(SpeedtestEngine.SERVERS_PROPERTY);
        speedtestServer.close();
    }

    /** One fixed stage of 2 s on the 180p rendition of a video that also has a 360p rendition. */
    private static String videoConfig(String url) {
        // The same url serves the video and both renditions, so one file answers whichever
        // rendition is picked.
        return "{\"version\":\"0.1.0\","
                + "\"stages\":[{\"type\":\"fixed\",\"name\":\"s180\",\"displayName\":\"Fixed 180p\",\"videoName\":\"v1\","
                + "\"renditionName\":\"180\",\"advancePercentage\":10,\"durationMs\":2000,\"startTimeoutMs\":10000,\"timeoutMs\":20000}],"
                + "\"videos\":[{\"id\":\"v1\",\"urls\":[{\"name\":\"a\",\"displayName\":\"A\",\"url\":\"" + url + "\"}],"
                + "\"renditions\":["
                + "{\"name\":\"180\",\"displayName\":\"180p\",\"resolution\":{\"widthPx\":320,\"heightPx\":180},\"bitrate\":300000,"
                + "\"urls\":[{\"name\":\"a180\",\"displayName\":\"A 180\",\"url\":\"" + url + "\"}]},"
                + "{\"name\":\"360\",\"displayName\":\"360p\",\"resolution\":{\"widthPx\":640,\"heightPx\":360},\"bitrate\":800000,"
                + "\"urls\":[{\"name\":\"a360\",\"displayName\":\"A 360\",\"url\":\"" + url + "\"}]}]}]}";
    }

    /**
     * Volatile because the SDK may call back on other threads than the one polling in pumpUntil.
     */
    private static class Handler extends TestHandlerBase {
        volatile boolean videoStarted;
        volatile VideoSuiteResult complete;
        volatile VideoTestError error;
        volatile Result finished;
        volatile DranenorError failure;

        @Override
        public void onVideoTestStarted() {
            videoStarted = true;
        }

        @Override
        public void onVideoTestComplete(VideoSuiteResult result) {
            complete = result;
        }

        @Override
        public void onVideoTestFailed(VideoTestError error, VideoSuiteResult result) {
            // Only the error is kept; the partial result passed with it is not checked.
            this.error = error;
        }

        @Override
        public void onTestFinished(SpeedtestResult speedtestResult) {
            finished = speedtestResult.getResult();
        }

        @Override
        public void onTestFailed(DranenorError error, SpeedtestResult speedtestResult) {
            failure = error;
        }
    }

    /** Pumps the main looper, its clock kept at the wall clock's pace, until done. */
    private static void pumpUntil(BooleanSupplier done) {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long startReal = System.nanoTime();
        long startClock = SystemClock.uptimeMillis();
        while (!done.getAsBoolean()) {
            long real = (System.nanoTime() - startReal) / 1_000_000;
            // Ends the run with a failure if the test has not ended after 60 s of real time.
            assertTrue("no end within 60 s", real < 60_000);
            // How far the looper clock trails the wall clock: started at 1000, 250 ms real and the
            // looper at 1200 gives idleFor 50 ms. When it does not trail, idle() runs due work
            // without moving the clock.
            long behind = startClock + real - SystemClock.uptimeMillis();
            if (behind > 0) {
                main.idleFor(Duration.ofMillis(behind));
            } else {
                main.idle();
            }
        }
    }

    /** Runs a config with one video task, its video at url, through the SDK. */
    private Handler runVideoTask(String url) throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        SpeedtestSDK sdk = SpeedtestSDK.initSDK(application, "key", new SpeedtestOptions());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoTestView view = new VideoTestView(activity);
        activity.setContentView(view, new ViewGroup.LayoutParams(640, 360));
        // Runs the main-looper work that setup and setContentView queued before the SDK gets the
        // view.
        shadowOf(Looper.getMainLooper()).idle();
        // The SDK takes the view from this supplier when the video task starts.
        sdk.getSdkComponent().videoTestComponentHolder().setVideoTestViewSource(() -> view);

        Config config = Config.newConfig("video");
        config.getTasks().add(Task.newVideoTask(videoConfig(url)));
        AtomicReference<ValidatedConfig> validated = new AtomicReference<>();
        // Validation may call back on another thread; the test waits up to 10 s for it.
        CountDownLatch fetched = new CountDownLatch(1);
        ValidatedConfig.validate(config, new ConfigHandlerBase() {
            @Override
            public void onConfigFetchFinished(ValidatedConfig validatedConfig) {
                validated.set(validatedConfig);
                fetched.countDown();
            }
        });
        assertTrue(fetched.await(10, TimeUnit.SECONDS));

        Handler handler = new Handler();
        assertEquals(TaskStatus.STARTED, sdk.newTaskManager(handler, validated.get()).start());
        // Stops on either outcome; a failure is then reported with its text by the assertNull
        // below.
        pumpUntil(() -> handler.finished != null || handler.failure != null);
        assertNull(String.valueOf(handler.failure), handler.failure);
        assertTrue(handler.videoStarted);
        return handler;
    }

    @Test
    public void videoTaskPlaysTheServedFileAndMeasuresIt() throws Exception {
        byte[] mp4;
        try (InputStream in = getClass().getResourceAsStream("/video/video-320x180.mp4")) {
            mp4 = in.readAllBytes();
        }
        try (MockWebServer server = new MockWebServer()) {
            // Only one response is queued, so the file has to be fetched in a single request,
            // whose path is checked below.
            server.enqueue(new MockResponse().setHeader("Content-Type", "video/mp4").setBody(new Buffer().write(mp4)));
            server.start();
            Handler handler = runVideoTask(server.url("/video.mp4").toString());

            assertNull(String.valueOf(handler.error), handler.error);
            VideoSuiteResult suite = handler.complete;
            assertNotNull(suite);
            assertEquals(VideoTestEndState.complete, suite.getEndState());
            assertEquals(1, suite.getStageResults().size());
            StageResult stage = suite.getStageResults().get(0);
            // Start-up and play time measured on this run; the bitrate is the one of the rendition
            // whose size the decoder reported for the file (320x180).
            assertTrue(String.valueOf(stage), stage.getTimeToFirstFrameMs() != null && stage.getTimeToFirstFrameMs() > 0);
            assertTrue(String.valueOf(stage), stage.getElapsedMs() != null && stage.getElapsedMs() >= 2000);
            assertNotNull(stage.getStallMs());
            // The bitrate of rendition 180, the only one that is 320x180.
            assertEquals(Integer.valueOf(300000), stage.getMeanIndicatedBitrate());
            assertEquals("/video.mp4", server.takeRequest().getPath());

            // The test's result carries the video report built from the same run.
            assertNotNull(handler.finished.getVideo());
            // The report's first stage must carry the same time to first frame as the stage result
            // of this run.
            assertEquals(stage.getTimeToFirstFrameMs(), handler.finished.getVideo().getStages()[0].getTimeToFirstFrameMs());
        }
    }

    @Test
    public void videoUrlThatRefusesEndsInPlaybackError() throws Exception {
        int port;
        // The port is bound and then released, so nothing listens on it and the connection is
        // refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        Handler handler = runVideoTask("http://127.0.0.1:" + port + "/video.mp4");

        assertNull(handler.complete);
        assertNotNull(handler.error);
        // A refused connection must end as a playback error, not as a completed suite.
        assertEquals(handler.error.toString(), VideoTestErrorType.videoPlayerPlayback, handler.error.getType());
    }
}
