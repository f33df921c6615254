package OKL

object VideoTestConfigs {
    /**
     * Builds one adaptive stage followed by one fixed stage per rendition, in repository order.
     */
    fun createConfig(): VideoTestConfig {
        val playlistPrefix: String = "https://streams.example/20210329/portrait-debug"
        val playlistExt: String = "/playlist.m3u8"
        // Mutable so the fixed stages can be appended after the adaptive stage, which always stays
        // first.
        val stages: MutableList<StageConfig> = mutableListOf(
            StageConfig(
                type = "adaptive",
                id = "speedtest-adaptive-stage",
                name = "Adaptive",
                quality = null,
                playRange = 70,
                needDownloadAtBeginning = 16000L,
                emergencyTimeout = 30000L,
                playTimeout = 26000L
            )
        )

        // Stage ids embed displayName, so renditions sharing a displayName would produce duplicate
        // ids.
        val fixedRateStages: List<StageConfig> = ResolutionRepository.renditions().map { renditionInfo ->
            StageConfig(
                type = "fixed",
                id = "speedtest-fixed-${renditionInfo.displayName}-stage",
                name = "Fixed ${renditionInfo.displayName}",
                quality = renditionInfo.name,
                playRange = 10,
                needDownloadAtBeginning = 6000L,
                emergencyTimeout = 15000L,
                playTimeout = 15000L
            )
        }
        // The fixed stages keep the same order as ResolutionRepository.renditions().
        stages.addAll(fixedRateStages)

        val assetsPrefix = "https://streams.example/20210329/portrait-debug"
        // Joined as prefix/name+postfix, so a rendition named "720" gives
        // ".../portrait-debug/720p.m3u8".
        val assetsPostfix = "p.m3u8"

        val assetGroups: List<AssetGroupConfig> = listOf(
            AssetGroupConfig(
                assets = AdaptiveAssets(
                    listOf(
                        AssetInfo(
                            id = "speedtest-adaptive-url",
                            name = "Speedtest Adaptive",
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
                            AssetInfo(
                                id = "speedtest-fixed-${renditionInfo.displayName}-asset",
                                name = "Speedtest Fixed ${renditionInfo.displayName} Asset",
                                url = "$assetsPrefix/${renditionInfo.name}$assetsPostfix"
                            )
                        )
                    )
                }
            )
        )

        // toList snapshots the stages so the returned config does not share the mutable list.
        return VideoTestConfig(
            stages = stages.toList(),
            assetGroups = assetGroups
        )
    }
}
