/*
 * Callback that ignores its argument and asks ServiceStateMonitor to refresh the given monitor.
 */
package OKL

internal class ServiceStateRefresher(private val monitor: ServiceStateMonitor) : Function1<Any?, Unit> {
    override fun invoke(v: Any?) {
        ServiceStateMonitor.refresh(monitor)
    }
}
