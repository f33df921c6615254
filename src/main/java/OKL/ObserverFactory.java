package OKL;

import io.reactivex.observers.DisposableCompletableObserver;

import timber.log.Timber;

/**
 * Observers for fire-and-forget work (LocationReportSaver's store): completion needs nothing
 * further, and an error is recorded to DevMetrics when recordErrors is set, otherwise only logged.
 */
public final class ObserverFactory {
    private ObserverFactory() {
    }

    public static DisposableCompletableObserver create(final boolean recordErrors) {
        return new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                // Disposing after the terminal event lets the observer let go of its upstream.
                dispose();
            }

            @Override
            public void onError(Throwable e) {
                // recordErrors picks DevMetrics over a warning log. Either way the error ends here
                // and is not rethrown.
                if (recordErrors) {
                    DevMetrics.record(e);
                } else {
                    Timber.w(e, "Fire-and-forget work failed");
                }
                dispose();
            }
        };
    }
}
