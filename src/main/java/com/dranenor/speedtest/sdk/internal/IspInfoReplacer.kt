/*
 * Turns a (name, source) pair, such as discoverProviderName's result, into an IspInfo and passes
 * it to replaceIspInfo.
 */
package com.dranenor.speedtest.sdk.internal

import com.dranenor.speedtestengine.reporting.IspInfo

internal class IspInfoReplacer(
        private val ispManager: IspManagerImpl) : (Pair<String, Int>) -> Unit {

    override fun invoke(pair: Pair<String, Int>) {
        ispManager.replaceIspInfo(IspInfo.create(pair.first, pair.second))
    }
}
