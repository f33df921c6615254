/*
 * Single-method callback interface whose onComplete takes no arguments and returns nothing.
 */
package OKL;

public interface Callback2 {
    void onComplete();
}
