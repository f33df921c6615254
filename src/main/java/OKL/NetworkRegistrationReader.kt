package OKL

/**
 * Reads the fields of a NetworkRegistrationInfo (public from API 30, hidden before) that arrives
 * untyped, through reflection; a value the running release does not have reads as null.
 *
 * @param registrationInfoClass the NetworkRegistrationInfo class, or null to read whatever object
 * is handed in by its own class.
 */
class NetworkRegistrationReader(private val registrationInfoClass: Class<*>?) {

    /**
     * Callers pass boxed classes (javaObjectType), which match the boxed values Method.invoke
     * gives back for primitive results.
     */
    private fun <T> read(networkRegistrationInfo: Any, type: Class<T>, method: String): T? {
        // With a class given, any other object reads as null and is never reflected on; with a
        // null class, no check is made.
        if (registrationInfoClass != null && !registrationInfoClass.isInstance(networkRegistrationInfo)) {
            return null
        }
        // The cast is unchecked because of erasure, so a value of the wrong type fails only where
        // it is used.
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

    /** The domain of the registration (NetworkRegistrationInfo.DOMAIN_*: 1 circuit-switched, 2 packet-switched). */
    fun dataRat(networkRegistrationInfo: Any): Int? =
        read(networkRegistrationInfo, Int::class.javaObjectType, "getDomain")

    /** The transport the registration is on (AccessNetworkConstants.TRANSPORT_TYPE_*: 1 WWAN, 2 WLAN). */
    fun roamingType(networkRegistrationInfo: Any): Int? =
        read(networkRegistrationInfo, Int::class.javaObjectType, "getTransportType")

    /** The PLMN the device is registered on (getRegisteredPlmn, API 30). */
    fun operatorName(networkRegistrationInfo: Any): ReflectedValue<String> =
        ReflectedValue(read(networkRegistrationInfo, String::class.java, "getRegisteredPlmn"))

    /** Whether the registration is in place, at home or roaming (isRegistered). */
    fun roaming(networkRegistrationInfo: Any): ReflectedValue<Boolean> =
        ReflectedValue(read(networkRegistrationInfo, Boolean::class.javaObjectType, "isRegistered"))

    /** Whether the registration is a roaming one (isRoaming). */
    fun dataAllowed(networkRegistrationInfo: Any): ReflectedValue<Boolean> =
        ReflectedValue(read(networkRegistrationInfo, Boolean::class.javaObjectType, "isRoaming"))

    /** Whether the device is still searching for a network to register on (isSearching). */
    fun voiceRegistered(networkRegistrationInfo: Any): ReflectedValue<Boolean> =
        ReflectedValue(read(networkRegistrationInfo, Boolean::class.javaObjectType, "isSearching"))

    /** The platform CellIdentity of the registered cell, or null (getCellIdentity). */
    fun cellIdentity(networkRegistrationInfo: Any): ReflectedValue<Any> =
        ReflectedValue(read(networkRegistrationInfo, Any::class.java, "getCellIdentity"))
}
