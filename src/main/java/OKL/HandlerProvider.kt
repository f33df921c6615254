package OKL

import android.os.Handler
import android.os.Looper

/**
 * Gives MainThreadRunner a Handler on the main looper; built once, when first asked for.
 */
internal object HandlerProvider : () -> Handler {
    /**
     * lazy synchronizes its first run by default, so threads that ask at the same moment still
     * share one Handler.
     */
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    override fun invoke(): Handler = handler
}
