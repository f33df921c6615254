package OKL

/**
 * @param owner The [CancelableDelay] object that owns this callback.
 * The completion will get invoked if the [CancelableDelay] has not been cancelled.
 */
class TimeoutCallback(val owner: CancelableDelay) : kotlin.Function0<kotlin.Unit> {
    override fun invoke() {
        // Only a pending delay fires; canceled or already completed ones are ignored, so
        // completion runs at most once.
        when (owner.state.mapToState()) {
            StateMapper.State.PENDING -> {
                owner.state = StateMapper.State.IMPACTED.int
                owner.completion?.invoke()
                // Cleared after the call so the completion is never invoked again and its captures
                // can be released.
                owner.completion = null
            }
            else -> {
                // Ignore.
            }
        }
    }
}
