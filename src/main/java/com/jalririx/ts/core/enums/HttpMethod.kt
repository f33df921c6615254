package com.jalririx.ts.core.enums

/**
 * The equation to convert local enum to some server enum.
 * In Current case: HttpMethod.GET.key = server.ENUM.GET
 **/
enum class HttpMethod(val key: String?) {
    /**
     * Has no key, so findByKey returns it both for a null key and for unmatched keys.
     */
    UNSPECIFIED(null),
    GET("GET"),
    HEAD("HEAD"),
    DOWNLOAD("DOWNLOAD"),
    CIPA("CIPA");

    companion object {

        /**
         * Find local enum that associated with request key.
         */
        fun findByKey(key: String?): HttpMethod {
            // A null key matches UNSPECIFIED, and any key with no match also falls back to
            // UNSPECIFIED, so this never throws.
            return values().firstOrNull { it.key == key } ?: UNSPECIFIED
        }

    }
}
