/*
 * Supplies a single shared builder action that configures JsonBuilder through JsonConfigs, used by
 * both parse paths.
 */
package com.dranenor.speedtest.sdk.result

import OKL.JsonConfigs
import kotlinx.serialization.json.JsonBuilder

internal class JsonBuilderConfig private constructor() : (JsonBuilder) -> Unit {
  override fun invoke(builder: JsonBuilder) {
    JsonConfigs.configureJson(builder, "\$this\$Json", true, true)
  }

  companion object {
    val instance = JsonBuilderConfig()

    /**
     * This is an alias for the same object as instance, not a second configuration.
     */
    val defaultConfig = instance
  }
}
