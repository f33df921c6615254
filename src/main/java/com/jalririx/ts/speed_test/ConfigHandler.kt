/*
 * Passes the speed test SDK's config fetch results to one optional SpeedTestConfigListener and
 * logs the config and server selection outcomes. When a fetch finishes, it keeps the config's ISP
 * name in sponsorName, logs carrier, server and configuration details, then forwards the config. A
 * failed fetch is forwarded with its error. Server selection results are only logged. subscribe
 * replaces any earlier listener, and after unSubscribe results go only to the log.
 */
package com.jalririx.ts.speed_test

import android.util.Log

import com.dranenor.speedtest.sdk.ConfigHandlerBase
import com.dranenor.speedtest.sdk.config.ValidatedConfig
import com.dranenor.speedtest.sdk.model.ServerSelection
import com.dranenor.speedtest.sdk.result.DranenorError

/**
 * serverId is fixed at construction; the no-argument constructor passes 0.
 */
class ConfigHandler(val serverId: Int) : ConfigHandlerBase() {

    constructor() : this(0)

    private var speedTestConfigListener: SpeedTestConfigListener? = null
    private val TAG = javaClass.simpleName

    /**
     * Empty until a fetch finishes, then it holds the config's ispName; only this class can change
     * it.
     */
    var sponsorName: String = ""
        private set


    override fun onConfigFetchFinished(validatedConfig: ValidatedConfig?) {
        // The !! makes a null config throw NullPointerException here, before any log line or
        // listener call.
        sponsorName = validatedConfig!!.ispName
        Log.d(TAG, "carrierName= ${validatedConfig.carrierName}")
        Log.d(TAG, "serverSelectionDetails= ${validatedConfig.serverSelectionDetails}")
        validatedConfig.serverSelectionDetails.forEach {
            Log.d(TAG, "serverSelection serverName= ${ it.server.hostname}")
        }

        Log.d(TAG, "sponsorName= $sponsorName")
        Log.d(TAG, "configuration= ${validatedConfig.configuration}")

        // The listener is called last, so sponsorName already holds the new value when it runs.
        speedTestConfigListener?.onConfigFetchFinished(validatedConfig)
    }

    override fun onConfigFetchFailed(error: DranenorError) {
        speedTestConfigListener?.onConfigFetchFailed(error)
        Log.d(TAG, "onConfigFetchFailed:$error")
    }

    override fun onConfigFetchStarted() {
        Log.d(TAG, "onConfigFetchStarted")
        super.onConfigFetchStarted()
    }

    fun subscribe(speedTestConfigListener: SpeedTestConfigListener) {
        this.speedTestConfigListener = speedTestConfigListener
    }

    fun unSubscribe() {
        this.speedTestConfigListener = null
    }

    override fun onSelectionFinished(result: ArrayList<ServerSelection>) {
        result.forEach {
            // %2d pads the server id to two characters, so id 7 shows as " 7", and %.2f rounds the
            // latency to two decimals.
            Log.e(
                "onSelectionFinished",
                String.format(
                    "    %2d: %s @ %s, %s (%s) => %.2f ms",
                    it.server.id,
                    it.server.sponsor,
                    it.server.city,
                    it.server.country,
                    it.server.hostname,
                    it.latencyMillis
                )
            )
        }
    }

    override fun onSelectionFailed(result: ArrayList<ServerSelection>) {
        result.forEach {
            Log.e("onSelectionFailed", String.format(
                "    %2d: %s @ %s, %s (%s) => %.2f ms",
                it.server.id,
                it.server.sponsor,
                it.server.city,
                it.server.country,
                it.server.hostname,
                it.latencyMillis
            ))
        }
    }


}
