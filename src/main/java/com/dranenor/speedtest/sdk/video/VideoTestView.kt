/*
 * Public FrameLayout that creates the core VideoTestView, adds it as a child and exposes it
 * internally so the controller can attach it to the harness. registerWithLifecycle adds that inner
 * view as an observer of the given Lifecycle.
 */
package com.dranenor.speedtest.sdk.video

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.lifecycle.Lifecycle

class VideoTestView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    internal val videoTestView = com.dranenor.speedtest.videosdk.core.VideoTestView(context)

    init {
        addView(videoTestView)
    }

    fun registerWithLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(videoTestView)
    }
}
