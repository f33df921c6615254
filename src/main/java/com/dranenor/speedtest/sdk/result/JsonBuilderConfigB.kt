package com.dranenor.speedtest.sdk.result

import OKL.JsonConfigs
import kotlinx.serialization.json.JsonBuilder

/**
 * Applies the same JsonConfigs settings as Upload's own Json builder.
 */
internal object JsonBuilderConfigB : Function1<JsonBuilder?, Unit> {
    override fun invoke(`$this$Json`: JsonBuilder?) {
        JsonConfigs.configureJson(`$this$Json`, "\$this\$Json", true, true)
    }
}
