package com.dranenor.speedtest.sdk.config

import OKL.JsonConfigs
import kotlinx.serialization.json.JsonBuilder

internal object JsonBuilderConfigurer : (JsonBuilder) -> Unit {
  override fun invoke(Json: JsonBuilder) {
    // Same arguments as JsonBuilderOptions, so parsing and encoding share one configuration.
    JsonConfigs.configureJson(Json, "\$this\$Json", true, true)
  }
}
