package OKL

import java.util.Date

/**
 * An item with a date that can be turned into JSON.
 */
interface TimestampedItem : JsonConvertible {
    /**
     * Date and time of the item.
     */
    val timestamp: Date
}
