package OKL

import kotlinx.serialization.json.JsonBuilder

@Suppress("REDUNDANT_VISIBILITY_MODIFIER")
abstract class JsonConfigs {
    companion object {

        /**
         * Applies a common Json parser configuration so that parsers configured
         * with it behave the same way.
         */
        @JvmStatic
        public fun JsonBuilder.configureJson(ignoreUnknownKeys: Boolean = true, allowSpecialFloatingPointValues: Boolean = true) {
            this.ignoreUnknownKeys = ignoreUnknownKeys
            this.allowSpecialFloatingPointValues = allowSpecialFloatingPointValues
        }
    }
}
