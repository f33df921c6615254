package OKL

/**
 * A source of timestamped events: initialized, read, then closed.
 */
interface Pipeline {
    /**
     * Closes all of the pipeline's data sources.
     */
    fun close(): Boolean

    fun initialize()
    fun getEvents(comparator: Comparator<TimestampedItem>?): List<TimestampedItem>
}
