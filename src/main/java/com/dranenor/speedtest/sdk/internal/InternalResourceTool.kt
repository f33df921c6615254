/*
 * Looks up strings of the Android platform's internal R.string class by field name through
 * reflection. It returns 0 or null when the field or the string can't be read.
 */
package com.dranenor.speedtest.sdk.internal

import android.content.Context

internal object InternalResourceTool {

    fun bestEffortStringResId(stringResName: String?): Int {
        try {
            val stringResClass = Class.forName("com.android.internal.R\$string")
            val field = stringResClass.getDeclaredField(stringResName)
            field.setAccessible(true)
            // The field is static, so it is read with a null receiver.
            return field.get(null) as Int
        } catch (e: Exception) {
            // No such luck ...
        }
        return 0
    }

    fun bestEffortString(context: Context, stringResName: String?): String? {
        val id = bestEffortStringResId(stringResName)
        // 0 marks a failed lookup, so getString is never tried with it.
        if (id != 0) {
            try {
                return context.getString(id)
            } catch (e: Exception) {
                // No such luck ...
            }
        }
        return null
    }

}
