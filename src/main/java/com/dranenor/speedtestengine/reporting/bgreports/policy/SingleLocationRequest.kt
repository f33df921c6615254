/*
 * Turns a continuous location stream into a single fix by racing the first update from
 * LocationProvider against a SafeTimerManager timer. requestLocation builds a Single whose
 * subscription stores the emitter, subscribes to the first item of observeLocation, and starts a
 * Completable that completes when the timer fires after config.maxLocationWaitMillis. Whichever
 * finishes first settles the emitter, and the loser's tryOnError is then ignored. Both inner
 * subscriptions sit in one CompositeDisposable; any finish or downstream dispose disposes all of
 * it, and that also cancels the timer.
 */
package com.dranenor.speedtestengine.reporting.bgreports.policy

import OKL.DevMetrics
import com.dranenor.speedtest.safetimer.SafeTimerManager
import com.dranenor.speedtest.safetimer.SafeTimerManager.TimerHandle
import android.location.Location
import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.CompletableSubject
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicReference

class SingleLocationRequest(
    private val config: LocationRequester.PolicyConfigBase,
    private val executor: Executor,
    private val timerManger: SafeTimerManager,
    private val fusedLocationProvider: LocationProvider,
) {
    /**
     * Once disposed, a CompositeDisposable disposes anything added later at once, so an instance
     * serves one request.
     */
    private val disposables = CompositeDisposable()
    private val refLocationRx = AtomicReference<SingleEmitter<Location>?>()
    /**
     * This is the update interval handed to observeLocation, not the wait limit, which comes from
     * config.maxLocationWaitMillis.
     */
    private val timeoutMillis: Long = TimeUnit.SECONDS.toMillis(1)

    fun requestLocation(): Single<Location> {
        return Single.create<Location> { emitter -> startRequest(emitter) }
            .doOnDispose { shutdownOnDispose() }
    }

    private fun startRequest(emitter: SingleEmitter<Location>) {
        refLocationRx.set(emitter)
        startLocationRequest(emitter)
        startTimerRequest(emitter)
    }

    /**
     * Completable.using ties the timer handle to the subscription, so completing or disposing this
     * Completable runs releaseTimer, which cancels the scheduled timer.
     */
    private fun runWithTimer(): Completable {
        return Completable.using(
            { this.newTimerResource() },
            { managedResource: ManagedResource -> startTimer(managedResource) },
            { managedResource: ManagedResource -> releaseTimer(managedResource) }
        )
    }

    private fun newTimerResource(): ManagedResource {
        return ManagedResource()
    }

    private fun startTimer(managedResource: ManagedResource): Completable {
        return managedResource.initialize()
    }

    private fun releaseTimer(managedResource: ManagedResource) {
        managedResource.shutdown()
    }

    private fun startTimerRequest(emitter: SingleEmitter<Location>) {
        runWithTimer()
            .doFinally { shutdownAfterTimer() }
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onComplete() {
                    // The timer firing means no location came in time. tryOnError does nothing if
                    // a location has already settled the Single.
                    emitter.tryOnError(TimeoutException("Timeout waiting for location update"))
                }

                override fun onError(e: Throwable) {
                    DevMetrics.record(IllegalStateException("Unexpected error", e))
                    emitter.tryOnError(e)
                }
            })
    }

    private fun startLocationRequest(emitter: SingleEmitter<Location>) {
        fusedLocationProvider.observeLocation(config.locationSourcePriority, timeoutMillis)
            .firstOrError()
            .doFinally { shutdownAfterLocation() }
            .subscribe(object : SingleObserver<Location> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onSuccess(t: Location) {
                    emitter.onSuccess(t)
                }

                override fun onError(e: Throwable) {
                    emitter.tryOnError(e)
                }
            })
    }

    private fun shutdown() {
        disposables.dispose()
    }

    private fun shutdownOnDispose() {
        shutdown()
    }

    private fun shutdownAfterLocation() {
        shutdown()
    }

    private fun shutdownAfterTimer() {
        shutdown()
    }

    inner class ManagedResource {
        /**
         * This completes once, when the timer fires. It is returned as the Completable that using
         * subscribes to.
         */
        val timerFiredRx = CompletableSubject.create()
        val timerRef = AtomicReference<TimerHandle?>()

        fun initialize(): Completable {
            val timerHandle = timerManger.schedule(
                config.maxLocationWaitMillis,
                executor
            ) { this.onTimerFired() }
            timerRef.set(timerHandle)
            return timerFiredRx
        }

        fun shutdown() {
            // getAndSet(null) ensures the handle is cancelled at most once; a second call finds
            // null and only records a metric.
            val handle = timerRef.getAndSet(null)
            if (handle == null) {
                DevMetrics.record(IllegalStateException("Timer missing"))
                return
            }
            handle.cancel()
        }

        private fun onTimerFired() {
            timerFiredRx.onComplete()
        }
    }
}
