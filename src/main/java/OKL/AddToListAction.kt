/*
 * When invoked, appends the given record to the owner's listeners list.
 */
package OKL

internal class AddToListAction(private val owner: StageCollector, private val item: StageRecord) : Function0<Unit> {
    /**
     * The cast throws a ClassCastException unless listeners is an ArrayList.
     */
    override fun invoke() {
        (owner.listeners as ArrayList<StageRecord>).add(item)
    }
}
