/*
 * Treats a list of child pipelines as one Pipeline. initialize and close visit the children in
 * insertion order. getEvents joins all their events and sorts the merged list once. close also
 * empties the list.
 */
package OKL

import java.util.Comparator

class CompositePipeline : Pipeline {
    val pipelines: MutableList<Pipeline> = mutableListOf()

    /**
     * Closes all sub-pipelines and clears the list. Returns `true` if no sub-pipeline reported closing anything.
     */
    override fun close(): Boolean {
        if (pipelines.isEmpty()) {
            return true
        }
        // Becomes false as soon as any child returns true; e.g. children returning false then true
        // give false overall.
        var alreadyClosed = true
        for (p in pipelines) {
            if (p.close()) {
                alreadyClosed = false
            }
        }
        pipelines.clear()
        return alreadyClosed
    }

    fun removePipeline(p: Pipeline) {
        pipelines.remove(p)
    }

    override fun initialize() {
        for (p in pipelines) {
            p.initialize()
        }
    }

    override fun getEvents(comparator: Comparator<TimestampedItem>?): List<TimestampedItem> {
        val list = mutableListOf<TimestampedItem>()
        for (p in pipelines) {
            // Children are asked unsorted, because only the merged list needs ordering.
            list.addAll(p.getEvents(null))
        }
        return if (comparator != null) {
            list.sortedWith(comparator)
        } else {
            list
        }
    }

    fun addPipeline(p: Pipeline) {
        pipelines.add(p)
    }
}
