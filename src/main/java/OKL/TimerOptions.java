package OKL;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Where a SafeTimerManager timer's callback runs.
 */
public final class TimerOptions {
    private static final Executor MAIN_THREAD = new Executor() {
        // The handler is made when this class initializes, so the main looper must exist by then.
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // Commands are always queued, never run inline, even when execute is called on the
            // main thread.
            handler.post(command);
        }
    };

    private TimerOptions() {
    }

    /**
     * The main thread, where the sensor registries keep their state.
     */
    public static Executor defaults() {
        return MAIN_THREAD;
    }
}
