package OKL;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import com.dranenor.speedtest.videosdk.core.VideoTestView;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoHarnessSmokeTest {
    /**
     * One fixed stage on rendition 360 of video v1, with the stage fields in the JSON config's
     * order: 10 percent, 3000 ms play time, 4000 ms start timeout, 10000 ms timeout.
     */
    private VideoTestConfig config(String url) {
        List<StageConfig> stages = new ArrayList<>();
        stages.add(new StageConfig("fixed", "s360", "Fixed 360p", "v1", "360", 10, 3000L, 4000L, 10000L));
        List<AssetUrl> urls = Collections.singletonList(new AssetUrl("a360", "A 360", url));
        List<Rendition2> renditions = Collections.singletonList(new Rendition2("360", "360p", "Medium",
                new com.dranenor.speedtest.sdk.result.video.Resolution(640, 360), 800000, urls));
        List<Video> videos = Collections.singletonList(new Video("v1", urls, renditions));
        return new VideoTestConfig(stages, videos);
    }

    private List<VideoTestEvent> run(VideoPlayerController controller, String url) throws Exception {
        StageCollector collector = new StageCollector(new VideoSuiteFactory(controller, new VideoStageBuilder()), new ApplicationStateProvider());
        // Events may be added off the test thread; iterating a synchronized list must hold its
        // lock.
        List<VideoTestEvent> events = Collections.synchronizedList(new ArrayList<>());
        new AddToListAction(collector, events::add).invoke();
        assertTrue(collector.start(new StageHolder(config(url), null, null, false)));
        // Waits up to 30 s of wall clock; without an EndOfTest the events so far are returned and
        // the caller's asserts decide.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            // Each pass moves the main looper's clock 50 ms and sleeps 20 ms of real time so
            // background threads can progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
            synchronized (events) {
                for (VideoTestEvent e : events) {
                    if (e instanceof EndOfTest) {
                        // A copy, so events added later do not change what the caller checks.
                        return new ArrayList<>(events);
                    }
                }
            }
        }
        return events;
    }

    @Test
    public void noViewFailsWithPlayerCreationError() throws Exception {
        // No view is attached to this controller, so the last event must be a failure with
        // PlayerCreationError.
        List<VideoTestEvent> events = run(new VideoPlayerController(new VideoPlayerFactory()), "http://127.0.0.1:1/x.mp4");
        VideoTestEvent last = events.get(events.size() - 1);
        assertTrue(last.toString(), last instanceof VideoTestFailed && ((VideoTestFailed) last).getError() instanceof PlayerCreationError);
    }

    private static void pump(long ms) {
        for (long t = 0; t < ms; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    @Test
    public void simulatedPlaybackIsMeasured() throws Exception {
        // A socket that accepts connections and never answers, so loading never finishes and the
        // test drives the player's events by hand.
        ServerSocket hanging = new ServerSocket(0);
        List<java.net.Socket> held = new ArrayList<>();
        Thread acceptor = new Thread(() -> {
            try {
                while (true) {
                    held.add(hanging.accept());
                }
            } catch (Exception ignored) {
            }
        });
        // A daemon thread does not keep the JVM alive; its accept loop ends when the socket is
        // closed.
        acceptor.setDaemon(true);
        acceptor.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoTestView view = new VideoTestView(activity);
        activity.setContentView(view, new ViewGroup.LayoutParams(640, 360));
        shadowOf(Looper.getMainLooper()).idle();
        VideoPlayerController controller = new VideoPlayerController(new VideoPlayerFactory());
        controller.attach(view);
        StageCollector collector = new StageCollector(new VideoSuiteFactory(controller, new VideoStageBuilder()), new ApplicationStateProvider());
        List<VideoTestEvent> events = Collections.synchronizedList(new ArrayList<>());
        new AddToListAction(collector, events::add).invoke();
        assertTrue(collector.start(new StageHolder(config("http://127.0.0.1:" + hanging.getLocalPort() + "/video.mp4"), null, null, false)));
        pump(100);
        // Reads the private field videoPlayer by name; renaming that field breaks this test.
        java.lang.reflect.Field f = VideoPlayerController.class.getDeclaredField("videoPlayer");
        f.setAccessible(true);
        VideoPlayerImpl player = (VideoPlayerImpl) f.get(controller);
        assertTrue(player != null);
        pump(500);
        VideoPlayerImpl.onFirstFrame(player);
        // Reports 640x360, the size of rendition 360, which the mean bitrate of 800000 is taken
        // from.
        player.getAnalyticsListener$datumandroid().onVideoSizeChanged(new com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime(0L, com.google.android.exoplayer2.Timeline.EMPTY, 0, null, 0L, com.google.android.exoplayer2.Timeline.EMPTY, 0, null, 0L, 0L), 640, 360, 0, 1f);
        pump(1000);
        VideoPlayerImpl.onStalled(player);
        pump(200);
        VideoPlayerImpl.onFirstFrame(player);
        pump(2500);
        VideoTestEvent last = events.get(events.size() - 1);
        assertTrue(last.toString(), last instanceof ProgressUpdate);
        StageResult r = ((ProgressUpdate) last).getCombinedResult().getResult().getResults().get(0);
        // Loaded at 100 ms, first frame 500 ms later; 1000 ms played, 200 ms stalled, then the
        // stage's 3000 ms play time ran out 2000 ms after the resume.
        org.junit.Assert.assertEquals(Long.valueOf(600L), r.getTimeToFirstFrame());
        org.junit.Assert.assertEquals(200L, r.getStalledMs());
        org.junit.Assert.assertEquals(Long.valueOf(3200L), r.getElapsedTime());
        org.junit.Assert.assertEquals(Integer.valueOf(800000), r.getMeanIndicatedBitrate());
        assertTrue(r.isComplete());
        hanging.close();
    }
}
