/*
 * Orders log entries by timestamp, earliest first; equal timestamps compare as zero.
 */
package OKL

internal class EntryComparator : Comparator<LogEntry> {
    override fun compare(lhs: LogEntry, rhs: LogEntry): Int = lhs.timestamp.compareTo(rhs.timestamp)
}
