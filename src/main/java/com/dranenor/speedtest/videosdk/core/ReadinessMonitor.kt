package com.dranenor.speedtest.videosdk.core

import OKL.CountdownTimer

/**
 * Waits until the view can show video (visible, with a size), then its layout listener starts
 * the pending [timer] and runs the pending [callback] once.
 */
class ReadinessMonitor(
    private val view: VideoTestView,
    private var timer: CountdownTimer?,
    private var callback: (() -> Unit)?
) {
    /**
     * All three conditions must hold: a visible 0x0 view is not playable.
     */
    fun isPlayable(): Boolean = view.isReady && view.measuredViewWidth > 0 && view.measuredViewHeight > 0

    companion object {
        @JvmStatic
        fun getTimer(monitor: ReadinessMonitor): CountdownTimer? = monitor.timer

        @JvmStatic
        fun getCallback(monitor: ReadinessMonitor): (() -> Unit)? = monitor.callback

        /**
         * Clears both the timer and the callback, so pending work runs at most once.
         */
        @JvmStatic
        fun clearCallback(monitor: ReadinessMonitor) {
            monitor.timer = null
            monitor.callback = null
        }
    }
}
