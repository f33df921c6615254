package OKL

import io.reactivex.Observable

/**
 * Tells the telephony monitors when the set of active cell networks may have changed (a SIM or
 * the active data subscription changed, or a permission to read them was granted), so they
 * register their per-subscription listeners again. The emitted value carries no meaning.
 */
interface CombinedActiveCellNetworkChangeMonitor {
    /**
     * Listeners re-register on each value.
     */
    fun activeCellNetworkChangeObservable(): Observable<Any>
}
