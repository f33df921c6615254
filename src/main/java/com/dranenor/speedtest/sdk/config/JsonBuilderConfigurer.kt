/*
 * Supplies a Json builder action that passes the builder to JsonConfigs.configureJson;
 * ServerApp.parse uses it.
 */
package com.dranenor.speedtest.sdk.config

import OKL.JsonConfigs
import kotlinx.serialization.json.JsonBuilder

internal object JsonBuilderConfigurer : (JsonBuilder) -> Unit {
  override fun invoke(builder: JsonBuilder) {
    JsonConfigs.configureJson(builder, "\$this\$Json", true, true)
  }
}
