/*
 * When invoked, wraps the held CombinedResult in a CombinedResultUpdate and sends it to the
 * owner's listeners.
 */
package OKL

internal class DispatchLambda : () -> Unit {
    constructor(owner: StageCollector, input: CombinedResult) {
        this.owner = owner
        this.input = input
    }

    override fun invoke() {
        owner.notifyListeners(CombinedResultUpdate(input))
    }

    val owner: StageCollector

    val input: CombinedResult
}
