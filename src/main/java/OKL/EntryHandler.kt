package OKL

/**
 * Receives the map entries that MapEntryLambda forwards.
 */
interface EntryHandler {
    /**
     * Keys and values are untyped; check their types before using them.
     */
    fun onEntry(entry: Map<*, *>)
}
