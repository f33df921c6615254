/*
 * Turns timestamped change lists (label plus millisecond time) into per-label durations, a
 * prevailing label and offset lists. proceedNetworkChanges and proceedBandsChanges each sum how
 * long every label lasted, pick the longest total and log it. Only when the target is a
 * NetworkMonitoringResult do they write the winner and the offsets into it. An endTime of 0 is
 * replaced with the current time, so the last entry lasts until now.
 */
@file:JvmName("NetworkResultUtils")
@file:JvmMultifileClass

package com.jalririx.ts.core.utils

import android.util.Pair
import com.jalririx.ts.core.logging.Log
import com.jalririx.ts.core.logging.log.LogList
import com.jalririx.ts.core.logging.log.LogRecord
import com.jalririx.ts.core.test.NetworkMonitoringResult
import com.jalririx.ts.core.test.TestNRBand
import com.jalririx.ts.networkanalyzer.test.TestNetworkType
import java.util.Collections

private const val NetworkResultUtilsLogTag = "NetworkResultUtils"

/**
 *
 * Logs the duration of each detected network type and stores the prevailing network type together with
 * the network changes and their time offsets in the result
 *
 * */
fun proceedNetworkChanges(
    networkChanges: List<Pair<String, Long>>,
    endTime: Long,
    networkMonitoringResult: Any?,
    logList: LogList?
) {
    // With no changes nothing is written to the result; this guard also keeps getMainNetworkType
    // from indexing an empty list.
    if (networkChanges.isEmpty()) {
        Log.e(NetworkResultUtilsLogTag, "No network changes detected")
        return
    }

    val mainNetworkType = getMainNetworkType(networkChanges, if (endTime == 0L) System.currentTimeMillis() else endTime)
    mainNetworkType.forEach {
        Log.i(NetworkResultUtilsLogTag, "network type ${it.networkType} duration: ${it.duration}")
        logList?.add(
            LogRecord(
                "Network type",
                "network type for test${it.networkType} duration: ${it.duration}",
                3
            )
        )
    }

    // Picks the type with the largest summed duration; on a tie the first one in the list wins,
    // and that order comes from a HashMap.
    val primaryNetworkType = Collections.max(mainNetworkType) { e1, e2 -> (e1.duration - e2.duration).toInt() }
        .networkType

    logList?.add(LogRecord("Network type", "prevailing network: $primaryNetworkType", 3))
    Log.i(NetworkResultUtilsLogTag, "prevailing network:  $primaryNetworkType")

    // The result parameter is untyped, so any other object, or null, leaves this call doing
    // nothing beyond logging.
    if (networkMonitoringResult is NetworkMonitoringResult) {
        networkMonitoringResult.apply {
            networkPrevailing = primaryNetworkType
            getNetworkChangesWithTimeOffset(networkChanges).also {
                // Qualified with this because inside apply the bare name resolves to the
                // networkChanges parameter, not the result's property.
                this.networkChanges = it.first
                networkChangesTimeOffset = it.second
            }
        }
    }
}

fun proceedBandsChanges(
    bandChanges: List<Pair<String, Long>>,
    startTime: Long,
    endTime: Long,
    networkMonitoringResult: Any?,
    logList: LogList?
) {
    var _endTime = endTime
    if (_endTime == 0L) {
        _endTime = System.currentTimeMillis()
    }
    // Unlike the network path, an empty band list returns silently without an error log.
    if (bandChanges.isEmpty()) return

    val testNrBands = getMainNRBand(bandChanges, _endTime)
    if (testNrBands.isEmpty()) return
    testNrBands.forEach {
        Log.i(NetworkResultUtilsLogTag, "NR band: ${it.nrBand} duration: ${it.duration}")
        logList?.add(LogRecord("NR band ", "NR band: ${it.nrBand} duration: ${it.duration}", 3))
    }
    val primaryNrBandType = Collections.max(testNrBands) { e1, e2 -> (e1.duration - e2.duration).toInt() }.nrBand

    logList?.add(LogRecord("NR band", "primary NR band: $primaryNrBandType", 3))
    Log.i(NetworkResultUtilsLogTag, "primary nr band -  : $primaryNrBandType")
    if (networkMonitoringResult is NetworkMonitoringResult) {
        networkMonitoringResult.apply {
            nrBandPrimary = primaryNrBandType
            // startTime is used only here, to give the last offset the whole test span.
            getNrBandChangesWithTimeOffset(bandChanges, _endTime, startTime).also {
                nrBandChanges = it.first
                nrBandChangesTimeOffset = it.second
            }
        }
    }
}

/**
 * Offsets are measured from the first change, so the first is always 0; e.g. changes at 1000, 1500
 * and 4000 give 0, 500 and 3000, one per type.
 */
private fun getNetworkChangesWithTimeOffset(networkTypes: List<Pair<String, Long>>): Pair<List<String>, List<Long>> {
    val timeOffsets: MutableList<Long> = ArrayList()
    val changeResultNetworkTypes: MutableList<String> = ArrayList()
    for (i in 0 until networkTypes.size) {
        changeResultNetworkTypes.add(networkTypes[i].first)
        val firstChange = networkTypes[0].second
        val curChange = networkTypes[i].second
        timeOffsets.add(curChange - firstChange )
    }
    return Pair(changeResultNetworkTypes, timeOffsets)
}

