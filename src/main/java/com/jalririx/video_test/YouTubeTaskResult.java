/*
 * Records the timeline of one YouTube playback test and turns it into result records. Player
 * callbacks feed this object with state changes, resolution changes, load events and
 * played-position updates. A BUFFERING state opens a buffering entry, any other state closes it,
 * and each resolution change is tagged with the buffering it happened in, if any. finalizeResults
 * sets pass and the measured value from the played time and closes a buffering still open at task
 * end. toCsv and export2 flatten the two lists into delimited strings of relative times, durations
 * and per-resolution buffering sums, and an open entry would count as zero length there. Optional
 * player statistics arrive as JSON through setMetrics and are parsed into NerdsStats.
 */
package com.jalririx.video_test;

import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.jaedongchicken.ytplayer.YoutubePlayerView;
import com.jalririx.ts.core.enums.Status;
import com.elvevia.datumandroid.tasks.result.ResultDetail;
import com.jalririx.umx.task.TaskResult;
import com.jalririx.umx.utils.NtpUtils;
import com.elvevia.datumandroid.utils.StringUtils;

import java.util.ArrayList;

/**
 * Mutable state filled in by player callbacks; the two lists only grow, in call order, until purge
 * clears them.
 */
public class YouTubeTaskResult extends TaskResult {

    private String videoUrl;
    private long videoDuration; // Full length of the video
    private int videoTimeout;   // Timeout of video play
    private long taskTimeout;   // Timeout of task
    /**
     * NTP-synced times set by onVideoLoading and onVideoLoaded; their difference is exported as
     * load time, and videoLoadedTime is the origin for later buffering start offsets.
     */
    private long videoLoadingTime;
    private long videoLoadedTime;
    /**
     * Appended in call order, so the last element is the most recent change;
     * getLastResolutionChange and the join methods rely on that order.
     */
    private ArrayList<VideoResolutionChange> videoResolutionChanges;
    /**
     * A new entry is added only when the last one is closed or absent, so at most the last entry
     * can be open, and each entry's sequence equals its index in this list.
     */
    private ArrayList<VideoBuffering> videoBufferings;

    /**
     * Set on the first PLAYING state and left alone after that; it stays 0 if PLAYING never comes,
     * and it is only used for the debug duration in finalizeResults.
     */
    private long startPlayingTime;  // Play start
    /**
     * Played position in milliseconds, since it is divided by 1000 for seconds; isVideoEnded
     * compares it directly with videoTimeout, so both must be in the same unit.
     */
    private long videoDurationPlayed;
    private YoutubePlayerView.STATE playerState;

    /**
     * Raw JSON kept exactly as given; stats holds its parsed form and keeps its previous value
     * when the string is empty or fails to parse.
     */
    private String metrics;
    private NerdsStats stats;

    /**
     * Copies the timeouts and URL from the config and starts in UNSTARTED, so isVideoPlaying is
     * false and no buffering is open until the player reports a state.
     */
    public YouTubeTaskResult(YouTubeTaskConfig config, String nodeAddress) {
        super(config, nodeAddress);
        setTaskCode(48);
        setTargetUnit("s");
        setMeasuredUnit("s");

        taskTimeout = config.getTaskDuration();
        videoUrl = config.getVideoUrl();
        videoTimeout = config.getVideoTimeout();
        playerState = YoutubePlayerView.STATE.UNSTARTED;

        videoResolutionChanges = new ArrayList<>();
        videoBufferings = new ArrayList<>();
    }

    /**
     * Any state other than BUFFERING closes an open buffering, so BUFFERING, BUFFERING, PLAYING
     * gives one entry from the first BUFFERING to PLAYING. Only the first PLAYING stamps
     * startPlayingTime, because of the <= 0 test.
     */
    public void onPlayerStateChange(YoutubePlayerView.STATE state) {
        playerState = state;
        getTaskDebugger().addMessage("State", playerState.name());
        if (playerState == YoutubePlayerView.STATE.BUFFERING) {
            startVideoBuffering();
        } else {
            if (startPlayingTime <= 0 && playerState == YoutubePlayerView.STATE.PLAYING) {
                startPlayingTime = getCurrentSysTimeNtp();
            }
            endVideoBuffering();
        }
    }

