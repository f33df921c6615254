/*
 * Resolves a text name to a Term3WCallOption, where Utils.contains checks each entry's short and
 * long aliases before the constant name is compared.
 */
package com.jalririx.call_test.enums

import com.jalririx.ts.core.utils.Utils

enum class Term3WCallOption(vararg keys: String) {
    CALL_3W_ACCEPT(""), CALL_3W_ACCEPT_HOLD_O(
        "acceptholdo", "call_3w_accept_hold_o"
    ),
    CALL_3W_ACCEPT_HOLD_N("acceptholdn", "call_3w_accept_hold_n"),
    CALL_3W_ACCEPT_DISC_O(
        "acceptdisco", "call_3w_accept_disc_o"
    ),
    CALL_3W_REJECT("reject", "call_3w_reject"), CALL_3W_IGNORE(
        "ignore", "call_3w_ignore"
    ),
    ;

    /**
     * Copied from the vararg in init; because it is a public var, reassigning it changes what
     * fromString matches.
     */
    var keys = arrayOf<String>()

    init {
        this.keys = arrayOf(*keys)
    }

    operator fun contains(name: String?): Boolean {
        return Utils.contains(keys, name, true)
    }

    companion object {
        @JvmStatic
        fun fromString(name: String?): Term3WCallOption {
            if (name != null) {
                for (item in values()) {
                    if (item.contains(name) || item.name == name) return item
                }
            }
            return CALL_3W_ACCEPT
        }
    }

}
