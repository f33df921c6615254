/*
 * Forwards every config-fetch and server-selection callback to a wrapped ConfigHandler, posting
 * each call onto the Android main thread's looper. Because each call is queued with post, the
 * delegate runs later on the main thread, in the order the posts were made, and not on the
 * caller's thread.
 */
package com.dranenor.speedtest.sdk

import android.os.Handler
import android.os.Looper

import com.dranenor.speedtest.sdk.config.ConfigHandler
import com.dranenor.speedtest.sdk.config.ValidatedConfig
import com.dranenor.speedtest.sdk.model.ServerSelection

import java.nio.ByteBuffer
import java.util.ArrayList

class MainThreadConfigHandler(
    val delegate: ConfigHandler
) : Handler(Looper.getMainLooper()), ConfigHandler {
    override fun onConfigFetchFailedBinary(error: ByteBuffer) {
        post { delegate.onConfigFetchFailedBinary(error) }
    }

    /**
     * A null config is passed through to the delegate unchanged.
     */
    override fun onConfigFetchFinished(config: ValidatedConfig?) {
        post { delegate.onConfigFetchFinished(config) }
    }

    override fun onConfigFetchStarted() {
        post { delegate.onConfigFetchStarted() }
    }

    override fun onSelectionFailed(result: ArrayList<ServerSelection>) {
        post { delegate.onSelectionFailed(result) }
    }

    override fun onSelectionFinished(result: ArrayList<ServerSelection>) {
        post { delegate.onSelectionFinished(result) }
    }

    override fun onServerSelectionStarted() {
        post { delegate.onServerSelectionStarted() }
    }

}
