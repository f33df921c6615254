package OKL

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/**
 * Executors that run their work on the Android main thread.
 */
object MainThreadExecutors {

    /**
     * Built on first use; lazy synchronizes that first use, so all callers share one Handler.
     */
    private val mainThreadExecutor: Executor by lazy {
        val handler = Handler(Looper.getMainLooper())
        Executor { command -> handler.post(command) }
    }

    /**
     * Work is posted to the main looper, also when the caller is already on the main thread.
     */
    @JvmStatic
    fun mainThreadExecutor(): Executor = mainThreadExecutor
}
