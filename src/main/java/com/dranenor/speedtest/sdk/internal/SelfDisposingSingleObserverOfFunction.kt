package com.dranenor.speedtest.sdk.internal

import io.reactivex.observers.DisposableSingleObserver

/**
 * A [io.reactivex.SingleObserver] that wraps provided functions to make them usable with
 * [io.reactivex.Single.subscribe] which can auto dispose itself after a value or error is returned. Useful for
 * events that only fire once.
 */
internal class SelfDisposingSingleObserverOfFunction<T>(
    private val fnOnSuccess: (T) -> Unit,
    private val fnOnError: (Throwable) -> Unit
) : DisposableSingleObserver<T>() {

    /**
     * Disposing before the callback runs means the subscription is released even if the callback
     * throws.
     */
    override fun onError(e: Throwable) {
        dispose()
        fnOnError(e)
    }

    override fun onSuccess(t: T & Any) {
        dispose()
        fnOnSuccess(t)
    }
}
