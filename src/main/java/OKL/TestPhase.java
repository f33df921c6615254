/*
 * Three test phases; valuesCopy returns a fresh array that callers may modify.
 */
package OKL;

public enum TestPhase {
    CONFIGURING,
    STAGES,
    COMPLETE,
    ;

    public static TestPhase[] valuesCopy() {
        return values().clone();
    }
}
