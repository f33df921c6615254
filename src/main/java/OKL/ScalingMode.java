/*
 * Two scaling modes; valuesCopy returns a fresh array that callers may modify.
 */
package OKL;

public enum ScalingMode {
    adaptive,
    fixed,
    ;
    public static ScalingMode[] valuesCopy() {
        return values().clone();
    }
}
