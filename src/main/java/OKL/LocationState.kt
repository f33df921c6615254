package OKL

import android.location.Location

/**
 * The location known at one moment, or none: what the location sources (the fused client, the
 * policy's last-known lookup) hand the background reports.
 */
class LocationState private constructor(private val location: Location?) {

    fun hasLocation(): Boolean = location != null

    /** The location, or null when there is none. */
    fun getLocation(): Location? = location

    /**
     * Compares the wrapped Location with its equals, so any two empty states are equal.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (other is LocationState && other.location == location)

    override fun hashCode(): Int = location?.hashCode() ?: 0

    override fun toString(): String = "LocationState(location=$location)"

    companion object {
        /**
         * One shared empty instance; create, of and empty all return it for a null location.
         */
        private val EMPTY = LocationState(null)

        /** A null location gives the empty state. */
        @JvmStatic
        fun create(location: Location?): LocationState = if (location == null) EMPTY else LocationState(location)

        @JvmStatic
        fun createEmpty(): LocationState = EMPTY

        /**
         * Gives the same result as create.
         */
        @JvmStatic
        fun of(location: Location?): LocationState = create(location)

        @JvmStatic
        fun empty(): LocationState = EMPTY
    }
}
