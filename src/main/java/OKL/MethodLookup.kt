package OKL

import android.telephony.ServiceState
import java.lang.reflect.Method

/**
 * Looks up ServiceState's no-argument methods by name, hidden ones included; null where this
 * release has no such method or hides it from the app.
 */
class MethodLookup {
    fun findMethod(name: String): Method? =
        try {
            // getMethod finds only public methods, inherited ones included; any other method gives
            // NoSuchMethodException and so null.
            ServiceState::class.java.getMethod(name)
        } catch (e: NoSuchMethodException) {
            null
        } catch (e: SecurityException) {
            null
        }
}
