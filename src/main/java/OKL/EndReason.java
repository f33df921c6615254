/*
 * Possible end reasons; copyOfValues returns a fresh array of every constant in declaration order.
 */
package OKL;

public enum EndReason {
    playerError,
    userCancel,
    userBackground,
    unknown,
    startTimeout,
    timeout;

    public static EndReason[] copyOfValues() {
        return (EndReason[]) values().clone();
    }
}
