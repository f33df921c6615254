/*
 * Runs lambdas through a handler and checks main-thread status, each through a replaceable
 * function field.
 */
package OKL

import android.os.Handler

object MainThreadRunner
{
    @Volatile
    private var handlerProvider: () -> Handler = HandlerProvider
    private var mainThreadCheck: () -> Boolean = MainLooperCheck

    fun runOnMainThread(lambda: () -> Unit)
    {
        ThreadingSupport.prepare()
        // Handler.post queues the lambda instead of running it inline, even when the caller is
        // already on the handler's thread.
        handlerProvider().post(lambda)
    }

    fun isOnMainThread(): Boolean
    {
        return mainThreadCheck()
    }
}
