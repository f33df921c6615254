/*
 * Bridges a VideoTestHarness to a VideoTestHandler. Harness callbacks arrive through
 * onVideoUpdate, which pushes each event into eventSubject. initialize subscribes to that subject
 * three times: one subscription forwards raw events, one folds them with scan into a stage state
 * published on stageStateSubject, and one pairs that state with the latest progress as
 * VideoTestState. Start, cancel and the re-registration after EndOfTest are posted through
 * mainThreadHandler. initialize must run before any event arrives, because a PublishSubject drops
 * events that have no subscriber.
 */
package com.dranenor.speedtest.sdk.video

import OKL.EmptyState
import OKL.EndOfTest
import OKL.LogLevel
import OKL.Marker
import OKL.NextCallbackObserver
import OKL.NullState
import OKL.StageHolder
import OKL.StageRecord
import OKL.VideoFirstFrameEvent
import OKL.VideoReport
import OKL.VideoStartingEvent
import OKL.VideoTestConfig
import OKL.VideoTestConfigs
import OKL.VideoTestEvent
import OKL.VideoTestHarness
import OKL.VideoTestProgress
import OKL.VideoTestStageChange

import android.util.Log

import com.dranenor.speedtest.sdk.internal.VideoTestController
import com.dranenor.speedtest.sdk.internal.VideoTestHandler
import com.dranenor.speedtest.videosdk.core.config.InvalidJsonException

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject

import kotlinx.serialization.json.Json

/**
 * VideoTestControllerImpl is an encapsulation of the Video Test SDK.
 * This controller reacts to callbacks from the SDK and sends updates
 * to the given VideoTestHandler.
 */
