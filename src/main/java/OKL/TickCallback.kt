package OKL

/**
 * @param tickOwner The [TickScheduler] object that owns this callback.
 * The tick function will get called and then re-scheduled if the [TickScheduler] is still running.
 */
class TickCallback(val tickOwner: TickScheduler) : kotlin.Function0<kotlin.Unit>  {
    /**
     * Routes through the companion so the private tick stays hidden from other files.
     */
    override fun invoke() = TickScheduler.onTick(tickOwner)
}
