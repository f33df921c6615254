package OKL

/**
 * Picks which of a stage's URLs the stage plays.
 */
interface PlayerSettings {
    /**
     * Called once per stage with that stage's parameters.
     */
    fun selectUrl(stage: StageParams): VideoAssetUrl
}