    /**
     * A zero or negative timeout disables its check, and && binds tighter than ||, so each timeout
     * test stands alone; with videoTimeout 30000 and 30000 ms played this returns true even while
     * the player still reports PLAYING.
     */
    public boolean isVideoEnded() {  // Player ENDED, or either timeout reached
        boolean videoEnded = playerState == YoutubePlayerView.STATE.ENDED ||
                videoTimeout > 0 && videoDurationPlayed >= videoTimeout || (taskTimeout > 0 && getElapsedMillis() >= taskTimeout);
        return videoEnded;
    }

    public boolean isVideoPlaying() {
        return playerState == YoutubePlayerView.STATE.PLAYING;
    }

    /**
     * Records a resolution change; a repeat of the last resolution is ignored.
     * A change during the same buffering as the previous one marks the previous one as momentary.
     * @param resolution e.g. 1440p, 1080p, 720p etc
     */
    public void videoResolutionChanged(String resolution) {
        // Taken from the same NTP-synced clock as the buffering times, so change times and stall
        // times can be compared in joinVideoBufferingSum.
        long currentTime = NtpUtils.getInstance().getSyncBasedCurrentTimeMillis();
        // DEBUG
        String txt = resolution + ":played " + videoDurationPlayed;
        getTaskDebugger().addMessage("Res-" + txt, StringUtils.timestampToReadableString(currentTime));

        // Only the last entry is checked, ignoring case: 720P right after 720p is dropped, but
        // 720p after 720p, 480p is recorded again.
        VideoResolutionChange lastVrc = getLastResolutionChange();
        if (lastVrc != null && lastVrc.getResolution().equalsIgnoreCase(resolution)) {
           return;  // same resolution as the last change
        }
        // A change inside an open buffering takes that buffering's sequence; if the previous
        // change has the same sequence, two switches happened in one stall and the earlier is
        // flagged momentary. Example: buffering 2 open, 480p then 720p arrive; 480p gets sequence
        // 2, then is marked momentary when 720p also gets 2.
        VideoBuffering buffer = getLastVideoBuffering();
        if (buffer != null && buffer.isStillBuffering()) {
            if (lastVrc != null && lastVrc.getBufferingSeq() == buffer.getSequence()) {
                // The previous change happened during this same buffering
                lastVrc.setMomentary(true);
            }
            VideoResolutionChange vrc = new VideoResolutionChange(resolution, currentTime, videoDurationPlayed);
            vrc.setBufferingSeq(buffer.getSequence());
            videoResolutionChanges.add(vrc);
        } else {
            VideoResolutionChange vrc = new VideoResolutionChange(resolution, currentTime, videoDurationPlayed);
            // Outside a buffering the change gets -1, which never matches a buffering sequence
            // since sequences start at 0.
            vrc.setBufferingSeq(-1);
            videoResolutionChanges.add(vrc);
        }
    }

    /**
     * Signaling start of buffering (Loading); discard redundant signals.
     */
    private void startVideoBuffering() {
        long currentTime = NtpUtils.getInstance().getSyncBasedCurrentTimeMillis();
        // DEBUG
        getTaskDebugger().addMessage("Buf-" + "Start", StringUtils.timestampToReadableString(currentTime));

        // Repeated BUFFERING callbacks therefore extend the current stall instead of starting a
        // new one.
        VideoBuffering buffer = getLastVideoBuffering();
        if (buffer != null && buffer.isStillBuffering()) {
            return;  // duplicate or repeated buffering
        }
        buffer = new VideoBuffering(currentTime);
        // The sequence is the index the entry is about to take; resolution changes store it to
        // link themselves to this stall.
        buffer.setSequence(videoBufferings.size());
        videoBufferings.add(buffer);
    }

    /**
     * Signaling end of buffering (Loading); discard redundant signals.
     */
    private void endVideoBuffering() {
        // Only the last entry can be open, so only it is checked; a non-BUFFERING state with
        // nothing open does nothing and logs nothing.
        VideoBuffering buffer = getLastVideoBuffering();
        if (buffer != null && buffer.isStillBuffering()) {
            // Close it
            long currentTime = NtpUtils.getInstance().getSyncBasedCurrentTimeMillis();
            buffer.setEndTime(currentTime);
            // DEBUG
            getTaskDebugger().addMessage("Buf-" + "End", (""+buffer.getBufferingDuration()));
        }
    }

