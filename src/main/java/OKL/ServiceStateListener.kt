/*
 * Per-slot service-state callback that forwards each change to the monitor with its slot and
 * reportCellInfo flag; it also keeps a ListenerHolder that its owner sets and getHolder returns.
 */
package OKL

import android.telephony.ServiceState

internal class ServiceStateListener(private val monitor: ServiceStateMonitor, val slot: Int, private val reportCellInfo: Boolean) : ServiceStateCallback() {
    private var holder: ListenerHolder? = null

    override fun onServiceStateChanged(serviceState: ServiceState) {
        serviceState?.let {
            monitor.onServiceState(slot, it, reportCellInfo)
        }
    }

    fun getHolder(): ListenerHolder?{
        return holder
    }

    fun setHolder(listenerHolder: ListenerHolder){
        holder = listenerHolder
    }
}