class VideoTestControllerImpl(
    private val mainThreadHandler: Marker,
    private val videoTestHarness: VideoTestHarness,
    private val videoTestComponentHolder: VideoTestComponentHolder
) : VideoTestController, StageRecord {

    /**
     * Used only to report an invalid config from requestVideoTestStart; the forwarders built in
     * initialize hold the handler passed there instead.
     */
    private var videoTestHandler: VideoTestHandler? = null
    /**
     * Fed only by onVideoUpdate; all three subscriptions made in initialize read from it.
     */
    private val eventSubject: PublishSubject<VideoTestEvent> = PublishSubject.create()
    private val stageStateSubject: PublishSubject<VideoTestStageState> = PublishSubject.create()
    private var lifecycleDisposables: CompositeDisposable = CompositeDisposable()

    /** @return Value of progress for VideoStartingEvent and VideoTestProgress events. */
    private fun progressOrNull(event: VideoTestEvent): Float? {
        return when (event) {
            is VideoStartingEvent -> 0f
            is VideoTestProgress  -> event.progress
            else -> null
        }
    }

    /**
     * Returns null both for a null report and when encoding throws a RuntimeException, so callers
     * cannot tell the two apart; the failure is only logged.
     */
    internal fun serializeVideoReport(videoReport: VideoReport?) =
        try {
            videoReport?.let {
                Json.Default.encodeToString(VideoReport.serializer(), it)
            }
        } catch (e: RuntimeException) {
            val message = "Failed to serialize video result: $e"
            // Log levels map to Log calls in ordinal order: debug, info, warn, error.
            when (LogLevel.WARN.ordinal) {
                0 -> Log.d("VideoTestControllerImpl", message)
                1 -> Log.i("VideoTestControllerImpl", message)
                2 -> Log.w("VideoTestControllerImpl", message)
                3 -> Log.e("VideoTestControllerImpl", message)
            }
            null
        }

    /** Applies an event to the previous stage state; other events leave it unchanged. */
    private fun stageState(event: VideoTestEvent, previous: VideoTestStageState): VideoTestStageState =
        when (event) {
            is VideoTestStageChange -> event.newStage.toSdkStageState(event.url.toSdkAssetUrl())
            is VideoFirstFrameEvent -> previous.showFirstFrame()
            is EmptyState -> previous.stall()
            is NullState -> previous.resume()
            else -> previous
        }

    /**
     * A null becomes Observable.never(), which emits nothing and never completes, so flatMap drops
     * that element without ending the merged stream.
     */
    private fun <T> T?.toObservableOrNever(): Observable<T> =
        this?.let {
            Observable.just(it)
        } ?: Observable.never()

    override fun cleanup() {
        videoTestHandler = null
        // clear, unlike dispose, leaves the composite reusable for a later initialize; the
        // subjects themselves stay open.
        lifecycleDisposables.clear()
    }

    override fun initialize(videoTestHandler: VideoTestHandler?) {
        this.videoTestHandler = videoTestHandler
        lifecycleDisposables.addAll(
            eventSubject
                .subscribeWith(
                    NextCallbackObserver(VideoEventForwarder(videoTestHandler, this))
                ),
            eventSubject
                .scan(VideoTestStageStateHolder(null)) { holder, event ->
                    holder.stageState?.let { state ->
                        val newState = stageState(event, state)
                        // Once a stage is known, every later event republishes a state, even when
                        // stageState returns the previous one unchanged. For example, a change to
                        // a fixed stage gives firstFrameShown false and stalled true, and a
                        // following VideoFirstFrameEvent gives true and false.
                        stageStateSubject.onNext(newState)
                        VideoTestStageStateHolder(newState)
                    } ?: if (event is VideoTestStageChange) {
                        // Until the first VideoTestStageChange there is no state, and every other
                        // event leaves the holder at its null seed.
                        val newState = event.newStage.toSdkStageState(event.url.toSdkAssetUrl())
                        stageStateSubject.onNext(newState)
                        VideoTestStageStateHolder(newState)
                    } else {
                        holder
                    }
                }
                .subscribe(),
            Observable
                .combineLatest(
                    stageStateSubject,
                    eventSubject.flatMap {
                        // Only events that carry progress get through. combineLatest waits for
                        // both a stage state and a progress value, then emits on each new value of
                        // either; for example, state S with VideoTestProgress 0.4 gives
                        // VideoTestState(S, 0.4f).
                        progressOrNull(it).toObservableOrNever()
                    },
                    BiFunction { stageState: VideoTestStageState, progress: Float ->
                        VideoTestState(stageState, progress)
                    }
                )
                .subscribeWith(
                    NextCallbackObserver(VideoStateForwarder(videoTestHandler))
                )
        )
    }

    override fun onVideoUpdate(event: VideoTestEvent) {
        eventSubject.onNext(event)
        println(event.toString())
        if (event is EndOfTest) {
            // After the end of the test, the controller re-adds itself as record listener after
            // reset, inside the posted block.
            mainThreadHandler.post {
                with(videoTestHarness) {
                    reset()
                    addRecordListener(this@VideoTestControllerImpl)
                }
            }
        }
    }

    override fun requestVideoTestCancel() {
        mainThreadHandler.post {
            videoTestHarness.cancel()
        }
    }

    override fun requestVideoTestStart(config: String?, limitAdaptiveVideoResolutionToViewSize: Boolean) {
        // Everything below runs later through mainThreadHandler; return@post ends only this posted
        // block.
        mainThreadHandler.post {
            fun reportInvalidConfig() {
                // The handler sees a start followed at once by a failure with an empty suite
                // result in the configuring end state.
                videoTestHandler?.onVideoTestStart()
                videoTestHandler?.onVideoTestFailed(
                    VideoTestError("Invalid config", VideoTestErrorType.invalidConfig),
                    VideoSuiteResult(ArrayList(), VideoTestEndState.configuring, "", ArrayList()),
                    null
                )
            }

            val videoTestConfig =
                try {
                    if (config == null) {
                        VideoTestConfigs.createConfig()
                    } else {
                        // Parse failures surface as InvalidJsonException.
                        try {
                            VideoTestConfig.json.decodeFromString(VideoTestConfig.serializer(), config)
                        } catch (e: Exception) {
                            throw InvalidJsonException(e)
                        }
                    }
                } catch (e: InvalidJsonException) {
                    reportInvalidConfig()
                    // Returning here skips attaching the view and starting, so the harness is not
                    // touched for a bad config.
                    return@post
                }

            videoTestComponentHolder.videoTestViewSource?.videoTestView?.let {
                videoTestHarness.attachView(it.videoTestView)
            }

            with(videoTestHarness) {
                setRecordListener(this@VideoTestControllerImpl)

                // Clearing when no filter or selector is configured keeps the harness from using
                // an adapter set on an earlier start.
                videoTestComponentHolder.videoTestStageFilter?.let {
                    setStageFilter(VideoTestStageFilterAdapter(it))
                } ?: clearStageFilter()

                videoTestComponentHolder.videoTestStageUrlSelector?.let {
                    setStageUrlSelector(VideoTestStageUrlSelectorAdapter(it))
                } ?: clearStageUrlSelector()

                start(StageHolder(videoTestConfig, null, null, limitAdaptiveVideoResolutionToViewSize))
            }
        }
    }
}
