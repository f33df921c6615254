/*
 * Builds kotlinx.serialization Json configurations and converts JsonConvertible values to org.json
 * types by parsing each value's toJson string.
 */
package com.dranenor.speedtestengine.reporting.models

import OKL.JsonConvertible
import kotlinx.serialization.json.Json
import org.json.JSONArray
import org.json.JSONObject

/**
 * With the default strict=true, parsing is not lenient and default values are left out of the
 * output.
 */
fun strictJson(strict: Boolean = true): Json {
    return Json {
        isLenient = !strict
        encodeDefaults = false
    }
}

fun lenientJson(alwaysEncodeDefaults: Boolean = true): Json {
    return Json {
        encodeDefaults = alwaysEncodeDefaults
        isLenient = true
    }
}

fun JsonConvertible?.toJsonObject(): JSONObject {
    // A null receiver gives an empty object instead of failing.
    return if (this == null) JSONObject() else JSONObject(this.toJson())
}

fun List<JsonConvertible>.toJsonArray(): JSONArray {
    var array = JSONArray()
    for (c in this) {
        // Each element is parsed on its own, so a malformed toJson string throws JSONException and
        // the array is not returned.
        array = array.put(JSONObject(c.toJson()))
    }
    return array
}

/**
 * The conversions above under one name, for callers (Java among them) that name ReportJson.
 */
object ReportJson {
    @JvmStatic
    fun toJsonObject(value: JsonConvertible?): JSONObject = value.toJsonObject()

    @JvmStatic
    fun toJsonArray(items: List<JsonConvertible>): JSONArray = items.toJsonArray()
}
