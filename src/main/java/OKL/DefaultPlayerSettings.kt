package OKL

/**
 * Plays the first URL the stage lists.
 */
class DefaultPlayerSettings : PlayerSettings {
    /**
     * A stage that lists no URL makes first() throw NoSuchElementException.
     */
    override fun selectUrl(stage: StageParams): VideoAssetUrl = stage.urls.first()
}
