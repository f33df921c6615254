package OKL

import com.dranenor.speedtest.sdk.result.video.Resolution

/**
 * The renditions the default video test config plays, lowest first.
 */
object ResolutionRepository {
    /**
     * Each call builds a new list, with size and bitrate rising together from 240p to 1080p.
     */
    fun renditions(): List<RenditionInfo> = listOf(
        RenditionInfo("240", "240p", "Low", Resolution(426, 240), 400_000),
        RenditionInfo("360", "360p", "Medium", Resolution(640, 360), 800_000),
        RenditionInfo("480", "480p", "SD", Resolution(854, 480), 1_400_000),
        RenditionInfo("720", "720p", "HD", Resolution(1280, 720), 2_800_000),
        RenditionInfo("1080", "1080p", "Full HD", Resolution(1920, 1080), 5_000_000),
    )
}
