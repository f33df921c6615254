/*
 * Runs each named task on a shared cached thread pool, renaming the worker thread to mark it
 * active while running and idle afterward.
 */
package com.dranenor.speedtest.sdk.internal

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class NativeThreadFactoryPooled : NativeThreadFactory {
    val executor: ExecutorService = Executors.newCachedThreadPool()

    override fun createThread(name: String, func: ThreadRunnable?) {
        executor.execute {
            Thread.currentThread().name = "$name:active"
            func?.run()
            Thread.currentThread().name = "$name:idle"
        }
    }
}
