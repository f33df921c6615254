/*
 * Copies a VideoTestView's visibility and size into the view through its static setters on every
 * layout pass, then asks the shared ReadinessMonitor whether playback can begin. On the first pass
 * where it can, the listener detaches itself and runs whatever timer and callback the monitor
 * holds.
 */
package com.dranenor.speedtest.videosdk.core;

import OKL.CountdownTimer;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.jvm.functions.Function0;

/**
 * Records the view's visibility and size on each layout pass and, once the monitor
 * reports it is playable, stops listening and runs the pending timer and callback.
 */
public final class VideoTestLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final VideoTestView videoView;
    final ReadinessMonitor readinessMonitor;

    VideoTestLayoutListener(VideoTestView videoView, ReadinessMonitor readinessMonitor) {
        this.videoView = videoView;
        this.readinessMonitor = readinessMonitor;
    }

    @Override
    public final void onGlobalLayout() {
        // Ready is true only for View.VISIBLE, so INVISIBLE and GONE both record false.
        VideoTestView.setReady(videoView, videoView.getVisibility() == View.VISIBLE);
        VideoTestView.setMeasuredWidth(videoView, videoView.getWidth());
        VideoTestView.setMeasuredHeight(videoView, videoView.getHeight());

        if (readinessMonitor.isPlayable()) {
            // The listener is removed before the timer and callback run, so later layout passes no
            // longer reach it.
            videoView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            final CountdownTimer timer = ReadinessMonitor.getTimer(readinessMonitor);
            if (timer != null) {
                timer.start();
            }

            final Function0 callback = ReadinessMonitor.getCallback(readinessMonitor);
            if (callback != null) {
                callback.invoke();
            }

            // Only the callback is cleared after it has run; the timer reference stays on the
            // monitor.
            ReadinessMonitor.clearCallback(readinessMonitor);

        }

    }
}
