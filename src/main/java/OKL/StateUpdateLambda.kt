package OKL

import kotlin.NoWhenBranchMatchedException

/**
 * Deferred handler for one suite outcome: a finished or failed suite resets the owner, then the
 * matching event is emitted.
 */
private class StateUpdateLambda : () -> Unit {
    constructor(action: SuiteOutcome, owner: StageCollector) : super() {
        this.action = action
        this.owner = owner
    }

    override fun invoke() {
        val supressException: SuiteOutcome = action
        when {
            (supressException is SuiteComplete || supressException is SuiteFailure) -> {
                owner.session()
                owner.reset()
            }
        }
        val event: VideoTestEvent2 = when (val exceptionOrNull: SuiteOutcome = action) {
            is StageSession -> {
                (exceptionOrNull as StageSession).event
            }
            is SuiteComplete -> owner.toEvent((exceptionOrNull as SuiteComplete).result)
            is SuiteFailure -> owner.toEvent(exceptionOrNull as SuiteFailure)
            else -> throw NoWhenBranchMatchedException()
        }
        owner.emit(event)
    }

    private val action: SuiteOutcome
    private val owner: StageCollector
}
