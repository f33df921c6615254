/*
 * Contract for objects that must react when an operation is cancelled.
 */
package OKL;

public interface Cancellable {

    void onCancel();
}
