/*
 * Summary statistics over round-trip times, callable from Java as static methods of PingUtils. The
 * RTT array's mean feeds the standard deviation, which feeds the 99% confidence half-width.
 * Percentiles need a pre-sorted array, while the median sorts its own copy.
 */
@file:JvmName("PingUtils")
@file:JvmMultifileClass

package com.jalririx.ping_test

import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

fun mapToRtt(stats: ArrayList<PingStats>): LongArray = stats.map { it.rtt }.toLongArray()

fun calcMean(list: LongArray?): Double {
    if (list == null || list.isEmpty()) return 0.0
    if (list.size > 1) {
        var sum = 0.0
            for (a in list) {
                sum += a
            }
        return sum / list.size
    }
    return list[0].toDouble()
}

fun calcStDev(list: LongArray?, mean: Double): Double {
    if (list == null || list.isEmpty()) return 0.0
    if (list.size > 1) {
        var sqrSum = 0.0
        for (a in list) {
            sqrSum += (a - mean).pow(2.0)
        }
        // Sample deviation divides by n - 1: for [10, 20] with mean 15, this gives sqrt(50 / 1) ≈
        // 7.07.
        return sqrt(sqrSum / (list.size - 1))
    }
    // A single sample has no spread, so it returns zero.
    return 0.0
}

// 99% confidence interval half-width (z = 2.576)
fun calcConfidence(list: LongArray?, standardDev: Double): Double {
    if (list == null || list.size <= 1) return 0.0
    val stErr = standardDev / sqrt(list.size.toDouble())
    return 2.576 * stErr
}

// Linear interpolation between the two closest ranks
fun calcPercentile(sortedList: LongArray?, percentile: Double): Double {
    if (sortedList == null || sortedList.size <= 1) return 0.0
    // The percentile is a fraction: [10, 20, 30, 40] at 0.5 gives m = 1.5, so 20 + 0.5 × 10 = 25.
    val m = percentile * (sortedList.size - 1)
    val b = m.toInt()
    return sortedList[b] + (m % 1) * (sortedList[b + 1] - sortedList[b])
}
fun calculateMedian(list: LongArray) : Double{
    val sortedList = mutableListOf<Long>()
    sortedList.addAll(list.asIterable())
    sortedList.sortBy { it }
    // Even sizes average the two middles: [1, 3, 5, 7] gives (3 + 5) / 2 = 4.0.
    if (sortedList.size % 2 == 0) {
        val upperMiddle = sortedList[(sortedList.size / 2)]
        val lowerMiddle = sortedList[(sortedList.size / 2) - 1]
        return (upperMiddle + lowerMiddle) / 2.0
    } else {
        return sortedList[(sortedList.size - 1) / 2].toDouble()
    }
}

// Absolute differences between consecutive values
fun mapToJitter(list: LongArray): LongArray {
    val it = list.toMutableList().iterator()
    if (!it.hasNext()) {
        return emptyList<Long>().toLongArray()
    }
    var element = it.next()
    // Fewer than two values give an empty array; n values give n - 1 gaps, e.g. [10, 15, 12] → [5,
    // 3].
    if (!it.hasNext()) {
        return emptyList<Long>().toLongArray()
    }
    val result = kotlin.collections.ArrayList<Long>()
    while (it.hasNext()) {
        val next = it.next()
        result.add(abs(next - element))
        element = next
    }
    return result.toLongArray()
}
