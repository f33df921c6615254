package OKL

/**
 * A value that a platform call may not have given: empty below the API level that has the call,
 * or when the call answered null.
 */
class DeviceIdSource<T> private constructor(val value: T?) {
    /**
     * of(null) gives an empty source, the same as empty().
     */
    fun isPresent(): Boolean = value != null

    fun orNull(): T? = value

    /** The value, or null when there is none. */
    val valueOrNull: T?
        get() = value

    /** The value, or [default] when there is none. */
    fun orDefault(default: T): T = value ?: default

    /**
     * Throws when empty; check isPresent first or use orDefault.
     */
    fun get(): T = value ?: throw NoSuchElementException("No value present")

    companion object {
        @JvmStatic
        fun <T> of(value: T?): DeviceIdSource<T> = DeviceIdSource(value)

        @JvmStatic
        fun <T> empty(): DeviceIdSource<T> = DeviceIdSource(null)
    }
}
