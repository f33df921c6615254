/*
 * Turns a series of (value, time) samples into log entries and a summary on a
 * NetworkMonitoringResult. One function handles network type and the other handles NR band. Each
 * records the first value as prevailing, then walks the remaining samples. When a value differs
 * from the one before it, the new value and its time go into parallel change lists. Each step also
 * logs how long the previous value lasted.
 */
@file:JvmName("NetworkResultUtils")
@file:JvmMultifileClass

package com.jalririx.ts.core.utils

import android.util.Pair
import com.jalririx.ts.core.logging.log.Log
import com.jalririx.ts.core.logging.log.LogList
import com.jalririx.ts.core.test.NetworkMonitoringResult

/**
 * Entries are read in list order; timeStamp is only stamped onto the log entries and takes no part
 * in the duration arithmetic, which uses the entries' own times.
 */
fun proceedNetworkChanges(changes: List<Pair<String, Long>>,
                          timeStamp: Long,
                          monitoringResult: Any,
                          log: LogList) {
    // A target that isn't a NetworkMonitoringResult casts to null, so the field writes below are
    // skipped while logs are still added.
    val result = monitoringResult as? NetworkMonitoringResult

    val first = changes.firstOrNull()
    // An empty series logs an unknown status and returns, leaving the target's network fields
    // unchanged.
    if (first == null) {
        log.add(Log(
            status = Log.STATUS_UNKNOWN,
            message = "Network measurements not available",
            response = "",
            timeStamp = timeStamp)
        )
        return
    }

    var prev = first.first
    result?.networkPrevailing = prev
    if (changes.size > 1) {
        var interruption = first.second
        val prevChanges = mutableListOf<String>()
        val prevChangesOffset = mutableListOf<Long>()
        for (it in changes.subList(1, changes.size)) {
            // Only a value differing from its predecessor counts as a change: for
            // (LTE,0),(LTE,500),(NR,1200) the lists become [NR] and [1200], and durations 500 and
            // 700 are both logged for LTE.
            if (prev != it.first) {
                prevChanges.add(it.first)
                prevChangesOffset.add(it.second)

                log.add(Log(
                    status = Log.STATUS_INFO_OK,
                    message = "Detected change from '${prev}' to '${it.first}'",
                    response = "",
                    timeStamp = timeStamp)
                )
            }
            // Each step logs the gap since the previous entry, so the last value's own duration is
            // never logged.
            val duration = it.second - interruption
            log.add(Log(
                status = Log.STATUS_INFO_OK,
                message = "Duration of '${prev}' was '${duration}' ms",
                response = "",
                timeStamp = timeStamp)
            )
            prev = it.first
            interruption = it.second
        }
        result?.networkChanges = prevChanges
        result?.networkChangesTimeOffset = prevChangesOffset
        // Returning here keeps the empty-list assignments below for one-entry series only.
        return
    }
    result?.networkChanges = listOf()
    result?.networkChangesTimeOffset = listOf()
}

/**
 * currValue is used only when changes is empty, as a single entry at timeStamp; nrBandPrimary then
 * becomes its string, and both change lists end empty.
 */
fun proceedBandsChanges(changes: List<Pair<String, Long>>,
                        currValue: Long,
                        timeStamp: Long,
                        monitoringResult: Any,
                        log: LogList) {
    val result = monitoringResult as? NetworkMonitoringResult

    // Without recorded changes the current band is the only measurement
    val items = if (changes.isEmpty()) listOf(Pair(currValue.toString(), timeStamp)) else changes

    val first = items.firstOrNull()
    if (first == null) {
        log.add(Log(
            status = Log.STATUS_UNKNOWN,
            message = "NR Bands measurements not available",
            response = "",
            timeStamp = timeStamp)
        )
        return
    }

    var prev = first.first
    result?.nrBandPrimary = prev
    // From here the walk matches proceedNetworkChanges, writing the NR band fields instead.
    if (items.size > 1) {
        var interruption = first.second
        val prevChanges = mutableListOf<String>()
        val prevChangesOffset = mutableListOf<Long>()
        for (it in items.subList(1, items.size)) {
            if (prev != it.first) {
                prevChanges.add(it.first)
                prevChangesOffset.add(it.second)

                log.add(Log(
                    status = Log.STATUS_INFO_OK,
                    message = "Detected change from '${prev}' to '${it.first}'",
                    response = "",
                    timeStamp = timeStamp)
                )
            }
            val duration = it.second - interruption
            log.add(Log(
                status = Log.STATUS_INFO_OK,
                message = "Duration of '${prev}' was '${duration}' ms",
                response = "",
                timeStamp = timeStamp)
            )
            prev = it.first
            interruption = it.second
        }
        result?.nrBandChanges = prevChanges
        result?.nrBandChangesTimeOffset = prevChangesOffset
        return
    }
    result?.nrBandChanges = listOf()
    result?.nrBandChangesTimeOffset = listOf()
}
