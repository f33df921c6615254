/*
 * Names the HTTP protocol versions and resolves a version from any of its accepted spellings.
 */
package com.jalririx.ts.http_web_test

import com.jalririx.ts.core.utils.Utils

enum class HttpVersion(vararg versionNames: String) {
    HTTP_1("HTTP1", "HTTP_1", "h1", "h_1"), HTTP_2("HTTP2", "HTTP_2", "h2", "h_2"), HTTP_3("HTTP3", "HTTP_3", "h3", "h_3");

    var versionNames: Array<String>

    init {
        this.versionNames = versionNames.asList().toTypedArray()
    }

    operator fun contains(name: String?): Boolean {
        return Utils.contains(versionNames, name)
    }

    companion object {
        /**
         * Matches either an alias through Utils.contains or the constant name, checking versions
         * in declaration order: "h2" gives HTTP_2, and null or unmatched names give null.
         */
        fun findVersion(name: String?): HttpVersion? {
            if (name != null) {
                for (v in values()) {
                    if (v.contains(name) || v.name == name) return v
                }
            }
            return null
        }
    }
}
