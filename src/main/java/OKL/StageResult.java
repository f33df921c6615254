package OKL;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Pair;

/**
 * What one stage measured, filled in by the stage while it plays and finalized when it ends.
 * Times are elapsed-realtime milliseconds; "renditions" are the bitrates of the renditions the
 * player showed. A stage is complete when it met its advancement criteria, failed when it ran to
 * its end without meeting them, and neither when it was cancelled.
 */
public final class StageResult {
    private final StageParams params;
    private final AssetUrl url;
    private final long stageStartTime;
    private long endTime;
    private boolean ended;
    private boolean cancelled;
    private Long firstFrameTime;
    private Long timeToFirstFrame;
    private Long elapsedTime;
    private Integer startBitrate;
    private Resolution startResolution;
    private Integer peakRendition;
    private int recommendedBitrate;
    private boolean advancementMet;
    private boolean advancementCriteriaMet;
    private int renditionPercentage;
    private Float bufferPercentage;
    private Float stallRatio;
    private long stalledTime;
    private int renditionShifts;
    private int startRendition;
    private int finalRendition;
    private int maxRendition;
    private String minBitrate;
    private String maxBitrate;
    private String avgBitrate;
    private String targetBitrate;
    private String renditionResolution;
    private Integer finalAvgBitrate;
    private TimeoutReason timeoutReason;
    private ErrorReport errorReport;
    /**
     * setEvents can replace the list; the getter returns the live list.
     */
    private List<Pair<Long, Object>> events = new ArrayList<>();
    /**
     * Filled through getRenditionTimes, and keeps the order in which bitrates were first added.
     */
    private final Map<Integer, Long> renditionTimes = new LinkedHashMap<>();

    public StageResult(StageParams params, AssetUrl url, long stageStartTime) {
        this.params = params;
        this.url = url;
        this.stageStartTime = stageStartTime;
        // Until setEndTime runs, the end equals the start, and the stage is neither complete nor
        // failed.
        this.endTime = stageStartTime;
    }

    public StageParams getParams() { return params; }

    public AssetUrl getUrl() { return url; }

    public long getStageStartTime() { return stageStartTime; }

