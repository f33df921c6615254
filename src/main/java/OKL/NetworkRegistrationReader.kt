package OKL

/**
 * Reads the fields of a NetworkRegistrationInfo (public from API 30, hidden before) that arrives
 * untyped, through reflection; a value the running release does not have reads as null.
 *
 * @param registrationInfoClass the NetworkRegistrationInfo class, or null to read whatever object
 * is handed in by its own class.
 */
class NetworkRegistrationReader(private val registrationInfoClass: Class<*>?) {

    private fun <T> read(networkRegistrationInfo: Any, type: Class<T>, method: String): T? {
        if (registrationInfoClass != null && !registrationInfoClass.isInstance(networkRegistrationInfo)) {
            return null
        }
        @Suppress("UNCHECKED_CAST")
        return Reflect.invokeMethod(networkRegistrationInfo, type, method).value() as T?
    }

    /** The service types the registration offers (NetworkRegistrationInfo.SERVICE_TYPE_*; 2 is data). */
    fun availableServices(networkRegistrationInfo: Any): List<Int>? =
        read(networkRegistrationInfo, List::class.java, "getAvailableServices")?.filterIsInstance<Int>()

    /**
     * Whether the registration is in place, at home or roaming (isRegistered); empty when it
     * cannot be read.
     */
    fun roamingStatus(networkRegistrationInfo: Any): DeviceIdSource<Boolean> =
        DeviceIdSource.of(read(networkRegistrationInfo, Boolean::class.javaObjectType, "isRegistered"))

    /** The access network technology, a TelephonyManager.NETWORK_TYPE_* value (13 LTE, 20 NR). */
    fun subtype(networkRegistrationInfo: Any): Int? =
        read(networkRegistrationInfo, Int::class.javaObjectType, "getAccessNetworkTechnology")
}
