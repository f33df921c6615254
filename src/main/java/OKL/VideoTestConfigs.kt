/*
 * Assembles the default video test config: one adaptive stage followed by a fixed-rate stage for
 * each rendition from ResolutionRepository, and a single asset group holding the adaptive playlist
 * plus one fixed asset per rendition. Stage names and asset names both derive from each
 * rendition's displayName, and both lists follow the order renditions() returns.
 */
package OKL

object VideoTestConfigs {
    fun createConfig(): VideoTestConfig {
        val playlistPrefix: String = "https://streams.example/20210329/portrait-debug"
        val playlistExt: String = "/playlist.m3u8"
        // The adaptive stage comes first: a 16 s run, a 30 s timeout, a 26 s start timeout and
        // advancePercentage 70.
        val stages: MutableList<StageConfig> = mutableListOf(
            StageConfig(
                type = "adaptive",
                name = "speedtest-adaptive-stage",
                displayName = "Adaptive",
                renditionName = null,
                advancePercentage = 70,
                durationMs = 16000L,
                timeoutMs = 30000L,
                startTimeoutMs = 26000L
            )
        )

        // One fixed stage per rendition, each with a 6 s run, 15 s timeout and start timeout, and
        // advancePercentage 10; a rendition displayed as 720p yields the name
        // speedtest-fixed-720p-stage.
        val fixedRateStages: List<StageConfig> = ResolutionRepository.renditions().map { renditionInfo ->
            StageConfig(
                type = "fixed",
                name = "speedtest-fixed-${renditionInfo.displayName}-stage",
                displayName = "Fixed ${renditionInfo.displayName}",
                renditionName = renditionInfo.name,
                advancePercentage = 10,
                durationMs = 6000L,
                timeoutMs = 15000L,
                startTimeoutMs = 15000L
            )
        }
        // Appending keeps the order adaptive first, then the fixed stages in rendition order.
        stages.addAll(fixedRateStages)

        val assetsPrefix = "https://streams.example/20210329/portrait-debug"
        val assetsPostfix = "p.m3u8"

        // The adaptive URL joins playlistPrefix and playlistExt; each fixed URL is assetsPrefix, a
        // slash, the rendition name and assetsPostfix, so a rendition named 720 gives a path
        // ending in /720p.m3u8.
        val assetGroups: List<AssetGroupConfig> = listOf(
            AssetGroupConfig(
                assets = AdaptiveAssets(
                    listOf(
                        AssetUrl(
                            name = "speedtest-adaptive-url",
                            displayName = "Speedtest Adaptive",
                            url = playlistPrefix + playlistExt
                        )
                    )
                ),
                renditions = ResolutionRepository.renditions().map { renditionInfo ->
                    // The following block of code ends with a ".copy()"
                    // So it's saying "create this RenditionInfo" and "ontop of it add this AssetInfo"
                    // AssetInfo will be stored IN side of rendition info as a list. Immutably. Copy of it.
                    renditionInfo.copy(
                        assets = listOf(
                            AssetUrl(
                                name = "speedtest-fixed-${renditionInfo.displayName}-asset",
                                displayName = "Speedtest Fixed ${renditionInfo.displayName} Asset",
                                url = "$assetsPrefix/${renditionInfo.name}$assetsPostfix"
                            )
                        )
                    )
                }
            )
        )

        // stages.toList() returns a new read-only list instead of the mutable one, and each asset
        // group becomes a video through toVideo.
        return VideoTestConfig(
            stages = stages.toList(),
            videos = assetGroups.map { it.toVideo() }
        )
    }
}
