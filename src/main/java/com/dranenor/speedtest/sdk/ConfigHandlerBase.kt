/*
 * Gives ConfigHandler empty default callbacks so subclasses override only what they need, and
 * turns binary fetch errors into DranenorError objects.
 */
package com.dranenor.speedtest.sdk

import com.dranenor.speedtest.sdk.config.ConfigHandler
import com.dranenor.speedtest.sdk.model.ServerSelection
import com.dranenor.speedtest.sdk.result.ErrorType
import com.dranenor.speedtest.sdk.result.DranenorError
import java.nio.ByteBuffer

abstract class ConfigHandlerBase : ConfigHandler {
    override fun onConfigFetchStarted() {
    }

    override fun onConfigFetchFailedBinary(error: ByteBuffer) {
        try {
            val dranenorError = DranenorError.parse(error)
            onConfigFetchFailed(dranenorError)
        } catch (e: RuntimeException) {
            onConfigFetchFailed(
                DranenorError(
                    -1L,
                    ErrorType.NATIVE_JSON_PARSE_FAILED,
                    "Failed to parse JSON: $e"
                )
            )
        }
    }

    open fun onConfigFetchFailed(error: DranenorError) {
    }

    override fun onServerSelectionStarted() {
    }

    override fun onSelectionFailed(result: ArrayList<ServerSelection>) {
    }

    override fun onSelectionFinished(result: ArrayList<ServerSelection>) {
    }
}
