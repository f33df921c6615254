/*
 * Turns a SuiteOutcome into a VideoTestEvent2 and sends it to the owner's listeners; a complete or
 * failed suite first validates application state and clears the session.
 */
package OKL

import kotlin.NoWhenBranchMatchedException

internal class StateUpdateLambda : () -> Unit {
    constructor(action: SuiteOutcome, owner: StageCollector) : super() {
        this.action = action
        this.owner = owner
    }

    override fun invoke() {
        // Validation and clearing run before the event is built and sent.
        when {
            (action is SuiteComplete || action is SuiteFailure) -> {
                owner.applicationStateProvider.validate()
                owner.clearSession()
            }
        }
        // A StageSession already carries its event; an outcome of any other type throws.
        val event: VideoTestEvent2 = when (val outcome: SuiteOutcome = action) {
            is StageSession -> {
                outcome.event
            }
            is SuiteComplete -> owner.buildUpdate(outcome.result)
            is SuiteFailure -> owner.buildSession(outcome)
            else -> throw NoWhenBranchMatchedException()
        }
        owner.notifyListeners(event)
    }

    private val action: SuiteOutcome
    private val owner: StageCollector
}
