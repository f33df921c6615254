package OKL

import io.reactivex.disposables.Disposable

object RxUtils {
    /** Disposes the subscription unless it already is; a second call does nothing. */
    @JvmStatic
    fun dispose(subscription: Disposable) {
        // Checking first leaves an already disposed subscription untouched.
        if (!subscription.isDisposed) {
            subscription.dispose()
        }
    }
}
