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
        List<VideoTestEvent> events = Collections.synchronizedList(new ArrayList<>());
        new AddToListAction(collector, events::add).invoke();
        assertTrue(collector.start(new StageHolder(config(url), null, null, false)));
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
            synchronized (events) {
                for (VideoTestEvent e : events) {
                    if (e instanceof EndOfTest) {
                        System.out.println("EVENTS " + events);
                        return new ArrayList<>(events);
                    }
                }
            }
        }
        System.out.println("EVENTS (timeout) " + events);
        return events;
    }

    @Test
    public void noViewFailsWithPlayerCreationError() throws Exception {
        List<VideoTestEvent> events = run(new VideoPlayerController(new VideoPlayerFactory()), "http://127.0.0.1:1/x.mp4");
        VideoTestEvent last = events.get(events.size() - 1);
        assertTrue(last.toString(), last instanceof VideoTestFailed && ((VideoTestFailed) last).getError() instanceof PlayerCreationError);
    }

    @Test
    public void unreachableUrlFails() throws Exception {
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoTestView view = new VideoTestView(activity);
        activity.setContentView(view, new ViewGroup.LayoutParams(640, 360));
        shadowOf(Looper.getMainLooper()).idle();
        VideoPlayerController controller = new VideoPlayerController(new VideoPlayerFactory());
        controller.attach(view);
        List<VideoTestEvent> events = run(controller, "http://127.0.0.1:" + port + "/video.mp4");
        VideoTestEvent last = events.get(events.size() - 1);
        assertTrue(last.toString(), last instanceof VideoTestFailed);
    }
}
