package OKL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The video test config as the engine hands it over (JSON), and the default config.
 */
public class VideoTestConfigJsonTest {
    /**
     * A minimal config: one fixed stage on rendition 360 of video v1, whose rendition gives no
     * commonName.
     */
    private static final String JSON = "{\"version\":\"0.1.0\","
            + "\"stages\":[{\"type\":\"fixed\",\"name\":\"s360\",\"displayName\":\"Fixed 360p\",\"videoName\":\"v1\","
            + "\"renditionName\":\"360\",\"advancePercentage\":10,\"durationMs\":3000,\"startTimeoutMs\":4000,\"timeoutMs\":10000}],"
            + "\"videos\":[{\"id\":\"v1\",\"urls\":[{\"name\":\"a\",\"displayName\":\"A\",\"url\":\"http://127.0.0.1:8080/v1/playlist.mpd\"}],"
            + "\"renditions\":[{\"name\":\"360\",\"displayName\":\"360p\",\"resolution\":{\"widthPx\":640,\"heightPx\":360},\"bitrate\":800000,"
            + "\"urls\":[{\"name\":\"a360\",\"displayName\":\"A 360\",\"url\":\"http://127.0.0.1:8080/v1/360.mp4\"}]}]}]}";

    @Test
    public void decodesAndValidates() {
        VideoTestConfig config = VideoTestConfig.getJson().decodeFromString(VideoTestConfig.Companion.serializer(), JSON);
        assertEquals(1, config.getStages().size());
        // A rendition without commonName in the JSON decodes to "Unknown".
        assertEquals("Unknown", config.getVideos().get(0).getRenditions().get(0).getCommonName());
        assertTrue(new ConfigValidator().validate(config) instanceof ValueOutcome);
    }

    @Test
    public void defaultConfigHasAdaptiveAndFixedStagesThatValidate() {
        VideoTestConfig config = VideoTestConfigs.INSTANCE.createConfig();
        // The default config has one adaptive stage first, then one fixed stage for each rendition
        // in ResolutionRepository.
        assertEquals(1 + ResolutionRepository.INSTANCE.renditions().size(), config.getStages().size());
        assertTrue(config.getStages().get(0).isAdaptive());
        assertTrue(new ConfigValidator().validate(config) instanceof ValueOutcome);
    }

    @Test
    public void stageNamingAnAbsentRenditionIsMissing() {
        // Only the stage's rendition changes; the video still has only rendition 360, so
        // validation must give StageMissingError.
        String json = JSON.replace("\"renditionName\":\"360\"", "\"renditionName\":\"720\"");
        VideoTestConfig config = VideoTestConfig.getJson().decodeFromString(VideoTestConfig.Companion.serializer(), json);
        Outcome<?, ?> outcome = new ConfigValidator().validate(config);
        assertTrue(outcome instanceof ErrorOutcome && ((ErrorOutcome<?>) outcome).getValue() == StageMissingError.INSTANCE);
    }
}
