package OKL;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The one background thread that telephony callbacks registered from API 31 run on.
 */
public final class ExecutorProvider {
    /**
     * A single thread runs the callbacks one at a time, in order; nothing here shuts it down.
     */
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    private ExecutorProvider() {
    }

    public static Executor getExecutor() {
        return EXECUTOR;
    }
}
