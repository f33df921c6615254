/*
 * Callbacks that ConfigHandler uses to pass on a finished config fetch, or the error from a failed
 * one.
 */
package com.jalririx.ts.speed_test

import com.dranenor.speedtest.sdk.config.ValidatedConfig
import com.dranenor.speedtest.sdk.result.DranenorError

interface SpeedTestConfigListener {

    fun onConfigFetchFinished(validatedConfig: ValidatedConfig)
    fun onConfigFetchFailed(error: DranenorError)
}