    public long getEndTime() { return endTime; }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
        // Any end time, even the start time itself, marks the stage ended.
        this.ended = true;
    }

    /** Marks the stage as cancelled by the user. */
    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }

    public boolean getCancelled() { return cancelled; }

    public Long getFirstFrameTime() { return firstFrameTime; }

    public void setFirstFrameTime(long firstFrameTime) { this.firstFrameTime = firstFrameTime; }

    public Long getTimeToFirstFrame() { return timeToFirstFrame; }

    public void setTimeToFirstFrame(long timeToFirstFrame) { this.timeToFirstFrame = timeToFirstFrame; }

    /** Play time from the first frame to the end of the stage, stalls included. */
    public Long getElapsedTime() { return elapsedTime; }

    public void setElapsedTime(long elapsedTime) { this.elapsedTime = elapsedTime; }

    /** The bitrate shown first, once known; else the lowest one played. */
    public Integer getStartBitrate() {
        // A start rendition of 0 means none was recorded, so null is returned instead of 0.
        return startBitrate != null ? startBitrate : (startRendition != 0 ? Integer.valueOf(startRendition) : null);
    }

    public void setStartBitrate(Integer startBitrate) { this.startBitrate = startBitrate; }

    /** The bitrate shown last. */
    public Integer getEndBitrate() { return finalRendition != 0 ? Integer.valueOf(finalRendition) : null; }

    public Resolution getStartResolution() { return startResolution; }

    public void setStartResolution(Resolution startResolution) { this.startResolution = startResolution; }

    /** Largest frame size seen, as the first frame reported it. */
    public int getMaxHeight() { return startResolution == null ? 0 : startResolution.normalized().getHeight(); }

    public int getMaxWidth() { return startResolution == null ? 0 : startResolution.normalized().getWidth(); }

    public Integer getPeakRendition() { return peakRendition; }

    public void setPeakRendition(Integer peakRendition) { this.peakRendition = peakRendition; }

    public int getRecommendedBitrate() { return recommendedBitrate; }

    public void setRecommendedBitrate(int recommendedBitrate) { this.recommendedBitrate = recommendedBitrate; }

    /** The top bitrate the stage can reach: the fixed stage's own, else the video's highest. */
    public int getMaxRenditionExpected() {
        // A fixed stage's own bitrate is used even when the video has higher ones. A video without
        // renditions gives 0.
        AssetInfo assetInfo = params.getAssetInfo();
        if (assetInfo != null) {
            return assetInfo.getBitrate();
        }
        int max = 0;
        for (Rendition rendition : params.getConfigSection().getRenditions()) {
            max = Math.max(max, rendition.getBitrate());
        }
        return max;
    }

    /** Play time (ms) per bitrate shown. */
    public Map<Integer, Long> getRenditionTimes() { return renditionTimes; }

    public boolean getAdvancementMet() { return advancementMet; }

    public void setAdvancementMet(boolean advancementMet) { this.advancementMet = advancementMet; }

    public boolean getAdvancementCriteriaMet() { return advancementCriteriaMet; }

    public void setAdvancementCriteriaMet(boolean advancementCriteriaMet) { this.advancementCriteriaMet = advancementCriteriaMet; }

    public int getRenditionPercentage() { return renditionPercentage; }

    public void setRenditionPercentage(int renditionPercentage) { this.renditionPercentage = renditionPercentage; }

    public Float getBufferPercentage() { return bufferPercentage; }

    public void setBufferPercentage(float bufferPercentage) { this.bufferPercentage = bufferPercentage; }

    public Float getStallRatio() { return stallRatio; }

    public void setStallRatio(float stallRatio) { this.stallRatio = stallRatio; }

    public long getStalledMs() { return stalledTime; }

    public void setStalledTime(long stalledTime) { this.stalledTime = stalledTime; }

    public int getRenditionShifts() { return renditionShifts; }

    public void setRenditionShifts(int renditionShifts) { this.renditionShifts = renditionShifts; }

    public int getStartRendition() { return startRendition; }

    public void setStartRendition(int startRendition) { this.startRendition = startRendition; }

    public int getFinalRendition() { return finalRendition; }

    public void setFinalRendition(int finalRendition) { this.finalRendition = finalRendition; }

    public int getMaxRendition() { return maxRendition; }

    public void setMaxRendition(int maxRendition) { this.maxRendition = maxRendition; }

    public String getMinBitrate() { return minBitrate; }

    public void setMinBitrate(Object minBitrate) { this.minBitrate = text(minBitrate); }

    public String getMaxBitrate() { return maxBitrate; }

    public void setMaxBitrate(Object maxBitrate) { this.maxBitrate = text(maxBitrate); }

    public String getAvgBitrate() { return avgBitrate; }

    public void setAvgBitrate(Object avgBitrate) { this.avgBitrate = text(avgBitrate); }

    public String getTargetBitrate() { return targetBitrate; }

    public void setTargetBitrate(Object targetBitrate) { this.targetBitrate = text(targetBitrate); }

    public String getRenditionResolution() { return renditionResolution; }

    public void setRenditionResolution(Object renditionResolution) { this.renditionResolution = text(renditionResolution); }

    public Integer getFinalAverageBitrate() { return finalAvgBitrate; }

    public void setFinalAvgBitrate(int finalAvgBitrate) { this.finalAvgBitrate = finalAvgBitrate; }

    /** Mean bitrate shown, weighted by play time; null before any play time was counted. */
    public Integer getMeanIndicatedBitrate() {
        // Once a final average is set, it replaces the weighted mean.
        if (finalAvgBitrate != null) {
            return finalAvgBitrate;
        }
        long total = 0L;
        long weighted = 0L;
        for (Map.Entry<Integer, Long> entry : renditionTimes.entrySet()) {
            total += entry.getValue();
            // Computed in long to hold bitrate times milliseconds. For example, 2000 for 3000 ms
            // plus 4000 for 1000 ms gives 10,000,000 / 4000 = 2500.
            weighted += entry.getKey().longValue() * entry.getValue();
        }
        // The integer division rounds down.
        return total == 0L ? null : Integer.valueOf((int) (weighted / total));
    }

    public TimeoutReason getTimeoutReason() { return timeoutReason; }

    public void setTimeoutReason(TimeoutReason timeoutReason) { this.timeoutReason = timeoutReason; }

    public ErrorReport getErrorReport() { return errorReport; }

    public void setErrorReport(ErrorReport errorReport) { this.errorReport = errorReport; }

    /** The events of the stage with the time each was seen. */
    public List<Pair<Long, Object>> getEvents() { return events; }

    public void setEvents(List<Pair<Long, Object>> events) { this.events = events; }

    /**
     * A cancelled stage is neither complete nor failed, whatever the criteria say.
     */
    public boolean isComplete() { return ended && !cancelled && advancementCriteriaMet; }

    public boolean isFailed() { return ended && !cancelled && !advancementCriteriaMet; }

    /** Place of the best bitrate reached among the video's bitrates, 0 the lowest. */
    public int rank() { return rankOf(assetOrElse(maxRendition)); }

    /** Place of the lowest bitrate the stage played, or of its fixed rendition. */
    public Integer minRank() {
        int bitrate = assetOrElse(startRendition);
        // A bitrate of 0 means nothing was played, so there is no rank.
        return bitrate == 0 ? null : Integer.valueOf(rankOf(bitrate));
    }

    /** For a failed stage: the place of the best bitrate it still reached. */
    public int secondaryRank() { return rank(); }

    /** Name of the best rendition reached. */
    public String getMessage() { return nameOf(assetOrElse(maxRendition)); }

    /** For a failed stage: the name of the best rendition it still reached. */
    public String getSecondaryMessage() { return getMessage(); }

    /** How far (in percent) the stage got through its play time, or null without a first frame. */
    public Float progressPercent() {
        // Null before the first frame or with no play time set; this also avoids dividing by zero.
        if (elapsedTime == null || params.getDurationMs() <= 0L) {
            return null;
        }
        // Capped at 100 because elapsed time includes stalls and can pass the play time. For
        // example, 15,000 of 30,000 ms gives 50, and 45,000 gives 100.
        return Math.min(100f, elapsedTime * 100f / params.getDurationMs());
    }

    private int assetOrElse(int bitrate) {
        AssetInfo assetInfo = params.getAssetInfo();
        // A fixed stage is ranked and named by its own bitrate, not by what was measured.
        return assetInfo != null ? assetInfo.getBitrate() : bitrate;
    }

    private int rankOf(int bitrate) {
        // Sorts a copy, so the video's rendition order is left as it is.
        List<Rendition> sorted = new ArrayList<>(params.getConfigSection().getRenditions());
        sorted.sort(Comparator.comparingInt(Rendition::getBitrate));
        int rank = 0;
        for (int i = 0; i < sorted.size(); i++) {
            // The result is the highest place whose bitrate is not above the given one; anything
            // below the lowest still gives 0. For example, renditions 500, 1000 and 3000 with
            // bitrate 2000 give place 1.
            if (sorted.get(i).getBitrate() <= bitrate) {
                rank = i;
            }
        }
        return rank;
    }

    private String nameOf(int bitrate) {
        // The first rendition with exactly that bitrate; if none matches, the result is null.
        for (Rendition rendition : params.getConfigSection().getRenditions()) {
            if (rendition.getBitrate() == bitrate) {
                return rendition.getName();
            }
        }
        return null;
    }

    private static String text(Object value) {
        // Null stays null instead of becoming the text "null".
        return value == null ? null : value.toString();
    }

    @Override
    public String toString() {
        return "StageResult(stage=" + params.getConfig().getName() + ", url=" + url.getUrl()
                + ", timeToFirstFrame=" + timeToFirstFrame + ", elapsedTime=" + elapsedTime
                + ", stalledMs=" + stalledTime + ", meanIndicatedBitrate=" + getMeanIndicatedBitrate()
                + ", advancementCriteriaMet=" + advancementCriteriaMet + ")";
    }
}
