/*
 * Gets network time from one NTP host through the TrueTime library and falls back on the device
 * clock. initialize() syncs asynchronously on the io scheduler and only logs the outcome. Once the
 * library is initialized, currentTimeMillis() returns network time. retrieveTrueTime() runs its
 * own sync and yields epoch milliseconds, which the blocking variant waits for.
 */
package com.jalririx.ts.core.utils;

import android.content.Context;

import com.instacart.library.truetime.TrueTimeRx;
import com.jalririx.ts.core.logging.Log;

import io.reactivex.Single;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

public class TrueTimeUtils {
    private static final String TAG = TrueTimeUtils.class.getSimpleName();

    private static final String NTP_SERVER = "time.google.com";
    private static final boolean TRUETIME_LOG = false;

    private TrueTimeUtils() {
        throw new IllegalStateException("Utility class");
    }

    public static void initialize(Context context) {
        // Sets a 31_428 ms connection timeout, up to 100 retries and a SharedPreferences cache.
        // The returned Disposable is dropped, so this sync cannot be cancelled from here.
        TrueTimeRx.build().withLoggingEnabled(TRUETIME_LOG)
                .withConnectionTimeout(31_428)
                .withRetryCount(100)
                .withSharedPreferencesCache(context)
                .initializeRx(NTP_SERVER)
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableSingleObserver<Date>() {
                    @Override
                    public void onSuccess(final Date date) {
                        Log.d(TAG, "initialize(): Success :" + date.toString());
                        // The delta is network time minus device time. With network time 1_000_010
                        // and device time 1_000_000 it logs 10, meaning the device clock is 10 ms
                        // behind.
                        Log.d(TAG, "initialize(): Time Delta: " + (TrueTimeUtils.currentTimeMillis() - System.currentTimeMillis()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "initialize(): Failed!");
                    }
                });
    }

    public static Single<Long> retrieveTrueTime(Context context) {
        return TrueTimeRx.build().withLoggingEnabled(TRUETIME_LOG)
                .withSharedPreferencesCache(context)
                .initializeRx(NTP_SERVER)
                .subscribeOn(Schedulers.io())
                .map(date -> date.getTime());
    }

    public static long retrieveTrueTimeInCurrentThread(Context context) {
        // Blocks the calling thread until the sync finishes. If the sync fails, blockingGet
        // rethrows the error instead of returning a value.
        return retrieveTrueTime(context).blockingGet();
    }

    public static void reset() {
        Log.d(TAG, "reset(): Clearing cached");
        TrueTimeRx.clearCachedInfo();
    }

    /**
     * Returns current time in milliseconds since January 1, 1970.
     * If true time is initialized, the true time is returned.
     * Otherwise, System time is returned
     * @return the current time in milliseconds
     */
    @Deprecated
    public static long currentTimeMillis() {
        if (TrueTimeRx.isInitialized()) {
            return TrueTimeRx.now().getTime();
        } else {
            return System.currentTimeMillis();
        }
    }
}
