/*
 * Resolves a text name to an OrigCallOption, accepting either an alias from the entry's keys or
 * the exact constant name.
 */
package com.jalririx.call_test.enums

import com.jalririx.ts.core.utils.Utils

enum class OrigCallOption(vararg keys: String) {
    CALL_NORMAL("normal", "call_normal"), CALL_CANCEL("call-then-cancel", "call_cancel")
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
        fun fromString(name: String?): OrigCallOption {
            if (name != null) {
                for (item in values()) {
                    if (item.contains(name) || item.name == name) return item
                }
            }
            return CALL_NORMAL
        }
    }

}
