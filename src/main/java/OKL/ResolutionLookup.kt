package OKL


import kotlin.math.abs

/**
 * Looks up the bitrate of a [Rendition] by its [Resolution].
 *
 * @param renditions The known list of [Rendition]s.
 */
class ResolutionLookup(renditions: List<Rendition>) {

    private val renditionMap: Map<Resolution, Int>

    /**
     * Duplicate resolutions keep the last rendition's bitrate.
     */
    init {
        // Maps each rendition's resolution to its bitrate.
        renditionMap = renditions.associate { Resolution(width = it.resolution.widthPx, height = it.resolution.heightPx) to it.bitrate }
    }

    /**
     * Finds the bitrate for the [Resolution] given.
     * An exact match is used first, then the [Resolution.normalized] value.
     * Otherwise the closest [Resolution] by total pixel count is used.
     *
     * @param resolution The requested [Resolution] to get a bitrate for.
     * @return A value for the bitrate, or null if no match can be made.
     */
    operator fun get(resolution: Resolution): Int? {
        // Exact match wins, then the normalized resolution, then the nearest pixel area; null only
        // when no renditions were given.
        return renditionMap[resolution] ?: renditionMap[resolution.normalized()]
        ?: renditionMap.keys.minByOrNull {
            // Compares areas, so 1280x720 (921600) against 1920x1080 (2073600) differs by 1152000;
            // ties keep the first key in map order.
            abs((it.height * it.width) - (resolution.height * resolution.width))
        }?.let { renditionMap[it] }
    }
}
