package OKL

import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.plugins.RxJavaPlugins
import timber.log.Timber

/**
 * Observers for completables nobody waits on (work subscribed for its effect, such as a location
 * update handed to the current-location manager).
 */
object CompletableObservers {
    /**
     * On completion the observer disposes itself. An error is logged; with crashOnError it also
     * goes to RxJavaPlugins.onError, which fails the app as an uncaught error would.
     */
    @JvmStatic
    fun create(crashOnError: Boolean): DisposableCompletableObserver =
        object : DisposableCompletableObserver() {
            override fun onComplete() {
                // Disposing on completion releases the upstream.
                dispose()
            }

            override fun onError(e: Throwable) {
                Timber.e(e, "Unobserved completable failed")
                // Disposed first, since RxJavaPlugins.onError below may end the process.
                dispose()
                if (crashOnError) {
                    RxJavaPlugins.onError(e)
                }
            }
        }
}
