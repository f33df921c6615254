package com.dranenor.speedtest.sdk.internal

import java.util.Locale

/**
 * The default locale as config requests send it: the two-letter language, then the two-letter
 * country when there is one (e.g. "en_US").
 */
object LocaleUtil {
    @JvmStatic
    fun defaultLocaleO2Id(): String {
        val locale = Locale.getDefault()
        // Without a country only the language is sent, e.g. "fr" rather than "fr_".
        return if (locale.country.isEmpty()) locale.language else "${locale.language}_${locale.country}"
    }
}
