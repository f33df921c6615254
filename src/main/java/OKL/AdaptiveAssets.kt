package OKL

/**
 * The assets that play a video adaptively.
 */
data class AdaptiveAssets(val assets: List<AssetUrl>)
