package OKL

/**
 * A fixed stage, playing the one rendition described by [assetInfo].
 */
data class AssetStatus(val assetInfo: AssetInfo) : StageState()
