/*
 * Wraps a Reporter so that its calls run through an Executor and its report callbacks receive the
 * wrapper instead of the inner reporter. create builds a dynamic proxy over the delegate and keeps
 * the delegate's name; every Reporter method then forwards to that proxy.
 */
package OKL;

import com.dranenor.speedtestengine.reporting.FieldFilter;

import java.lang.reflect.Proxy;
import java.util.concurrent.Executor;

public class CallbackWrapper implements Reporter {
    /**
     * When built by create, this is the executor-backed proxy, not the original reporter.
     */
    private final Reporter delegate;
    /**
     * Name captured from the original reporter at creation; getName returns it without consulting
     * the proxy.
     */
    private final String id;

    public CallbackWrapper(Reporter delegate, String id) {
        this.delegate = delegate;
        this.id = id;
    }

    // Wraps the delegate in a proxy that dispatches its calls through the executor.
    public static CallbackWrapper create(Executor executor, Reporter delegate) {
        return new CallbackWrapper(
                (Reporter) Proxy.newProxyInstance(
                        ExecutorInvocationHandler.class.getClassLoader(),
                        new Class[]{Reporter.class},
                        new ExecutorInvocationHandler(executor, delegate)
                ),
                delegate.getName()
        );
    }

    @Override
    public void close() {
        delegate.close();
    }

    @Override
    public String getName() {
        return id;
    }

    @Override
    public void sendReport(String id, String data, ReportCallback callback) {
        // The callback is rewrapped so that it is handed this wrapper rather than whatever
        // reporter the proxy passes back, which keeps callers tied to the wrapped instance.
        delegate.sendReport(id,
                data,
                reporter -> callback.onReportComplete(this)
                );
    }

    @Override
    public void sendReportWithData(String id, String data, FieldFilter fieldFilter, ReportCallback callback) {
        // Same rewrapping as sendReport; the fieldFilter is passed through unchanged.
        delegate.sendReportWithData(id,
                data,
                fieldFilter,
                reporter -> callback.onReportComplete(this)
        );
    }
}
