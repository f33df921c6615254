package OKL

import kotlin.NoWhenBranchMatchedException

/**
 * Deferred handler for one suite outcome: a finished or failed suite resets the owner, then the
 * matching event is emitted.
 */
internal class StateUpdateLambda : () -> Unit {
    constructor(action: SuiteOutcome, owner: StageCollector) : super() {
        this.action = action
        this.owner = owner
    }

    override fun invoke() {
        val supressException: SuiteOutcome = action
        when {
            (supressException is SuiteComplete || supressException is SuiteFailure) -> {
                owner.applicationStateProvider.validate()
                owner.clearSession()
            }
        }
        val event: VideoTestEvent2 = when (val exceptionOrNull: SuiteOutcome = action) {
            is StageSession -> {
                (exceptionOrNull as StageSession).event
            }
            is SuiteComplete -> owner.buildUpdate((exceptionOrNull as SuiteComplete).result)
            is SuiteFailure -> owner.buildSession(exceptionOrNull as SuiteFailure)
            else -> throw NoWhenBranchMatchedException()
        }
        owner.notifyListeners(event)
    }

    private val action: SuiteOutcome
    private val owner: StageCollector
}
