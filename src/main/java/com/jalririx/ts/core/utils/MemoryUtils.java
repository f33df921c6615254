/*
 * Logs device-wide and process memory figures in megabytes, each rounded to two decimals through
 * FormatterUtils.round.
 */
package com.jalririx.ts.core.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

import com.jalririx.ts.core.logging.Log;

public class MemoryUtils {
    private static final String TAG = MemoryUtils.class.getSimpleName();

    public static void printAvailableMemory(Context context) {
        final double divider = 1048576d; //1024 * 1024 -> MegaBytes
        double maxHeap = (Runtime.getRuntime().maxMemory() / divider);
        double heapSize = (Runtime.getRuntime().totalMemory() / divider);
        double heapRemaining = (Runtime.getRuntime().freeMemory() / divider);
        double nativeUsage = (Debug.getNativeHeapAllocatedSize() / divider);
        // Adds the whole Java heap size, not just its used part, to native allocations.
        double totalMemoryUsed = (Runtime.getRuntime().totalMemory() / divider) + nativeUsage;

        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(memInfo);
        double deviceTotalMemory = memInfo.totalMem / divider;
        double deviceAvailableMemory = memInfo.availMem / divider;
        // The share of device memory still available, as a percent of total.
        double percentAvail = memInfo.availMem / (double) memInfo.totalMem * 100.0d;
        Log.i(TAG, "total device memory: " + FormatterUtils.round(deviceTotalMemory, 2) + " Mb , available memory: " + FormatterUtils.round(deviceAvailableMemory, 2) + " Mb, percent: " + FormatterUtils.round(percentAvail, 2) + "%");
        // Remaining is maxHeap minus the used heap (size minus free) minus native usage.
        // percentUsed is truncated to an int.
        Log.i(TAG, "process memory: max " + FormatterUtils.round(maxHeap, 2) + " Mb , heapSize " + FormatterUtils.round(heapSize, 2) + " Mb , heapRemaining " + FormatterUtils.round(heapRemaining, 2) + " Mb , nativeUsage " + FormatterUtils.round(nativeUsage, 2) + " Mb , totalMemoryUsed " + FormatterUtils.round(totalMemoryUsed, 2) + " Mb , percentUsed " + (int) (totalMemoryUsed / maxHeap * 100.0d) + "% remaining " + FormatterUtils.round(maxHeap - (heapSize - heapRemaining + nativeUsage), 2) + " Mb");
    }
}
