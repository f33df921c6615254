/*
 * Error categories, including invalidConfig; copyOfValues returns a new array of every constant in
 * declaration order.
 */
package OKL;

public enum ErrorKind {
    invalidConfig,
    playerError,
    userCancel,
    userBackground,
    startTimeout,
    timeout,
    unknown;

    public static ErrorKind[] copyOfValues() {
        return (ErrorKind[]) values().clone();
    }
}
