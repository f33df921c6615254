/*
 * Maps integer keys to named application codes, and unknown integers resolve to E_APP_NONE.
 */
package com.jalririx.call_test.enums

enum class Code(val key: Int) {
    E_APP_NONE(0),
    E_APP_REF_RECORDING(1),
    E_APP_NETWORK_UNKNOWN(2),
    E_APP_NETWORK_FALLBACK(3),
    E_APP_MSG_FIREBASE(4),
    E_APP_DEG_RECORDING(5),
    E_APP_CONFIG(6),
    E_APP_CALL_DURATION(7),
    E_APP_NETWORK_NOT_LTE_WIFI(8),
    E_APP_GETS_VOICE_RECOG_ERROR(9),
    E_APP_GETS_TONE_ERROR(10),
    E_APP_GETS_PIN_ERROR(11),
    E_APP_GETS_DEST_NUM_PLAY_ERROR(12),
    E_APP_GETS_PLAYBACK_ERROR(13),
    E_APP_CONFIG_ERROR(14),
    ;

    companion object {

        /**
         * Scans in declaration order, so findByKey(14) returns E_APP_CONFIG_ERROR, while an
         * unmatched value such as 99 returns E_APP_NONE.
         */
        fun findByKey(key: Int): Code {
            for (item in values()) {
                if (item.key == key) return item
            }
            return E_APP_NONE
        }
    }
}
