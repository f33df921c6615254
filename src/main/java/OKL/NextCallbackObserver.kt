package OKL

import io.reactivex.observers.DisposableObserver

/**
 * Observer that hands each item to [onNextCallback] and ignores errors and completion; being
 * disposable, the subscription it makes can be kept and disposed.
 */
class NextCallbackObserver<T : Any>(private val onNextCallback: (T) -> Unit) : DisposableObserver<T>() {
    override fun onNext(t: T) {
        onNextCallback(t)
    }

    /**
     * Errors are dropped without a log, and no further items arrive after one.
     */
    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
    }
}
