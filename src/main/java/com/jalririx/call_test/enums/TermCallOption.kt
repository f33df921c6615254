/*
 * Parses a text name into a TermCallOption by alias or constant name, defaulting to CALL_ACCEPT.
 */
package com.jalririx.call_test.enums

import com.jalririx.ts.core.utils.Utils

enum class TermCallOption(vararg keys: String) {
    CALL_ACCEPT(""), CALL_REJECT("reject", "call_reject"), CALL_IGNORE("ignore", "call_ignore")
    ;

    var keys = arrayOf<String>()

    init {
        this.keys = arrayOf(*keys)
    }

    operator fun contains(name: String?): Boolean {
        return Utils.contains(keys, name, true)
    }

    companion object {
        @JvmStatic
        fun fromString(name: String?): TermCallOption {
            if (name != null) {
                for (item in values()) {
                    if (item.contains(name) || item.name == name) return item
                }
            }
            return CALL_ACCEPT
        }
    }

}
