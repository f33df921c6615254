/*
 * Orders log entries by ascending timestamp, the same rule EntryComparator applies.
 */
package OKL

internal class EntryOrderComparator : Comparator<LogEntry> {
    override fun compare(lhs: LogEntry, rhs: LogEntry): Int = lhs.timestamp.compareTo(rhs.timestamp)
}
