/*
 * Source of a stream that callers set up through initialize.
 */
package OKL;

import io.reactivex.Observable;

public interface ObservableSource2 {
    Observable getStream();

    void initialize();

    int INITIAL_VALUE = initialValue();

    static int initialValue() {
        return 0;
    }
}
