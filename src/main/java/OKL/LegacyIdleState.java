/*
 * Idle source that never changes: the BehaviorSubject starts at false, so subscribers get false
 * immediately, and refresh does nothing.
 */
package OKL;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public final class LegacyIdleState implements IdleStateSource {
    private final BehaviorSubject state = BehaviorSubject.createDefault(false);

    public final Observable observeState() {
        return state;
    }

    public final void refresh() {
    }
}
