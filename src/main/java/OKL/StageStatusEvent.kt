package OKL

/**
 * Stage event sent when a stage has loaded its player and starts playing the given asset.
 */
internal data class StageStatusEvent(val state: StageState, val asset: AssetUrl) : StageEvent2()
