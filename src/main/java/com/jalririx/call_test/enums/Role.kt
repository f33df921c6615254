/*
 * Maps a role string to ROLE_MO or ROLE_MT by alias or constant name, and to ROLE_NA otherwise.
 */
package com.jalririx.call_test.enums

import com.jalririx.ts.core.utils.Utils

enum class Role(vararg keys: String) {
    ROLE_NA(""), ROLE_MO("O", "MO"), ROLE_MT("T", "MT");

    var keys = arrayOf<String>()

    init {
        this.keys = arrayOf(*keys)
    }

    operator fun contains(name: String?): Boolean {
        // Unlike the option enums, this passes no third argument to Utils.contains.
        return Utils.contains(keys, name)
    }

    companion object {
        @JvmStatic
        fun findByKey(name: String?): Role {
            if (name != null) {
                for (item in values()) {
                    if (item.contains(name) || item.name == name) return item
                }
            }
            return ROLE_NA
        }
    }
}
