/*
 * A cancellable task that can also unregister itself and expose the Cancellable it wraps.
 */
package OKL;

public interface CancellableRunnable extends Runnable, Cancellable {

    void unregister();

    Cancellable getDelegate();
}
