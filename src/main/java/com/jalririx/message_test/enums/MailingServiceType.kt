/*
 * Maps a mailing-service type key string to SSL or TLS, and returns null when no key matches.
 */
package com.jalririx.message_test.enums

enum class MailingServiceType(var typeKey: String) {
    SSL("ssl"),
    TLS("tls");

    companion object {
        fun find(typeKey: String): MailingServiceType? {
            for (type in values()) {
                if (type.typeKey == typeKey) return type
            }
            return null
        }
    }
}
