/*
 * Two-level quality rating, good or bad, with a fresh-array copyOfValues.
 */
package OKL;

public enum Quality {
    good,
    bad;

    public static Quality[] copyOfValues() {
        return (Quality[]) values().clone();
    }
}
