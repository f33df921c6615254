/*
 * Passes each map it is invoked with to the owner's onEntry handler.
 */
package OKL

private class MapEntryLambda : (Map<*, *>) -> Unit {
    constructor(owner: EntryHandler) : super() {
        this.owner = owner
    }

    override fun invoke(entry: Map<*, *>) {
        owner.onEntry(entry)
    }

    val owner: EntryHandler
}
