/*
 * Turns a text option name into an Orig3WCallOption by checking each entry's key strings through
 * Utils.contains, then its constant name.
 */
package com.jalririx.call_test.enums

import com.jalririx.ts.core.utils.Utils

enum class Orig3WCallOption(vararg keys: String) {
    CALL_3W_NORMAL(""), CALL_3W_HOLD_O("callholdo", "call_3w_hold_o"), CALL_3W_HOLD_N("callholdn", "call_3w_hold_n"),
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
        fun fromString(name: String?): Orig3WCallOption {
            if (name != null) {
                for (item in values()) {
                    if (item.contains(name) || item.name == name) return item
                }
            }
            return CALL_3W_NORMAL
        }
    }

}
