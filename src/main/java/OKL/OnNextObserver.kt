package OKL

import io.reactivex.observers.DisposableObserver

/**
 * An observer that hands each item to [onNext]. A stream error is left as a breadcrumb (the
 * monitors' streams run for the application's life and must not crash it); completion does
 * nothing.
 */
class OnNextObserver<T : Any>(private val onNext: (T) -> Unit) : DisposableObserver<T>() {
    override fun onNext(value: T) {
        onNext.invoke(value)
    }

    override fun onError(e: Throwable) {
        // The error is handled here and not rethrown. The stream has ended, and no further items
        // arrive.
        recordBreadcrumb(e)
    }

    override fun onComplete() {
    }
}
