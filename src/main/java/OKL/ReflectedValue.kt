package OKL

/**
 * A value read by reflection, typed for its reader: value() is null when the member is missing,
 * failed, or returned something of another type. RegistrationInfoMapper reads
 * NetworkRegistrationInfo through it (NetworkRegistrationReader and the invokeMethod extension).
 */
class ReflectedValue<T>(private val value: T?) {
    /**
     * Null covers every failure, so a caller cannot tell a missing member from a null result.
     */
    fun value(): T? = value
}

/**
 * Calls this object's public or hidden no-argument method of that name through Reflect.
 */
inline fun <reified T> Any.invokeMethod(methodName: String): ReflectedValue<T> =
    ReflectedValue(Reflect.invokeMethod(this, Any::class.java, methodName).value() as? T)