    /**
     * Returns null on an empty list; callers check for null before use.
     */
    private YouTubeTaskResult.VideoResolutionChange getLastResolutionChange() {
        return videoResolutionChanges.isEmpty() ? null : videoResolutionChanges.get(videoResolutionChanges.size() - 1);
    }

    /**
     * Returns null on an empty list; callers check for null before use.
     */
    private VideoBuffering getLastVideoBuffering() {
        return videoBufferings.isEmpty() ? null : videoBufferings.get(videoBufferings.size() - 1);
    }

    /**
     * Full video length in milliseconds; exported unchanged and shown divided by 1000 in the
     * details view.
     */
    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }

    /**
     * The exported load time is videoLoadedTime minus this; a callback that never fires leaves its
     * field at 0 in that difference.
     */
    public void onVideoLoading() {
        videoLoadingTime = NtpUtils.getInstance().getSyncBasedCurrentTimeMillis();
        // DEBUG
        getTaskDebugger().addMessage("loading", StringUtils.timestampToReadableString(videoLoadingTime));
    }

    public void onVideoLoaded() {
        videoLoadedTime = NtpUtils.getInstance().getSyncBasedCurrentTimeMillis();
        // DEBUG
        getTaskDebugger().addMessage("loaded", StringUtils.timestampToReadableString(videoLoadedTime));
    }

    /**
     * Overwrites rather than adds; resolution changes snapshot this value, and per-resolution play
     * times are differences of those snapshots.
     */
    public void setVideoDurationPlayed(long videoDurationPlayed) {
        this.videoDurationPlayed = videoDurationPlayed;
    }

    public long getVideoDurationPlayed() { return videoDurationPlayed; }

    public String getMetrics() {
        return metrics;
    }

    /**
     * The raw string is kept even when it does not parse; a parse failure is logged and leaves
     * stats unchanged, and null or empty input skips parsing entirely.
     */
    public void setMetrics(String metrics) {
        this.metrics = metrics;

        // Convert JSON into object
        if (metrics != null && !metrics.isEmpty()) {
            Gson gson = new Gson();
            try {
                stats = gson.fromJson(metrics, NerdsStats.class);
            } catch (Exception e) {
                Log.e("Nerds Stats", Log.getStackTraceString(e));
            }
        }
    }

    @Override
    public ArrayList<ResultDetail> getDisplayableResultOverview() {
        ArrayList<ResultDetail> fields = super.getDisplayableResultOverview();
        // Shows played time, not full length, in seconds; 12345 ms is passed to formatDouble as
        // 12.345.
        fields.add(getFriendlyResult("videoDuration", "Video Duration", StringUtils.formatDouble(videoDurationPlayed / 1000.0), "s"));
        return fields;
    }

    @Override
    public ArrayList<ResultDetail> getDisplayableResultDetails() {
        ArrayList<ResultDetail> fields = super.getDisplayableResultDetails();
        fields.add(getFriendlyResult("videoUrl", "URL", videoUrl));
        // The details view shows full length by plain double concatenation, so 60000 becomes 60.0.
        fields.add(getFriendlyResult("videoDuration", "Video Duration", (videoDuration / 1000.0) + "", "s"));

        return fields;
    }

    @Override
    public String instantaneousResult(int mask, long sequence, boolean forWebSocket, Bundle testData) {
        // Passes null in place of testData, so the supplied Bundle never reaches the base class.
        return super.instantaneousResult(mask, sequence, forWebSocket, null);
    }

    @Override
    public String tracingResult(int sequence) {
        return super.tracingResult(sequence);
    }

    /**
     * Builds up to four newline-separated blocks: the base task record, the YOUTUBE_TEST_END line,
     * a YOUTUBE_TEST_STATS line only when metrics parsed, then the debug block.
     */
    @Override
    public String toCsv() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toCsvTaskResult()).append("\n");
        sb.append(toVideoTestResult()).append("\n");
        if (stats != null) {
            sb.append(super.toCsvGenericBookKeepingStats()).append(",YOUTUBE_TEST_STATS,");
            sb.append(stats.toCsv()).append("\n");
        }
        sb.append(super.toCsvDebug(true));
        return sb.toString();
    }

    @Override
    public void purge() {
        videoBufferings.clear();
        videoResolutionChanges.clear();
        metrics = null;
        stats = null;
    }

    @Override
    public void finalizeResults() {
        super.finalizeResults();
        // Pass needs the task not aborted and some played time; the measured value is played
        // seconds, so 45000 ms gives 45.0.
        super.setPass(!super.isAborted() && videoDurationPlayed > 0);
        super.setMeasured(videoDurationPlayed / 1000.0);
        // Fix up the last buffer
        VideoBuffering buffer = getLastVideoBuffering();
        // Closes a stall still open at task end, so durations and sums see a real length; an open
        // stall otherwise has endTime 0 and counts as 0.
        if (buffer != null && buffer.isStillBuffering()) {
             buffer.setEndTime(getTaskEndMillis());
        }
        if (metrics == null) {  // Ensure not null
            // Made non-null here so export2 hands an empty string, not null, to setNerdsStats.
            metrics = "";
        }
        // DEBUG
        getTaskDebugger().addMessage("TASK-" + "End", StringUtils.timestampToReadableString(getTaskEndMillis()));
        // Debug only: time from first PLAYING to task end; if PLAYING never came, startPlayingTime
        // is 0 and this logs the raw end timestamp.
        getTaskDebugger().addMessage("Duration", String.valueOf(getTaskEndMillis() - startPlayingTime));
    }

    /**
     * Export to a YouTubeResult
     *
     * @param data YouTubeResult to fill
     */
    public void export2(YouTubeResult data) {
        // Status and error depend only on the abort flag; the error message is filled only when
        // the task was aborted.
        data.setStatus((super.isAborted() ? Status.FAILED : Status.PASSED).getStateName());
        data.setError(super.isAborted() ? super.getQualifiedResultMsg() : "");

        data.setVideoLength(videoDuration);
        data.setVideoLoadTime(videoLoadedTime - videoLoadingTime);
        data.setVideoStatus(data.getStatus());
        // These fields use ';' between entries, while toVideoTestResult joins the same lists with
        // '|' because ',' separates its columns.
        data.setVideoResolutionChangeTime(joinVideoResolutionChangeTimes(";"));
        data.setVideoResolution(joinVideoResolutionChanges(";"));
        data.setVideoBufferTime(joinVideoBufferingTimes(";"));
        data.setVideoBufferStartTime(joinVideoBufferingStartTimes(";"));
        // The raw JSON goes in as one field; when it parsed, stats also copies each value into its
        // own field below.
        data.setNerdsStats(metrics);
        data.setDebug(super.toTSDebug());

        // Copy the Nerds-stats into the result
        if (stats != null) {
            stats.export2(data);
        }
    }

    private String toVideoTestResult() {
        // Book keeping, YOUTUBE_TEST_END, DurationPlayed, LoadTime, ResolutionChangeTimes, Resolutions,
        // BufferingTimes, BufferingStartTimes, VideoLength, ResolutionDurations, BufferingSums
        StringBuilder sb = new StringBuilder();
        sb.append(super.toCsvGenericBookKeepingStats()).append(",YOUTUBE_TEST_END,");
        sb.append(videoDurationPlayed).append(",");
        // Negative when onVideoLoading fired but onVideoLoaded did not, since the missing time is
        // still 0.
        sb.append(videoLoadedTime - videoLoadingTime).append(",");
        sb.append(joinVideoResolutionChangeTimes("|")).append(",");
        sb.append(joinVideoResolutionChanges("|")).append(",");
        sb.append(joinVideoBufferingTimes("|")).append(",");
        sb.append(joinVideoBufferingStartTimes("|")).append(",");
        sb.append(videoDuration).append(",");
        sb.append(joinVideoResolutionDurations("|")).append(",");
        sb.append(joinVideoBufferingSum("|"));
        return sb.toString();
    }

    /**
     * Times are offsets from the first change, which is written as 0; changes at 1000, 4000 and
     * 9000 give 0|3000|8000, and an empty list gives an empty string.
     */
    private String joinVideoResolutionChangeTimes(String delim) {
        String s = "";
        for (int ii = 0; ii < videoResolutionChanges.size(); ii++) {
            if (ii <= 0) {
                s = "0";
            } else {
                s += delim +
                        (videoResolutionChanges.get(ii).getTimestamp() - videoResolutionChanges.get(0).getTimestamp());
            }
        }
        return s;
    }

    /**
     * Resolutions in recorded order, including ones flagged momentary, since no entry is filtered.
     */
    private String joinVideoResolutionChanges(String delim) {
        String s = "";
        for (int ii = 0; ii < videoResolutionChanges.size(); ii++) {
            if (ii > 0) {
                s += delim;
            }
            s += videoResolutionChanges.get(ii).getResolution();
        }
        return s;
    }

    /**
     * One entry per change: played time at that resolution, from successive snapshots, and for the
     * last one the current played time minus its snapshot. Snapshots 0, 5000, 12000 with 20000
     * played give 5000|7000|8000.
     */
    private String joinVideoResolutionDurations(String delim) {
        int numChanges = videoResolutionChanges.size();
        String s = "";
        for (int ii = 1; ii <= numChanges; ii++) {
            if (ii > 1) {
                s += delim;
            }
            if (ii < numChanges ) {
                long elapsed = videoResolutionChanges.get(ii).getVideoDurationPlayed() -
                        videoResolutionChanges.get(ii - 1).getVideoDurationPlayed();
                s += elapsed;
            } else {
                long lastElapsed = videoDurationPlayed - videoResolutionChanges.get(ii - 1).getVideoDurationPlayed();
                s += lastElapsed;
            }
        }
        return s;
    }

    /**
     * Uses getBufferingDuration, so a stall that is still open is written as 0.
     */
    private String joinVideoBufferingTimes(String delim) {
        String s = "";
        for (int ii = 0; ii < videoBufferings.size(); ii++) {
            if (ii > 0) {
                s += delim;
            }
            s += videoBufferings.get(ii).getBufferingDuration();
        }
        return s;
    }

    /**
     * The first stall is written as 0 whatever its start, later ones as offsets from
     * videoLoadedTime; loaded at 1000 with stalls starting at 900 and 5000 gives 0|4000.
     */
    private String joinVideoBufferingStartTimes(String delim) {
        String s = "";
        for (int ii = 0; ii < videoBufferings.size(); ii++) {
            if (ii > 0) {
                s += delim + (videoBufferings.get(ii).getStartTime() - videoLoadedTime);
            } else {  // The first buffering counts as starting at 0
                s = "0";
            }
        }
        return s;
    }

    /**
     * Each resolution's interval runs from its change time to the next change time, or to task end
     * for the last; each stall is clipped to it and the overlap added. Interval 1000 to 6000 with
     * stalls 500 to 1500 and 5000 to 8000 gives 500 + 1000 = 1500.
     */
    private String joinVideoBufferingSum(String delim) {
        String s = "";
        for (int ii = 0; ii < videoResolutionChanges.size(); ii++) {
            VideoResolutionChange vrc = videoResolutionChanges.get(ii);
            VideoResolutionChange nextVrc = null;
            if (ii < videoResolutionChanges.size() - 1) {
                nextVrc = videoResolutionChanges.get(ii + 1);
            }
            long startPlayed = vrc.getTimestamp();
            long endPlayed = nextVrc == null ? getTaskEndMillis() : nextVrc.getTimestamp();
            long sum = 0;
            // Sum the part of each buffering that falls within this resolution's interval
            for (int jj = 0; jj < videoBufferings.size(); jj++) {
                VideoBuffering vb = videoBufferings.get(jj);
                long bufStart = vb.getStartTime();
                if (bufStart < startPlayed) {
                    bufStart = startPlayed;
                }
                long bufEnd = vb.getEndTime();
                if (bufEnd > endPlayed) {
                    bufEnd = endPlayed;
                }
                // A stall with no end time has bufEnd 0 and fails bufEnd > bufStart, so it adds
                // nothing; a stall wholly outside the interval also fails once clipped.
                if (bufStart >= 0 && bufEnd > bufStart) {
                    sum += bufEnd - bufStart;
                }
            }
            if (!s.isEmpty()) {
                s += delim;
            }
            s += sum;
        }
        return s;
    }

    /**
     * A resolution change, with the buffering it happened in (if any).
     */
    private class VideoResolutionChange {
        private String resolution;
        private long timestamp;
        /**
         * Played-position snapshot at the moment of the change, used by
         * joinVideoResolutionDurations.
         */
        private long videoDurationPlayed;
        private int bufferingSeq;  // -1 if not during a buffering
        private boolean momentary;  // Momentary resolution glitch

        /**
         * bufferingSeq stays 0 until setBufferingSeq; both creation paths in
         * videoResolutionChanged set it right after construction.
         */
        protected VideoResolutionChange(String resolution, long timestamp, long videoDurationPlayed) {
            this.resolution = resolution;
            this.timestamp = timestamp;
            this.videoDurationPlayed = videoDurationPlayed;
        }

        public String getResolution() {
            return resolution;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public int getBufferingSeq() {
            return bufferingSeq;
        }

        public void setBufferingSeq(int bufferingSeq) {
            this.bufferingSeq = bufferingSeq;
        }

        public void setMomentary(boolean momentary) {
            this.momentary = momentary;
        }

        public long getVideoDurationPlayed() {
            return videoDurationPlayed;
        }
    }

    /**
     * One stall; an endTime of 0 means it is still open.
     */
    private class VideoBuffering {
        private long startTime;
        private long endTime;
        private int sequence;

        protected VideoBuffering(long startTime) {
            this.startTime = startTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public long getBufferingDuration() {
            // Clamped to 0 when the end is not after the start, which includes a stall that is
            // still open.
            return endTime > startTime ? endTime - startTime : 0;
        }

        public int getSequence() {
            return sequence;
        }

        public void setSequence(int sequence) {
            this.sequence = sequence;
        }

        public boolean isStillBuffering() {
            // A zero start counts as not buffering, so an entry created at time 0 is treated as
            // closed and the next BUFFERING opens another.
            return startTime > 0 && endTime <= 0;
        }
    }
    /**
     * Player statistics parsed from the metrics JSON
     */
    public class NerdsStats {
        /**
         * Gson fills these fields by matching their names to keys in the metrics JSON; a key
         * missing from the JSON leaves its field at the default.
         */
        private String id;
        private String audioCodec;
        private double bufferMax;
        private double bufferMin;
        private double bufferAvg;
        private String currentResolution;
        private long droppedFrames;
        private double networkMax;
        private double networkMin;
        private double networkAvg;
        private String optimalResolution;
        private double speedMax;
        private double speedMin;
        private double speedAvg;
        private long totalFrames;
        private String videoCodec;
        private String viewport;
        private String volumeDb;
        private String volumeNormalizedPercent;
        private String volumePercent;
        private String cpn;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCpn() { return cpn; }

        public void setCpn(String cpn) { this.cpn = cpn; }

        public String getAudioCodec() {
            return audioCodec;
        }

        public void setAudioCodec(String audioCodec) {
            this.audioCodec = audioCodec;
        }

        public double getBufferAvg() {
            return bufferAvg;
        }

        public void setBufferAvg(double bufferAvg) {
            this.bufferAvg = bufferAvg;
        }

        public double getBufferMax() {
            return bufferMax;
        }

        public void setBufferMax(double bufferMax) {
            this.bufferMax = bufferMax;
        }

        public double getBufferMin() {
            return bufferMin;
        }

        public void setBufferMin(double bufferMin) {
            this.bufferMin = bufferMin;
        }

        public String getCurrentResolution() {
            return currentResolution;
        }

        public void setCurrentResolution(String currentResolution) {
            this.currentResolution = currentResolution;
        }

        public long getDroppedFrames() {
            return droppedFrames;
        }

        public void setDroppedFrames(long droppedFrames) {
            this.droppedFrames = droppedFrames;
        }

        public double getNetworkAvg() {
            return networkAvg;
        }

        public void setNetworkAvg(double networkAvg) {
            this.networkAvg = networkAvg;
        }

        public double getNetworkMin() {
            return networkMin;
        }

        public void setNetworkMin(double networkMin) {
            this.networkMin = networkMin;
        }

        public double getNetworkMax() {
            return networkMax;
        }

        public void setNetworkMax(double networkMax) {
            this.networkMax = networkMax;
        }

        public String getOptimalResolution() {
            return optimalResolution;
        }

        public void setOptimalResolution(String optimalResolution) {
            this.optimalResolution = optimalResolution;
        }

        public double getSpeedAvg() {
            return speedAvg;
        }

        public void setSpeedAvg(double speedAvg) {
            this.speedAvg = speedAvg;
        }

        public double getSpeedMax() {
            return speedMax;
        }

        public void setSpeedMax(double speedMax) {
            this.speedMax = speedMax;
        }

        public double getSpeedMin() {
            return speedMin;
        }

        public void setSpeedMin(double speedMin) {
            this.speedMin = speedMin;
        }

        public long getTotalFrames() {
            return totalFrames;
        }

        public void setTotalFrames(long totalFrames) {
            this.totalFrames = totalFrames;
        }

        public String getVideoCodec() {
            return videoCodec;
        }

        public void setVideoCodec(String videoCodec) {
            this.videoCodec = videoCodec;
        }

        public String getViewport() {
            return viewport;
        }

        public void setViewport(String viewport) {
            this.viewport = viewport;
        }

        public String getVolumeDb() {
            return volumeDb;
        }

        public void setVolumeDb(String volumeDb) {
            this.volumeDb = volumeDb;
        }

        public String getVolumeNormalizedPercent() {
            return volumeNormalizedPercent;
        }

        public void setVolumeNormalizedPercent(String volumeNormalizedPercent) {
            this.volumeNormalizedPercent = volumeNormalizedPercent;
        }

        public String getVolumePercent() {
            return volumePercent;
        }

        public void setVolumePercent(String volumePercent) {
            this.volumePercent = volumePercent;
        }

        /**
         * Column order is fixed here: ids, viewport, frame counts, resolutions, volumes, codecs,
         * then min, max and avg of network, buffer and speed; a null string prints as the text
         * null.
         */
        public String toCsv() {
            String stats = this.id + "," + this.cpn;
            stats += "," + this.viewport;
            stats += "," + this.droppedFrames + "," + this.totalFrames;
            stats += "," + this.currentResolution + "," + this.optimalResolution;
            stats += "," + this.volumePercent + "," + this.volumeNormalizedPercent + "," + this.volumeDb;
            stats += "," + this.videoCodec + "," + this.audioCodec;
            stats += "," + format(this.networkMin) + "," + format(this.networkMax) + "," + format(this.networkAvg);
            stats += "," + format(this.bufferMin) + "," + format(this.bufferMax) + "," + format(this.bufferAvg);
            stats += "," + format(this.speedMin) + "," + format(this.speedMax) + "," + format(this.speedAvg);
            return stats;
        }

        /**
         * Same values as toCsv, but through setters; doubles are formatted to strings while frame
         * counts stay numeric.
         */
        public void export2(YouTubeResult data) {
            data.setId(this.id);
            data.setCpn(this.cpn);
            data.setAudioCodec(this.audioCodec);
            data.setBufferMin(format(this.bufferMin));
            data.setBufferMax(format(this.bufferMax));
            data.setBufferAvg(format(this.bufferAvg));

            data.setCurrentResolution(this.currentResolution);
            data.setOptimalResolution(this.optimalResolution);
            data.setDroppedFrames(this.droppedFrames);

            data.setNetworkMin(format(this.networkMin));
            data.setNetworkMax(format(this.networkMax));
            data.setNetworkAvg(format(this.networkAvg));

            data.setSpeedMin(format(this.speedMin));
            data.setSpeedMax(format(this.speedMax));
            data.setSpeedAvg(format(this.speedAvg));

            data.setTotalFrames(this.totalFrames);
            data.setVideoCodec(this.videoCodec);
            data.setViewport(this.viewport);
            data.setVolumeDb(this.volumeDb);

            data.setVolumeNormalizedPercent(this.volumeNormalizedPercent);
            data.setVolumePercent(this.volumePercent);
        }

        /**
         * Single formatting point for every double, used by both toCsv and export2.
         */
        private String format(double value) {
            return StringUtils.formatDouble(value);
        }
    }
}
