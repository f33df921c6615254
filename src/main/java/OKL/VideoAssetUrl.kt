package OKL

/**
 * The URL a stage plays, under the name the player side uses for it.
 */
typealias VideoAssetUrl = AssetUrl
