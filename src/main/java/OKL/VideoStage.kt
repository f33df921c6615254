package OKL


import com.dranenor.speedtest.videosdk.core.VideoTestFinishedState
import com.dranenor.speedtest.videosdk.core.VideoTestIdleState
import com.dranenor.speedtest.videosdk.core.VideoTestRunningState
import kotlin.math.max
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * Observes video playback and determines
 * if chunks are downloading within the time requirement and quality requirement.
 * Also fills out the stages result information and returns the result once
 * the stage is finished.
 *
 * @property videoPlayerResourceManager The resource manager
 * @property videoStageParams Stage parameters; video assets, config section data,
 *                  how to handle timeouts, etc.
 * @property videoStageOptions Options used to select the video URL
 * @property videoStageListener Where the stage will send its updates
 */
internal class VideoStage(
    private val videoPlayerResourceManager: ResourceManager,
    val videoStageParams: StageParams,
    private val videoStageOptions: StageOptions,
    private val videoStageListener: VideoSuite,
    private var videoUrlHeaderFetcher: StageCallbacks,
    private var videoStageScope: CoroutineScope
) : VideoStage2 {

    // idle events received while finished === true are ignored
    private var finished = false
    private val logger = VideoTestLogger("VideoStage.kt")
    private lateinit var videoPlayer: VideoPlayer
    private var timeoutTask: CancelableDelay? = null
    private var timeoutTimer: CountdownTimer? = null
    private var resumeTimer: CountdownTimer? = null
    private lateinit var videoStageResult: StageResult

    override fun startPlayback() {
        // Keep selecting until the selector returns one of the stage's URLs
        var url: AssetUrl? = null
        // This loops forever if the selector never returns a URL in the stage's list.
        do {
            val candidate = videoStageOptions.urlSelector.selectUrl(videoStageParams)
            if (videoStageParams.urls.contains(candidate)) {
                url = candidate
            }
        } while (url == null)
        (videoPlayerResourceManager as VideoPlayerController)
                    .load(url.url, videoStageParams.configSection.renditions, videoStageParams.trackMaxRendition && videoStageOptions.isPreloadEnabled, StageResultHandler(this, url ))

    }

    override fun params(): StageParams = videoStageParams

    override fun listener(event: StageEvent2) = videoStageListener.handleEvent(event)

    /**
     * The player is wired to the view: the stage's result starts now, the first frame must show
     * within the start timeout, the suite hears which asset plays, and playback begins.
     */
    override fun onPlayerLoaded(player: VideoPlayer, url: AssetUrl) {
        videoPlayer = player
        (player as VideoPlayerImpl).listener = this
        val startTime = ElapsedClock.getElapsedRealtime()
        videoStageResult = StageResult(videoStageParams, url, startTime)
        val startTimeoutMs = videoStageParams.startTimeoutMs
        timeoutTask = CancelableDelay(startTimeoutMs) {
            handleTimeout(ElapsedClock.getElapsedRealtime(), TimeoutReason.FIRST_FRAME_TIMEOUT, startTimeoutMs)
        }
        videoStageListener.handleEvent(StageStatusEvent(videoStageParams.state, url))
        player.startPlayback()
    }

    private fun cancelTimers() {
        timeoutTask?.cancel()
        timeoutTimer?.cancel()
        resumeTimer?.cancel()

        timeoutTask = null
        timeoutTimer = null
        resumeTimer = null
    }

    private fun finalizeResult(): StageResult {

        videoStageResult.firstFrameTime?.apply {
            videoStageResult.setElapsedTime(videoStageResult.endTime - this)
        }

        calcBitrateAggregates()

        val bitrates = videoStageParams.configSection.renditions
        // The non-null assertion throws if the config section has no renditions.
        val globalMinRendition = bitrates.minByOrNull { it.bitrate }!!.bitrate
        // This takes the last rendition in config order whose size fits within the largest
        // resolution seen. It falls back to the lowest bitrate when none fits.
        val recommended = bitrates.findLast {
            it.resolution.heightPx <= videoStageResult.maxHeight &&
                    it.resolution.widthPx <= videoStageResult.maxWidth
        }?.bitrate ?: globalMinRendition
        videoStageResult.setRecommendedBitrate(recommended)

        if (logger.enabled) {
            val score = videoStageResult.maxRenditionExpected
            val match = bitrates.firstOrNull { it.bitrate == score }
            logger.log("Max rendition expected: $score (${match}p)")
        }

        if (videoStageParams.trackMaxRendition) {
            // Tracking only at defined max rendition at target bitrate
            val times = videoStageResult.renditionTimes
            // Only time spent at or above the expected max rendition counts toward the percentage.
            val relevant = times.keys.filter { it >= videoStageResult.maxRenditionExpected }

            if (relevant.isEmpty()) {
                logger.log("We never saw the expected rendition!")
                videoStageResult.setAdvancementMet(false)
            } else {
                // The denominator is playtime summed over all renditions, not elapsed stage time,
                // so stalls do not lower the percentage.
                val denominator = times.values.sum().toDouble()
                var numerator = 0L
                relevant.forEach {
                    numerator += times[it]!!
                }

                val automaticAdvanceMetUsingTargetRenditionTracking: Boolean

                if(denominator == 0.toDouble()) {
                    automaticAdvanceMetUsingTargetRenditionTracking = false
                    videoStageResult.setAdvancementMet(automaticAdvanceMetUsingTargetRenditionTracking)
                    videoStageResult.setAdvancementCriteriaMet(automaticAdvanceMetUsingTargetRenditionTracking)
                    videoStageResult.setRenditionPercentage(0)
                }
                else {
                    // Share of playtime at the target rendition, rounded to a whole percent: 7500
                    // ms of 10000 ms gives 75. Advancement requires this to be at least
                    // requiredPercentage.
                    videoStageResult.setRenditionPercentage(((numerator/denominator)*100).roundToInt())
                    automaticAdvanceMetUsingTargetRenditionTracking =
                        videoStageResult.renditionPercentage >= videoStageParams.requiredPercentage
                    videoStageResult.setAdvancementMet(automaticAdvanceMetUsingTargetRenditionTracking)
                    videoStageResult.setAdvancementCriteriaMet(automaticAdvanceMetUsingTargetRenditionTracking)

                    if (logger.enabled) {
                        logger.log("Max rendition playtime (ms): $numerator")
                        logger.log("Playtime (ms): $denominator")
                        logger.log("Rendition Percentage: ${videoStageResult.renditionPercentage}")
                        logger.log("Percentage required: ${videoStageParams.requiredPercentage}")
                        logger.log("Advance Criteria Met: ${videoStageResult.advancementMet}")
                    }
                }

            }
        } else {
            // If we are not tracking specific rendition, check buffering is within limits
            // and that the asset reaches the max expected rendition
            val bufferPercentage = videoStageResult.bufferPercentage
            // In this mode requiredPercentage is an upper bound on buffering, not a lower bound on
            // rendition share. With no first frame, advancement is never met.
            videoStageResult.setAdvancementMet(
                videoStageResult.firstFrameTime != null
                        && bufferPercentage != null
                        && bufferPercentage <= videoStageParams.requiredPercentage
            )
            // A missing asset resolution becomes -1, so the criteria fail unless
            // maxRenditionExpected is negative.
            val assetResolution = videoStageParams.assetInfo?.bitrate ?: -1
            videoStageResult.setAdvancementCriteriaMet(
                videoStageResult.advancementMet
                        && assetResolution >= videoStageResult.maxRenditionExpected
            )
        }
        return videoStageResult
    }

    override fun cancel(endTime: Long, abort: Boolean): StageResult {
        if (abort) {
            // An abort records an EmptyEvent at the end time. It is not one of the aggregated
            // event types, so it only marks the event list.
            videoStageResult.events.add(endTime to EmptyEvent)
            videoStageResult.setCancelled(true)
        }
        videoStageScope.cancel()
        // Setting finished before stopping the player means a later IdleWithoutError is neither
        // recorded nor allowed to complete the stage a second time.
        finished = true
        cancelTimers()
        (videoPlayer as VideoPlayerImpl).stop2()
        (videoPlayerResourceManager as VideoPlayerController).stop()
        logger.log("VideoStage canceled!")
        videoStageResult.setEndTime(endTime)
        return finalizeResult()
    }

    override fun onEvent(event: PlayerEvent) {
        val eventTime = ElapsedClock.getElapsedRealtime()
        // Add the event to this stage's Event list, unless that event is
        // an IdleWithoutError and the stage is already finished
        if (!(event is IdleWithoutError && finished)) {
            videoStageResult.events.add(eventTime to event)
        }

        when (event) {
            is IdleWithoutError -> {
                if (!finished) {
                    finished = true
                    cancelTimers()
                    videoStageScope.cancel()
                    // Natural completion clears peak rendition before finalizing.
                    videoStageResult.setPeakRendition(null)
                    videoStageResult.setEndTime(eventTime)
                    val result = finalizeResult()
                    if (logger.enabled) {
                        logger.log("Start bitrate: ${result.startBitrate}")
                        logger.log("End bitrate: ${result.endBitrate}")
                        logger.log("Rendition shifts: ${result.renditionShifts}")
                        logger.log("Final avg bitrate: ${result.finalAverageBitrate}")
                        logger.log("Time to first frame (ms): ${result.timeToFirstFrame}")
                        logger.log("Elapsed time (ms): ${result.elapsedTime}")
                        logger.log("Advancement met: ${result.advancementMet}")
                    }
                    (videoPlayerResourceManager as VideoPlayerController).stop()
                    videoStageListener.handleEvent(StageComplete(result))
                }
            }
            is FirstFrameRendered -> {
                timeoutTask?.cancel()
                // Once the first frame arrives, the start timeout is replaced by a timer built
                // from firstFrameTimeoutMs. It is paused during buffering and resumed on
                // PauseEvent.
                timeoutTimer =
                        CountdownTimer(videoStageParams.firstFrameTimeoutMs, FirstFrameTimerCallback(this))

                videoStageResult.setFirstFrameTime(eventTime)
                videoStageResult.setTimeToFirstFrame(eventTime - videoStageResult.stageStartTime)
                videoStageResult.setStartBitrate(event.bitrate)
                videoStageResult.setStartResolution(event.resolution)
                videoStageListener.handleEvent(VideoTestIdleState.INSTANCE)
            }
            is PlaytimeEvent -> {}
            is PauseEvent -> {
                resumeTimer?.pause()
                timeoutTimer?.resume()
                videoStageListener.handleEvent(VideoTestRunningState.INSTANCE)
            }
            is BufferingEvent -> {
                timeoutTimer?.pause()
                if (resumeTimer == null) {
                    // The resume timer gets whatever is left of the total budget after the
                    // first-frame allowance. It is created once and then paused and resumed across
                    // buffering periods, so its countdown accumulates over all stalls.
                    val duration = videoStageParams.totalTimeoutMs - videoStageParams.firstFrameTimeoutMs
                    resumeTimer =
                            CountdownTimer(duration, ResumeTimerCallback(this, duration))
                } else {
                    resumeTimer!!.resume()
                }
                videoStageListener.handleEvent(VideoTestFinishedState.INSTANCE)
            }
            is ErrorEvent -> {
                abortWithError(eventTime, event.error)
            }
            is ErrorEvent2 -> {
                videoStageListener.handleEvent(StageOnProgress(event.progress))
            }
            is EmptyEvent -> {}
            is LoadingStalled -> {}
        }
    }

    override fun stopPlayback() {
        cancelTimers()
        (videoPlayer as VideoPlayerImpl).stop2()
    }

    private fun abortWithError(endTime: Long, error: ValidationError) {
        videoStageScope.cancel()
        // cancel stops the player and finalizes the result, but records no abort event.
        val result = cancel(endTime, false)
        videoStageListener.handleEvent(StageError(error, result))
    }

    override fun handleTimeout(endTime: Long, reason: TimeoutReason, duration: Long) {
        videoStageResult.setTimeoutReason(reason)
        // Timeouts fail the stage only when tracking max rendition. Otherwise playback just stops
        // and the timeout reason stays on the result.
        if (videoStageParams.trackMaxRendition) {
            val error = when (reason) {
                TimeoutReason.FIRST_FRAME_TIMEOUT -> {
                    FirstFrameTimeoutError("VideoPlayer took longer than $duration ms to show " +
                            "first frame.", null)
                }
                TimeoutReason.TOTAL_TIMEOUT_EXCEEDED -> {
                    ResumeTimeoutError("VideoPlayer took longer than $duration ms to resume video.", null)
                }
            }
            abortWithError(endTime, error)
        } else {
            cancelTimers()
            (videoPlayer as VideoPlayerImpl).stop2()
        }
    }

    private fun calcBitrateAggregates() {
        /**
         * Calculate aggregates from the beginning to the end of the stage.
         */
        var rule = Comparator<Pair<Int, Long>> { (rendition1, playtime1), (rendition2, playtime2) ->
            /* If the playtimes are equal, choose the more expensive rendition.
             * Otherwise, keep the time that is the max.
             */
            if (playtime1 == playtime2) rendition1 - rendition2
            else if (playtime1 < playtime2) -1 else 1
        }
        fun isRelevant(event: Any?): Boolean {
            return when(event) {
                is PlaytimeEvent -> true
                is PauseEvent -> true
                is BufferingEvent -> true
                is IdleWithoutError -> true
                is FirstFrameRendered -> true
                else -> false
            }
        }

        val events = videoStageResult.events.filter { isRelevant(it.second) }

        var previousTime = videoStageResult.stageStartTime
        var paused = false
        var started = false
        var rendition = 0
        var maxRendition = 0 // Max rendition reached
        var minRendition = 0 // Min rendition reached
        var renditionShifts = 0
        var renditionsPlaytime: Long = 0
        var stalledTime: Long = 0
        var event: Any

        // Time between two relevant events goes to stalledTime while paused, and to the current
        // rendition's bucket only after the first frame and once a rendition is known. Time before
        // the first frame, or while the rendition is still 0, is dropped.
        fun addTime(paused: Boolean, newTime: Long, previousTime: Long, started: Boolean, rendition: Int) {
            if (paused) {
                stalledTime += newTime - previousTime
            } else if (!started || rendition == 0) {
            } else {
                val time = newTime - previousTime
                videoStageResult.renditionTimes[rendition] = (videoStageResult.renditionTimes[rendition] ?: 0L) + time
                renditionsPlaytime += time
            }
        }

        for (entry in events) {
            event = entry.second
            val time = entry.first
            when (event) {
                is FirstFrameRendered -> {
                    maxRendition = rendition
                    minRendition = rendition
                    started = true
                }
                is PlaytimeEvent -> {
                    // Every PlaytimeEvent counts as a shift, including the first one that sets the
                    // starting rendition.
                    renditionShifts++
                    addTime(paused, time, previousTime, started, rendition)

                    if (started) {
                        maxRendition = max(maxRendition, event.rendition)
                        // The first frame can arrive before any PlaytimeEvent, leaving
                        // minRendition at 0. The first real rendition seen afterwards then becomes
                        // the minimum.
                        if (minRendition == 0) {
                            minRendition = event.rendition
                        }
                    }

                    rendition = event.rendition
                }
                is PauseEvent -> {
                    // Time spent in a buffering stall ends here, so the gap since the
                    // BufferingEvent counts as stalled time.
                    if (paused) {
                        stalledTime += time - previousTime
                    }
                    paused = false
                }
                is BufferingEvent -> {
                    // The time before buffering starts always counts as playtime
                    addTime(false, time, previousTime,started, rendition)
                    paused = true
                }
                is IdleWithoutError -> {
                    addTime(paused, time, previousTime, started, rendition)
                }
                else -> {
                    // The filter only lets the five handled event types through, so this branch is
                    // never reached.
                    break
                }
            }
            previousTime = time
        }

        // Without the first frame or any rendition change there is nothing to aggregate. The
        // result fields set below are left untouched.
        if (renditionShifts == 0 || !started) {
            logger.log("Stage had no rendition shifts or did not reach firstFrame")
            return
        }
        val totalTimes = videoStageResult.renditionTimes.toList()
        // The rendition with the most playtime wins. On equal playtime, the comparator picks the
        // higher rendition value.
        val target = totalTimes.maxWithOrNull(rule)

        videoStageResult.setRenditionShifts(renditionShifts)

        videoStageResult.setStalledTime(stalledTime)
        videoStageResult.setStartRendition(minRendition)
        videoStageResult.setFinalRendition(rendition)
        videoStageResult.setMaxRendition(maxRendition)
        val assetInfo = videoStageParams.assetInfo
        if (assetInfo == null) {
            val bitrates = videoStageParams.configSection
            videoStageResult.setMinBitrate(bitrates.lookup(videoStageResult.startBitrate))
            videoStageResult.setMaxBitrate(bitrates.lookup(videoStageResult.endBitrate))
            videoStageResult.setAvgBitrate(bitrates.lookup(maxRendition))
            target?.apply {
                videoStageResult.setTargetBitrate(bitrates.lookup(first))
                videoStageResult.setRenditionResolution(first)
            } ?: run {
                videoStageResult.setTargetBitrate("Unknown")
                videoStageResult.setRenditionResolution(-1)
            }
        } else {
            videoStageResult.setMinBitrate(assetInfo.bitrate)
            videoStageResult.setMaxBitrate(assetInfo.bitrate)
            videoStageResult.setAvgBitrate(assetInfo.bitrate)
            videoStageResult.setTargetBitrate(assetInfo.bitrate)
            videoStageResult.setRenditionResolution(assetInfo.resolution)
        }
        // Stall ratio is stalled time over non-stalled elapsed time; 2000 ms stalled in 10000 ms
        // elapsed gives 2000 / 8000 = 0.25. elapsedTime is non-null here only because
        // finalizeResult sets it from firstFrameTime, and started being true means a
        // FirstFrameRendered event was recorded.
        videoStageResult.setStallRatio((stalledTime.toDouble() / (videoStageResult.elapsedTime!!.toDouble() - stalledTime.toDouble())).toFloat())
        // Buffer percentage is stalled time as a share of all elapsed time: 2000 ms stalled in
        // 10000 ms gives 20.0.
        videoStageResult.setBufferPercentage((stalledTime.toDouble() / videoStageResult.elapsedTime!!.toDouble() * 100).toFloat())
        if (videoStageParams.trackMaxRendition) {
            if (renditionsPlaytime > 0) {
                var numerator: Long = 0
                for (i in totalTimes) {
                    numerator += i.first.toLong() * i.second
                }
                // Playtime-weighted mean of rendition values, using integer division. For example,
                // 1000 for 3000 ms and 2000 for 1000 ms gives 5000000 / 4000 = 1250.
                videoStageResult.setFinalAvgBitrate((numerator / renditionsPlaytime).toInt())
            }
        }
        if (logger.enabled) {
            logger.log("calcBitrateAggregates() Summary")
            logger.log("Playtime Events: $events")
            logger.log("Rendition time totals (ms): ${videoStageResult.renditionTimes}")
            logger.log("The video stalled time (ms): ${videoStageResult.stalledMs}")
            logger.log("Stall ratio: ${videoStageResult.stallRatio}")
            logger.log("Buffer percentage: ${videoStageResult.bufferPercentage}")
            logger.log("MeanIndicatedBitrate: ${videoStageResult.meanIndicatedBitrate}")
        }
    }
}
