/*
 * Holds the stages and videos of a video test configuration, serialized with a fixed version
 * string, plus a shared Json parser set up by configureJson.
 */
package OKL

import OKL.JsonConfigs.Companion.configureJson
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json

@Suppress("REDUNDANT_VISIBILITY_MODIFIER")
@Serializable
class VideoTestConfig {

    /**
     * Built on first access and left out of serialization; videos that share an id collapse to the
     * last one in the list.
     */
    @Transient
    public val videoMap: Map<*, *> by lazy {
        videos.map { video ->
            video.id to video
        }.toMap()
    }

    private val version: String
    public val stages: List<StageConfig>
    public val videos: List<Video>

    constructor(stages: List<StageConfig>, videos: List<Video>) {
        // Every instance built here carries version 0.1.0, which equals and hashCode include.
        this.version = "0.1.0"
        this.stages = stages
        this.videos = videos
    }

    override fun toString(): String {
        return "VideoTestConfig(version=" + this.version + ", stages=" + this.stages + ", videos=" + this.videos + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoTestConfig) return false
        if (this.version != other.version) return false
        if (this.stages != other.stages) return false
        if (this.videos != other.videos) return false
        return true
    }

    override fun hashCode(): Int {
        var result = version.hashCode()
        result = result * 31 + stages.hashCode()
        result = result * 31 + videos.hashCode()
        return result
    }

    companion object {
       /**
        * configureJson runs with its defaults, so unknown keys are ignored and special
        * floating-point values such as NaN are allowed.
        */
       @JvmStatic
       public val json: Json = Json { configureJson() }
    }
}
