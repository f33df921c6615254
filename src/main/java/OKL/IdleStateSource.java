/*
 * Source of an observable idle state plus a method to refresh it.
 */
package OKL;

import io.reactivex.Observable;

public interface IdleStateSource {

    Observable observeState();

    void refresh();
}
