package OKL


/**
 * Stage run policy that stops after a result that neither completed nor failed, and skips stages
 * whose asset is ranked below the most recent failed result
 */
class StageRunPolicyImpl : StageListener {
    private var lastResult: StageResult? = null

    /**
     * lastResult keeps the most recent failed result across calls, so one policy instance belongs
     * to one suite run.
     */
    override fun shouldRunStage(nextStage: StageParams, result: StageResult?): Boolean {
        result?.also {
            if (it.isFailed()) {
                lastResult = it
            } else if (!it.isComplete()) {
                // A result that neither completed nor failed stops every later stage.
                return false
            }

            // Only run the next stage if its rank is not below the last failed one
            val prevRank = lastResult?.minRank()
            val currRank = nextStage.assetInfo?.rank

            // The rank check is skipped when either rank is unknown.
            if ((prevRank != null && currRank != null) && prevRank > currRank) {
                return false
            }
        }

        return true
    }
}
