package com.dranenor.speedtest.sdk

import com.dranenor.speedtest.sdk.result.ResultBackgroundScan

/**
 * Result of a device-state capture, wrapping the parsed background-scan JSON.
 */
class BackgroundScanResult(val result: ResultBackgroundScan)
