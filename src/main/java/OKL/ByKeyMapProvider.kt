package OKL

private class ByKeyMapProvider(private val owner: VideoTestConfig) :
    Function0<Map<String, ConfigSection>> {

    /**
     * Later entries with a duplicate key overwrite earlier ones; an empty list gives an empty map.
     */
    override fun invoke(): Map<String, ConfigSection> {
        val result = mutableMapOf<String, ConfigSection>()
        owner.videos.forEach {
            result[it.key] = it
        }
        return result
    }
}
