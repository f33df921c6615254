package OKL

/**
 * Detaches one listener from the collector when invoked. Calling it again has no further effect.
 */
internal class ListenerRemover(stageCollector: StageCollector, stageRecord: StageRecord) : Function0<Unit> {
    /**
     * Listener added to the collector.
     */
    private val listener: StageRecord = stageRecord

    /**
     * Reference to the collector holding the listener.
     * Needed for removing the listener from the collector's internal storage.
     */
    private val collector: StageCollector = stageCollector

    override fun invoke() {
        collector.listeners.remove(listener)
    }

}