/**
 *
 * Get the difference between changes
 *
 */
private fun getNrBandChangesWithTimeOffset(bands: List<Pair<String, Long>>, endTime: Long, startTest: Long): Pair<List<String>, List<Long>> {
    val timeOffsets: MutableList<Long> = ArrayList()
    val changeResultBands: MutableList<String> = ArrayList()
    // Still one offset per band, but shifted: each band after the first adds its time since the
    // first change, and endTime minus startTest is appended last; e.g. bands at 1000, 1600, 3000
    // with start 900 and end 5000 give 600, 2000, 4100, and a single band gives only the span.
    for (i in 0 until bands.size) {
        changeResultBands.add(bands[i].first)
        val firstChange = bands[0].second
        val curChange = bands[i].second
        val difference = curChange - firstChange
        if(i!=0) {
            timeOffsets.add(difference)
        }
        if(i == bands.size -1) {
            timeOffsets.add(endTime - startTest)
        }
    }
    return Pair(changeResultBands, timeOffsets)
}

/**
 *
 * This method iterates through the networkTypes list and creates array of @TestNetworkType with network type with
 * network duration for that type
 *
 */
private fun getMainNetworkType(networkTypes: List<Pair<String, Long>>, endTime: Long): List<TestNetworkType> {
    val changeResult: MutableList<TestNetworkType> = ArrayList()
    val networkTypesSize = networkTypes.size
    if (networkTypesSize > 1) {
        val networksMap: MutableMap<String, Long> = HashMap()
        // Each entry lasts until the next change and equal labels are summed; e.g. LTE at 0, NR at
        // 100, LTE at 300 with endTime 1000 give NR 200 and LTE 100 + 700 = 800. Timestamps must
        // ascend or durations turn negative.
        for (i in 0 until networkTypesSize - 1) {
            val changeDuration = networkTypes[i+1].second - networkTypes[i].second
            val firstMapType = Pair(networkTypes[i].first, changeDuration)

            // putIfAbsent then computeIfPresent adds the duration to a running total that starts
            // at 0 for a new label.
            networksMap.putIfAbsent(firstMapType.first, 0L)
            networksMap.computeIfPresent(firstMapType.first) { _key: String?, given: Long? -> given!! + firstMapType.second }
        }
        // The last entry has no successor, so it is measured up to endTime.
        val lastItem = networkTypes[networkTypesSize - 1]
        val lastItemDuration = endTime - lastItem.second
        val mapType = Pair(lastItem.first, lastItemDuration)

        networksMap.putIfAbsent(mapType.first, 0L)
        networksMap.computeIfPresent(mapType.first) { _key: String?, given: Long? -> given!! + mapType.second }

        for (name in networksMap.keys) {
            if (networksMap[name] != null) {
                val newTestNetworkType = TestNetworkType(name, networksMap[name]!!)
                changeResult.add(newTestNetworkType)
            }
        }
    } else {
        // Reached with exactly one entry; an empty list would throw on index 0, which the caller's
        // empty check prevents.
        Log.i(NetworkResultUtilsLogTag, "Only one network type was detected : ${networkTypes[0].first}")
        changeResult.add(TestNetworkType(networkTypes[0].first, endTime - networkTypes[0].second))
    }
    return changeResult
}

/**
 * Same summing as getMainNetworkType, but an empty list yields an empty result instead of failing,
 * and the result is reversed.
 */
private fun getMainNRBand(bands: List<Pair<String, Long>>, endTest: Long): List<TestNRBand> {
    val changeResult: MutableList<TestNRBand> = ArrayList()
    val networkTypesSize = bands.size
    if (networkTypesSize > 1) {
        val networksMap: MutableMap<String, Long> = HashMap()
        for (i in 0 until networkTypesSize - 1) {
            val changeDuration = bands[i + 1].second - bands[i].second
            val firstMapType = Pair(bands[i].first, changeDuration)

            networksMap.putIfAbsent(firstMapType.first, 0L)
            networksMap.computeIfPresent(firstMapType.first) { _key: String?, given: Long? -> given!! + firstMapType.second }
        }
        val lastItem = bands[networkTypesSize - 1]
        val lastItemDuration = endTest - lastItem.second
        val mapType = Pair(lastItem.first, lastItemDuration)

        networksMap.putIfAbsent(mapType.first, 0L)
        networksMap.computeIfPresent(mapType.first) { _key: String?, given: Long? -> given!! + mapType.second }

        for (key in networksMap.keys) {
            if (networksMap[key] != null) {
                val newTestNrBandType = TestNRBand(key, networksMap[key]!!)
                changeResult.add(newTestNrBandType)
            }
        }
    } else if(bands.isNotEmpty()){
        Log.i("", "Only one nr band was detected : ${bands[0].first}")
            changeResult.add(TestNRBand(bands[0].first, endTest - bands[0].second))
        }
    // Reversing only changes which of equally long bands Collections.max returns, since it keeps
    // the first maximum it meets.
    changeResult.reverse()
    return changeResult
}
