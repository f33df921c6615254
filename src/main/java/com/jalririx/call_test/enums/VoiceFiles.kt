/*
 * Internal enum mapping voice file key strings to constants.
 */
package com.jalririx.call_test.enums

internal enum class VoiceFiles(val key: String) {
    NONE(""),
    TONE("tone"),
    DEST_NUM("dest_num"),
    USING_GETS("using_gets"),
    SPRINT("sprint"),
    PIN_ERROR("pin_error"),
    ;

    companion object {

        /**
         * Uses an exact equality match, so "pin_error" returns PIN_ERROR, while null or unknown
         * keys return NONE.
         */
        fun findByKey(key: String?): VoiceFiles {
            for (item in values())
                if (item.key == key)
                    return item
            return NONE
        }

    }
}
