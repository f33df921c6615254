package com.dranenor.speedtest.sdk.result

import OKL.JsonConfigs
import kotlinx.serialization.json.JsonBuilder

/**
 * Apply common JSON configuration settings in reusable lambda method
 */
internal class ResultJsonConfigurer : (JsonBuilder) -> Unit {
    /**
     * One instance is shared because the lambda holds no state.
     */
    companion object {
        /**
         * Shared instance of the JSON configuration lambda
         */
        val jsonConfig = ResultJsonConfigurer()
    }

    override fun invoke(builder: JsonBuilder) {
        // The settings come from JsonConfigs; the two true flags are passed through unchanged.
        JsonConfigs.configureJson(builder, "\$this\$Json", true, true)
    }
}
