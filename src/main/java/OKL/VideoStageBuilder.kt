package OKL

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Builds the stages of a validated config in config order: the adaptive stage plays the video's
 * playlist, a fixed stage the URLs of the rendition it names.
 */
class VideoStageBuilder {
    fun buildStages(
        resourceManager: ResourceManager,
        options: StageOptions,
        suite: VideoSuite,
        config: VideoTestConfig
    ): MutableList<VideoStage2> {
        val stages = mutableListOf<VideoStage2>()
        for (stage in config.stages) {
            // A stage whose video is not in the config is skipped, not failed.
            val video = config.videoMap[stage.videoName] as Video? ?: continue
            val params = if (stage.isFixed()) {
                // A rendition's rank is its index by rising bitrate, with 0 the lowest. For
                // bitrates 800, 400 and 1600, the 1600 rendition gets rank 2.
                val byBitrate = video.renditions.sortedBy { it.bitrate }
                // A fixed stage naming an unknown rendition is skipped.
                val rendition = byBitrate.firstOrNull { it.name == stage.renditionName } ?: continue
                val assetInfo = AssetInfo(
                    name = rendition.name,
                    width = rendition.resolution.widthPx,
                    height = rendition.resolution.heightPx,
                    bitrate = rendition.bitrate,
                    rank = byBitrate.indexOf(rendition)
                )
                StageParams(stage, video, assetInfo, rendition.urls)
            } else {
                StageParams(stage, video, null, video.urls)
            }
            // Each stage gets its own root Job, so cancelling one stage's scope leaves the others
            // running.
            stages.add(VideoStage(resourceManager, params, options, suite, object : StageCallbacks {}, CoroutineScope(Job())))
        }
        return stages
    }
}
