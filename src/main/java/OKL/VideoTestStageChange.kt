/*
 * Video test event announcing a new stage state together with its asset url.
 */
package OKL

data class VideoTestStageChange(val newStage: StageState, val url: AssetUrl) : VideoTestEvent()
