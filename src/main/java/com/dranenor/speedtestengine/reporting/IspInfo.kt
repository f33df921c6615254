package com.dranenor.speedtestengine.reporting

import OKL.JsonConvertible
import com.dranenor.speedtest.sdk.config.ProviderDisplaySource
import io.reactivex.Single
import org.json.JSONObject

/**
 * The internet service provider's name and where it came from (a ProviderDisplaySource value).
 */
class IspInfo private constructor(val ispName: String, val ispNameSource: Int) : JsonConvertible {

    /**
     * The report's provider section (start/provider, end/provider): the name and its source.
     */
    override fun toJson(): String =
        JSONObject().put("ispName", ispName).put("ispNameSource", ispNameSource).toString()

    interface IspInfoProvider {
        fun ispInfo(): IspInfo
    }

    interface RxIspInfoProvider {
        fun rxSingleIspInfo(): Single<IspInfo>
    }

    companion object {
        // The source of a name a subscription inspector found, as ProviderDisplaySource numbers it.
        @JvmField
        val ISP_NAME_SOURCE_TM_SIM_CARRIER_ID_NAME = ProviderDisplaySource.SIM_CARRIER_ID_NAME.value

        @JvmField
        val ISP_NAME_SOURCE_TM_SIM_OPERATOR_NAME = ProviderDisplaySource.SIM_OPERATOR_NAME.value

        @JvmField
        val ISP_NAME_SOURCE_TM_NETWORK_OPERATOR_NAME = ProviderDisplaySource.NETWORK_OPERATOR_NAME.value

        @JvmField
        val ISP_NAME_SOURCE_SI_CARRIER_NAME = ProviderDisplaySource.CARRIER_NAME.value

        /**
         * A null name becomes an empty string, so ispName is never null.
         */
        @JvmStatic
        fun create(ispName: String?, ispNameSource: Int): IspInfo = IspInfo(ispName ?: "", ispNameSource)

        /**
         * Carries the UNKNOWN source, so callers can tell this apart from a real provider name.
         */
        @JvmStatic
        fun empty(): IspInfo = IspInfo("", ProviderDisplaySource.UNKNOWN.value)
    }
}
