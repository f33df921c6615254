/*
 * Holds connection state as a fold over dispatched changes. dispatch feeds a subject, scan reduces
 * each change against the previous state, and a BehaviorSubject replays the latest state to new
 * subscribers.
 */
package OKL

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class StateStore(initialState: () -> ConnectionState = { InitialState })
{
    private val changes = PublishSubject.create<StateChange>()
    private val state = BehaviorSubject.create<ConnectionState>()

    init {
        // scan emits its seed first, so the state holds initialState() as soon as the store is
        // built, before any dispatch. Consecutive equal results are dropped.
        changes
                .scan(initialState()) { currentState, stateChange ->
                    reduce(currentState, stateChange)
                }
                .distinctUntilChanged()
                .subscribe(state)
    }

    private fun reduce(currentState: ConnectionState, stateChange: StateChange): ConnectionState {
        return when(stateChange)
        {
            is StateTransition -> ConnectionState(stateChange.first, stateChange.second)
        }
    }

    fun getState(): Observable<ConnectionState>
    {
        return state
    }

    fun dispatch(change: StateChange)
    {
        changes.onNext(change)
    }
}
