package OKL

/**
 * Checks a test config before its stages are built: it must have stages, and each stage must name
 * a video of the config and, when fixed, one of that video's renditions. The config comes back as
 * [ValueOutcome], the error as [ErrorOutcome].
 */
class ConfigValidator {
    /**
     * The first failing stage ends the check; later stages are not looked at.
     */
    fun validate(json: VideoTestConfig): Outcome<VideoTestConfig, ValidationError> {
        if (json.stages.isEmpty()) {
            return ErrorOutcome(InvalidConfigError("Video test config has no stages"))
        }
        for (stage in json.stages) {
            // A stage naming no video in videoMap fails as StageMissingError.
            val video = json.videoMap[stage.videoName] as Video? ?: return ErrorOutcome(StageMissingError)
            // A fixed stage matches its rendition by name only.
            if (stage.isFixed() && video.renditions.none { it.name == stage.renditionName }) {
                return ErrorOutcome(StageMissingError)
            }
            // Checked after the video lookup, so an unknown type with a missing video reports
            // StageMissingError.
            if (!stage.isFixed() && !stage.isAdaptive()) {
                return ErrorOutcome(InvalidConfigError("Unknown stage type ${stage.type}"))
            }
        }
        return ValueOutcome(json)
    }
}
