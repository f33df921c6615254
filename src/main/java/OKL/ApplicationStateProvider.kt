package OKL

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

/**
 * Watches whether the app is in the foreground while a test runs: a test whose app goes to the
 * background is stopped. [validate] ends the watch.
 */
class ApplicationStateProvider {
    private var listener: StageCollector? = null

    private val observer = object : DefaultLifecycleObserver {
        // Any app stop ends the test, whatever stage it is in.
        override fun onStop(owner: LifecycleOwner) {
            listener?.stop()
        }
    }

    fun addListener(collector: StageCollector) {
        // The observer is added once; a second addListener only swaps the collector.
        if (listener == null) {
            ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
        }
        listener = collector
    }

    fun validate() {
        // A call with no listener does nothing, so it can be repeated.
        if (listener != null) {
            listener = null
            ProcessLifecycleOwner.get().lifecycle.removeObserver(observer)
        }
    }
}
