package OKL

import io.reactivex.observers.DisposableSingleObserver
import timber.log.Timber

/**
 * A single observer for work nobody waits on: the value goes to onSuccess, an error is logged
 * as one, since no caller would see it.
 */
open class AlarmingSingleObserver<T>(private val action: (T) -> Unit) : DisposableSingleObserver<T>() {
    /**
     * RxJava 2 never passes null to onSuccess, hence the non-null type.
     */
    override fun onSuccess(value: T & Any) {
        action.invoke(value)
    }

    /**
     * Logged only; the error is not rethrown.
     */
    override fun onError(e: Throwable) {
        Timber.e(e, "Unobserved single failed")
    }
}
