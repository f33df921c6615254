package com.dranenor.speedtest.sdk.video

import OKL.MainThreadRunner2
import OKL.Marker

/**
 * Runs [block] on the thread of the main-thread handler that the SDK's graph hands out as a
 * [Marker].
 */
internal fun Marker.post(block: () -> Unit) {
    (this as MainThreadRunner2).postDelayed(Runnable(block), 0L)
}
