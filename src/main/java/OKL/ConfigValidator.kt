package OKL

/**
 * Checks a test config before its stages are built: it must have stages, and each stage must name
 * a video of the config and, when fixed, one of that video's renditions. The config comes back as
 * [FailureOutcome], the error as [SuccessOutcome].
 */
class ConfigValidator {
    fun validate(json: VideoTestConfig): Outcome<VideoTestConfig, ValidationError> {
        if (json.stages.isEmpty()) {
            return SuccessOutcome(InvalidConfigError("Video test config has no stages"))
        }
        for (stage in json.stages) {
            val video = json.videoMap[stage.videoName] as Video? ?: return SuccessOutcome(StageMissingError)
            if (stage.isFixed() && video.renditions.none { it.name == stage.renditionName }) {
                return SuccessOutcome(StageMissingError)
            }
            if (!stage.isFixed() && !stage.isAdaptive()) {
                return SuccessOutcome(InvalidConfigError("Unknown stage type ${stage.type}"))
            }
        }
        return FailureOutcome(json)
    }
}
