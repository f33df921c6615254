/*
 * Sets encodeDefaults on a given Json builder, for use as a builder action.
 */
package OKL

import kotlinx.serialization.json.JsonBuilder

internal object EncodeDefaultsConfigurer : Function1<JsonBuilder, Unit> {
    override fun invoke(builder: JsonBuilder) {
        builder.encodeDefaults = true
    }
}
