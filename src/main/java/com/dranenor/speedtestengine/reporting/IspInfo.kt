package com.dranenor.speedtestengine.reporting

import com.dranenor.speedtest.sdk.config.ProviderDisplaySource
import io.reactivex.Single

/**
 * The internet service provider's name and where it came from (a ProviderDisplaySource value).
 */
class IspInfo private constructor(val ispName: String, val ispNameSource: Int) {

    interface IspInfoProvider {
        fun ispInfo(): IspInfo
    }

    interface RxIspInfoProvider {
        fun rxSingleIspInfo(): Single<IspInfo>
    }

    companion object {
        @JvmStatic
        fun create(ispName: String?, ispNameSource: Int): IspInfo = IspInfo(ispName ?: "", ispNameSource)

        @JvmStatic
        fun empty(): IspInfo = IspInfo("", ProviderDisplaySource.UNKNOWN.value)
    }
}
