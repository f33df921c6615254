/*
 * Builder action with the same body as JsonBuilderConfigurer; ServerApp.toJsonString uses it when
 * encoding.
 */
package com.dranenor.speedtest.sdk.config

import OKL.JsonConfigs
import kotlinx.serialization.json.JsonBuilder

internal object JsonBuilderOptions : (JsonBuilder) -> Unit {
  override fun invoke(builder: JsonBuilder) {
    JsonConfigs.configureJson(builder, "\$this\$Json", true, true)
  }
}
