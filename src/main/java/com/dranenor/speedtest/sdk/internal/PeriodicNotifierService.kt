/*
 * Keeps a set of PeriodicHandlers and, on each notifyHandlers call, restarts the Speedtest
 * background triggers and then runs every registered handler's onNotify asynchronously. The
 * concurrent queue lets handlers be added or removed while a notification pass is iterating.
 */
package com.dranenor.speedtest.sdk.internal

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ConcurrentLinkedQueue
import timber.log.Timber

class PeriodicNotifierService : PeriodicNotifier {

    private var handlers = ConcurrentLinkedQueue<PeriodicHandler>()

    /**
     * onNotify runs later on an io thread, so the try/catch in notifyHandlers sees only exceptions
     * thrown while the work is being scheduled.
     */
    private fun invokeHandlerCallback(handler: PeriodicHandler) {
        Completable.fromCallable {
            handler.onNotify()
        }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    override fun addPeriodicHandler(handler: PeriodicHandler?) {
        handler?.let {
            // Adding a handler that is already registered does nothing, so each handler is
            // notified at most once per pass.
            if (handlers.contains(it)) {
                return
            }
            handlers.add(it)
        }
    }

    override fun notifyHandlers() {
        // Notify the Speedtest core to reset the background timer.
        Speedtest.getInstance()?.restartBackgroundTriggers()

        handlers.forEach {
            try {
                invokeHandlerCallback(it) // safely call our callback.
            } catch (exc: Exception) {
                // Log the exception and move on to the next handler.
                Timber.e(exc,  "PeriodicNotifier: caught exception from invokeHandlerCallback(%s)", it.identifier)
            }
        }
    }

    override fun removePeriodicHandler(handler: PeriodicHandler?) {
        handler?.let {
            handlers.remove(it)
        }
    }
}
