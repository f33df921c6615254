/*
 * Reads three values from a ServiceState through methods that are looked up once when the class
 * loads, and isSupported tells callers which of those lookups succeeded.
 */
package OKL

import android.telephony.ServiceState
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class ServiceStateReflector {
    // -2 when the hidden method is unavailable or returns null
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    fun getDataNetworkType(ss: ServiceState): Int {
        // Exceptions from Method.invoke propagate to the caller, and a non-Int result makes the
        // cast throw ClassCastException.
        return (dataNetworkTypeMethod?.invoke(ss) ?: -2) as Int
    }

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    fun getDataRegState(ss: ServiceState): Int {
        return (dataRegStateMethod?.invoke(ss) ?: -2) as Int
    }

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    fun getNrStatus(ss: ServiceState): Int {
        return (nrStatusMethod?.invoke(ss) ?: -2) as Int
    }

    fun isSupported(checkDataRegState: Boolean, checkDataNetworkType: Boolean): Boolean {
        // nrStatusMethod is always required, and each flag adds its own method. For example,
        // isSupported(false, true) needs only getDataNetworkType and getNrStatus.
        return (!checkDataRegState || dataRegStateMethod != null) &&
                (!checkDataNetworkType || dataNetworkTypeMethod != null) &&
                nrStatusMethod != null
    }

    companion object {
        private val dataNetworkTypeMethod: Method?
        private val dataRegStateMethod: Method?
        private val nrStatusMethod: Method?

        init {
            // Runs once per class load, so every instance shares these three lookups, and any of
            // them may be null.
            val lookup = MethodLookup()
            dataRegStateMethod = lookup.findMethod("getDataRegState")
            dataNetworkTypeMethod = lookup.findMethod("getDataNetworkType")
            nrStatusMethod = lookup.findMethod("getNrStatus")
        }
    }
}
