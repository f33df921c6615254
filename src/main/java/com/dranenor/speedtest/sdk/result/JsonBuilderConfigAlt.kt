/*
 * Supplies the shared builder action that both toJsonString methods pass to Json when encoding.
 */
package com.dranenor.speedtest.sdk.result

import OKL.JsonConfigs
import kotlinx.serialization.json.JsonBuilder

// Applies the same settings as JsonBuilderConfig.
internal class JsonBuilderConfigAlt private constructor() : (JsonBuilder) -> Unit {
  override fun invoke(builder: JsonBuilder) {
    JsonConfigs.configureJson(builder, "\$this\$Json", true, true)
  }

  companion object {
    /**
     * Because the constructor is private, this is the only instance, and callers share it.
     */
    val instance = JsonBuilderConfigAlt()
  }
}
