package OKL

/**
 * The recorders of one report (service state, display info), run as one: started when the report
 * starts, their events read together when it ends, and shut down before the report is completed.
 */
class SubReportLogger {
    private val recorders = mutableListOf<Pipeline>()

    fun add(recorder: Pipeline) {
        recorders.add(recorder)
    }

    fun initialize() {
        recorders.forEach { it.initialize() }
    }

    /**
     * Closes every recorder. True when none was still open, i.e. all had been shut down before;
     * ReportBuilder checks this before it completes a report.
     */
    fun shutdown(): Boolean {
        // close() returns true for a recorder that was still open, so a single open recorder makes
        // the result false.
        var wasOpen = false
        for (recorder in recorders) {
            if (recorder.close()) {
                wasOpen = true
            }
        }
        return !wasOpen
    }

    /**
     * The events of all recorders in one list, in the comparator's order.
     */
    fun sortedEvents(comparator: Comparator<TimestampedItem>): List<TimestampedItem> {
        // With no recorders this is an empty list. Each recorder is read with a null argument.
        val events = recorders.flatMap { it.getEvents(null) }.toMutableList()
        // Events are merged first and then sorted as one list, so events from different recorders
        // interleave by the comparator.
        events.sortWith(comparator)
        return events
    }
}
