package OKL

import android.app.Application
import io.reactivex.Observable

/**
 * Reports whether the host app is in the foreground, so a background report can be triggered when
 * it is not. canMonitor() false means the observable carries no real foreground state.
 */
interface ForegroundTrigger {
    fun initialize(application: Application)

    /**
     * Check this before acting on the observable's values.
     */
    fun canMonitor(): Boolean

    fun getAppForegroundObservable(): Observable<Boolean>
}
