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

        /**
         * The same configuration called with the builder as an argument, as the Json { } blocks
         * call it; the receiver's name is not used.
         */
        @JvmStatic
        public fun configureJson(builder: JsonBuilder?, receiverName: String, ignoreUnknownKeys: Boolean, allowSpecialFloatingPointValues: Boolean) {
            builder?.configureJson(ignoreUnknownKeys, allowSpecialFloatingPointValues)
        }

        @JvmStatic
        public fun configure(builder: JsonBuilder, receiverName: String, ignoreUnknownKeys: Boolean, allowSpecialFloatingPointValues: Boolean) {
            builder.configureJson(ignoreUnknownKeys, allowSpecialFloatingPointValues)
        }
    }
}
