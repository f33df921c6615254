package OKL

import io.reactivex.observers.DisposableSingleObserver
import timber.log.Timber

/**
 * Observes a single whose result nobody reads (work subscribed for its effect, such as the report
 * queue's writes): the value is dropped, an error is logged, since no caller would see it.
 */
class ResultObserver<T> private constructor() : DisposableSingleObserver<T>() {
    /**
     * T & Any because RxJava never delivers null to onSuccess.
     */
    override fun onSuccess(value: T & Any) {
        dispose()
    }

    override fun onError(e: Throwable) {
        Timber.e(e, "Unobserved result failed")
        // Disposed after either outcome, so the observer holds nothing once it is done.
        dispose()
    }

    companion object {
        @JvmStatic
        fun <T> create(): ResultObserver<T> = ResultObserver()
    }
}
