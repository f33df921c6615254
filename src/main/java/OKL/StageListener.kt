package OKL

/**
 * Decides whether the next stage runs, given the result of the stage before it (null before the
 * first).
 */
interface StageListener {
    /**
     * nextStage is the stage about to run; result belongs to the stage before it.
     */
    fun shouldRunStage(nextStage: StageParams, result: StageResult?): Boolean
}
